// App code of another version that R8 merged into app.dispatch.TaskRunnable: kind 3 posts a LookupRequestEvent for a
// screens.RequestScreenCallback, and kind 9 a VehicleLicensingRequestEvent built from VehicleLicensingActivity fields
// (licensingRequest, debitSource, debitParams, debitOptions); this version has none of those classes or fields, and
// nothing creates these kinds. Moved here unchanged; the file stays out of the build.
package app.dispatch

import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import events.LookupRequestEvent
import events.VehicleLicensingRequestEvent
import java.util.HashMap
import screens.RequestScreenCallback

/**
 * Starts one of two server requests selected by kind; the four slots are read as that kind's
 * types, and any other kind does nothing, since the when has no else.
 */
class TaskRunnableOtherVersion(
    val target: Any?,
    val value: Any?,
    val extra: Any?,
    val callback: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val screenCallback = target as RequestScreenCallback
                val id = value as Long?
                val first = extra as String?
                val second = callback as String?
                val screen = screenCallback.screen
                // onRequestStarted is called before the event is built or posted.
                screen.onRequestStarted()
                // The event is stored on the screen before it is posted, so the screen can match
                // the response to its pending request.
                screen.pendingRequest = LookupRequestEvent(id, first, second)
                // postSticky keeps this event as the latest of its type on the bus, so a
                // subscriber that registers later still receives it.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(screen.pendingRequest)
            }

            9 -> {
                // Kind 9 stores its event on the activity and posts it with post, not postSticky,
                // so only subscribers registered at that moment get it; a null debitParams.value
                // throws at its non-null cast before anything is posted.
                val activity = target as VehicleLicensingActivity
                val request = value as VehicleDebitRequest?
                val first = extra as String?
                val second = callback as String?
                activity.licensingRequest = VehicleLicensingRequestEvent(
                    activity.debitSource,
                    request,
                    first,
                    second,
                    activity.debitParams.value as HashMap<String, String>,
                    activity.debitOptions
                )
                org.greenrobot.eventbus.EventBus.getDefault().post(activity.licensingRequest)
            }
        }
    }
}
