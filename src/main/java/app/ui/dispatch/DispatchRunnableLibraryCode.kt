// Library code that R8 merged into app.ui.dispatch.DispatchRunnable: a pending-count decrement and a click-lambda
// dispatch (kinds 0 and 1, no app class has these members), and the kinds for Camera2/CameraX capture sessions,
// request queues, camera state callbacks, use-case groups and observer batches, media surfaces (kind 14), handler
// messages, WorkManager pending work and future propagation (kinds 11 to 18 and 21 to 28), copied here unchanged.
// Nothing in the app calls them; kept out of the build (README).
package app.ui.dispatch

import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.f1_2

import app.analytics.AnalyticsTracker
import app.bridge.BonusSelectionCallback
import app.camera.CallbackBatch
import app.camera.CameraState
import app.camera.CameraStateCallback
import app.camera.ObserverEntry
import app.capture.CaptureRequestQueue
import app.capture.CaptureSession
import app.control.FutureOwner
import app.futures.FutureHelpers
import app.helpers.StateChecks
import app.imaging.ImageRequestQueue
import app.insurer.BaseInsurerQuoteActivity
import app.landing.LandingCallback
import app.messaging.MessageHandler
import app.relay.WarningCallback
import app.session.SessionGroup
import app.sheet.AddressSearchSheet
import app.sheet.BottomSheetView
import app.sheet.InsuranceContractSheet
import app.sheet.InsurerBonusSheet
import app.sheet.InsurerLandingSheet
import app.sheet.InsurerNumberWheelSheet
import app.sheet.PromotionBottomSheet
import app.sheet.ReceiptConfirmationBottomSheet
import app.sheet.SheetRunnable
import app.sheet.WarningValidationBottomSheet
import app.support.DropdownCallback
import app.support.ValidationFlow
import app.tasks.TaskExecutor
import app.typeform.ProgressListener
import app.updates.UpdateController
import app.usecase.UseCaseGroup
import app.util2.DelayedTasks
import app.video.VideoSurfaceHolder
import app.wheel.NumberWheelCallback
import app.work.PendingWork

import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDropdownActivity

/**
 * A single Runnable that switches on taskKind and casts target to the type that branch expects; a
 * mismatched target throws ClassCastException, and kinds outside 0, 1, 11 to 18 and 21 to 28 do
 * nothing.
 */
