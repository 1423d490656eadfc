/*
 * Base activity that handles runtime permissions through PermissionsDispatcher and owns the
 * dialogs shown when permissions are refused. For each permission group it declares a granted
 * hook, a denied hook and a never-ask-again hook, and subclasses override the ones they need.
 * onMAMCreate builds the dialogs and wires their clicks before the base create runs.
 * onRequestPermissionsResult forwards system results to the dispatcher, which then calls the
 * matching annotated hook. The show and hide helpers all work on that shared dialog state.
 */
package com.seltevex.recruit.base

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.helper.PermissionHelper
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
abstract class BasePermissionActivity : BaseActivity() {

    /**
     * Set in onMAMCreate; because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionDeniedDialog: PermissionsDeniedDialog
    /**
     * A single builder reused by every showPermissionInformationDialog call.
     */
    private lateinit var permanentlyDialog: AlertDialog.Builder

    /**
     * Dialogs and click listeners are set up before super.onMAMCreate, so code reached during the
     * base create already finds both fields initialized.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        permissionDeniedDialog = PermissionsDeniedDialog(this)
        permissionDeniedDialog.setMessage(getPermissionDeniedString())
        permissionDeniedDialog.setButtonText(getString(R.string.turn_on))

        permanentlyDialog = AlertDialog.Builder(this)
        onClicks()
        super.onMAMCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This two-argument overload comes from the class's PermissionsDispatcher helper; it reads
        // the grant results for the request code (for example 1 for the call request) and calls
        // the matching granted, denied or never-ask-again method.
        onRequestPermissionsResult(requestCode, grantResults); //for PermissionDispatcher
    }

    /**
     * Called when CALL_PHONE is refused without never ask again; the body is empty so subclasses
     * override only what they need.
     */
    @OnPermissionDenied(
        Manifest.permission.CALL_PHONE
    )
    open fun onCallPermissionDenied() {

    }

    @OnNeverAskAgain(
        Manifest.permission.CALL_PHONE
    )
    open fun onCallPermissionNeverAskAgain() {

    }

    /**
     * Runs only once CALL_PHONE is held; the phone number travels through the pending request, so
     * it still arrives here after the system prompt.
     */
    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    open fun onCallPermissionGranted(phoneNumber: String) {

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

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.CAMERA)
    open fun onCameraPermissionGranted() {

    }
    /**
     * This group and its two partners must list the same four permissions; the denied and
     * never-ask-again callbacks fire when the set is not fully granted.
     */
    @OnPermissionDenied(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
    )
    open fun onProctorPermissionsDenied() {

    }

    @OnNeverAskAgain(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
    )
    open fun onProctorPermissionsNeverAskAgain() {
        //when never ask again is checked and the user again opens the same screen
    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
    )
    open fun onProctorPermissionsGranted() {

    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    open fun onAudioPermissionDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    open fun onAudioPermissionNeverAskAgain() {

    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    open fun onAudioPermissionGranted() {

    }

    @OnPermissionDenied(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    open fun onCameraRecordAudioDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    open fun onCameraRecordAudioNeverAskAgain() {

    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    open fun onCameraRecordAudioGranted() {

    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    open fun onStoragePermissionDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    open fun onStoragePermissionNeverAskAgain() {

    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    open fun onStoragePermissionGranted() {

    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    open fun onReadStoragePermissionDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    open fun onReadStoragePermissionOnNeverAskAgain() {

    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    open fun onReadStoragePermissionGranted() {

    }

    /**
     * READ_MEDIA_* permissions exist only from API 33, so this group may be requested only on
     * TIRAMISU or later.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("MissingPermission")
    @OnPermissionDenied(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )
    open fun onStoragePermission33Denied() {

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("MissingPermission")
    @OnNeverAskAgain(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )
    open fun onStoragePermission33NeverAskAgain() {

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("MissingPermission")
    @NeedsPermission(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )
    open fun onStoragePermission33Granted() {

    }

    /**
     * Does nothing if the dialog is already showing. One flag drives both the close button and
     * cancelability, so with the default false the dialog has no close button and cannot be
     * cancelled.
     */
    fun showPermissionDeniedDialog(message: String, showCloseButton: Boolean = false) {
        if (!permissionDeniedDialog.isShowing) {
            permissionDeniedDialog.setMessage(message)
            permissionDeniedDialog.closeButton(showCloseButton)
            permissionDeniedDialog.setCancelable(showCloseButton)
            permissionDeniedDialog.show()
        }
    }

    /**
     * Each call resets the title, message and buttons on the shared builder, and show() creates a
     * new dialog. Grant opens the app settings through PermissionHelper and Cancel only dismisses.
     * Unlike the denied dialog, there is no isShowing check here.
     */
    fun showPermissionInformationDialog(message: String) {
        permanentlyDialog.apply {
            setTitle("Permission needed!!")
            setMessage(message)
            setPositiveButton("Grant")
            { _, _ ->
                PermissionHelper.goToAppSettings(this@BasePermissionActivity)
            }
            setNegativeButton("Cancel")
            { dialog, _ ->
                dialog.dismiss()
            }
        }
        permanentlyDialog.show()
    }

    /**
     * Shows the dialog with the message and close state that were last set; until the other
     * overload is called, that is getPermissionDeniedString() with the dialog's initial close
     * state.
     */
    fun showPermissionDeniedDialog() {
        if (!permissionDeniedDialog.isShowing) {
            permissionDeniedDialog.show()
        }
    }

    /**
     * Routes the dialog's two buttons to the open hooks below, so subclasses decide what each
     * button does.
     */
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

    open fun onDialogPositiveButtonClicked() {

    }

    open fun onDialogCloseButtonClicked() {

    }

    /**
     * Fills the format specifiers of the description resource with the app name; this is the
     * default message set in onMAMCreate.
     */
    fun getPermissionDeniedString(): String {
        return getString(R.string.permission_requirement_description).format(getString(R.string.app_name))
    }

    /**
     * Applies the same app-name substitution to the
     * permission_requirement_description_without_html resource.
     */
    fun getPermissionDeniedWithOutHtml(): String {
        return getString(R.string.permission_requirement_description_without_html).format(
            getString(R.string.app_name)
        )
    }

    /**
     * Calls dismiss without first checking isShowing.
     */
    fun hidePermissionDeniedDialog() {
        permissionDeniedDialog.dismiss()
    }
}
