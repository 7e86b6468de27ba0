/*
 * Loads the monthly parking plans of one garage and shows them in a Compose screen with a help
 * bottom sheet. onCreate reads the intent extras, builds the UI and calls onLocationRefreshed,
 * which shows the loading overlay and posts a CountHolder request on the EventBus. The two
 * subscribers act only on events whose request matches pendingRequest: plans go into monthlyPlans,
 * which recomposes the list and the sheet text, and failures go to handleRequestError. Picking a
 * plan opens ParkingMonthlyPlanDetailActivity.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.events.AuthFailureEvent
import app.events.CountHolder
import app.events.MonthlyPlansEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import parking.monthly.ui.ParkingMonthlySelectPlan
import parking.monthly.ui.PlanSelectAction
import parking.monthly.ui.PlanReminderBottomSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.theme.AppTheme
import app.theme.ColorPalette

@OptIn(ExperimentalMaterialApi::class)
class ParkingMonthlySelectPlanActivity : BaseActivity() {
    /**
     * LoadingViewCompose observes this state; onBeforeSocialConnect sets it to true and
     * hideLoading sets it back to false.
     */
    private val loading = mutableStateOf(false)

    private var garageId: Int? = null
    val monthlyPlans = mutableStateOf<MonthlyParkingPlans?>(null)
    /**
     * Replaced on every onLocationRefreshed call, so the subscribers can compare each event's
     * request with == against the latest one and drop older replies.
     */
    private var pendingRequest: CountHolder? = null
    var pendingGarageId: Int? = null
    var billingOk: BillingAlreadyOk? = null
    var billingDay: Int = -1
    var selectedVehicles: ArrayList<Parcelable?>? = null
    var address: Address? = null
    /**
     * Starts from the intent extra, but onEvent overwrites it with the server's flag, which may be
     * null.
     */
    var isMigrateFlow: Boolean? = false
    var trackingMigration: Boolean? = false
    /**
     * Both lateinit fields are assigned in buildRoot during composition; the toolbar and sheet
     * lambdas that use them are created only after that.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntExtra returns -1 when the extra is missing, so garageId is never null after this
        // line and onLocationRefreshed still posts a request.
        garageId = intent.getIntExtra("GARAGE_ID", -1)
        billingOk = intent.getParcelableExtra("BILLING_OK")
        billingDay = intent.getIntExtra("BILLING_DAY", -1)
        selectedVehicles = intent.getParcelableArrayListExtra("SELECTED_VEHICLES")
        address = intent.getParcelableExtra("ADDRESS")
        isMigrateFlow = intent.getBooleanExtra("IS_MIGRATE_FLOW", false)
        trackingMigration = intent.getBooleanExtra("TRACKING_MIGRATION", false)
        // The screen name is set here only when either intent flag is true; onResume tracks
        // whatever logTag holds at that point.
        logTag =
            if (isMigrateFlow == true || trackingMigration == true) {
                AnalyticsTracker.getScreenName(
                    null,
                    R.string.screen_estapar_parking_monthly_migration_select_plan,
                    this
                )
            } else {
                null
            }
        setContent { buildRoot() }
        // The toolbar back button goes through this dispatcher too, so both ways of going back
        // simply finish the activity.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // Called directly so the plans start loading as soon as the screen is created.
        onLocationRefreshed(true)
    }

    @Composable
    private fun buildRoot() {
        // With skipHalfExpanded set, show() opens the sheet fully expanded and never stops half
        // way.
        modalBottomSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
        coroutineScope = rememberCoroutineScope()
        AppTheme { buildScreen() }
    }

    @Composable
    private fun buildScreen() {
        ScreenWithModalBottomSheet(
            modalBottomSheetState,
            topBarContent = { buildToolbar() },
            sheetContent = { buildPlanReminder() },
            scaffoldContent = { paddingValues -> buildContent(paddingValues = paddingValues) }
        )
    }

    @Composable
    private fun buildToolbar() {
        ToolBar(
            title = stringResource(id = R.string.zul_parking_monthly_select_plan),
            onBackClick = remember(this) { { onBackPressedDispatcher.onBackPressed() } },
            iconEnd = "HELP",
            onEndClick =
                remember(this) { { coroutineScope.launch { modalBottomSheetState.show() } } },
        )
    }

    @Composable
    private fun buildPlanReminder() {
        PlanReminderBottomSheet(
            titleLabel = monthlyPlans.value?.planSubscriptionInfo?.title.orEmpty(),
            messageLabel = monthlyPlans.value?.planSubscriptionInfo?.subtitle.orEmpty(),
            buttonAction =
                remember(this) { { coroutineScope.launch { modalBottomSheetState.hide() } } }
        )
    }

    @Composable
    private fun buildContent(paddingValues: PaddingValues) {
        ParkingMonthlySelectPlan(
            monthlyPlans = monthlyPlans.value,
            onAcceptAction =
                remember(this) {
                    {
                        // This changes the chosen plan object itself, giving it the currency of
                        // the whole response before it is put into the intent.
                        it.currency = monthlyPlans.value?.currency
                        // The detail screen goes on to the vehicle selection with what PlanSelectAction sends there.
                        pendingGarageId = it.planId
                        startActivity(
                            Intent(this, ParkingMonthlyPlanDetailActivity::class.java)
                                .putExtra("PLAN", it)
                                .putExtras(PlanSelectAction(this, 2).vehicleSelection())
                        )
                    }
                }
        )
        // It is drawn after the plan list, so the overlay sits on top of it while loading is true.
        LoadingViewCompose(
            state = loading,
            color = ColorPalette.topBarBackground
        )
    }

    override fun onLocationRefreshed(success: Boolean) {
        garageId?.let { garageId ->
            onBeforeSocialConnect()
            // A new holder is created on each call, so a reply to an earlier call no longer
            // matches.
            pendingRequest = CountHolder(garageId)
            EventBus.getDefault().post(pendingRequest)
        }
    }

    override fun onBeforeSocialConnect() {
        loading.value = true
    }

    override fun hideLoading() {
        loading.value = false
    }

    // Only responses to the request posted last are handled
    @Subscribe
    fun onEvent(event: MonthlyPlansEvent) {
        if (event.request == pendingRequest) {
            hideLoading()
            // The server response decides the migration state from now on, so trackingMigration no
            // longer affects the screen name.
            isMigrateFlow = event.monthlyPlans?.isMigrateFlow
            monthlyPlans.value = event.monthlyPlans
            // Only the response's flag is used here; for example, a non-migration response sets
            // logTag to null even if TRACKING_MIGRATION was true.
            logTag =
                if (isMigrateFlow == true) {
                    AnalyticsTracker.getScreenName(
                        null,
                        R.string.screen_estapar_parking_monthly_migration_select_plan,
                        this
                    )
                } else {
                    null
                }
            // The screen is tracked again here with the recomputed name, in addition to the
            // tracking done in onResume.
            AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: AuthFailureEvent) {
        // A failure reply to an older request is ignored, so it does not hide the loading overlay
        // started by a newer request.
        if (event.request == pendingRequest) {
            hideLoading()
            handleRequestError(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the plans have not arrived yet, so this uses the name chosen from
        // the intent flags.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
