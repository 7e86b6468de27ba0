/*
 * Acts as a one-argument callback for ConfigurationAlertsActivity whose meaning depends on mode.
 * Mode 0 fills a LazyListScope with the alert screen's rows. The other modes take a Boolean from a
 * toggle, store it in the matching state holder, update AlarmScheduler, and then call
 * saveAlertConfiguration, so the state is already written when the save runs.
 */
package app.listeners2

import androidx.compose.foundation.lazy.LazyListScope
import app.debits.ui.IndexedListAccessor
import app.util2.AlarmScheduler
import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity

class ConfigurationAlertsLambda(private val activity: ConfigurationAlertsActivity, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is invoked with anything other than
                // a LazyListScope, just as the toggle modes throw on a non-Boolean.
                val scope = param as LazyListScope
                scope.item(content = ConfigAlertsLazyComposable(activity, 0))

                // The title and the three setting rows are added only once isScreenReady is true,
                // while the first row (variant 0) is always emitted.
                if (activity.isScreenReady.value) {
                    scope.item(content = ConfigurationAlertsComposables.alertSettingsTitleLambda)
                    scope.item(content = ConfigAlertsLazyComposable(activity, 1))
                    scope.item(content = ConfigAlertsLazyComposable(activity, 2))
                    scope.item(content = ConfigAlertsLazyComposable(activity, 3))
                }

                val alertList = activity.alertList.value
                // A null alertList skips both the notifications header and its rows, but an empty
                // list still adds the header, followed by zero items.
                alertList?.let {
                    scope.item(content = ConfigurationAlertsComposables.alertSettingsNotificationsLambda)
                    scope.items(it.size, null, IndexedListAccessor(it, 26), ConfigAlertsItemContent(it, activity))
                }
            }
            1 -> {
                val enabled = param as Boolean
                activity.twentyMinutesEnabled.value = enabled
                AlarmScheduler.setAlarmEnabled(activity, 2, enabled)
                activity.saveAlertConfiguration()
            }
            2 -> {
                param as Boolean
                activity.expiredEnabled.value = param
                AlarmScheduler.setAlarmEnabled(activity, 0, param)
                activity.saveAlertConfiguration()
            }
            else -> {
                val enabled = param as Boolean
                activity.tenMinutesEnabled.value = enabled
                AlarmScheduler.setAlarmEnabled(activity, 1, enabled)
                activity.saveAlertConfiguration()
            }
        }
    }
}
