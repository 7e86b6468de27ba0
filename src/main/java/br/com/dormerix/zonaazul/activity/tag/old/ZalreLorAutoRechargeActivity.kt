/*
 * Drives the auto recharge screen through two EventBus requests: loadHolder reads the
 * configuration and updateHolder saves it. Each onEvent checks the answer's request with ===
 * against these fields, so only answers to the latest request are applied. showConfiguration is
 * the one place that pushes state to the binding. It merges a new configuration over the last one,
 * and the switch's confirmed change returns through onActivityResult 101 into enableAutoRecharge.
 * The offer text loads in a coroutine alongside the configuration request.
 */
package br.com.dormerix.zonaazul.activity.tag.old

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.binding.ConfirmBillingBinding
import app.binding.ConfirmBillingBindingImpl
import app.cache.VehicleRepository
import app.events.BillingConfigEvent
import app.events.BillingConfigHolder
import app.events.ReceiptErrorEvent
import app.events.StringFailure
import app.events.ZalreLorBillingRequest
import app.events.ZalreLorBillingEvent
import app.listeners2.BaseActivity
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import app.zalrelor.ScreenCheckedChangeListener
import app.zalrelor.ZalreLorAutoRechargeClickListener
import app.zalrelor.ZalreLorAutoRechargeRunnable
import appbar.AppBarIcon
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.BillingConfigurationBody
import br.com.dormerix.zonaazul.model.ZalreLorBillingConfiguration
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The toll tag's automatic recharge (opened by TagDashboardActivity.openAutoRecharge with the dashboard in
 * "bundleExtra"/"zalreLorDashboard"): the offer text, the on/off switch (ScreenCheckedChangeListener kind 0, confirmed
 * through ConfirmBillingDialog, request 101), the recharge amount and card, the dashboard's pending order or rejected
 * configuration, and cancelling. It reads the configuration with getBillingConfiguration and saves it with
 * updateBillingConfiguration (ZalreLorEventHandler).
 */
class ZalreLorAutoRechargeActivity : BaseActivity() {

