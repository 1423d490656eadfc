/*
 * Binds the candidate list layout: a root ConstraintLayout, a fragment container found by id, and
 * an included toolbar layout that has its own nested binding. The toolbar binding is watched as
 * local field 0, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to it, which keeps the child in step with this parent. This binding has no variables of
 * its own, so executing it only clears its flags and runs the toolbar's pending bindings.
 */
package com.seltevex.recruit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seltevex.recruit.R;

public class ActivityCandidateListBindingImpl extends ActivityCandidateListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the include declared on root slot 0 places layout_toolbar's binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {com.seltevex.recruit.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The fragment container is found by id and placed in slot 2.
    sViewsWithIds.put(R.id.fragment_container, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityCandidateListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityCandidateListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for watching the toolbar binding.
    super(bindingComponent, root, 1
        , (com.seltevex.recruit.databinding.LayoutToolbarBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    // Registers the toolbar as a child, so it rebinds together with this binding.
    setContainedBinding(this.containerToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also redoes the toolbar.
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
    // Pending work in the child counts as pending for the parent.
    if (containerToolbar.hasPendingBindings()) {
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
    // Gives the toolbar binding the same owner, so both observe on the same lifecycle.
    containerToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContainerToolbar((com.seltevex.recruit.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerToolbar(com.seltevex.recruit.databinding.LayoutToolbarBinding ContainerToolbar, int fieldId) {
    // A fieldId of 0 stands for any change in the child. It sets bit 0x1 and returns true so that
    // a rebind is requested; any other field id is ignored.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after clearing this binding's own flags; the views in
    // this layout have no expressions to apply.
    executeBindingsOn(containerToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): containerToolbar
        flag 1 (0x2L): null
      flag mapping end*/
}
