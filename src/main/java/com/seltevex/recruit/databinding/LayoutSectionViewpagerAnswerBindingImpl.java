/*
 * Binds the answer-section layout to a BaseAnswerSectionState and turns its loading and
 * loadingFailure flags into view visibilities and an error text. setState stores the state and
 * marks bit 0x1 dirty, and invalidateAll marks bit 0x2; both then call requestRebind.
 * executeBindings later takes and clears the flags under the object's lock and redraws all bound
 * views when either bit was set. The views are pulled once from the inflated root into a 14-slot
 * array, and the constructor and the base class both rely on its slot positions.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class LayoutSectionViewpagerAnswerBindingImpl extends LayoutSectionViewpagerAnswerBinding {

    /**
     * There are no included layouts, so mapBindings fills slots only from tagged views and from
     * the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id and each is mapped to its slot in the bindings
        // array; slots 0 to 6 come from views that carry a binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 7);
        sViewsWithIds.put(R.id.tv_total_page_count, 8);
        sViewsWithIds.put(R.id.iv_previous_page, 9);
        sViewsWithIds.put(R.id.iv_next_page, 10);
        sViewsWithIds.put(R.id.guideline14, 11);
        sViewsWithIds.put(R.id.guideline15, 12);
        sViewsWithIds.put(R.id.viewpager_answer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;

    public LayoutSectionViewpagerAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the highest slot index used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutSectionViewpagerAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, which is why onFieldChange has
        // nothing to handle. Each cast must match the view type at that slot of the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager) bindings[13]
            );
        // Clears the binding tags of the tagged views now that they are held in fields.
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.tvCurrentPage.setTag(null);
        this.tvLblOf.setTag(null);
        this.tvPageLabel.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so the views reflect the state even before setState is
        // called and even when it stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value; 0x2 alone is
                // enough because executeBindings tests only the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by setState before a rebind has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (22 == variableId) {
            setState((com.seltevex.recruit.base.section.answersection.BaseAnswerSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.base.section.answersection.BaseAnswerSectionState State) {
        // A null state is allowed and binds every flag as false; the dirty bit set under the lock
        // is what executeBindings later reads.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 22, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the state object never trigger a
        // rebind; only a new setState or invalidateAll does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setState that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.base.section.answersection.BaseAnswerSectionState state = mState;
        boolean loading = false;
        boolean stateLoadingFailure = false;
        java.lang.Object stateLoadingExtras = null;
        java.lang.CharSequence errorTextText = null;
        int progressBarVisibility = 0;
        int pageLabelsVisibility = 0;
        int errorTextVisibility = 0;
        int mboundView6Visibility = 0;

        // Bit 0x1 (new state) or 0x2 (invalidateAll) recomputes everything; with a null state,
        // loading and loadingFailure stay false. For example, loading true and loadingFailure
        // false gives the progress bar VISIBLE, the three page labels GONE, the group in slot 6
        // VISIBLE and the error text GONE with empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.loading
                loading = state.getLoading();
                // read state.loadingFailure
                stateLoadingFailure = state.getLoadingFailure();
            }
            // These branch bits record which side of each condition was taken; only 0x8, set when
            // loadingFailure is true, is tested again below.
            if((dirtyFlags & 0x3L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateLoadingFailure) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read loading ? View.VISIBLE : View.GONE
                progressBarVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loading ? View.GONE : View.VISIBLE
                pageLabelsVisibility = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read stateLoadingFailure ? View.GONE : View.VISIBLE
                mboundView6Visibility = ((stateLoadingFailure) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read stateLoadingFailure ? View.VISIBLE : View.GONE
                errorTextVisibility = ((stateLoadingFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // loadingExtras is read only when loadingFailure is true, so it is never touched in the
        // non-failure case.
        if ((dirtyFlags & 0x8L) != 0) {
            if (state != null) {
                // read state.loadingExtras
                stateLoadingExtras = state.getLoadingExtras();
            }
        }
        // When loadingFailure is true, the extras object is cast to CharSequence, so there it must
        // be a CharSequence or null or the cast throws; otherwise the error text becomes an empty
        // string.
        if ((dirtyFlags & 0x3L) != 0) {
                // read stateLoadingFailure ? state.loadingExtras : ""
                errorTextText = (java.lang.CharSequence) ((stateLoadingFailure) ? (stateLoadingExtras) : (""));
        }
        // All views are written together under the same mask, so a pass with neither bit set
        // changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorText.setVisibility(errorTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorTextText);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.tvCurrentPage.setVisibility(pageLabelsVisibility);
            this.tvLblOf.setVisibility(pageLabelsVisibility);
            this.tvPageLabel.setVisibility(pageLabelsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
