/*
 * Runs one of many unrelated small jobs, picked by the integer kind and fed by three untyped slots
 * that each branch casts to the types it expects, so a slot of the wrong type fails with
 * ClassCastException when the job runs. The secondary constructor builds the kind-29 form, which
 * falls through to the last branch and records a non-fatal error. Kinds 14 and 13 work as a pair:
 * 14 starts foreground work, records it under the processor's lock and registers a kind-13
 * instance on the work's future, and 13 later clears that record under the same lock and notifies
 * the execution listeners. The remaining kinds mostly forward their slots to callbacks, metric
 * dispatch, camera binding or teardown helpers.
 */
package app.holder

import android.app.Application
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.f_2
import androidx.fragment.app.j2_2
import androidx.fragment.app.p_2
import androidx.fragment.app.x1
import androidx.lifecycle.j0_2
import androidx.work.impl.WorkDatabase
import app.actions.BlockingAction
import app.analysis.AnalysisFactory
import app.analytics.AnalyticsBridge
import app.analytics.AnalyticsLogger
import app.analyticsevents.PlaybackEventCollector
import app.audio.AudioSinkListener
import app.audiotrack.AudioTrackReleaser
import booking.ui.CommonUtils
import app.camera.LensSelector
import app.camera.PreviewFactory
import app.camera.SurfaceRequest
import app.codec.DatabaseRunner
import app.codec.EmojiConfigFactory
import app.codec.LoadCallback
import app.codec.Logger2
import app.codec.WorkSpecMappers
import app.collect.FrozenList
import app.collect.ListBuilder
import app.config.ConfigSnapshot
import app.coroutines.JobFactory
import app.crash.CrashReporter
import app.delay.DelayedAction
import app.dispatch.ActionRunnable
import app.dispatch.DelayedOrderCheckTask
import app.dispatch.MainPostTask
import app.dispatch.VehicleFuelTypesTransaction
import app.events2.EventMetadata
import app.experiments.ExperimentLogger
import app.flow.FutureLauncher
import app.flow.LogFactory
import app.futures.Completer
import app.futures.LaunchedFuture
import app.inject.LazyProvider
import app.lifecycle.CameraBinder
import app.listeners2.CameraActivity
import app.listeners2.ChallengeCompletionHandler
import app.loader.LoaderEntry
import app.loader.ResultMessenger
import app.media.TimelinePeriod
import app.mediasource.MediaLoadInfo
import app.mediasource.MediaPeriodKey
import app.monitor.RequestObserver
import app.monitor.RequestTracker
import app.pending.PendingResult
import app.perf.MetricDispatcher
import app.perfmodel.AppProcessState
import app.query.StatementBlock
import app.schedule.WorkCanceller
import app.session.ParkingSessionStore
import app.session.PlaybackHandle
import app.session.PlayerImpl
import app.task.FontLoader
import app.task.LoaderCallbackAdapter
import app.task.MetadataLoader
import app.task.TaskHolder
import app.tasks.TaskCompletion
import app.tracking.PeriodQueueTracker
import app.transport.Transport
import app.video.SurfaceBinder
import app.work.ActiveForegroundWork
import app.work.AppContextHolder
import app.work.ForegroundProcessor
import app.work.ProcessConfig
import app.work.WorkSpecLookup
import app.work.WorkToken
import app.work.WorkerLaunch
import app.work3.WorkSpec
import atd.d.BuildConfig
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout
import com.google.common.util.concurrent.e0_2
import com.google.firebase.messaging.e_2
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.I
import com.microsoft.clarity.g.b0_2
import com.microsoft.clarity.k.d_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

