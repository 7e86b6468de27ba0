/*
 * Routes clicks from the register-info screen by variant. Variant 0 hides the keyboard and
 * schedules a follow-up action. Variant 1 toggles the validated flag, 2 opens the CRV terms page
 * in a web view, and any other value returns the typed document to the caller.
 */
package app.listeners2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsTracker
import app.tasks.ActionRunnable
import app.util2.DelayedTasks
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.jalravo.ftz.R

class RegisterInfoClickListener(val activity: RegisterInfoActivity, val variant: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                // The ActionRunnable with code 11 is posted 300 ms later, so it runs after the
                // keyboard-hide request rather than alongside it.
                DelayedTasks.postDelayed(activity, ActionRunnable(activity, 11), 300, false)
            }
            1 -> {
                // The activity field is flipped first and then copied into the binding, which
                // keeps the two in step.
                activity.validated = !activity.validated
                activity.binding.isValidated = activity.validated
            }
            2 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "EXTRA_TRACKING_SCREEN_NAME",
                    AnalyticsTracker.getScreenName(
                        null,
                        R.string.screen_crv_terms,
                        activity
                    )
                )
                // SINGLE_TOP avoids stacking a second web view when one is already on top.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("title", activity.getString(R.string.global_terms_title))
                intent.putExtra(
                    "url",
                    activity.getString(R.string.webview_url) + "/termos-de-uso.html?type=CRV"
                )

                activity.startActivity(intent)
                activity.animateSlideFromRight()
            }
            else -> {
                // The document is added to the activity's own launch intent, which is then handed
                // back as the OK result before finishing.
                activity.intent.putExtra("document", activity.inputText.text)
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
                activity.animateSlideFromLeft()
            }
        }
    }
}
