// Library code that R8 merged into app.dispatch.TaskRunnable: CameraX texture-view surface release, track-selector
// and capture-session callbacks, WorkManager scheduling, Facebook SDK on-device event prediction, Firebase
// Crashlytics session attributes and data-transport scheduling. Moved here unchanged; nothing in the app creates
// these kinds, and the file stays out of the build.
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface

import app.dispatch.c0_2

import androidx.appcompat.widget.j4_2
import androidx.datastore.preferences.protobuf.w1
import androidx.work.impl.WorkDatabase

import br.com.dormerix.zonaazul.activity.SearchMapActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.model.VehicleDebitRequest

import events.LookupRequestEvent
import events.MapSearchRequestEvent
import events.VehicleLicensingRequestEvent

import f0.y1_2

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger

import org.json.JSONObject

import screens.RequestScreenCallback

import app.codec.mb_2

/**
 * Runs one of several deferred actions, selected by [kind], on the objects it was built with.
 */
class TaskRunnableLibraryCode : Runnable {
    /**
     * Selects which branch of run() executes; each branch casts the four slots to its own types,
     * so a kind paired with the wrong objects fails with a ClassCastException when run.
     */
    val kind: Int
    /**
     * The four slots have no fixed meaning; each branch reads them as its own types, e.g. kind 0
     * reads target as the view and value as the Surface to release.
     */
    val target: Any?
    val value: Any?
    val extra: Any?
    val callback: Any?

    constructor(target: Any?, value: Any?, extra: Any?, callback: Any?, kind: Int) {
        // Stores the slots as given; nothing is checked until run() casts them.
        this.kind = kind
        this.target = target
        this.value = value
        this.extra = extra
        this.callback = callback
    }

    /**
     * Fixes kind at 8 and fills the unused extra slot with an empty map; the same branch shape as
     * kind 6 but for a u0.e_2 provider.
     */
    constructor(
        trackSelector: u0.e_2,
        caller: f0.b0_2,
        parameters: y1.h_2
    ) {
        // Kind 8 is fixed here whatever the callers pass; parameters becomes callback, where the
        // kind 8 branch reads its completer.
        this.kind = 8
        this.target = trackSelector
        this.value = caller
        this.extra = emptyMap<Any?, Any?>()
        this.callback = parameters
    }

    /**
     * Fixes kind at 6; callers pass the completer as parameters, which run() reads back from
     * callback.
     */
    constructor(
        trackSelector: t0.d_2,
        caller: f0.b0_2,
        parameters: y1.h_2
    ) {
        this.kind = 6
        this.target = trackSelector
        this.value = caller
        // The kind 6 branch never reads extra either, so the empty map only fills that slot.
        this.extra = emptyMap<Any?, Any?>()
        this.callback = parameters
    }

