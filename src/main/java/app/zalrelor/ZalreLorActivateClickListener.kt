/*
 * Handles four kinds of clicks on the tag activation screen, chosen by type: opening the vehicle
 * selector, starting activation once terms are accepted, toggling terms acceptance, and opening
 * the terms page in a web view.
 */
package app.zalrelor

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.jalravo.ftz.R

class ZalreLorActivateClickListener(
    private val activity: ZalreLorActivateActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (activity.selectorView == null) return
                activity.selectorView?.showOn(
                    activity,
                    activity.vehicle
                )
            }

            1 -> {
                // Unaccepted terms show an error. Otherwise activation starts only if
                // activationReady is set, and the flag is cleared first, so a repeated click does
                // nothing until something sets it again.
                if (!activity.termsAccepted) {
                    ValidationUtils.showErrorAlert(
                        0,
                        activity,
                        activity.getString(R.string.form_alert_terms_tag),
                        activity.logTag
                    )
                } else if (activity.activationReady) {
                    activity.activationReady = false
                    activity.startActivation()
                }
            }

            2 -> {
                // The binding is updated from the toggled value, and only accepting, not
                // withdrawing, logs the event.
                activity.termsAccepted = !activity.termsAccepted
                activity.binding.setCheck(activity.termsAccepted)

                if (activity.termsAccepted) {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("agree_terms")
                }
            }

            else -> {
                val intent = Intent(
                    activity,
                    WebViewActivity::class.java
                ).apply {
                    putExtra("title", activity.getString(R.string.global_terms_title))
                    // The URL is the base from resources plus a fixed terms path with type TAG.
                    putExtra(
                        "url",
                        activity.getString(R.string.webview_url) + "/termos-de-uso.html?type=TAG"
                    )
                    putExtra("termsZalreLor", true)
                    putExtra(
                        "EXTRA_GTM_TRACKING_SCREEN_NAME",
                        AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_terms, activity)
                    )
                }
                activity.startActivityWithRequestCode(intent, 371, true)
            }
        }
    }

}
