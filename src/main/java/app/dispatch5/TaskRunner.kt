/*
 * Runs one of many small jobs as a Runnable, chosen by taskType, after casting target and argument
 * to the types that job expects. Values 0 to 28 each pick a fixed job: camera teardown,
 * playback-state updates, media-metrics reporting, audio routing, provider wiring, analytics
 * events, and returning results from the insurance quote screens. Any other value runs target as a
 * Callable and stores its outcome in a result sink. Tasks 14 and 15 form a chain: 14 reads the
 * routed audio device and posts a new type-15 runner to apply it. Task 20 delegates to
 * addProvider, and the fields never change after construction.
 */
package app.dispatch5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.StrictMode

import app.analytics.AnalyticsTracker
import appevents.Event
import audio.PlayerHolder
import audio.Routing
import audio.ViewState
import kotlinx.coroutines.channels.Channel
import app.cache.Checks
import components.PointerHandlers
import components.ProviderSet
import app.constraint.ConstraintDispatcher
import consumer.ResultConsumer
import app.core.CameraUpdateData
import kotlinx.coroutines.launch
import safety.CrashReporter
import errors.ErrorReporter
import app.analytics2.EventGate
import app.analytics2.EventType
import app.analytics2.SdkProbe
import app.events.ListLoaded
import forms.FormValues
import app.fueling.FuelingFlowLambda
import app.fueling.FuelingViewModel
import futures.Completer
import listeners.TaskHolderStore
import lists.Lists
import app.coroutines2.RequestPayload
import media.Session
import app.task.TaskHolder
import player.ChunkedList
import player.ListenerHolder
import player.ParkingSessionStore
import player.PayloadHolder
import player.PlaybackSnapshot
import player.RendererCounters
import playeranalytics.AnalyticsEventInvoker
import playeranalytics.VideoEvents
import results.ResultHolder
import source.PeriodKey
import threads.ResultSink
import threads.ThreadHolder
import updates.Update

import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreatePortoCardActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleYearActivity
import br.com.dormerix.zonaazul.model.FipeVehicleModel
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PreferredBank
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R

import androidx.lifecycle.h1
import com.google.android.gms.internal.measurement.j4_2
import com.google.firebase.messaging.r_2

import java.util.concurrent.Callable

/**
 * Runs one of several small tasks, chosen by [taskType], on [target] and [argument].
 */
class TaskRunner(val taskType: Int, val target: Any, val argument: Any?) : Runnable {

    // Adds the provider to the pending set, or its value once the values are available.
    private fun addProvider() {
        val providerSet = target as ProviderSet
        val channel = argument as Channel
        // The null check and the add happen under one lock hold on the provider set. A channel is
        // therefore either queued in pendingProviders or resolved with get() and appended, based
        // on the values field as seen under that lock.
        synchronized(providerSet) {
            val values = providerSet.values
            if (values == null) {
                providerSet.pendingProviders.add(channel)
            } else {
                values.add(channel.get())
            }
        }
    }

