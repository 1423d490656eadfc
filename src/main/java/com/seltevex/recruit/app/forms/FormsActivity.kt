/*
 * Hosts a form page in a WebView and relays its submission to FormsPresenter, returning the
 * outcome to the screen that started it. A caller launches it through one of the start overloads,
 * which pass the form URL, an optional candidate id and, in two of them, an access token.
 * onMAMCreate reads those extras before initUi, because initUi needs formUrl. initUi sets up the
 * WebView and registers a JavaScript bridge, and the submit button calls submitForm() inside the
 * page. doSubmit passes files and field data to the presenter. finishWithData sets RESULT_OK with
 * the evaluation, sends upload responses back into the page, and closes the activity after a
 * delay.
 */
package com.seltevex.recruit.app.forms

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.microsoft.intune.mam.client.app.MAMAlertDialogBuilder
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.databinding.ActivityFormsBinding
import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.file.pojo.UploadFileResponse
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.GsonUtil
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
class FormsActivity : BaseActivity(), FormsView {

    /**
     * Created in initUi and kept so that onMAMActivityResult can forward results to it; it stays
     * null if initUi returns before the WebView setup.
     */
    private var formsWebChromeClient: FormsWebChromeClient? = null

    /**
     * A type code that onFormsEvent maps to showing or hiding the upload dialog; values other than
     * the two constants do nothing.
     */
    class FormsEvent(var type: Int) {
        companion object {
            const val SHOW_SUBMITTING: Int = 1
            const val HIDE_SUBMITTING: Int = 2
        }
    }

    companion object {
        const val FORMS_ACTIVITY_REQ: Int = 1000
        private const val EXTRA_ASSES_SECTION_CAND_ID = "EXTRA_ASSES_SECTION_CAND_ID"
        private const val EXTRAS_PREF_ACCESS_TOKEN = "EXTRAS_PREF_ACCESS_TOKEN"
        const val EXTRA_FORM_URL = "EXTRA_FORM_URL"

        /**
         * The two overloads without accessToken leave out EXTRAS_PREF_ACCESS_TOKEN, so onMAMCreate
         * shows the error toast and calls finish() on launch.
         */
        fun start(activity: Activity, formUrl: String, assessSectionCandId: Long?, reqID: Int) {
            val intent = Intent(activity, FormsActivity::class.java)
            intent.putExtra(EXTRA_FORM_URL, formUrl)
            // A null id is still stored under its key, so the bundle holds the key with no Long
            // value.
            intent.putExtra(EXTRA_ASSES_SECTION_CAND_ID, assessSectionCandId)
            activity.startActivityForResult(intent, reqID)
        }

        fun start(
            fragment: Fragment,
            formUrl: String,
            assessSectionCandId: Long?,
            reqID: Int
        ) {
            val intent = Intent(fragment.context, FormsActivity::class.java)
            intent.putExtra(EXTRA_FORM_URL, formUrl)
            intent.putExtra(EXTRA_ASSES_SECTION_CAND_ID, assessSectionCandId)
            fragment.startActivityForResult(intent, reqID)
        }

        fun start(
            fragment: Fragment,
            formUrl: String,
            assessSectionCandId: Long?,
            accessToken: String,
            reqID: Int
        ) {
            val intent = Intent(fragment.context, FormsActivity::class.java)
            intent.putExtra(EXTRA_FORM_URL, formUrl)
            intent.putExtra(EXTRA_ASSES_SECTION_CAND_ID, assessSectionCandId)
            intent.putExtra(EXTRAS_PREF_ACCESS_TOKEN, accessToken)
            fragment.startActivityForResult(intent, reqID)
        }

        fun start(
            activity: Activity,
            formUrl: String,
            assessSectionCandId: Long?,
            accessToken: String,
            reqID: Int
        ) {
            val intent = Intent(activity, FormsActivity::class.java)
            intent.putExtra(EXTRA_FORM_URL, formUrl)
            intent.putExtra(EXTRA_ASSES_SECTION_CAND_ID, assessSectionCandId)
            intent.putExtra(EXTRAS_PREF_ACCESS_TOKEN, accessToken)
            activity.startActivityForResult(intent, reqID)
        }
    }

    private var dataBinding: ActivityFormsBinding? = null

