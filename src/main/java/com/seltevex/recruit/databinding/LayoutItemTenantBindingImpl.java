/*
 * Builds the concrete tenant row binding. mapBindings fills four slots: 0 is the root
 * LinearLayout, 1 and 2 are the two texts, and 3 is the logo found by id. setTenant stores the
 * tenant, sets bit 0x1 under the lock and requests a rebind. executeBindings then reads
 * organization and name from that tenant and writes them to slots 1 and 2. invalidateAll sets 0x2,
 * which also satisfies the 0x3 mask, so a full refresh rewrites both texts.
 */
package com.seltevex.recruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the organization and name.
 */
public class LayoutItemTenantBindingImpl extends LayoutItemTenantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo is the only view looked up by id, into slot 3. No bound value reaches it here.
        sViewsWithIds.put(com.seltevex.recruit.R.id.img_tenant_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutItemTenantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root, two text views and the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemTenantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView2 holds slot 1, the organization text, and mboundView3 holds slot 2, the name
        // text. The field numbers do not match the slots.
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-values bit; the 0x3 mask in executeBindings includes it.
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
        // 25 is the id that setTenant passes to notifyPropertyChanged. Any other id returns false
        // and stores nothing.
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
            // Sets bit 0x1; for example, flags 0x1 & 0x3 is nonzero, so the next pass rewrites
            // both texts.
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
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setTenant arriving during the pass raises a bit for
            // another pass.
            mDirtyFlags = 0;
        }
        // The field is read after the lock, so the pass uses the latest tenant even when its bit
        // came from an earlier call.
        com.seltevex.recruit.models.auth.pojo.response.Tenant tenant = mTenant;
        java.lang.String tenantOrganization = null;
        java.lang.String tenantName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null tenant both strings stay null, and both text views are still written
                // with null.
                if (tenant != null) {
                    // read tenant.organization
                    tenantOrganization = tenant.getOrganization();
                    // read tenant.name
                    tenantName = tenant.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Organization goes to slot 1 and name to slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tenantOrganization);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tenantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tenant
        flag 1 (0x2L): null
    flag mapping end*/
}
