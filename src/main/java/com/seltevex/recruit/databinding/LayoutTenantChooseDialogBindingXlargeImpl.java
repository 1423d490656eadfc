/*
 * Binds the xlarge tenant chooser dialog. The public constructor maps the inflated tree into a
 * five-slot array. It passes slots 3, 4 and 2 to the base class as its named views and keeps slots
 * 0 and 1 in private fields. setTenant, whether called directly or through setVariable, stores the
 * tenant, raises a dirty bit and schedules a rebind. executeBindings then takes and clears the
 * bits under the lock and writes the tenant's email into the TextView at slot 1.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the xlarge variant of layout_tenant_choose_dialog. Its slots are the same as the default variant's.
 */
public class LayoutTenantChooseDialogBindingXlargeImpl extends LayoutTenantChooseDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 2 to 4 in the array that mapBindings fills. Slots 0 and 1
        // hold the root LinearLayout and the TextView that has no id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevex.recruit.R.id.txt_tenant_chooser_title, 2);
        sViewsWithIds.put(com.seltevex.recruit.R.id.linear_tenants, 3);
        sViewsWithIds.put(com.seltevex.recruit.R.id.txt_tenant_chooser_logout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutTenantChooseDialogBindingXlargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count: the three views with ids plus the root and the email TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTenantChooseDialogBindingXlargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping leaves the view's tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass write the email text even if setTenant is
        // never called. In that case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation uses its own bit, 0x2, instead of the tenant bit. The 0x3
                // mask in executeBindings covers both bits.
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
        boolean variableSet = true;
        // 25 is the same id that setTenant notifies with. Any other id returns false and leaves
        // the binding unchanged.
        if (25 == variableId) {
            setTenant((com.seltevex.recruit.models.auth.pojo.response.Tenant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTenant(@Nullable com.seltevex.recruit.models.auth.pojo.response.Tenant Tenant) {
        this.mTenant = Tenant;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits under the lock means a setTenant during this pass
            // raises a fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltevex.recruit.models.auth.pojo.response.Tenant tenant = mTenant;
        java.lang.String tenantEmail = null;

        // For example, after only setTenant the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // email is read. A null tenant leaves tenantEmail null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tenant != null) {
                    // read tenant.email
                    tenantEmail = tenant.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tenantEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tenant
        flag 1 (0x2L): null
    flag mapping end*/
}
