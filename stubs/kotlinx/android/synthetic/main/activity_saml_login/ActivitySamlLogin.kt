// Stand-in for the Kotlin Android Extensions output for layout activity_saml_login
// (kotlinx.android.synthetic.main.activity_saml_login): one property per view id, found in the activity.
package kotlinx.android.synthetic.main.activity_saml_login

import android.app.Activity
import com.seltevex.recruit.R
import com.seltevex.recruit.utils.widgets.customwebview.CustomWebView

val Activity.webviewSaml: CustomWebView get() = findViewById<CustomWebView>(R.id.webviewSaml)!!
