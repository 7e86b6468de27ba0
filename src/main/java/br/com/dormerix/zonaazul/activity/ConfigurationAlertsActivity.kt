/*
 * Shows a Compose screen of three alert switches (twenty minutes, ten minutes, expired) that map
 * to AlarmScheduler slots 2, 1 and 0. onResume reads the system notification setting and each
 * slot, then reports the combined state as an analytics user property. onCreate builds the UI and
 * posts an EmptyMarker on the EventBus, and the loader stays up until a list or error event whose
 * request equals that marker arrives. Save results and failures are matched against selectedAlert
 * instead. The mutable state fields are shared between the lifecycle callbacks, the event handlers
 * and the composables, which recompose when these fields change.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

import br.com.dormerix.zonaazul.model.UserConfig
import br.com.jalravo.ftz.R

import app.events.AlertSettingSaveFailure as CallFailure
import app.events.AlertSettingSavedEvent
import app.events.EmptyMarker
import app.events.AlertSettingListEvent
import app.events.ParamMap
import app.events.EmptyMarkerFailure as RequestError

import app.analytics.AnalyticsTracker

import app.navigation.BackPressCallback

import app.theme.AppTheme

import app.compose.ui.LoadingViewCompose
import app.compose.ui.MessageBoxStatusAlert
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar

import app.databinding.AppFlags

import app.util2.AlarmScheduler
import app.util2.DeviceCapabilities

import app.listeners2.BaseActivity

import kotlinx.coroutines.CoroutineScope

import app.labs.LabsSwitchMinimal

import app.selrevik.ui.FooterCityView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.vehicle.ui.BottomSheetInformation

class ConfigurationAlertsActivity : BaseActivity() {

    /**
     * Marker posted in onCreate; the list and error handlers compare event.request to it to tell
     * their own answer from others on the bus.
     */
    private var subscriber: EmptyMarker? = null
    /**
     * Save success and failure events are handled only when their request equals this value.
     */
    var selectedAlert: ParamMap? = null
    /**
     * Assigned inside setContent on first composition, so reading it or coroutineScope earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope

    /**
     * Drives the warning banner and dims the switches to 0.7 alpha when false; refreshed on every
     * onResume.
     */
    val notificationsEnabled = mutableStateOf(false)
    /**
     * onResume forces each of these switch states to false while notifications are off, whatever
     * the scheduler holds.
     */
    val twentyMinutesEnabled = mutableStateOf(false)
    val tenMinutesEnabled = mutableStateOf(false)
    val expiredEnabled = mutableStateOf(false)

    val alertList = mutableStateOf<List<*>?>(null)
    val userConfig = mutableStateOf<UserConfig?>(null)

    // Switch state per alert parameter, toggled back when its request fails
    val alertSwitches = mutableStateMapOf<String, Boolean>()


    //screenState
    val isScreenReady = mutableStateOf(false)

    //Loading
    val isLoading = mutableStateOf(false)

    @Composable
    private fun screenContent() {
        // The back click goes through the dispatcher so that the BackPressCallback registered in
        // onCreate handles it.
        ToolBar(
            title = stringResource(R.string.alert_settings_navigation_title),
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    @Composable
    private fun listContent(paddingValues: PaddingValues) {
        // A Box lets the footer sit at the bottom over the list and the loading overlay, drawn
        // last, cover both.
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            LazyColumn(
                Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item { notificationWarning() }
                item { twentyMinuteSwitch() }
                item { tenMinuteSwitch() }
                item { expiredSwitch() }
            }
            FooterCityView(modifier = Modifier.align(Alignment.BottomCenter), showDivider = false)
            LoadingViewCompose(isLoading)
        }
    }

    @Composable
    private fun notificationWarning() {
        // The banner appears only while notifications are disabled, and tapping it opens the
        // system settings.
        if (!notificationsEnabled.value) {
            MessageBoxStatusAlert(
                Modifier,
                text = "É preciso habilitar o recebimento de Notificações.",
                actionText = "Toque para configurar ➔"
            ) {
                DeviceCapabilities.openSystemSettings(this)
            }
        }
    }

    @Composable
    private fun twentyMinuteSwitch() {
        // The alpha is only visual, so the switch still toggles with notifications off. The order
        // is scheduler slot 2 first, then the state, then the combined analytics report.
        LabsSwitchMinimal(
            modifier = Modifier.alpha(
                if (notificationsEnabled.value) 1.0f else 0.7f
            ),
            label = stringResource(R.string.alert_settings_20minutes_title),
            initialChecked = twentyMinutesEnabled.value,
            onSwitchChanged = { checked ->
                AlarmScheduler.setAlarmEnabled(this@ConfigurationAlertsActivity, 2, checked)
                twentyMinutesEnabled.value = checked
                saveAlertConfiguration()
            },
        )
    }

    @Composable
    private fun tenMinuteSwitch() {
        // Same flow as the twenty-minute switch, on scheduler slot 1.
        LabsSwitchMinimal(
            modifier = Modifier.alpha(
                if (notificationsEnabled.value) 1.0f else 0.7f
            ),
            label = stringResource(R.string.alert_settings_10minutes_title),
            initialChecked = tenMinutesEnabled.value,
            onSwitchChanged = { checked ->
                AlarmScheduler.setAlarmEnabled(this@ConfigurationAlertsActivity, 1, checked)
                tenMinutesEnabled.value = checked
                saveAlertConfiguration()
            },
        )
    }

    @Composable
    private fun expiredSwitch() {
        // Same flow as the other switches, on scheduler slot 0.
        LabsSwitchMinimal(
            modifier = Modifier.alpha(
                if (notificationsEnabled.value) 1.0f else 0.7f
            ),
            label = stringResource(R.string.alert_settings_expired_title),
            initialChecked = expiredEnabled.value,
            onSwitchChanged = { checked ->
                AlarmScheduler.setAlarmEnabled(this@ConfigurationAlertsActivity, 0, checked)
                expiredEnabled.value = checked
                saveAlertConfiguration()
            },
        )

    }

    @Composable
    private fun bottomSheetInfo() {
        // Both texts are null until userConfig is set, and they are passed through as null.
        BottomSheetInformation(
            userConfig.value?.subDescriptionTitle,
            userConfig.value?.subDescription
        )
    }

    /**
     * Persists nothing; it only turns the three switch states into one analytics property. For
     * example, true/false/true is neither all on nor all off, so configState is null and an empty
     * string is sent; all true sends "on".
     */
    private fun saveAlertConfiguration() {
        val isOn = twentyMinutesEnabled.value && tenMinutesEnabled.value && expiredEnabled.value
        val isOff = !twentyMinutesEnabled.value && !tenMinutesEnabled.value && !expiredEnabled.value

        // Determine the state of the switches
        val configState = if (isOn) {
            "on"
        } else if (isOff) {
            "off"
        } else {
            null
        }

        val params = hashMapOf<String, String>()
        // The key is set on every call, so a mixed state overwrites an earlier "on" or "off"
        // instead of leaving it in place.
        if (configState != null) {
            params["alert_configuration"] = configState
        } else {
            params["alert_configuration"] = ""
        }

        // Log the event with the specified state
        AnalyticsTracker.getInstance(this).sendUserProperties(params)
    }



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws a NullPointerException if no screen name is resolved.
        logTag =
            AnalyticsTracker.getScreenName(
                null,
                R.string.screen_alerts,
                this,
            )!!

        AppFlags.flag

        isScreenReady.let { it.value = true }

        setContent {
            // The scope and sheet state are remembered by the composition, so recomposition keeps
            // the same instances.
            coroutineScope = rememberCoroutineScope()
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                AppTheme.colors.background,
                topBarContent = { screenContent() },
                sheetContent = { bottomSheetInfo() },
            ) { paddingValues ->
                listContent(paddingValues)
            }
        }

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 18)
        )

        // The loader stays up until a AlertSettingListEvent or RequestError whose source is this subscriber
        // instance arrives. Identity of the posted marker is what ties the answer to this screen.
        isLoading.value = true

        // Each onCreate makes a new marker, replacing any earlier one the handlers compared
        // against.
        subscriber = EmptyMarker()
        EventBus.getDefault().post(subscriber)
    }

    @Subscribe
    fun onEvent(event: CallFailure) {
        // Reverts the switch named by the failed request: a stored true becomes false, and a
        // missing entry becomes true. keys.first() throws NoSuchElementException if the request
        // has no parameters.
        if (event.request == selectedAlert) {
            val param =
                (event.request as ParamMap).params.keys.first().toString()
            alertSwitches[param] =
                !(alertSwitches[param] ?: false)
            isLoading.value = false
            // Called after the loader is cleared, so the error display is not left under the
            // overlay.
            handleRequestError(event)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker
            .getInstance(this@ConfigurationAlertsActivity)
            .trackScreen(this, logTag)

        // Recomputed on each resume, so returning from the system settings updates the banner and
        // switches.
        notificationsEnabled.value = DeviceCapabilities.isAlertsEnabled(this)

        twentyMinutesEnabled.value = notificationsEnabled.value && AlarmScheduler.isAlarmEnabled(this@ConfigurationAlertsActivity,
            2)
        tenMinutesEnabled.value = notificationsEnabled.value && AlarmScheduler.isAlarmEnabled(this@ConfigurationAlertsActivity,
            1)
        expiredEnabled.value = notificationsEnabled.value && AlarmScheduler.isAlarmEnabled(this@ConfigurationAlertsActivity,
            0)

        // Reports the combined state on every resume, even when nothing changed.
        saveAlertConfiguration()
    }

    @Subscribe
    fun onEvent(event: RequestError) {
        // Only an error answering this screen's marker clears the loader; other failures on the
        // bus are ignored.
        if (event.request == subscriber)
            isLoading.value = false
    }


    //Handlers

    @Subscribe
    fun onEvent(event: AlertSettingSavedEvent) {
        if (event.request == selectedAlert) {
            isLoading.value = false
        }
    }
    @Subscribe
    fun onEvent(event: AlertSettingListEvent) {
        // Stores the rows only for this screen's request and ends the loading started in onCreate.
        if (event.request == subscriber) {
            isLoading.value = false
            alertList.value = event.rows
            Log.i("HERE>>","onEvent: ${alertList.value}")
        }
    }

}
