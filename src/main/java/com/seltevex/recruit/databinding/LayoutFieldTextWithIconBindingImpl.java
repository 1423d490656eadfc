/*
 * Builds the concrete binding for the icon field row and applies icon, listener and hint to their
 * views. Each setter stores its value and ORs one bit into mDirtyFlags under the object lock. It
 * then notifies observers and requests a rebind. executeBindings takes and clears the flags under
 * the lock and applies only the values whose bit, or the all-values bit 0x8 set by invalidateAll,
 * is present. mapBindings supplies five views to the constructor.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts the listener on the whole row, the icon on ivIcon and the hint on tvField.
 */
public class LayoutFieldTextWithIconBindingImpl extends LayoutFieldTextWithIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the error text and separator are looked up by id, into slots 3 and 4. Slots 0–2
        // hold the row, icon and field text, which receive bound values.
        sViewsWithIds.put(com.seltevex.recruit.R.id.tv_error, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.separator, 4);
    }
    // views

    public LayoutFieldTextWithIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFieldTextWithIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed; the views follow the parent constructor's order, not slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each tag after the view has been stored in its slot.
        this.container.setTag(null);
        this.ivIcon.setTag(null);
        this.tvField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-values bit, which every mask in executeBindings includes, so this
                // single bit reapplies icon, listener and hint.
                mDirtyFlags = 0x8L;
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
        // 10, 14 and 9 are the same ids the three setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Sets only the icon bit. For example, with flags 0x1 the test 0x1 & 0x9 passes, while
            // 0x1 & 0xa and 0x1 & 0xc are zero, so only the icon is redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told before the rebind is requested; the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // Sets bit 0x4, which matches only the 0xc mask, so a hint change leaves the listener
            // and icon untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass raises
            // bits for a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so each view gets the latest stored
        // value even if its bit came from an earlier call.
        android.graphics.drawable.Drawable icon = mIcon;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String hint = mHint;
        // 0xa is the listener bit 0x2 plus the all-values bit 0x8. Setting only the listener gives
        // flags 0x2, which pass this test alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 combines the icon bit 0x1 with 0x8.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, icon);
        }
        // 0xc combines the hint bit 0x4 with 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvField.setHint(hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): listener
        flag 2 (0x4L): hint
        flag 3 (0x8L): null
    flag mapping end*/
}