    /**
     * Built in onCreate from the inflated layout. Every other method uses it, so none may run
     * before onCreate.
     */
    lateinit var binding: ConfirmBillingBinding
    /**
     * The dashboard from the intent. It supplies the pending order, the rejected configuration and
     * the switch state used until a configuration arrives.
     */
    var billingConfiguration: ZalreLorDashboard? = null
    /**
     * The last configuration loaded or saved. enableAutoRecharge takes the option and card ids
     * from it.
     */
    var configuration: ZalreLorBillingConfiguration? = null
    var rechargeStatus: String? = null
    /**
     * Set by showConfiguration only when the switch state it applies differs from the current one;
     * equal states leave it false.
     */
    var ignoreCheckChange = false
    /**
     * Replaced on every post, so an answer to an earlier load or save no longer matches and is
     * ignored.
     */
    private var loadHolder: ZalreLorBillingRequest? = null
    private var updateHolder: BillingConfigHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmBillingBindingImpl(null, layoutInflater.inflate(R.layout.activity_toll_tag_auto_recharge, null))
        setContentView(binding.root)
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_auto_recharge, this)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.setTitle(R.string.toll_tag_auto_recharge_title)
        binding.appBar.showActionButton(AppBarIcon.HELP.value)
        // Bottom padding equal to the navigation bar height keeps the buttons clear of it.
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(this))

        // The nested bundle needs the app's class loader before getParcelable can rebuild
        // ZalreLorDashboard from it.
        billingConfiguration = intent.getBundleExtra("bundleExtra")?.run {
            classLoader = ZalreLorDashboard::class.java.classLoader
            getParcelable<ZalreLorDashboard>("zalreLorDashboard")
        }
        binding.setOrder(billingConfiguration?.pendingOrder)
        binding.setRejectedConfig(billingConfiguration?.rejectedBillingConfiguration)
        binding.switchView.setOnCheckedChangeListener(ScreenCheckedChangeListener(this, 0))
        // At this point configuration is still null, so the switch follows the dashboard's
        // automaticRechargeEnabled, or false when that is absent.
        showConfiguration(null)

        binding.appBar.helpButton.setOnClickListener(ZalreLorAutoRechargeClickListener(this, 0))
        binding.confirmButton.setOnClickListener(ZalreLorAutoRechargeClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(ZalreLorAutoRechargeClickListener(this, 3))
        binding.holder.setOnClickListener(ZalreLorAutoRechargeClickListener(this, 4))

        lifecycleScope.launch {
            // Any exception or a null body leaves the title and description as they are.
            val offer = runCatching { (application as App).serviceRegistry.createZalreLorApi().getAutomaticRechargeOffer().body() }.getOrNull()
            if (offer != null) {
                binding.setTitle(offer.title)
                // The subtitle is HTML and is rendered as styled text; a null subtitle renders as
                // empty text.
                binding.setDescription(Html.fromHtml(offer.subtitle.orEmpty(), Html.FROM_HTML_MODE_LEGACY))
            }
        }
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    fun showLoading(show: Boolean) {
        if (show) binding.loadingView.show() else binding.loadingView.hide()
    }

    /** Reads the configuration of the selected vehicle's tag again. */
    fun reloadData() {
        // With no selected vehicle, nothing is requested and the spinner stays hidden.
        val plate = VehicleRepository.getSelectedVehicle(this)?.registrationPlate ?: return
        showLoading(true)
        loadHolder = ZalreLorBillingRequest().apply { value = plate }
        EventBus.getDefault().post(loadHolder)
    }

    /** Saves the switch's state with the current recharge option and card. */
    fun enableAutoRecharge(enabled: Boolean) {
        showLoading(true)
        // Only the enabled flag comes from the caller. The plate comes from the selected vehicle,
        // and the option and card come from the last configuration, so both are null if none has
        // loaded yet.
        val body = BillingConfigurationBody(
            VehicleRepository.getSelectedVehicle(this)?.registrationPlate,
            enabled,
            configuration?.billingOption?.identifier,
            configuration?.paymentMethod?.id
        )
        updateHolder = BillingConfigHolder().apply { configuration = body }
        AnalyticsTracker.getInstance(this).logSimpleEvent(if (enabled) "activate_auto_recharge" else "cancel_auto_recharge")
        EventBus.getDefault().post(updateHolder)
    }

    /** Turning the switch off asks for confirmation (ScreenCheckedChangeListener), then saves. */
    fun cancelAutoRecharge() {
        binding.switchView.isChecked = false
    }

    fun showRechargeBlockedDialog() {
        AppUtils.createLoadingDialog(this)
            .setTitle(R.string.toll_tag_auto_recharge_blocked_title)
            .setMessage(R.string.toll_tag_auto_recharge_blocked_message)
            .setPositiveButton(R.string.global_ok, null)
            .show()
    }

    private fun showConfiguration(config: ZalreLorBillingConfiguration?) {
        // A null argument keeps the previous configuration. For example, after loading
        // configuration A, a failed save calls showConfiguration(null), and the switch returns to
        // A.enabled.
        configuration = config ?: configuration
        rechargeStatus = configuration?.status
        // Priority: the configuration's flag, then the dashboard's flag, then false.
        val enabled = configuration?.enabled ?: billingConfiguration?.automaticRechargeEnabled ?: false
        // The switch's listener skips the change made here.
        ignoreCheckChange = binding.switchView.isChecked != enabled
        binding.setSwitchChecked(enabled)
        binding.setZalreLorOptions(configuration?.billingOption)
        binding.setPaymentMethod(configuration?.paymentMethod)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // ConfirmBillingDialog answers the switch's new state; a dismissed dialog puts the switch back.
            101 -> if (resultCode == RESULT_OK) {
                // A missing "switch" extra reads as false, which saves recharge as disabled.
                enableAutoRecharge(data?.getBooleanExtra("switch", false) ?: false)
            } else {
                showConfiguration(null)
            }
            // Back from the recharge or the pending order: read the configuration again.
            372, 325, 332 -> DelayedTasks.postDelayed(this, ZalreLorAutoRechargeRunnable(this, 1), 300L, false)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe
    fun onEvent(event: ZalreLorBillingEvent) {
        // === compares object identity, so only this screen's latest load request counts.
        if (event.request === loadHolder) {
            showLoading(false)
            showConfiguration(event.configuration)
        }
    }

    @Subscribe
    fun onEvent(event: StringFailure) {
        if (event.request === loadHolder) {
            showLoading(false)
            // Only load failures are shown here; save failures arrive as ReceiptErrorEvent.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: BillingConfigEvent) {
        if (event.request === updateHolder) {
            // A null result keeps the previous configuration. The spinner is not hidden here; the
            // delayed task runs 300 ms later.
            showConfiguration(event.result as ZalreLorBillingConfiguration?)
            DelayedTasks.postDelayed(this, ZalreLorAutoRechargeRunnable(this, 0), 300L, false)
        }
    }

    @Subscribe
    fun onEvent(event: ReceiptErrorEvent) {
        if (event.request === updateHolder) {
            showLoading(false)
            // A failed save resets the switch to the last known configuration before the error is
            // shown.
            showConfiguration(null)
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
