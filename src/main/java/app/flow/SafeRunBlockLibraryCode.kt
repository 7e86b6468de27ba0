// Library code that R8 merged into app.flow.SafeRunBlock: androidx.datastore (read/update/file watching),
// kotlinx.coroutines (future/deferred completion, channel producers, collectLatest), Coil image requests, WorkManager
// (work start, network and constraint tracking), Ktor (channel copy, request timeout), navigation-compose seek-back,
// androidx.paging presentation and the privacy-sandbox measurement source registration. Moved here unchanged;
// nothing in the app creates these ids, and the file stays out of the build.
package app.flow

import a.a_2
import android.graphics.drawable.BitmapDrawable
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import autoactivation.AutoActivationTask
import autoactivation.AutoStatusUiState
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import callbacks.CompletionCallback
import cleanup.CloseAction
import collectors.ValueForwarder
import fuel.FuelCodeAccepted
import fuel.FuelError
import fuel.FuelSessionTask
import fuel.FuelSessionUpdated
import fuel.FuelUiState
import fuel.FuelViewModel
import home.HomeListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.typeform.m2_2
import app.typeform.n2_2
import app.typeform.u2_2
import api.ApiFailure
import api.ApiSuccess
import scroll.ScrollReader
import app.cache.ContentState as Idle
import app.cache.LoadingState as Loading
import tag.TagError
import tag.TagIdle
import tag.TagListState
import tag.TagLoading
import tag.TagPortabilitySucceeded
import tag.TagReplaceViewModel
import tagflow.TagEventCollector
import tasks.CallbackRelease
import tasks.ConstraintListener
import tasks.FlowAction
import tasks.SharedCallbackRelease
import tv.g0_2
import tv.h2_2
import app.codec.df_2
import wv.a0_2
import wv.c0_2
import wv.x_2
import java.io.File

/**
 * Suspend blocks grouped in one class; [id] selects the block that runs and
 * [sets], [elseTag] and [thenCond] hold the values it works on.
 */
