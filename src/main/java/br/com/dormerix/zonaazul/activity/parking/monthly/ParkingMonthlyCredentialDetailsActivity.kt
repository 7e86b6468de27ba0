/*
 * Shows the details of one monthly parking credential and lets the user change its billing day,
 * vehicles and payment method, or open related screens. Every server call is an EventBus post of a
 * request object that is also kept in a field; each @Subscribe handler acts only when the event's
 * request equals that stored object. Changes show the loading overlay, then success triggers a
 * fresh details request, and the arriving details hide the overlay again. Compose state fields
 * drive the screen, the bottom sheet and the overlay, so handlers update the UI by assigning them.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import br.com.jalravo.ftz.R
import parking.monthly.ui.CredentialDetailsActivityListener
import parking.monthly.ui.EditBillingDayBottomSheet
import parking.monthly.ui.GenericStatusBottomSheet
import parking.monthly.ui.ParkingMonthlyCredentialDetails
import app.events.BillingDayFailure as BillingDayUpdateErrorEvent
import app.events.BillingDayChangedEvent as BillingDayUpdatedEvent
import app.events.CredentialDetailsFailure as CredentialDetailsErrorEvent
import app.events.CredentialEvent as CredentialDetailsEvent
import app.events.CredentialDetailsRequest as GetCredentialDetailsRequest
import app.events.RequestParamsFailure as PaymentMethodUpdateErrorEvent
import app.events.RequestCodeEvent as PaymentMethodUpdatedEvent
import app.events.BillingDayHolder as UpdateBillingDayRequest
import app.events.RequestParams as UpdatePaymentMethodRequest
import app.events.TimedListHolder as UpdateVehiclesRequest
import app.events.VehicleFailure as VehiclesUpdateErrorEvent
import app.events.EmptyRequestEvent as VehiclesUpdatedEvent
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.overlayColor as LoadingOverlayColor
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.util2.DeviceUtils
import app.util2.ValidationUtils
import app.dispatch.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.listeners2.BaseActivity
import app.ui.components.ComboSelectorView
import app.ui.components.ConfirmationDialog
import app.cache.VehicleRepository

class ParkingMonthlyCredentialDetailsActivity : BaseActivity() {

    /**
     * Each request field holds the last request object posted for that kind of call, so the
     * matching success and failure handlers can ignore events whose request is not equal to it.
     */
    var credentialRequest: GetCredentialDetailsRequest? = null
    var planChangeRequest: UpdatePaymentMethodRequest? = null
    var billingDayChangeRequest: UpdateBillingDayRequest? = null
    var vehicleChangeRequest: UpdateVehiclesRequest? = null
    /**
     * Stays -1 when the launching intent has no "credentialId" extra, and that value is then sent
     * in every request.
     */
    var credentialId: Long = -1
    var idPath: String? = null

    /**
     * Picks which content the single modal sheet renders; it starts at "EDIT_BILLING_DAY" and is
     * set to "EDIT_VEHICLE_STATUS" only by the EDIT_CAR action.
     */
    val activeSheet = mutableStateOf("EDIT_BILLING_DAY")
    /**
     * Set when a payment method update succeeds, so the next arriving details show the success
     * dialog once and then clear it.
     */
    val awaitingPaymentSuccess = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    /**
     * Null until the first details event arrives, and the main content is not composed while it is
     * null.
     */
    val credentialDetails = mutableStateOf<CredentialDetails?>(null)

    /**
     * Both are assigned inside the setContent block during composition, so anything that reads
     * them, such as the BILLING_DAY and EDIT_CAR actions, must run after the first composition.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var scope: CoroutineScope

    lateinit var comboMapTypeSelectorView: ComboSelectorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        credentialId = intent.getLongExtra("credentialId", -1)
        // When present, this action runs once, when the first details arrive.
        idPath = intent?.getStringExtra("idPath")
        // The !! makes onCreate throw if getScreenName returns null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_meu_plano, this)!!

        setContent {
            // skipHalfExpanded means show() goes straight from hidden to fully expanded.
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )

            scope = rememberCoroutineScope()

            AppTheme {
                Box(modifier = Modifier.fillMaxSize()) {
                    ScreenWithModalBottomSheet(
                        modalBottomSheetState,
                        topBarContent = {
                            ToolBar(
                                stringResource(R.string.zul_parking_monthly_plan_and_payment),
                                onBackClick = { closeScreen() },
                                iconEnd = "HELP",
                                onEndClick = { openHelpCenter(null, null) },
                            )
                        },
                        sheetContent = {
                            when (activeSheet.value) {
                                "EDIT_BILLING_DAY" -> {
                                    // Gets the current billing day and the available days from the
                                    // loaded details, with an empty list while the details are
                                    // null.
                                    EditBillingDayBottomSheet(
                                        "Qual o melhor dia",
                                        credentialDetails.value?.billingDay?.billingDay,
                                        credentialDetails.value?.availableBilling.orEmpty(),
                                    ) { billingDay ->
                                        scope.launch {
                                            // Hiding starts in a coroutine, so the request below
                                            // is posted without waiting for the sheet animation to
                                            // finish.
                                            modalBottomSheetState.hide()
                                        }
                                        // Shows the overlay; it stays up until the details reload
                                        // after success, or until the failure handler hides it.
                                        onBeforeSocialConnect()
                                        // Stored before posting so the BillingDayUpdatedEvent and
                                        // BillingDayUpdateErrorEvent handlers can match the
                                        // response.
                                        billingDayChangeRequest = UpdateBillingDayRequest(credentialId, BillingDay(billingDay = billingDay))
                                        EventBus.getDefault().post(billingDayChangeRequest)
                                    }
                                }
                                "EDIT_VEHICLE_STATUS" -> {
                                    // Missing sheet info fields are shown as empty strings; the
                                    // call-to-action only hides the sheet and sends no request.
                                    GenericStatusBottomSheet(
                                        credentialDetails.value?.vehicleChangeSheetInfo?.title ?: "",
                                        credentialDetails.value?.vehicleChangeSheetInfo?.subtitle ?: "",
                                        credentialDetails.value?.vehicleChangeSheetInfo?.callToAction ?: "",
                                    ) {
                                        scope.launch {
                                            modalBottomSheetState.hide()
                                        }
                                    }
                                }
                            }
                        },
                    ) { _ ->
                        if (credentialDetails.value != null) {
                            ParkingMonthlyCredentialDetails(
                                details = credentialDetails.value,
                            ) { action ->
                                onActionSelected(action)
                            }
                        }
                    }
                    // Drawn after the sheet screen inside the same Box, so the overlay sits on top
                    // of it whenever isLoading is true.
                    LoadingViewCompose(isLoading, LoadingOverlayColor)
                }
            }
        }

        // Back presses go through closeScreen, so they use the same slide-from-left exit as the
        // toolbar back button.
        onBackPressedDispatcher.addCallback(this) {
            closeScreen()
        }

        // Built once here and reused by the ROUTE action, which only swaps its items before
        // showing it.
        comboMapTypeSelectorView = ComboSelectorView(this).apply {
            setupList(
                "Iniciar navegação",
                R.layout.item_combo_image,
                125,
                null,
            )
            setItemEventListener(CredentialDetailsActivityListener(this@ParkingMonthlyCredentialDetailsActivity))
        }

        // First load: passing true shows the loading overlay before the details request is posted.
        onLocationRefreshed(true)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun hideLoading() {
        isLoading.value = false
    }

    override fun onBeforeSocialConnect() {
        isLoading.value = true
    }

    /**
     * Always builds a new request object, which replaces the stored one, so a details event for an
     * earlier request no longer matches.
     */
    override fun onLocationRefreshed(isFirstCall: Boolean) {
        if (isFirstCall) {
            onBeforeSocialConnect()
        }
        credentialRequest = GetCredentialDetailsRequest(credentialId)
        EventBus.getDefault().post(credentialRequest)
    }

    /**
     * Also called with "" once the first details arrive when no "idPath" extra was given, and ""
     * matches no branch, so nothing happens.
     */
    fun onActionSelected(idPath: String) {
        when (idPath) {
            "CONTRACT_PLAN" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("hire_new_plan")
                val intent = Intent(this@ParkingMonthlyCredentialDetailsActivity, ParkingMonthlyGaragesActivity::class.java)
                // CLEAR_TOP removes any activities above an existing garages screen in the task
                // instead of stacking a new copy on top.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                animateSlideFromRight()
            }
            "CANCEL_PLAN" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("cancel_plan")
                val intent = Intent(this@ParkingMonthlyCredentialDetailsActivity, ParkingMonthlyCancellationActivity::class.java)
                // Both extras come from the loaded details, so they are null if this action runs
                // before any details have arrived.
                intent.putExtra("credentialId", credentialDetails.value?.id)
                intent.putExtra("expirationDate", credentialDetails.value?.validUntilFormattedDate)
                startActivity(intent)
                animateSlideFromRight()
            }
            "EDIT_PAYMENT" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("edit_payment_method")
                // The credential id goes into cardId of the purchase request passed to the payment
                // method screen.
                val request = ProductBuyRequest().apply {
                    cardId = credentialDetails.value?.id?.toLong()
                }
                val intent =
                    Intent(this@ParkingMonthlyCredentialDetailsActivity, SelectPaymentMethodActivity::class.java)
                intent.putExtra("paymentType", "MONTHLY_PARKING")
                intent.putExtra("changePaymentForm", true)
                intent.putExtra("REQUEST_CODE", 321)
                intent.putExtra("productBuyRequest", request)

                // methodId is added only when the details and their payment method are both
                // non-null.
                if (credentialDetails.value != null) {
                    val paymentMethod = credentialDetails.value?.paymentMethod
                    if (paymentMethod != null) {
                        intent.putExtra("methodId", paymentMethod.id)
                    }
                }

                // Launched through the result launcher, so its result goes to the
                // CredentialDetailsActivityListener and not to onActivityResult.
                selectPaymentLauncher.launch(intent)
                animateSlideFromRight()
            }
            "BILLING_DAY" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("edit_billing_day")
                activeSheet.value = "EDIT_BILLING_DAY"
                scope.launch {
                    modalBottomSheetState.show()
                }
            }
            "EDIT_CAR" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("edit_vehicle")
                // When the details carry vehicle change sheet info, that status sheet is shown
                // instead of the vehicle picker.
                if (credentialDetails.value?.vehicleChangeSheetInfo != null) {
                    activeSheet.value = "EDIT_VEHICLE_STATUS"
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                } else {
                    // Spaces are removed from each plate before the repository lookup, so "ABC
                    // 1D23" is looked up as "ABC1D23".
                    val vehicles = credentialDetails.value?.vehicles?.map {
                        VehicleRepository.findVehicleByPlate(
                            it.registrationPlate?.replace(" ", ""),
                        )
                    }
                    val intent = Intent(
                        this@ParkingMonthlyCredentialDetailsActivity,
                        ParkingMonthlySelectCarActivity::class.java,
                    )

                    intent.putExtra("GARAGE_ID", credentialDetails.value?.garage?.id)
                    intent.putExtra("PLAN_ID", credentialDetails.value?.plan?.planId)
                    // A null vehicle list becomes an empty ArrayList, so the picker always gets a
                    // list.
                    intent.putParcelableArrayListExtra("SELECTED_VEHICLES", ArrayList(vehicles ?: mutableListOf()))
                    intent.putExtra("MAX_VEHICLES", credentialDetails.value?.maxVehicles)
                    intent.putParcelableArrayListExtra("BLOCKED_VEHICLES", ArrayList(credentialDetails.value?.blockedVehicles ?: mutableListOf()))
                    intent.putExtra("VEHICLE_TYPE", credentialDetails.value?.plan?.vehicleType?.type)
                    intent.putExtra("EDIT_MODE", true)
                    // Request code 999 is the value that onActivityResult checks to read the
                    // edited vehicles.
                    startActivityForResult(intent, 999)
                    animateSlideFromRight()
                }
            }
            "PAYMENT_HISTORY" -> {
                AnalyticsTracker.getInstance(this).logSimpleEvent("view_payment_history")
                val intent = Intent(this@ParkingMonthlyCredentialDetailsActivity, ParkingMonthlyPaymentHistoryActivity::class.java)
                intent.putExtra("credential", credentialDetails.value?.id)
                intent.putParcelableArrayListExtra("SELECTED_VEHICLES", ArrayList(credentialDetails.value?.vehicles ?: mutableListOf()))
                startActivity(intent)
                animateSlideFromRight()
            }
            "ROUTE" -> {
                // The options list contains only the map apps that are installed: Maps comes
                // first, then Waze, and with neither installed the selector is shown with no
                // items.
                val isWazeInstalled = DeviceUtils.isPackageInstalled(this, "com.waze")
                val isMapsInstalled = DeviceUtils.isPackageInstalled(this, "com.google.android.apps.maps")
                val items = mutableListOf<BasicOption>()

                if (isMapsInstalled) {
                    items.add(BasicOption("MAPS", "Google Maps", ""))
                }
                if (isWazeInstalled) {
                    items.add(BasicOption("WAZE", "Waze", ""))
                }
                comboMapTypeSelectorView.items = items
                comboMapTypeSelectorView.showOn(this, null)

                AnalyticsTracker.getInstance(this).logSimpleEvent("trace_route_button")
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * built, before it is started.
     */
    val selectPaymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CredentialDetailsActivityListener(this),
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the vehicle picker result is handled here, and resultCode is not checked; a missing
        // or empty SELECTED_VEHICLES list sends nothing and leaves the overlay hidden.
        if (requestCode == 999) {
            val editedVehicles = data?.getParcelableArrayListExtra<Vehicle>("SELECTED_VEHICLES")
            if (!editedVehicles.isNullOrEmpty()) {
                // Only each vehicle's id and plate go into the update request.
                vehicleChangeRequest = UpdateVehiclesRequest(
                    credentialId,
                    ArrayList(editedVehicles.map {
                        MonthlyParkingVehicle(
                            it.id,
                            it.registrationPlate,
                        )
                    }),
                )
                EventBus.getDefault().post(vehicleChangeRequest)
                onBeforeSocialConnect()
            }
        }
    }

    @Subscribe
    fun onEvent(event: CredentialDetailsEvent) {
        // Ignores details events for any request other than the one posted last by
        // onLocationRefreshed.
        if (event.request == credentialRequest) {
            // After a successful payment method change, this shows the success dialog with the
            // fresh details, then clears the flag so later reloads do not show it again.
            if (awaitingPaymentSuccess.value) {
                awaitingPaymentSuccess.value = false
                ConfirmationDialog.show(
                    DialogFactory.create(this@ParkingMonthlyCredentialDetailsActivity, null),
                    null,
                    getString(
                        R.string.payment_change_success,
                    ),
                    300L,
                    "SUCCESS",
                )
            }
            // Assigning the state recomposes the screen, which first appears on the first
            // successful load.
            credentialDetails.value = event.credentials
            // Runs the action requested through the "idPath" extra, if any
            val id = idPath
            // Cleared before dispatching, so the action requested at launch runs only on the first
            // successful load and not on reloads.
            idPath = null
            onActionSelected(id ?: "")
            // Runs after any launch action, so an action that shows its own screen or sheet does
            // so while the overlay is still up.
            hideLoading()
        }
    }

    @Subscribe
    fun onEvent(event: CredentialDetailsErrorEvent) {
        // On failure the previous details stay on screen, and before the first load that leaves
        // the content empty.
        if (event.request == credentialRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: PaymentMethodUpdatedEvent) {
        if (event.request == planChangeRequest) {
            // The overlay is left up here; the reload's details event hides it and shows the
            // success dialog.
            awaitingPaymentSuccess.value = true
            onLocationRefreshed(false)
        }
    }

    @Subscribe
    fun onEvent(event: PaymentMethodUpdateErrorEvent) {
        if (event.request == planChangeRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: BillingDayUpdatedEvent) {
        // Success refreshes the details without turning on the overlay again, since it is still
        // showing from the billing day selection.
        if (event.request == billingDayChangeRequest) {
            onLocationRefreshed(false)
        }
    }

    @Subscribe
    fun onEvent(event: BillingDayUpdateErrorEvent) {
        if (event.request == billingDayChangeRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: VehiclesUpdatedEvent) {
        // Reloads the details so the screen shows the updated vehicle list; the overlay was turned
        // on in onActivityResult.
        if (event.request == vehicleChangeRequest) {
            onLocationRefreshed(false)
        }
    }

    @Subscribe
    fun onEvent(event: VehiclesUpdateErrorEvent) {
        if (event.request == vehicleChangeRequest) {
            // The shared error helper gets the failure event, the number 1 and the screen's log
            // tag, the same as in every other failure handler.
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * Finishes first, then applies the slide-from-left transition for the exit.
     */
    private fun closeScreen() {
        finish()
        animateSlideFromLeft()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