    private var formUrl: String? = null
    private var assesSectionCandId: Long? = null
    private var accessToken: String? = null
    private var formsPresenter: FormsPresenter? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Runs the page's own submitForm() through a javascript: URL, so submission starts inside the
     * web form and not in Kotlin.
     */
    internal var submitClickListener: View.OnClickListener =
        View.OnClickListener {
            dataBinding!!.webviewForms.loadUrl("javascript:(function() { submitForm();})()")
        }


    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.default_toolbar_background_secondary)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_forms)
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey(EXTRA_FORM_URL)) {
            formUrl = bundle.getString(EXTRA_FORM_URL)
            if (bundle.containsKey(EXTRA_ASSES_SECTION_CAND_ID)) {
                // The safe cast leaves the field null when the stored value is absent or is not a
                // Long, as when a caller passed null.
                assesSectionCandId = bundle.get(EXTRA_ASSES_SECTION_CAND_ID) as? Long
            }
        }

        // The token is needed later by doSubmit; without it the user gets a toast and the activity
        // is finished.
        if (bundle != null && bundle.containsKey(EXTRAS_PREF_ACCESS_TOKEN)) {
            accessToken = bundle.getString(EXTRAS_PREF_ACCESS_TOKEN)
        } else {
            Toast.makeText(
                this,
                "Something went wrong. Please try again later.",
                Toast.LENGTH_SHORT
            ).show()
            // finish() does not return from this method, so the presenter, toolbar, WebView and
            // permission setup below still run.
            finish()
        }

        formsPresenter = FormsPresenter(this, FileRepo(RetrofitNetworkClient))
        initToolbar()
        initUi()
        // Asks for both storage permissions at once; a denial or a rationale request only shows a
        // toast, and the form stays usable.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (!report.areAllPermissionsGranted())
                        Toast.makeText(
                            this@FormsActivity,
                            "Please grant storage permissions.",
                            Toast.LENGTH_SHORT
                        ).show()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    Toast.makeText(
                        this@FormsActivity,
                        "Please grant storage permissions.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }).check()

    }

    private fun initToolbar() {
        setSupportActionBar(dataBinding!!.toolbarForms)
        supportActionBar!!.setTitle("Forms")
        dataBinding!!.toolbarForms.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_chevron_left_black_24dp)
        dataBinding!!.toolbarForms.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Runs showSubmitting or hideSubmitting, which both post their work to the UI thread, so
     * callers on any thread can use this.
     */
    fun onFormsEvent(formsEvent: FormsEvent) {
        when (formsEvent.type) {
            FormsEvent.SHOW_SUBMITTING -> showSubmitting()
            FormsEvent.HIDE_SUBMITTING -> hideSubmitting()
        }
    }

    override fun initUi() {

        // A null or empty URL closes the activity without loading anything, and
        // formsWebChromeClient then stays null.
        if (formUrl != null && !TextUtils.isEmpty(formUrl)) {


            if (formUrl != null) {
                formsWebChromeClient = FormsWebChromeClient(this)
                dataBinding!!.webviewForms.webChromeClient = formsWebChromeClient
                dataBinding!!.webviewForms.setWebViewClient(FormsWebClient(this, formUrl!!))
                dataBinding!!.webviewForms.settings.javaScriptEnabled = true
                // JavaScript, file access and DOM storage are switched on before the page loads,
                // so the form's scripts find them when they first run.
                dataBinding!!.webviewForms.settings.allowFileAccess = true
                dataBinding!!.webviewForms.settings.domStorageEnabled = true
                // Page scripts reach FormsWebInterface under the name AndroidForms; onMAMDestroy
                // removes the same name.
                dataBinding!!.webviewForms.addJavascriptInterface(
                    FormsWebInterface(this),
                    "AndroidForms"
                )
                dataBinding!!.btnFormSubmit.setOnClickListener(submitClickListener)
                dataBinding!!.webviewForms.loadUrl(formUrl!!)
                Timber.d("initUi: formUrl:%s", formUrl!!)
            }

        } else {
            finish()
        }

    }


    override fun showLoading() {
        dataBinding!!.frameLoading.visibility = View.VISIBLE
        dataBinding!!.frameFormsActions.visibility = View.GONE
    }

    override fun hideLoading() {
        dataBinding!!.frameLoading.visibility = View.GONE
        dataBinding!!.frameFormsActions.visibility = View.VISIBLE
    }

    override fun showNotification(title: String, message: String) {
        MAMAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Ok", null)
            .create()
            .show()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun hideFormActions() {

    }

    override fun showFormActions() {

    }

    override fun doSubmit(
        uploadFiles: ArrayList<FormsWebInterface.UploadFile>,
        formData: ArrayList<FormInstance.FormData>
    ) {
        // Passes the candidate id, possibly null, to the presenter together with the token that
        // onMAMCreate required.
        formsPresenter?.submit(uploadFiles, formData, assesSectionCandId, accessToken!!)
    }

    override fun finishWithData(
        actionEvaluate: ActionEvaluate,
        listOfFileUploadResponse: List<UploadFileResponse>
    ) {
        // The result intent is set before any UI work, so the caller gets RESULT_OK with evalData
        // even though finish() is delayed.
        val intent = Intent()
        intent.putExtra("evalData", actionEvaluate)
        setResult(Activity.RESULT_OK, intent)
        if (!listOfFileUploadResponse.isEmpty()) {
            // The list is serialised to a JSON array and placed directly as the JavaScript
            // argument; for two responses the call becomes updateFileObject([{...},{...}]). An
            // empty list skips the call.
            val jsonParams = GsonUtil.gson.toJson(
                listOfFileUploadResponse
            )
            dataBinding!!.webviewForms.loadUrl("javascript:(function() { updateFileObject($jsonParams);})()")
        }
        // Dismisses the dialog from showSubmitting and clears the reference, so a later
        // hideSubmitting finds nothing to dismiss.
        runOnUiThread {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
        // Finishing waits 2000 ms, so the WebView stays alive while the injected updateFileObject
        // script runs.
        android.os.Handler().postDelayed(
            {
                finish()
            }, 2000
        )
    }

    /**
     * Each call creates a new non-cancelable dialog and replaces the reference; only the newest
     * one can be dismissed later.
     */
    override fun showSubmitting() {
        runOnUiThread {
            progressDialog = ProgressDialog(this@FormsActivity)
            progressDialog!!.setTitle("Uploading files please wait...")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    /**
     * Dismisses only a dialog that is showing and keeps the reference, so a later finishWithData
     * can still clear it.
     */
    override fun hideSubmitting() {
        runOnUiThread {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Passes every result, whatever its request code, to the chrome client; this relies on initUi
     * having created it.
     */
    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, intent)
        formsWebChromeClient!!.onActivityResult(requestCode, resultCode, intent)
    }

    @SuppressLint("JavascriptInterface")
    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // Releases the WebView and then unregisters the AndroidForms bridge that initUi added.
        dataBinding!!.webviewForms.destroy()
        dataBinding!!.webviewForms.removeJavascriptInterface("AndroidForms")
    }
}
