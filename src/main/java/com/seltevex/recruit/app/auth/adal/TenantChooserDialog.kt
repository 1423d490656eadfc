/*
 * Shows a dialog that cannot be cancelled and lists tenants as tapped rows. It reports the choice
 * through TenantChooserDialogInterface. The binding is inflated in a property initializer declared
 * above the init block, so it exists before initUI runs. initUI binds the first tenant to the
 * header and wires logout. It then adds one inflated row per tenant, with a logo loaded by Glide.
 * Tapping a row does not close the dialog; the caller decides what happens next.
 */
package com.seltevex.recruit.app.auth.adal

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.microsoft.intune.mam.client.app.MAMDialog
import com.seltevex.recruit.R
import com.seltevex.recruit.databinding.LayoutItemTenantBinding
import com.seltevex.recruit.databinding.LayoutTenantChooseDialogBinding
import com.seltevex.recruit.models.auth.pojo.response.Tenant

class TenantChooserDialog(
    private val activity: Activity,
    private val tenants: ArrayList<com.seltevex.recruit.models.auth.pojo.response.Tenant>,
    private val tenantChooserDialogInterface: TenantChooserDialogInterface
) : MAMDialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert) {

    private val dataBinding: LayoutTenantChooseDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(activity),
        R.layout.layout_tenant_choose_dialog,
        null,
        false
    )

    init {
        setContentView(dataBinding.root)
        setCancelable(false)
        initUI()
    }

    private fun initUI() {
        // Needs a non-empty list; an empty list throws IndexOutOfBoundsException here.
        dataBinding.tenant = tenants[0]
        dataBinding.txtTenantChooserLogout.setOnClickListener {
            // Logs out first, then closes the dialog, then tells the caller to sign out.
            ADALHelpers.logout(activity.applicationContext)
            dismiss()
            tenantChooserDialogInterface.signOut()
        }

        // Clears any rows already in the container so the list holds only the rows added below.
        dataBinding.linearTenants.removeAllViews()

        val inflater = LayoutInflater.from(activity)

        for (tenant in tenants) {

            val binding = DataBindingUtil.inflate<LayoutItemTenantBinding>(
                inflater, R.layout.layout_item_tenant, null, false
            )
            binding.tenant = tenant
            Glide.with(activity).load(tenant.organization_logo).into(binding.imgTenantLogo)
            // The tenant is stored as the row's tag, so the click listener reads it back from the
            // tapped view.
            binding.root.tag = tenant
            binding.root.setOnClickListener { v ->
                val tenant1 = v.tag as Tenant
                tenantChooserDialogInterface.tenantClicked(tenant1)
            }

            dataBinding.linearTenants.addView(binding.root)

        }

    }

    /**
     * Callbacks for the owner: a tenant row was tapped, or logout was chosen.
     */
    interface TenantChooserDialogInterface {
        fun tenantClicked(tenant: Tenant)

        fun signOut()
    }
}
