/*
 * Scans a parking-ticket barcode with the camera and resolves it into a checkout or an order for
 * the current vehicle. Each scan builds a CheckoutRequest from the barcode and the vehicle's plate
 * and posts it on the default EventBus. Every @Subscribe handler returns unless the event's
 * request equals the stored checkoutRequest. A checkout, or a not-found error turned into a
 * checkout flagged as an error, opens EstaparPayTicketActivity; a paid or already-paid order goes
 * to the valet or confirmation screen. A failure shows or clears an error code, then restarts the
 * camera after a delay. The current vehicle comes from the intent or the repository, and it can
 * change through the bottom sheet or a returned activity result.
 */
package br.com.dormerix.zonaazul.activity

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import bindings.EstaparPayScanTicketBinding
import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.events.FetchFailure as CheckoutFailedEvent
import app.events.CheckoutRequest
import app.events.ParkingCheckoutNotFoundEvent
import app.events.ParkingCheckoutEvent
import app.events.TicketAlreadyPaidEvent
import app.events.ParkingOrderSuccess
import app.ui.components.VehicleCallbacks
import br.com.dormerix.zonaazul.model.Vehicle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.listeners2.BaseCameraScanActivity
import app.listeners2.EstaparPayScanClickListener
import app.intercom.IntercomHelper
import app.util2.AppUtils
import app.util2.DelayedTasks

class EstaparPayScanTicketActivity : BaseCameraScanActivity() {

    /**
     * Receives the decoded text. The barcode and request are stored before posting, so the
     * handlers can match replies and reuse the code.
     */
    override fun onCodeScanned(barcode: String) {
        this.barcode = barcode
        checkoutRequest = CheckoutRequest(ParkingCheckoutRequest(barcode, currentVehicle?.registrationPlate))
        EventBus.getDefault().post(checkoutRequest)
    }

    override fun showCameraUnavailable() {
        // Without a camera, the user types the code in another screen, started for request 703;
        // this class's onActivityResult passes that result to super.
        val intent = Intent(this, EstaparPayCodeTicketActivity::class.java)
            .putExtra("VEHICLE_EXTRA", currentVehicle)

        startActivityForResult(intent, 703)
        animateSlideFromRight()

        AnalyticsTracker.getInstance(this).logSimpleEvent("type_code")
        AnalyticsTracker.getInstance(this).logSimpleEvent("type_barcode_button")
    }

    @Subscribe
    fun onEvent(event: CheckoutFailedEvent) {
        val barcode = this.barcode

        // The scanned barcode is read before the request check, but it is only used once
        // the event is known to belong to this request.
        if (event.request != checkoutRequest) return

        val apiError = event.response

        // An HTTP 417 response is shown inline by putting the scanned barcode into the binding's
        // error code. Any other failure clears it, logs scan_code_error with the plate and
        // barcode, and goes to handleRequestError.
        if (apiError != null && apiError.code() == 417) {
            binding.setErrorCode(barcode)
        } else {
            binding.setErrorCode(null)
            with(Bundle()){
                putString("registration_plate", currentVehicle?.registrationPlate)
                putString("event_parameter_1", barcode)
                AnalyticsTracker.getInstance(this@EstaparPayScanTicketActivity)
                    .logEvent(this, "scan_code_error")
            }
            handleRequestError(event)
        }

        // Both branches end here: scanning restarts on the same preview after 1000 ms, so the user
        // can try again.
        DelayedTasks.postDelayed(
            this,
            Runnable {
                startCamera(binding.previewView, "BARCODE", true)
            },
            1000,
            false
        )
    }

    @Subscribe
    fun onEvent(event: ParkingCheckoutEvent) {
        if (checkoutRequest != event.request) return

        // The checkout may be null; openTicket then passes a null parkingCheckout extra.
        checkout = event.checkout
        openTicket()
    }

    @Subscribe
    fun onEvent(event: ParkingCheckoutNotFoundEvent) {
        if (event.request != checkoutRequest) return

        // The error carries checkout data plus a message and a reference date. These are copied
        // onto that data, and the error flag is set. If the data is null, the safe calls skip and
        // a null checkout is opened after the 300 ms delay.
        val checkout = event.error
        binding.setErrorCode(null)
        this@EstaparPayScanTicketActivity.checkout = checkout.data
        this@EstaparPayScanTicketActivity.checkout?.setMessage(checkout.message)
        this@EstaparPayScanTicketActivity.checkout?.setReferenceDate(checkout.referenceDate)
        this@EstaparPayScanTicketActivity.checkout?.setError(true)

        AnalyticsTracker.getInstance(this@EstaparPayScanTicketActivity).logSimpleEvent("ticket_not_found")

        DelayedTasks.postDelayed(
            this,
            Runnable {
                openTicket()
            },
            300,
            false
        )
    }

    @Subscribe
    fun onEvent(event: ParkingOrderSuccess) {
        if (event.request != checkoutRequest) return

        // The order is stored even when it is null. Navigation happens only for a non-null order,
        // with TICKET_PAID_AND_EXITED as its status.
        order = event.order
        binding.setErrorCode(null)
        if (order != null) {
            navigateToResult("TICKET_PAID_AND_EXITED")
        }
    }

