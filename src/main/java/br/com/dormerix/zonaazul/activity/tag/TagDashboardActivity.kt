/*
 * Shows the toll-tag dashboard for the selected vehicle in Compose and sends its menu actions to
 * the statement, recharge, request, replace, scan and delivery screens. The UI is driven by
 * TagOrderViewModel's state flow. The chosen vehicle lives in dashboardState; selectVehicle writes
 * it, stores its id in preferences and asks the view model to reload. Activity results, success
 * events and onStart all end in selectVehicle. Screens started through activityLauncher set
 * awaitingResult, so closeScreen keeps this activity alive until their result comes back. Plate
 * updates and tag cancellation answer over EventBus and are matched against pendingEvent or
 * pendingAction.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.factory.ViewModelFactory
import app.ui.components.VehicleSelectionListener

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeActivity
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.ui.components.ConfirmationDialog
import app.ui.components.SelectVehicleLegacySheet
import app.checkout.model.ServiceType as BookingServiceTypeOrigin
import app.checkout.model.CacheMarker
import app.checkout.model.SessionState
import app.checkout.model.RequestStarted
import app.checkout.model.TagAction
import app.checkout.model.TagOrderViewModel
import app.dispatch.DialogFactory
import app.eventdata.VehicleReplaceTransaction
import app.events.VehicleUpdateFailure
import app.events.CancelTagBody
import app.events.TagCanceled as SuccessEvent
import app.events.CancelTagFailure as TagFailureEvent
import app.events.VehicleBodyEvent
import app.events.VehicleUpdatedEvent
import app.intercom.IntercomHelper
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.sheet.TagCanceledSheet
import app.zalsalor.TagCancelSheet
import app.zalsalor.ZalsaLorListener
import br.com.dormerix.zonaazul.model.CancelTagRequest
import br.com.dormerix.zonaazul.model.KeyValue
import app.tag.ui.TagDashboardScreen
import app.tag.TagOperation
import app.tag.ui.TagMissingScreen
import app.tag.ui.TagMissingVehicleScreen
import app.theme.AppTheme
import app.zalrelor.ZalreLorDashboardBaseActivity
import app.navigation2.FlowLauncher
import br.com.dormerix.zonaazul.activity.WebViewActivity
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils

class TagDashboardActivity : ZalreLorDashboardBaseActivity() {

    /**
     * Its stateFlow feeds the whole Compose tree through renderContent, and openAutoRecharge reads
     * the current dashboard straight from its current value.
     */
    internal val viewModel by viewModels<TagOrderViewModel> { ViewModelFactory(this, 11) }

    /**
     * Drives LoadingViewCompose. It is recomputed on every recomposition of renderDashboardBody
     * from screenState, is set true by a deep link in onStart, and is set false by the matching
     * update and failure events.
     */
    val loadingState = mutableStateOf(value = false)
    /**
     * Reassigned on each composition of renderContent; being lateinit, reading it before
     * setContent has composed throws.
     */
    lateinit var composeScope: CoroutineScope

    /**
     * Built in onCreate. Its vehicle and id callbacks do nothing; only its cancel callback acts,
     * opening vehicle registration.
     */
    lateinit var statusView: SelectVehicleLegacySheet

    /**
     * Record which deep-link path onStart received. Each is true only on an exact match. So
     * "balance" sets balanceRequested, while "balance/1" still enters that branch but leaves all
     * six false.
     */
    var balanceRequested = false
    var rechargeRequested = false
    var creditRequested = false
    var activateRequested = false
    var tagRequested = false
    var replaceRequested = false

    /**
     * Both come from the "SCHEME_LAUNCHER_TAG" bundle in onStart. route is read on every start,
     * but deeplinkQuery only when the link is forwarded.
     */
    var deeplinkQuery: String? = null
    var route: String? = null

    /**
     * Set to -1 in onCreate when the intent carries no "tagOrderId". After a Pix result it is
     * replaced by that order's id, or -1 when the order is absent.
     */
    var tagOrderId: Long? = null
    var automaticRechargeEnabled = false

    /**
     * Handles the legacy request codes 205 and 206, which both return the chosen Vehicle under
     * "VEHICLE_EXTRA". 205 reloads with the loader shown; 206 reloads silently. Any other code, or
     * a result that isn't RESULT_OK, goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("FORM>", "onActivityResult result.resultCode: $resultCode")
        val state = dashboardState
        if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            var createCredentials: Vehicle? = null
            // The class loader must be set before reading, so that unparcelling can find Vehicle.
            data?.setExtrasClassLoader(Vehicle::class.java.classLoader)
            // From API 33 the typed getParcelableExtra is used; older versions use the untyped
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                createCredentials = data?.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
            } else if (data != null) createCredentials = data.getParcelableExtra("VEHICLE_EXTRA")
            // When the extra is missing, null is written here, and selectVehicle then skips the
            // view model.
            state.value = createCredentials
            selectVehicle(state.value, silentReload = false)
        } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
            var createCredentials: Vehicle? = null
            data?.setExtrasClassLoader(Vehicle::class.java.classLoader)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                createCredentials = data?.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
            } else if (data != null) createCredentials = data.getParcelableExtra("VEHICLE_EXTRA")
            state.value = createCredentials
            selectVehicle(state.value, silentReload = true)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Receives results from openRecharge, openReplace and openRequest. awaitingResult is cleared
     * first so closeScreen can finish the activity again. The request code comes from the result's
     * "REQUEST_CODE" extra: -1 when the extra is absent, null when there is no data.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            awaitingResult = false
            val state = dashboardState
            val requestCode = result.data?.getIntExtra("REQUEST_CODE", -1)

            Log.i("FORM>", "startActivityForResultLauncher result.resultCode: ${result.resultCode}")

            // Result code 5 is tested before any request code, so such a result never reaches the
            // request-code branches below.
            if (result.resultCode == 5) {
                val pendingPixApproved =
                    result.data?.getBooleanExtra("pendingPixApproved", false)
                val pendingPixCanceled =
                    result.data?.getBooleanExtra("pendingPixCanceled", false)
                var customOrder: TagOrderFinish? = null

                result.data?.setExtrasClassLoader(TagOrderFinish::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    customOrder =
                        result.data?.getParcelableExtra("customOrder", TagOrderFinish::class.java)
                } else if (result.data != null)
                    customOrder = result.data!!.getParcelableExtra("customOrder")

                // The flags are nullable, so comparing them with true treats missing data as
                // false. Only an approved or canceled Pix stores the order id and recharge flag,
                // reloads silently and passes the intent to handleNotificationIntent.
                if (pendingPixApproved == true || pendingPixCanceled == true) {
                    tagOrderId = customOrder?.tagOrderId ?: -1
                    automaticRechargeEnabled = customOrder?.automaticRechargeEnabled ?: false
                    selectVehicle(state.value, true)
                    handleNotificationIntent(result.data)
                }
            } else if (requestCode == 372) {
                val success = result.data?.getBooleanExtra("ORDER_BRAND_AMBASSADOR", false) ?: false
                val review = result.data?.getBooleanExtra("ORDER_NPS", false) ?: false

                selectVehicle(state.value, true)
                DelayedTasks.postDelayed(this, {
                    maybeShowNpsSurvey(success, review)
                }, 300, false)
            } else if (requestCode == 371) {
                selectVehicle(state.value, true)
            } else if (requestCode == 375) {
                val reason = result.data?.getStringExtra("action")
                val message = result.data?.getStringExtra("reason")

                var tagDashboard: ZalreLorDashboard? = null
                result.data?.setExtrasClassLoader(ZalreLorDashboard::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    tagDashboard = result.data?.getParcelableExtra(
                        "DASHBOARD_EXTRA",
                        ZalreLorDashboard::class.java
                    )
                } else if (result.data != null)
                    tagDashboard = result.data!!.getParcelableExtra("DASHBOARD_EXTRA")

                Log.i("DEEPLINK>", "RETURN: $reason, reason: $message\ntagDashboard: $tagDashboard")

                // TAG_ACTIVATION opens the scan. TAG_REQUEST opens a tag request that carries
                // message as the replace reason. Any other action does nothing.
                if (reason == TagAction.TAG_ACTIVATION.value) {
                    openZalreLorScan()
                } else if (reason == TagAction.TAG_REQUEST.value) {
                    openRequest(tagDashboard, BookingServiceTypeOrigin.TAG_REQUEST.value, message)
                }
            } else if (requestCode == 376) {
                // If automaticRecharge is true, auto recharge opens and the dashboard closes.
                // Otherwise a positive order id opens delivery status and closes the dashboard.
                // With the default -1 neither happens, so the dashboard stays.
                val recharged = result?.data?.getBooleanExtra("automaticRecharge", false) ?: false
                val orderId =
                    result?.data?.getLongExtra("tagOrderId", -1) ?: -1

                if (recharged) openAutoRecharge(true)
                else if (orderId > 0) {
                    val intent = Intent(this, TagDeliveryStatusActivity::class.java)
                    intent.putExtra("tagOrderId", orderId)
                    startActivity(intent)
                    closeScreen()
                }
            }
        }

    @Composable
    private fun renderContent() {
        // Recomposition follows the view model's flow, and every child composable reads this same
        // State.
        val state = viewModel.stateFlow.collectAsState()
        composeScope = rememberCoroutineScope()
        AppTheme {
            renderScaffold(state)
        }
    }

    @Composable
    private fun renderScaffold(state: State<SessionState>) {
        val backgroundColor = AppTheme.colors.background
        Scaffold(
            topBar = {
                renderToolBar(state)
            },
            content = { paddingValues ->
                renderDashboardBody(state, paddingValues)
            },
            backgroundColor = backgroundColor
        )
    }

    /**
     * The help icon opens the details dialog only once a dashboard has loaded; before that,
     * tapping it does nothing.
     */
    @Composable
    private fun renderToolBar(state: State<SessionState>) {
        val title = stringResource(id = R.string.zul_tag_dashboard)
        val backIconAction = {
            closeScreen()
        }
        val onActionClick = {
            val tagDashboard = state.value.tagDashboard
            if (tagDashboard != null) {
                ZalreLorDetailsDialogFragment.create(tagDashboard)
                    .show(
                        supportFragmentManager,
                        null
                    )
            }
        }
        ToolBar(
            title = title,
            onBackClick = backIconAction,
            iconEnd = "HELP",
            onEndClick = onActionClick
        )
    }

    /**
     * Content is drawn only while screenState is CacheMarker and a dashboard exists. A "MISSING"
     * tag shows one of two missing screens; any other status shows the full dashboard.
     */
    @Composable
    private fun renderDashboardBody(
        state: State<SessionState>,
        paddingValues: PaddingValues,
    ) {
        if (state.value.screenState is CacheMarker) {
            val tagDashboard = state.value.tagDashboard
            if (tagDashboard != null) {
                Box(modifier = Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    if (tagDashboard.tagStatus == "MISSING") {
                        val vehicle = dashboardState.value
                        // Only cars and trucks get the request-a-tag screen. Any other type, or no
                        // vehicle at all, gets the screen that leads to vehicle registration.
                        if (vehicle?.type == "CAR" || vehicle?.type == "TRUCK") {
                            TagMissingScreen(
                                config = tagDashboard.noTagConfig,
                                onRequestTag = { action ->
                                    // The screen's main button ("primary") asks for a tag.
                                    when (action) {
                                        "primary" -> openRequest(
                                            tagDashboard,
                                            BookingServiceTypeOrigin.TAG_REQUEST.value,
                                            null
                                        )
                                        else -> {}
                                    }
                                }
                            )
                        } else {
                            TagMissingVehicleScreen(
                                selectedVehicle = vehicle,
                                onHeaderClick = { openVehicleRegister() },
                                onVehicleRegistrationClick = { openVehicleRegister() })
                        }
                    } else {
                        TagDashboardScreen(
                            dashboard = tagDashboard,
                            vehicle = dashboardState.value,
                            onAction = { openVehicleRegister() },
                            onItemClick = { action, _ ->
                                // The menu rows answer with their TagOperation value.
                                when (action.toString()) {
                                    TagOperation.RECHARGE.value.toString() -> {
                                        openAutoRecharge(false)
                                    }
                                    // The bottom button (activate / scan the tag) answers DELIVERY; so does the tracking row,
                                    // which shows the order's steps while the tag is on its way (PLACED, SHIPPED).
                                    TagOperation.DELIVERY.value.toString() -> if (tagDashboard.trackingStatus == "PLACED" || tagDashboard.trackingStatus == "SHIPPED") {
                                        startActivity(Intent(this@TagDashboardActivity, TagDeliveryStatusActivity::class.java).putExtra("tagOrderId", tagDashboard.tagOrderId))
                                        animateSlideFromRight()
                                    } else openZalreLorScan()
                                    TagOperation.STATEMENT.value.toString() -> {
                                        openStatement(null, false, false)
                                    }
                                    TagOperation.REPLACE.value.toString() -> {
                                        openReplace(
                                            tagDashboard,
                                            TagAction.TAG_REQUEST.value,
                                            null
                                        )
                                    }
                                    // Starts the "TOLL" flow with request code 202; its result is
                                    // not handled by activityLauncher.
                                    TagOperation.PLANNER.value.toString() -> FlowLauncher(this@TagDashboardActivity, "TOLL").launch(202)
                                    // The options sheet shows only when a vehicle is selected and
                                    // the sheet has been built in onCreate.
                                    TagOperation.OPTIONS.value.toString() -> dashboardState.value?.let { eventView?.show(this@TagDashboardActivity, it, tagDashboard) }
                                    TagOperation.MANUAL.value.toString() -> {
                                        startActivity(Intent(this@TagDashboardActivity, WebViewActivity::class.java).putExtra("url", "https://app.example/manual"))
                                        animateSlideFromRight()
                                    }
                                    else -> {}
                                }
                            }
                        )
                    }
                }
            }
        }

        // This sits outside the CacheMarker check, so the overlay is updated whatever the screen
        // state is.
        loadingState.value = state.value.screenState is RequestStarted
        LoadingViewCompose(
            state = loadingState
        )
    }

    /**
     * Acts only on the reply to pendingEvent. It selects the returned vehicle with a full reload
     * and stores its id. It then swaps that vehicle into Realm in place of the row found by the
     * request's vehicleId, and finally shows the success dialog.
     */
    @Subscribe
    fun onEvent(event: VehicleUpdatedEvent) {
        val vehicle = event.vehicle
        if (event.request == pendingEvent) {
            loadingState.value = false

            selectVehicle(vehicle, silentReload = false)
            // The vehicle id comes from the request, not from the returned vehicle; the request is
            // cast to VehicleBodyEvent and its id parsed to Long.
            val vehicleId = (event.request as VehicleBodyEvent).vehicleId!!.toLong()

            AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicle!!.id)

            // use closes the Realm instance once the transaction block returns.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(VehicleReplaceTransaction(

                    realm.where(Vehicle::class.java).equalTo("id", vehicleId).findFirst(),
                    vehicle,
                    0

                ))
            }
            ConfirmationDialog.show(
                DialogFactory.create(this, null),
                null,
                "Placa atualizada com sucesso!",
                100,
                "SUCCESS"
            )
        }
    }

    /**
     * The tag options and cancel sheet; its listener is set in onCreate.
     */
    var eventView: TagCancelSheet? = null
    var pendingEvent: VehicleBodyEvent? = null

    /**
     * Opens the scan through the base activity's helper with request code 703, not through
     * activityLauncher, so its result does not reach the branches above.
     */
    fun openZalreLorScan() {
        val intent = Intent(this, ZalreLorScanActivity::class.java)
        startActivityWithRequestCode(intent, 703, true)
    }

    /**
     * The "id" extra is added only when an id is given, while "improperBilling" is always sent.
     * returnOnBack decides whether the dashboard closes after launching.
     */
    fun openStatement(id: Long?, returnOnBack: Boolean, improperBilling: Boolean) {
        val intent = Intent(this, ZalreLorStatementActivity::class.java)
        if (id != null) intent.putExtra("id", id)
        intent.putExtra("improperBilling", improperBilling)
        startActivity(intent)
        if (returnOnBack) closeScreen()
    }

    /**
     * The current dashboard, which may still be null, travels inside a Bundle under "bundleExtra"
     * rather than directly on the intent.
     */
    fun openAutoRecharge(returnOnBack: Boolean) {
        val intent = Intent(this, ZalreLorAutoRechargeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("zalreLorDashboard", viewModel.stateFlow.value.tagDashboard)
        intent.run { putExtra("bundleExtra", bundle) }
        startActivity(intent)
        if (returnOnBack) closeScreen()
    }

    /**
     * awaitingResult is set before launch, so the closeScreen call below returns without finishing
     * the activity.
     */
    fun openRecharge() {
        val intent = Intent(this, TagRechargeActivity::class.java)
        intent.putExtra("REQUEST_CODE", 372)
        intent.putExtra("ORIGIN", BookingServiceTypeOrigin.REGULAR.value)
        awaitingResult = true
        activityLauncher.launch(intent)
        // As in openReplace and openRequest, closeScreen leaves this screen open while the launched
        // one is: its result (here 372) comes back to activityLauncher.
        closeScreen()
    }

    /**
     * Passes the dashboard along with the action and reason that the 375 branch later reads back
     * from the result.
     */
    fun openReplace(
        tagDashboard: ZalreLorDashboard?,
        returnAction: String,
        returnMessage: String?
    ) {
        val intent = Intent(this, TagReplaceActivity::class.java)
        intent.putExtra("REQUEST_CODE", 375)
        intent.putExtra("DASHBOARD_EXTRA", tagDashboard)
        intent.putExtra("action", returnAction)
        intent.putExtra("reason", returnMessage)
        awaitingResult = true
        activityLauncher.launch(intent)
        closeScreen()
    }

    /**
     * Logs "tag_request" before launching, so the event is recorded on every path that opens a
     * request: the missing screen, a replace return and a deep link alike.
     */
    fun openRequest(tagDashboard: ZalreLorDashboard?, origin: String, returnMessage: String?) {
        AnalyticsTracker.getInstance(this@TagDashboardActivity)
            .logSimpleEvent("tag_request")
        val intent = Intent(this, TagRequestActivity::class.java)
        intent.putExtra("REQUEST_CODE", 371)
        intent.putExtra("ORIGIN", origin)
        intent.putExtra("DASHBOARD_EXTRA", tagDashboard)
        intent.putExtra("REPLACE_REASON", returnMessage)
        awaitingResult = true
        activityLauncher.launch(intent)
        closeScreen()
    }

    /**
     * Once a cancellation matching pendingAction succeeds, the dashboard reloads silently and the
     * canceled sheet appears. That sheet's listener leads to vehicle registration.
     */
    @Subscribe
    fun onEvent(event: SuccessEvent) {
        if (event.request == pendingAction) {
            selectVehicle(dashboardState.value, true)
            refreshView?.show()
        }
    }

    /**
     * Hides the loader and shows the request error, but only for the reply to pendingEvent.
     */
    @Subscribe
    fun onEvent(event: VehicleUpdateFailure) {
        if (event.request == pendingEvent) {
            loadingState.value = false

            ValidationUtils.showRequestError(this@TagDashboardActivity, event, 1, logTag)
        }
    }

    /**
     * The same error handling applies to a failed cancellation matching pendingAction.
     */
    @Subscribe
    fun onEvent(event: TagFailureEvent) {
        if (event.request == pendingAction) {
            loadingState.value = false

            ValidationUtils.showRequestError(this@TagDashboardActivity, event, 1, logTag)
        }
    }

    /**
     * Built in onCreate and shown after a successful cancellation.
     */
    var refreshView: TagCanceledSheet? = null
    /**
     * Set as the cancel body is posted, so that SuccessEvent and TagFailureEvent can be matched to
     * this screen's own request.
     */
    var pendingAction: CancelTagBody? = null
    /**
     * Recomputed on each onStart; while true, the incoming deep link is not forwarded.
     */
    var launchedFromHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if no screen name is found, before any UI has been set.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag, this)!!

        // The user is loaded only when the base activity doesn't hold one yet, and it is passed to
        // IntercomHelper under "TAG".
        if (currentUser == null) currentUser = VehicleRepository.getUser()
        IntercomHelper.updateUser("TAG", currentUser)

        // Without a selected vehicle, registration opens at once, before the content is set.
        if (dashboardState.value == null) {
            openVehicleRegister()
        }

        // An "orderStatus" extra marks a notification launch; it is handled below once the sheets
        // exist.
        val invoice = intent.run { getStringExtra("orderStatus") }
        val recharged = intent.run { getBooleanExtra("recharged", false) }
        tagOrderId = intent.run { getLongExtra("tagOrderId", -1) }
        automaticRechargeEnabled = intent.run { getBooleanExtra("automaticRechargeEnabled", false) }

        // The success dialog appears only when the launching intent says the recharge went
        // through.
        if (recharged)
            ConfirmationDialog.show(
                DialogFactory.create(this, null),
                getString(R.string.toll_tag_recharge_success_title),
                getString(R.string.toll_tag_recharge_success_description),
                1000,
                "SUCCESS"
            )

        setContent {
            renderContent()
        }

        eventView = TagCancelSheet(this).apply {
            setEventListener(object : ZalsaLorListener {
                override fun onTagOptionSelected(option: KeyValue?) {
                    // "Cobrança indevida" (a problem) opens the statement to pick the charge: its receipts offer the dispute.
                    if (option?.key == "TAG_IMPROPER_BILLING") openStatement(null, false, true) else openVehicleRegister()
                }

                // The slide that confirms "Cancelar a tag" sends the cancel, which the SuccessEvent below waits for.
                override fun onTagRequest(type: String?, request: CancelTagRequest?) {
                    // also stores the body in pendingAction before posting, so the reply can be
                    // matched even if it comes back during the post itself.
                    if (type == "CANCEL") EventBus.getDefault().post(CancelTagBody(request).also { pendingAction = it })
                }
            })
        }
        refreshView = TagCanceledSheet(this).apply {
            setListener {
                openVehicleRegister()
            }
        }

        // statusView must exist before any code reads it, since it is lateinit.
        statusView = SelectVehicleLegacySheet(this).apply {
            setEventListener(object : VehicleSelectionListener {
                override fun onSelectId(id: Long?) {}

                override fun onSelectVehicle(vehicle: Vehicle?) {}

                override fun onCancel() {
                    openVehicleRegister()
                }
            })
        }

        lifecycleScope.launch {
            // handleNotificationIntent runs in lifecycleScope, and only when the intent carried
            // "orderStatus".
            if (invoice != null)
                handleNotificationIntent(intent)
        }

        // Back presses go through closeScreen, so they are ignored while a launched screen's
        // result is still awaited.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
    }

    /**
     * Forwards a deep link at most once per activity, guarded by routeForwarded, and never when
     * launched from recents. Otherwise it reloads the selected vehicle on each start. A statement
     * link returns early and skips that reload.
     */
    override fun onStart() {
        super.onStart()

        // Masking the flags checks the single FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit, whatever
        // other flags are set.
        launchedFromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY ==
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

        val routeNotification = intent.run { getBundleExtra("SCHEME_LAUNCHER_TAG") }
        route = routeNotification?.run { getString("route") }
        Log.i("Deeplink>", "TAG: routeNotification: $routeNotification")

        val state = dashboardState
        if (routeNotification != null && !launchedFromHistory && !routeForwarded) {
            val path = routeNotification.run { getString("path") }
            deeplinkQuery = routeNotification.getString("query")
            // Set before the path is examined, so a later onStart does not forward the same link
            // again, even when the path matches nothing.
            routeForwarded = true
            if (path != null) {
                if (path.contains("statement")) {
                    var improperBilling: Long? = null
                    if (path.contains("/")) {
                        // The statement id is the second path segment
                        val tokens = arrayOf<String?>(
                            *path.split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        )
                        // For "statement/42" the tokens are ["statement", "42"], so 42 reaches
                        // openStatement as the id; a path with no "/" opens the statement with no
                        // id.
                        improperBilling = if (tokens[1] != null) tokens[1]?.toLong()
                        else null
                    }
                    openStatement(improperBilling, false, false)
                    return
                } else if (path.contains("balance") || path.equals(
                        "request",
                        ignoreCase = true
                    ) ||
                    path.contains("recharge") || path.contains("credit") ||
                    path.contains("activate") || path.contains("replace")
                ) {
                    // The loader is shown only when a vehicle is selected, since only then does
                    // the reload below run.
                    if (state.value != null) loadingState.value = true
                    balanceRequested = path == "balance"
                    rechargeRequested = path == "recharge"
                    creditRequested = path == "credit"
                    activateRequested = path == "activate"
                    tagRequested = path == "request"
                    replaceRequested = path == "replace"
                }
            }
        }

        // Every start that is not a statement link reloads the selected vehicle with the loader
        // visible.
        if (state.value != null) selectVehicle(state.value, silentReload = false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * A null vehicle clears dashboardState and skips both the view model and the preference.
     * Otherwise the view model reloads it, the flag choosing a silent reload, and its id is stored
     * under "VEHICLE_SELECTED_ID".
     */
    fun selectVehicle(vehicle: Vehicle?, silentReload: Boolean) {
        val state = dashboardState
        state.value = vehicle
        if (state.value == null) VehicleRepository.getSelectedVehicle(this)
        if (state.value != null) {
            viewModel.selectVehicle(state.value!!, true, silentReload)

            AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", state.value!!.id)
        }
    }

    /** True while a screen launched through activityLauncher is open: its result comes back here. */
    var awaitingResult = false

    /**
     * Leaves the screen with the slide-out animation the app uses when going back, unless a screen launched through
     * activityLauncher is open: the dashboard stays to hear its result.
     */
    fun closeScreen() {
        // awaitingResult is cleared only in activityLauncher's callback, so every close request
        // before then is ignored.
        if (awaitingResult) return
        finish()
        animateSlideFromLeft()
    }
}
