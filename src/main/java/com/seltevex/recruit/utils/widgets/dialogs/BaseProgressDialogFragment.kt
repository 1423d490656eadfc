/*
 * Hosts a dialog with two layers in one inflated layout: a body container for caller content, and
 * a status overlay with a message, a result icon and a progress bar. The show...State methods
 * switch between these layers, and only the error state reverts to the default state on its own
 * after a delay. Button setters called before the view exists store their text and callback. The
 * open no-arg setters then apply those stored values during onViewCreated. Subclasses supply the
 * title, the message, whether the dialog is dismissible, and extra body content.
 */
package com.seltevex.recruit.utils.widgets.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseDialogFragment
import com.seltevex.recruit.databinding.FragmentBaseProgressDialogBinding

abstract class BaseProgressDialogFragment : BaseDialogFragment() {

    /**
     * Milliseconds the error overlay stays up before showDefaultStateRunnable restores the body.
     */
    private val DELAY = 1500L

    lateinit var baseRootView: View
    /**
     * These flags are set only by the text-and-callback setters when they run before inflation.
     * They tell the no-arg setters to apply the stored values later.
     */
    private var showPositiveButton = false
    private var showNegativeButton = false
    private var showNeutralButton = false
    private var successDrawable: Drawable? = null
    private var failureDrawable: Drawable? = null
    private lateinit var baseDataBinding: FragmentBaseProgressDialogBinding
    private var containerBody: View? = null
    private var positiveButtonTitle: String? = context?.getString(R.string.lbl_ok)
    private var negativeButtonTitle: String? = context?.getString(R.string.lbl_dismiss)
    private var neutralButtonTitle: String? = context?.getString(R.string.lbl_cancel)
    private var positiveButtonCallback: (() -> Any?)? = null
    private var negativeButtonCallback: (() -> Any?)? = null
    private var neutralButtonCallback: (() -> Any?)? = null

    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    private lateinit var neutralButton: Button

    abstract fun getTitle(): String?
    abstract fun getMessage(): String?
    abstract fun isDismissible(): Boolean
    abstract fun getAdditionalBody(): View?