class DispatchRunnableLibraryCode(val target: Any, val taskKind: Int) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val components = target as BottomSheetComponents
                // Each run lowers pendingCount by exactly one.
                components.pendingCount--
            }
            1 -> ClickLambda.dispatch(target as ClickLambda)
            11 -> (target as CaptureSession).close()
            12 -> {
                val queue = target as CaptureRequestQueue
                // Marks the queue closed before draining, so pending requests are processed as
                // closed.
                queue.closed = true
                queue.processPending()
            }
            13 -> {
                // A null activeTasks map releases nothing; otherwise every task among the map's
                // values is released and the keys are not used.
                val tasks = (target as ProgressListener).activeTasks
                if (tasks != null) {
                    for (task in tasks.values) {
                        task.release()
                    }
                }
            }
            // Order is fixed: players are detached, then the texture and surface are released,
            // then both fields are cleared.
            14 -> {
                val holder = target as VideoSurfaceHolder
                val surface = holder.surface
                // Players are detached from the surface before it is released, so none keeps
                // rendering to a released surface.
                if (surface != null) {
                    // Players are detached only when a surface exists; with a null surface the
                    // loop is skipped, but the texture is still released.
                    for (listener in holder.listeners) {
                        listener.player.setOutputSurface(null)
                    }
                }
                // Texture and surface are each skipped when null, so a holder with only one of
                // them set still has that one released.
                val surfaceTexture = holder.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Fields are cleared after release so a later run does not release the same
                // objects twice.
                holder.surfaceTexture = null
                holder.surface = null
            }
            // Posts message code 1 with no payload; what that code does is decided by
            // MessageHandler's own handling.
            15 -> (target as MessageHandler).sendEmptyMessage(1)
            16 -> {
                val queue = target as ImageRequestQueue
                // Same close-then-drain order as the capture request queue.
                queue.closed = true
                queue.processPending()
            }
            17 -> {
                // Same release rule as kind 13, applied to a SessionGroup: a null map releases
                // nothing.
                val tasks = (target as SessionGroup).activeTasks
                if (tasks != null) {
                    for (task in tasks.values) {
                        task.release()
                    }
                }
            }
            18 -> {
                // Schedules SheetRunnable kind 14 on the controller's executor, which must be a
                // TaskExecutor; that work runs later on the executor, not inside this run.
                val controller = target as UpdateController
                (controller.executor as TaskExecutor).execute(SheetRunnable(controller, 14))
            }
            // Same ProgressListener type as kind 13, here told to update with true instead of
            // releasing its tasks.
            21 -> (target as ProgressListener).update(true)
            22 -> (target as CameraDevice).close()
            23 -> {
                val reopen = target as f1_2
                // Does nothing when b is set on the reopen object.
                if (!reopen.b) {
                    // A reopen is only expected while the camera is in a reopening state
                    StateChecks.verify(
                        null,
                        (reopen.d as CameraStateCallback).camera.state == CameraState.REOPENING ||
                            (reopen.d as CameraStateCallback).camera.state == CameraState.REOPENING_QUIRK
                    )
                    // Reads forceOpen before choosing which open call to make on the same camera.
                    val forceOpen = (reopen.d as CameraStateCallback).shouldForceOpen()
                    val camera = (reopen.d as CameraStateCallback).camera
                    // Exactly one open call runs, both with true: forceOpen when shouldForceOpen
                    // answered true, else a normal open.
                    if (forceOpen) {
                        camera.forceOpen(true)
                    } else {
                        camera.open(true)
                    }
                }
            }
            24 -> {
                val batch = target as CallbackBatch
                // Holds the lock for the whole dispatch so the pending list cannot change while it
                // is delivered.
                synchronized(batch.lock) {
                    // An empty pending list skips dispatch entirely, so dispatch never receives an
                    // empty batch.
                    if (!batch.pending.isEmpty()) {
                        try {
                            // The live pending list is passed, not a copy, so dispatch reads it
                            // under the lock and the clear below empties that same list.
                            batch.dispatch(batch.pending)
                        } finally {
                            // Clears pending even if dispatch throws, so failed callbacks are not
                            // delivered again.
                            batch.pending.clear()
                        }
                    }
                }
            }
            25 -> {
                // LinkedHashSet keeps insertion order, so observers are notified in the order they
                // were added.
                for (entry in target as LinkedHashSet<ObserverEntry>) {
                    // Each entry is given itself as the argument. The cast to a typed set is
                    // unchecked, so a set holding other types fails only when an element is read
                    // here.
                    entry.dispatch(entry)
                }
            }
            26 -> (target as PendingWork).perform()
            // Passes the owner's current future to FutureHelpers.propagate.
            27 -> FutureHelpers.propagate((target as FutureOwner).future)
            28 -> {
                val group = target as UseCaseGroup
                // Detaches before deactivating registry entries.
                group.detach()
                // registry and keys are read after detach, so they reflect the group as it stands
                // once detached.
                val registry = group.registry
                val keys = group.keys
                // The containsKey check and the get run under the registry lock, so for writers
                // that take the same lock, no entry can disappear between them.
                synchronized(registry.lock) {
                    // A null keys means every entry in the registry is deactivated.
                    for (key in keys ?: registry.entries.keys) {
                        // Keys already gone from the registry are skipped.
                        if (registry.entries.containsKey(key)) {
                            // Example: with keys {a, b} and registry entries {a, c}, only a is
                            // deactivated; with keys null, both a and c are.
                            registry.deactivate(registry.entries[key])
                        }
                    }
                }
            }
        }
    }
}
