/*
 * Binds the evaluate screen's layout, which includes a linear progress layout, to an
 * EvaluationState. The constructor maps the inflated views into a 35-slot array, hands them to the
 * superclass, links the included progress binding and marks everything dirty. setState records a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * instance lock and, when the state or a full refresh is pending, enables or disables the three
 * decision buttons from the state's canEvaluate value. Invalidation, pending checks, lifecycle
 * owner and binding execution are also passed on to the included progress binding.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationState;

public class FragmentEvaluateBindingImpl extends FragmentEvaluateBinding {

    /**
     * Describes the one included layout: the root at slot 0 contains layout_linear_progress, whose
     * binding goes in slot 4, and 35 is the size of the slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 34 of the binding array; slots 0 to 3 do not appear here because
     * those views are located by tag, and some of those tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"layout_linear_progress"}, new int[]{4}, new int[]{R.layout.layout_linear_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_evaluate, 5);
        sViewsWithIds.put(R.id.linear_progress_bar, 6);
        sViewsWithIds.put(R.id.label_evaluate, 7);
        sViewsWithIds.put(R.id.ivCloseEvaluation, 8);
        sViewsWithIds.put(R.id.container_checking_failure, 9);
        sViewsWithIds.put(R.id.header_check_message, 10);
        // This id resolves through com.seltevex.recruit.cognizant.R, so slot 11 is filled only if
        // that id matches the one in the inflated layout.
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.header_check_retry, 11);
        sViewsWithIds.put(R.id.container_evaluation, 12);
        sViewsWithIds.put(R.id.group_score, 13);
        sViewsWithIds.put(R.id.group_parameters_header, 14);
        sViewsWithIds.put(R.id.tv_label_parameter, 15);
        sViewsWithIds.put(R.id.button_add_comment, 16);
        sViewsWithIds.put(R.id.container_recycler_parameters, 17);
        sViewsWithIds.put(R.id.recycler_parameters, 18);
        sViewsWithIds.put(R.id.divider_total_top, 19);
        sViewsWithIds.put(R.id.tv_label_total, 20);
        sViewsWithIds.put(R.id.tv_current_aggregate_score, 21);
        sViewsWithIds.put(R.id.tv_label_slash, 22);
        sViewsWithIds.put(R.id.tv_total_aggregate_score, 23);
        sViewsWithIds.put(R.id.tv_label_average, 24);
        sViewsWithIds.put(R.id.tv_average, 25);
        sViewsWithIds.put(R.id.divider_total_bottom, 26);
        sViewsWithIds.put(R.id.et_evaluation_comments, 27);
        sViewsWithIds.put(R.id.button_show_form, 28);
        sViewsWithIds.put(R.id.button_evaluate, 29);
        sViewsWithIds.put(R.id.container_error, 30);
        sViewsWithIds.put(R.id.iv_error, 31);
        sViewsWithIds.put(R.id.tv_error_message, 32);
        sViewsWithIds.put(R.id.button_retry, 33);
        sViewsWithIds.put(R.id.button_contact_support, 34);
    }
    /**
     * Starts with every bit set so the object counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4, the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): layout_progress
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array whose indexes match the
        // slots named in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included progress binding
        // handled in onFieldChange. Each cast must match the view type at that slot in the
        // inflated layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[34]
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[33]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[17]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[19]
                , (android.widget.EditText) bindings[27]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (android.widget.TextView) bindings[7]
                , (com.seltevex.recruit.databinding.LayoutLinearProgressBinding) bindings[4]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
        );
        // Removes the tags that were used to locate these views during mapping, so they do not
        // stay on the views.
        this.bottomsheetEvaluation.setTag(null);
        this.buttonOnHold.setTag(null);
        this.buttonReject.setTag(null);
        this.buttonSelect.setTag(null);
        // Links the included progress binding to this binding as its container.
        setContainedBinding(this.layoutProgress);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs even if setState is never
        // called; with no state the buttons end up disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x4 alone already forces every
            // expression, as executeBindings tests it together with the state bit.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so a full refresh also reaches the progress
        // layout.
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a lone 0x1 from the progress layout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the binding id of the "state" variable
        if (22 == variableId) {
            setState((EvaluationState) variable);
        } else {
            // Any other variable id is ignored and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable EvaluationState state) {
        // The field is written outside the lock; the dirty bit set below is what makes the next
        // executeBindings read it.
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the state property before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included progress binding gets the same owner so both observe with one lifecycle.
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included progress binding; any other id falls through and
            // returns false.
            case 0:
                return onChangeLayoutProgress((com.seltevex.recruit.databinding.LayoutLinearProgressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutProgress(com.seltevex.recruit.databinding.LayoutLinearProgressBinding LayoutProgress, int fieldId) {
        // Only field id 0 marks the progress layout dirty with bit 0x1; any other field id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock means a setState arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.evaluation.evaluate.EvaluationState state = mState;
        // Stays false when no state is set, so a null state disables all three buttons.
        boolean stateCanEvaluate = false;

        // 0x6 combines the state bit 0x2 and the full-refresh bit 0x4; a change from only the
        // progress layout gives 0x1 & 0x6 = 0, so the buttons are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                if (state != null) {
                    // read state.canEvaluate
                    stateCanEvaluate = state.getCanEvaluate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setState with canEvaluate true leaves flags 0x2, 0x2 & 0x6 = 0x2, so on
            // hold, reject and select are all enabled; canEvaluate false disables all three.
            this.buttonOnHold.setEnabled(stateCanEvaluate);
            this.buttonReject.setEnabled(stateCanEvaluate);
            this.buttonSelect.setEnabled(stateCanEvaluate);
        }
        // Runs the included progress binding's pending work in this same pass, whatever this
        // binding's own flags were.
        executeBindingsOn(layoutProgress);
    }
}
