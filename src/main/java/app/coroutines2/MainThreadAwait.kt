/*
 * Suspends without ever returning normally. A listener wrapping the lambda and the continuation is
 * registered on the session, and it is removed again whenever the suspension ends, whether by
 * cancellation or by error.
 */
package app.coroutines2

import android.os.Looper
import app.device.DeviceHandlers
import app.session.ParkingSessionStore
import app.ui.compose.ComposeLambdaDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Waits for the listener on the session's looper thread, switching to it when needed.
internal suspend fun RegistrationSession.awaitOnMain(lambda: ComposeLambdaDispatcher): Nothing {
    val session = this as ParkingSessionStore
    if (Looper.myLooper() == session.looper) {
        awaitListener(this, lambda)
    } else {
        val handler = DeviceHandlers.fromLooper(session.looper)
        // Switches to a dispatcher on the session's looper so that listener registration and
        // removal happen on that looper's thread.
        withContext(handler.asCoroutineDispatcher()) {
            awaitListener(this@awaitOnMain, lambda)
        }
    }
}

internal suspend fun awaitListener(session: RegistrationSession, lambda: Function2<*, *, *>): Nothing {
    lateinit var listener: ButtonClickHandler
    try {
        suspendCancellableCoroutine<Nothing> { cont ->
            listener = ButtonClickHandler(lambda, cont)
            // Cancellation only flags the listener; its removal from the list happens in the
            // finally block.
            cont.invokeOnCancellation { listener.cancelled.set(true) }
            (session as ParkingSessionStore).listeners.add(listener)
        }
    } finally {
        (session as ParkingSessionStore).removeListener(listener)
    }
}
