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

/**
 * Tenant chooser dialog to pick up organisation
 * which is associated to a particular recruiter
 *
 * @constructor
 *
 * @param activity activity used to create the dialog
 * @param tenants all tenants associated to recruiter
 * @param tenantChooserDialogInterface interface used to hand over click events to its listener
 * @param viewModel view model used to logout
 *
 */
class TenantMsalChooserDialog(private val activity: Activity,
                              private val tenants: ArrayList<Tenant>,
                              private val tenantChooserDialogInterface: TenantChooserDialogInterface,
                              private val viewModel: ADALLoginViewModel) : MAMDialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert) {

    /**
     * Inflated with a null parent, so the binding root is attached only through setContentView in
     * init.
     */
    private val dataBinding: LayoutTenantChooseDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_tenant_choose_dialog, null, false)

    init {
        setContentView(dataBinding.root)
        // Back press and outside touch cannot close the dialog, so the user must either pick a
        // tenant or sign out.
        setCancelable(false)
        initUI()
    }

    private fun initUI(){
        // The header binds the first tenant, so an empty tenant list throws here; callers must
        // pass at least one.
        dataBinding.tenant = tenants[0]

        dataBinding.txtTenantChooserLogout.setOnClickListener {
            // The MSAL logout runs before the listener's signOut, so the listener sees an already
            // logged-out session.
            MSALHelpers.logout(activity.applicationContext,activity,viewModel)
            dismiss()
            tenantChooserDialogInterface.signOut()
        }

        // Clears any children in the layout before adding one row per tenant, in list order.
        dataBinding.linearTenants.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        for(tenant in tenants){
            val itemTenantBinding = DataBindingUtil.inflate<LayoutItemTenantBinding>(inflater,R.layout.layout_item_tenant,null,false)
            itemTenantBinding.tenant = tenant
            Glide.with(activity).load(tenant.organization_logo).into(itemTenantBinding.imgTenantLogo)
            // The row's tag holds its tenant, and the click handler reads it back from there.
            itemTenantBinding.root.tag = tenant
            itemTenantBinding.root.setOnClickListener {
                // A tenant click does not dismiss the dialog; closing it is left to the listener.
                tenantChooserDialogInterface.tenantClicked(it.tag as Tenant)
            }
            dataBinding.linearTenants.addView(itemTenantBinding.root)
        }
    }

    /**
     * Tenant chooser dialog interface
     *
     * which has two methods implementation should be exposed by object who wants tenant chooser
     * dialog interface
     *
     */
    interface TenantChooserDialogInterface{
        fun tenantClicked(tenant: Tenant)
        fun signOut()
    }
}
