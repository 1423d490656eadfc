/*
 * Shows a form's entries as a read-only list of label/value rows, from a FormInstance passed in as
 * a serializable Intent extra. The companion start method puts that extra on the Intent.
 * onMAMCreate binds the layout, reads the extra, sets up the toolbar and then adds the rows. The
 * extra is read before the toolbar and rows are built because both read formInstance.
 */
package com.seltevex.recruit.app.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityViewFormBinding
import com.seltevex.recruit.models.form.pojo.FormInstance

class ViewFormActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityViewFormBinding

    private var formInstance: FormInstance? = null

    private fun initFormInstance() {
        // If the extra is missing or is not a FormInstance, formInstance stays null, so the
        // toolbar falls back to "Form" and no rows are added.
        intent.getSerializableExtra(INTENT_KEY_FORM_INSTANCE)?.let { serializable ->
            if (serializable is FormInstance) this.formInstance = serializable
        }
    }

    private fun initToolbar() {
        mToolbar = dataBinding.toolbar.toolbar
        setSupportActionBar(dataBinding.toolbar.toolbar)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        // The "Form" fallback is used when the instance, its form or the form's name is null.
        mToolbar.title = formInstance?.form?.name ?: "Form"
        supportActionBar?.title = formInstance?.form?.name ?: "Form"
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        // The close icon goes through onBackPressed, so it leaves the screen the same way the back
        // button does.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mSearchView = dataBinding.toolbar.searchView
    }

    @SuppressLint("InflateParams")
    private fun setFormData() {
        formInstance?.data?.let { dataList ->
            val layoutInflater = LayoutInflater.from(this)
            dataList.forEach { formData ->
                val view = layoutInflater.inflate(R.layout.layout_form_data_item, null)
                // A null entry in the list still adds a row, and both TextViews get null text,
                // which shows as empty.
                view.findViewById<TextView>(R.id.tv_label).text = formData?.label
                view.findViewById<TextView>(R.id.tv_value).text = formData?.value
                // Rows are appended in list order, and the container is never cleared, so this
                // must run only once per view.
                dataBinding.containerFormData.addView(view)
            }
        }
    }

    override fun onMAMCreate(bundle: Bundle?) {
        super.onMAMCreate(bundle)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_form)
        initFormInstance()
        initToolbar()
        setFormData()
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

    companion object {
        const val INTENT_KEY_FORM_INSTANCE = "intent_key_form_instance"
        fun start(context: Context, formInstance: FormInstance) {
            Intent(context, ViewFormActivity::class.java)
                .apply {
                    val bundle = Bundle()
                    bundle.putSerializable(INTENT_KEY_FORM_INSTANCE, formInstance)
                    putExtras(bundle)
                }
                .let {
                    context.startActivity(it)
                }
        }
    }
}
