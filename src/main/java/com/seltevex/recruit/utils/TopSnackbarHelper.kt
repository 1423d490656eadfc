/*
 * Builds and shows TSnackbar bars styled by status: success, info, warning and error each map to a
 * background drawable and a text color resource. The showSnackBar overloads pick a style from a
 * type code and call the matching show*Bar method, which delegates to one of the two build
 * methods. They then optionally attach a callback and display the bar. The build and show*Bar
 * methods only create and style the bar, and nothing appears until show() is called on it.
 */
package com.seltevex.recruit.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.androidadvance.topsnackbar.TSnackbar
import com.seltevex.recruit.R

class TopSnackbarHelper {
    companion object{
        /**
         * Type codes read by the showSnackBar overloads; any other value falls back to the info
         * style, so 105 shows an info bar.
         */
        const val CODE_SUCCESS = 100
        const val CODE_INFO = 101
        const val CODE_WARNING = 102
        const val CODE_ERROR = 103

        /**
         * The LENGTH values are passed unchanged to TSnackbar.make as its duration argument.
         */
        const val LENGTH_INDEFINITE = -2

        const val LENGTH_LONG = 0

        const val LENGTH_SHORT = -1

        const val TAG = "TopSnackbarHelper"
    }

    /**
     * These hold color resource ids, not color values; build resolves them with context.getColor
     * when the bar is made.
     */
    private val TEXT_COLOR_SUCCESS = R.color.success_primary
    private val TEXT_COLOR_INFO = R.color.info_primary
    private val TEXT_COLOR_WARNING = R.color.warning_primary
    private val TEXT_COLOR_ERROR = R.color.error_primary

    /**
     * Returns a styled bar that is not yet shown. The background drawable fills the bar view, the
     * minimum height is set to 100 pixels, and the message TextView is centered at 14sp in the
     * given color. The cast throws if the bar's layout has no snackbar_text TextView.
     */
    fun build(
        context: Context,
        view: View,
        message: String,
        length: Int,
        backgroudDrawable: Int,
        textColor: Int
    ): TSnackbar {
        val snackbar = TSnackbar.make(view, message, length)
        snackbar.view.run {
            setBackgroundResource(backgroudDrawable)
            minimumHeight = 100
            (findViewById<View>(R.id.snackbar_text) as TextView).run {
                textSize = 14f
                // context.getColor takes a resource id and needs API 23 or later.
                setTextColor(context.getColor(textColor))
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
        return snackbar
    }

    fun showSuccessBar(context: Context, view: View, message: String, length: Int): TSnackbar{
        return build(context,view,message,length, R.drawable.bg_rect_success,TEXT_COLOR_SUCCESS)
    }

    fun showInfoBar(context: Context, view: View, message: String, length: Int): TSnackbar{
        return build(context,view,message,length,R.drawable.bg_rect_info,TEXT_COLOR_INFO)
    }

    fun showWarningBar(context: Context, view: View, message: String, length: Int): TSnackbar{
        return build(context,view,message,length,R.drawable.bg_rect_warning,TEXT_COLOR_WARNING)
    }

    fun showErrorBar(context: Context, view: View, message: String, length: Int): TSnackbar{
        return build(context,view,message,length,R.drawable.bg_rect_error,TEXT_COLOR_ERROR)
    }

    /**
     * Shows a bar with no action or callback. Each branch builds through a new helper instance,
     * which holds only constant resource ids and so styles the bar the same as this instance
     * would.
     */
    fun showSnackBar(type: Int, context: Context, parentView: View, message: String, length: Int){
        when(type){
            CODE_SUCCESS->
                TopSnackbarHelper().showSuccessBar(context,parentView,message,length).show()
            CODE_INFO->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length).show()
            CODE_WARNING->
                TopSnackbarHelper().showWarningBar(context,parentView,message,length).show()
            CODE_ERROR->
                TopSnackbarHelper().showErrorBar(context,parentView,message,length).show()
            else->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length).show()
        }
    }


