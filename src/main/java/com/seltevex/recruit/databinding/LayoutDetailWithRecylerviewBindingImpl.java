/*
 * Binds a screen section made of a title, a RecyclerView, an empty-list message, two add controls
 * and an included placeholder layout, setting their text and visibility from nullable Boolean and
 * String inputs. Each tracked setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, recomputes only the values whose
 * inputs changed, and writes them to the views. After construction, mDirtyFlags is only read or
 * written inside synchronized(this). Changes inside the placeholder binding arrive through
 * onFieldChange, and that binding's own work runs at the end of each executeBindings pass.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.R;

public class LayoutDetailWithRecylerviewBindingImpl extends LayoutDetailWithRecylerviewBinding {

    /**
     * Nine binding slots in total: the view in slot 0 holds the included placeholder layout, and
     * its binding is stored in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_candidate_detail_item_place_holder"},
            new int[] {6},
            new int[] {R.layout.layout_candidate_detail_item_place_holder});
        // These views are found by resource id rather than by binding tag: progress goes to slot 7
        // and separator to slot 8, while slots 1 to 5 are the tagged views cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1L, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x800. That full-refresh bit is part of every mask that writes a view in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutDetailWithRecylerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the nine-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDetailWithRecylerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included placeholder binding,
        // which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.seltevex.recruit.databinding.LayoutCandidateDetailItemPlaceHolderBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The views are already captured, so their binding tags are cleared; the root is tagged
        // separately by setRootTag.
        this.addItem.setTag(null);
        this.addItemButton.setTag(null);
        // Links the placeholder binding to this one as its container.
        setContainedBinding(this.loadingShimmer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noItemsText.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone stands for a full refresh and every
                // view-writing mask already contains it.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        loadingShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder binding also counts, because executeBindings runs that
        // binding too.
        if (loadingShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, for example 15 to setLoading. Ids this layout
        // does not declare return false, and a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsEvaluator((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setSuccess((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setNoItemTextAdd((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAddItemText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setIsAddPermissionAvailable((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setNoItemText((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setIsEmptyList((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setFailure((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both follow one lifecycle.
        loadingShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the placeholder binding registered in the constructor; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingShimmer((com.seltevex.recruit.databinding.LayoutCandidateDetailItemPlaceHolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingShimmer(com.seltevex.recruit.databinding.LayoutCandidateDetailItemPlaceHolderBinding LoadingShimmer, int fieldId) {
        // Only property id 0 of the placeholder is handled: it sets bit 0x1 and returns true, so
        // the change counts as relevant.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of inputs.
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean isEvaluator = mIsEvaluator;
        java.lang.String noItemTextAdd = mNoItemTextAdd;
        java.lang.String addItemText = mAddItemText;
        java.lang.Boolean isAddPermissionAvailable = mIsAddPermissionAvailable;
        java.lang.String title = mTitle;
        java.lang.String noItemText = mNoItemText;
        java.lang.Boolean isEmptyList = mIsEmptyList;
        // These start at 0, which equals View.VISIBLE, but each is written to its view only under
        // the same mask that computed it.
        int loadingShimmerVisibility = 0;
        int noItemsTextVisibility = 0;
        int recyclerViewVisibility = 0;
        int addItemVisibility = 0;
        int addItemButtonVisibility = 0;
        boolean loadingBoolean = false;
        boolean isEmptyListBoolean = false;
        boolean notIsEmptyList = false;
        boolean notLoading = false;
        boolean notIsEvaluator = false;
        boolean isAddPermissionAvailableBoolean = false;
        boolean hasItemsAndNotLoading = false;
        boolean isEmptyListAndNotEvaluator = false;
        boolean hasItemsAndNotLoadingAndNotEvaluator = false;
        boolean showAddItem = false;
        boolean showAddItemButton = false;

        // Mask 0x802 is the loading bit 0x2 plus the full-refresh bit 0x800. A null loading value
        // unboxes to false through safeUnbox.
        if ((dirtyFlags & 0x802L) != 0) {

                // read loading
                loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x802L) != 0) {
                    if(loadingBoolean) {
                            // Bits from 0x1000 upward never come from setters. They record which
                            // side of a conditional was taken in this pass, so later blocks know
                            // which other inputs they must read.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read loading ? View.VISIBLE : View.INVISIBLE
                loadingShimmerVisibility = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xa46 covers every input the list-state values depend on: isEmptyList 0x200, permission
        // 0x40, isEvaluator 0x4 and loading 0x2, plus 0x800.
        if ((dirtyFlags & 0xa46L) != 0) {

                // read isEmptyList
                isEmptyListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyList);
                if((dirtyFlags & 0xa00L) != 0) {
                    if(isEmptyListBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xa44L) != 0) {
                    if(isEmptyListBoolean) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read !isEmptyList
                notIsEmptyList = !(isEmptyListBoolean);
            // A non-empty list sets 0x800000, the only path that reads loading into notLoading
            // below. With an empty list, notLoading stays false and is not needed.
            if((dirtyFlags & 0xa46L) != 0) {
                if(notIsEmptyList) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            if((dirtyFlags & 0xa00L) != 0) {
                // read isEmptyList ? View.VISIBLE : View.GONE
                noItemsTextVisibility = ((isEmptyListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x800000L) != 0) {

                // read loading
                loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x802L) != 0) {
                    if(loadingBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read !loading
                notLoading = !(loadingBoolean);
        }
        // Set only when the list is empty, the one case in which isEmptyListAndNotEvaluator needs
        // isEvaluator.
        if ((dirtyFlags & 0x80000000L) != 0) {

                // read !isEvaluator
                notIsEvaluator = !(androidx.databinding.ViewDataBinding.safeUnbox(isEvaluator));
        }
        // Example: isEmptyList false and loading false give notIsEmptyList true and notLoading
        // true, so hasItemsAndNotLoading is true and the RecyclerView is VISIBLE. With loading
        // true the result is false and the RecyclerView is GONE.
        if ((dirtyFlags & 0xa46L) != 0) {

                // read !isEmptyList ? !loading : false
                hasItemsAndNotLoading = ((notIsEmptyList) ? (notLoading) : (false));
                if((dirtyFlags & 0xa46L) != 0) {
                    if(hasItemsAndNotLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            if((dirtyFlags & 0xa02L) != 0) {
                if(hasItemsAndNotLoading) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            if((dirtyFlags & 0xa02L) != 0) {
                // read hasItemsAndNotLoading ? View.VISIBLE : View.GONE
                recyclerViewVisibility = ((hasItemsAndNotLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xa44L) != 0) {

                // read isEmptyList ? !isEvaluator : false
                isEmptyListAndNotEvaluator = ((isEmptyListBoolean) ? (notIsEvaluator) : (false));
                if((dirtyFlags & 0xa44L) != 0) {
                    if(isEmptyListAndNotEvaluator) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        // Reached when the list has items and loading is false, the case in which
        // hasItemsAndNotLoadingAndNotEvaluator needs isEvaluator; the earlier read covers the
        // empty-list case.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read !isEvaluator
                notIsEvaluator = !(androidx.databinding.ViewDataBinding.safeUnbox(isEvaluator));
        }
        // Permission is read only when the empty-list add link could show, because the ternary
        // below ignores it otherwise.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read isAddPermissionAvailable
                isAddPermissionAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAddPermissionAvailable);
        }
        if ((dirtyFlags & 0xa46L) != 0) {

                // read hasItemsAndNotLoading ? !isEvaluator : false
                hasItemsAndNotLoadingAndNotEvaluator = ((hasItemsAndNotLoading) ? (notIsEvaluator) : (false));
                if((dirtyFlags & 0xa46L) != 0) {
                    if(hasItemsAndNotLoadingAndNotEvaluator) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Example: isEmptyList true, isEvaluator false and isAddPermissionAvailable true give
        // showAddItem true, so addItem is VISIBLE. isEvaluator true or a null permission makes it
        // GONE.
        if ((dirtyFlags & 0xa44L) != 0) {

                // read isEmptyListAndNotEvaluator ? isAddPermissionAvailable : false
                showAddItem = ((isEmptyListAndNotEvaluator) ? (isAddPermissionAvailableBoolean) : (false));
                if((dirtyFlags & 0xa44L) != 0) {
                    if(showAddItem) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read showAddItem ? View.VISIBLE : View.GONE
                addItemVisibility = ((showAddItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This permission read and the earlier one run in exclusive cases, an empty list versus a
        // non-empty list that is not loading; both fill the same local.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read isAddPermissionAvailable
                isAddPermissionAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAddPermissionAvailable);
        }
        // Example: a non-empty list with loading false, isEvaluator false and permission true
        // makes showAddItemButton true, so addItemButton is VISIBLE while addItem is GONE.
        if ((dirtyFlags & 0xa46L) != 0) {

                // read hasItemsAndNotLoadingAndNotEvaluator ? isAddPermissionAvailable : false
                showAddItemButton = ((hasItemsAndNotLoadingAndNotEvaluator) ? (isAddPermissionAvailableBoolean) : (false));
                if((dirtyFlags & 0xa46L) != 0) {
                    if(showAddItemButton) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read showAddItemButton ? View.VISIBLE : View.GONE
                addItemButtonVisibility = ((showAddItemButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Text writes use narrow masks that fire only for their own setter bit or a full refresh,
        // for example 0x810 for setNoItemTextAdd.
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addItem, noItemTextAdd);
        }
        if ((dirtyFlags & 0xa44L) != 0) {

            this.addItem.setVisibility(addItemVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addItemButton, addItemText);
        }
        if ((dirtyFlags & 0xa46L) != 0) {

            this.addItemButton.setVisibility(addItemButtonVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // Visibility is applied to the placeholder's root view, since the binding object
            // itself is not a view.
            this.loadingShimmer.getRoot().setVisibility(loadingShimmerVisibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noItemsText, noItemText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.noItemsText.setVisibility(noItemsTextVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        // Runs the included binding's pending work last, on every pass, even when no local bit was
        // set.
        executeBindingsOn(loadingShimmer);
    }
    // setters
    public void setFailure(@Nullable java.lang.Boolean Failure) {
        this.mFailure = Failure;
    }
    /**
     * Each tracked setter follows the same order: store the field, OR its own bit under the lock,
     * notify its property id, then request a rebind. Bit 0x40 reaches the add-control masks 0xa46
     * and 0xa44.
     */
    public void setIsAddPermissionAvailable(@Nullable java.lang.Boolean IsAddPermissionAvailable) {
        this.mIsAddPermissionAvailable = IsAddPermissionAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of all four list-state masks (0xa46, 0xa44, 0xa02, 0xa00), so this setter
     * can change every visibility result except the placeholder's.
     */
    public void setIsEmptyList(@Nullable java.lang.Boolean IsEmptyList) {
        this.mIsEmptyList = IsEmptyList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only the add-control masks 0xa46 and 0xa44.
     */
    public void setIsEvaluator(@Nullable java.lang.Boolean IsEvaluator) {
        this.mIsEvaluator = IsEvaluator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects the placeholder (0x802), the RecyclerView (0xa02) and addItemButton (0xa46),
     * but not addItem, because 0xa44 lacks it.
     */
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Changes text only, because 0x100 appears only in the 0x900 mask.
     */
    public void setNoItemText(@Nullable java.lang.String NoItemText) {
        this.mNoItemText = NoItemText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in the 0x810 mask, which sets the text of addItem.
     */
    public void setNoItemTextAdd(@Nullable java.lang.String NoItemTextAdd) {
        this.mNoItemTextAdd = NoItemTextAdd;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSuccess(@Nullable java.lang.Boolean Success) {
        this.mSuccess = Success;
    }
    /**
     * Bit 0x80 appears only in the 0x880 mask, which sets the title text.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in the 0x820 mask, which sets the text of addItemButton.
     */
    public void setAddItemText(@Nullable java.lang.String AddItemText) {
        this.mAddItemText = AddItemText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
