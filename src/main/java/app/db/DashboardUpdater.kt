/*
 * Runs one of two suspend jobs, picked by the integer set in each secondary constructor. The
 * session job casts its argument to a DriverConnection and passes the unwrapped value to the
 * callback. The dashboard job ignores its argument and loops until its coroutine is cancelled.
 * After a one-second wait, each pass writes the vehicle's remaining time into the timer state and
 * the status colour into the colour state, calling the callback on colour changes and at zero.
 */
package app.db

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import br.com.dormerix.zonaazul.model.Dashboard

import driver.DriverConnection

import kotlinx.coroutines.delay

import app.debits.coroutines.SessionRepository

import app.compose.ui.VehicleStatusUtils

/**
 * Kind 0 hands the unwrapped session connection to [updateCallback];
 * kind 1 refreshes the dashboard timer and status colour once a second.
 */
class DashboardUpdater private constructor(
    val kind: Int,
    val dashboard: Any?,
    val isHome: Boolean,
    val updateCallback: (Any?) -> Any?,
    val timerState: Any?,
    val owner: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The colour state is kept in owner, which the dashboard branch casts back to
     * MutableState<Color>.
     */
    constructor(
        dashboard: Dashboard,
        isHome: Boolean,
        updateCallback: (Any?) -> Any?,
        timerState: MutableLongState,
        statusColorState: MutableState<Color>,
    ) : this(1, dashboard, isHome, updateCallback, timerState, statusColorState)

    /**
     * The dashboard and timer fields stay null here, so only the kind-0 branch of invoke can run
     * for this instance.
     */
    constructor(
        updateCallback: (Any?) -> Any?,
        sessionRepository: SessionRepository,
        isHome: Boolean,
    ) : this(0, null, isHome, updateCallback, null, sessionRepository)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> updateCallback((argument as DriverConnection).unwrap())
        else -> {
            val statusColorState = owner as MutableState<Color>
            val dashboard = dashboard as Dashboard
            val timerState = timerState as MutableLongState
            delay(1000L)
            // The loop never returns normally; only cancellation of the calling coroutine, raised
            // from delay, ends it.
            while (true) {
                timerState.longValue = VehicleStatusUtils.remainingMillis(dashboard.vehicle)
                val statusColor = VehicleStatusUtils.statusColor(dashboard.vehicle, isHome)
                // The state is written only when the colour differs, so the callback fires once
                // per change, not every second.
                if (statusColor != statusColorState.value) {
                    statusColorState.value = statusColor
                    updateCallback(timerState.longValue)
                }
                // Once the timer reads zero, the callback runs every second; on a tick where the
                // colour also changed, it runs twice.
                if (timerState.longValue == 0L) {
                    updateCallback(timerState.longValue)
                }
                delay(1000L)
            }
        }
    }
}
