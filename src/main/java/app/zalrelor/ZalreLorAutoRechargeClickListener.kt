/*
 * Routes clicks on the auto-recharge screen by type to help, recharge, blocking and cancelling
 * actions on the activity. Most branches hand off directly to activity methods. The two that build
 * intents open TagRechargeActivity with request code 372: one settles a rejected billing option,
 * and the other, used when recharge is blocked, passes only an origin.
 */
package app.zalrelor

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import app.checkout.model.ServiceType
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeActivity
import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions
import br.com.jalravo.ftz.R

class ZalreLorAutoRechargeClickListener(
    private val activity: ZalreLorAutoRechargeActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Only this help branch records a screen name; the fallback branch opens the same
                // help center without it.
                AnalyticsTracker.screenName(null, R.string.screen_toll_tag_how_it_works, activity)
                activity.openHelpCenter("TAG_TOLL", null)
            }

            1 -> {
                val billingConfiguration = activity.billingConfiguration
                val billingOption = billingConfiguration?.rejectedBillingConfiguration

                // A pending order takes precedence over a rejected billing option; with neither,
                // the click does nothing.
                val order = activity.billingConfiguration?.pendingOrder
                if (order != null) {
                    activity.billingConfiguration?.pendingOrder = order
                    activity.binding.setOrder(order)
                    activity.openPendingOrder(order)
                } else if (billingOption != null) {
                    // Only the charge value and id of the rejected option are copied into a new
                    // billing options object for the intent.
                    val billingOption2 = ZalreLorBillingOptions(
                        billingOption.chargeValue,
                        billingOption.id
                    )
                    val intent = Intent(
                        activity,
                        TagRechargeActivity::class.java
                    ).apply {
                        putExtra(
                            "ORIGIN",
                            ServiceType.REGULAR.value
                        )
                        putExtra("paymentType", "TAG")
                        putExtra("billingOption", billingOption2)
                        // Throws NullPointerException if the rejected option has no charge value.
                        putExtra("chargeValue", billingOption2.chargeValue!!.toFloat())
                        putExtra("autoRecharge", true)
                    }

                    activity.startActivityWithRequestCode(intent, 372, true)
                }
            }

            2 -> {
                activity.showRechargeBlockedDialog()
            }

            3 -> {
                activity.cancelAutoRecharge()
            }

            4 -> {
                // A BLOCKED status opens a plain recharge. Otherwise the blocked dialog appears
                // only when the switch state is false, and a null or true state does nothing.
                if (activity.rechargeStatus == "BLOCKED") {
                    val intent = Intent(
                        activity,
                        TagRechargeActivity::class.java
                    ).apply {
                        putExtra(
                            "ORIGIN",
                            ServiceType.REGULAR.value
                        )
                    }
                    activity.startActivityWithRequestCode(intent, 372, true)
                } else if (activity.binding.switchChecked == false) {
                    activity.showRechargeBlockedDialog()
                }
            }

            else -> {
                activity.openHelpCenter("TAG_TOLL", null)
            }
        }
    }

}
