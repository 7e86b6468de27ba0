/*
 * Drives a screen that confirms the vehicle for a toll tag and activates the tag through EventBus
 * requests. On create it posts a lookup for the serial number from the intent and keeps the
 * request object, and the activate button stays disabled until a matching lookup reply arrives.
 * Activation posts a holder carrying the serial number and the vehicle plate, and each reply is
 * matched against that holder. A success or error status opens a share screen unless a bank slip
 * order is pending, and a 402 failure launches a recharge screen. A result under request code 374
 * reloads the vehicle, serial number and order and starts activation again.
 */
package br.com.dormerix.zonaazul.activity.tag.old

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.AnalyticsTracker
import app.binding.ZalreLorActivateBinding
import app.cache.VehicleRepository
import app.callbacks2.ScreenCallbacks
import app.checkout.model.ServiceType
import app.events.TagValidatedEvent as TagLookupEvent
import app.events.ZalreLorValidateFailure as TagLookupFailureEvent
import app.events.TagValidateRequest as TagLookupRequest
import app.events.ZalreLorActivateEvent as ZalreLorActivateErrorEvent
import app.events.ZalreLorActivatedEvent
import app.events.ZalreLorActivateFailure as ZalreLorActivateFailureEvent
import app.events.ZalreLorActivateHolder
import app.listeners2.BaseActivity
import app.results.ResultCallbacks
import app.zalrelor.ZalreLorActivateClickListener
import app.ui.components.ComboSelectorView
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.ZalreLorActivateBody
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZalreLorActivateActivity : BaseActivity() {

    lateinit var binding: ZalreLorActivateBinding
    /**
     * The lookup request last posted; replies whose request does not match it are ignored.
     */
    private var tagHolder: TagLookupRequest? = null
    /**
     * The activation request last posted; each startActivation call replaces it, so only replies
     * to the newest request are handled.
     */
    private var activateHolder: ZalreLorActivateHolder? = null
    var selectorView: ComboSelectorView? = null
    /**
     * Comes only from a 374 result; when it is null, checkPendingOrder lets the activation result
     * screen open.
     */
    private var taxDebitOrder: TaxDebitOrder? = null
    var vehicle: Vehicle? = null
    /**
     * Set true after a matching lookup success, after a non-402 activation failure, or on any 374
     * result, and set false on a 402 failure.
     */
    var activationReady = false
    /**
     * Set only from a 371 result and never reset here.
     */
    var termsAccepted = false
    /**
     * Taken from the launching intent and replaced by the serialNumber extra of a 374 result; it
     * becomes null if that result has no data.
     */
    private var serialNumber: String? = null

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    private val rechargeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbacks(9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_toll_tag_activate)
        // Bottom padding equals the navigation bar height, so the lower content is not drawn under
        // it.
        binding.container.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(this))
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_vehicle_confirmation, this)!!

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setTitle(R.string.toll_scan_title)


        // Without this extra, setup stops here: no selector, no click listeners and no lookup
        // request.
        serialNumber = intent.getStringExtra("serialNumber") ?: return
        vehicle = VehicleRepository.getSelectedVehicle(this)

        // The binding and the stored preference use the repository's selection, before the list
        // fallback below runs.
        currentVehicle = vehicle
        binding.vehicle = currentVehicle
        vehicle?.let { AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", it.id) }

        val vehicles = VehicleRepository.getAllVehicles(null) as List<Vehicle>?
        // The fallback takes the first entry, when there is one.
        if (!vehicles.isNullOrEmpty() && vehicle == null) {
            vehicle = vehicles[0]
        }

        selectorView = ComboSelectorView(this@ZalreLorActivateActivity)
        selectorView?.setupList(
            "Seus veículos",
            R.layout.item_vehicle_version,
            252,
            vehicles
        )
        selectorView?.setItemEventListener(ScreenCallbacks(this, 1))

        binding.change.setOnClickListener(ZalreLorActivateClickListener(this, 0))
        // Stays disabled until the lookup reply for tagHolder arrives.
        binding.btnActivate.isEnabled = false
        binding.btnActivate.setOnClickListener(ZalreLorActivateClickListener(this, 1))
        binding.terms.content.root.setOnClickListener(ZalreLorActivateClickListener(this, 2))
        binding.terms.check.setOnClickListener(ZalreLorActivateClickListener(this, 3))

        binding.loader.show()
        // The posted object is kept so that the @Subscribe handlers can tell their own reply from
        // replies to other requests.
        tagHolder = TagLookupRequest(serialNumber).also { EventBus.getDefault().post(it) }
    }

    override fun onBackPressed() {
        // While the selector is expanded, back only calls animateIn(true) on it and returns, so
        // the activity is neither closed nor animated.
        selectorView?.let {
            if (it.expanded) {
                it.animateIn(true); return
            }
        }
        super.onBackPressed()

        animateSlideFromLeft()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to the screen is tracked under
        // logTag.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            371 -> {
                // Only the first acceptance counts: once termsAccepted is true, later 371 results
                // leave it and the check box unchanged.
                if (termsAccepted.not()) {
                    termsAccepted = resultCode == RESULT_OK
                    binding.check = termsAccepted
                    binding.btnActivate.requestFocus()
                    if (termsAccepted) {
                       AnalyticsTracker.getInstance(this).logSimpleEvent("agree_terms")
                    }
                }
                return
            }
            325, 331 -> {
                // Code 325 always goes to the dashboard, while 331 does so only when resultCode is
                // 5. For example, 331 with RESULT_OK falls through to super.
                if (requestCode != 331 || resultCode == 5) {
                    // CLEAR_TOP reuses an existing dashboard in the back stack and removes the
                    // activities above it, and this screen then finishes itself.
                    startActivity(Intent(this, TagDashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    animateFadeIn()
                    finishAfterTransition()
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
                return
            }
            374 -> {
                // The button is re-enabled whatever the result, but activation restarts only on
                // RESULT_OK.
                binding.btnActivate.isEnabled = true
                activationReady = true
                if (resultCode == RESULT_OK) {
                    vehicle = VehicleRepository.getSelectedVehicle(this)
                    serialNumber = data?.getStringExtra("serialNumber")
                    taxDebitOrder = data?.run {
                        // The class loader is set before the extras are read, so that the
                        // TaxDebitOrder parcel can be unmarshalled. API 33 and above use the typed
                        // getParcelableExtra overload.
                        setExtrasClassLoader(TaxDebitOrder::class.java.classLoader)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getParcelableExtra("taxDebitOrder", TaxDebitOrder::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getParcelableExtra("taxDebitOrder")
                        }
                    }
                    startActivation()
                }
                return
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onEvent(event: TagLookupEvent) {
        // Compared with ==, whereas the failure handler below compares by identity with ===.
        if (event.request == tagHolder) {
            binding.loader.hide()
            activationReady = true
            binding.btnActivate.isEnabled = true
        }
    }

    @Subscribe
    fun onEvent(event: TagLookupFailureEvent) {
        if (event.request === tagHolder) {
            binding.loader.hide()
            // The loader hides, but the button stays disabled, so activation cannot start after a
            // failed lookup.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ZalreLorActivatedEvent) {
        if (event.request == activateHolder) {
            // When a bank slip order is pending, the loader is not hidden here and the pending
            // order opens instead of the share screen.
            if (checkPendingOrder()) {
                AnalyticsTracker.getInstance(this).logSimpleEvent("confirm_vehicle")
                binding.loader.hide()
                startActivity(Intent(this@ZalreLorActivateActivity, ZalreLorRegisterCompleteShareActivity::class.java).apply {
                    "BLOCKED".let { status ->
                        putExtra("isActivation", status != event.status.status)
                        // Exactly one of the two flags is true. A status of "BLOCKED" sets
                        // isActivationBlocked, and any other status, including null, sets
                        // isActivation.
                        putExtra("isActivationBlocked", status == event.status.status)
                    }
                })
            }
        }
    }

    // A pending bank slip order is shown instead of going on with the activation
    private fun checkPendingOrder(): Boolean {
        // A null taxDebitOrder gives a null paymentType, so the method returns true and the caller
        // goes on.
        if (taxDebitOrder?.paymentType == "BANKSLIP") {
            openPendingOrder(
                Order().apply {
                    id = taxDebitOrder?.id
                    paymentMethod = taxDebitOrder?.paymentMethod
                    paymentType = taxDebitOrder?.paymentType
                    // The date is converted with CurrencyFormatter.parseDate and stays null when
                    // the order has no date. The other fields are copied as they are.
                    date = taxDebitOrder?.date?.let { CurrencyFormatter.parseDate(it) }
                    total = taxDebitOrder?.total
                    dueDate = taxDebitOrder?.dueDate
                    documentNumber = taxDebitOrder?.documentNumber
                    qrCode = taxDebitOrder?.qrCode
                    paymentUrl = taxDebitOrder?.paymentUrl
                    status = taxDebitOrder?.status
                    issuer = taxDebitOrder?.issuer
                    bankAccount = taxDebitOrder?.bankAccount
                    hasSentReceipt = taxDebitOrder?.hasSentReceipt
                    category = taxDebitOrder?.category
                    remainingTime = taxDebitOrder?.remainingTime
                }
            )
            return false
        }
        return true
    }

    @Subscribe
    fun onEvent(event: ZalreLorActivateErrorEvent) {
        if (event.request == activateHolder) {
            // Same flow as the success handler; only the logged analytics event differs.
            if (checkPendingOrder()) {
                binding.loader.hide()
                AnalyticsTracker.getInstance(this).logSimpleEvent("confirm_vehicle_error")
                startActivity(Intent(this@ZalreLorActivateActivity, ZalreLorRegisterCompleteShareActivity::class.java).apply {
                    "BLOCKED".let { status ->
                        putExtra("isActivation", status != event.status.status)
                        putExtra("isActivationBlocked", status == event.status.status)
                    }
                })
            }
        }
    }

    @Subscribe
    fun onEvent(event: ZalreLorActivateFailureEvent) {
        if (event.request == activateHolder) {
            binding.loader.hide()
            // 402 (payment required) sends the user to recharge the tag
            if (event.response?.code() == 402) {
                // Activation stays blocked until a 374 result re-enables the button.
                activationReady = false
                binding.btnActivate.isEnabled = false
                Intent(this@ZalreLorActivateActivity, TagRechargeActivity::class.java)
                    .apply {
                        // The REQUEST_CODE extra tells the recharge screen which code to report;
                        // the launcher itself is not tied to that number.
                        putExtra("REQUEST_CODE", 372)
                        putExtra("ORIGIN", ServiceType.REGULAR.value)
                        putExtra("isActivation", true)
                    }
                    .also {
                        rechargeLauncher.launch(it)
                    }
                animateSlideFromRight()

            } else {
                // Any other failure lets the user retry with the same tag and vehicle.
                binding.btnActivate.isEnabled = true
                activationReady = true
                ValidationUtils.showRequestError(this, event, 1, logTag)
            }
        }
    }

    fun startActivation() {
        binding.loader.show()
        // The plate comes from the current vehicle and is null when no vehicle is selected. The
        // other two body fields are always null.
        val tagActivateBody = ZalreLorActivateBody(vehicle?.registrationPlate, null, null)
        activateHolder = ZalreLorActivateHolder().apply {
            // The holder's plate field carries the tag serial number, not the vehicle plate, which
            // travels in the body.
            plate = serialNumber
            body = tagActivateBody
        }
        EventBus.getDefault().post(activateHolder)
    }

    companion object {
        const val ZERO = 0
    }
}
