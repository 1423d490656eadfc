/*
 * Binds the live session detail screen. On construction it pulls 46 view slots out of the inflated
 * layout into the base class fields, then sets the visibility of two views from the state's
 * loading flag. setState stores the state, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears those bits under the
 * object lock. When either bit is set, it shows the container group or the progress bar, never
 * both. No observable fields are tracked, so changes reach the views through setState or
 * invalidateAll.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevex.recruit.cognizant.R;

public class ActivityLiveSessionDetailBindingImpl extends ActivityLiveSessionDetailBinding  {

    /**
     * There are no included layouts here, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 2 are not listed because the
     * root and the two bound views are found by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        // Some ids come from com.seltevex.recruit.R and others from the imported R. Each must
        // resolve to an id that exists in the inflated layout, or its slot stays unfilled.
        sViewsWithIds.put(com.seltevex.recruit.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.doneVisible, 5);
        sViewsWithIds.put(R.id.doneGone, 6);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline_icon, 7);
        sViewsWithIds.put(com.seltevex.recruit.R.id.guideline_field, 8);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_live_session_time, 9);
        sViewsWithIds.put(R.id.live_session_info, 10);
        sViewsWithIds.put(R.id.time_zone, 11);
        sViewsWithIds.put(R.id.live_session_desc, 12);
        sViewsWithIds.put(R.id.iv_attendee_profile, 13);
        sViewsWithIds.put(R.id.tv_candidate_name, 14);
        sViewsWithIds.put(R.id.tv_candidate_email, 15);
        sViewsWithIds.put(R.id.videoview, 16);
        sViewsWithIds.put(R.id.videoview_play, 17);
        sViewsWithIds.put(R.id.playButton, 18);
        sViewsWithIds.put(R.id.text_no_video, 19);
        sViewsWithIds.put(com.seltevex.recruit.R.id.recordingConsentLayout, 20);
        sViewsWithIds.put(com.seltevex.recruit.R.id.appCompatImageView20, 21);
        sViewsWithIds.put(com.seltevex.recruit.R.id.textView4, 22);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_where, 23);
        sViewsWithIds.put(R.id.tv_detail_where, 24);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_assessment, 25);
        sViewsWithIds.put(R.id.tv_detail_assessment_name, 26);
        sViewsWithIds.put(R.id.tv_detail_assessment_external_id, 27);
        sViewsWithIds.put(R.id.iv_section, 28);
        sViewsWithIds.put(R.id.tv_section, 29);
        sViewsWithIds.put(com.seltevex.recruit.R.id.iv_session_id, 30);
        sViewsWithIds.put(R.id.tv_session_id, 31);
        sViewsWithIds.put(R.id.iv_panel, 32);
        sViewsWithIds.put(R.id.attendees_list_rv, 33);
        sViewsWithIds.put(R.id.textView_candidate_id, 34);
        sViewsWithIds.put(R.id.evaluations, 35);
        sViewsWithIds.put(R.id.evaluations_list_recycler_view, 36);
        sViewsWithIds.put(R.id.progress_bar_evaluation, 37);
        sViewsWithIds.put(R.id.view_light_grey, 38);
        sViewsWithIds.put(R.id.layout_root_action, 39);
        sViewsWithIds.put(R.id.layout_join_session, 40);
        sViewsWithIds.put(R.id.btn_join_session, 41);
        sViewsWithIds.put(R.id.progress_bar_join_session, 42);
        sViewsWithIds.put(R.id.btn_evaluate, 43);
        sViewsWithIds.put(com.seltevex.recruit.R.id.parent_container, 44);
        sViewsWithIds.put(R.id.container_bottomsheet, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view tree into an array of 46 slots, indexes 0 to 45, which
     * covers the highest slot number, 45, used in sViewsWithIds.
     */
    public ActivityLiveSessionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to the base constructor in the order its parameters expect. The 0 passed
     * first is the local observable field count.
     */
    private ActivityLiveSessionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.FrameLayout) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[17]
            , (android.view.View) bindings[38]
            );
        // Clears the tags that mapBindings used to locate the bound views: the group at slot 2,
        // the root at slot 0 and the progress bar at slot 1. This happens before the root receives
        // the binding's own tag.
        this.containerGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarLiveSessionDetail.setTag(null);
        setRootTag(root);
        // Schedules a first pass so both views get a visibility even before any state is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, which the 0x3 mask in executeBindings accepts. The next
     * pass therefore re-applies visibility from whatever state is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set. The check runs under the same lock that
     * executeBindings uses to take the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 22 and casts the object to the state type. Any other id returns
     * false and leaves the binding untouched, and a value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the state before setting bit 0x1, so the pass that reads the bit also sees the new
     * state. A null state is allowed and later reads as not loading.
     */
    @Override
    public void setState(@Nullable com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 22 changed, then asks for
        // executeBindings to run.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Always false, because this layout observes no fields and so no field callback can dirty it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setState that arrives while
        // the views are being updated then sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailState state = mState;
        int stateLoadingViewVISIBLEViewGONE = 0;
        int stateLoadingViewGONEViewVISIBLE = 0;
        boolean stateLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, loading stays false, so the container shows and the progress
                // bar hides.
                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read state.loading ? View.VISIBLE : View.GONE
                stateLoadingViewVISIBLEViewGONE = ((stateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.loading ? View.GONE : View.VISIBLE
                stateLoadingViewGONEViewVISIBLE = ((stateLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, loading true gives the group GONE and the progress bar VISIBLE, and
            // loading false gives the reverse.
            this.containerGroup.setVisibility(stateLoadingViewGONEViewVISIBLE);
            this.progressBarLiveSessionDetail.setVisibility(stateLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