    @Subscribe
    fun onEvent(event: TicketAlreadyPaidEvent) {
        if (checkoutRequest != event.request) return

        order = event.order
        binding.setErrorCode(null)
        // Same path as ParkingOrderSuccess, but with the status TICKET_ALREADY_PAID.
        if (order != null) {
            navigateToResult("TICKET_ALREADY_PAID")
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun onStart() {
        super.onStart()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_button)
    }

    override fun onBackPressed() {
        // Back first closes an open vehicle sheet. Only when the sheet is closed does it leave the
        // screen, logging the back click.
        if (selectVehicleBottomSheet.isOpen) {
            selectVehicleBottomSheet.hide()
        } else {
            finish()
            animateSlideFromLeft()
            AnalyticsTracker.getInstance(this).trackEvent(logTag, "estapar-pay", "click", "back", null, false)
            super.onBackPressed()
        }
    }

    private fun navigateToResult(status: String){
        // Orders in valet go to the valet screen, reused through CLEAR_TOP and SINGLE_TOP, and
        // this screen finishes. Other orders open the confirmation screen with the status, and
        // this screen is not finished.
        if (order?.getInValet() == true) {
            val valetIntent = Intent(this, EstaparPayVehicleValetActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("TICKET_ORDER_EXTRA", order)
            }

            startActivity(valetIntent)
            animateSlideFromRight()
            finishAfterTransition()
        } else {
            val intent = Intent(this, EstaparPayTicketConfirmationActivity::class.java)
            intent.putExtra("TICKET_STATUS_EXTRA", status)
            intent.putExtra("TICKET_ORDER_EXTRA", order)
            startActivity(intent)
            animateSlideFromRight()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_estapar_pay_scan_ticket)

        // Bottom padding is the navigation bar height plus 30dp converted to pixels, so the bottom
        // container clears the navigation bar by 30dp.
        val height = AppUtils.getNavigationBarHeight(this) + AppUtils.dpToPx(30f).toInt()
        binding.bottomContainer.setPadding(0, 0, 0, height)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.titleView.text = getString(R.string.history_detail_pay_navigation_title)
        binding.toolbarLayout.titleView.setTextColor(Color.WHITE)
        binding.toolbarLayout.shareButton.setImageDrawable(getDrawable(R.drawable.ic_share_toolbar_white))

        binding.toolbarLayout.helpButton.visibility = View.VISIBLE
        // The help, vehicle and type-code buttons all use EstaparPayScanClickListener,
        // distinguished by the index 0, 1 or 2.
        binding.toolbarLayout.helpButton.setOnClickListener(EstaparPayScanClickListener(this@EstaparPayScanTicketActivity, 0))

        // The !! throws if getScreenName returns null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_pay_scan_ticket, this)!!

        if (currentUser == null) currentUser = VehicleRepository.getUser()
        IntercomHelper.updateUser("PARKING", currentUser)

        // A vehicle passed in the intent takes priority; otherwise the repository's selected
        // vehicle is used. It can still be null, in which case requests carry a null plate.
        currentVehicle = intent.getParcelableExtra("VEHICLE_EXTRA")

        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }

        binding.setVehicle(currentVehicle)
        binding.vehicleButton.setOnClickListener(EstaparPayScanClickListener(this@EstaparPayScanTicketActivity, 1))

        selectVehicleBottomSheet = binding.selectVehicleBottomSheet
        selectVehicleBottomSheet.activity = this
        // A vehicle picked in the sheet becomes the current one; cancel opens the register (request 205).
        selectVehicleBottomSheet.eventListener = object : VehicleCallbacks {
            override fun onSelectId(id: Long?) {}
            override fun onSelectVehicle(vehicle: Vehicle?) {
                currentVehicle = vehicle
                binding.setVehicle(vehicle)
            }
            override fun onCancel() = openVehicleRegister()
            override fun onClear() {}
        }

        binding.typeCodeButton.setOnClickListener(EstaparPayScanClickListener(this@EstaparPayScanTicketActivity, 2))
        // Scanning starts at once on creation; decoded codes arrive through onCodeScanned.
        startCamera(binding.previewView, "BARCODE", true)

        AnalyticsTracker.getInstance(this).logSimpleEvent("start_pay_flow")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // OK results for requests 205 and 206 replace the vehicle with the returned one, which is
        // null if the extra is absent. These results skip super, while every other result is
        // passed on.
        if ((requestCode == 205 || requestCode == 206) && resultCode == Activity.RESULT_OK) {
            currentVehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
            binding.setVehicle(currentVehicle)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    lateinit var binding: EstaparPayScanTicketBinding

    lateinit var selectVehicleBottomSheet: SelectVehicleBottomSheet

    /**
     * checkout and order hold the latest reply, barcode is the last scanned code, and
     * checkoutRequest is the value that replies must equal.
     */
    var checkout: ParkingCheckout? = null
    var order: ParkingOrder? = null
    var barcode: String? = null
    var checkoutRequest: CheckoutRequest? = null

    private fun openTicket() {
        val checkout = this.checkout
        binding.setErrorCode(null)

        val intent = Intent(this, EstaparPayTicketActivity::class.java)
        intent.putExtra("barcode", barcode)
        intent.putExtra("parkingCheckout", checkout)
        // Started with request code 0, which this class's onActivityResult leaves to super.
        startActivityForResult(intent, 0)
        animateSlideFromRight()
    }
}
