/*
 * Binds the invitation manager screen's layout. It maps the inflated view tree into eighteen
 * slots, wires eight included sub-bindings, and pushes a click listener and a linear progress
 * state into the views. Setters and child change callbacks record work as bits in mDirtyFlags
 * under the object's lock, then request a rebind. executeBindings later takes and clears those
 * bits, updates only the views tied to them, and then runs every child binding. The constructor
 * ends with invalidateAll, so the first pass also sets the fixed hints and icons.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seltevex.recruit.R;

public class ActivityInvitationManagerBindingImpl extends ActivityInvitationManagerBinding  {

    /**
     * Says which slots of the eighteen-entry bindings array hold included layouts. The views in
     * slot 0 include the toolbar at slot 5 and the progress layout at slot 12. Slot 2 includes six
     * copies of the icon text field layout at slots 6 through 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to slots 13 to 17, so mapBindings still
     * places them in the array handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_linear_progress"},
            new int[] {5, 12},
            new int[] {com.seltevex.recruit.R.layout.layout_toolbar,
                com.seltevex.recruit.R.layout.layout_linear_progress});
        sIncludes.setIncludes(2, 
            new String[] {"layout_field_text_with_icon", "layout_field_text_with_icon", "layout_field_text_with_icon", "layout_field_text_with_icon", "layout_field_text_with_icon", "layout_field_text_with_icon"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {com.seltevex.recruit.R.layout.layout_field_text_with_icon,
                com.seltevex.recruit.R.layout.layout_field_text_with_icon,
                com.seltevex.recruit.R.layout.layout_field_text_with_icon,
                com.seltevex.recruit.R.layout.layout_field_text_with_icon,
                com.seltevex.recruit.R.layout.layout_field_text_with_icon,
                com.seltevex.recruit.R.layout.layout_field_text_with_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_time, 13);
        sViewsWithIds.put(R.id.iv_icon_start_time, 14);
        sViewsWithIds.put(R.id.tv_txt_to, 15);
        sViewsWithIds.put(R.id.tv_time_error, 16);
        sViewsWithIds.put(R.id.button_submit, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Scroll view from slot 1. executeBindings hides it while the progress state reports loading
     * and shows it otherwise.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * Inner container from slot 2, which holds the six included icon text fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * mapBindings walks the root's tree once and fills an eighteen-entry array using the two
     * tables above. The private constructor then takes every view and child binding from that
     * array by slot.
     */
    public ActivityInvitationManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the local field count, one per included binding, and matches ids 0 to 7
     * in onFieldChange. Each included binding is registered as contained so its changes report
     * back here. invalidateAll runs last so that the first executeBindings sees the full-refresh
     * bit.
     */
    private ActivityInvitationManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[17]
            , (com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) bindings[7]
            , (com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) bindings[8]
            , (com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) bindings[6]
            , (com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) bindings[10]
            , (com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) bindings[11]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.seltevex.recruit.databinding.LayoutLinearProgressBinding) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        setContainedBinding(this.containerAssessment);
        setContainedBinding(this.containerAssessmentSection);
        setContainedBinding(this.containerCandidate);
        setContainedBinding(this.containerDate);
        setContainedBinding(this.containerPanel);
        setContainedBinding(this.containerTimeZone);
        setContainedBinding(this.containerToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.progressBar);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-refresh bit 0x800, invalidates each child, then
     * asks for one rebind. Dropping earlier bits loses nothing, because every check in
     * executeBindings includes 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        containerToolbar.invalidateAll();
        containerCandidate.invalidateAll();
        containerAssessment.invalidateAll();
        containerAssessmentSection.invalidateAll();
        containerPanel.invalidateAll();
        containerDate.invalidateAll();
        containerTimeZone.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this object's own flags under its lock first, then the eight children in a fixed
     * order. It returns true at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerToolbar.hasPendingBindings()) {
            return true;
        }
        if (containerCandidate.hasPendingBindings()) {
            return true;
        }
        if (containerAssessment.hasPendingBindings()) {
            return true;
        }
        if (containerAssessmentSection.hasPendingBindings()) {
            return true;
        }
        if (containerPanel.hasPendingBindings()) {
            return true;
        }
        if (containerDate.hasPendingBindings()) {
            return true;
        }
        if (containerTimeZone.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 14 is the listener, 27 the use case and 20 the
     * progress state. A value of the wrong type throws ClassCastException at the cast. Any other
     * id returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setUseCase((com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity.Companion.USE_CASE) variable);
        }
        else if (20 == variableId) {
            setProgressState((com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100 so the next pass rewires clicks on the six fields and both time labels. It
     * then notifies observers of property 14 and schedules a rebind.
     */
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads mUseCase.
     */
    @Override
    public void setUseCase(@Nullable com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity.Companion.USE_CASE UseCase) {
        this.mUseCase = UseCase;
    }
    /**
     * Sets bit 0x400 so the next pass recomputes the scroll view's visibility and forwards the
     * state to the progress bar binding. A null state is accepted and treated as not loading.
     */
    @Override
    public void setProgressState(@Nullable com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState ProgressState) {
        this.mProgressState = ProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Hands the same owner to all eight included bindings as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerCandidate.setLifecycleOwner(lifecycleOwner);
        containerAssessment.setLifecycleOwner(lifecycleOwner);
        containerAssessmentSection.setLifecycleOwner(lifecycleOwner);
        containerPanel.setLifecycleOwner(lifecycleOwner);
        containerDate.setLifecycleOwner(lifecycleOwner);
        containerTimeZone.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a contained binding by its local field id, 0 to 7, to the handler
     * for that child. An unknown id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgressBar((com.seltevex.recruit.databinding.LayoutLinearProgressBinding) object, fieldId);
            case 2 :
                return onChangeContainerTimeZone((com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) object, fieldId);
            case 3 :
                return onChangeContainerAssessment((com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) object, fieldId);
            case 4 :
                return onChangeContainerCandidate((com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) object, fieldId);
            case 5 :
                return onChangeContainerPanel((com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) object, fieldId);
            case 6 :
                return onChangeContainerDate((com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) object, fieldId);
            case 7 :
                return onChangeContainerAssessmentSection((com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler like this one sets a single bit, 0x1 through 0x80, only when field id 0
     * changes, and returns true so a pass is scheduled. executeBindings tests none of these low
     * bits. Their only effect is that pass, since each pass runs every child's bindings anyway.
     */
    private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBar(com.seltevex.recruit.databinding.LayoutLinearProgressBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerTimeZone(com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding ContainerTimeZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerAssessment(com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding ContainerAssessment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerCandidate(com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding ContainerCandidate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerPanel(com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding ContainerPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerDate(com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding ContainerDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerAssessmentSection(com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding ContainerAssessmentSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits for the next one. Both variables are read once, so the whole pass works on one
     * snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState progressState = mProgressState;
        int progressStateIsLoadingViewGONEViewVISIBLE = 0;
        // 0xc00 is the union of the progress-state bit 0x400 and the full-refresh bit 0x800. A
        // null state leaves loading false. For example, loading true yields View.GONE, while false
        // or a null state yields View.VISIBLE.
        if ((dirtyFlags & 0xc00L) != 0) {
            // read progressState.loading
            boolean progressStateIsLoading = false;
            // read progressState != null
            boolean progressStateJavaLangObjectNull = false;
            // read progressState
            com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState progressState_1 = progressState;

            progressStateJavaLangObjectNull = (progressState_1) != (null);
            if (progressStateJavaLangObjectNull) {
                progressStateIsLoading = progressState_1.getLoading();
            }
            // Records the branch taken as 0x2000 or 0x1000 in the local copy. No later check in
            // this method reads those bits.
            if((dirtyFlags & 0xc00L) != 0) {
                if(progressStateIsLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read progressState.loading ? View.GONE : View.VISIBLE
            progressStateIsLoadingViewGONEViewVISIBLE = progressStateIsLoading ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs on a full refresh only. It sets the fixed English hints and icon drawables of the
        // six fields, resolving each drawable through AppCompatResources with the root view's
        // context.
        if ((dirtyFlags & 0x800L) != 0) {
            this.containerAssessment.setHint("Select Assessment");
            this.containerAssessment.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_file_text));
            this.containerAssessmentSection.setHint("Select Starting Section");
            this.containerAssessmentSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_flag));
            this.containerCandidate.setHint("Select Candidate");
            this.containerCandidate.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_user));
            this.containerDate.setHint("Select Start Date");
            this.containerDate.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar));
            this.containerPanel.setHint("Select Panel");
            this.containerPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_assign_panel));
            this.containerTimeZone.setHint("Select Time Zone");
            this.containerTimeZone.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_globe));
        }
        // 0x900 joins the listener bit 0x100 with the full-refresh bit. One shared listener goes
        // to the six fields and both time labels whenever it is replaced or everything is
        // refreshed. A null listener is passed through as is.
        if ((dirtyFlags & 0x900L) != 0) {
            this.containerAssessment.setListener(listener);
            this.containerAssessmentSection.setListener(listener);
            this.containerCandidate.setListener(listener);
            this.containerDate.setListener(listener);
            this.containerPanel.setListener(listener);
            this.containerTimeZone.setListener(listener);
            this.tvEndTime.setOnClickListener(listener);
            this.tvStartTime.setOnClickListener(listener);
        }
        // Applies the visibility computed above and passes the same state, possibly null, to the
        // progress bar binding.
        if ((dirtyFlags & 0xc00L) != 0) {
            mboundView1.setVisibility(progressStateIsLoadingViewGONEViewVISIBLE);
            this.progressBar.setState(progressState);
        }
        // Children run on every pass, whatever bits were set, so each included layout applies its
        // own pending changes after this binding has pushed values into it.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerCandidate);
        executeBindingsOn(containerAssessment);
        executeBindingsOn(containerAssessmentSection);
        executeBindingsOn(containerPanel);
        executeBindingsOn(containerDate);
        executeBindingsOn(containerTimeZone);
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
