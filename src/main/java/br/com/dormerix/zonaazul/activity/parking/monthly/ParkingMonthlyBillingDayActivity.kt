/*
 * Lets the user pick the billing day of a monthly parking plan and then shows the breakdown of the
 * first charge. onCreate reads the plan, billing data, vehicles and flags from Intent extras and
 * hosts a Compose NavHost with two routes, "selectDay" and "details". The view model holds the
 * chosen day, which the day list writes and the Continuar button reads. In the migrate flow, the
 * details come from a MigrateBillingResponse delivered by EventBus events whose request matches
 * migrateBillingId, and the handler then navigates to "details". The composables and handlers
 * share titleState, loadingState and the stored navController, so handlers can only navigate once
 * setContent has composed.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.jalravo.ftz.R
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.dispatch2.BackPressCallback
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import parking.monthly.ui.BillingDayActionLambda
import parking.monthly.ui.BillingDayItem
import parking.monthly.ui.BillingInfoItem
import app.events.ApiFailureEventA
import app.events.MigrateBillingEvent
import app.events.MigrateBillingLoaded
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.loadingColor as LoadingColor
import app.util2.ValidationUtils
import viewmodel.ParkingMonthlyBillingDayViewModel
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class ParkingMonthlyBillingDayActivity : BaseActivity() {
    /**
     * Assigned inside setContent on each composition of the root content, so reading it before the
     * first composition throws UninitializedPropertyAccessException.
     */
    lateinit var billingDayViewModel: ParkingMonthlyBillingDayViewModel
    /**
     * Read from the "MONTHLY_PARK" extra; in this class it only serves as a key of the
     * LaunchedEffect in BillingDayScreen.
     */
    var monthlyParkingPlans: MonthlyParkingPlans? = null
    var billingAlreadyOk: BillingAlreadyOk? = null
    /**
     * Element type is not checked here; whatever Parcelable list the caller put under
     * "SELECTED_VEHICLES" is kept as is, or null when absent.
     */
    var selectedVehicles: java.util.ArrayList<Parcelable>? = null
    /**
     * -1 is the fallback of getIntExtra when "PLAN_ID" is missing.
     */
    var planId: Int = -1
    /**
     * Initial day from "BILLING_DAY"; only values above zero are pushed into the view model. For
     * example, BILLING_DAY=10 preselects day 10 and enables Continuar at once, while a missing
     * extra leaves -1, nothing selected and the button disabled.
     */
    private var billingDay: Int = -1
    var address: Address? = null
    /**
     * Nullable, but onCreate always stores a non-null value from getBooleanExtra; every check uses
     * == true, so null would act as false.
     */
    var isMigrateFlow: Boolean? = false
    var trackingMigration: Boolean? = false
    var municipalTaxNumber: String? = null
    /**
     * Kept so the EventBus handler, which runs outside composition, can navigate; it is null until
     * setContent's first composition runs.
     */
    private var navController: NavHostController? = null
    /**
     * Handlers compare each event's request with this value using ==, so only replies to the
     * matching MigrateBillingEvent are handled.
     */
    var migrateBillingId: MigrateBillingEvent? = null
    /**
     * A plain field, not Compose state: writing it does not recompose anything by itself. The
     * "details" route reads it when it composes, which is why onMigrateBillingLoaded stores it
     * before navigating.
     */
    var migrateBillingResponse: MigrateBillingResponse? = null
    /**
     * Toolbar title; onCreate's content writes a generic title and BillingDayScreen then
     * overwrites it in the same pass with a title chosen from the route, so the route-based value
     * is the one shown.
     */
    private val titleState: MutableState<String?> = mutableStateOf(null)
    /**
     * Drives the LoadingViewCompose overlay; true from onBeforeSocialConnect until hideLoading
     * runs.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)


    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Turns the overlay on; it stays visible until hideLoading is called by an event handler or by
     * the "details" route in the migrate flow.
     */
    override fun onBeforeSocialConnect() {
        loadingState.value = true
    }

    /**
     * Called on a matching success or failure event and whenever the migrate "details" route first
     * composes.
     */
    override fun hideLoading() {
        loadingState.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to null for Parcelables and strings, -1 for ints and false for
        // booleans; the key strings must match those the caller used.
        monthlyParkingPlans = intent.getParcelableExtra("MONTHLY_PARK")
        planId = intent.getIntExtra("PLAN_ID", -1)
        billingAlreadyOk = intent.getParcelableExtra("BILLING_OK")
        selectedVehicles = intent.getParcelableArrayListExtra<Parcelable>("SELECTED_VEHICLES")
        billingDay = intent.getIntExtra("BILLING_DAY", -1)
        address = intent.getParcelableExtra("ADDRESS")
        isMigrateFlow = intent.getBooleanExtra("IS_MIGRATE_FLOW", false)
        trackingMigration = intent.getBooleanExtra("TRACKING_MIGRATION", false)
        municipalTaxNumber = intent.getStringExtra("MUNICIPAL_TAX_NUMBER")
        // Either flag turns on migration tracking. For example, IS_MIGRATE_FLOW=false with
        // TRACKING_MIGRATION=true gives true and a screen name, while both false leave screenName
        // null.
        val isTrackingMigration = isMigrateFlow == true || trackingMigration == true
        screenName = if (isTrackingMigration) {
            AnalyticsTracker.getScreenName(
                null,
                R.string.screen_estapar_parking_monthly_migration_select_billing_day,
                this@ParkingMonthlyBillingDayActivity
            )
        } else null

        setContent {
            // viewModel() keeps the same ParkingMonthlyBillingDayViewModel across recompositions and
            // configuration changes, so this assignment on every composition does not reset the
            // selected day.
            billingDayViewModel = viewModel()
            // Generic title set on each composition of the root; BillingDayScreen replaces it in
            // the same pass.
            titleState.value = stringResource(id = R.string.zul_parking_monthly_billing)
            // Runs on every recomposition of this root content, so the same positive day is
            // selected again each time it recomposes.
            if (billingDay > 0) {
                billingDayViewModel.selectDay(billingDay)
            }
            // rememberNavController returns the same controller across recompositions; storing it
            // in the field lets onMigrateBillingLoaded navigate.
            navController = rememberNavController()
            AppTheme {
                Scaffold(
                        topBar = {
                            ToolBar(
                                    title = titleState.value,
                                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                            )
                        },
                        backgroundColor = Color.Transparent
                ) { values ->
                    val modifier = Modifier
                            .padding(values)
                    // The field was assigned just above, so the fallback controller is only
                    // created if it is null here.
                    val navHostController = navController ?: rememberNavController()
                    // Positional arguments: the lambda built with 1 becomes onBack and the one
                    // built with 0 becomes onClose.
                    BillingDayScreen(modifier,
                            navHostController,
                            BillingDayActionLambda(this@ParkingMonthlyBillingDayActivity, 1),
                            BillingDayActionLambda(this@ParkingMonthlyBillingDayActivity, 0),
                            viewModel = billingDayViewModel,
                            ok = billingAlreadyOk,
                            isMigrate = isMigrateFlow)
                    // Placed after BillingDayScreen inside the Scaffold content so the overlay
                    // draws on top of the screen.
                    LoadingViewCompose(loadingState, LoadingColor)
                }
            }
        }


        // Tied to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed. The toolbar's back click calls onBackPressedDispatcher.onBackPressed(), so it
        // goes through this same callback as the system back gesture.
        onBackPressedDispatcher.addCallback(
                this@ParkingMonthlyBillingDayActivity,
                BackPressCallback(
                        this@ParkingMonthlyBillingDayActivity,
                        4
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on the first start; outside the tracking cases screenName
        // is null here.
        AnalyticsTracker.getInstance(this@ParkingMonthlyBillingDayActivity).trackScreen(
                this@ParkingMonthlyBillingDayActivity,
                screenName
        )
    }

    /**
     * Failures of other requests posted on the bus are ignored; only the migrate request's failure
     * hides the overlay and shows the error.
     */
    @Subscribe
    fun onMigrateBillingError(event: ApiFailureEventA) {
        val eventId = event.request
        if (eventId == migrateBillingId) {
            hideLoading()
            ValidationUtils.showRequestError(
                    this@ParkingMonthlyBillingDayActivity,
                    event, 1,
                    screenName
            )
        }
    }

    /**
     * Order matters: the response is stored before navigate so the "details" route reads it when
     * it composes. If navController is still null, the overlay is hidden but no navigation
     * happens.
     */
    @Subscribe
    fun onMigrateBillingLoaded(event: MigrateBillingLoaded) {
        val eventId = event.request
        if (eventId == migrateBillingId) {
            hideLoading()
            migrateBillingResponse = event.response
            navController?.navigate("details")
        }
    }

    /**
     * Draws the route-based title, the NavHost with its two routes, and the Continuar button laid
     * over the bottom of the content.
     */
    @Composable
    fun BillingDayScreen(
            modifier: Modifier = Modifier,
            navController: NavHostController = rememberNavController(),
            onBack: (() -> Unit)? = null,
            onClose: (() -> Unit)? = null,
            viewModel: ParkingMonthlyBillingDayViewModel,
            ok: BillingAlreadyOk? = null,
            isMigrate: Boolean? = false
    ) {
        // A null day from the view model keeps Continuar disabled.
        val selectedBillingDay by viewModel.selectedDay.collectAsState()
        val backStackEntry by navController.currentBackStackEntryAsState()
        // Null before the NavHost has set its graph, which sends the title to the generic else
        // branch.
        val currentRoute = backStackEntry?.destination?.route

        ok?.mainDiscount

        // Runs once on first composition and again only when one of the three keys changes, not on
        // every recomposition.
        LaunchedEffect(ok, monthlyParkingPlans, isMigrate) {
            if (isMigrate != true && billingDay > 0) {
                viewModel.selectDay(billingDay)
            }
        }

        // For example, on "details" outside the migrate flow with an empty nextPaymentMessage,
        // takeIf yields null and the fixed Portuguese text is used; in the migrate flow with no
        // response yet, the title is null.
        val title = when (currentRoute) {
            "selectDay" -> stringResource(id = R.string.zul_parking_monthly_billing_select_date)
            "details" -> {
                if (isMigrate == true) {
                    migrateBillingResponse?.nextPaymentMessage
                } else {
                    ok?.nextPaymentMessage?.takeIf { it.isNotEmpty() } ?: "Detalhes da primeira cobrança"
                }
            }
            else -> stringResource(id = R.string.zul_parking_monthly_billing)
        }
        // Written during composition, so the toolbar follows the route each time this function
        // recomposes.
        titleState.value = title

        Column(
                modifier = modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the Box all height left in the Column; the button is aligned inside
            // the same Box, so it overlaps the bottom of the NavHost content.
            Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
            ) {
                // Every transition is None, so switching between "selectDay" and "details" is
                // instant, with no animation.
                NavHost(
                        navController = navController,
                        startDestination = "selectDay",
                        enterTransition = { EnterTransition.None },
                        exitTransition = { ExitTransition.None },
                        popEnterTransition = { EnterTransition.None },
                        popExitTransition = { ExitTransition.None }
                ) {
                    composable("details") {
                        // Unit key: runs once each time the "details" destination enters
                        // composition, not on recompositions.
                        LaunchedEffect(Unit) {
                            if (isMigrate == true) {
                                hideLoading()
                            }
                        }
                        if (isMigrate == true) {
                            WithMigrateBillingLayout(migrateBillingResponse)
                        } else {
                            WithDiscountLayout(ok)
                        }
                    }
                    // Start destination, so each new NavHost opens on the day list.
                    composable("selectDay") {
                        SelectBillingDay(viewModel, ok)
                    }
                }
                // Bottom padding also clears the navigation bar
                RoundButton(
                        modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(bottom = 20.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                        enabled = selectedBillingDay != null,
                        text = "Continuar",
                        type = "BRAND_SECONDARY",
                        size = "LARGE",
                        elevation = 0.dp,
                        onClick = {
                            if (navController.currentDestination?.route == "selectDay") {
                                // From "selectDay" the migrate flow asks for the billing
                                // migration (BillingDayActionLambda 1) instead of opening
                                // "details"; that route is reached through onMigrateBillingLoaded.
                                if (isMigrate == true) {
                                    onBack?.invoke()
                                } else {
                                    navController.navigate("details")
                                }
                            } else {
                                // Any route other than "selectDay" goes on to the address
                                // (BillingDayActionLambda 0).
                                onClose?.invoke()
                            }
                        }
                )
            }
        }
    }

    /**
     * Lists the best billing days from ok; a null ok or null list shows an empty list.
     */
    @Composable
    fun SelectBillingDay(
            viewModel: ParkingMonthlyBillingDayViewModel,
            ok: BillingAlreadyOk? = null
    ) {
        val selectedBillingDay by viewModel.selectedDay.collectAsState()

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Column(
                    modifier = Modifier.weight(0.8f),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Fixed Portuguese text, not a string resource, so it does not follow the app's
                // locale.
                Text(text = "Escolha uma data", modifier = Modifier.padding(horizontal = 5.dp), color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                Spacer(modifier = Modifier.height(20.dp))

                LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    // Tapping a day stores it and, outside the migrate flow, moves straight to
                    // "details", so the "Continuar" button is not needed on this route there.
                    items(ok?.bestBillingDays ?: emptyList()) { day ->
                        val isSelected = day.billingDay == selectedBillingDay
                        // Nothing is highlighted while the view model's selected day is null. The
                        // onClick reads the activity fields isMigrateFlow and navController rather
                        // than this function's parameters.
                        BillingDayItem(
                                title = day.title ?: "",
                                isSelected = isSelected,
                                onClick = {
                                    viewModel.selectDay(day.billingDay)
                                    // The migrate flow's details come with its Continuar (the billing migration reply).
                                    if (isMigrateFlow != true) navController?.navigate("details")
                                }
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the first-charge card in one of two ways: the server-built billingItems list when
     * present, otherwise rows built from the fixed fields of ok.
     */
    @Composable
    fun WithDiscountLayout(ok: BillingAlreadyOk? = null) {
        // False when ok, its discounts or the list itself is null or empty.
        val hasDiscounts = ok?.discounts?.isNotEmpty() == true
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Column(
                    modifier = Modifier
                            .weight(0.8f)
                            .padding(top = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                        modifier = Modifier
                                .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                                .padding(20.dp)
                ) {
                    val billingItems = ok?.billingItems
                    // The when has no else branch, so items of any other type, or a null type,
                    // render nothing. For example, a "HEADER" item is skipped.
                    if (!billingItems.isNullOrEmpty()) {
                        billingItems.forEach { billingItem ->
                            when (billingItem.type) {
                                "SEPARATOR" -> {
                                    Divider(
                                            modifier = Modifier.padding(vertical = 12.dp),
                                            color = colorResource(id = R.color.line),
                                            thickness = 2.dp
                                    )
                                }

                                "DEFAULT",
                                "TOTAL" -> {
                                    // valueStyle must match exactly here, so "positive" in lower
                                    // case falls to "HIGHLIGHT"; WithMigrateBillingLayout
                                    // upper-cases before matching.
                                    BillingInfoItem(
                                            title = billingItem.title,
                                            value = billingItem.formattedValue,
                                            isBold = false,
                                            type = billingItem.type ?: "DEFAULT",
                                            valueStyle = when (billingItem.valueStyle) {
                                                "POSITIVE" -> "HIGHLIGHT_SUCCESS"
                                                "NEGATIVE" -> "HIGHLIGHT_ERROR"
                                                else -> "HIGHLIGHT"
                                            }
                                    )
                                }
                            }
                        }
                    } else {
                        ok?.remainingDays?.let {
                            BillingInfoItem(
                                    title = "Dias restantes (${it.period})",
                                    value = it.formattedValue ?: "",
                                    isBold = false
                            )
                        }

                        // Show next month value
                        ok?.nextMonth?.let {
                            BillingInfoItem(
                                    title = "Valor do próximo mês",
                                    value = it.formattedValue ?: "",
                                    isBold = false
                            )
                        }

                        // Show main discount if exists
                        ok?.mainDiscount?.let {
                            // The row's type comes from discountStyle, defaulting to "DEFAULT"
                            // when the style is null.
                            BillingInfoItem(
                                    title = it.title ?: "",
                                    value = it.formattedValue ?: "",
                                    type = it.discountStyle ?: "DEFAULT"
                            )
                        }

                        ok?.subtotal?.let {
                            BillingInfoItem(
                                    title = "Subtotal",
                                    value = it.formattedValue ?: "",
                                    isBold = false,
                                    type = it.discountStyle ?: "DEFAULT"
                            )
                        }

                        // Show plan value
                        ok?.plan?.formattedValue?.let {
                            BillingInfoItem(
                                    title = "Valor do plano",
                                    value = it,
                                    isBold = false
                            )
                        }

                        // Together with the check below, exactly one divider is drawn before
                        // Total: this one when discounts is non-empty, the padded one when
                        // discounts is null or empty.
                        ok?.discounts?.let { discounts ->
                            discounts.forEach { discount ->
                                BillingInfoItem(
                                        title = discount.title ?: "",
                                        value = discount.formattedValue ?: "",
                                        isBold = false,
                                        type = discount.discountStyle ?: "DEFAULT"
                                )
                            }
                            if (hasDiscounts) {
                                Divider(
                                        color = colorResource(id = R.color.line),
                                        thickness = 2.dp
                                )
                            }
                        }

                        // Covers both a null and an empty discounts list, with a 12dp top gap that
                        // the other divider lacks.
                        if (!hasDiscounts) {
                            Divider(
                                    modifier = Modifier.padding(top = 12.dp),
                                    color = colorResource(id = R.color.line),
                                    thickness = 2.dp
                            )
                        }

                        // The "Total" label always shows; the amount appears only when
                        // formattedTotal is not null.
                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 15.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                        ) {
                            Text(text = "Total", color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            ok?.formattedTotal?.let {
                                Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same card layout as WithDiscountLayout, fed by the migrate reply. Its fallback path shows
     * only the plan value, discounts and total, with no remaining days, next month or subtotal
     * rows.
     */
    @Composable
    fun WithMigrateBillingLayout(response: MigrateBillingResponse? = null) {
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Column(
                    modifier = Modifier
                            .weight(0.8f)
                            .padding(top = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                        modifier = Modifier
                                .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                                .padding(20.dp)
                ) {
                    val billingItems = response?.billingItems
                    if (!billingItems.isNullOrEmpty()) {
                        billingItems.forEach { billingItem ->
                            when (billingItem.type) {
                                "SEPARATOR" -> {
                                    Divider(
                                            modifier = Modifier.padding(vertical = 12.dp),
                                            color = colorResource(id = R.color.line),
                                            thickness = 2.dp
                                    )
                                }

                                "DEFAULT",
                                "TOTAL" -> {
                                    BillingInfoItem(
                                            title = billingItem.title,
                                            value = billingItem.formattedValue,
                                            isBold = false,
                                            type = billingItem.type ?: "DEFAULT",
                                            valueStyle = when (billingItem.valueStyle?.uppercase(Locale.ROOT)) {
                                                "POSITIVE" -> "HIGHLIGHT_SUCCESS"
                                                "NEGATIVE" -> "HIGHLIGHT_ERROR"
                                                else -> "HIGHLIGHT"
                                            }
                                    )
                                }
                            }
                        }
                    } else {
                        // Show plan value
                        response?.plan?.formattedValue?.let {
                            BillingInfoItem(
                                    title = "Valor do plano",
                                    value = it,
                                    isBold = false
                            )
                        }

                        // A null discounts list skips these rows without error.
                        response?.discounts?.forEach { discount ->
                            BillingInfoItem(
                                    title = discount.title ?: "",
                                    value = discount.formattedValue ?: "",
                                    isBold = false,
                                    type = discount.discountStyle ?: "DEFAULT"
                            )
                        }

                        // For example, empty discounts and a plan value of "" draw no divider,
                        // even though the plan row above still shows because let only checks for
                        // null.
                        if (!response?.discounts.isNullOrEmpty() ||
                                !response?.plan?.formattedValue.isNullOrEmpty()) {
                            Divider(
                                    color = colorResource(id = R.color.line),
                                    thickness = 2.dp
                            )
                        }

                        // Same Total row as WithDiscountLayout; the amount is omitted when
                        // formattedTotal is null.
                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 15.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                        ) {
                            Text(text = "Total", color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            response?.formattedTotal?.let {
                                Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the day picker and the first-charge breakdown on one screen; weights 0.3 and 1 split
     * the height between the grid and the card.
     */
    @Composable
    fun WithoutDiscountLayout(
            modifier: Modifier = Modifier,
            viewModel: ParkingMonthlyBillingDayViewModel,
            ok: BillingAlreadyOk? = null
    ) {
        val selectedBillingDay by viewModel.selectedDay.collectAsState()

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Column(
                    modifier = modifier.weight(0.3f),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "Escolha o dia da cobrança", modifier = Modifier.padding(horizontal = 5.dp), color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                Spacer(modifier = Modifier.height(20.dp))
                // Selectable billing days in two columns
                LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Tapping only selects the day; unlike SelectBillingDay, it never navigates.
                    items(ok?.bestBillingDays ?: emptyList()) { day ->
                        val isSelected = day.billingDay == selectedBillingDay

                        BillingDayItem(day.title ?: "", isSelected, onClick = {
                            viewModel.selectDay(day.billingDay)
                        })
                    }
                }
            }

            Column(
                    modifier = Modifier
                            .weight(1f)
                            .padding(top = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "Primeira cobrança", modifier = Modifier.padding(horizontal = 5.dp), color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                Spacer(modifier = Modifier.height(16.dp))

                Column(
                        modifier = Modifier
                                .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                                .padding(20.dp)
                ) {
                    val billingItems = ok?.billingItems
                    if (!billingItems.isNullOrEmpty()) {
                        billingItems.forEach { billingItem ->
                            when (billingItem.type) {
                                "SEPARATOR" -> {
                                    Divider(
                                            modifier = Modifier.padding(vertical = 12.dp),
                                            color = colorResource(id = R.color.line),
                                            thickness = 2.dp
                                    )
                                }

                                "DEFAULT",
                                "TOTAL" -> {
                                    // valueStyle is matched with exact case here, as in
                                    // WithDiscountLayout.
                                    BillingInfoItem(
                                            title = billingItem.title,
                                            value = billingItem.formattedValue,
                                            isBold = false,
                                            type = billingItem.type ?: "DEFAULT",
                                            valueStyle = when (billingItem.valueStyle) {
                                                "POSITIVE" -> "HIGHLIGHT_SUCCESS"
                                                "NEGATIVE" -> "HIGHLIGHT_ERROR"
                                                else -> "HIGHLIGHT"
                                            }
                                    )
                                }
                            }
                        }
                    } else {
                        // Unlike WithDiscountLayout, these rows pass the period or month as a
                        // subtitle.
                        ok?.remainingDays?.let {
                            BillingInfoItem(
                                    title = "Dias restantes (${it.period})",
                                    subtitle = it.period ?: "",
                                    value = it.formattedValue ?: ""
                            )
                        }

                        // Show next month value
                        ok?.nextMonth?.let {
                            BillingInfoItem(
                                    title = "Valor do próximo mês",
                                    subtitle = it.month ?: "",
                                    value = it.formattedValue ?: ""
                            )
                        }

                        // Show plan value
                        ok?.plan?.formattedValue?.let {
                            BillingInfoItem(
                                    title = "Valor do plano",
                                    value = it,
                                    isBold = false
                            )
                        }

                        // Each discount is titled "Descontos", and the discount's own title
                        // becomes the subtitle.
                        ok?.discounts?.forEach { discount ->
                            BillingInfoItem(
                                    title = "Descontos",
                                    subtitle = discount.title ?: "",
                                    value = discount.formattedValue ?: "",
                                    type = discount.discountStyle ?: "DEFAULT"
                            )
                        }

                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 15.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                        ) {
                            // The label here uses textSecondary, unlike the other layouts, while
                            // the amount stays textPrimary.
                            Text(text = "Total", color = AppTheme.colors.textSecondary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)

                            ok?.formattedTotal?.let {
                                Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Preview(showBackground = true, name = "BillingDayItem Selected", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingDayItemSelectedPreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingDayItem Unselected", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingDayItemUnselectedPreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingItems with New Structure", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingItemsNewStructurePreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingInfoItem Default", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingInfoItemDefaultPreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingInfoItem Positive", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingInfoItemPositivePreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingInfoItem Negative", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingInfoItemNegativePreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingInfoItem Total", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingInfoItemTotalPreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "BillingItems Complex", uiMode = Configuration.UI_MODE_NIGHT_NO)
    @Composable
    fun BillingItemsComplexPreview() {
        AppTheme {

        }
    }

    @Preview(showBackground = true, name = "Dark - BillingItems", uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    fun BillingItemsDarkPreview() {
        AppTheme {

        }
    }

}
