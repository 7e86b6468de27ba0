/*
 * Shows a vehicle's fine appeal dashboard. On every start it shows the loader and posts a fresh
 * request marker on the default EventBus. The matching dashboard or timeout event then hides the
 * loader and either fills the list or reports the error. Replies are matched by object identity
 * against the latest marker, so answers to earlier starts are ignored. When the dashboard asks for
 * terms on open, the barrier screen is launched once, guarded by a flag that survives
 * instance-state recreation.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BalanceGroupAdapter
import app.listeners2.BaseActivity
import app.listeners2.FineAppealDashboardClickListener
import br.com.dormerix.zonaazul.model.FineAppealDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.callbacks2.ScreenCallbacks
import databinding.FineAppealDashboardBinding
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.EmptyMarker
import app.events.FineAppealDashboardEvent
import app.events.TimeoutFailure
import app.intercom.IntercomHelper
import app.util2.AppUtils
import app.util2.ValidationUtils

class FineAppealDashboardActivity : BaseActivity() {

    lateinit var binding: FineAppealDashboardBinding
    var adapter: BalanceGroupAdapter? = null
    var dashboardRequest: EmptyMarker? = null
    var dashboard: FineAppealDashboard? = null
    /**
     * True once the barrier screen has been launched. It is saved in onSaveInstanceState and
     * restored in onCreate, so a rotation or process recreation does not open the barrier again.
     */
    var barrierOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_appeal_dashboard)
        setSupportActionBar(binding.navigationBar.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        binding.navigationBar.titleView.text = getString(R.string.history_detail_fine_appeal_navigation_title)
        binding.navigationBar.helpButton.setOnClickListener(FineAppealDashboardClickListener(this, 0))
        IntercomHelper.updateUser("FINE_APPEAL", currentUser)
        // The content stays hidden until the first matching dashboard event makes it visible.
        binding.contentLayout.visibility = View.GONE
        // A fresh launch has no saved bundle, so the flag starts as false.
        barrierOpened = savedInstanceState?.getBoolean("barrierOpened", false) ?: false
        // The vehicle passed in the intent wins, and the repository's selected vehicle is used
        // only when no extra was sent.
        currentVehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }
        adapter = BalanceGroupAdapter(this, R.layout.item_fine_appeal, 70)
        // Item spacing is given as 15 dp converted to pixels for the current screen density.
        val decor = SpacingItemDecoration(0, 0, 0, AppUtils.dpToPx(15f).toInt(), true)
        binding.recyclerView.addItemDecoration(decor)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter?.contentClickListener = ScreenCallbacks(this, 17)
        binding.actionButton.setOnClickListener(FineAppealDashboardClickListener(this, 1))
    }

    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean("barrierOpened", barrierOpened)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        binding.loadingView.show()
        // A new marker on every start replaces the old one, so a late reply to a previous start
        // fails the identity check in the handlers.
        dashboardRequest = EmptyMarker()
        EventBus.getDefault().post(dashboardRequest)
    }

    @Subscribe
    fun onEvent(event: FineAppealDashboardEvent) {
        if (event.request === dashboardRequest) {
            binding.loadingView.hide()
            dashboard = event.dashboard
            val items = dashboard?.items
            adapter?.setContentItems(items)
            // A null item list and an empty one are both treated as no data and show the empty
            // view.
            val hasItems = items != null && !items.isEmpty()
            binding.emptyView.visibility = if (hasItems) View.GONE else View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            // onStart fetches the dashboard again after the barrier screen closes. Setting the
            // flag before launching keeps that second reply from opening the barrier a second
            // time.
            if (dashboard?.showTermsOnOpen == true && !barrierOpened) {
                barrierOpened = true
                val i = Intent(this, FineAppealBarrierActivity::class.java)
                i.putExtra("VEHICLE_EXTRA", currentVehicle)
                i.putExtra("fineAppealDashboard", dashboard)
                startActivityForResult(i, 1)
                animateSlideFromTop()
            }
        }
    }

    @Subscribe
    fun onEvent(event: TimeoutFailure) {
        // Only a timeout for the current dashboard request is reported. Failures of other requests
        // posted on the same bus are ignored here.
        if (event.request === dashboardRequest) {
            binding.loadingView.hide()
            val codeNot = 1
            ValidationUtils.showRequestError(this, event, codeNot, this.logTag)
            return
        }
    }

    companion object {
        const val NO_RESULT = 0
    }
}
