@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import actions.PendingAction
import alerts.AlertBanner
import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.i_2
import autoparking.AutoParkingUiState
import autoparking.AutoParkingViewModel
import autoparking.ContractCreated
import autoparking.ContractError
import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import br.com.jalravo.ftz.R
import branches.BranchChecks
import channel.ChannelClose
import channel.ProducerChannel
import channel.ProducerChannelImpl
import checks.StateChecks
import collecting.CollectChecks
import collectors.EventCollector
import constraints.ConstraintState
import constraints.NetworkConstraintTag
import app.constraint.ConstraintController
import control.ConstraintListener
import coroutine.CoroutineCalls
import coroutine.Delays
import coroutine.Scopes
import coroutine.Task
import coroutine.TaskKey
import dispatch.MainDispatch
import engine.EngineClient
import fuel.FuelErrorEvent
import fuel.FuelSuccessEvent
import fuel.FuelUiState
import fuel.FuelViewModel
import http.ClientClosedException
import image.LoadError
import image.LoadRequest
import image.LoadResult
import image.LoadSuccess
import imageopts.Exactness
import imageopts.FitMode
import io.realm.d_2
import items.WorkItem
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import lambdas.IndexedLambda
import loader.LoaderEvents
import loader.PictureLoaderImpl
import logging.WorkLogger
import org.json.JSONException
import org.json.JSONObject
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import painting.AsyncPainter
import painting.PainterError
import painting.PainterSuccess
import pdf.PdfTools
import processing.ItemProcessor
import registry.SubscriberRegistry
import repository.ServiceRepository
import request.RequestData
import response.ServiceResponse
import sessions.PersistLambda
import sessions.SessionClock
import app.events.SessionData
import sessions.SessionLifecycle
import sessions.SessionSource
import sessions.SessionsStarter
import sessions.UpdateLambda
import settings.RemoteSettingsFetcher
import settings.SettingsSnapshot
import sizes.PainterSize
import source.SyncSource
import app.cache.ContentState as Idle
import app.cache.LoadingState as Loading
import stream.CountingCollector
import stream.DataStream
import subscribers.SessionSubscriber
import targets.PainterTarget
import text.StringReplace
import trackers.TrackerTag

private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend lambda whose body is chosen by [lambdaId]; [resumeLabel] records the suspension point
 * to continue from when the lambda is resumed.
 */
