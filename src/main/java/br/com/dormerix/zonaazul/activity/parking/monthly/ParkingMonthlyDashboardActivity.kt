/*
 * Shows the monthly parking dashboard in Compose and keeps it in step with credentials requested
 * over an event bus. Each onStart turns the loading overlay on and posts a fresh
 * CredentialsHolder. The matching CredentialsLoadedEvent or UnknownErrorEvent is accepted only
 * when its request is that same holder; it then turns loading off and fills credentialsState,
 * which recomposes the dashboard. A successful load also tracks the analytics screen, may show a
 * toast dialog and follows a deep link taken from the launching intent's routeNotification bundle.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsTracker
import api.ApiClient
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus as MessageBus
import org.greenrobot.eventbus.Subscribe
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import parking.monthly.ui.ActionClickListener
import parking.monthly.ui.ParkingMonthlyDashboard
import parking.monthly.ui.DashboardActionLambda
import app.ui.components.ConfirmationDialog
import app.events.CredentialsHolder
import app.events.CredentialsLoadedEvent
import app.events.UnknownErrorEvent
import app.dispatch2.BackPressCallback
import app.dispatch.DialogFactory
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.overlayColor as LoadingOverlayColor
import app.util2.ValidationUtils

class ParkingMonthlyDashboardActivity : BaseActivity() {
    /**
     * Token of the latest credentials request. It is replaced on every onStart, so replies to
     * earlier requests fail the identity checks in both onEvent handlers.
     */
    private var busListener: CredentialsHolder? = null
    private var routeNotificationBundle: Bundle? = null

    /**
     * These three are read from the routeNotification bundle in onCreate and cleared after the
     * first successful load. routePath only decides whether the deep link is followed at all.
     */
    private var routePath: String? = null
    private var deepPath: String? = null
    private var idPath: String? = null
    /**
     * Stays null until the first accepted reply. The Compose body reads it, so assigning it
     * recomposes the screen.
     */
    val credentialsState = mutableStateOf<CredentialsLoaded?>(null)
    /**
     * True from each request until its reply is accepted. It drives the overlay and disables
     * dashboard actions.
     */
    private val loadingState = mutableStateOf(false)

    @Composable
    private fun renderToolbar() {
        ToolBar(
            title = stringResource(id = R.string.zul_parking_monthly_title),
            onBackClick = { openMenu() },
            iconEnd = "HELP",
            onEndClick = { openHelpCenter(null, null) }
        )
    }

    @Composable
    private fun renderBody(values: PaddingValues) {
        // Until credentials arrive, only the loading overlay is composed.
        if (credentialsState.value != null) {
            val modifier = Modifier.padding(values)

            ParkingMonthlyDashboard(
                modifier = modifier,
                credentials = credentialsState.value!!,
                isActionEnabled = { !loadingState.value },
                status = {},
                onAction = { action, id ->
                    when (action) {
                        "DETAILS" -> openCredentialDetails(id?.toLong())
                        // The plan of a garage still outside the app is migrated to it.
                        "MIGRATE" -> DashboardActionLambda(this, 1).invoke(id)
                        // Hiring a plan starts with the choice of a garage.
                        else -> {
                            startActivity(Intent(this, ParkingMonthlyGaragesActivity::class.java))
                            animateSlideFromRight()
                        }
                    }
                },
                onPendingOrder = { order -> DashboardActionLambda(this, 0).invoke(order) }
            )
        }

        // Composed after the dashboard, so the overlay is drawn over it while a request is in
        // flight.
        LoadingViewCompose(
            loadingState,
            LoadingOverlayColor
        )
    }

    @Composable
    private fun renderTheme() {
        AppTheme {
            renderScaffold()
        }
    }

    @Composable
    private fun renderScaffold() {
        Scaffold(
            topBar = { renderToolbar() },
            backgroundColor = Color.Transparent,
            content = { renderBody(it) }
        )
    }

    /**
     * Runs on every onStart. A new holder is created each time, so a still-pending older reply is
     * ignored once a newer request is posted.
     */
    override fun onLocationRefreshed(
        shouldExecuteLastOperation: Boolean
    ) {
        onBeforeSocialConnect()

        busListener = CredentialsHolder()
        MessageBus.getDefault()
            .post(busListener)
    }

    // The toolbar's back leaves the dashboard as the system back does (BackPressCallback kind 9).
    fun openMenu() {
        finish()
        animateSlideFromLeft()
    }

    override fun onBeforeSocialConnect() {
        loadingState.value = true
    }

    fun openCredentialDetails(
        credentialId: Long?
    ) {
        Intent(
            this,
            ParkingMonthlyCredentialDetailsActivity::class.java
        ).apply {
            putExtra(
                "credentialId",
                credentialId
            )

            // Passes the notification's idPath, which is null once the deep link has been
            // consumed. A later tap on DETAILS therefore sends no idPath.
            putExtra(
                "idPath",
                idPath
            )
        }.run {
            startActivity(this)
            animateSlideFromRight()
        }
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )

        // Keeps the screen on at full brightness (1f is the maximum). FLAG_SECURE keeps the window
        // content out of screenshots and non-secure displays.
        getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        val layoutParams: WindowManager.LayoutParams = this.window.attributes

        layoutParams.screenBrightness = 1f
        this.window.attributes = layoutParams

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Without the bundle, all three paths stay null and no deep link is followed.
        routeNotificationBundle = intent.getBundleExtra("routeNotification")
        routePath = routeNotificationBundle?.getString("path")
        deepPath = routeNotificationBundle?.getString("deepPath")
        idPath = routeNotificationBundle?.getString("idPath")
        routeNotificationBundle?.getString("query")

        setContent {
            renderTheme()
        }

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 9)
        )
    }

    @Subscribe
    fun onEvent(
        event: CredentialsLoadedEvent
    ) {
        // Replies to any other holder, including one posted by an earlier onStart, are dropped.
        if (event.request !== this.busListener)
            return

        hideLoading()

        credentialsState.value = event.credentials
        // The home screen name is the default. It is replaced by the migration screen name when
        // the credentials list at least one garage to migrate, and the chosen name is tracked once
        // per accepted reply.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_home, this)!!

        val garages = credentialsState.value?.migration?.garages
        if (garages != null && garages.isNotEmpty())
            logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_migration, this)!!

        AnalyticsTracker.getInstance(this)
            .trackScreen(this, logTag)

        // With the text "Plan ends soon" and the call to action "Renew", the message becomes "Plan
        // ends soon <b>Renew</b> ➔". With an empty or null call to action, the text is shown
        // alone.
        credentialsState.value?.toast?.let { toast ->
            val toastCallToAction = if (toast.callToAction.orEmpty().isNotEmpty()) {
                " <b>${toast.callToAction}</b> ➔"
            } else ""

            val text = toast.text + toastCallToAction

            DialogFactory.create(
                this,
                ActionClickListener(
                    toastCallToAction,
                    this,
                    toast
                )
            ).let { response ->
                ConfirmationDialog.show(
                    response,
                    toast.title,
                    text,
                    300L,
                    toast.style,
                    16
                )
            }
        }

        // Follow the notification's deep link once, then forget it
        if (routePath != null) {
            // A deepPath of "garage" opens plan selection for the garage given by idPath.
            if (deepPath == "garage") {
                Intent(
                    this,
                    ParkingMonthlySelectPlanActivity::class.java
                ).apply {
                    // An idPath that is not a valid integer gives no garage id.
                    putExtra(
                        "GARAGE_ID",
                        idPath?.toIntOrNull()
                    )

                    putExtra(
                        "TRACKING_MIGRATION",
                        false
                    )
                }.run {
                    startActivity(this)
                    animateSlideFromRight()
                }
            }

            // A numeric deepPath such as "482" opens that credential's details. Digits that
            // overflow a Long give null and open nothing.
            if (deepPath != null && TextUtils.isDigitsOnly(deepPath))
                deepPath?.toLongOrNull()?.let { openCredentialDetails(it) }

            // Cleared so that the next accepted reply, such as after returning to this screen,
            // does not repeat the navigation.
            routePath = null
            deepPath = null
            idPath = null
        }
    }

    override fun onStart() {
        super.onStart()

        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(
        event: UnknownErrorEvent
    ) {
        val ex = event.response

        if (event.request !== this.busListener)
            return

        hideLoading()

        // Any status other than 412 shows the generic request error and leaves the previous
        // credentials in place.
        if (ex.code() != 412) {
            ValidationUtils.showRequestError(
                this,
                event,
                1,
                logTag
            )
            return
        }

        // A 412 response still carries the credentials in its error body
        try {
            val converterFactory = ApiClient.createConverterFactory()
            val responseConverter = converterFactory.responseBodyConverter(
                CredentialsLoaded::class.java,
                null,
                null
            )

            // A null error body sets credentials to null, which hides the dashboard. This path
            // skips analytics, the toast and the deep link.
            credentialsState.value = ex.errorBody()?.let { responseConverter!!.convert(it) as CredentialsLoaded? }
        } catch (ignore: Exception) {
            // A body that cannot be parsed falls back to the generic error, and credentialsState
            // keeps its previous value.
            ValidationUtils.showRequestError(
                this,
                event,
                1,
                logTag
            )
        }
    }
}
