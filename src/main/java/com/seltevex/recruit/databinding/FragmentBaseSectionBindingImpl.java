/*
 * Concrete binding for the section layout, which includes a header layout at index 2 inside the
 * ConstraintLayout at index 1. Index 0 is the root. The header binding is observed as local field
 * 0. Invalidation, pending checks, the lifecycle owner and execution are all passed on to the
 * header, so both bindings stay in step. Bit 0x1 of the dirty flags marks a header change and bit
 * 0x2 marks a full invalidation.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class FragmentBaseSectionBindingImpl extends FragmentBaseSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 13, the same as the bindings array. setIncludes says that the view at index 1
        // holds the include, and that its binding goes to index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_section_header"},
            new int[] {2},
            new int[] {com.seltevex.recruit.R.layout.layout_section_header});
        // The id entries start at 3 because indexes 0 to 2 are the root, the inner container and
        // the header binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.side_panel_container, 3);
        sViewsWithIds.put(R.id.side_panel_recyclerview, 4);
        sViewsWithIds.put(R.id.container_error, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.tv_error, 7);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.btn_error_action, 8);
        sViewsWithIds.put(R.id.container_section_body, 9);
        sViewsWithIds.put(R.id.side_panel_drawer_icon, 10);
        sViewsWithIds.put(R.id.drawer_icon, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBaseSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBaseSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is needed, because the header binding is watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.seltevex.recruit.databinding.LayoutSectionHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as a child binding, so that its property changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.containerSectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 stays reserved for header changes.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind refreshes both bindings.
        containerSectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending when either this binding or the header still has bindings to run.
        if (containerSectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same owner, so its lifecycle-aware observations follow this
        // fragment's lifecycle.
        containerSectionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only watched field is the header at index 0; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerSectionHeader((com.seltevex.recruit.databinding.LayoutSectionHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerSectionHeader(LayoutSectionHeaderBinding ContainerSectionHeader, int fieldId) {
        switch (fieldId) {
            // any property of the included header changed
            case 0: {
                synchronized(this) {
                        // Sets the header bit. Returning true tells the library that the change
                        // matters, so a rebind gets scheduled.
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
            // This binding has no expressions of its own, so clearing the flags is its whole share
            // of the pass.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings at once, so the header is up to date when this pass
        // ends.
        ViewDataBinding.executeBindingsOn(containerSectionHeader);
    }
}
