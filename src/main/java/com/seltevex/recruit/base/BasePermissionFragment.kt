/*
 * Gives fragments shared runtime-permission handling: a reusable denied-permission dialog, a
 * dialog that sends the user to app settings, and empty open callbacks for storage, media, audio,
 * camera and a combined proctor group that subclasses override. Both dialogs are created in
 * onAttach, so the show and hide methods only work once the fragment is attached. Results reach
 * onRequestPermissionsResult, which passes the request code and grant results to the dispatcher
 * extension, and that extension calls the matching Granted, Denied or NeverAskAgain callback.
 * Clicks on the denied dialog go to two open hooks.
 */
package com.seltevex.recruit.base

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.helper.PermissionHelper
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
open class BasePermissionFragment : BaseFragment() {
    /**
     * Reused for every show, so its message is whatever was set last: the default from
     * getPermissionDeniedString, or the text passed to showPermissionDeniedDialog(message).
     */
    private lateinit var permissionDeniedDialog: PermissionsDeniedDialog
    /**
     * A builder, not a dialog: each show() builds and shows a new AlertDialog, and the title,
     * message and buttons set on it carry over between calls.
     */
    private lateinit var permanentlyDialog: AlertDialog.Builder
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both dialogs need the attaching context, so they are built here; calling a show or hide
        // method before attach reads an uninitialized lateinit property and throws.
        permissionDeniedDialog = PermissionsDeniedDialog(context)
        permissionDeniedDialog.setMessage(getPermissionDeniedString())
        permissionDeniedDialog.setButtonText(context.getString(R.string.turn_on))
        permanentlyDialog = AlertDialog.Builder(context)
        onClicks()
    }


    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With two arguments this resolves to the extension in the dispatcher file, which maps the
        // request code to a callback; without this call no Granted, Denied or NeverAskAgain method
        // would run.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun showPermissionDeniedDialog(message: String) {
        // If the dialog is already visible, the new message is ignored and the dialog stays as it
        // is.
        if (permissionDeniedDialog.isShowing.not()) {
            permissionDeniedDialog.setMessage(message)

            permissionDeniedDialog.show()

        }
    }

    fun showPermissionInformationDialog(message: String) {
        // Grant opens the app settings screen through PermissionHelper, but only while the
        // fragment still has an activity; Cancel just dismisses.
        permanentlyDialog.setTitle("Permission needed!!")
            .setMessage(message)
            .setPositiveButton("Grant") { dialog, which ->
                activity?.let { PermissionHelper.goToAppSettings(it) }
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
        permanentlyDialog.show()
    }

    fun showPermissionDeniedDialog() {
        if (permissionDeniedDialog.isShowing.not()) {
            permissionDeniedDialog.show()
        }
    }

    /**
     * Empty by default; onClicks wires the denied dialog's close and positive buttons to these two
     * hooks for subclasses to override.
     */
    open fun onDialogCloseButtonClicked() {

    }

    open fun onDialogPositiveButtonClicked() {

    }

    private fun onClicks() {
        permissionDeniedDialog.setOnClickListener(object : PermissionsDeniedDialog.OnClickListener {
            override fun onCloseClick() {
                onDialogCloseButtonClicked()
            }

            override fun onPositiveClick() {
                onDialogPositiveButtonClicked()
            }
        })
    }

    /**
     * Puts the app name into the format argument of the description string; the result is the
     * denied dialog's default message.
     */
    fun getPermissionDeniedString(): String {
        return String.format(
                getString(R.string.permission_requirement_description),
                getString(R.string.app_name)
        )
    }

    /**
     * Same formatting step, using the description resource variant named without_html.
     */
    fun getPermissionDeniedWithOutHtml(): String {
        return String.format(
                getString(R.string.permission_requirement_description_without_html),
                getString(R.string.app_name)
        )
    }

    fun hidePermissionDeniedDialog() {
        permissionDeniedDialog.dismiss()
    }

    /**
     * Each annotation names a permission set; the dispatcher requests that set and calls these
     * methods by request code. The bodies are empty, so a subclass must override the ones it uses.
     */
    @NeedsPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    open fun onStoragePermissionGranted() {
    }

    @OnPermissionDenied(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    open fun onStoragePermissionDenied() {
    }

    @OnNeverAskAgain(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    open fun onStoragePermissionNeverAskAgain() {
    }



    @NeedsPermission(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    )
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    open fun onStoragePermission33Granted() {
    }

    @OnPermissionDenied(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    )
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    open fun onStoragePermission33Denied() {
    }

    @OnNeverAskAgain(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    )
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    open fun onStoragePermission33NeverAskAgain() {
    }

    @NeedsPermission(
        Manifest.permission.RECORD_AUDIO
    )
    open fun onAudioPermissionGranted() {
    }

    @OnPermissionDenied(
        Manifest.permission.RECORD_AUDIO
    )
    open fun onAudioPermissionDenied() {
    }

    @OnNeverAskAgain(
        Manifest.permission.RECORD_AUDIO
    )
    open fun onAudioPermissionNeverAskAgain() {
    }
    @NeedsPermission(
        Manifest.permission.CAMERA
    )
    open fun onCameraPermissionGranted() {
    }

    @OnPermissionDenied(
        Manifest.permission.CAMERA
    )
    open fun onCameraPermissionDenied() {
    }

    @OnNeverAskAgain(
        Manifest.permission.CAMERA
    )
    open fun onCameraPermissionNeverAskAgain() {
    }

    /**
     * The annotation lists four permissions, but on API 33 and above the dispatcher requests only
     * camera and audio for this group.
     */
    @NeedsPermission(
           Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.RECORD_AUDIO
    )
    open fun onProctorPermissionsGranted() {
    }

    @OnPermissionDenied(
          Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.RECORD_AUDIO
    )
    open fun onProctorPermissionsDenied() {
    }

    @OnNeverAskAgain(
           Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.RECORD_AUDIO
    )
    open fun onProctorPermissionsNeverAskAgain() {
    }
}
