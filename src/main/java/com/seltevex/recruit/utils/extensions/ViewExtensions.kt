package com.seltevex.recruit.utils.extensions

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import timber.log.Timber
import com.seltevex.recruit.utils.createFactory as sameInstanceFactory
import com.seltevex.recruit.utils.gone as goneView
import com.seltevex.recruit.utils.inVisible as inVisibleView
import com.seltevex.recruit.utils.toast as contextToast
import com.seltevex.recruit.utils.visible as visibleView

/** Alpha of a view that can't be used; [enableWithDefaultAlpha] restores full opacity. */
private const val DISABLED_ALPHA = 0.5f

/**
 * Logs a product event to the app's analytics, from an activity or any other Context.
 */
fun Context.logEvent(event: SeltevexAnalyticsEvent.ProductEvents, bundle: Bundle? = null) =
    logProductEvent(event, bundle)

/**
 * Logs a product event to the app's analytics, from a fragment.
 */
fun Fragment.logEvent(event: SeltevexAnalyticsEvent.ProductEvents, bundle: Bundle? = null) =
    logProductEvent(event, bundle)

private fun logProductEvent(event: SeltevexAnalyticsEvent.ProductEvents, bundle: Bundle?) {
    // Analytics must never break a screen: a failure is only logged.
    try {
        MainApplication.seltevexAnalytics.logEvent(event, bundle)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * A factory that hands back this view model, for ViewModelProvider.
 */
@JvmName("factoryOf")
fun <VM : ViewModel> VM.createFactory(): ViewModelProvider.Factory = sameInstanceFactory()

/**
 * A factory that hands back [viewModel], for ViewModelProvider.
 */
fun <VM : ViewModel> createFactory(viewModel: VM): ViewModelProvider.Factory =
    viewModel.sameInstanceFactory()

fun Context.toast(message: String) = contextToast(message)

fun Fragment.toast(message: String) {
    context?.contextToast(message)
}

/**
 * A short toast of [message] in [context].
 */
@JvmName("toastIn")
fun toast(context: Context, message: String) = context.contextToast(message)

@JvmName("makeVisible")
fun View.visible(): View = visibleView()

@JvmName("makeInvisible")
fun View.inVisible(): View = inVisibleView()

@JvmName("makeGone")
fun View.gone(): View = goneView()

/** Shows [view]; a missing view is ignored. */
fun visible(view: View?) {
    view?.visibleView()
}

/** Hides [view] and frees its space; a missing view is ignored. */
fun gone(view: View?) {
    view?.goneView()
}

/**
 * Enables the view and shows it at full opacity.
 */
fun View.enableWithDefaultAlpha() {
    isEnabled = true
    alpha = 1f
}

/**
 * Disables the view and dims it, so it reads as not available.
 */
fun View.disableAlpha() {
    isEnabled = false
    alpha = DISABLED_ALPHA
}

/**
 * The text of this HTML fragment, styled (bold, underline, line breaks...).
 */
@JvmName("htmlOf")
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun fromHtml(html: String): Spanned = html.fromHtml()

/**
 * Makes every occurrence of [word] in this TextView's text a link that runs [onClick]. Other spans
 * already on the text (an earlier highlighted word) are kept.
 */
fun TextView.highLightWord(word: String, onClick: () -> Unit) {
    if (word.isEmpty()) return
    val spannable = SpannableString(text)
    val linkColor = currentTextColor.let { linkTextColors?.defaultColor ?: it }
    var start = spannable.indexOf(word)
    while (start >= 0) {
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = true
            }
        }, start, start + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = spannable.indexOf(word, start + word.length)
    }
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}

/**
 * Shows [fragment] in the container [containerId], in place of what it held.
 */
fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .commitAllowingStateLoss()
}
