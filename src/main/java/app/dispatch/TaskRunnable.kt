package app.dispatch

import br.com.dormerix.zonaazul.activity.SearchMapActivity
import app.events.ActivationAddressEvent

/**
 * Runs one of several deferred actions, selected by [kind], on the objects it was built with. The library
 * tasks R8 merged in are kept in TaskRunnableLibraryCode, the tasks of another version in
 * TaskRunnableOtherVersion.
 */
class TaskRunnable : Runnable {
    /**
     * Selects which branch of run() executes; each branch casts the four slots to its own types,
     * so a kind paired with the wrong objects fails with a ClassCastException when run.
     */
    val kind: Int
    val target: Any?
    val value: Any?
    val extra: Any?
    val callback: Any?

    constructor(target: Any?, value: Any?, extra: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.extra = extra
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            // 4 and any other value
            else -> {
                val activity = target as SearchMapActivity
                val latitude = value as Double?
                val longitude = extra as Double?
                val zoom = callback as Float?
                // The request is kept as the screen's search token, so only the answer to this request is shown.
                val request = ActivationAddressEvent()
                request.latitude = latitude
                request.longitude = longitude
                request.radius = zoom
                request.searchText = activity.searchQuery
                activity.searchToken = request
                org.greenrobot.eventbus.EventBus.getDefault().post(activity.searchToken)
            }
        }
    }
}
