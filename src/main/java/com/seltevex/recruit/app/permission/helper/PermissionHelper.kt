/*
 * Keeps the stored permission list in step with single grants and revocations, matching entries by
 * itemName, and opens this app's system settings page. Each change reads the whole list from
 * shared preferences and edits a copy. It then saves the list back and calls
 * MainApplication.updatePermissions, but only when the edit changed something.
 */
package com.seltevex.recruit.app.permission.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.auth.pojo.response.Permission
import com.seltevex.recruit.models.user.pojo.User

object PermissionHelper {
    fun addPermission(permission: Permission) {
        val permissions: MutableList<Permission> = User.getPermissions(MainApplication.sharedPreferenceLocalStorage).toMutableList()
        // An itemName already stored leaves the list, storage and refresh untouched.
        if (permissions.none { it.itemName == permission.itemName }) {
            permissions.add(permission)
            User.savePermissions(MainApplication.sharedPreferenceLocalStorage, permissions)
            MainApplication.updatePermissions()
        }
    }

    fun removePermission(permission: Permission) {
        val permissions = User.getPermissions(MainApplication.sharedPreferenceLocalStorage).toMutableList()
        // Matches are collected first and removed afterwards, so every entry sharing the name
        // goes, not just the first.
        val matchingPermissions = permissions.filter { it.itemName == permission.itemName }
        val isItemPresent = matchingPermissions.isNotEmpty()
        if (isItemPresent) {
            matchingPermissions.forEach { permissions.remove(it) }
            User.savePermissions(MainApplication.sharedPreferenceLocalStorage, permissions)
            MainApplication.updatePermissions()
        }
    }

    fun goToAppSettings(activity: Activity) {
        val intent: Intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI for this app makes the settings screen open its details page.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
