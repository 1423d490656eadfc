/*
 * Runs the permission checks and result routing for BasePermissionFragment as extension functions.
 * Each WithPermissionCheck call tests whether the permissions of its group are already held; if so
 * it calls the Granted callback at once, otherwise it asks the system with a request code for that
 * group. The fragment's onRequestPermissionsResult hands that code back, and the result extension
 * maps it to Granted, NeverAskAgain or Denied. Each request code is used with a single permission
 * array, both when requesting and when routing the result, so the pairs must stay in step.
 */
package com.seltevex.recruit.base

import android.Manifest
import android.os.Build
import permissions.dispatcher.PermissionUtils

// Must be called with (requestCode, grantResults) from the fragment's onRequestPermissionsResult()
private const val REQUEST_ONPROCTORPERMISSIONSGRANTED = 10
private val PERMISSION_ONSTORAGEPERMISSION33GRANTED =
    arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )

private val PERMISSION_ONSTORAGEPERMISSIONGRANTED =
    arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

private val PERMISSION_ONAUDIOPERMISSIONGRANTED =
    arrayOf(Manifest.permission.RECORD_AUDIO)

private val PERMISSION_ONCAMERAPERMISSIONGRANTED = arrayOf(Manifest.permission.CAMERA)

/**
 * Codes 8 to 12 are distinct, so each result reaches exactly one branch; a new group needs an
 * unused code.
 */
private const val REQUEST_ONAUDIOPERMISSIONGRANTED = 8
private const val REQUEST_ONSTORAGEPERMISSION33GRANTED = 11
private const val REQUEST_ONSTORAGEPERMISSIONGRANTED = 12
private const val REQUEST_ONCAMERAPERMISSIONGRANTED = 9

/**
 * Chosen once, when this file's properties are initialized, from the running SDK: on SDK 34 the
 * array has two entries (camera, audio); below API 33 storage read and write are added, giving
 * four.
 */
private val PERMISSION_ONPROCTORPERMISSIONSGRANTED = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO
) else arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.RECORD_AUDIO
)

fun BasePermissionFragment.onStoragePermission33GrantedWithPermissionCheck() {
    when {
        // hasSelfPermissions is true only when every listed permission is granted, so one missing
        // permission sends the whole group to the request.
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONSTORAGEPERMISSION33GRANTED) ->
            onStoragePermission33Granted()

        else -> requestPermissions(PERMISSION_ONSTORAGEPERMISSION33GRANTED, REQUEST_ONSTORAGEPERMISSION33GRANTED)
    }
}

fun BasePermissionFragment.onStoragePermissionGrantedWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONSTORAGEPERMISSIONGRANTED) ->
            onStoragePermissionGranted()

        else -> requestPermissions(PERMISSION_ONSTORAGEPERMISSIONGRANTED, REQUEST_ONSTORAGEPERMISSIONGRANTED)
    }
}

/**
 * Uses the SDK-dependent proctor array, so the same call asks for two or four permissions
 * depending on the device.
 */
fun BasePermissionFragment.onProctorPermissionsGrantedWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONPROCTORPERMISSIONSGRANTED) ->
            onProctorPermissionsGranted()

        else -> requestPermissions(PERMISSION_ONPROCTORPERMISSIONSGRANTED, REQUEST_ONPROCTORPERMISSIONSGRANTED)
    }
}

fun BasePermissionFragment.onAudioPermissionGrantedWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONAUDIOPERMISSIONGRANTED) ->
            onAudioPermissionGranted()

        else -> requestPermissions(PERMISSION_ONAUDIOPERMISSIONGRANTED, REQUEST_ONAUDIOPERMISSIONGRANTED)
    }
}

fun BasePermissionFragment.onCameraPermissionGrantedWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONCAMERAPERMISSIONGRANTED) ->
            onCameraPermissionGranted()

        else -> requestPermissions(PERMISSION_ONCAMERAPERMISSIONGRANTED, REQUEST_ONCAMERAPERMISSIONGRANTED)
    }
}

/**
 * A request code not listed here matches no branch, and no callback runs.
 */
fun BasePermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONPROCTORPERMISSIONSGRANTED -> {
            // verifyPermissions is true only if every result is PERMISSION_GRANTED; camera granted
            // but audio denied counts as a failure for the whole proctor group.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onProctorPermissionsGranted()
            } else {
                // If none of the group's permissions calls for a rationale after a denial, it is
                // reported as never-ask-again; if any does, it is reported as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_ONPROCTORPERMISSIONSGRANTED
                    )
                ) {
                    onProctorPermissionsNeverAskAgain()
                } else {
                    onProctorPermissionsDenied()
                }
            }
        }
        // Checks the same media array that onStoragePermission33GrantedWithPermissionCheck
        // requested.
        REQUEST_ONSTORAGEPERMISSION33GRANTED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onStoragePermission33Granted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_ONSTORAGEPERMISSION33GRANTED
                    )
                ) {
                    onStoragePermission33NeverAskAgain()
                } else {
                    onStoragePermission33Denied()
                }
            }
        }
        REQUEST_ONSTORAGEPERMISSIONGRANTED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onStoragePermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_ONSTORAGEPERMISSIONGRANTED
                    )
                ) {
                    onStoragePermissionNeverAskAgain()
                } else {
                    onStoragePermissionDenied()
                }
            }
        }
        REQUEST_ONAUDIOPERMISSIONGRANTED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onAudioPermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_ONAUDIOPERMISSIONGRANTED
                    )
                ) {
                    onAudioPermissionNeverAskAgain()
                } else {
                    onAudioPermissionDenied()
                }
            }
        }
        REQUEST_ONCAMERAPERMISSIONGRANTED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onCameraPermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_ONCAMERAPERMISSIONGRANTED
                    )
                ) {
                    onCameraPermissionNeverAskAgain()
                } else {
                    onCameraPermissionDenied()
                }
            }
        }
    }
}
