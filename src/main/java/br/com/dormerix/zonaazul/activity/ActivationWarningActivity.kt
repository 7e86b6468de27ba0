/*
 * Builds a warning screen whose title, message, detail text and button label depend on the
 * "reparking" extra. All texts come from ActivationMessages city strings rendered as HTML. In the
 * reparking case the "timeFactor" extra is formatted as an extension time and put in place of the
 * %TIME% placeholder. The ok button gets ActionClickListener code 23, and onResume reports a
 * screen view with user properties taken from the intent.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.binding.ActivityActivationWarningBinding
import app.intercom.ActivationText
import app.intercom.OrderText
import app.cache.ActivationMessages
import app.listeners2.BaseActivity
import app.productbuy.listeners.ActionClickListener
import app.util2.AppUtils
import br.com.jalravo.ftz.R
import java.util.Locale

/**
 * Warns that an activation cannot be extended, or offers to repark
 */
class ActivationWarningActivity : BaseActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        applyBackTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityActivationWarningBinding>(
            this,
            R.layout.activity_activation_warning
        )
        val toolbar = binding.appBar
        val okButton = binding.okButton
        setSupportActionBar(toolbar.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        // The navigation bar height becomes the ok button's bottom margin, so the button stays
        // clear of the bar.
        var vPadding: Int = AppUtils.getNavigationBarHeight(this)
        var p: ViewGroup.MarginLayoutParams =
            okButton.layoutParams as ViewGroup.MarginLayoutParams
        p.bottomMargin = vPadding
        okButton.layoutParams = p
        val reparking = intent.getBooleanExtra("reparking", false)
        // timeFactor defaults to 0 when the extra is missing, which formats as "0 min".
        val timeFactor = intent.getFloatExtra("timeFactor", 0f)
        toolbar.titleView.setText(
            if (reparking) ActivationMessages.getCityString(
                this,
                OrderText.ActivationDetail,
                ActivationText.ReparkButtonTitle
            ) else ActivationMessages.getCityString(
                this,
                OrderText.ActivationDetailWarning,
                ActivationText.CannotExtendTitle
            )
        )
        var extensionTime = ""
        if (reparking) {
            val hourText: String
            // The unit suffix comes from timeFactor: above 1 gives " horas", exactly 1 gives
            // "hora", and anything else gives " min".
            if (timeFactor > 1) {
                hourText = " horas"
            } else {
                hourText = if ((timeFactor == 1.0f)) {
                    "hora"
                } else {
                    " min"
                }
            }
            // Values below 1 are treated as fractions of an hour and converted to minutes, and
            // "%.0f" drops the decimals. For example, 0.5 gives 30 and "30 min", and 2 gives "2
            // horas".
            extensionTime = String.format(
                Locale.getDefault(),
                "%.0f%s",
                if (timeFactor < 1) timeFactor * 60 else timeFactor,
                hourText
            )
        }
        var txt = ActivationMessages.getCityString(
            this,
            OrderText.ActivationDetailWarning,
            if (reparking) ActivationText.ReparkMessage else ActivationText.CannotExtendMessage
        )
        // A null city string leaves the message view as the layout defined it.
        if (txt != null) {
            binding.messageText.setText(Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY))
        }
        // The %TIME% placeholder is turned into a format argument for the extension time
        txt = if (reparking) String.format(
            Locale.getDefault(),
            ActivationMessages.getCityString(
                this,
                OrderText.ActivationDetailWarning,
                ActivationText.ReparkText
            )?.let { it.replace("%TIME%", "%s", false) } ?: "",
            extensionTime
        ) else ActivationMessages.getCityString(
            this,
            OrderText.ActivationDetailWarning,
            ActivationText.CannotExtendText
        )
        // The detail text is only set when CannotExtendText is non-null. The reparking path always
        // yields a string, and it is empty when ReparkText is missing.
        if (txt != null) {
            binding.detailText.setText(Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY))
        }
        // Reparking uses a string resource resolved through AppUtils.resolveResourceId. Otherwise
        // the button shows ReparkButtonTitle, the same text used as the title in the reparking
        // case.
        okButton.setText(
            if (reparking) getString(AppUtils.resolveResourceId (
                "string",
                R.string.public_parking_activation_detail_repark_warning_button_title,
                this
            )
            ) else ActivationMessages.getCityString(
                this,
                OrderText.ActivationDetail,
                ActivationText.ReparkButtonTitle
            )
        )
        okButton.setOnClickListener(ActionClickListener(this, 23))
    }

    override fun onResume() {
        super.onResume()
        // This is an unchecked cast and yields null when the extra is absent.
        val userProperties = intent
            .getSerializableExtra("trackingUserProperties") as HashMap<String, String>?
        AnalyticsTracker.getInstance(this)
            .trackScreenWithParams(
                this, AnalyticsTracker.getScreenName(
                    null,
                    R.string.screen_activation_change_location,
                    this
                ), userProperties
            )
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
