/*
 * Runs one of three actions for the monthly credential details screen, chosen by index: editing
 * the credential's vehicles, going back, or opening the help center. For editing, it reads the
 * activity's credentialDetails state, looks up each stored plate in VehicleRepository, and starts
 * the car selection screen in edit mode. After that, even when the screen was not started, it
 * launches ParkingMonthlyCredentialSheetAction with index 3 in the activity's scope.
 */
package parking.monthly.ui

import android.content.Intent
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import app.cache.VehicleRepository

class CredentialDetailsAction(
    private val activity: ParkingMonthlyCredentialDetailsActivity,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                val credentialDetailsState = activity.credentialDetails

                // Only credentials that allow vehicle changes open the selection screen; a null
                // state or a false flag goes straight to the sheet action.
                if (credentialDetailsState.value?.canChangeVehicles == true) {
                    // Plates are stored with spaces; lookup uses them without.
                    val vehicles = credentialDetailsState.value?.vehicles?.map { plate ->
                        VehicleRepository.findVehicleByPlate(
                            plate.registrationPlate?.replace(" ", "")
                        )
                    }

                    val intent = Intent(
                        activity,
                        ParkingMonthlySelectCarActivity::class.java
                    ).apply {
                        putExtra("GARAGE_ID", credentialDetailsState.value?.garage?.id)
                        putExtra("PLAN_ID", credentialDetailsState.value?.plan?.planId)
                        // vehicles is null when the state or its list is null, and orEmpty then
                        // sends an empty list.
                        putParcelableArrayListExtra(
                            "SELECTED_VEHICLES",
                            ArrayList(vehicles.orEmpty())
                        )
                        putExtra(
                            "MAX_VEHICLES",
                            credentialDetailsState.value?.maxVehicles
                        )
                        putParcelableArrayListExtra(
                            "BLOCKED_VEHICLES",
                            ArrayList(
                                credentialDetailsState.value?.blockedVehicles.orEmpty()
                            )
                        )
                        putExtra(
                            "VEHICLE_TYPE",
                            credentialDetailsState.value?.plan?.vehicleType?.type
                        )
                        putExtra("EDIT_MODE", true)
                    }

                    // The car selection result comes back to the activity under request code 999.
                    activity.startActivityForResult(intent, 999)
                    activity.animateSlideFromRight()
                }

                // Runs on every index 0 call, including when no screen was started.
                activity.scope.launch(
                    block = ParkingMonthlyCredentialSheetAction(
                        activity,
                        null,
                        3
                    )
                )
            }
            1 -> {
                val nd = ParkingMonthlyCredentialDetailsActivity.DEFAULT_INDEX
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val nd = ParkingMonthlyCredentialDetailsActivity.DEFAULT_INDEX
                activity.openHelpCenter("MONTHLY_PARKING", null)
                // The help click is logged after the help center has been asked to open.
                AnalyticsTracker.getInstance(activity).logSimpleEvent("click_help_icon")
            }
        }
    }
}
