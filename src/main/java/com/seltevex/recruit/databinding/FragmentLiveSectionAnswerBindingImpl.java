/*
 * Binds the live-section answer layout, which is rooted in a ScrollView, to a LiveSectionState.
 * The constructor maps the layout's views into a 24-slot array and passes them to the parent
 * binding as typed fields. setState stores the state, sets a dirty bit and schedules a rebind.
 * executeBindings then shows the answer progress bar while the state is loading and hides it
 * (GONE) otherwise. No other view is changed by a binding pass. Dirty flags are read and cleared
 * under the object's lock; mState itself is written outside it.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.R;

public class FragmentLiveSectionAnswerBindingImpl extends FragmentLiveSectionAnswerBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 (the root) and 1 (the answer
     * progress bar) are not in this table; the constructor clears their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.session_count, 3);
        sViewsWithIds.put(R.id.sessionName, 4);
        sViewsWithIds.put(R.id.recordingConsentLayout, 5);
        sViewsWithIds.put(R.id.appCompatImageView20, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        // These three ids come from a second R class, so they must stay in step with that
        // package's resources.
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.videoview, 8);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.playButton, 9);
        sViewsWithIds.put(com.seltevex.recruit.cognizant.R.id.text_no_video, 10);
        sViewsWithIds.put(R.id.iv_attendee, 11);
        sViewsWithIds.put(R.id.attendees_name, 12);
        sViewsWithIds.put(R.id.imageView12, 13);
        sViewsWithIds.put(R.id.sessionDate_day, 14);
        sViewsWithIds.put(R.id.iv_session_time, 15);
        sViewsWithIds.put(R.id.startTime, 16);
        sViewsWithIds.put(R.id.textView18, 17);
        sViewsWithIds.put(R.id.endTime, 18);
        sViewsWithIds.put(R.id.iv_timezone, 19);
        sViewsWithIds.put(R.id.timeZone, 20);
        sViewsWithIds.put(R.id.layout_JoinSession, 21);
        sViewsWithIds.put(R.id.tv_join, 22);
        sViewsWithIds.put(R.id.progress_bar_join, 23);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLiveSectionAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, covering slots 0 through 23; it must be at least
        // one more than the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLiveSectionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The argument order
        // must match the parent constructor exactly: for example, bindings[1] becomes the progress
        // bar and bindings[8] the video FrameLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Both views were placed into their slots by mapBindings; their tags are reset to null
        // here.
        this.liveSectionAnswerProgressBar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so that the first pass applies the state's visibility even if
        // setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, including the all-ones starting value.
                // 0x2 lies inside the 0x3 mask, so the next pass recomputes the visibility.
                mDirtyFlags = 0x2L;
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
        // Only id 22 is handled; any other id leaves the binding untouched and returns false.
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
            // Bit 0x1 marks the state as changed. The property notification goes to listeners of
            // id 22, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no field change ever marks it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared together under the lock. A setState that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.answer.sections.live.LiveSectionState State = mState;
        boolean stateLoading = false;
        int liveSectionAnswerProgressBarVisibleLoading10 = 0;

        // 0x3 covers a new state (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves stateLoading false, so the progress bar ends up GONE.
                if (State != null) {
                    // read state.loading
                    stateLoading = State.getLoading();
                }
            // The 0x4 and 0x8 bits are set only on the local copy and are not read again in this
            // method.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (state.loading) ? View.VISIBLE : View.GONE
                liveSectionAnswerProgressBarVisibleLoading10 = ((stateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.liveSectionAnswerProgressBar.setVisibility(liveSectionAnswerProgressBarVisibleLoading10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.loading ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
