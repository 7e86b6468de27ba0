/*
 * Shows a confirmation screen for a parking order passed in the launching intent, binding its exit
 * date and whether the status extra says the ticket was paid and the car has exited. onCreate
 * reads both extras, sizes the content around the navigation bar and wires the close button and
 * content area to the same listener class with different codes. onResume reports the screen and an
 * event built from the same order. Back always leaves for the main screen rather than the previous
 * one.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.binding.TableRowItemScopeUpdate
import app.listeners2.BaseActivity
import app.listeners2.EstaparTicketClickListener
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.jalravo.ftz.R

class EstaparPayTicketConfirmationActivity : BaseActivity() {
    @JvmField
    var order: ParkingOrder? = null
    override fun onBackPressed() {
        val returnIntent = Intent(this, MainPlusActivity::class.java)
        // Clear-top with single-top returns to an existing main screen below instead of stacking a
        // second copy, so back never returns here.
        returnIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(returnIntent)
        animateSlideFromLeft()
        finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<TableRowItemScopeUpdate>(
                this,
                R.layout.activity_estapar_pay_ticket_confirmation
            )
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        val contentView = binding.contentView
        val appBarView = binding.appBar
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        // Keeps the content clear of the navigation bar plus 40 dp, e.g. a 48 px bar at 2x density
        // gives 48 + 80 = 128 px.
        layoutParams.bottomMargin = navigationBarHeight + AppUtils.dpToPx(40f).toInt()
        contentView.layoutParams = layoutParams
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        order = intent.getParcelableExtra("TICKET_ORDER_EXTRA")
        binding.bindExitDate(order?.exitDate)
        val ticketStatus = intent.getStringExtra("TICKET_STATUS_EXTRA")
        // Only an exact match of the status string counts, so a missing or different status binds
        // false.
        binding.bindPaidAndExited(ticketStatus != null && "TICKET_PAID_AND_EXITED" == ticketStatus)
        // The non-null assertion throws if the tracker returns no screen name.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_pay_active_ticket, this)!!
        appBarView.titleView.text = ""
        appBarView.titleView.setTextColor(getColor(R.color.textColorPrimary))
        appBarView.closeButton.visibility = View.VISIBLE
        appBarView.closeButton.setOnClickListener(EstaparTicketClickListener(this, 0))
        // Uses the same listener class as the close button, differing only in the second argument.
        contentView.setOnClickListener(EstaparTicketClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        val params = Bundle()
        params.putString("event_parameter_1", order?.exitDate)
        params.putString("event_parameter_2", order?.expiration?.toString())
        // Runs on every resume, so coming back to this screen logs the event again.
        AnalyticsTracker.getInstance(this).logEvent(params, "exit_ready_confirmation")
    }
}