// Runnable whose work is chosen by [kind]; the three slots carry that task's inputs.
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : Runnable {

    // Records a non-fatal error through the crash reporter.
    constructor(reporter: CrashReporter, error: Throwable) : this(
        reporter,
        error,
        29,
        Collections.EMPTY_MAP,
    )

    /**
     * Every kind from 0 to 28 has its own branch, and any other value, including the 29 set by the
     * secondary constructor, reaches the crash-reporting branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 takes the dispatching call from the task's second slot and checks its
                // delegate first, so a call cancelled while the response was pending gets
                // onFailure with an IOException reading "Canceled" instead of the result.
                val (call, receiver, result) = Triple(
                    first as DeferredTask,
                    second as ResponseCallback,
                    third as ApiResponse,
                )
                val real = call.second as DispatchingCall
                if (real.delegate.isCanceled()) receiver.onFailure(real, IOException("Canceled"))
                else receiver.onResponse(real, result)
            }

            1 -> {
                // Kind 1 sends the error to the receiver with the same dispatching call taken from
                // the task's second slot, with no cancellation check.
                val (call, receiver, error) = Triple(
                    first as DeferredTask,
                    second as ResponseCallback,
                    third as Throwable,
                )
                receiver.onFailure(call.second as DispatchingCall, error)
            }

            2 -> {
                // Kind 2 installs a new surface request on the callback held by the post task.
                val postTask = first as MainPostTask
                val request = second as SurfaceRequest
                val listener = third as VehicleFuelTypesTransaction
                val provider = postTask.surfaceCallback
                // Any earlier request is cancelled before the new one is stored, so two requests
                // are never live at once.
                provider.cancelPreviousRequest()
                // A pending cancel is used up by this request: the flag is cleared, the request is
                // marked unused, its completer gets null and nothing is stored, so the next
                // request goes through normally.
                if (provider.pendingCancel) {
                    provider.pendingCancel = false
                    request.markUnused()
                    request.completer.set(null)
                    return
                }
                // The request, listener and target size are stored before tryToComplete runs, and
                // surfaceProvided is reset so the new request starts out unserved.
                provider.request = request
                provider.listener = listener
                val resolution = request.resolution
                provider.targetSize = resolution
                provider.surfaceProvided = false
                // When completion is not possible yet, the holder is set to the requested
                // resolution and, as the log says, completion waits for a new surface.
                if (!provider.tryToComplete()) {
                    Logger2.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    val surfaceHolder = provider.owner.surfaceView.holder
                    surfaceHolder.setFixedSize(resolution.width, resolution.height)
                }
            }

            3 -> {
                val container = first as ViewGroup
                val transitioning = second as View
                val controller = third as f_2
                // The view transition is ended on the container before the controller is passed
                // on.
                container.endViewTransition(transitioning)
                controller.c.a.c(controller)
            }

            4 -> {
                val (old, new, transaction) = Triple(
                    first as j2_2,
                    second as j2_2,
                    third as p_2,
                )
                x1.a(old.c, new.c, transaction.o, transaction.n)
            }

            5 -> {
                // Kinds 5, 6 and 7 differ only in the setter: each wraps one gauge, trace or
                // network-request metric in a new PerfMetric builder and hands it to the
                // dispatcher with the app process state.
                val builder = PerfMetric.newBuilder()
                builder.setGaugeMetric(second as GaugeMetric)
                (first as MetricDispatcher).dispatch(
                    builder,
                    third as AppProcessState,
                )
            }

            6 -> {
                val builder = PerfMetric.newBuilder()
                builder.setTraceMetric(second as TraceMetric)
                (first as MetricDispatcher).dispatch(
                    builder,
                    third as AppProcessState,
                )
            }

            7 -> {
                val builder = PerfMetric.newBuilder()
                builder.setNetworkRequestMetric(second as NetworkRequestMetric)
                (first as MetricDispatcher).dispatch(
                    builder,
                    third as AppProcessState,
                )
            }

            8 -> {
                BuildConfig.b(
                    first as BuildConfig,
                    second as String,
                    third as WeakReference<*>,
                )
            }

            9 -> {
                // Kind 9 logs that the observer is done and removes the finished task from the
                // tracker's pending list; if the task is not in the list, remove does nothing.
                val (session, listener, task) = Triple(
                    first as RequestTracker,
                    second as RequestObserver,
                    third as e0_2,
                )
                Log.d("RequestMonitor", "RequestListener $listener done $session")

                (session.pendingRequests as MutableList<Any?>).remove(task)
            }

            10 -> {
                // Kind 10 checks the cancellation flag first, so a cancelled job never runs the
                // action and never touches the completer; otherwise the completer gets null on
                // success or the thrown error.
                val cancelled = first as AtomicBoolean
                val completer = second as Completer
                val action = third as BlockingAction
                if (cancelled.get()) return
                try {
                    action.invoke()
                    completer.set(null)
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }

            // Kind 11 works like kind 10 but completes the job with the function's return value;
            // any Throwable from the function becomes the job's exception.
            11 -> {
                val cancelled = first as AtomicBoolean
                val job = second as Completer
                val succeed = third as Function0<*>
                if (cancelled.get()) return
                try {
                    job.set(succeed.invoke())
                } catch (cause: Throwable) {
                    job.setException(cause)
                }
            }

            12 -> {
                val (messagingService, intent, job) = Triple(
                    first as e_2,
                    second as Intent,
                    third as TaskCompletion,
                )
                // The finally block sets the completion's result even when handleIntent throws, so
                // anything waiting on it finishes; the exception still propagates out of run.
                try {
                    messagingService.handleIntent(intent)
                } finally {
                    job.setResult(null)
                }
            }

            13 -> {
                // Runs once a launched work future completes.
                val manager = first as ForegroundProcessor
                val signal = second as LaunchedFuture
                val work = third as ActiveForegroundWork
                // The reschedule flag starts as true and stays true when waiting is interrupted or
                // the work failed; only a Boolean read from the future can change it, so a result
                // of false gives reschedule = false.
                var reschedule = true
                try {
                    reschedule = signal.future.get() as Boolean
                } catch (e: InterruptedException) {
                    reschedule = true
                } catch (e: ExecutionException) {
                    reschedule = true
                }
                // This lock is the same one kind 14 holds while it records running work, so the
                // lookup and the removal cannot interleave with a new registration.
                synchronized(manager.lock) {
                    val workSpec = WorkSpecMappers.generationalId(work.workSpec)
                    val key = workSpec.workSpecId
                    // The identity check removes the entry only if it is still this exact work
                    // object, so a different work later stored under the same id stays in place.
                    if (manager.getRunningWork(key) === work) manager.removeRunningWork(key)
                    LogFactory.get().debug(
                        ForegroundProcessor.TAG,
                        "${ForegroundProcessor::class.java.simpleName} $key executed; reschedule = $reschedule",
                    )

                    // Each execution listener is told the generational id and reschedule flag
                    // while the lock is still held.
                    val processCommit2 = manager.executionListeners.iterator()
                    while (processCommit2.hasNext())
                        (processCommit2.next() as ProcessConfig).onExecuted(workSpec, reschedule)
                }
            }

            14 -> {
                // Kind 14 starts foreground work for a token, unless the work spec is missing, the
                // same generation is already running or the generations conflict.
                val task = first as DeferredTask
                val token = second as WorkToken
                val foregroundProcessor = task.first as ForegroundProcessor

                val generationId = token.generationId
                val id = generationId.workSpecId
                // The same list object goes to the spec lookup and later to the Transport, so
                // anything the lookup puts in it reaches the new work.
                val runtimeExtras = ArrayList<Any?>()
                val workSpec = foregroundProcessor.workDatabase.n(
                    WorkSpecLookup(foregroundProcessor, runtimeExtras, 0, id)
                ) as WorkSpec?
                if (workSpec == null) {
                    // When no WorkSpec is found, a kind-23 DelayedOrderCheckTask carrying the
                    // generation id is posted to the main executor, and nothing about running work
                    // changes.
                    LogFactory.get().warning(
                        ForegroundProcessor.TAG,
                        "Didn't find WorkSpec for id $generationId",
                    )
                    val receiver = token.generationId
                    foregroundProcessor.taskExecutor.mainExecutor
                        .execute(
                            DelayedOrderCheckTask(
                                23,
                                foregroundProcessor,
                                receiver
                            )
                        )
                    return
                }
                synchronized(foregroundProcessor.lock) {
                    // If work with this id is running, the new token is compared with the first
                    // stored token: with the same generation it joins the HashSet, which drops
                    // duplicates, and returns; with another generation, for example generation 3
                    // while generation 2 runs, the kind-23 task is posted instead.
                    if (foregroundProcessor.getRunningWork(id) != null) {
                        // This relies on the stored set holding at least one token, as the set
                        // stored at the end of this block starts with one.
                        val set = foregroundProcessor.workTokens[id] as MutableSet<Any?>
                        val existingToken = set.iterator()
                            .next() as WorkToken
                        if (existingToken.generationId.generation == generationId.generation) {
                            set.add(token)
                            LogFactory.get().debug(
                                ForegroundProcessor.TAG,
                                "Work $generationId is already enqueued for processing",
                            )
                            return
                        }
                        val receiver2 = token.generationId
                        foregroundProcessor.taskExecutor.mainExecutor.execute(
                            DelayedOrderCheckTask(
                                23,
                                foregroundProcessor,
                                receiver2
                            )
                        )
                        return
                    }
                    // With nothing running, a stored spec whose generation differs from the
                    // token's is also turned away through the kind-23 task.
                    if (workSpec.generation != generationId.generation) {
                        val receiver2 = token.generationId
                        foregroundProcessor.taskExecutor.mainExecutor.execute(
                            DelayedOrderCheckTask(
                                23,
                                foregroundProcessor,
                                receiver2
                            )
                        )
                        return
                    }
                    // The new work gets the processor's context, configuration, executor and
                    // database, the processor itself, the found spec and the shared extras list.
                    val objectExpression = ActiveForegroundWork(
                        Transport(
                            foregroundProcessor.context,
                            foregroundProcessor.configuration,
                            foregroundProcessor.taskExecutor,
                            foregroundProcessor,
                            foregroundProcessor.workDatabase,
                            workSpec,
                            runtimeExtras,
                        ),
                    )
                    // The worker is launched on the executor's dispatcher combined with a freshly
                    // created job.
                    val future = FutureLauncher.launch(
                        objectExpression.taskExecutor.dispatcher.plus(JobFactory.create()),
                        WorkerLaunch(objectExpression, null, 1),
                    )
                    // The kind-13 listener runs on the main executor; if it fires on another
                    // thread it waits for this lock, so the entries stored next exist before it
                    // can clear them.
                    future.future.addListener(
                        TaskRunnable(foregroundProcessor, future, 13, objectExpression),
                        foregroundProcessor.taskExecutor.mainExecutor,
                    )
                    // The running entry and a fresh token set holding only this token are recorded
                    // under the lock, which replaces any older token set for this id.
                    foregroundProcessor.runningWork[id] = objectExpression
                    val workIds = HashSet<Any?>()
                    workIds.add(token)
                    foregroundProcessor.workTokens[id] = workIds
                }
                // This log line is reached only when work was actually launched, since every
                // rejected case returns earlier.
                LogFactory.get().debug(
                    ForegroundProcessor.TAG,
                    "${ForegroundProcessor::class.java.simpleName}: processing $generationId",
                )
            }

            15 -> {
                SurfaceBinder.onSurfaceReady(
                    first as SurfaceBinder,
                    second as SurfaceView,
                    third as ActionRunnable,
                )
            }

            16 -> {
                // Kind 16 logs a personalization assignment once per new choice for a key.
                val (experimentPayload, key, instance) = Triple(
                    first as ExperimentLogger,
                    second as String,
                    third as ConfigSnapshot,
                )
                val cache = experimentPayload.cache
                // Nothing is logged when the analytics provider returns null.
                val analytics = (cache.provider as LazyProvider)
                    .get() as AnalyticsBridge? ?: return
                // Both JSON payloads must be non-empty, the key must map to an object in the
                // personalization metadata, and that object needs a non-empty choiceId.
                val oldArmValue = instance.personalizationMetadata
                if (oldArmValue.length() < 1)
                    return
                val newArmValue = instance.configValues
                if (newArmValue.length() < 1)
                    return
                val oldArm = oldArmValue.optJSONObject(key) ?: return

                val armValue = oldArm.optString("choiceId")

                if (armValue.isEmpty())
                    return

                val assignments = cache.assignments as MutableMap<Any?, Any?>
                // Checking and storing under the map's lock makes the pair atomic, so concurrent
                // runs for one key log once; for example, choiceId "c1" stored for key "k"
                // suppresses a repeat "c1", but a later "c2" replaces it and logs again.
                synchronized(assignments) {

                    if (armValue == assignments[key])
                        return
                    assignments[key] = armValue
                }

                // The arm value comes from the config values and the other fields from the
                // metadata object, with armIndex set to -1 when absent.
                val newArm = newArmValue.optString(key)
                val eventInfo = CommonUtils.singleEntryBundle("arm_key", key)
                eventInfo.putString("arm_value", newArm)
                eventInfo.putString("personalization_id", oldArm.optString("personalizationId"))
                eventInfo.putInt("arm_index", oldArm.optInt("armIndex", -1))
                eventInfo.putString("group", oldArm.optString("group"))
                val cloudArtistic = analytics as AnalyticsLogger
                cloudArtistic.logEvent("fp", "personalization_assignment", eventInfo)

                // A second event carries only the choiceId under "_fpid".
                val experiments = Bundle()
                experiments.putString("_fpid", armValue)
                cloudArtistic.logEvent("fp", "_fpc", experiments)
            }

            17 -> {
                // Kind 17 rebuilds the period queue from the built list.
                val store = first as ParkingSessionStore
                val sets = second as ListBuilder
                val selectedVehicle = third as MediaPeriodKey
                val delegate = store.eventCollector
                val vehicleSets = sets.build()
                val newSession = delegate.queueTracker
                val activity = delegate.player
                // The queue is always replaced, but first and selected periods change only for a
                // non-empty list, so an empty list keeps their earlier values.
                newSession.queue = FrozenList.copyOf(vehicleSets)
                if (vehicleSets.isNotEmpty()) {
                    newSession.firstPeriod = vehicleSets[0] as MediaPeriodKey
                    newSession.selectedPeriod = selectedVehicle
                }
                // The current period is worked out from the queue, first period and stored period
                // only when none is set yet.
                if (newSession.currentPeriod == null) {
                    newSession.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(
                        activity,
                        newSession.queue as FrozenList,
                        newSession.firstPeriod as MediaPeriodKey,
                        newSession.period as TimelinePeriod,
                    )
                }
                // The tracker is then brought up to date with the player's current timeline.
                newSession.update(
                    (activity as PlayerImpl).currentTimeline()
                )
            }

            18 -> {
                val bookingViewModel = first as PlaybackHandle
                // The pair's Int and period key are passed separately to the collector with the
                // load info.
                val rateSelection = second as Pair<Int, MediaPeriodKey>
                val initializeFixed = third as MediaLoadInfo
                (bookingViewModel.owner.eventCollector as PlaybackEventCollector).onPeriodEvent(
                    rateSelection.first,
                    rateSelection.second,
                    initializeFixed,
                )
            }

            19 -> {
                I.a(
                    first as Application,
                    second as ClarityConfig,
                    third as d_2,
                )
            }

            20 -> {
                loadEmojiFont()
            }

            21 -> {
                releaseAudioTrack()
            }

            22 -> {
                b0_2.b(
                    first as Function0<*>,
                    second as Function1<*, *>,
                    third as Function0<*>,
                )
            }

            23 -> {
                // Kind 23 stores a non-null pre-checkout in the activity and opens web payment
                // with its payment info; without one, the quote goes to handleQuote with a null
                // second argument.
                val (insurerPreCheckout, activity, insuranceQuote) = Triple(
                    first as InsurerPreCheckout?,
                    second as InsurerQuoteActivity,
                    third as InsuranceQuote,
                )
                if (insurerPreCheckout != null) {
                    activity.preCheckout.value = insurerPreCheckout
                    activity.openWebPayment(insurerPreCheckout.webPaymentInfo)
                } else {
                    val stateCode = InsurerQuoteActivity.stateCode
                    activity.handleQuote(
                        insuranceQuote,
                        null,
                    )
                }
            }

            24 -> {
                val (cause, messenger, data) = Triple(
                    first as Throwable?,
                    second as ResultMessenger,
                    third as List<*>?,
                )
                // A non-null cause takes priority, and onResult is called only when there is no
                // cause, possibly with null data.
                if (cause != null) {
                    messenger.listener.onError(cause)
                } else {
                    messenger.listener.onResult(data)
                }
            }

            25 -> {
                // Kind 25 picks the first loader entry whose key equals the selector; with no
                // match, nothing happens.
                val loaders = first as ArrayList<*>
                val selected = second as j0_2

                val selector = third as String
                // An IllegalArgumentException thrown anywhere in this block, including by the call
                // on the entry's live data, is dropped.
                try {
                    var selected2: LoaderEntry? = null
                    for (load in loaders) {
                        val entry = load as LoaderEntry
                        if (entry.key() == selector) {
                            selected2 = entry
                            break
                        }
                    }
                    selected2?.liveData()
                        ?.i(selected)
                } catch (e: IllegalArgumentException) {
                }
            }

            26 -> {
                // Kind 26 queries the database for the given id and cancels each returned id
                // through the context holder.
                val (manager, workSpecId, signal) = Triple(
                    first as WorkDatabase,
                    second as String,
                    third as AppContextHolder,
                )
                val workStore = manager.w()
                val listOfString = DatabaseRunner.run(
                    workStore.database, true, false,
                    StatementBlock(workSpecId, 11)
                )

                // The loop variable hides the outer workSpecId, so each cancel uses a returned id,
                // not the one queried.
                for (workSpecId in listOfString as List<String>) {
                    WorkCanceller.cancel(
                        signal,

                        workSpecId,
                    )
                }
            }

            27 -> {
                val (cameraProviderFuture, cameraFragment, tapView) = Triple(
                    first as PendingResult,
                    second as CameraActivity,
                    third as PreviewView?,
                )
                val p = cameraProviderFuture.get() as CameraBinder
                val previewBuilder = PreviewFactory(1)
                val selector = previewBuilder.build()
                // The preview gets the view's surface provider, or null when there is no view.
                selector.setSurfaceProvider(tapView?.surfaceProvider)

                // A new controller is created on every run and stored on the activity before
                // binding, so the bind gets this new instance.
                cameraFragment.cameraController = AnalysisFactory(18).create()

                // Only forcedLandscape equal to true picks PRIMARY; false and null both pick
                // SECONDARY.
                val cameraSelector =
                    if (cameraFragment.forcedLandscape == true)
                        LensSelector.PRIMARY
                    else
                        LensSelector.SECONDARY
                // All use cases are unbound before binding; if bind then throws, the error is only
                // logged, and the camera stays unbound.
                try {
                    p.cameraRepository.unbindAll()
                    p.bind(
                        cameraFragment,
                        cameraSelector,
                        selector,
                        cameraFragment.cameraController,
                    )
                } catch (e: Exception) {
                    Log.e("[BaseCamera]", "Use case binding failed", e)
                }
            }

            28 -> {
                // Kind 28 reports the challenge result to the host with the time and value between
                // fixed true and false flags.
                val (cameraActivity, timeMs, value) = Triple(
                    first as ChallengeCompletionHandler,
                    second as Long,
                    third as String,
                )
                cameraActivity.host.onChallengeResult(
                    true,
                    timeMs,
                    value,
                    false,
                )
            }

            else -> {
                // The third slot is ignored here; custom attributes are always the empty map.
                val reporter = first as CrashReporter
                val error = second as Throwable
                val customAttributes = Collections.EMPTY_MAP
                val crashController = reporter.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = crashController.crashHandler
                // Nothing is recorded while the crash handler is marked as handling an exception;
                // a missing handler does not block recording.
                if (crashHandler == null || !(crashHandler.handlingException as AtomicBoolean).get()) {
                    // Milliseconds become whole seconds by integer division, for example 12,999 ms
                    // gives 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = crashController.currentSessionId()
                    // Without an open session the error is only warned about and then dropped.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, customAttributes)
                        val reportingCoordinator = crashController.reportingCoordinator
                        val message = "Persisting non-fatal event for session " + sessionId
                        // The verbose message is written only when the tag is loggable at level 2,
                        // which is Log.VERBOSE.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The event is saved with type "error" and the current thread.
                        reportingCoordinator.persistEvent(
                            error,
                            thread,
                            "error",
                            metadata,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Flushes and releases the track, then always, even if release throws, notifies the listener
     * and updates the shared release count.
     */
    private fun releaseAudioTrack() {
        val handler = first as AudioTrack
        val thread = second as Handler
        val t = third as AudioSinkListener
        try {
            handler.flush()
            handler.release()
        } finally {
            // The listener task is posted only if the handler's looper thread is still alive.
            if (thread.looper.thread.isAlive) {
                thread.post(DelayedAction(t, 4))
            }
            // The count and executor are shared by all releases; for example, with two pending
            // releases the first takes the count from 2 to 1 and the second from 1 to 0, which
            // shuts the executor down and clears the field.
            synchronized(AudioTrackReleaser.lock) {
                AudioTrackReleaser.pendingReleaseCount--
                if (AudioTrackReleaser.pendingReleaseCount == 0) {
                    val executorService = AudioTrackReleaser.releaseExecutor
                    executorService.shutdown()
                    AudioTrackReleaser.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Loads the emoji font metadata on the given executor and reports the outcome through the load
     * callback.
     */
    private fun loadEmojiFont() {
        val emojiCompat = first as TaskHolder
        val future = second as LoadCallback
        val executor = third as ThreadPoolExecutor
        try {
            val defaultEmojiConfig = EmojiConfigFactory.create(emojiCompat.context)
            // The same object from the config is used both as a FontLoader, whose executor is set
            // under its lock, and as a MetadataLoader, whose load gets an adapter wrapping the
            // callback and executor.
            if (defaultEmojiConfig != null) {
                val fontLoader = defaultEmojiConfig.b as FontLoader
                synchronized(fontLoader.lock) {
                    fontLoader.executor = executor
                }
                (defaultEmojiConfig.b as MetadataLoader).load(LoaderCallbackAdapter(future, executor))
            } else {
                // A missing config becomes an exception so that it takes the failure path below.
                throw RuntimeException(
                    "EmojiCompat font provider not available on this device."
                )
            }
        } catch (e: Throwable) {
            // Any Throwable, including the one above, reports failure and shuts the executor down;
            // on success the executor is left running for the adapter.
            future.onFailed(e)
            executor.shutdown()
        }
    }
}
