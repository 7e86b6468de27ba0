/*
 * Handles clicks on the balance value screen. Action 0 only goes back. Any other action parses the
 * typed amount and, if it is non-zero, returns it to the caller as the "total" extra, closes the
 * screen and logs a confirmation event.
 */
package app.listeners2

import android.app.Activity
import android.view.View
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.BalanceValueActivity

class BalanceValueClickHandler(
    private val activity: BalanceValueActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> {
                // Parses a comma-decimal amount: "1.234,56" loses its dots to give "1234,56", then
                // the comma becomes a dot to give "1234.56", which reads as 1234.56f. Empty or
                // unparsable text yields 0f.
                val value = activity
                    .binding.amountInput.text
                    .toString()
                    .replace(".", "")
                    .replace(",", ".")
                    .takeIf { it.isNotEmpty() }?.toFloatOrNull() ?: 0f

                // A zero amount does nothing, so the screen stays open.
                if (value != 0f) {
                    activity.intent.putExtra("total", value.toFloat())
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    activity.onBackPressed()
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("credit_confirmation")
                }
            }
        }
    }
}
