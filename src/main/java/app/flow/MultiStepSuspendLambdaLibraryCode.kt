// Library code that R8 merged into app.flow.MultiStepSuspendLambda: kotlinx.coroutines channel/producer workers and
// priority queues, Coil/Compose image painters and loaders, Ktor engine calls, WorkManager constraint tracking,
// Firebase sessions (starter, lifecycle, remote settings fetch) and stream collectors. Moved here unchanged; nothing in
// the app creates these ids, and the file stays out of the build.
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

/**
 * Message passed to StateChecks.fail when resumeLabel holds a value that the running branch never
 * assigns.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend lambda whose body is chosen by [lambdaId]; [resumeLabel] records the suspension point
 * to continue from when the lambda is resumed.
 */
class MultiStepSuspendLambdaLibraryCode : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set once in a constructor and copied by create, so it stays fixed for a lambda and all its
     * fresh instances. Ids 10, 15, 16, 19, 20 and 22 and up have no branch of their own in
     * invokeSuspend and fall to the final else branch. Create also rewrites any such id to 28,
     * which lands in that same else branch.
     */
    val lambdaId: Int
    /**
     * Starts at 0 in every new instance, and each branch advances it just before a call that may
     * suspend. For example, branch 3 alternates between 1 while waiting on receive and 2 while
     * waiting on the handler.
     */
    var resumeLabel = 0
    /**
     * Kept mutable because ids 0, 2, 7, 8, 14 and 21 take it from the create value after
     * construction. Branches 3 and 8 also reuse it to carry a handler or a painter across a
     * suspension, since locals do not survive one.
     */
    var arg1: Any? = null
    /**
     * Set by every constructor and passed on unchanged by create, so it is the argument that all
     * fresh instances of one lambda share.
     */
    val arg2: Any?


    constructor(
        function: Function2<Any?, Any?, Any?>,
        arg: PriorityItem,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // This constructor always yields id 1: arg1 is the function to run and arg2 is the
        // PriorityItem whose payload that function receives.
        lambdaId = 1
        this.arg1 = function
        this.arg2 = arg
    }


    /**
     * arg1 stays null here; create fills it from the create value for ids 0, 2, 7, 8, 14 and 21,
     * while id 3 fills it itself with the worker's handler.
     */
    constructor(arg: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.lambdaId = id
        this.arg2 = arg
    }

    /**
     * Copies both captured arguments, so the create value plays no part for the ids built through
     * it, including the fallback id 28.
     */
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
        // The completion is only widened to Continuation<Any?> so it fits the constructors;
        // generic erasure means nothing is checked at run time.
        val continuation = completion as Continuation<Any?>
        return when (lambdaId) {
            0 -> MultiStepSuspendLambdaLibraryCode(arg2, continuation, 0).also { it.arg1 = value }
            // Id 1 goes through its own constructor, which needs arg1 to be a Function2 and arg2 a
            // PriorityItem; the create value is dropped.
            1 -> MultiStepSuspendLambdaLibraryCode(arg1 as Function2<Any?, Any?, Any?>, arg2 as PriorityItem, continuation)
            2 -> MultiStepSuspendLambdaLibraryCode(arg2, continuation, 2).also { it.arg1 = value }
            // Id 3 keeps only the worker; its arg1 starts null because the branch stores the
            // current handler there itself.
            3 -> MultiStepSuspendLambdaLibraryCode(arg2, continuation, 3)
            4, 5, 6 -> MultiStepSuspendLambdaLibraryCode(arg1, arg2, continuation, lambdaId)
            7, 8 -> MultiStepSuspendLambdaLibraryCode(arg2, continuation, lambdaId).also { it.arg1 = value }
            9, 11, 12, 13 -> MultiStepSuspendLambdaLibraryCode(arg1, arg2, continuation, lambdaId)
            14 -> MultiStepSuspendLambdaLibraryCode(arg2, continuation, 14).also { it.arg1 = value }
            17, 18 -> MultiStepSuspendLambdaLibraryCode(arg1, arg2, continuation, lambdaId)
            // An id with no case of its own, such as 10 or 15, is rebuilt as 28 by the else line
            // below, losing its original id.
            21 -> MultiStepSuspendLambdaLibraryCode(arg2, continuation, 21).also { it.arg1 = value }
            else -> MultiStepSuspendLambdaLibraryCode(arg1, arg2, continuation, 28)
        } as Continuation<Unit>
    }

    /**
     * Every invoke builds a fresh instance, so a single lambda object can be started more than
     * once without its labels interfering.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambdaLibraryCode).invokeSuspend(Result.success(Unit))

    /**
     * Each branch is a state machine. resumeLabel is set before a call that can suspend, and the
     * result passed in on resume belongs to that step. An unknown label means the lambda was
     * resumed without first being invoked.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Every branch casts arg1 and arg2 to the types it expects. An instance built with other
        // argument types therefore fails with ClassCastException on its first run, not at
        // construction.
        return when (lambdaId) {
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        // getOrThrow rethrows an exception passed in by the starter, so a failed
                        // start never reaches the delivery call.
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
                    // A failure from a suspended deliver is rethrown here. On success the branch
                    // falls through to Unit, exactly as on the path that did not suspend.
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
                    // Only the payload is handed to the function; the PriorityItem wrapper itself
                    // is never passed on.
                    val payload = (arg2 as PriorityItem).payload
                    resumeLabel = 1
                    // When the function suspends, its return value is handed straight back. The
                    // lambda finishes with the function's own result.
                    function.invoke(payload, this)
                }
                // The function's resumed value is returned as this lambda's own result, with no
                // Unit put in its place.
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
                        // The scope comes from the create value on each start, while the task is
                        // the captured arg2. One lambda can therefore run the same task in a
                        // different scope each time it is invoked.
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
                // The worker is read before the label switch, so every label can reach it without
                // it being saved across a suspension.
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
                        // A failure from receive is rethrown here, ending the lambda before the
                        // handler runs and before the pending count is touched.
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
                        // A handler that threw after suspending has its exception rethrown here,
                        // so the pending count is not decremented for that item.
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
                    // Handler and channel are read from the worker on every pass rather than once
                    // before the loop.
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
                    // This is the path where receive returned an item at once. It mirrors label 1,
                    // but takes the item from the return value instead of from result.
                    arg1 = null
                    resumeLabel = 2
                    if (handler.invoke(received, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // For example, with pending at 2, the first handled item drops it to 1 and the
                    // loop receives again. The second item drops it to 0, and the lambda returns
                    // Unit.
                    if ((worker.pending.value as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            4 -> when (resumeLabel) {
                0 -> {
                    result.getOrThrow()
                    // Id 4 applies the function from arg1 to arg2. Id 7 does the reverse, taking
                    // the function from arg2 and its argument from the create value in arg1.
                    val function = arg1 as Function2<Any?, Any?, Any?>
                    resumeLabel = 1
                    // The function's return value, including COROUTINE_SUSPENDED, is returned
                    // directly as the branch result.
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
                    // Unlike id 8, id 5 passes the request through unchanged and returns the
                    // loader's raw result without wrapping it for a painter.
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
                        // arg2 must be a ProducerChannel, because it is cast before the collector
                        // is built from it.
                        val collector = i_2(arg2 as ProducerChannel)
                        resumeLabel = 1
                        // The branch finishes with Unit only after collect returns, so it stays
                        // active for as long as the stream keeps emitting.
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
                // Kept as a var because label 1 replaces it with the copy saved in arg1, while
                // label 0 takes it from arg2.
                var painter = arg2 as AsyncPainter
                val loadResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val request = arg1 as LoadRequest
                        // The loader is read from the painter's loaderState at the moment the
                        // request starts, not captured when the lambda is created.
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
                            // A precision left undefined, or set to INEXACT, ends up INEXACT; only
                            // an explicit EXACT is kept as it is.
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
                    // A success is drawn through the same painter that started the load, paired
                    // with the full result.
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
                    // The engine's result is returned as it is; this branch adds no handling of
                    // the response.
                    callSuspend { engine.execute(request) }
                }
                1 -> result.getOrThrow()
                else -> {
                    StateChecks.fail(RESUME_BEFORE_INVOKE)
                    null
                }
            }
            11 -> {
                // Read before the switch so both the delivery and the failure report can use it
                // after any resume.
                val repository = arg2 as ServiceRepository
                // Local to each entry, so only an exception caught during this entry can trigger
                // the report below.
                var failure: Exception? = null
                when (resumeLabel) {
                    // Labels 0 and 1 share one try block. Both a failed load and a failed
                    // main-thread delivery are caught there and sent on as a single failure
                    // report.
                    0, 1 -> {
                        // Label 0 reads its result outside the try block. An exception passed to
                        // the very first start is therefore thrown out rather than reported, while
                        // label 1's result is read inside the try.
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
                            // A null response is allowed through the cast and is handed to the
                            // delivery lambda as it is.
                            val response = loaded as ServiceResponse?
                            val mainDispatcher = MainDispatch.dispatcher
                            val deliver = ResultDispatchLambda(repository, response, null, 6)
                            // The label moves to 2 before the switch. A delivery that suspends
                            // then resumes in the label 2 case, which sits outside this try block
                            // and so carries its own catch.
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
                    // For example, if syncSource.load throws, failure is set during label 0, and
                    // the report lambda runs on the main dispatcher with that exception. If the
                    // report suspends, the resume at label 3 simply finishes.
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
                        // Id 12 reads nothing from arg1. Only the producer channel in arg2 is
                        // used, and only after the pause has ended.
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
                // offer does not suspend, so the branch completes right after sending the state.
                Unit
            }
            13 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Id 13 runs processor.process on the captured item and discards its
                        // result, completing with Unit.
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
                        // One listener instance is both added to the tracker and captured by the
                        // removal callback below. The object removed on close is therefore exactly
                        // the one that was added.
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
                                    // Tracking starts while the lock is still held. No other
                                    // listener can be added between reading the state and starting
                                    // to track.
                                    tracker.startTracking()
                                }
                                // The initial callback also runs under the lock, so listeners
                                // receive their first state in the order they were added.
                                listener.onChanged(tracker.currentState)
                            }
                        }
                        // The removal callback runs when the channel closes, so the listener is
                        // unregistered no matter how collection ends.
                        val removal = IndexedLambda(29, arg2 as ConstraintController, listener)
                        resumeLabel = 1
                        // awaitClose suspends until the channel closes. Only then does the branch
                        // return Unit, so one collection holds one registration.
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
            17 -> {
                // Starter and settings are read before any label check, so label 2 can use them
                // without saving a local across the refresh.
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
                            // The subscriber map comes from a suspending call; label 1 picks it up
                            // from result when it resumes.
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
                    // Only the map's values are examined; its keys play no part in the decision.
                    val values: Iterable<*> = (subscribers as Map<*, *>).values
                    // An empty subscriber map returns at once. When values is not a Collection,
                    // the iterator loop below handles the empty case instead.
                    if (values is Collection<*> && values.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    // Go on only if some subscriber has data collection enabled
                    val iterator = values.iterator()
                    // The loop stops at the first subscriber whose delegate has collection on. For
                    // example, with three subscribers where only the third is enabled, all three
                    // are read before the refresh starts; with none enabled, the branch logs and
                    // returns without refreshing.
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
                // For example, local override unset and remote false gives false; local true and
                // remote false gives true; both unset gives true.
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
                    // The listener is added only when enabled resolves to true; a disabled result
                    // leaves the app's background listeners untouched.
                    app.backgroundListeners.add(listener)
                }
                Unit
            }
            18 -> {
                // Both arguments are read before the switch, so the failure handling after it can
                // use them at any label.
                val data = arg2 as SessionData
                val lifecycle = arg1 as SessionLifecycle
                var failure: Throwable? = null
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // A failed update is caught and logged instead of being rethrown. The
                        // session is then renewed locally when it has expired.
                        try {
                            // The update runs through the lifecycle's runner. A failure that
                            // arrives on resume at label 1 is caught just like one thrown before
                            // suspending.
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
                    // Label 2 is the resume point after notifying subscribers. failure is still
                    // null there, so the branch finishes at once.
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
                        // current is replaced before the store write starts and before subscribers
                        // are told, so anything reading current from then on sees the new details.
                        lifecycle.current = SessionData.copyWith(data, details, null, null, 4)
                        val store = lifecycle.sessionStore
                        // The new session details are persisted on the store's background context
                        // without being awaited. Subscribers are notified before the write
                        // completes.
                        CoroutineCalls.start(
                            Scopes.scopeOf(store.backgroundContext), null, null, PersistLambda(store, details, null), 3
                        )
                        // Subscribers receive the freshly generated session id, tagged with
                        // FALLBACK as its source.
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
            21 -> {
                // The fetcher is captured in arg2, while the JSON comes from the create value. The
                // same lambda can therefore parse a different response on each start.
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
                        // The snapshot holds whatever was parsed. For example, a response whose
                        // app_quality has only sessions_enabled true yields true, null, null, the
                        // default cache duration, and the current time.
                        val snapshot = SettingsSnapshot(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, fetchedAt)
                        resumeLabel = 1
                        // The branch ends after cache.update and returns Unit; the snapshot itself
                        // is never returned to the caller.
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
            else -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Reached for id 28 and for any other id without a branch of its own. arg1
                        // must be a DataStream and arg2 a LoaderEvents.
                        val stream = arg1 as DataStream
                        // Each collected item goes to the loader events through a collector. The
                        // collector advances a shared index, which starts at 0 for every run.
                        val callback = FlowCallback(arg2 as LoaderEvents, 20)
                        resumeLabel = 1
                        // The IntRef exists only in this call. Once collect suspends, it is
                        // reachable only through the collector, so no label has to restore it.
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
                // Completes with Unit whatever collect returned.
                Unit
            }
        }
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED if it suspended
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
