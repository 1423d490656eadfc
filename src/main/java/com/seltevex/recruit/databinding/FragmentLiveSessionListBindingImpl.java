/*
 * Binds a live session list layout to a LiveSessionListState, turning its loading, searchOpened
 * and searchListEmpty flags into the visibility of the progress container, the calendar, the
 * search recycler view and the included empty-state layout. The constructor maps the inflated tree
 * into a 9-slot array, with the toolbar and list-state includes at slots 5 and 6, and then
 * invalidates everything so the first pass writes every view. setState sets bit 0x4 and requests a
 * rebind. executeBindings takes and clears mDirtyFlags under the lock, writes visibilities when
 * 0x4 or 0x8 is set, writes the constant icon and message only on 0x8, and then runs both included
 * bindings. mDirtyFlags is shared between the setters and executeBindings, and every access to it
 * is guarded by synchronized(this).
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class FragmentLiveSessionListBindingImpl extends FragmentLiveSessionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 9 slots of the bindings array. Slot 0, the root, holds the
        // toolbar include at slot 5. Slot 1, parentLiveTab, holds the list-state include at slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_base_list_fragment_state"},
            new int[] {6},
            new int[] {R.layout.layout_base_list_fragment_state});
        // Views that carry no binding expressions are found by id and placed in slots 4, 7 and 8.
        // Slots 0 to 3 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_state_progress, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.layoutEmptyHolder2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveSessionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-element array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveSessionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two included bindings, which
        // onFieldChange handles as ids 0 and 1. Arguments follow the superclass parameter order,
        // not the slot order. For example, slot 6 comes first because containerStateBaseList is
        // the first parameter.
        super(bindingComponent, root, 2
            , (com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) bindings[6]
            , (android.view.View) bindings[4]
            , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.seltevex.recruit.utils.calendar.CustomCalenderView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // Registers each include as a child of this binding before any binding runs.
        setContainedBinding(this.containerStateBaseList);
        setContainedBinding(this.containerToolbar);
        // Clears the binding tags that mapBindings used to find these views, so only real tags
        // remain.
        this.liveSessionCustomCalendar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parentLiveTab.setTag(null);
        this.searchRecyclerView.setTag(null);
        setRootTag(root);
        // The first pass must set the static icon and message and all visibilities, so every dirty
        // bit path is opened here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. Assigning it replaces any pending bits,
                // including 0x4. The state branch still runs because executeBindings tests 0xc,
                // which covers both bits.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty flags, so they are invalidated separately.
        containerToolbar.invalidateAll();
        containerStateBaseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the two includes are checked after it is
            // released, and any one pending is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerToolbar.hasPendingBindings()) {
            return true;
        }
        if (containerStateBaseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the "state" variable
        if (22 == variableId) {
            setState((com.seltevex.recruit.app.livesession.list.LiveSessionListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.seltevex.recruit.app.livesession.list.LiveSessionListState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 22 matches the id accepted by setVariable, so listeners on this binding see
        // the state change.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerToolbar.setLifecycleOwner(lifecycleOwner);
        containerStateBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 is the list-state include, matching the count of 2
        // passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeContainerStateBaseList((com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true marks the change as handled. No executeBindings branch tests
                    // 0x1 on its own; the toolbar then refreshes through executeBindingsOn at the
                    // end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerStateBaseList(com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBinding ContainerStateBaseList, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setState that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three flags start false. With a null State the result is progress GONE, empty state
        // GONE, calendar VISIBLE and recycler GONE.
        boolean stateIsSearchOpen = false;
        boolean stateIsLoading = false;
        boolean stateIsSearchListEmpty = false;
        com.seltevex.recruit.app.livesession.list.LiveSessionListState State = mState;
        int stateIsLoadingViewVISIBLEViewGONE = 0;
        int stateIsSearchListEmptyViewVISIBLEViewGONE = 0;
        boolean stateIsSearchOpenOrStateIsLoading = false;
        int stateIsSearchOpenOrStateIsLoadingViewGONEViewVISIBLE = 0;
        boolean stateIsLoadingNot = false;
        boolean stateIsSearchOpenAndStateIsLoadingNot = false;
        boolean stateIsSearchListEmptyNot = false;
        boolean stateIsSearchOpenAndStateIsLoadingNotAndStateIsSearchListEmptyNot = false;
        int searchRecyclerViewVisibility = 0;

        // 0xc is 0x4 (state set) or 0x8 (full invalidation); either one means the state must be
        // read again.
        if ((dirtyFlags & 0xcL) != 0) {


                if (State != null) {
                    // read state.loading
                    stateIsLoading = State.getLoading();
                    // read state.searchListEmpty
                    stateIsSearchListEmpty = State.isSearchListEmpty();
                    // read state.searchOpened
                    stateIsSearchOpen = State.isSearchOpened();
                }
            // These branch bits go only into the local copy. Of them, only 0x8000 and 0x800 are
            // read later, to decide whether to compute the two negations.
            if((dirtyFlags & 0xcL) != 0) {
                if(stateIsLoading) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(stateIsSearchListEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                // 0x8000 is set only when search is open, so stateIsLoadingNot is computed only
                // then. Otherwise it stays false, which cannot matter because the following &&
                // already fails on searchOpened.
                if(stateIsSearchOpen) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read state.loading ? View.VISIBLE : View.GONE
                stateIsLoadingViewVISIBLEViewGONE = ((stateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.searchListEmpty ? View.VISIBLE : View.GONE
                stateIsSearchListEmptyViewVISIBLEViewGONE = ((stateIsSearchListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The calendar is shown only when search is closed and nothing is loading. For example,
        // searchOpened=false with loading=true gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read state.searchOpened || state.loading
                stateIsSearchOpenOrStateIsLoading = ((stateIsSearchOpen) ? (true) : (stateIsLoading));
            if((dirtyFlags & 0xcL) != 0) {
                if(stateIsSearchOpenOrStateIsLoading) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (state.searchOpened || state.loading) ? View.GONE : View.VISIBLE
                stateIsSearchOpenOrStateIsLoadingViewGONEViewVISIBLE = ((stateIsSearchOpenOrStateIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This negation is needed only on the searchOpened path; see the bit set above.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read !state.loading
                stateIsLoadingNot = !stateIsLoading;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read state.searchOpened && !state.loading
                stateIsSearchOpenAndStateIsLoadingNot = ((stateIsSearchOpen) ? (stateIsLoadingNot) : (false));
            if((dirtyFlags & 0xcL) != 0) {
                if(stateIsSearchOpenAndStateIsLoadingNot) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x800 is set only when searchOpened && !loading holds, the one case where the empty flag
        // decides the result.
        if ((dirtyFlags & 0x800L) != 0) {

                // read !state.searchListEmpty
                stateIsSearchListEmptyNot = !stateIsSearchListEmpty;
        }
        // For example, searchOpened=true, loading=false and searchListEmpty=false give a VISIBLE
        // recycler. With searchListEmpty=true the recycler is GONE and the empty-state root is
        // VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read state.searchOpened && !state.loading && !state.searchListEmpty
                stateIsSearchOpenAndStateIsLoadingNotAndStateIsSearchListEmptyNot = ((stateIsSearchOpenAndStateIsLoadingNot) ? (stateIsSearchListEmptyNot) : (false));
            if((dirtyFlags & 0xcL) != 0) {
                if(stateIsSearchOpenAndStateIsLoadingNotAndStateIsSearchListEmptyNot) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (state.searchOpened && !state.loading && !state.searchListEmpty) ? View.VISIBLE : View.GONE
                searchRecyclerViewVisibility = ((stateIsSearchOpenAndStateIsLoadingNotAndStateIsSearchListEmptyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The empty-state visibility follows searchListEmpty alone, regardless of whether search
        // is open or loading.
        if ((dirtyFlags & 0xcL) != 0) {

            this.containerStateBaseList.getRoot().setVisibility(stateIsSearchListEmptyViewVISIBLEViewGONE);
            this.containerStateProgress.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
            this.liveSessionCustomCalendar.setVisibility(stateIsSearchOpenOrStateIsLoadingViewGONEViewVISIBLE);
            this.searchRecyclerView.setVisibility(searchRecyclerViewVisibility);
        }
        // Only a full invalidation (0x8) sets the icon and message. Both are constants, so a state
        // change does not set them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.containerStateBaseList.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_default));
            this.containerStateBaseList.setMessage("No result found for live session");
        }
        // The includes run after this binding's own view writes, each executing only if it has
        // pending changes.
        executeBindingsOn(containerToolbar);
        executeBindingsOn(containerStateBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerToolbar
        flag 1 (0x2L): containerStateBaseList
        flag 2 (0x4L): state
        flag 3 (0x8L): null
        flag 4 (0x10L): state.searchOpened false
        flag 5 (0x20L): state.searchOpened true
        flag 6 (0x40L): state.loading false
        flag 7 (0x80L): state.loading true
        flag 8 (0x100L): state.searchListEmpty false
        flag 9 (0x200L): state.searchListEmpty true
        flag 10 (0x400L): state.searchOpened && !state.loading false
        flag 11 (0x800L): state.searchOpened && !state.loading true
        flag 12 (0x1000L): state.searchOpened || state.loading false
        flag 13 (0x2000L): state.searchOpened || state.loading true
        flag 14 (0x4000L): state.searchOpened false
        flag 15 (0x8000L): state.searchOpened true
        flag 16 (0x10000L): state.searchOpened && !state.loading && !state.searchListEmpty false
        flag 17 (0x20000L): state.searchOpened && !state.loading && !state.searchListEmpty true
    flag mapping end*/
}
