package com.seltevex.recruit.base

/*
 * Receiver-style calls on a BasePermissionActivity, for Kotlin callers, in the shape of the
 * fragment's dispatcher functions; each hands over to BasePermissionActivityPermissionsDispatcher.
 */

fun BasePermissionActivity.onStoragePermission33GrantedWithPermissionCheck() =
    BasePermissionActivityPermissionsDispatcher.onStoragePermission33GrantedWithPermissionCheck(this)

fun BasePermissionActivity.onStoragePermissionGrantedWithPermissionCheck() =
    BasePermissionActivityPermissionsDispatcher.onStoragePermissionGrantedWithPermissionCheck(this)

fun BasePermissionActivity.onCameraRecordAudioGrantedWithPermissionCheck() =
    BasePermissionActivityPermissionsDispatcher.onCameraRecordAudioGrantedWithPermissionCheck(this)

/** Must be called with (requestCode, grantResults) from the activity's onRequestPermissionsResult(). */
fun BasePermissionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) =
    BasePermissionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
