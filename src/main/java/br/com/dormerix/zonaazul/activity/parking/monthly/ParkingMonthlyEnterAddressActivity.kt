/*
 * Collects a billing address for the monthly parking flow and then passes it, with every extra the
 * screen was opened with, on to the checkout screen. onCreate copies the intent extras into fields
 * and builds a Compose screen around an activity-scoped EnterAddressViewModel, which is prefilled
 * from the "ADDRESS" extra. Each time the form's CEP reaches 8 digits, a lookup is posted on
 * EventBus and the loading overlay is shown. The matching AddressEvent fills the form, while any
 * AddressFailure hides the overlay and shows an error.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.databinding.BrazilStates
import app.events.AddressEvent
import app.events.NonNullStringHolder as AddressSource
import app.events.AddressFailure as RequestErrorEvent
import app.dispatch2.BackPressCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import search.SimpleSearchScreen
import app.theme.AppTheme
import app.theme.ColorPalette
import parking.monthly.ui.EnterAddressScreen
import app.util2.ValidationUtils
import viewmodel.EnterAddressViewModel
import profile.AddressForm

class ParkingMonthlyEnterAddressActivity : BaseActivity() {

    /**
     * The fields from here to migrateBillingResponse are set from the intent in onCreate and
     * handed on unchanged by openCheckout; -1 means the PLAN_ID or BILLING_DAY extra was absent.
     */
    var monthlyPlans: MonthlyParkingPlans? = null
    var planId = -1
    var billingOk: BillingAlreadyOk? = null
    var selectedVehicles: ArrayList<Parcelable>? = null
    var billingDay = -1
    var address: Address? = null
    /**
     * If either of these two flags is true, the migration screen name becomes logTag.
     */
    var isMigrateFlow: Boolean? = false
    var trackingMigration: Boolean? = false
    var migrateBillingResponse: MigrateBillingResponse? = null
    /**
     * Assigned during composition; onEvent depends on it, and it only receives answers to lookups
     * posted from that composition.
     */
    lateinit var enterAddressViewModel: EnterAddressViewModel

    /**
     * Set to true by the state field's click and handed to the state picker as its showToolbar
     * state.
     */
    val searchOpen = mutableStateOf(false)
    /**
     * Drives LoadingViewCompose and is toggled only by the two overrides below.
     */
    val loadingVisible = mutableStateOf(false)

    // Pending address lookup; responses to other requests are ignored
    var expectedSource: AddressSource? = null

    /**
     * Besides acting as the base-class hook, it is called directly before each CEP lookup to show
     * the overlay.
     */
    override fun onBeforeSocialConnect() {
        loadingVisible.value = true
    }

    override fun hideLoading() {
        loadingVisible.value = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any lookup can be posted, so both @Subscribe handlers receive the
        // replies.
        EventBus.getDefault().register(this)

        monthlyPlans = intent.getParcelableExtra("MONTHLY_PARK")
        planId = intent.getIntExtra("PLAN_ID", -1)
        billingOk = intent.getParcelableExtra("BILLING_OK")
        billingDay = intent.getIntExtra("BILLING_DAY", -1)
        @Suppress("DEPRECATION")
        selectedVehicles = intent.getParcelableArrayListExtra("SELECTED_VEHICLES")

        address = intent.getParcelableExtra("ADDRESS")
        isMigrateFlow = intent.getBooleanExtra("IS_MIGRATE_FLOW", false)
        trackingMigration = intent.getBooleanExtra("TRACKING_MIGRATION", false)
        val municipalTaxNumber = intent.getStringExtra("MUNICIPAL_TAX_NUMBER")
        migrateBillingResponse = intent.getParcelableExtra("MIGRATE_BILLING_RESPONSE")

        // Used by onResume and by error reporting; outside the migration flows it stays null.
        logTag = if (isMigrateFlow == true || trackingMigration == true) {
            AnalyticsTracker.getScreenName(
                null,
                R.string.screen_estapar_parking_monthly_migration_adress,
                this
            )
        } else {
            null
        }

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }

        setContent {
            // viewModel() is scoped to the activity, so recomposition returns the same instance
            // and reassigning the field is harmless.
            val vm = viewModel<EnterAddressViewModel>()
            enterAddressViewModel = vm
            val uiState by vm.uiState.collectAsState()

            // Both keys are fixed once onCreate has run, so the profile is populated once per
            // composition.
            LaunchedEffect(municipalTaxNumber, billingOk) {
                vm.populateProfile()
            }

            // Keyed on the "ADDRESS" extra, so its fields are applied on the first composition
            // and are not reapplied by later recompositions.
            val initialAddr = address
            LaunchedEffect(initialAddr) {
                if (initialAddr == null) return@LaunchedEffect
                vm.setZipcode(initialAddr.zipcode)
                vm.updateFields(
                    complement = initialAddr.complement,
                    number = initialAddr.number,
                    street = initialAddr.address,
                    neighborhood = initialAddr.district,
                    city = initialAddr.city,
                    state = initialAddr.state
                )
            }

            // Wire back navigation for the ViewModel
            vm.onBackPressed = {
                finish()
            }

            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = stringResource(R.string.zul_parking_monthly_enter_address),
                            onBackClick = { finish() }
                        )
                    },
                    backgroundColor = Color.Transparent
                ) { innerPadding ->
                    // A complete CEP (8 digits) looks its address up.
                    LaunchedEffect(uiState.cep) {
                        // The dash is stripped before counting, so "01310-100" becomes "01310100"
                        // with 8 digits and starts a lookup, while "01310-10" has 7 and does
                        // nothing; a null CEP counts as 0.
                        if (uiState.cep.orEmpty().replace("-", "").length == 8) {
                            onBeforeSocialConnect()
                            // The request is stored before it is posted, so a reply that arrives
                            // immediately can still match it; a newer CEP replaces it and makes
                            // older replies stale.
                            expectedSource = AddressSource(uiState.cep)
                            EventBus.getDefault().post(expectedSource)
                        }
                    }
                    EnterAddressScreen(
                        modifier = Modifier.padding(innerPadding),
                        form = vm.form,
                        state = uiState,
                        onContinue = { openCheckout(uiState) },
                        onStateClick = { searchOpen.value = true }
                    )
                }

                // Shown and hidden only through loadingVisible.
                LoadingViewCompose(
                    state = loadingVisible,
                    color = ColorPalette.loadingColor
                )

                // BR state picker dialog (opened from ViewModel inside the Composition)
                SimpleSearchScreen(
                    items = BrazilStates.items,
                    selectedValue = uiState.uf ?: "",
                    title = "Qual UF?",
                    icon = R.drawable.ic_pin_city_location,
                    trailingIcon = R.drawable.ic_arrow_direction_out,
                    showToolbar = searchOpen
                ) { selectedState ->
                    vm.onStateSelected(selectedState)
                }
            }
        }

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 10))
    }

    /** Continuar: the checkout takes the flow's choices and this address; this screen closes. */
    fun openCheckout(form: AddressForm) {
        val intent = Intent(this, ParkingMonthlyCheckoutActivity::class.java)
        intent.putExtra("MONTHLY_PARK", monthlyPlans)
        intent.putExtra("PLAN_ID", planId)
        intent.putExtra("BILLING_OK", billingOk)
        intent.putParcelableArrayListExtra("SELECTED_VEHICLES", selectedVehicles)
        intent.putExtra("BILLING_DAY", billingDay)
        // Address is built positionally in the order cep, street, number, complement, district,
        // city, uf.
        intent.putExtra("ADDRESS", Address(form.cep, form.address, form.number, form.complement, form.district, form.city, form.uf))
        // The tax number is taken from the form, not from the incoming MUNICIPAL_TAX_NUMBER extra.
        intent.putExtra("MUNICIPAL_TAX_NUMBER", form.municipalRegistration)
        intent.putExtra("IS_MIGRATE_FLOW", isMigrateFlow)
        intent.putExtra("TRACKING_MIGRATION", trackingMigration)
        intent.putExtra("MIGRATE_BILLING_RESPONSE", migrateBillingResponse)
        AnalyticsTracker.getInstance(this).logSimpleEvent("add_address")
        startActivity(intent)
        // Closing here keeps this screen off the back stack behind checkout.
        finish()
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onEvent(event: AddressEvent) {
        val picked = event.address
        // Replies to any request other than the latest CEP lookup are dropped and leave the
        // overlay as it is.
        if (event.request != expectedSource) return
        hideLoading()
        // When the event carries no address, every field is passed as null.
        enterAddressViewModel.updateFields(
            complement = picked?.complement,
            number = picked?.number,
            street = picked?.address,
            neighborhood = picked?.district,
            city = picked?.city,
            state = picked?.state
        )
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        // Failures are not matched against expectedSource, so any AddressFailure hides the overlay
        // and reports the error.
        hideLoading()
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    override fun onResume() {
        // The screen is tracked on every resume with logTag, which is null outside the migration
        // flows.
        super.onResume()
        //Analytics
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val NO_PLAN: Int = 0
    }

}
