/*
 * Binds a list-item layout whose root is a MaterialCardView holding a swipe layout, avatar images,
 * name and email text, and action icons. The public constructor calls mapBindings to walk the
 * inflated tree into a ten-slot array, using sViewsWithIds to place each id-bearing view. The
 * private constructor then hands those slots to the parent in the parent's parameter order. The
 * layout declares no variables, so the binding methods only keep dirty-flag bookkeeping:
 * construction marks the binding dirty and requests a rebind, and executeBindings just clears the
 * flag.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class LayoutListitemUserBindingImpl extends LayoutListitemUserBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root card, so ids start at
        // 1. Some ids come from com.seltevex.recruit.cognizant.R and not com.seltevex.recruit.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_user_list, 1);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.invite_candidate, 2);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.container_details, 3);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.iv_avatar, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.civ_avatar, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.ic_remove, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public LayoutListitemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is root slot 0 plus slots 1 through 9 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutListitemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 5 (civ_avatar) is passed first and slot 1 (swipe_user_list) seventh. The leading 0
        // is the number of observed local fields.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.daimajia.swipe.SwipeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the root's tag after mapBindings has used it; setRootTag then links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and while it is set hasPendingBindings
                // reports true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is declared, so the value is ignored and the result is true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to views, so clearing the flag is the whole pass
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
