// Library code that R8 merged into app.tasks.ActionRunnable (future cancellation and result callbacks,
// SwipeRefreshLayout internals, androidx ActivityRecreator, androidx.credentials selector failure, Firebase Crashlytics
// user id and custom keys). Moved here unchanged; nothing in the app calls these kinds, and the file stays out of the
// build.
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import androidx.appcompat.widget.j4_2
import androidx.lifecycle.h1
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.AppFlags
import app.checkout.model.CheckoutCoroutine
import app.checkout.model.TagOrderViewModel
import app.events2.EventDispatcher
import app.events2.EventSnapshot
import app.listeners2.BaseActivity
import app.listeners2.FingerprintRunnable
import app.process.HandlerTask
import app.support.MultiBuilder
import app.ui.components.DebitComponents
import app.util2.ValidationUtils
import app.util2.ViewHolderState
import app.cache.VehicleRepository
import booking.ui.BookingAvailabilitySheetCoroutine
import booking.ui.DialogType
import br.com.dormerix.zonaazul.activity.ActivationBalanceCheckActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.NpsActivity
import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity
import br.com.dormerix.zonaazul.activity.SplashActivity
import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.view.CountDownTimeView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import com.google.android.material.textfield.TextInputEditText
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import r2.d_2
import r2.e_2
import callback.ResultCallback
import app.callback.DashboardRepository
import errors.FailureEvent
import host.UiHost

/**
 * Runs one deferred action on target, chosen by kind; target must have the type the chosen branch
 * casts it to, or run throws ClassCastException. Kinds other than 0, 1, 22, 25, 26, 27 and 28
 * match no branch, so run returns without doing anything.
 */
class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Passing true lets the task be interrupted if it is already running; cancelling a
            // future that has already finished has no effect.
            0 -> (target as ScheduledFuture<*>).cancel(true)
            // The callback always receives null as its result.
            1 -> (target as ResultCallback).onResult(null)
            22 -> (target as SwipeRefreshLayout)
                .f()
            25 -> {
                val a = target as Activity
                // A finishing activity is not recreated, so nothing else in this branch runs for
                // it.
                if (!a.isFinishing) {
                    val handler = e_2.g
                    val relaunchMethod = e_2.f
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is called directly and returns at once,
                    // so none of the reflective steps below run.
                    if (sdk >= Build.VERSION_CODES.P) {
                        a.recreate()
                        return
                    }
                    // Below API 28 try the reflective relaunch first; any failure falls back to recreate().
                    if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) &&
                        (e_2.e != null || e_2.d != null)
                    ) {
                        // The reflective path needs both a token and a thread object read from the
                        // activity; if either is null, control leaves the try and reaches the
                        // plain recreate() below. For example, on API 26 with e_2.f set and a
                        // token but a null thread, the result is a.recreate().
                        try {
                            val token = e_2.c.get(a)
                            if (token != null) {
                                val thread = e_2.b.get(a)
                                if (thread != null) {
                                    val application = a.getApplication()
                                    val callbacks = d_2(a)
                                    // The callbacks are registered, and a kind-25 HandlerTask
                                    // holding them and the token is posted, before the relaunch
                                    // call is made.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    handler.post(HandlerTask(25, callbacks, token))
                                    // relaunched is true only on API 26 and 27, which take the
                                    // reflective invoke; other levels below 28 call recreate()
                                    // between the same register and post steps.
                                    val relaunched = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                                    try {
                                        if (relaunched) {
                                            relaunchMethod.invoke(thread, token, null, null,
                                                0, false, null, null, false, false)
                                        } else {
                                            a.recreate()
                                        }
                                    } catch (throwable: Throwable) {
                                        // The kind-26 task is also posted on failure, before the
                                        // throwable is rethrown; the outer catch swallows it and
                                        // control reaches the recreate() below, so a failed invoke
                                        // still ends in a recreate.
                                        handler.post(HandlerTask(26, application, callbacks))
                                        throw throwable
                                    }
                                    handler.post(HandlerTask(26, application, callbacks))
                                    // Returning here skips the fallback recreate(), so the
                                    // activity is recreated or relaunched only once per run.
                                    return
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    a.recreate()
                }
            }
            26 -> {
                val ui = (target as UiHost).repository
                // The failure is posted to the host's repository as an event carrying a fixed
                // message; nothing is thrown out of run.
                val failure = FailureEvent(
                    3,
                    "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                )
                (ui as DashboardRepository).postFailure(failure)
            }
            27 -> {
                // Take and clear the pending value under the lock, then dispatch it.
                val b = target as j4_2
                val marked: Boolean
                val payload: String?
                synchronized(b.g) {
                    @Suppress("UNCHECKED_CAST")
                    val flag = b.g as AtomicMarkableReference<String?>
                    if (flag.isMarked) {
                        payload = flag.reference
                        // Only the mark is cleared and the reference stays, so a later run finds
                        // it unmarked and dispatches nothing until it is marked again.
                        flag.set(payload, false)
                        marked = true
                    } else {
                        payload = null
                        marked = false
                    }
                }
                // Dispatch happens after the lock is released, so the dispatcher never runs while
                // b.g is held; a null payload is still dispatched if the mark was set.
                if (marked) {
                    (b.a as EventDispatcher).dispatch(b.c as String, payload)
                }
            }
            28 -> {
                // Copy the pending entries under the lock, clear the mark, then dispatch the copy.
                val mb = target as MultiBuilder
                // secondary is cleared before the lock is taken, even when nothing turns out to be
                // marked.
                @Suppress("UNCHECKED_CAST")
                (mb.secondary as AtomicReference<Any?>).set(null)
                val snapshot: Map<String, String>?
                synchronized(mb) {
                    @Suppress("UNCHECKED_CAST")
                    val flag = mb.primary as AtomicMarkableReference<EventSnapshot>
                    if (flag.isMarked) {
                        val src = flag.reference
                        val copy: Map<String, String>
                        // Copying into a new HashMap and wrapping it as unmodifiable means later
                        // changes to src do not reach the dispatched map, and the dispatcher
                        // cannot change the map.
                        synchronized(src) { copy = Collections.unmodifiableMap(HashMap(src.entries)) }
                        snapshot = copy
                        // The reference is kept and only the mark is cleared, so the same
                        // EventSnapshot object collects the next batch.
                        flag.set(flag.reference, false)
                    } else {
                        snapshot = null
                    }
                }
                if (snapshot != null) {
                    // The dispatcher and key come from the j4_2 held in tertiary; dispatch runs
                    // outside both locks, with mb.enabled passed through unchanged.
                    val builder = mb.tertiary as j4_2
                    (builder.a as EventDispatcher).dispatchAll(builder.c as String, snapshot, mb.enabled)
                }
            }
        }
    }
}
