/*
 * Handles switch toggles for four screens. The type picks the branch, and the held activity is
 * cast to that screen's class, so a type paired with a different activity throws
 * ClassCastException. Type 0 turns auto recharge on directly or asks for confirmation. Type 1
 * stores a snooze flag for the current activation. Type 2 posts a maintenance-alert save event.
 * Every other type checks exact-alarm permission and then posts a vehicle update event. Several
 * branches read and reset flags on the activity, such as ignoreCheckChange, so the outcome depends
 * on what the activity set before the change.
 */
package app.zalrelor

import android.content.Intent
import android.widget.CompoundButton
import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import org.greenrobot.eventbus.EventBus
import app.events.MaintenanceAlertParams
import app.events.VehicleBodyEvent
import app.listeners2.BaseActivity
import app.listeners2.RalvoTorClickListener
import app.util2.AppUtils
import app.util2.DeviceCapabilities
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.dialog.ConfirmBillingDialog
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeActivity
import br.com.dormerix.zonaazul.model.MaintenanceAlertRequest
import br.com.dormerix.zonaazul.model.VehicleBody
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.Snooze
import io.realm.Realm

class ScreenCheckedChangeListener(
    private val activity: BaseActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                val rechargeActivity = activity as ZalreLorAutoRechargeActivity
                // A missing billing configuration counts as zero balance, so checking the switch
                // then always goes through the confirmation dialog.
                val balance = rechargeActivity.billingConfiguration?.balance ?: 0.0f
                val hasNoBalance = isChecked && balance <= 0.0f

                // The holder follows the switch state even when the change is ignored below,
                // because this runs before the flag check.
                rechargeActivity.binding.holder.setEnabled(isChecked)
                // When set, the flag swallows exactly one change: it is cleared and the branch
                // stops without enabling or prompting.
                if (rechargeActivity.ignoreCheckChange) {
                    rechargeActivity.ignoreCheckChange = false
                    return
                }
                // Example: checking with a balance of 5.0 enables directly. Checking with a
                // balance of 0.0, or any unchecking, opens the dialog instead.
                if (isChecked && !hasNoBalance) {
                    rechargeActivity.enableAutoRecharge(true)
                } else {
                    val title = rechargeActivity.getString(
                        if (hasNoBalance) R.string.global_confirmation else R.string.toll_tag_auto_recharge_dialog_disclaimer
                    )
                    val message = if (hasNoBalance) "Ao ativar a recarga automática será feita uma cobrança referente à primeira recarga. Confirma?" else rechargeActivity.getString(
                        R.string.toll_tag_auto_recharge_dialog_description
                    )

                    val intent = Intent(
                        rechargeActivity,
                        ConfirmBillingDialog::class.java
                    ).apply {
                        // Warning is true only when the switch is being turned off; turning it on
                        // with no balance sends false.
                        putExtra("warning", isChecked.not())
                        putExtra("title", title)
                        putExtra("message", message)
                    }
                    rechargeActivity.startActivityWithRequestCode(
                        intent,
                        101,
                        false
                    )
                }
            }

            1 -> {
                val detailActivity = activity as ActivationDetailActivity
                val activation = detailActivity.completeActivation
                // With no activation loaded, the toggle is neither stored nor applied.
                if (activation != null) {
                    // The toggle's state is stored as the activation's Snooze, which reloadSnooze reads back.
                    Realm.getDefaultInstance().use { realmInstance ->
                        realmInstance.executeTransaction { it.copyToRealmOrUpdate(Snooze(activation.id, isChecked)) }
                    }
                    detailActivity.setSilentMode(isChecked)
                    // The pending snooze check is cleared only when an activation exists.
                    detailActivity.snoozeCheckPending = false
                }
            }

            2 -> {
                val dashboardActivity = activity as MaintenanceDashboardActivity
                // Because the flag is reset to false right after, a true value suppresses saving
                // for only this one change.
                if (dashboardActivity.alertsEnabled == false) {
                    dashboardActivity.binding.loadingView.show()
                    // The event is stored on the activity as well as posted; with no current
                    // vehicle the plate is null.
                    dashboardActivity.saveAlertsMaintenanceEvent = MaintenanceAlertParams(
                        dashboardActivity.currentVehicle?.registrationPlate,
                        MaintenanceAlertRequest(isChecked)
                    )
                    EventBus.getDefault().post(dashboardActivity.saveAlertsMaintenanceEvent)
                    AnalyticsTracker.getInstance(dashboardActivity).logSimpleEvent("enable_alerts")
                }
                dashboardActivity.alertsEnabled = false
            }

            else -> {
                val restrictionActivity = activity as RalvoTorActivity
                // Without exact-alarm permission, the first change prompts for it and is not sent.
                // This listener never clears ignoreCheckChange, so later changes skip the prompt
                // and go on to the update.
                if (!DeviceCapabilities.canScheduleExactAlarms(restrictionActivity) && !restrictionActivity.ignoreCheckChange) {
                    restrictionActivity.ignoreCheckChange = true
                    val dialog = AppUtils.createLoadingDialog(restrictionActivity).setTitle(
                        R.string.global_dialog_warning_title
                    ).setMessage(R.string.alarm_permission_request_dialog)
                        .setPositiveButton(
                            R.string.global_yes,
                            RalvoTorClickListener(
                                restrictionActivity,
                                1
                            )
                        ).setNeutralButton(
                            R.string.global_no,
                            RalvoTorClickListener(
                                restrictionActivity,
                                2
                            )
                        ).create()
                    // A finishing activity skips showing the dialog, but the branch still returns
                    // without updating.
                    if (!restrictionActivity.isFinishing) {
                        dialog.show()
                    }
                    return
                }
                // While updatingVehicle is true, the change is not sent.
                if (!restrictionActivity.updatingVehicle) {
                    restrictionActivity.binding.loadingView.show()
                    val vehicleBody = VehicleBody(isChecked)
                    // The vehicle is fetched from the repository once and kept on the activity for
                    // later toggles.
                    if (restrictionActivity.currentVehicle == null) {
                        restrictionActivity.currentVehicle = VehicleRepository.getSelectedVehicle(restrictionActivity)
                    }
                    val vehicle = restrictionActivity.currentVehicle
                    val vehicleId = vehicle?.id
                    // With no vehicle id nothing is posted, though the loading view has already
                    // been shown.
                    if (vehicleId != null) {
                        restrictionActivity.vehicleEventType = VehicleBodyEvent(
                            vehicleId, vehicleBody
                        )
                        EventBus.getDefault().post(restrictionActivity.vehicleEventType)
                    }
                }
            }
        }
    }

}
