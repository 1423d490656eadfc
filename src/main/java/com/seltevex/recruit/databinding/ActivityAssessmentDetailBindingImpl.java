/*
 * Concrete binding for the assessment detail layout, which contains an include of layout_toolbar
 * with its own child binding. Static tables tell mapBindings where the include sits and which ids
 * fill slots 2 to 6. The constructor registers the child through setContainedBinding. After that,
 * invalidation, the pending check, the lifecycle owner and execution are all forwarded to the
 * child, so the parent reports pending work when either it or the toolbar has some.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.seltevex.recruit.R;
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager;

public class ActivityAssessmentDetailBindingImpl extends ActivityAssessmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: the root at 0, the include's binding at 1, and five ids at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // States that view slot 0, the root, directly contains the layout_toolbar include and that
        // its binding goes into slot 1.
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.container_tablayout_assessment, 4);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.tab_layout_assessment, 5);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.viewpager_assessment, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAssessmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // While walking the tree, mapBindings also creates the child binding for the include and
        // stores it in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for the included toolbar binding, the only
        // field this binding observes.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (MaterialCardView) bindings[4]
            , (LayoutToolbarBinding) bindings[1]
            , (CoordinatorLayout) bindings[2]
            , (TabLayout) bindings[5]
            , (NonSwipableViewPager) bindings[6]
            );
        // Registers the toolbar binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(containerToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is left for changes reported by
                // the toolbar binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the toolbar.
        containerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still counts as pending when its own flags are clear but the toolbar has
        // work, for example after only the child was invalidated.
        if (containerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so every id is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        containerToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only case handled. Any other fieldId returns false and does not dirty the
     * parent.
     */
    private boolean onChangeContainerToolbar(LayoutToolbarBinding ContainerToolbar, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar binding
            case 0: {
                synchronized(this) {
                        // Setting bit 0x1 and returning true tells the runtime to schedule a
                        // rebind of the parent.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits. The flags start all set, so the binding is pending from
            // construction until this first pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the toolbar updates together with
        // the parent.
        executeBindingsOn(containerToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
