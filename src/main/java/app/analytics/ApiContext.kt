/*
 * Holds a nullable coroutine scope a screen assigns for its server calls.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a screen's server calls run in (HelpCenterActivity sets it to the main dispatcher). */
class ApiContext {
    var scope: CoroutineScope? = null
}
