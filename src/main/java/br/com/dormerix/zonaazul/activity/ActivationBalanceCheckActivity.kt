/*
 * Loads and shows the activation balance for one vehicle through a request and response round trip
 * over EventBus. onCreate takes the vehicle from the intent bundle or from VehicleRepository, sets
 * up the list, and finishes at once if there is no vehicle id. Each onStart calls
 * onLocationRefreshed, which posts a new BalanceRequest and keeps it as the current one. The two
 * @Subscribe handlers act only on events carrying that same instance: success fills the binding
 * and adapter with the funds, and failure shows an inline error or defers to handleRequestError.
 * onActivityResult passes some child results straight back to the caller and finishes this screen.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityActivationBalanceCheckBinding
import app.callbacks2.ScreenCallbacks
import app.cache.VehicleRepository
import app.decoration.SpacingItemDecoration
import app.events.ActivationFundsEvent
import app.events.BalanceRequest
import app.events.DashboardRequestEvent
import app.events.ActivationFundsFailure as RequestErrorEvent
import app.listeners.BalanceGroupAdapter
import app.listeners.HeaderItem
import app.listeners2.ActivationBalanceClickListener
import app.listeners2.BaseActivity
import app.tasks.ActionRunnable
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.DeviceCapabilities
import app.util2.DeviceUtils
import br.com.dormerix.zonaazul.model.ActivationFunds
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shows the balance available for activations of the selected vehicle
 */
class ActivationBalanceCheckActivity : BaseActivity() {
    private lateinit var adapter: BalanceGroupAdapter
    var vehicle: Vehicle? = null
    var reparking = false
    /**
     * Holds the latest request object. Both handlers compare against it by identity, so once a new
     * request replaces it, responses to earlier requests are ignored.
     */
    private var balanceRequest: BalanceRequest? = null
    @JvmField
    var resultPending = false
    /**
     * The success flag is not read. Every call builds a fresh request from the vehicle id and the
     * device identifiers, then shows the loading view until a matching event arrives.
     */
    override fun onLocationRefreshed(success: Boolean) {
        binding.loadingView.show()
        balanceRequest = BalanceRequest(
            vehicle?.id, DeviceUtils.getImei(this),
            DeviceUtils.getDeviceId(this)
        )
        EventBus.getDefault().post(balanceRequest)
    }

    private var reloadNeeded = false
    lateinit var binding: ActivityActivationBalanceCheckBinding
        private set
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 7 is checked before the request code, so it wins for any child. This
        // activity's own intent is returned with the plate added, and the plate is empty when the
        // vehicle or its plate is null.
        if (resultCode == 7) {
            binding.content.setVisibility(View.GONE)

            // Return vehicle plate
            val vehiclePlate = vehicle?.registrationPlate ?: ""
            intent.putExtra("vehiclePlate", vehiclePlate)
            setResult(7, intent)
            finish()
        } else if (resultCode == 5) {
            binding.content.setVisibility(View.GONE)
            setResult(5, data)
            finish()
        } else if (requestCode == 346 && resultCode == RESULT_OK) {
            binding.content.setVisibility(View.GONE)
            setResult(5, data)
            finish()
        } else if (requestCode == 232 && resultCode == RESULT_OK) {
            binding.recyclerView.scrollToPosition(0)
            helpRequested = true
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        // These flags are set after every branch, including the ones that finish.
        resultPending = true
        reloadNeeded = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyBackTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activation_balance_check)
        // The list's bottom padding and the proceed button's bottom margin both equal the
        // navigation bar height, so neither sits under the bar.
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, navigationBarHeight)
        val params: ViewGroup.MarginLayoutParams =
            binding.proceedButton.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navigationBarHeight
        binding.proceedButton.layoutParams = params
        setSupportActionBar(binding.appBar.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        binding.appBar.setTitle(R.string.public_parking_park_button_title)
        reparking = intent.getBooleanExtra("reparking", false)
        val bundle = intent.getBundleExtra("BUNDLE_VEHICLE_EXTRA")
        var vehicleExtra: Vehicle? = null
        if (bundle != null) {
            // The class loader must be set before unparcelling a Vehicle. API 33 and later use the
            // typed getParcelable overload.
            bundle.classLoader = Vehicle::class.java.classLoader
            vehicleExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "VEHICLE_EXTRA",
                    Vehicle::class.java
                )
            } else {
                bundle.getParcelable("VEHICLE_EXTRA")
            }
        }
        // A vehicle from the intent takes precedence over the stored selection.
        vehicle = vehicleExtra ?: VehicleRepository.getSelectedVehicle(this)
        // A request cannot be built without an id. Calling finish() inside onCreate makes Android
        // skip onStart, so the lateinit adapter is never touched.
        if (vehicle?.id == null) {
            EventBus.getDefault().post(DashboardRequestEvent())
            finish()
            return
        }
        binding.proceedButton.setOnClickListener(
            ActivationBalanceClickListener(
                this,
                0
            )
        )
        binding.paymentButton.setOnClickListener(
            ActivationBalanceClickListener(
                this,
                1
            )
        )
        binding.appBar.helpButton.setOnClickListener(
            ActivationBalanceClickListener(
                this,
                2
            )
        )
        adapter = BalanceGroupAdapter(
            this,
            R.layout.item_activation_balance,
            154
        )
        adapter.contentClickListener = ScreenCallbacks(this, 12)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                0,
                resources.getDimension(R.dimen.history_item_spacing).toInt(),
                true
            )
        )
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
    }

    @JvmField
    var funds: ActivationFunds? = null
    var helpRequested = false
    @Subscribe
    fun onEvent(event: ActivationFundsEvent) {
        // Identity, not equality, decides whether this response belongs to the current request.
        if (event.request === balanceRequest) {
            binding.loadingView.hide()
            funds = event.funds
            binding.content.setVisibility(View.VISIBLE)
            binding.setFunds(funds)
            // The content is set to null before the vehicle's funds are added at index 0, followed
            // by a header built from the same vehicle.
            adapter.setContentItems(null)
            // When the funds carry no vehicle, the content is still shown and bound, but the list
            // is not refilled and no confirmation appears.
            if (funds?.vehicle != null) {
                adapter.addContentItems(0, funds?.vehicle?.funds)
                adapter.addHeader(
                    HeaderItem(
                        funds?.vehicle,
                        0,
                        R.layout.header_activation_balance_check,
                        252
                    )
                )
                // helpRequested is not cleared here, so every later matching response repeats the
                // confirmation, the vibration and the delayed ActionRunnable (code 3, 3000 ms).
                if (helpRequested) {
                    binding.confirmationView.setVisibility(View.VISIBLE)
                    DeviceCapabilities.vibrate(
                        this,
                        DeviceCapabilities.SHORT_VIBRATION_PATTERN
                    )
                    val helpRunnable = ActionRunnable(this, 3)
                    DelayedTasks.postDelayed(this, helpRunnable, 3000, false)
                }
            }
        }
    }

    /**
     * Runs each time the screen becomes visible, so returning from a child screen triggers a new
     * balance request.
     */
    override fun onStart() {
        super.onStart()
        resultPending = true
        reloadNeeded = true
        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        val errorResponse = event.response
        if (event.request === balanceRequest) {
            binding.loadingView.hide()
            // Only responses with code 412 or 431 show the event message inline with the content.
            // A null response and any other code go to handleRequestError.
            if (errorResponse != null && (errorResponse.code() == 412 || errorResponse.code() == 431)) {
                binding.setError(event.message)
                binding.content.setVisibility(View.VISIBLE)
            } else {
                handleRequestError(event)
            }
        }
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
