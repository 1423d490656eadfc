// Stand-in for the Kotlin Android Extensions output for layout activity_captcha_verification
// (kotlinx.android.synthetic.main.activity_captcha_verification): one property per view id, found in the activity.
package kotlinx.android.synthetic.main.activity_captcha_verification

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.seltevex.recruit.R

/**
 * These getters search on each access and throw on a missing id; real extensions cache views and
 * give null.
 */
val Activity.btnContinue: Button get() = findViewById<Button>(R.id.btnContinue)!!
val Activity.captchaProgress: ProgressBar get() = findViewById<ProgressBar>(R.id.captchaProgress)!!
val Activity.edtCaptcha: EditText get() = findViewById<EditText>(R.id.edtCaptcha)!!
val Activity.tilCaptcha: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilCaptcha)!!
val Activity.ivCaptcha: ImageView get() = findViewById<ImageView>(R.id.ivCaptcha)!!
val Activity.ivRefreshCaptcha: ImageView get() = findViewById<ImageView>(R.id.ivRefreshCaptcha)!!
val Activity.ivBackButton: ImageView get() = findViewById<ImageView>(R.id.ivBackButton)!!
val Activity.tvLoadingCaptcha: TextView get() = findViewById<TextView>(R.id.tvLoadingCaptcha)!!
