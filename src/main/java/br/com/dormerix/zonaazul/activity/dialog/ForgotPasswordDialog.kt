/*
 * Shows the forgot-password confirmation dialog with its text taken from intent extras and three
 * buttons. Whether an error-body extra is present decides the action button's label. The three
 * buttons share ForgotPasswordClickListener and are told apart by the numbers 0 to 2. The
 * analytics tag set in onCreate is reported in onStart, so the screen is tracked each time the
 * dialog becomes visible.
 */
package br.com.dormerix.zonaazul.activity.dialog

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Html
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import databinding.DialogForgotPasswordBinding
import app.productbuy.listeners.ForgotPasswordClickListener

class ForgotPasswordDialog : BaseActivity() {
    private lateinit var binding: DialogForgotPasswordBinding
    private fun getBinding(): DialogForgotPasswordBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_forgot_password)

        // The !! throws if no screen name comes back, and onStart relies on this tag.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_forgot_password_confirmation_dialog, this)!!

        intent.getStringExtra("TITLE_EXTRA")?.let {
            getBinding().title.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
        intent.getStringExtra("BODY_EXTRA")?.let {
            getBinding().body.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
        val errorBody = intent.getStringExtra("ERROR_RESPONSE_BODY")
        // Only presence counts here. Any non-null body, whatever it holds, switches the button to
        // the report label with a fixed suffix.
        val isServerProblem = errorBody != null
        getBinding().actionButton.text = if (isServerProblem) {
            getString(R.string.global_report_problem) + " \u2794"
        } else {
            getString(R.string.login_forgot_password_send_action_title)
        }

        getBinding().dismissButton.setOnClickListener(ForgotPasswordClickListener(this, 0))
        getBinding().actionButton.setOnClickListener(ForgotPasswordClickListener(this, 1))
        getBinding().closeButton.setOnClickListener(ForgotPasswordClickListener(this, 2))
    }

    /** The recovery method the user chose (ForgotPasswordClickListener's close button: "email"), returned in the result intent. */
    fun selectRecoveryMethod(method: String) {
        intent.putExtra("RECOVERY_METHOD_EXTRA", method)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