    /**
     * Styles the bar exactly like the build without an action, then adds an action button that
     * runs listener on click and uses the same color as the message text.
     */
    fun build(
        context: Context,
        view: View,
        message: String,
        length: Int,
        backgroudDrawable: Int,
        textColor: Int,
        actionText:CharSequence,
        listener:View.OnClickListener
    ): TSnackbar {
        val snackbar = TSnackbar.make(view, message, length)
        snackbar.view.run {
            setBackgroundResource(backgroudDrawable)
            minimumHeight = 100
            (findViewById<View>(R.id.snackbar_text) as TextView).run {
                textSize = 14f
                setTextColor(context.getColor(textColor))
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
        snackbar.setAction(actionText,listener)
        snackbar.setActionTextColor(context.getColor(textColor))
        return snackbar
    }

    /**
     * These are the action variants of the show*Bar methods; like those, they return the bar
     * without showing it.
     */
    fun showSuccessBar(context: Context,view: View,message: String,length: Int,actionText: CharSequence,listener: View.OnClickListener): TSnackbar{
        return build(context,view,message,length, R.drawable.bg_rect_success,TEXT_COLOR_SUCCESS,actionText,listener)
    }

    fun showInfoBar(context: Context,view: View,message: String,length: Int,actionText: CharSequence,listener: View.OnClickListener): TSnackbar{
        return build(context,view,message,length,R.drawable.bg_rect_info,TEXT_COLOR_INFO,actionText,listener)
    }

    fun showWarningBar(context: Context,view: View,message: String,length: Int,actionText: CharSequence,listener: View.OnClickListener): TSnackbar{
        return build(context,view,message,length,R.drawable.bg_rect_warning,TEXT_COLOR_WARNING,actionText,listener)
    }

    fun showErrorBar(context: Context,view: View,message: String,length: Int,actionText: CharSequence,listener: View.OnClickListener): TSnackbar{
        return build(context,view,message,length,R.drawable.bg_rect_error,TEXT_COLOR_ERROR,actionText,listener)
    }

    /**
     * The callback is set on the built bar before show(), so it is already attached when the bar
     * is displayed and later dismissed.
     */
    fun showSnackBar(type: Int, context: Context, parentView:View, message:String, length:Int, callback: TSnackbar.Callback){
        when(type){
            CODE_SUCCESS->
                TopSnackbarHelper().showSuccessBar(context,parentView,message,length).setCallback(callback).show()
            CODE_INFO->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length).setCallback(callback).show()
            CODE_WARNING->
                TopSnackbarHelper().showWarningBar(context,parentView,message,length).setCallback(callback).show()
            CODE_ERROR->
                TopSnackbarHelper().showErrorBar(context,parentView,message,length).setCallback(callback).show()
            else->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length).setCallback(callback).show()
        }
    }
    /**
     * Like the first showSnackBar, but every style gets the action button; an unknown type code
     * still gives an info bar with the action.
     */
    fun showSnackBar(type: Int, context: Context, parentView:View, message:String, length:Int, actionText: CharSequence,listener: View.OnClickListener){
        when(type){
            CODE_SUCCESS->
                TopSnackbarHelper().showSuccessBar(context,parentView,message,length, actionText,listener).show()
            CODE_INFO->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length, actionText,listener).show()
            CODE_WARNING->
                TopSnackbarHelper().showWarningBar(context,parentView,message,length, actionText,listener).show()
            CODE_ERROR->
                TopSnackbarHelper().showErrorBar(context,parentView,message,length, actionText,listener).show()
            else->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length, actionText,listener).show()
        }
    }

    /**
     * Combines both variants: the action is added inside build, and the callback is attached
     * afterwards, before the bar is shown.
     */
    fun showSnackBar(type: Int, context: Context, parentView:View, message:String, length:Int, callback: TSnackbar.Callback, actionText: CharSequence,listener: View.OnClickListener){
        when(type){
            CODE_SUCCESS->
                TopSnackbarHelper().showSuccessBar(context,parentView,message,length, actionText,listener).setCallback(callback).show()
            CODE_INFO->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length, actionText,listener).setCallback(callback).show()
            CODE_WARNING->
                TopSnackbarHelper().showWarningBar(context,parentView,message,length, actionText,listener).setCallback(callback).show()
            CODE_ERROR->
                TopSnackbarHelper().showErrorBar(context,parentView,message,length, actionText,listener).setCallback(callback).show()
            else->
                TopSnackbarHelper().showInfoBar(context,parentView,message,length, actionText,listener).setCallback(callback).show()
        }
    }

}
