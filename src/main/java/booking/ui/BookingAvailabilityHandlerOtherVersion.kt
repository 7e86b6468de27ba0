// App code of another version merged into booking.ui.BookingAvailabilityHandler that nothing in this version
// creates: BookingAvailabilityActivity creates only branches 2 and 3. Kind 0 (sheet toggle through
// app.compose.ui.BookingSheetCoroutine, which is no class here) and kind 4 (discount submenu, through
// BookingAvailabilitySheetCoroutine, which exists nowhere). Moved here unchanged; the file stays out of the build.
package booking.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.compose.ui.BookingSheetCoroutine
import app.tasks.ActionRunnable
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch

/**
 * Used as a one-argument function: branch is fixed at construction and decides how invoke reads
 * its argument.
 */
class BookingAvailabilityHandlerOtherVersion(
    val activity: BookingAvailabilityActivity,
    val branch: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A branch with no case here falls through and only returns Unit.
        when (branch) {
            0 -> {
                // Branch 0 expects a Boolean and hands it to a coroutine launched on the
                // activity's scope; any other argument fails the cast.
                val show = p1 as Boolean; activity.scope.launch { BookingSheetCoroutine(1, activity, show) }
            }

            4 -> {
                // Branch 4 expects a SubMenu; only the discount item also schedules the delayed
                // action.
                val input = p1 as SubMenu
                if (input.id == R.id.menu_secondary_discount) {
                    // The discount action runs 600 ms later on the main thread, while the sheet
                    // launched below proceeds at once.
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(activity, 23), 600L)
                }

                // The sheet coroutine and the log run for every submenu item, the discount one
                // included.
                activity.scope.launch { BookingAvailabilitySheetCoroutine(activity, 1) }
                Log.i("BOOKING>>", "onCreate: ${input.id}")
            }

        }
        // Every branch returns Unit, so callers get no result back.
        return Unit
    }
}
