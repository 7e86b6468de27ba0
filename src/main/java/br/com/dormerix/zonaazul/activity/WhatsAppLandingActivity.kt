/*
 * Shows the help text taken from the MicroInsurance extra's ticket, under a toolbar titled for
 * micro-insurance help. Its action button passes clicks through ClickListenerWrapper to
 * ActionClickListener2 with code 17. Going back finishes with RESULT_CANCELED.
 */
package br.com.dormerix.zonaazul.activity

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.Help
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.jalravo.ftz.R
import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import databinding.WhatsAppLandingBinding
import app.clicks.ClickListenerWrapper
import app.util2.AppUtils

class WhatsAppLandingActivity : BaseActivity() {
    lateinit var binding: WhatsAppLandingBinding

    var help: Help? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp_landing)

        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        binding.actionButton.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // The button is lifted above the navigation bar, for example a 48px bar plus 30dp
            // (90px at 3x density) gives a 138px margin.
            params.bottomMargin = navigationBarHeight + AppUtils.dpToPx(30F).toInt()
            layoutParams = params
        }

        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarView.setTitle(R.string.micro_insurance_help_navigation_title)

        // The !! throws if no screen name is returned.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_whatsapp_landing, this)!!

        @Suppress("DEPRECATION")
        val microInsurance = intent.getParcelableExtra<MicroInsurance>("microInsurance")
        val ticket = microInsurance?.getTicket()
        // If the extra, its ticket or the help is missing, help stays null and the bound text is
        // null.
        val currentHelp = ticket?.help
        help = currentHelp

        binding.setHelpText(currentHelp?.text)

        binding.actionButton.setOnClickListener(ClickListenerWrapper(ActionClickListener2(this, 17)))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun onBackPressed() {
        // The original intent goes back with RESULT_CANCELED, and the exit transition is applied
        // after finish.
        setResult(RESULT_CANCELED, intent)
        finish()
        applyExitTransition()
    }
}