    override fun run() {
        // Each branch casts target and argument to its own types, so a mismatched pair throws
        // ClassCastException at the cast.
        when (taskType) {
            0 -> {
                val handler = target as j4_2
                (argument as ResultConsumer).accept(handler)
            }
            1 -> {
                val balance = target as BalanceLayoutKt
                val completeValue = argument as Completer
                val repository = balance.cameraRepository
                val stateStore = repository.stateStore
                // Every camera collection is cleared and activeCount is zeroed in one lock hold,
                // so the reset is applied as a unit under stateStore.lock. deviceTracker is reset
                // only after that.
                synchronized(stateStore.lock) {
                    stateStore.registeredCameras.clear()
                    stateStore.cameraStates.clear()
                    stateStore.pendingRequests.clear()
                    stateStore.activeCameras.clear()
                    stateStore.activeCount = 0
                }
                repository.deviceTracker.reset()
                // Only when a handler thread exists is the executor shut down, and then the thread
                // quit. The isShutdown check under the executor's lock keeps shutdown from being
                // called on an executor already shut down.
                balance.handlerThread?.let { handler ->
                    val executor = balance.executor
                    if (executor is CameraExecutor) {
                        synchronized(executor.lock) {
                            if (!executor.delegate.isShutdown) {
                                executor.delegate.shutdown()
                            }
                        }
                    }
                    handler.quit()
                }
                // The completer is completed with null only after all teardown steps, so a waiter
                // resumes after cleanup. Without a handler thread, only the state reset runs
                // before completion.
                completeValue.set(null)
            }
            2 -> {
                val styleLoader = target as BadgeStyle
                // The target loader is always released first; the nullable second loader is
                // released only when present.
                val testLoader = argument as BadgeStyle?
                styleLoader.release()
                testLoader?.release()
            }
            3 -> {
                val releaseOp = target as AckResult
                (argument as ResultConsumer).accept(releaseOp)
            }
            4 -> {
                (target as ActivationScreen).onSurfaceRequested(argument as SurfaceRequest)
            }
            5 -> {
                val loadingActivity = target as FuelControlSubTypeActivity
                val listLoaded = argument as ListLoaded
                // The loading view is hidden before results are shown. hasItems is false for both
                // null and empty lists. For example, a null list gives setHasItems(false), and the
                // adapter, if present, still receives that null list.
                loadingActivity.binding.loadingView.hide()
                val items = listLoaded.items
                val hasItems = !items.isNullOrEmpty()
                loadingActivity.binding.setHasItems(hasItems)
                val tileAdapter = loadingActivity.typeAdapter
                tileAdapter?.setItems(items)
            }
            6 -> {
                val orchestrator = target as ParkingSessionStore
                val loadOp = argument as TaskHolder
                // This operation's acknowledgement count is subtracted, and state is applied only
                // once the pending count reaches zero. For example, pendingAcks 3 minus acks 2
                // leaves 1, so this call only records its discontinuity.
                orchestrator.pendingAcks -= loadOp.acks
                val remainingAcks = orchestrator.pendingAcks
                // The discontinuity flag and reason persist across calls until one brings the
                // count to zero. A later operation without a discontinuity keeps the earlier
                // reason.
                if (loadOp.hasDiscontinuity) {
                    orchestrator.pendingReason = loadOp.reason
                    orchestrator.hasPendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val snapshot = loadOp.snapshot as PlaybackSnapshot
                    val playlist = snapshot.timeline
                    // When the timeline goes from non-empty to empty, the masked index is reset to
                    // -1 and the masked position to 0.
                    if (!orchestrator.playbackState.timeline.isEmpty() && playlist.isEmpty()) {
                        orchestrator.maskedIndex = -1
                        orchestrator.maskedPositionMs = 0L
                    }
                    if (!playlist.isEmpty()) {
                        // The timeline is cast to ChunkedList, whose parts must match the holders
                        // one for one. checkState fails on a count mismatch before any payload is
                        // assigned.
                        val list =
                            listOf<RequestPayload>(*(playlist as ChunkedList).parts)
                        Checks.checkState(list.size == orchestrator.holders.size)
                        repeat(list.size) { index ->
                            (orchestrator.holders[index] as PayloadHolder).payload = list[index]
                        }
                    }
                    var hasPlayRequests = true
                    var mediaIndex = -1
                    // -9223372036854775807 marks an unset time
                    var playbackStartTimeUs = -9223372036854775807L
                    // hasPlayRequests ends true only when a discontinuity is pending and neither
                    // condition holds: both timelines empty, or both period key and start position
                    // unchanged.
                    if (orchestrator.hasPendingDiscontinuity) {
                        val playedBefore =
                            snapshot.timeline.isEmpty() && orchestrator.playbackState.timeline.isEmpty()
                        val samePeriod = snapshot.periodKey == orchestrator.playbackState.periodKey
                        val samePosition = snapshot.startPositionUs == orchestrator.playbackState.positionUs
                        if (playedBefore || samePeriod && samePosition) {
                            hasPlayRequests = false
                        }
                        if (hasPlayRequests) {
                            mediaIndex = orchestrator.currentIndex()
                            // For a non-ad period in a non-empty timeline, fillPeriod writes into
                            // the shared period object and the start is shifted by its window
                            // offset. For example, start 2,000,000 µs with offset 500,000 gives
                            // 2,500,000. Otherwise the raw start position is used.
                            playbackStartTimeUs = if (!playlist.isEmpty() && !snapshot.periodKey.isAd()) {
                                val periodKey: PeriodKey = snapshot.periodKey
                                val startPositionUs = snapshot.startPositionUs
                                val uid = periodKey.uid
                                val period = orchestrator.period
                                playlist.fillPeriod(uid, period)
                                startPositionUs + period.windowOffsetUs
                            } else {
                                snapshot.startPositionUs
                            }
                        }
                    } else {
                        mediaIndex = -1
                        playbackStartTimeUs = -9223372036854775807L
                        hasPlayRequests = false
                    }
                    // The flag is cleared before applyState so the next batch starts without a
                    // discontinuity; pendingReason is left as it is.
                    orchestrator.hasPendingDiscontinuity = false
                    orchestrator.applyState(
                        snapshot,
                        1,
                        hasPlayRequests,
                        orchestrator.pendingReason,
                        playbackStartTimeUs,
                        mediaIndex,
                        false
                    )
                }
            }
            7 -> {
                // Cases 7 to 11 each forward one media-metrics event type to the matching static
                // VideoEvents report method.
                VideoEvents.reportTrackChange(target as VideoEvents, argument as TrackChangeEvent)
            }
            8 -> {
                VideoEvents.reportNetwork(target as VideoEvents, argument as NetworkEvent)
            }
            9 -> {
                VideoEvents.reportPlaybackError(target as VideoEvents, argument as PlaybackErrorEvent)
            }
            10 -> {
                VideoEvents.reportPlaybackMetrics(target as VideoEvents, argument as PlaybackMetrics)
            }
            11 -> {
                VideoEvents.reportPlaybackState(target as VideoEvents, argument as PlaybackStateEvent)
            }
            12 -> {
                val playerHolder = target as PlayerHolder
                // Empty lock only makes the counters' latest values visible to this thread
                synchronized(argument as RendererCounters) {}
                // After the empty lock, the event is sent with the event time for the currently
                // playing period; the event id and invoker argument are passed as given.
                val collector = playerHolder.componentListener.player.analyticsCollector
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodTracker.playingPeriod as PeriodKey),
                    1013,
                    AnalyticsEventInvoker(19)
                )
            }
            13 -> {
                val playerHolder = target as PlayerHolder
                val playerRenderer = argument as ListenerHolder
                // The listener holder is delivered through TaskHolderStore against the player's
                // listener registry.
                TaskHolderStore.deliver(playerHolder.componentListener.player.listenerRegistry, playerRenderer)
            }
            14 -> {
                val audioDeviceHelper = target as r_2
                // When no device is currently routed, nothing is posted, so the type-15 task never
                // receives a null device.
                val routedDevice = (argument as AudioRouting).routedDevice
                if (routedDevice != null) {
                    (audioDeviceHelper.d as Handler).post(TaskRunner(15, audioDeviceHelper, routedDevice))
                }
            }
            15 -> {
                val videoTriage = target as r_2
                val selectedDevice = argument as AudioDeviceInfo
                // Nothing happens unless e is non-null and a device receiver exists on the view
                // state.
                if (videoTriage.e != null) {
                    val viewState = (videoTriage.c as CameraUpdateData).value as ViewState
                    val videoPicker = viewState.deviceReceiver
                    // Capabilities are recomputed only when the routed device differs from the
                    // stored one, so repeated notifications for the same device cause no update.
                    if (videoPicker != null && selectedDevice != videoPicker.device) {
                        videoPicker.device = selectedDevice
                        videoPicker.update(
                            Routing.capabilitiesFor(
                                videoPicker.context as Context,
                                videoPicker.attributes as Session,
                                selectedDevice
                            )
                        )
                    }
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val constraintControllers = target as List<ConstraintDispatcher>
                val update = argument as Update
                // Each dispatcher receives the same update state, in list order; an empty list
                // does nothing.
                for (constraintController in constraintControllers) {
                    constraintController.onStateChanged(update.state)
                }
            }
            17 -> {
                val csInViewModel = target as FuelingViewModel
                val orderId = (argument as Order).id
                // A coroutine running FuelingFlowLambda with the order id is launched on the scope
                // returned for the view model, so this call returns without waiting for the flow.
                h1.d(csInViewModel).launch(block = FuelingFlowLambda(csInViewModel, orderId, null, 1))
            }
            18 -> {
                val eventName = target as String
                val event = argument as Event
                // Classes CrashReporter has recorded as failed are skipped. If EventGate is
                // listed, nothing runs; if only SdkProbe is listed, the bundle is still built but
                // not sent. Each failure is reported against the class whose step threw.
                val disabledClasses = CrashReporter.failedClasses
                if (!disabledClasses.contains(EventGate::class.java)) {
                    try {
                        val parametersBundle = Lists.wrap(event)
                        if (!disabledClasses.contains(SdkProbe::class.java)) {
                            try {
                                SdkProbe.instance.send(EventType.CUSTOM_APP_EVENTS, eventName, parametersBundle)
                            } catch (th: Throwable) {
                                CrashReporter.handle(th, SdkProbe::class.java)
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashReporter.handle(th2, EventGate::class.java)
                    }
                }
            }
            19 -> {
                val pointerHandlers = target as PointerHandlers
                val channel = argument as Channel
                // A handler can be provided only once, while the delegate is still the EMPTY
                // marker. Under the lock, the stored handler is taken and cleared and the channel
                // becomes the delegate. The handler then runs outside the lock.
                if (pointerHandlers.delegate === PointerHandlers.EMPTY) {
                    val observer = synchronized(pointerHandlers) {
                        pointerHandlers.handler.also {
                            pointerHandlers.handler = null
                            pointerHandlers.delegate = channel
                        }
                    }
                    observer!!.handle(channel)
                } else {
                    // A second provide reaches here because the delegate is no longer EMPTY.
                    ErrorReporter.fail("provide() can be called only once.")
                }
            }
            20 -> {
                addProvider()
            }
            21 -> {
                val quoteActivity = target as InsurerQuoteActivity
                val paymentOption = argument as InsurerPaymentOption
                // The activity becomes the sheet's listener, and the sheet is marked expanded
                // before its binding is told, so the binding shows the same flag. Suboptions fill
                // the adapter only if one exists.
                val sheet = quoteActivity.paymentOptionsInsuranceBottomSheet
                val sheetBinding = sheet.binding
                sheet.listener = quoteActivity
                sheet.expanded = true
                sheet.adapter?.setItems(paymentOption.suboptions)
                sheetBinding.setExpanded(sheet.expanded)
                sheetBinding.setTitle(paymentOption.title)
                // The screen is tracked under the porto payment-options path, using the activity's
                // event parameters.
                val screenName = AnalyticsTracker.screenName(
                    "checkout/payment_options/porto",
                    R.string.screen_insurance_quote,
                    quoteActivity
                )
                AnalyticsTracker.getInstance(quoteActivity).trackScreen(
                    quoteActivity,
                    screenName,
                    quoteActivity.eventParams
                )
            }
            22 -> {
                val quoteActivity = target as InsurerQuoteCreatePortoCardActivity
                val quoteSheet = argument as QuoteSheet
                quoteActivity.confirmationBottomSheet.show(quoteSheet, null, null, null, true)
            }
            23 -> {
                val quoteActivity = target as InsurerQuoteSearchBankActivity
                val bank = argument as PreferredBank
                // The chosen bank goes onto the activity's own intent, which is returned as the OK
                // result before the activity finishes.
                quoteActivity.intent.putExtra("SEARCH_EXTRA", bank)

                quoteActivity.setResult(Activity.RESULT_OK, quoteActivity.intent)
                quoteActivity.finish()
                quoteActivity.onResultDelivered()
            }
            24 -> {
                val quoteActivity = target as InsurerQuoteSearchCompanyActivity
                val insurer = argument as Insurer
                // The insurer name goes under SEARCH_EXTRA, its id under VALUE_INT_EXTRA, and the
                // activity's comboId is passed back with them.
                quoteActivity.intent.putExtra("SEARCH_EXTRA", insurer.name)
                quoteActivity.intent.putExtra("VALUE_INT_EXTRA", insurer.insurerId)
                quoteActivity.intent.putExtra("comboId", quoteActivity.comboId)

                quoteActivity.setResult(Activity.RESULT_OK, quoteActivity.intent)
                quoteActivity.finish()
                quoteActivity.onCompanyDelivered()
            }
            25 -> {
                val quoteActivity = target as InsurerQuoteSearchValueActivity
                val infoTitle = argument as FormOption
                // The option text goes under SEARCH_EXTRA and its id under VALUE_STRING_EXTRA.
                quoteActivity.intent.putExtra("SEARCH_EXTRA", infoTitle.text)
                quoteActivity.intent.putExtra("VALUE_STRING_EXTRA", infoTitle.id)

                quoteActivity.setResult(Activity.RESULT_OK, quoteActivity.intent)
                quoteActivity.finish()
                quoteActivity.onResultDelivered()
            }
            26 -> {
                val quoteActivity = target as InsurerQuoteSearchVehicleModelActivity
                val vehicleModel = argument as FipeVehicleModel
                // Unlike the search cases, this one does not finish. It opens the year screen
                // through the launcher, carrying comboId and the chosen model, and then logs
                // select_model.
                val intent =
                    Intent(quoteActivity, InsurerQuoteVehicleYearActivity::class.java)
                intent.putExtra("comboId", quoteActivity.comboId)
                intent.putExtra("VEHICLE_EXTRA", vehicleModel)
                quoteActivity.vehicleYearLauncher.launch(intent)

                quoteActivity.onModelChosen()
                val bundle = Bundle()
                bundle.putString("name", vehicleModel.brandName)
                // An absent journey version is logged as an empty string.
                bundle.putString("journey_version", quoteActivity.journeyVersion ?: "")
                AnalyticsTracker.getInstance(quoteActivity).logEvent(bundle, "select_model")
            }
            27 -> {
                val machineId = target as String
                val machineDetails = argument as String
                // The id and details pair is recorded with an empty float array.
                FormValues.record(machineId, machineDetails, FloatArray(0))
            }
            28 -> {
                val threadHolder = target as ThreadHolder
                val task = argument as Runnable
                // Priority and StrictMode policy are set on the current thread before the task
                // runs and are not restored afterwards. A null policy leaves the thread's existing
                // policy in place.
                Process.setThreadPriority(threadHolder.priority)
                threadHolder.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                task.run()
            }
            else -> {
                // Any other taskType calls target and completes the sink with its result. An
                // Exception completes the sink exceptionally instead, while an Error propagates
                // out of run.
                val callable = target as Callable<*>
                val sink = (argument as ResultHolder).future as ResultSink
                try {
                    sink.set(callable.call())
                } catch (th: Exception) {
                    sink.setException(th)
                }
            }
        }
    }
}