@Suppress("UNCHECKED_CAST")
class SafeRunBlockLibraryCode(
    var sets: Any?,
    var elseTag: Any?,
    val thenCond: Any?,
    val id: Int
) : suspend (Any?) -> Any? {

    /**
     * Fixed id 23: the transform goes into sets and the collector into thenCond, which is where
     * transformValue reads them.
     */
    constructor(transform: suspend ChannelCollector.(Any?) -> Any?, collector: ChannelCollector) :
        this(transform, null, collector, 23)


    /**
     * Fixed id 6: the block goes into sets and the completer into thenCond, which is where
     * completeFuture reads them.
     */
    constructor(block: suspend CoroutineScope.() -> Any?, completer: y1.h_2) : this(block, null, completer, 6)

    /**
     * Fixed id 1: the transform goes into sets and the store into thenCond, matching the casts in
     * updateData.
     */
    constructor(store: FileDataStore, transform: suspend (Any?) -> Any?) : this(transform, null, store, 1)

    /**
     * Fixed id 3: the deferred goes into sets and the block into thenCond, as completeDeferred
     * expects.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) :
        this(deferred, null, block, 3)

    /**
     * Fixed id 27: the channel goes into sets and the block into thenCond; runProducer wraps the
     * channel before it calls the block.
     */
    constructor(channel: vv.j_2, block: suspend (n2_2) -> Any?) : this(channel, null, block, 27)

    /**
     * Fixed id 24: the flow goes into sets and the transform into thenCond, as collectLatestValues
     * expects.
     */
    constructor(flow: Flow<*>, transform: suspend ChannelCollector.(Any?) -> Any?) : this(flow, null, transform, 24)

    /**
     * Each id expects its own argument type and its own fields, and the casts below throw
     * ClassCastException on a mismatch. Any id outside 0 to 28 falls through to registerSource.
     */
    override suspend fun invoke(p1: Any?): Any? {
        // Ids with no branch here, such as 4, 8, 9, 14 to 16, 18, 19 and 28, also reach
        // registerSource and its casts. The ids whose helper takes no argument ignore p1 entirely.
        return when (id) {
            // The helpers that return nothing make invoke return Unit, so only ids 1, 5, 7, 22 and
            // 27 can hand back a real value.
            0 -> readData(p1 as FlowCollector<Any?>)
            1 -> updateData(p1 as CoroutineScope)
            2 -> watchFile(p1 as ProducerScope<Unit>)
            3 -> completeDeferred(p1 as CoroutineScope)
            5 -> executeImage(p1 as CoroutineScope)
            6 -> completeFuture(p1 as CoroutineScope)
            7 -> runWork()
            10 -> copyChannel(p1 as yt.s_2)
            11 -> timeoutRequest()
            12 -> watchNetwork(p1 as ProducerScope<Any?>)
            13 -> trackConstraint()
            17 -> seekBack()
            20 -> loadBitmap()
            21 -> emitIndexed(p1 as FlowCollector<Any?>)
            22 -> runWithCompletion(p1 as m2_2)
            23 -> transformValue(p1)
            24 -> collectLatestValues(p1 as m2_2)
            25 -> forwardChannel(p1 as CoroutineScope)
            26 -> presentEvent()
            27 -> runProducer(p1 as CoroutineScope)
            else -> registerSource()
        }
    }

    /**
     * Emits the value of the first state at once. It then hands the same collector a flow chained
     * from the store's cache flow, with startState passed to the ValueBlock step, and wraps the
     * result with a CompletionBlock built from the store.
     */
    private suspend fun readData(collector: FlowCollector<Any?>) {
        val store = thenCond as FileDataStore
        // The first state is read on the store's own scope context before anything is emitted.
        // FinalState ends the flow with no value, and ReadFailure rethrows the stored error.
        val startState = withContext(store.scope.coroutineContext, StoreBlock(store, null, 2)) as DataState
        // The four branches cover every state type, so a new state type would need a branch here.
        // Uninitialized throws IllegalStateException through error().
        when (startState) {
            is DataLoaded -> collector.emit(startState.value)
            is Uninitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadFailure -> throw startState.error
            is FinalState -> return
        }
        // Each step wraps the flow made by the step before it, so the order of these four lines is
        // the order the values pass through.
        val started = c0_2(store.cache.flow, StoreBlock(store, null, 0))
        val untilFinal = c0_2(started, 2, PairBlock(2, 0, null))
        val newer = c0_2(untilFinal, 1, ValueBlock(startState, null, 0))
        val values = StateValueFlow(newer, 0)
        // emitAll suspends until the wrapped flow ends, so readData returns only after the last
        // value is emitted or the collector is cancelled.
        collector.emitAll(a0_2(values, CompletionBlock(store, null)))
    }

    /**
     * Queues an UpdateMessage on the store's write actor and suspends until that message's ack
     * completes.
     */
    private suspend fun updateData(scope: CoroutineScope): Any? {
        val store = thenCond as FileDataStore
        val ack = CompletableDeferred<Any?>()
        // The state is read when the message is built, so the message carries a snapshot taken at
        // send time, together with the caller's coroutine context.
        val currentState = store.cache.currentState()
        val message = UpdateMessage(sets as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
        val actor = store.writeActor
        // trySend never suspends. A closed channel rethrows its close cause, or
        // ClosedSendChannelException if it was closed normally. Any other failed send trips the
        // check below.
        val result = actor.messages.trySend(message)
        // isClosed is checked before isSuccess, so a closed channel raises its own error rather
        // than the check's IllegalStateException.
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result.isSuccess)
        // The first pending message starts the consumer.
        if ((actor.pending.count as java.util.concurrent.atomic.AtomicInteger).getAndIncrement() == 0) {
            actor.scope.launch(block = LaunchBlock(actor, null, 3))
        }
        // The caller stays suspended until the write consumer completes ack, and gets its result
        // or its exception.
        return ack.await()
    }

    /**
     * Registers a callback for the file with the watcher of its parent directory, sends one Unit
     * and stays open until the collector stops. The close step then runs the dispose block.
     */
    private suspend fun watchFile(producer: ProducerScope<Unit>) {
        val file = thenCond as File
        // The callback keeps both the file and this producer, so it can send into this producer's
        // channel.
        val callback = WatchCallback(0, file, producer)
        // The file must have a parent directory; a file without one throws NullPointerException
        // here.
        val parentFile = file.parentFile!!
        // canonicalFile resolves "." and ".." segments, so "/data/a/../b/f" and "/data/b/f" give
        // the same key and share one watcher.
        val path = parentFile.canonicalFile.path
        // There is one watcher per canonical parent path, shared by every file in that directory.
        // The lock keeps two callers from creating two watchers for the same path, and only the
        // first callback starts watching.
        synchronized(DirectoryWatcher.lock) {
            val watchers = DirectoryWatcher.watchers
            var watcher = watchers[path]
            if (watcher == null) {
                watcher = DirectoryWatcher(path)
                watchers[path] = watcher
            }
            watcher.callbacks.add(callback)
            if (watcher.callbacks.size == 1) {
                watcher.startWatching()
            }
        }
        // The handle keeps the path and the callback so that DisposeBlock id 1 can find them again
        // when the producer closes.
        val handle = WatchHandle(0, path, callback)
        // One Unit is sent up front, so collectors get a first signal before any file change.
        producer.send(Unit)
        // Keeps the producer open until the collector cancels, then runs the dispose block with
        // the handle.
        producer.awaitClose(DisposeBlock(handle, 1))
    }

    /**
     * runCatching catches every Throwable, CancellationException included, so any failure of the
     * block completes the deferred exceptionally and completeDeferred itself returns normally.
     */
    private suspend fun completeDeferred(scope: CoroutineScope) {
        val deferred = sets as CompletableDeferred<Any?>
        val block = thenCond as suspend CoroutineScope.() -> Any?
        deferred.completeWith(runCatching { block.invoke(scope) })
    }

    /**
     * Starts the image block ae.h_2 id 1 as an async job, makes the qe.l_2 call on request.c's b
     * field, then returns the job's result. If the job fails, await rethrows its exception here.
     */
    private suspend fun executeImage(scope: CoroutineScope): Any? {
        val request = sets as le.l_2
        val job = scope.async(Dispatchers.Main.immediate, block = ae.h_2(thenCond as ae.l_2, request, null, 1))
        // Dispatchers.Main.immediate runs the async block in place, up to its first suspension,
        // when the caller is already on the main thread, so part of it can run before this line.
        qe.l_2.c((request.c as ne.a_2).b).a()
        return job.await()
    }

    /**
     * Maps the outcome of the block onto the completer: b gets the result, c signals cancellation
     * and d gets any other error.
     */
    private suspend fun completeFuture(scope: CoroutineScope) {
        val completer = thenCond as y1.h_2
        // CancellationException is caught before Throwable, so cancellation goes to c() and every
        // other failure to d(e).
        try {
            // The block runs with the caller's scope as receiver, so it is cancelled along with
            // the caller.
            val result = (sets as suspend CoroutineScope.() -> Any?).invoke(scope)
            completer.b(result)
        } catch (e: CancellationException) {
            completer.c()
        } catch (e: Throwable) {
            completer.d(e)
        }
    }

    /**
     * Runs an optional step on the task executor's dispatcher, logs the start and returns what
     * d9.g0_2.a gives for worker.b() and the worker.
     */
    private suspend fun runWork(): Any? {
        val worker = elseTag as c9.x_2
        val wrapper = sets as d9.f0_2
        // workSpec, context and taskExecutor are all read from the one wrapper held in sets.
        val workSpec = wrapper.a
        val context = wrapper.b
        val updater = thenCond as l9.o_2
        val taskExecutor = wrapper.d
        // The extra step on the task executor's dispatcher runs only when workSpec.q is set and
        // the SDK is below 31.
        if (workSpec.q && Build.VERSION.SDK_INT < 31) {
            val executor = taskExecutor.d
            // withContext suspends until o0_2 id 5 has finished on the executor's threads, so the
            // start log and the call below always come after it.
            withContext(
                executor.asCoroutineDispatcher(),
                androidx.lifecycle.o0_2(worker, workSpec, updater, context, null, 5)
            )
        }
        // The log line carries workSpec.c.
        c9.y_2.e().a(d9.g0_2.a, "Starting work for " + workSpec.c)
        return d9.g0_2.a(worker.b(), worker)
    }

    /**
     * Copies the whole of the source channel into scope.a. Every failure cancels the response
     * before it is rethrown, and the response is passed to df_2.b on every exit.
     */
    private suspend fun copyChannel(scope: yt.s_2) {
        val response = thenCond as lt.c_2
        try {
            val source = sets as yt.p_2
            val channel = scope.a
            // Copying a channel into itself throws IllegalArgumentException.
            require(source !== channel)
            // A source of type yt.m is copied by the target channel's i method; any other source
            // goes through a_2.a. Both calls use the same limit.
            if (source is yt.m) {
                // Long.MAX_VALUE sets no byte limit on the copy.
                channel.i(source, Long.MAX_VALUE)
            } else {
                a_2.a(source, channel, Long.MAX_VALUE)
            }
        } catch (e: CancellationException) {
            // A CancellationException reaches g0_2.c as it is. Any other error is wrapped in a
            // CancellationException with the message "Receive failed" and the original as cause,
            // and the original is rethrown.
            g0_2.c(response, e)
            throw e
        } catch (e: Throwable) {
            g0_2.c(response, CancellationException("Receive failed", e))
            throw e
        } finally {
            // Runs after success, failure and cancellation alike, after the catch blocks have run.
            df_2.b(response)
        }
    }

    /**
     * Waits the number of milliseconds held in sets, then cancels the job in thenCond. If the
     * waiting coroutine is cancelled during the delay, nothing after it runs.
     */
    private suspend fun timeoutRequest() {
        delay(sets as Long)
        val request = elseTag as jt.d_2
        val url = request.a.c()
        val timeoutKey = et.g0_2.d
        // A missing map and a map without the timeout key both leave timeout null, which shows as
        // "unknown" in the message.
        val timeouts = request.f.d(bt.g_2.a) as Map<*, *>?
        val timeout = timeouts?.get(timeoutKey) as et.e0_2?
        val timeoutMillis: Any? = timeout?.a
        // Example message: "Request timeout has expired [url=…, request_timeout=5000 ms]", or
        // "unknown" when no timeout is configured.
        val error: Throwable = androidx.datastore.preferences.protobuf.m(
            "Request timeout has expired [url=$url, request_timeout=${timeoutMillis ?: "unknown"} ms]"
        )
        val job = thenCond as tv.q1
        // The job is cancelled with the timeout error as the cause, so callers can recover it.
        job.cancel(CancellationException(error.message!!, error))
    }

    /**
     * Emits constraint states for the network request held in sets. It launches the controller
     * block, registers the listener with the connectivity manager and releases it when the
     * producer closes.
     */
    private suspend fun watchNetwork(producer: ProducerScope<Any?>) {
        val request = (sets as c9.f_2).a()
        // Without a network request the flow closes without emitting anything.
        if (request == null) {
            producer.close()
            return
        }
        val controller = thenCond as g9.e_2
        // The launched job is a child of the producer's scope, so closing the producer cancels it
        // too; the job is handed to the listener.
        val job = producer.launch(block = LaunchBlock(controller, producer, null, 12))
        // ConstraintListener id 29 receives the job and the producer.
        val listener = ConstraintListener(29, job, producer)
        val release: () -> Unit
        // From API 30 all listeners share one default network callback. It is registered only when
        // the listener map was empty before this listener was added.
        if (Build.VERSION.SDK_INT >= 30) {
            val sharedCallback = g9.h_2.a
            val manager = controller.a
            synchronized(g9.h_2.b) {
                val listeners = g9.h_2.c
                val empty = listeners.isEmpty()
                listeners[listener] = request
                if (empty) {
                    c9.y_2.e().a(g9.k_2.a, "NetworkRequestConstraintController register shared callback")
                    manager.registerDefaultNetworkCallback(sharedCallback)
                }
                c9.y_2.e().a(g9.k_2.a, "NetworkRequestConstraintController send initial capabilities")
                val capabilities: NetworkCapabilities?
                if (g9.h_2.e) {
                    capabilities = g9.h_2.d
                } else {
                    capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    g9.h_2.d = capabilities
                    g9.h_2.e = true
                }
                // Every new listener gets a first result at once: a_2.a when g9.h_2.a accepts the
                // request and capabilities, otherwise b_2(7).
                listener.invoke(if (g9.h_2.a(request, capabilities)) g9.a_2.a else g9.b_2(7))
            }
            // SharedCallbackRelease id 28 keeps the listener and the manager for the close step.
            release = SharedCallbackRelease(28, listener, manager)
        } else {
            val manager = controller.a
            val callback = g9.d_2(listener)
            // BooleanRef gives CallbackRelease one shared flag that is set only after
            // registerNetworkCallback returns without throwing.
            val registered = Ref.BooleanRef()
            try {
                c9.y_2.e().a(g9.k_2.a, "NetworkRequestConstraintController register callback")
                manager.registerNetworkCallback(request, callback)
                registered.element = true
            } catch (e: RuntimeException) {
                // Only an exception whose class name matches TooManyRequestsException is logged
                // and reported to the listener; all others are rethrown. In that case registered
                // stays false and is passed to the release action.
                if (!qv.m.o(e.javaClass.name, "TooManyRequestsException", false)) {
                    throw e
                }
                c9.y_2.e().b(g9.k_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                listener.invoke(g9.b_2(7))
            }
            // The same callback object that was registered goes into the release, along with the
            // flag and the manager.
            release = CallbackRelease(registered, manager, 11, callback)
        }
        // The release action runs when the collector stops collecting.
        producer.awaitClose(CloseAction(11, release))
    }

    /**
     * Collects the state flow that the tracker in sets gives for the workSpec and forwards each
     * value, with the workSpec, to the target in thenCond. It suspends until that flow ends.
     */
    private suspend fun trackConstraint() {
        val workSpec = elseTag as k9.o_2
        val states = (sets as g9.j_2).f(workSpec)
        states.collect(ValueForwarder(1, thenCond as g9.g_2, workSpec))
    }

    private suspend fun seekBack() {
        val backStack = elseTag as State<List<i7.j_2>>
        // Needs at least two entries. For a stack [A, B, C] it seeks toward B by the given
        // progress.
        if (backStack.value.size > 1) {
            val previousEntry = backStack.value[backStack.value.size - 2]
            val transitionState = sets as SeekableTransitionState<i7.j_2>
            val progress = (thenCond as MutableFloatState).floatValue
            // backStack.value is read again for each use, so the size check and the index both
            // follow the state as it is when each one is read.
            transitionState.seekTo(progress, previousEntry)
        }
    }

    /**
     * Executes the request through the image loader and suspends until it completes. Any other
     * result type, any other drawable and a null bitmap all end without a callback.
     */
    private suspend fun loadBitmap() {
        val imageLoader = sets as ae.l_2
        val result = imageLoader.c(elseTag as le.l_2)
        // Only a success result holding a BitmapDrawable calls back, and the callback runs on
        // Main.
        if (result is le.t_2) {
            val drawable = result.a as? BitmapDrawable
            val bitmap = drawable?.bitmap
            if (bitmap != null) {
                // withContext waits for ValueBlock id 9 to run the callback with the bitmap on
                // Main before loadBitmap returns.
                withContext(Dispatchers.Main, ValueBlock(thenCond as Function1<*, *>, bitmap, null, 9))
            }
        }
    }

    /**
     * Emits each element of owner's list in list order. An element that isn't an IndexedValue
     * throws ClassCastException at the cast and stops the emitting.
     */
    private suspend fun emitIndexed(collector: FlowCollector<Any?>) {
        val owner = thenCond as ae.b_2
        // The list is fetched once, before start() is called on owner.e.
        val list = (owner.b as `as`.b_2).n() as List<*>
        (owner.e as h2_2).start()
        for (value in list) {
            collector.emit(value as IndexedValue<*>)
        }
    }

    /**
     * Registers CompletionCallback id 13 with the scope on the job in sets before the block runs,
     * so the callback is in place whether the block returns or throws.
     */
    private suspend fun runWithCompletion(scope: m2_2) {
        (sets as tv.s1).v(CompletionCallback(scope, 13))
        val block = thenCond as androidx.lifecycle.o0_2
        block.invoke(scope)
    }

    /**
     * Called once for each upstream value by the id 23 block made in collectLatestValues, with the
     * shared collector from thenCond as receiver.
     */
    private suspend fun transformValue(value: Any?) {
        val transform = sets as suspend ChannelCollector.(Any?) -> Any?
        transform.invoke(thenCond as ChannelCollector, value)
    }

    /**
     * One ChannelCollector wraps the scope on each call, and every value from this collection is
     * transformed with that same collector.
     */
    private suspend fun collectLatestValues(scope: m2_2) {
        val collector = ChannelCollector(scope)
        // Every upstream value goes to an id 23 block that applies the transform with the shared
        // collector.
        val block = SafeRunBlock(thenCond as suspend ChannelCollector.(Any?) -> Any?, collector)
        x_2.i(sets as Flow<*>, block)
    }

    /**
     * Turns the channel in sets into a flow through x_2.j and sends each value, with the scope,
     * through ValueForwarder id 4 to the target in thenCond.
     */
    private suspend fun forwardChannel(scope: CoroutineScope) {
        val values = x_2.j(sets as vv.j_2)
        values.collect(ValueForwarder(4, thenCond as p7.h1, scope))
    }

    /**
     * Applies one event to the presenter according to its type. The run block lets each branch
     * leave early through return@run and still reach the listener loop at the end.
     */
    private suspend fun presentEvent() {
        val event = sets as p7.o0_2
        val presenter = elseTag as q7.a_2
        run {
            if (event is p7.n0_2) {
                // A single page starts at offsets 0 and 0 with the flag false. REFRESH events
                // below pass their own offsets with true.
                val pages = listOf(u2_2(0, event.a))
                q7.a_2.a(presenter, pages, 0, 0, false, null, null, (thenCond as p7.s1).c)
                return@run
            }
            // A REFRESH event passes its own pages b, offsets c and d, and fields e and f; other
            // load types fall through to the branch below.
            if (event is p7.k0_2 && event.a == p7.d0_2.REFRESH) {
                q7.a_2.a(presenter, event.b, event.c, event.d, true, event.e, event.f, (thenCond as p7.s1).c)
                return@run
            }
            if (event is p7.k0_2) {
                // When presenter.j is true, other coroutines get a turn before the event is
                // applied.
                if (presenter.j.value as Boolean) {
                    yield()
                }
                // The event is applied to presenter.d first, then states.d is set from
                // states.c.b(), so the value read there already includes the event.
                presenter.d.e(event)
                val states = presenter.m
                states.d.value = states.c.b()
                presenter.e.b(event.e, event.f)
                // A null value throws IllegalStateException through error().
                val loadStates = (presenter.e.c.a.value as p7.g_2?)?.d
                    ?: error("PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event.")
                val prependEnd = loadStates.b.a
                val appendEnd = loadStates.c.a
                val loadType = event.a
                // Example: an APPEND event with the append end reached gives false, which clears h
                // and stops further loads.
                val canLoadMore = !(loadType == p7.d0_2.PREPEND && prependEnd || loadType == p7.d0_2.APPEND && appendEnd)
                // Pages with items [] and [] give true and pages [] and [x] give false; an event
                // with no pages at all also gives true, since all holds on an empty list.
                val allPagesEmpty = (event.b as Iterable<u2_2>).all { it.b.isEmpty() }
                if (!canLoadMore) {
                    presenter.h = false
                    return@run
                }
                // Goes on only when h is set or every inserted page is empty.
                if (!presenter.h && !allPagesEmpty) {
                    return@run
                }
                // Stop retrying once the last accessed index falls inside the loaded pages.
                if (!allPagesEmpty && presenter.i >= presenter.d.c && presenter.i <= presenter.d.c + presenter.d.b) {
                    presenter.h = false
                    return@run
                }
                // Requests the item at the last accessed index, which triggers the next load.
                presenter.b?.q(presenter.d.a(presenter.i))
                return@run
            }
            if (event is p7.i0_2) {
                // The same yield rule as the insert branch applies before the event is applied.
                if (presenter.j.value as Boolean) {
                    yield()
                }
                presenter.d.e(event)
                val states = presenter.m
                states.d.value = states.c.b()
                // This event type always ends in a NullPointerException.
                throw NullPointerException()
            }
            if (event is p7.l0_2) {
                // The event's a and b go to e.b, in the same way the insert branch passes its e
                // and f.
                presenter.e.b(event.a, event.b)
            }
        }
        // Listeners run after the block for these three event types, including when it left early
        // through return@run. l0_2 events don't notify them.
        if (event is p7.k0_2 || event is p7.i0_2 || event is p7.n0_2) {
            // Listeners run in the order of presenter.f. An exception from one of them stops the
            // rest and leaves presentEvent.
            for (listener in presenter.f as Iterable<() -> Any?>) {
                listener.invoke()
            }
        }
    }

    /**
     * Wraps the scope and the channel from sets into one n2_2 and returns whatever the block in
     * thenCond returns for it.
     */
    private suspend fun runProducer(scope: CoroutineScope): Any? {
        val producer = n2_2(scope, sets as vv.j_2)
        return (thenCond as suspend (n2_2) -> Any?).invoke(producer)
    }

    /**
     * Passes the Uri in elseTag and the InputEvent in thenCond to the manager read from sets' a
     * field; every id without a branch of its own ends here.
     */
    private suspend fun registerSource() {
        val manager = (sets as u7.a_2).a
        manager.b(elseTag as Uri, thenCond as InputEvent)
    }
}
