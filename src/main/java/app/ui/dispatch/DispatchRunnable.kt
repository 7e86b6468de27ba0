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
 * Runs one of several deferred tasks on [target], chosen by [taskKind].
 */
class DispatchRunnable(val target: Any, val taskKind: Int) : Runnable {
    /**
     * Each kind casts target to a fixed type, so a kind paired with the wrong target throws
     * ClassCastException when it runs.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                val components = target as BottomSheetComponents
                components.pendingCount--
            }
            1 -> ClickLambda.dispatch(target as ClickLambda)
            2 -> {
                val sheet = target as BottomSheetView
                sheet.setDraggable(false)
                sheet.animating = false
                // Sets the sheet state first and then passes that state to the behavior, with
                // dragging and animation already turned off.
                sheet.sheetState = 3
                sheet.bottomSheetBehavior.I(sheet.sheetState)
            }
            3 -> {
                val sheet = target as InsurerBonusSheet
                val listener = sheet.listener
                if (listener != null) {
                    val bonusClass = sheet.selectedBonusClass
                    val screen = (listener as BonusSelectionCallback).owner as BaseInsurerQuoteActivity
                    screen.bonusClassState.intValue = bonusClass
                    // The bonus class is sent both as text and as a number for the current
                    // question.
                    screen.onAnswerSelected(screen.questionState.value, bonusClass.toString(), bonusClass)
                    val bundle = Bundle()
                    bundle.putString("class", bonusClass.toString())
                    // A missing journey version is logged as an empty string.
                    bundle.putString("journey_version", screen.journeyVersion ?: "")
                    AnalyticsTracker.from(screen).logEvent(bundle, "select_bonus_class")
                }
            }
            4 -> {
                val sheet = target as InsuranceContractSheet
                sheet.listener?.onContractSelected(sheet.selection, sheet.detail, sheet.extra, sheet.note)
            }
            5 -> {
                val listener = (target as InsurerLandingSheet).listener
                if (listener != null) {
                    val activity = (listener as LandingCallback).activity as InsurerInformLandingActivity
                    val intent = Intent(activity, InsuranceListActivity::class.java)
                    intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                    intent.putExtra("insurer", null as Parcelable?)
                    // Request code 125 identifies this result in onActivityResult, and the insurer
                    // extra is sent as null on purpose.
                    activity.startActivityForResult(intent, 125)
                    activity.onInsuranceListOpened()
                }
            }
            6 -> {
                val sheet = target as InsurerNumberWheelSheet
                val listener = sheet.listener
                if (listener != null) {
                    val number = sheet.selectedNumber
                    val screen = (listener as NumberWheelCallback).owner as BaseInsurerQuoteActivity
                    screen.wheelNumberState.intValue = number
                    screen.onAnswerSelected(screen.questionState.value, number.toString(), number)
                }
            }
            7 -> {
                val sheet = target as PromotionBottomSheet
                sheet.listener?.onPromotionClick(sheet.promotion)
            }
            8 -> (target as ReceiptConfirmationBottomSheet).dialog?.dismiss()
            9 -> {
                val sheet = target as AddressSearchSheet
                // The flag is cleared before the listener runs, so a second run of this task will
                // not apply the same choice again.
                if (sheet.pendingSelection) {
                    sheet.pendingSelection = false
                    val listener = sheet.listener
                    if (listener != null) {
                        val choice = sheet.selectedChoice
                        val activity = (listener as DropdownCallback).activity as ValtaNexDropdownActivity
                        activity.selectedChoice = choice
                        activity.binding.setLabel(choice?.label)
                        // The confirm button and its text stay dimmed at 0.35 until a choice is
                        // set.
                        activity.binding.confirmButton.alpha = if (activity.selectedChoice != null) 1.0f else 0.35f
                        activity.binding.confirmText.alpha = if (activity.selectedChoice != null) 1.0f else 0.35f
                        // Runs the default branch (onNewFragment) after a short delay
                        DelayedTasks.postDelayed(activity, DispatchRunnable(activity, 29), 300L, false)
                    }
                }
                // Hides the sheet whether or not a selection was pending.
                sheet.hide()
            }
            10 -> {
                val listener = (target as WarningValidationBottomSheet).listener
                if (listener != null) {
                    val flow = (listener as WarningCallback).owner as ValidationFlow
                    flow.warningAccepted = true
                    // The warning is marked accepted before the form is sent again, so the submit
                    // can get past it.
                    flow.submitForm(flow.formData, flow.formOptions)
                }
            }
            11 -> (target as CaptureSession).close()
            12 -> {
                val queue = target as CaptureRequestQueue
                // Marks the queue closed before draining, so pending requests are processed as
                // closed.
                queue.closed = true
                queue.processPending()
            }
            13 -> {
                val tasks = (target as ProgressListener).activeTasks
                if (tasks != null) {
                    for (task in tasks.values) {
                        task.release()
                    }
                }
            }
            14 -> {
                val holder = target as VideoSurfaceHolder
                val surface = holder.surface
                // Players are detached from the surface before it is released, so none keeps
                // rendering to a released surface.
                if (surface != null) {
                    for (listener in holder.listeners) {
                        listener.player.setOutputSurface(null)
                    }
                }
                val surfaceTexture = holder.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Fields are cleared after release so a later run does not release the same
                // objects twice.
                holder.surfaceTexture = null
                holder.surface = null
            }
            15 -> (target as MessageHandler).sendEmptyMessage(1)
            16 -> {
                val queue = target as ImageRequestQueue
                // Same close-then-drain order as the capture request queue.
                queue.closed = true
                queue.processPending()
            }
            17 -> {
                val tasks = (target as SessionGroup).activeTasks
                if (tasks != null) {
                    for (task in tasks.values) {
                        task.release()
                    }
                }
            }
            18 -> {
                val controller = target as UpdateController
                (controller.executor as TaskExecutor).execute(SheetRunnable(controller, 14))
            }
            19 -> {
                val activity = target as MagazineHomeActivity
                activity.switchTab(activity.pendingTab)
                // The pending tab is cleared after switching so it is not applied again.
                activity.pendingTab = null
            }
            20 -> (target as VehicleEditRegisterActivity).updatePersonalDataDuration()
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
                    if (!batch.pending.isEmpty()) {
                        try {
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
                    entry.dispatch(entry)
                }
            }
            26 -> (target as PendingWork).perform()
            27 -> FutureHelpers.propagate((target as FutureOwner).future)
            28 -> {
                val group = target as UseCaseGroup
                // Detaches before deactivating registry entries.
                group.detach()
                val registry = group.registry
                val keys = group.keys
                synchronized(registry.lock) {
                    // A null keys means every entry in the registry is deactivated.
                    for (key in keys ?: registry.entries.keys) {
                        // Keys already gone from the registry are skipped.
                        if (registry.entries.containsKey(key)) {
                            registry.deactivate(registry.entries[key])
                        }
                    }
                }
            }
            else -> (target as ValtaNexDropdownActivity).onNewFragment()
        }
    }
}
