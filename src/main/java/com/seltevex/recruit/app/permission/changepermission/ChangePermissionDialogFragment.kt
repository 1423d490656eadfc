/*
 * Dialog that shows one switch per permission from Permission.getPermissions, each checked when
 * MainApplication's user permissions hold an entry with the same item name. onCreateView inflates
 * the layout and keeps it in mView. onViewCreated then calls loadPermissions, which creates the
 * switches, adds them to the parent ConstraintLayout and hands their ids to the Flow helper for
 * arrangement. Toggling a switch finds its permission by label and passes it to PermissionHelper
 * to be added or removed.
 */
package com.seltevex.recruit.app.permission.changepermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.helper.PermissionHelper
import com.seltevex.recruit.models.auth.pojo.response.Permission

class ChangePermissionDialogFragment : DialogFragment() {
    private var mView: View? = null
    /**
     * Both lists are read once, when the fragment object is constructed, not each time the view is
     * created.
     */
    private var userPermissions :List<Permission> = MainApplication.getUserPermissions()
    private var allPermissions :List<Permission> = Permission.getPermissions()

    private fun loadPermissions() {
        val switchIds = ArrayList< Int>()
        for(permission in allPermissions) {
            Switch(context).apply {
                // Falls back to a generated id when the permission has none.
                id = permission.id?.toInt() ?: View.generateViewId()
                switchIds.add(id)
                view!!.findViewById<ConstraintLayout>(R.id.parent_change_permission)?.addView(
                    this
                )
                text = permission.itemName
                isChecked = userPermissions.any { it.itemName == permission.itemName }
                // The lookup matches on the switch label, so if two permissions share an item
                // name, the first one found is the one changed.
                setOnCheckedChangeListener { switch, isChecked ->
                    if(isChecked) allPermissions.find { it.itemName == switch.text }?.let {
                        PermissionHelper.addPermission(it)
                    }
                    else allPermissions.find { it.itemName == switch.text }?.let {
                        PermissionHelper.removePermission(it)
                    }
                }
            }
        }
        mView?.findViewById<Flow?>(R.id.flow_permissions)?.referencedIds = switchIds.toIntArray()
    }

    private fun Switch.addPermission() {


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_change_permission_dialog, container, false)
        return mView;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called here because loadPermissions reaches the layout through view, which is set only
        // after onCreateView returns.
        loadPermissions()
        super.onViewCreated(view, savedInstanceState)

    }
}