    private fun init() {
        positiveButton = baseDataBinding.buttonPositive
        negativeButton = baseDataBinding.buttonNegative
        neutralButton = baseDataBinding.buttonNeutral
        val message = getMessage()
        if (message != null) {
            baseDataBinding.tvMessage.text = message
        } else {
            baseDataBinding.tvMessage.visibility = View.GONE
        }
        val title = getTitle()
        if (title != null) {
            baseDataBinding.tvTitle.text = title
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Clears the window background, so only the inflated layout's own drawing is visible
        // around the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        baseDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_base_progress_dialog, container, false)
        baseRootView = baseDataBinding.root
        // Runs before init(), and only after inflation, because showDefaultState touches the
        // binding with no isInitialized guard.
        showDefaultState()
        init()
        return baseRootView
    }

    override fun onStart() {
        super.onStart()
        // Called here rather than in onCreateView because the dialog is available by onStart.
        // Touching outside cancels the dialog only when the subclass returns true.
        dialog?.setCanceledOnTouchOutside(isDismissible())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The drawables are loaded here, after onCreateView, so an error or success state shown
        // before this point sets a null image.
        successDrawable = ContextCompat.getDrawable(context!!, R.drawable.ic_check_secondary)
        failureDrawable =
                ContextCompat.getDrawable(context!!, R.drawable.ic_exclamation_mark)
        // Applies any buttons queued before inflation. A button that was never queued keeps its
        // layout visibility.
        setNegativeButton()
        setNeutralButton()
        setPositiveButton()
    }

    /**
     * Returns the container that setBody adds views into.
     */
    fun getBody(): View? = baseDataBinding.containerBody

    fun setBody(view: View) {
        // Each call appends another child, so calling it twice shows both views.
        baseDataBinding.containerBody.addView(view)
    }

    open fun setNegativeButton() {
        if (showNegativeButton) {
            if (this::baseDataBinding.isInitialized) {
                baseDataBinding.buttonNegative.visibility = View.VISIBLE
                baseDataBinding.buttonNegative.text = negativeButtonTitle
                baseDataBinding.buttonNegative.setOnClickListener {
                    negativeButtonCallback?.invoke()
                }
            }
        }
    }

    open fun setNeutralButton() {
        if (showNeutralButton) {
            if (this::baseDataBinding.isInitialized) {
                baseDataBinding.buttonNeutral.visibility = View.VISIBLE
                baseDataBinding.buttonNeutral.text = neutralButtonTitle
                baseDataBinding.buttonNeutral.setOnClickListener {
                    neutralButtonCallback?.invoke()
                }
            }
        }
    }

    open fun setPositiveButton() {
        if (showPositiveButton) {
            if (this::baseDataBinding.isInitialized) {
                baseDataBinding.buttonPositive.visibility = View.VISIBLE
                baseDataBinding.buttonPositive.text = positiveButtonTitle
                baseDataBinding.buttonPositive.setOnClickListener {
                    positiveButtonCallback?.invoke()
                }
            }
        }
    }

    /**
     * Before inflation, the text and callback are only stored, and setNegativeButton() applies
     * them in onViewCreated. After inflation, the button is updated at once and the stored fields
     * stay untouched.
     */
    fun setNegativeButton(text: String, callback: () -> Any?) {
        if (this::baseDataBinding.isInitialized) {
            baseDataBinding.buttonNegative.visibility = View.VISIBLE
            baseDataBinding.buttonNegative.text = text
            baseDataBinding.buttonNegative.setOnClickListener {
                callback()
            }
        } else {
            showNegativeButton = true
            negativeButtonTitle = text
            negativeButtonCallback = callback
        }
    }

    fun setNeutralButton(text: String, callback: () -> Any?) {
        if (this::baseDataBinding.isInitialized) {
            baseDataBinding.buttonNeutral.visibility = View.VISIBLE
            baseDataBinding.buttonNeutral.text = text
            baseDataBinding.buttonNeutral.setOnClickListener {
                callback()
            }
        } else {
            showNeutralButton = true
            neutralButtonTitle = text
            neutralButtonCallback = callback
        }
    }

    open fun setPositiveButton(text: String, callback: () -> Any?) {
        if (this::baseDataBinding.isInitialized) {
            baseDataBinding.buttonPositive.visibility = View.VISIBLE
            baseDataBinding.buttonPositive.text = text
            baseDataBinding.buttonPositive.setOnClickListener {
                callback()
            }
        } else {
            showPositiveButton = true
            positiveButtonTitle = text
            positiveButtonCallback = callback
        }
    }

    /**
     * Shows the body and hides the overlay. It has no initialization guard, so it must run only
     * after onCreateView, as must showLoadingState and showNeutralState.
     */
    open fun showDefaultState() {
        baseDataBinding.containerDialogBody.visibility = View.VISIBLE
        baseDataBinding.constraintLayout.visibility = View.INVISIBLE
    }

    /**
     * Does nothing before inflation. Otherwise, it shows the failure icon and message, then
     * schedules a return to the default state.
     */
    open fun showErrorState(message: String) {
        if (this::baseDataBinding.isInitialized) {
            baseDataBinding.containerDialogBody.visibility = View.INVISIBLE
            baseDataBinding.constraintLayout.visibility = View.VISIBLE
            baseDataBinding.tsMessage.setText(message)
            baseDataBinding.tsMessage.visibility = View.VISIBLE
            baseDataBinding.ivResult.setImageDrawable(failureDrawable)
            baseDataBinding.ivResult.visibility = View.VISIBLE
            baseDataBinding.progressBar.visibility = View.INVISIBLE
            // Cancelling first restarts the timer on repeated errors instead of stacking them. For
            // example, errors at 0 ms and 1000 ms revert once at 2500 ms, not at 1500 ms.
            errorStateHandler.removeCallbacks(showDefaultStateRunnable)
            errorStateHandler.postDelayed(
                    showDefaultStateRunnable,
                    DELAY
            )
        }
    }

    /**
     * Shows the spinner in place of the result icon. Unlike the error state, it stays until
     * another state method is called.
     */
    open fun showLoadingState(message: String) {
        baseDataBinding.containerDialogBody.visibility = View.INVISIBLE
        baseDataBinding.constraintLayout.visibility = View.VISIBLE
        baseDataBinding.tsMessage.setText(message)
        baseDataBinding.tsMessage.visibility = View.VISIBLE
        baseDataBinding.ivResult.visibility = View.INVISIBLE
        baseDataBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows the body like showDefaultState, and also hides every overlay child.
     */
    open fun showNeutralState() {
        baseDataBinding.containerDialogBody.visibility = View.VISIBLE
        baseDataBinding.constraintLayout.visibility = View.INVISIBLE
        baseDataBinding.tsMessage.visibility = View.INVISIBLE
        baseDataBinding.ivResult.visibility = View.INVISIBLE
        baseDataBinding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Unlike showErrorState, this posts no delayed revert, so the success overlay stays until
     * another state is shown.
     */
    open fun showSuccessState(message: String) {
        if (this::baseDataBinding.isInitialized) {
            baseDataBinding.containerDialogBody.visibility = View.INVISIBLE
            baseDataBinding.constraintLayout.visibility = View.VISIBLE
            baseDataBinding.tsMessage.setText(message)

            baseDataBinding.tsMessage.visibility = View.VISIBLE

            baseDataBinding.ivResult.setImageDrawable(successDrawable)
            baseDataBinding.ivResult.visibility = View.VISIBLE
            baseDataBinding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Created during construction, so it posts onto the looper of the thread that constructed this
     * fragment.
     */
    private val errorStateHandler = Handler()

    /**
     * Declared after errorStateHandler, and both are initialized at construction, so they exist
     * before any state method can run.
     */
    private val showDefaultStateRunnable = Runnable {
        showDefaultState()
    }
}
