/*
 * Binds the live-section fragment layout, whose ConstraintLayout root holds an included
 * viewpager-answer layout, a progress bar, a session-number text and an empty frame. setState
 * marks a dirty bit and schedules a rebind. executeBindings hides the included layout's root when
 * the state is empty and shows the progress bar only while loading. The included binding is
 * registered as a contained child, so invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to it. Its whole-object change notifications set a bit in this
 * binding's flags.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class FragmentLiveSectionBindingImpl extends FragmentLiveSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 5 binding slots. The include found under root index 0
        // is stored in slot 2 as a layout_section_viewpager_answer binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_section_viewpager_answer"},
            new int[] {2},
            new int[] {com.seltevex.recruit.R.layout.layout_section_viewpager_answer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 and 4 are found by id; slot 1 (the progress bar) and slot 0 (the root) are
        // not in this table.
        sViewsWithIds.put(R.id.session_no, 3);
        sViewsWithIds.put(R.id.emptyFragment, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLiveSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included binding with this one so that its changes arrive through
        // onFieldChange as local field 0.
        setContainedBinding(this.layoutViewpager);
        this.liveSectionProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and lies inside the 0x6 mask. The child is
                // invalidated as well, so both rebind.
                mDirtyFlags = 0x4L;
        }
        layoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, even when this binding's own flags are clear.
        if (layoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the binding id of the "state" variable
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.answer.sections.live.LiveSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.answer.sections.live.LiveSectionState State) {
        this.mState = State;
        synchronized(this) {
            // 0x2 marks a new state; it also lies inside the 0x6 mask that drives the visibility
            // updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both observe against one
        // lifecycle.
        layoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutViewpager((com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutViewpager(com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBinding LayoutViewpager, int fieldId) {
        // 0 is the id that stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so a child change alone does not recompute
                    // these visibilities; it only leads to another pass of executeBindingsOn for
                    // the child.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutViewpagerRootVisibilityStateEmpty10 = 0;
        int stateBooleanViewGONEViewVISIBLE = 0;
        boolean stateEmpty = false;
        boolean stateLoading = false;
        com.seltevex.recruit.app.answer.sections.live.LiveSectionState State = mState;

        // 0x6 covers a new state (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state, both values stay false: the viewpager stays VISIBLE and the
                // progress bar becomes GONE.
                if (State != null) {
                    // read state.empty
                    stateEmpty = State.isEmpty();
                    // read state.loading
                    stateLoading = State.getLoading();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (state.empty) ? View.GONE : View.VISIBLE
                layoutViewpagerRootVisibilityStateEmpty10 = ((stateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (state.loading) ? View.VISIBLE : View.GONE
                stateBooleanViewGONEViewVISIBLE = ((stateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutViewpager.getRoot().setVisibility(layoutViewpagerRootVisibilityStateEmpty10);
            this.liveSectionProgressBar.setVisibility(stateBooleanViewGONEViewVISIBLE);
        }
        // Runs the child's pending bindings on every pass, whatever this binding's own flags say.
        executeBindingsOn(layoutViewpager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewpager
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): state.loading ? View.VISIBLE : View.GONE
        flag 4 (0x10L): state.loading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): state.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
