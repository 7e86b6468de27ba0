/*
 * Maps an integer id to one action on a FuelingCodeActivity, run when the object is invoked as a
 * function. Id 0 returns a ViewModelFactory with id 2, which builds the FuelingViewModel for this
 * activity. Every other id acts on the activity and returns Unit.
 */
package app.factory

import android.content.Intent

import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity

import kotlinx.coroutines.launch

import app.util2.DeviceCapabilities

class ActivityAction(val activity: FuelingCodeActivity, val id: Int) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            0 -> return ViewModelFactory(activity, 2)
            1 -> {
                val handler = activity.handler
                // The checks run in order: permission first, then whether location is enabled. The
                // delayed code check is rescheduled only when both pass, and attempt is reset to 0
                // before either prompt.
                if (!DeviceCapabilities.hasLocationPermission(activity)) {
                    activity.attempt = 0
                    activity.requestLocationPermissions()
                } else if (!DeviceCapabilities.isLocationEnabled(activity)) {
                    activity.attempt = 0
                    // The activity's result callback can recognize the return from the system
                    // location settings screen by request code 141.
                    activity.startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 141)
                } else {
                    // Restart the delayed code check
                    val runnable = activity.codeRunnable
                    // Removing the runnable before posting it again leaves exactly one pending
                    // run. Repeated triggers therefore push the run 600 ms later instead of
                    // queuing several runs.
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 600L)
                }
                return Unit
            }
            2 -> {
                activity.scope.launch(block = BottomSheetCoroutine(activity, null, 0))
                return Unit
            }
            3 -> {
                activity.scope.launch(block = BottomSheetCoroutine(activity, null, 1))
                return Unit
            }
            4 -> {
                activity.onBackPressedDispatcher.c()
                return Unit
            }
            5 -> {
                // Ids 4 and 5 make the same call on the back-pressed dispatcher.
                activity.onBackPressedDispatcher.c()
                return Unit
            }
            else -> {
                // Every id not matched above, including negative ones and any above 5, opens the
                // help center.
                activity.openHelpCenter("SHELLBOX", null)
                return Unit
            }
        }
    }
}