    /**
     * Kinds without a branch here, such as 3, 4 and 9, fall to else and are read as a capture
     * failure, so their casts throw unless the slots hold those camera types.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as c0_2
                val surface = value as Surface
                val surfaceFuture = extra as y1.k_2
                val request = callback as y1_2
                // Ordering: the listener is notified and cleared before the surface is released,
                // so it never fires for a released surface.
                mb_2.a("TextureViewImpl", "Safe to release surface.")
                val listener = view.l
                // With no listener set, the branch goes straight to releasing the surface.
                if (listener != null) {
                    listener.a()
                    view.l = null
                }
                // The surface is released even when the view's fields already point to a newer
                // surface; only the field clears below depend on identity.
                surface.release()
                // Identity checks clear the view's fields only if they still hold this surface
                // future and request; a newer surface installed meanwhile is left alone.
                if (view.g === surfaceFuture) {
                    view.g = null
                }
                if (view.h === request) {
                    view.h = null
                }
            }

            1 -> {
                // The list cast is unchecked, so a wrong element type throws only when the loop
                // reaches it.
                val schedulers = target as List<d9.g_2>
                val id = value as k9.j_2
                val configuration = extra as c9.b_2
                val database = callback as WorkDatabase
                // Every scheduler is told about the id before d9.i_2.b runs with the same
                // scheduler list.
                for (scheduler in schedulers) {
                    scheduler.b(id.a)
                }
                // An empty scheduler list skips the loop and still runs d9.i_2.b.
                d9.i_2.b(configuration, database, schedulers)
            }

            2 -> {
                val parameters = target as JSONObject
                val eventName = value as String?
                val processor = extra as kg.f_2
                val eventId = callback as String?
                if (!qg.a_2.a.contains(kg.f_2::class.java)) {
                    try {
                        // The inner catch swallows every Exception, so only Errors and other
                        // non-Exception throwables reach qg.a_2.a.
                        try {
                            // If w1.l returns null the non-null cast throws NullPointerException,
                            // an Exception, so the event is skipped without any record.
                            val key = w1.l(yf.m.a()) as String
                            // The key is lowercased with the default locale once and then used for
                            // both the features and the text.
                            val normalizedKey = key.lowercase(Locale.getDefault())
                            val features = kg.a_2.c(parameters, normalizedKey)
                            val text = kg.a_2.e(eventName, processor.d, normalizedKey)
                            // No features means no prediction is run and nothing is recorded for
                            // eventId.
                            if (features != null) {
                                val predictions = hg.g_2.f(
                                    hg.d_2.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(text)
                                )
                                if (predictions != null) {
                                    // One feature row and one text are sent, so only the first
                                    // prediction is read.
                                    val prediction = predictions[0]
                                    kg.b_2.a(eventId, prediction)
                                    // The result is always recorded for eventId, but only a label
                                    // other than "other" is passed on with the event name and
                                    // features.
                                    if (prediction != "other") {
                                        kg.a_2.j(prediction, eventName, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (e: Throwable) {
                        qg.a_2.a(e, kg.f_2::class.java)
                    }
                }
            }

            5 -> {
                val holder = target as j4_2
                val sessionId = value as String?
                val attributes = extra as Map<Any?, Any?>
                val entries = callback as List<Any?>
                // Store writes run in a fixed order for sessionId: the reference value, then the
                // attributes, then the entries.
                val store = holder.a as rn.h_2
                val reference = holder.g as AtomicMarkableReference<*>
                // Only a non-null reference value is written; empty attributes or entries skip
                // their store calls.
                if (reference.reference as String? != null) {
                    store.j(sessionId, reference.reference as String?)
                }
                if (!attributes.isEmpty()) {
                    store.h(sessionId, attributes, false)
                }
                if (!entries.isEmpty()) {
                    store.i(sessionId, entries)
                }
            }

            6 -> {
                val provider = target as t0.d_2
                val camera = value as f0.b0_2
                val completer = callback as y1.h_2
                // Any RuntimeException from provider.a.e is handed to the completer instead of
                // escaping run(); otherwise it completes with null.
                try {
                    provider.a.e(camera)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    // Only RuntimeException is caught; an Error or checked exception from e
                    // escapes run() and leaves the completer uncompleted.
                    completer.d(e)
                }
            }

            7 -> {
                val scheduler = target as th.a_2
                val event = value as oh.i_2
                // The casts and the read of event.a happen before the try, so a wrong slot type
                // escapes run() and completion is never completed.
                val backendName = event.a
                val completion = extra as lh.h_2
                val eventData = callback as oh.h_2
                // The logger is the static th.a_2.f, shared by every kind 7 run.
                val logger: Logger = th.a_2.f
                try {
                    // Any Exception from the lookup, from decorating the event or from queueing it
                    // is logged and passed to completion.
                    val backend = scheduler.c.a(backendName)
                    // An unregistered backend name fails the completion with
                    // IllegalArgumentException; nothing is scheduled.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        completion.d(IllegalArgumentException(message))
                    } else {
                        // The backend found is cast to mh.b_2, so a registered backend of another
                        // type throws ClassCastException, which the catch passes to completion.
                        val decorated = (backend as mh.b_2).a(eventData)
                        // Scheduling is handed to scheduler.e as a DeferredAction of kind 16;
                        // completion here only means it was queued.
                        scheduler.e.o(DeferredAction(scheduler, event, 16, decorated))
                        completion.d(null)
                    }
                } catch (e: Exception) {
                    // A null message gives the text Error scheduling event null.
                    logger.warning("Error scheduling event " + e.message)
                    completion.d(e)
                }
            }

            8 -> {
                val provider = target as u0.e_2
                val camera = value as f0.b0_2
                val completer = callback as y1.h_2
                try {
                    // As in kind 6, a RuntimeException from provider.a.e fails the completer
                    // instead of escaping.
                    provider.a.e(camera)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }

            // Kinds 10, 11 and else replay a capture callback on the CaptureCallback in wrapper.b
            // with session and request unchanged; they differ only in the method called and the
            // type read from callback.
            10 -> {
                val wrapper = target as c0.e_2
                val session = value as CameraCaptureSession
                val request = extra as CaptureRequest
                val result = callback as TotalCaptureResult
                (wrapper.b as CameraCaptureSession.CaptureCallback).onCaptureCompleted(session, request, result)
            }

            // Progress reports carry a partial CaptureResult, so callback is read as CaptureResult
            // rather than TotalCaptureResult.
            11 -> {
                val wrapper = target as c0.e_2
                val session = value as CameraCaptureSession
                val request = extra as CaptureRequest
                val result = callback as CaptureResult
                (wrapper.b as CameraCaptureSession.CaptureCallback).onCaptureProgressed(session, request, result)
            }

            else -> {
                // Only a CaptureFailure in callback gets through; CaptureResult and
                // TotalCaptureResult are not CaptureFailure types, so objects meant for kinds 10
                // or 11 throw here.
                val wrapper = target as c0.e_2
                val session = value as CameraCaptureSession
                val request = extra as CaptureRequest
                val failure = callback as CaptureFailure
                (wrapper.b as CameraCaptureSession.CaptureCallback).onCaptureFailed(session, request, failure)
            }
        }
    }
}
