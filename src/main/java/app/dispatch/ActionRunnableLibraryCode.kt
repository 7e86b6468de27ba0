// Library code that R8 merged into app.dispatch.ActionRunnable: androidx.activity/Compose ui runnables (ripples,
// content capture, text input), Media3/ExoPlayer internals (audio sessions, analytics, message delivery), Firebase
// messaging timeouts, CameraX completers, Material slider and button, and other library tasks. Moved here unchanged;
// nothing in the app creates these actions, and the file stays out of the build.
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Process
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n0_2

import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder

import c5.e0_2

import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.slider.Slider
import com.google.firebase.messaging.d0_2

import f0.m1
import f0.r0

import g5.a1_2
import g5.i0_2

import java.util.ArrayDeque
import java.util.Locale

import tv.q1

import app.cache.k8_2

/**
 * Runs one of several deferred actions, selected by [action], on [callback].
 */
class ActionRunnableLibraryCode(
    val callback: Any?,
    val action: Int
) : Runnable {

    /**
     * Each branch casts callback to the one type its action expects, so a callback of another type
     * throws ClassCastException when run, and a null callback fails every cast except action 12's.
     */
    override fun run() {
        when (action) {
            0 -> {
                // Action 0 only forwards to the callback's a(); whatever it throws propagates to
                // the thread running this Runnable.
                val handler = callback as DeferredAction
                handler.a()
            }
            1 -> {
                // Action 1 unregisters the receiver in handler.d from the Context in handler.c;
                // Android throws IllegalArgumentException for a receiver that is not registered,
                // so a second run for the same receiver fails.
                val handler = callback as a5.b_2
                (handler.c as Context).unregisterReceiver(handler.d as a5.a_2)
            }
            2 -> {
                val handler = callback as a5.a_2
                // Calls U(3, false) only while handler.c.b is set.
                if (handler.c.b) {
                    handler.a.a.U(3, false)
                }
            }
            4 -> {
                val activity = callback as androidx.activity.k_2
                // The stored Runnable runs at most once; the field is cleared after it runs.
                if (activity.b != null) {
                    activity.b!!.run()
                    // The field is cleared only after run() returns, so if the stored Runnable
                    // throws, it stays set and a later action 4 runs it again.
                    activity.b = null
                }
            }
            5 -> {
                val activity = callback as androidx.activity.o_2
                // Actions 5 to 8 each hand the callback to a static a() of its own class, and all
                // of their work happens there.
                androidx.activity.o_2.a(activity)
            }
            6 -> {
                val activity = callback as RippleHostView
                RippleHostView.a(activity)
            }
            7 -> {
                val activity = callback as AndroidContentCaptureManager
                AndroidContentCaptureManager.a(activity)
            }
            8 -> {
                val activity = callback as TextInputServiceAndroid
                TextInputServiceAndroid.a(activity)
            }
            9 -> {
                val activity = callback as n0_2
                val event = activity.f
                // Pause is sent only when b is 0, and stop only when a is 0 and a pause has been
                // sent; d then records that stop was sent.
                if (activity.b == 0) {
                    activity.c = true
                    event.f(Lifecycle.Event.ON_PAUSE)
                }
                // This check follows the pause step, so when a and b are both 0 one run sends
                // ON_PAUSE and then ON_STOP; with b nonzero, ON_STOP needs c set by an earlier
                // run.
                if (activity.a == 0 && activity.c) {
                    event.f(Lifecycle.Event.ON_STOP)
                    activity.d = true
                }
            }
            10 -> {
                val activity = callback as bg.h_2
                // Runs b() only while bg.h_2 is not in qg.a_2.a; a Throwable is passed to qg.a_2.a
                // instead of escaping.
                if (!qg.a_2.a.contains(bg.h_2::class.java)) {
                    try {
                        activity.b()
                    } catch (e: Throwable) {
                        qg.a_2.a(e, bg.h_2::class.java)
                    }
                    return
                }
            }
            11 -> {
                val registration = callback as c5.q_2
                // The meter is reached through registration.a, and nothing happens once it returns
                // null.
                val meterReference = registration.a.get() as q5.e_2?
                if (meterReference != null) {
                    // networkType is read before the meter's lock is taken, so registration.c.b()
                    // never runs while that lock is held.
                    val networkType = registration.c.b()
                    val meter = meterReference.a
                    // The meter's network and byte-count fields are read and reset under its lock,
                    // so the update is atomic to other users of that lock.
                    synchronized(meter) {
                        // currentType is read inside the lock, so the comparison and the write of
                        // meter.n cannot interleave with another locked update.
                        val currentType = meter.n
                        // Proceeds only when the current type is 0 or meter.e is set, and either
                        // the type changed or no country value is cached yet.
                        if ((currentType == 0 || meter.e) && (currentType != networkType || meter.o == null)) {
                            meter.n = networkType
                            // Types 0, 1 and 8 store the new type but leave the counters, country
                            // and sampler unchanged.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is looked up only while meter.o is null; since the
                                // outer check also passes on a null meter.o, a run with an
                                // unchanged type can still fill it when meter.e is set.
                                if (meter.o == null) {
                                    val context = meter.a
                                    // With a null meter.a no TelephonyManager is fetched,
                                    // networkCountryIso is null and the locale branch below
                                    // supplies the country.
                                    val telephonyManager =
                                        if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // fall back to the device locale when the network country is unknown
                                    meter.o = if (!TextUtils.isEmpty(networkCountryIso)) {
                                        k8_2.d(networkCountryIso)
                                    } else {
                                        k8_2.d(Locale.getDefault().country)
                                    }
                                }
                                // meter.l is recomputed for the new type before the report, so
                                // meter.b receives the new value together with the old meter.i.
                                meter.l = meter.a(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Elapsed time is only reported when meter.g is positive; for
                                // example with h = 1000 and elapsedRealtime = 4500 the value is
                                // 3500 ms.
                                meter.b(
                                    if (meter.g > 0) (elapsedRealtime - meter.h).toInt() else 0,
                                    meter.i,
                                    meter.l
                                )
                                // After reporting, the interval restarts now with all counters and
                                // the sampler cleared.
                                meter.h = elapsedRealtime
                                meter.i = 0L
                                meter.k = 0L
                                meter.j = 0L
                                val sampler = meter.f
                                sampler.a.clear()
                                sampler.c = -1
                                sampler.d = 0
                                sampler.e = 0
                            }
                        }
                    }
                }
            }
            12 -> {
                // A null callback is accepted here: the safe call makes the action a no-op, and
                // cancel is passed null.
                val activity = callback as q1?
                activity?.cancel(null)
            }
            13 -> {
                val activity = callback as ae.b_2
                // Locking the deque keeps it from changing while it is joined; each entry is
                // followed by the separator, e.g. entries a and b with separator "," give "a,b,".
                synchronized(activity.e as ArrayDeque<*>) {
                    // The editor is taken and the string built inside the lock, so the stored text
                    // matches the deque at that moment; an empty deque stores an empty string
                    // under the key in activity.c.
                    val editor = (activity.b as SharedPreferences).edit()
                    val builder = StringBuilder()
                    for (callback in activity.e as ArrayDeque<String>) {
                        builder.append(callback).append(activity.d as String)
                    }
                    // commit() writes synchronously on the calling thread.
                    editor.putString(activity.c as String, builder.toString()).commit()
                }
            }
            14 -> {
                val intentTask = callback as d0_2
                // A null action prints as the word null in the warning.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intentTask.a.action} finishing.")
                // Completes the intent task with null so the waiting side stops after the timeout
                // warning.
                intentTask.b.d(null)
            }
            17 -> {
                val holder = callback as e0.c_2
                // A null g makes the action a no-op, which is what any run after the first sees
                // once g has been cleared below.
                val completer = holder.g as y1.h_2?
                if (completer != null) {
                    // Completes at most once; the holder's completer is cleared after completion.
                    completer.b(null)
                    holder.g = null
                }
            }
            18 -> {
                val controller = callback as e7.f_2
                controller.d(false)
            }
            19 -> {
                val widget = callback as e7.r_2
                widget.s()
            }
            20 -> {
                (callback as e7.c0_2).invalidate()
            }
            21 -> {
                val tracker = callback as ax.a_2
                // tracker.c is cleared before either call below, so it is already false while c(b)
                // or x(b) runs.
                tracker.c = false
                val sideSheetBehavior = tracker.e as SideSheetBehavior<*>
                // With the behavior's i set and i.g() true, the tracker's c(b) runs; otherwise
                // x(b) runs only when h is 2, and any other h leaves the sheet alone.
                if (sideSheetBehavior.i != null && sideSheetBehavior.i.g()) {
                    tracker.c(tracker.b)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(tracker.b)
                }
            }
            22 -> {
                val task = callback as Runnable
                // Raises this thread's priority before the task runs; the priority stays raised
                // after it returns.
                Process.setThreadPriority(-3)
                task.run()
            }
            23 -> {
                val processor = callback as r0
                // Clearing y and taking x happen under lock w, so a pending item is handed to f
                // exactly once.
                synchronized(processor.w) {
                    // y is cleared even when no item is pending.
                    processor.y = null
                    val pending = processor.x
                    if (pending != null) {
                        processor.x = null
                        // f is called with w still held; the monitor is reentrant, so f may lock w
                        // again, while other threads wait until f returns.
                        processor.f(pending)
                    }
                }
            }
            24 -> {
                val component = callback as m1
                component.p()
            }
            25 -> {
                val slider = callback as Slider
                slider.setActiveThumbIndex(-1)
                // invalidate() schedules a redraw so the cleared thumb index is drawn.
                slider.invalidate()
            }
            26 -> {
                val renderer = callback as g5.c0_2
                val listener = renderer.D
                val context = renderer.f
                val generated = a5.j_2.d(context).generateAudioSessionId()
                // A -1 result from generateAudioSessionId is stored as 0.
                val sessionId: Int = if (generated == -1) 0 else generated
                // The id is stored on listener before the update is built, so listener.f holds it
                // even when the post below is skipped.
                listener.f = sessionId
                val update = c5.b_2(listener, sessionId, 0)
                val handler = listener.c as e0_2
                // The update is posted only while the handler's looper thread is alive.
                if (handler.a.looper.thread.isAlive) {
                    handler.c(update)
                }
            }
            27 -> {
                val analytics = (callback as i0_2).w
                // Action 27 only reports through the object in w: L gets the result of G(), the
                // code 1034 and an h5.c_2 built from 2.
                analytics.L(analytics.G(), 1034, h5.c_2(2))
            }
            28 -> {
                val message = callback as a1_2
                try {
                    // An empty synchronized block on the message before delivery.
                    synchronized(message) {}
                    try {
                        // Only a g5.j_2 thrown here is caught below; any other exception leaves
                        // run() after the finally block.
                        message.a.c(message.c, message.d)
                    } finally {
                        // a(true) is in finally, so it runs whether delivery returns or throws.
                        message.a(true)
                    }
                } catch (e: g5.j_2) {
                    c5.a_2.h("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    le.g_2.r(e)
                }
            }
            else -> {
                // Every action without its own branch ends here, including 3, 15 and 16, so its
                // callback must be a MaterialButton or the cast throws ClassCastException.
                val button = callback as MaterialButton
                MaterialButton.a(button)
            }
        }
    }

    // Constructors
    constructor(player: i0_2, mode: Int) : this(player as Any?, 27)
    /**
     * Builds action 28, the message-delivery branch, keeping message as callback.
     */
    constructor(player: i0_2, message: a1_2) : this(message, 28)
}