class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    val lambdaId: Int
    var resumeLabel = 0
    var arg1: Any? = null
    val arg2: Any?


    constructor(
        function: Function2<Any?, Any?, Any?>,
        arg: PriorityItem,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        lambdaId = 1
        this.arg1 = function
        this.arg2 = arg
    }


    constructor(arg: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.lambdaId = id
        this.arg2 = arg
    }

    constructor(arg1: Any?, arg2: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.lambdaId = id
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Each new instance keeps the same lambdaId. For ids 0, 2, 7, 8, 14 and 21, the value passed
     * to create becomes arg1; the other ids reuse the captured arguments.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (lambdaId) {
            0 -> MultiStepSuspendLambda(arg2, continuation, 0).also { it.arg1 = value }
            1 -> MultiStepSuspendLambda(arg1 as Function2<Any?, Any?, Any?>, arg2 as PriorityItem, continuation)
            2 -> MultiStepSuspendLambda(arg2, continuation, 2).also { it.arg1 = value }
            3 -> MultiStepSuspendLambda(arg2, continuation, 3)
            4, 5, 6 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            7, 8 -> MultiStepSuspendLambda(arg2, continuation, lambdaId).also { it.arg1 = value }
            9, 10, 11, 12, 13 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            14 -> MultiStepSuspendLambda(arg2, continuation, 14).also { it.arg1 = value }
            15, 16, 17, 18, 19, 20 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            21 -> MultiStepSuspendLambda(arg2, continuation, 21).also { it.arg1 = value }
            22, 23, 24, 25, 26, 27 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            else -> MultiStepSuspendLambda(arg1, arg2, continuation, 28)
        } as Continuation<Unit>
    }

    /**
     * Every invoke builds a fresh instance, so a single lambda object can be started more than
     * once without its labels interfering.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Each branch is a state machine. resumeLabel is set before a call that can suspend, and the
     * result passed in on resume belongs to that step. An unknown label means the lambda was
     * resumed without first being invoked.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (lambdaId) {
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val target = arg1 as ListTarget
                        val items = arg2 as List<*>
                        resumeLabel = 1
                        // The ListDelivery.deliver call runs with this lambda as its continuation,
                        // so it resumes here at label 1.
                        if (callSuspend { ListDelivery.deliver(items, target) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            1 -> when (resumeLabel) {
                0 -> {
                    result.getOrThrow()
                    val function = arg1 as Function2<Any?, Any?, Any?>
                    val payload = (arg2 as PriorityItem).payload
                    resumeLabel = 1
                    // When the function suspends, its return value is handed straight back. The
                    // lambda finishes with the function's own result.
                    function.invoke(payload, this)
                }
                1 -> result.getOrThrow()
                else -> {
                    StateChecks.fail(RESUME_BEFORE_INVOKE)
                    null
                }
            }
            2 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = arg1 as TaskScope
                        val task = arg2 as ScopedTask
                        resumeLabel = 1
                        if (callSuspend { ScopedTask.runIn(task, scope) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            3 -> {
                val worker = arg2 as ChannelWorker
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The worker must have at least one pending item on entry. If the count is
                        // zero or less, the lambda fails instead of blocking forever on receive.
                        if ((worker.pending.value as AtomicInteger).get() <= 0) {
                            StateChecks.fail("Check failed.")
                            return null
                        }
                    }
                    1 -> {
                        val handler = arg1 as Function2<Any?, Any?, Any?>
                        val received = result.getOrThrow()
                        // The handler is cleared from arg1 before it is invoked, so the frame
                        // stops holding it once the item has been handed off. It is stored there
                        // again only while the lambda waits on the next receive.
                        arg1 = null
                        resumeLabel = 2
                        // A handler that suspends resumes at label 2, where the same countdown
                        // happens.
                        if (handler.invoke(received, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // The pending counter is shared with the worker. Every handled item counts
                        // one down, and the loop ends exactly when it reaches zero. If it goes
                        // below zero, the loop keeps going until cancellation.
                        if ((worker.pending.value as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        if ((worker.pending.value as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Receive and handle items until the pending count drops to zero
                while (true) {
                    // Cancellation of the worker's scope is checked before each receive. A
                    // cancelled worker stops between items rather than in the middle of a handler.
                    CoroutineCalls.ensureActive(worker.scope.coroutineContext)
                    val handler = worker.handler
                    val channel = worker.channel
                    // The handler is parked in arg1 before receive can suspend. Label 1 reads it
                    // back from there on resume, because the local variable does not survive the
                    // suspension.
                    arg1 = handler
                    resumeLabel = 1
                    val received = callSuspend { channel.receive() }
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    arg1 = null
                    resumeLabel = 2
                    if (handler.invoke(received, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if ((worker.pending.value as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            4 -> when (resumeLabel) {
                0 -> {
                    result.getOrThrow()
                    val function = arg1 as Function2<Any?, Any?, Any?>
                    resumeLabel = 1
                    function.invoke(arg2, this)
                }
                1 -> result.getOrThrow()
                else -> {
                    StateChecks.fail(RESUME_BEFORE_INVOKE)
                    null
                }
            }
            5 -> when (resumeLabel) {
                0 -> {
                    result.getOrThrow()
                    val imageLoader = arg1 as PictureLoaderImpl
                    val request = arg2 as LoadRequest
                    resumeLabel = 1
                    callSuspend { imageLoader.execute(request) }
                }
                1 -> result.getOrThrow()
                else -> {
                    StateChecks.fail(RESUME_BEFORE_INVOKE)
                    null
                }
            }
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val stream = arg1 as DataStream
                        val collector = i_2(arg2 as ProducerChannel)
                        resumeLabel = 1
                        if (callSuspend { stream.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            7 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val function = arg2 as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        if (function.invoke(arg1, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            8 -> {
                var painter = arg2 as AsyncPainter
                val loadResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val request = arg1 as LoadRequest
                        val imageLoader = painter.loaderState.value as PictureLoaderImpl
                        val builder = LoadRequest.newBuilder(request)
                        // The request is rebuilt so the painter becomes its target. Each change to
                        // the builder is followed by resetResolved so that values derived from the
                        // old settings are not reused.
                        builder.target = PainterTarget(painter, 6)
                        builder.resetResolved()
                        val defined = request.defined
                        // A size resolver or scale set explicitly on the request is kept. The
                        // painter's own size and content scale are used only when the request
                        // leaves them undefined.
                        if (defined.sizeResolver == null) {
                            builder.sizeResolver = PainterSize(painter, 4)
                            builder.resetResolved()
                        }
                        if (defined.scale == null) {
                            val contentScale = painter.contentScale
                            builder.scale =
                                if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) {
                                    FitMode.FILL
                                } else {
                                    FitMode.FIT
                                }
                        }
                        // Precision is relaxed to INEXACT unless the request explicitly asked for
                        // EXACT.
                        if (defined.precision != Exactness.EXACT) {
                            builder.precision = Exactness.INEXACT
                        }
                        val newRequest = builder.build()
                        // The painter is saved in arg1 before the load suspends. Label 1 restores
                        // it from there, so the result is always matched to the painter that
                        // started the request.
                        arg1 = painter
                        resumeLabel = 1
                        loadResult = callSuspend { imageLoader.execute(newRequest) }
                        if (loadResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        painter = arg1 as AsyncPainter
                        loadResult = result.getOrThrow()
                    }
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                val loaded = loadResult as LoadResult
                if (loaded is LoadSuccess) {
                    return PainterSuccess(painter.toPainter(loaded.drawable), loaded)
                }
                // A load result must be either a success or an error. Any other subtype reaches
                // the unmatched-branch check and yields null.
                if (loaded !is LoadError) {
                    BranchChecks.unmatched()
                    return null
                }
                val drawable = loaded.drawable
                // An error result without an error drawable produces a PainterError with a null
                // painter.
                val errorPainter = if (drawable != null) painter.toPainter(drawable) else null
                PainterError(errorPainter, loaded)
            }
            9 -> when (resumeLabel) {
                0 -> {
                    result.getOrThrow()
                    val engine = arg1 as EngineClient
                    // The engine refuses to run a request once the task in its context is missing
                    // or no longer active. In that case it throws ClientClosedException before
                    // anything is sent.
                    val job = engine.context.get(TaskKey.key) as Task?
                    if (job == null || !job.isActive()) {
                        throw ClientClosedException("Client already closed", 0)
                    }
                    val request = arg2 as RequestData
                    resumeLabel = 1
                    callSuspend { engine.execute(request) }
                }
                1 -> result.getOrThrow()
                else -> {
                    StateChecks.fail(RESUME_BEFORE_INVOKE)
                    null
                }
            }
            10 -> {
                val activity = arg1 as FuelingCheckoutActivity
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val effects = activity.viewModel().uiEffects
                        val collector = EventCollector(0, activity, arg2 as FuelSession)
                        resumeLabel = 1
                        if (callSuspend { effects.source.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Collecting the effects stream should never complete normally. Reaching this
                // point is reported as unreachable.
                CollectChecks.unreachable()
                null
            }
            11 -> {
                val repository = arg2 as ServiceRepository
                var failure: Exception? = null
                when (resumeLabel) {
                    // Labels 0 and 1 share one try block. Both a failed load and a failed
                    // main-thread delivery are caught there and sent on as a single failure
                    // report.
                    0, 1 -> {
                        if (resumeLabel == 0) {
                            result.getOrThrow()
                        }
                        try {
                            val loaded: Any?
                            if (resumeLabel == 0) {
                                val syncSource = arg1 as SyncSource
                                resumeLabel = 1
                                loaded = callSuspend { syncSource.load() }
                                if (loaded === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                loaded = result.getOrThrow()
                            }
                            val response = loaded as ServiceResponse?
                            val mainDispatcher = MainDispatch.dispatcher
                            val deliver = ResultDispatchLambda(repository, response, null, 6)
                            resumeLabel = 2
                            if (callSuspend { CoroutineCalls.switchContext(mainDispatcher, deliver) } ===
                                COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // A failure while resuming from the delivery step is caught in the same way,
                    // so the report at label 3 covers every step.
                    2 -> try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                        failure = e
                    }
                    // Resuming at label 3 means the report has already been sent; failure stays
                    // null, and the lambda simply finishes.
                    3 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The failure report also runs on the main dispatcher. Label 3 exists only to
                // resume after it, so a second failure inside the report is not caught here.
                if (failure != null) {
                    val mainDispatcher = MainDispatch.dispatcher
                    val report = ResultDispatchLambda(repository, failure, null, 7)
                    resumeLabel = 3
                    if (callSuspend { CoroutineCalls.switchContext(mainDispatcher, report) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        // If no network callback arrives within 1000 ms, the constraint is
                        // reported as not met rather than leaving the channel silent.
                        if (callSuspend { Delays.pause(1000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                WorkLogger.get()
                    .debug(
                        NetworkConstraintTag.tag,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                    )
                (arg2 as ProducerChannelImpl).offer(ConstraintState(7))
                Unit
            }
            13 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val processor = arg1 as ItemProcessor
                        val item = arg2 as WorkItem
                        resumeLabel = 1
                        if (callSuspend { processor.process(item) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val channel = arg1 as ProducerChannel
                        val controller = arg2 as ConstraintController
                        val listener = ConstraintListener(controller, channel)
                        val tracker = controller.tracker
                        // The first listener starts tracking; every new listener gets the current state
                        synchronized(tracker.lock) {
                            // A listener that is already in the set is ignored; it gets no second
                            // initial-state callback.
                            if ((tracker.listeners as LinkedHashSet<Any?>).add(listener)) {
                                if ((tracker.listeners as LinkedHashSet<Any?>).size == 1) {
                                    // The state is read fresh only when the set grows to one
                                    // listener. Later listeners receive the cached currentState.
                                    tracker.currentState = tracker.readState()
                                    WorkLogger.get()
                                        .debug(
                                            TrackerTag.tag,
                                            tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                        )
                                    tracker.startTracking()
                                }
                                listener.onChanged(tracker.currentState)
                            }
                        }
                        // The removal callback runs when the channel closes, so the listener is
                        // unregistered no matter how collection ends.
                        val removal = IndexedLambda(29, arg2 as ConstraintController, listener)
                        resumeLabel = 1
                        if (callSuspend { ChannelClose.awaitClose(channel, removal) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            15 -> {
                val idle = Idle
                val viewModel = arg1 as FuelViewModel
                val events = viewModel.events
                val state = viewModel.state
                // Label 3 is the resume point after the error event. It skips to the reset that
                // puts the state back to Idle.
                if (resumeLabel == 3) {
                    result.getOrThrow()
                } else {
                    val response: ApiResult? = when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            // Each state change is a compare-and-set retry loop. A concurrent
                            // writer makes the copy rebuild from the latest value instead of
                            // overwriting it.
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(
                                    current,
                                    FuelUiState.copyWith(
                                        current as FuelUiState, Loading, null, null, null, null, null, null, null, 254
                                    )
                                )
                            )
                            val repository = viewModel.repository
                            // Without a repository, the response is null. The flow then returns
                            // early and skips the final reset to Idle, so the state is left as
                            // Loading.
                            if (repository == null) {
                                null
                            } else {
                                val query = arg2 as String
                                resumeLabel = 1
                                val fetched = callSuspend { repository.fetch(query) }
                                if (fetched === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                fetched as ApiResult?
                            }
                        }
                        1 -> result.getOrThrow() as ApiResult?
                        2 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    // On success, the data is stored, and then the success event is emitted at
                    // label 2. Label 2 returns straight away, so the trailing Idle reset only runs
                    // after the error path.
                    if (response is ApiSuccess) {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                FuelUiState.copyWith(
                                    current as FuelUiState, idle, null, null, response.data as List<*>?, null, null,
                                    null, null, 246
                                )
                            )
                        )
                        resumeLabel = 2
                        if (callSuspend { events.emit(FuelSuccessEvent) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    // A response that is neither success nor failure, and not null, is treated as
                    // an unmatched branch and yields null.
                    if (response !is ApiFailure) {
                        if (response == null) {
                            return Unit
                        }
                        BranchChecks.unmatched()
                        return null
                    }
                    val error = response.error
                    // A failure whose error is null, or has no message, still produces an event,
                    // using the fallback text "Unknown error occurred".
                    val message = error?.message ?: "Unknown error occurred"
                    val errorEvent = FuelErrorEvent(error, message)
                    resumeLabel = 3
                    if (callSuspend { events.emit(errorEvent) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        FuelUiState.copyWith(current as FuelUiState, idle, null, null, null, null, null, null, null, 254)
                    )
                )
                Unit
            }
            16 -> {
                val viewModel = arg1 as FuelViewModel
                val state = viewModel.state
                // Label 3 is the resume point after the error event was emitted; only the Idle
                // reset remains after it.
                if (resumeLabel == 3) {
                    result.getOrThrow()
                } else {
                    val response: ApiResult? = when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(
                                    current,
                                    FuelUiState.copyWith(
                                        current as FuelUiState, Loading, null, null, null, null, null, null, null, 254
                                    )
                                )
                            )
                            val repository = viewModel.repository
                            if (repository == null) {
                                null
                            } else {
                                val orderRequest = arg2 as FuelOrderRequest
                                resumeLabel = 1
                                val created = callSuspend { repository.createFuelOrder(orderRequest) }
                                if (created === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                created as ApiResult?
                            }
                        }
                        1 -> result.getOrThrow() as ApiResult?
                        2 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    // On success, the order is stored first and then passed to handleOrder. If
                    // handleOrder throws, the stored order stays in the state.
                    if (response is ApiSuccess) {
                        val order = response.data as Order?
                        do {
                            val current = state.value
                            val updated = FuelUiState.copyWith(
                                current as FuelUiState, null, null, null, null, null, null, order, null, 191
                            )
                        } while (!state.compareAndSet(current, updated))
                        resumeLabel = 2
                        if (callSuspend { FuelViewModel.handleOrder(viewModel, order) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    if (response !is ApiFailure) {
                        if (response == null) {
                            return Unit
                        }
                        BranchChecks.unmatched()
                        return null
                    }
                    val events = viewModel.events
                    val error = response.error
                    val message = error?.message ?: "Unknown error occurred"
                    val errorEvent = FuelErrorEvent(error, message)
                    resumeLabel = 3
                    if (callSuspend { events.emit(errorEvent) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        FuelUiState.copyWith(current as FuelUiState, Idle, null, null, null, null, null, null, null, 254)
                    )
                )
                Unit
            }
            17 -> {
                val starter = arg1 as SessionsStarter
                val sessionSettings = starter.settings
                // Label 2 is the resume point after the settings refresh; subscriber checks are
                // not repeated.
                if (resumeLabel == 2) {
                    result.getOrThrow()
                } else {
                    val subscribers: Any?
                    when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            resumeLabel = 1
                            subscribers = callSuspend { SubscriberRegistry.subscribers() }
                            if (subscribers === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> subscribers = result.getOrThrow()
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    val values: Iterable<*> = (subscribers as Map<*, *>).values
                    // An empty subscriber map returns at once. When values is not a Collection,
                    // the iterator loop below handles the empty case instead.
                    if (values is Collection<*> && values.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    // Go on only if some subscriber has data collection enabled
                    val iterator = values.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                            return Unit
                        }
                    } while (!(iterator.next() as SessionSubscriber).delegate.isCollectionOn())
                    resumeLabel = 2
                    // Settings are refreshed before they are read, so the enabled check below sees
                    // the fetched remote values.
                    if (callSuspend { sessionSettings.refresh() } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                var enabled = true
                // A local override wins over the remote setting. If neither is set, sessions stay
                // enabled by default.
                val localEnabled = sessionSettings.localOverrides.sessionsEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = sessionSettings.remoteSettings.sessionsEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = starter.app
                    val listener = d_2(6)
                    // The app must still be alive before the background listener is added to it.
                    app.ensureAlive()
                    app.backgroundListeners.add(listener)
                }
                Unit
            }
            18 -> {
                val data = arg2 as SessionData
                val lifecycle = arg1 as SessionLifecycle
                var failure: Throwable? = null
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // A failed update is caught and logged instead of being rethrown. The
                        // session is then renewed locally when it has expired.
                        try {
                            val runner = lifecycle.runner
                            val update = UpdateLambda(lifecycle, null, 1)
                            resumeLabel = 1
                            if (callSuspend { runner.run(update) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                        failure = e
                    }
                    2 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                if (failure != null) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                    // Only an expired session is replaced. A fresh session that failed to update
                    // keeps its current data, and no subscriber is notified.
                    if (lifecycle.isExpired(data)) {
                        val details = lifecycle.generator.next(data.details)
                        lifecycle.current = SessionData.copyWith(data, details, null, null, 4)
                        val store = lifecycle.sessionStore
                        // The new session details are persisted on the store's background context
                        // without being awaited. Subscribers are notified before the write
                        // completes.
                        CoroutineCalls.start(
                            Scopes.scopeOf(store.backgroundContext), null, null, PersistLambda(store, details, null), 3
                        )
                        val sessionId = details.sessionId
                        val source = SessionSource.FALLBACK
                        resumeLabel = 2
                        if (callSuspend { SessionLifecycle.notifySubscribers(lifecycle, sessionId, source) } ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            19 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The list scrolls to the top only while shouldScrollToTop is true;
                        // otherwise the lambda finishes without suspending.
                        if ((arg1 as HelpCenterActivity).shouldScrollToTop.value as Boolean) {
                            val listState = arg2 as LazyListState
                            resumeLabel = 1
                            if (callSuspend { listState.animateScrollToItem(0) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            20 -> {
                val idle = Idle
                val viewModel = arg1 as AutoParkingViewModel
                val events = viewModel.events
                val state = viewModel.state
                // Label 3 is the resume point after ContractError was emitted; the state is then
                // reset to Idle.
                if (resumeLabel == 3) {
                    result.getOrThrow()
                } else {
                    val response: ApiResult? = when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(
                                    current,
                                    AutoParkingUiState.copyWith(
                                        current as AutoParkingUiState, Loading, null, null, null, null, null, 126
                                    )
                                )
                            )
                            val repository = viewModel.repository
                            // A missing repository leaves the state at Loading and emits no event.
                            if (repository == null) {
                                null
                            } else {
                                val contractRequest = arg2 as ContractRequest
                                resumeLabel = 1
                                val created = callSuspend { repository.createContract(contractRequest) }
                                if (created === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                created as ApiResult?
                            }
                        }
                        1 -> result.getOrThrow() as ApiResult?
                        2 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    // On success, the activation sheet from the response is stored together with
                    // the Idle status before ContractCreated is emitted.
                    if (response is ApiSuccess) {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                AutoParkingUiState.copyWith(
                                    current as AutoParkingUiState, idle, null, null, null,
                                    response.data as CydeZaSheet?, null, 94
                                )
                            )
                        )
                        resumeLabel = 2
                        if (callSuspend { events.emit(ContractCreated) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    if (response !is ApiFailure) {
                        if (response == null) {
                            return Unit
                        }
                        BranchChecks.unmatched()
                        return null
                    }
                    val error = response.error
                    val message = error?.message ?: "Unknown error occurred"
                    val errorEvent = ContractError(error, message)
                    resumeLabel = 3
                    if (callSuspend { events.emit(errorEvent) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        AutoParkingUiState.copyWith(current as AutoParkingUiState, idle, null, null, null, null, null, 126)
                    )
                )
                Unit
            }
            21 -> {
                val fetcher = arg2 as RemoteSettingsFetcher
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val json = arg1 as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $json")
                        var sessionsEnabled: Boolean? = null
                        var samplingRate: Double? = null
                        var sessionTimeout: Int? = null
                        var cacheDuration: Int? = null
                        // A missing "app_quality" object leaves every setting null. The snapshot
                        // is still written with the default cache duration.
                        if (json.has("app_quality")) {
                            val appQuality = json.get("app_quality") as JSONObject
                            // One wrong-typed value stops parsing at that key. Values read before
                            // it are kept, and the ones after it stay null.
                            try {
                                sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                    appQuality.get("sessions_enabled") as Boolean?
                                } else {
                                    null
                                }
                                samplingRate = if (appQuality.has("sampling_rate")) {
                                    appQuality.get("sampling_rate") as Double?
                                } else {
                                    null
                                }
                                sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                                    // The timeout is cast straight to Int. A value stored as any
                                    // other number type makes the cast fail rather than being
                                    // converted.
                                    appQuality.get("session_timeout_seconds") as Int?
                                } else {
                                    null
                                }
                                if (appQuality.has("cache_duration")) {
                                    cacheDuration = appQuality.get("cache_duration") as Int?
                                }
                            } catch (e: JSONException) {
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                            }
                        }
                        val cache = fetcher.cache
                        // A missing cache_duration falls back to the fetcher's default. This also
                        // happens when parsing stopped earlier with a JSONException.
                        val cacheSeconds = cacheDuration ?: RemoteSettingsFetcher.defaultCacheDuration
                        // The snapshot is stamped with the clock's current time at the moment it
                        // is built, not the time the response was received.
                        val fetchedAt = (fetcher.clock as SessionClock).currentTime().timestamp
                        val snapshot = SettingsSnapshot(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, fetchedAt)
                        resumeLabel = 1
                        if (callSuspend { cache.update(snapshot) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            22 -> {
                val activity = arg1 as TagDashboardActivity
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val effects = activity.viewModel().uiEffects
                        val collector = EventCollector(2, activity, arg2 as String)
                        resumeLabel = 1
                        if (callSuspend { effects.source.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // As with the checkout collector, the dashboard effects stream is expected to be
                // collected until cancellation.
                CollectChecks.unreachable()
                null
            }
            23 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        if (callSuspend { Delays.pause(300L) } === COROUTINE_SUSPENDED) {
                            // The callback receives the text as it is after the 300 ms pause, not
                            // as it was when the lambda started.
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                (arg1 as Function1<Any?, Any?>).invoke((arg2 as MutableState<*>).value as String?)
                Unit
            }
            24 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = arg1 as Animatable<Float, AnimationVector1D>
                        val tween = arg2 as TweenSpec<Float>
                        resumeLabel = 1
                        if (callSuspend { animatable.animateTo(1.0f, tween) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The animatable goes up to 1 and then back to 0 with the same tween. Label 2
                // returns after the second animation, so it does not loop.
                val animatable = arg1 as Animatable<Float, AnimationVector1D>
                val tween = arg2 as TweenSpec<Float>
                resumeLabel = 2
                if (callSuspend { animatable.animateTo(0.0f, tween) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            25 -> {
                val inputText = this.arg2 as String
                val thisRef = this.arg1 as InsurerFormActivity
                val pendingState = thisRef.pendingState
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val modalBottomSheetState = thisRef.modalBottomSheetState
                        resumeLabel = 1
                        if (callSuspend { modalBottomSheetState.hide() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // An empty password shows the password error without trying to unlock the file.
                if (inputText.isNotEmpty()) {
                    // A null pending Uri reaches unlock as an empty path, so the null check below
                    // runs only after unlock has succeeded.
                    if (PdfTools.unlock((pendingState.value as Uri?)?.path ?: "", inputText)) {
                        if (pendingState.value != null) {
                            val pendingPath = (pendingState.value as Uri?)?.path
                            val unencryptedPath =
                                pendingPath?.let { StringReplace.replace(it, ".pdf", "_UNENCRYPTED.pdf", false) }
                            if (unencryptedPath != null) {
                                thisRef.openPdf(Uri.fromFile(PdfTools.prepareFile(File(unencryptedPath))))
                            }
                        } else {
                            val alert = AlertBanner.from(thisRef, null)
                            // Alerts are shown after a 100 ms delay, giving the sheet that was
                            // just hidden time to close first.
                            alert.showAfter(100L, "Ocorreu um problema :(")
                        }
                    } else {
                        val alert = AlertBanner.from(thisRef, null)
                        alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
                    }
                } else {
                    val alert = AlertBanner.from(thisRef, null)
                    alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
                }
                Unit
            }
            26 -> this.unlockPdf(result)
            27 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        if (callSuspend { Delays.pause(333L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                (arg2 as PendingAction).invoke()
                Unit
            }
            else -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val stream = arg1 as DataStream
                        // Each collected item goes to the loader events through a collector. The
                        // collector advances a shared index, which starts at 0 for every run.
                        val callback = FlowCallback(arg2 as LoaderEvents, 20)
                        resumeLabel = 1
                        val index = Ref.IntRef()
                        val collected = callSuspend { stream.collect(CountingCollector(index, callback)) }
                        if (collected === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
        }
    }

    // Hides the sheet, then opens an unencrypted copy of the PDF if the entered password unlocks it
    private fun unlockPdf(input: Result<Any?>): Any? {
        val inputText = this.arg2 as String
        val thisRef = this.arg1 as InsurerSavedActivity
        val pendingState = thisRef.pendingState

        // Label 1 is the resume point after the sheet was hidden. Any other non-zero label fails.
        if (this.resumeLabel != 0) {
            if (this.resumeLabel != 1) {
                StateChecks.fail(RESUME_BEFORE_INVOKE)
                return null
            }
            input.getOrThrow()
        } else {
            input.getOrThrow()
            val modalBottomSheetState = thisRef.modalBottomSheetState
            this.resumeLabel = 1
            if (callSuspend { modalBottomSheetState.hide() } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

        }

        // Unlike the form screen, this screen also hides the software keyboard after the sheet is
        // closed.
        thisRef.keyboardController?.hide()

        if (inputText.isNotEmpty()) {
            // The same unlock rules apply here as on the form screen: an empty text or a wrong
            // password shows the password error.
            if (PdfTools.unlock((pendingState.value as Uri?)?.path ?: "", inputText)) {
                if (pendingState.value != null) {
                    val pendingInput = pendingState.value as Uri?
                    val pendingPath = pendingInput?.path

                    val unencryptedPath =
                        pendingPath?.let { StringReplace.replace(it, ".pdf", "_UNENCRYPTED.pdf", false) }
                    // The PDF is opened only when a path could be derived from the pending Uri. If
                    // it could not, nothing is shown.
                    if (unencryptedPath != null) {
                        unencryptedPath.let { thisRef.openPdf(Uri.fromFile(PdfTools.prepareFile(File(it)))) }
                    }
                } else {
                    val alert = AlertBanner.from(thisRef, null)
                    alert.showAfter(100L, "Ocorreu um problema :(")
                }
            } else {
                val alert = AlertBanner.from(thisRef, null)
                alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
            }
        } else {
            val alert = AlertBanner.from(thisRef, null)
            alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
        }

        return Unit
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED if it suspended
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
