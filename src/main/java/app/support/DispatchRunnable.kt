/*
 * Wraps one deferred action in a Runnable so it can be posted and run later. The kind chosen at
 * construction picks how run() casts target and which call it makes. Kinds 0 to 6 each pass arg to
 * a single listener, behavior, engine, relay, activity or callback, and any other kind treats
 * target as a set of surfaces. All three fields are fixed at construction, so an instance repeats
 * the same action every time it runs.
 */
package app.support

import android.os.Looper
import android.view.View
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import c5.HandlerWrapper
import com.google.android.material.sidesheet.SideSheetBehavior
import g5.IntMessage
import g5.PlaybackEngine
import g5.RendererBase
import h5.EventAction
import i5.EventRelay
import l0.ReleasableSurface
import app.cache.Checks
import app.dispatch.DelayedOrderCheckTask
import y.DeferrableSurface

class DispatchRunnable : Runnable {
    val kind: Int
    val arg: Int
    val target: Any?

    constructor(engine: PlaybackEngine, i: Int, z: Boolean) {
        // This overload always selects kind 2, so run() treats target as a PlaybackEngine and arg
        // as an index into its renderers.
        this.kind = 2
        this.target = engine
        this.arg = i
    }

    constructor(obj: Any?, i: Int, i2: Int) {
        // i2 chooses the branch of run(); if the target does not match that branch, run() throws a
        // ClassCastException when it casts.
        this.kind = i2
        this.target = obj
        this.arg = i
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val callback = this.target as FormButtonCallback
                val i = this.arg
                callback.listener.onAudioFocusChange(i)
            }
            1 -> {
                val behavior = this.target as SideSheetBehavior<View>
                val i2 = this.arg
                val view = behavior.p.get()
                // If the behavior's view reference yields null, the call is skipped and nothing
                // happens.
                if (view != null) {
                    behavior.z(view, i2, false)
                }
            }
            2 -> {
                val engine = this.target as PlaybackEngine
                // arg must be a valid index into renderers, or the lookup throws before the event
                // is sent.
                val i3 = this.arg
                val analytics = engine.analytics
                (engine.renderers[i3].renderer as RendererBase).trackType
                analytics.sendEvent(analytics.currentEventTime(), 1033, EventAction(1))
            }
            3 -> {
                val relay = this.target as EventRelay
                val i4 = this.arg
                val listener = relay.listener
                val queue = listener.player.eventQueue
                val message = IntMessage(i4)
                // This fails unless run() executes on the looper of the queue's handler, so the
                // runnable must be posted to that handler's thread.
                Checks.checkState(Looper.myLooper() == (queue.c as HandlerWrapper).handler.looper)
                queue.a++
                queue.q(DelayedOrderCheckTask(13, queue, message))
                queue.e as Int?
                queue.u(i4)
            }
            4 -> {
                val activity = this.target as UploadGalleryActivity
                val i5 = this.arg
                activity.uploadImageProgressBottomSheet.updateProgress(i5, false)
            }
            5 -> {
                (this.target as u2.FontCallback).onFontRetrievalFailed(this.arg)
            }
            6 -> {
                (this.target as l0.ResultCallback).onResult(this.arg)
            }
            else -> {
                val i6 = this.arg
                for (item in this.target as LinkedHashSet<*>) {
                    // Only arg 5 does any work; for any other value the loop passes over the set
                    // with no effect.
                    if (i6 == 5) {
                        val session = item as DeferrableSurface
                        // The check and the release happen under the session's lock, and an
                        // inactive session or a null surface list is left untouched.
                        synchronized(session.lock) {
                            if (session.isActive() && session.surfaces != null) {
                                session.logError("Close DeferrableSurfaces for CameraDevice error.")
                                val list = session.surfaces
                                for (surface in list) {
                                    (surface as ReleasableSurface).release()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
