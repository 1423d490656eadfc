/*
 * Holds a pending CALL_PHONE request and its phone number, keeping the activity only through a
 * weak reference. proceed asks the system for the permission with request code 1, cancel reports
 * the denial, and grant calls onCallPermissionGranted with the stored number. If the activity has
 * been collected, each of these does nothing.
 */
package com.seltevex.recruit.base

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class BasePermissionActivityOnCallPermissionGrantedPermissionRequest(target: BasePermissionActivity, private val phoneNumber: String) : GrantableRequest {
    private val weakTarget: WeakReference<BasePermissionActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, BasePermissionActivityPermissionsDispatcher.PERMISSION_ONCALLPERMISSIONGRANTED, 1)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCallPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.onCallPermissionGranted(phoneNumber)
    }
}
