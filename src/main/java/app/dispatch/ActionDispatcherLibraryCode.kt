// Library code that R8 merged into app.dispatch.ActionDispatcher: concurrent-futures resolvers, GMS/Firebase tasks
// continuations (messaging, one-tap sign-in), Firebase component factories, Ably (auth renewal, HTTP execute, channel
// registration), OkHttp authenticator, file loading, Media3 playback metrics, CameraX frame transforms and the Facebook
// SDK initialisation. Moved here unchanged; nothing in the app creates these dispatch types, and the file stays out of
// the build.
package app.dispatch

import android.content.Context
import android.os.CancellationSignal
import android.os.Trace
import android.util.Log
import android.view.Surface
import android.view.View
import com.google.android.gms.tasks.Tasks
import app.holder.TaskRunnable
import com.google.firebase.FirebaseCommonRegistrar
import io.ably.lib.http.Http
import io.ably.lib.http.HttpScheduler
import io.ably.lib.network.OkHttpUtils
import io.ably.lib.rest.MessageEditsMixin
import io.ably.lib.types.Callback
import io.ably.lib.types.ErrorInfo
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

// One callback object for many call sites; dispatchType picks the body where an interface is shared.
class ActionDispatcherLibraryCode(
    val dispatchType: Int,
    val target: Any?,
    val payload: Any?
) :
    futures.FutureResolver,
    tasks.OnTaskCompleteListener,
    tasks.OnTaskFailureListener,
    di.InstanceFactory,
    tasks.TaskContinuation,
    signals.EventForwarder,
    listenerset.IterationCallback,
    listenerset.ListenerEvent,
    fileloader.FileLoadCallback,
    Authenticator,
    io.ably.lib.rest.Auth.AuthUpdateResult,
    Http.Execute,
    channels.ChannelRegistrar,
    app.callbacks.CodecRanker,
    listenerset.ValueConsumer,
    app.ui.components.OverlayMarker,
    tasks.SuccessContinuation,
    camera.EmptyStateComponents {

    /**
     * The returned value is only a descriptive tag for the future. The real result comes through
     * the completer.
     */
    override fun attachCompleter(completer: futures.FutureCompleter): Any? {
        // Each branch casts target and payload to the types its caller packed in, so a
        // dispatchType paired with the wrong objects fails with a ClassCastException at the first
        // cast.
        when (dispatchType) {
            // Type 3 schedules a Function0 on the given executor, and a TaskRunnable built with
            // the flag, the completer and the action does the work.
            3 -> {
                val executor = target as java.util.concurrent.Executor
                val action = payload as Function0<*>
                // The flag starts false and is set by the cancellation listener. The queued
                // TaskRunnable reads the same flag, so a cancel that lands before the work runs
                // can still be seen.
                val alive = java.util.concurrent.atomic.AtomicBoolean(false)
                // The listener runs on SameThreadExecutor, so the flag changes on whichever thread
                // cancels, with no extra hop.
                completer.addCancellationListener(
                    concurrency.FlagSettingRunnable(alive, 1),
                    concurrency.SameThreadExecutor.INSTANCE
                )
                // The cancellation listener is registered before the work is queued, so a cancel
                // that arrives between these two calls still sets the flag the runnable is given.
                executor.execute(TaskRunnable(alive, completer, 11, action))
                // Unit serves as the tag here, unlike the string tags returned by the other
                // branches.
                return Unit
            }

            // Type 2 follows the same steps as type 3. It differs only in the work type and the
            // codes passed to FlagSettingRunnable and TaskRunnable.
            2 -> {
                val executor = target as java.util.concurrent.Executor
                val work = payload as app.debits.ui.ActionRunner
                val alive = java.util.concurrent.atomic.AtomicBoolean(false)
                completer.addCancellationListener(
                    concurrency.FlagSettingRunnable(alive, 0),
                    concurrency.SameThreadExecutor.INSTANCE
                )
                executor.execute(TaskRunnable(alive, completer, 10, work))
                return "setForegroundAsync"
            }

            // Type 0 hands the given surface to the fragment's current surface request.
            0 -> {
                val frag = target as FooterStyle
                val surface = payload as Surface
                app.codec.Logger2.debug("TextureViewImpl", "Surface set on Preview.")
                // The callback resolves the completer once the surface request reports its result
                // on the main executor.
                val alive = CompleterCallback(completer, 1)
                frag.surfaceRequest.provideSurface(
                    surface, app.codec.MainExecutor.get(), alive
                )
                // The tag embeds the toString forms of the request and the surface, so it differs
                // from call to call.
                return "provideSurface[request=" + frag.surfaceRequest + " surface=" + surface + "]"
            }

            else -> {
                // Every dispatchType other than 3, 2 and 0 reaches this branch, so only the casts
                // below decide whether the call succeeds.
                val request = target as camera.SurfaceRequest
                val keepAlive = payload as java.util.concurrent.atomic.AtomicReference<Any?>
                val completerRef = completer
                // The completer is parked in the shared reference instead of being resolved here.
                // Whoever holds keepAlive must complete it later, or the future never finishes.
                keepAlive.set(completerRef)
                // The tag identifies the request by its hash code, not by its string form.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    /**
     * Forwards a batch of playback events to one listener, pairing the responder with the
     * collector's eventTimes in a ResponseCallback.
     */
    override fun sendRequest(item: Any?, responder: app.coroutines2.EventFlags) {
        val binaryType = target as metrics.EventCollector
        val session = payload as app.coroutines2.RegistrationSession
        val next = item as metrics.PlaybackListener
        // A new ResponseCallback is built on every call, with no instance shared between
        // listeners.
        val response = app.events.ResponseCallback(responder, binaryType.eventTimes)
        (next as metrics.PlaybackMetricsListener).onEvents(session, response)
    }

    /**
     * Notifies one handler of a format change, using the window index and media period stored in
     * the dispatch info and the LoadData from payload. The item is the handler.
     */
    override fun accept(item: Any?) {
        val req = target as sourceevents.EventDispatchInfo
        val next = payload as app.callbacks2.LoadData
        (item as app.callbacks2.RequestHandler).onFormatChanged(
            req.windowIndex,
            req.mediaPeriodId,
            next
        )
    }

    /**
     * The two strings from target and payload, the route and the failed response go to
     * OkHttpUtils.a, and its result is handed back to OkHttp unchanged. Under the Authenticator
     * contract, a null return ends the retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return OkHttpUtils.a(
            target as String,
            payload as String,
            route,
            response
        )
    }

    /**
     * Records the downloaded file and its source on the cache entry, then fires onReady if one is
     * set.
     */
    override fun onFileDownloaded(file: File) {
        val frag = target as filecache.CachedFileEntry
        val vh = payload as filecache.FileSource
        // Source and file are assigned before onReady runs, so the callback sees both fields
        // filled.
        frag.source = vh
        frag.file = file
        frag.onReady?.run()
    }

    /**
     * Fans one channel registration out to two registrars, target first and payload second.
     */
    override fun registerBoth(channel: channels.Channel) {
        val client = target as channels.ChannelRegistrar
        val next = payload as channels.ChannelRegistrar
        // If the first registrar throws, the second never sees the channel.
        client.registerBoth(channel)
        next.registerBoth(channel)
    }

    /**
     * Both branches hand the target on to the next forwarder. They differ only in the type target
     * is cast to.
     */
    override fun dispatchEvent(event: signals.EventSink) {
        // 12 is the only type with its own branch. Every other dispatchType treats target as a
        // ServiceBridge.
        when (dispatchType) {
            12 -> {
                val streamObserver = target as camera.PreviewRequest
                val next = payload as signals.EventForwarder
                next.dispatchEvent(streamObserver)
            }

            else -> {
                val connection = target as app.bridge.ServiceBridge
                val next = payload as signals.EventForwarder
                next.dispatchEvent(connection)
            }
        }
    }

    /**
     * This returns 1 only when the codec mime equals the track mime or its alternative and both
     * support checks pass, and 0 otherwise. The cheap string test runs first, so the support
     * checks are skipped on a mismatch.
     */
    override fun checkCompatibility(item: Any?): Int {
        val context = target as android.content.Context
        val callback = payload as app.coroutines2.TrackFormat
        val compatProvider = item as app.callbacks.CodecInfo
        val compatType = compatProvider.mimeType
        // For example, a codec whose mimeType equals the track's alternative mime but fails
        // isFormatSupported still yields 0.
        return if ((compatType == callback.sampleMimeType || compatType == app.callbacks.CodecLookup.alternativeMimeType(callback)) &&
            compatProvider.isFormatSupported(context, callback, false) &&
            compatProvider.isCodecSupported(callback)
        ) {
            1
        } else {
            0
        }
    }

    /**
     * The mixin from target, the string from payload, the scheduler and the callback go straight
     * to MessageEditsMixin.b. A null scheduler or callback is passed on as given.
     */
    override fun execute(httpExecutor: HttpScheduler?, callback: Callback?) {
        MessageEditsMixin.b(
            target as MessageEditsMixin,
            payload as String,
            httpExecutor,
            callback
        )
    }

    /**
     * Chooses the renderer's input format from the request's dynamic range and the transform info,
     * then applies it to the processor's renderer.
     */
    override fun applyFrameConfig(config: camera.TransformInfo) {
        val processor = target as effects.SurfaceProcessor
        val request = payload as camera.SurfaceRequest
        // YUV input is used only for 10-bit HDR with a camera transform. Every other case falls
        // back to the default format.
        val mode = if (request.dynamicRange.is10BitHdr() && config.hasCameraTransform) {
            glutils.FrameFormat.YUV
        } else {
            // For instance, a 10-bit HDR request whose transform info has no camera transform
            // still gets DEFAULT.
            glutils.FrameFormat.DEFAULT
        }
        val processorConfig = processor.renderer
        // These checks must pass before the renderer state changes. The renderer has to be
        // initialized and this call has to be on its GL thread.
        glutils.GlChecks.checkInitialized(processorConfig.isInitialized, true)
        glutils.GlChecks.checkGlThread(processorConfig.glThread)
        // The program is re-bound only when the format actually changes, so repeat calls with the
        // same config cost nothing.
        if (processorConfig.inputFormat != mode) {
            processorConfig.inputFormat = mode
            processorConfig.useProgram(
                processorConfig.activeProgram
            )
        }
    }

    /**
     * Type 6 builds a name and value version entry from the Context in the container. Every other
     * type runs the registration's own factory inside a named trace section.
     */
    override fun createSdkInfo(container: di.DependencyContainer): Any? {
        when (dispatchType) {
            6 -> {
                val name = target as String
                val field = payload as platform.info.VersionExtractor
                // The Context is looked up from the container, so this factory relies on the
                // container providing one.
                val ctx = container.get(android.content.Context::class.java) as android.content.Context
                // A kind of 19 gives targetSdkVersion and 20 gives minSdkVersion. 21 gives a
                // device form factor, and anything else gives the installer package. An empty
                // string marks an unknown value.
                val value = when (field.kind) {
                    19 -> {
                        val info = ctx.applicationInfo
                        info?.targetSdkVersion?.toString() ?: ""
                    }

                    20 -> {
                        val info = ctx.applicationInfo
                        info?.minSdkVersion?.toString() ?: ""
                    }

                    21 -> {
                        val pm = ctx.packageManager
                        // The first matching feature wins, so a device reporting several features
                        // is labelled by the earliest check.
                        when {
                            pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEVISION) -> "tv"
                            // For example, a device that reports both the television and watch
                            // features is labelled tv.
                            pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_WATCH) -> "watch"
                            pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
                            // The embedded check is guarded by SDK 26.
                            android.os.Build.VERSION.SDK_INT >= 26 &&
                                pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_EMBEDDED) -> "embedded"

                            else -> ""
                        }
                    }

                    else -> {
                        // The installer is looked up for this app's own package name.
                        val pkgName = ctx.packageManager.getInstallerPackageName(ctx.packageName)
                        // A null installer yields an empty string instead of a mapped value.
                        if (pkgName != null) FirebaseCommonRegistrar.a(pkgName) else ""
                    }
                }
                // The name comes from target unchanged, so the caller fixes the entry's key and
                // only the value is computed here.
                return app.delegate.VersionEntry(name, value)
            }

            else -> {
                // The trace label is the string from target. The component comes from the
                // registration in payload.
                val traceName = target as String
                val registry = payload as di.ComponentRegistration
                // The finally block ends the trace section even if the factory throws, so begin
                // and end always pair on this thread.
                try {
                    android.os.Trace.beginSection(traceName)
                    // The factory's result is returned as is, including null.
                    return registry.factory.createSdkInfo(container)
                } finally {
                    android.os.Trace.endSection()
                }
            }
        }
    }

    /**
     * Reads the feature flag from settings, checks UserSettings, and queues a DeviceIdentityTask
     * at most once per process if both allow it. Every failure is reported to CrashReporter under
     * the class it belongs to instead of being thrown.
     */
    fun maybeInitialize() {
        // A null settings object counts as the feature being off.
        val result = target as settings.AppSettings?
        val packageName = payload as String
        val stored = safety.CrashReporter.failedClasses
        // The whole setup is skipped once DeviceIdentity has been recorded as failed.
        if (!stored.contains(app.device.DeviceIdentity::class.java)) {
            try {
                val flag = result?.featureEnabled ?: false
                val useApk = sdkcore.DeviceChecks.instance
                val userSettings = sdkcore.UserSettings.instance
                // A previous UserSettings failure counts as disabled without retrying initialize.
                // A new failure is reported and also counts as disabled.
                val sdk = if (stored.contains(sdkcore.UserSettings::class.java)) {
                    false
                } else {
                    try {
                        sdkcore.UserSettings.instance.initialize()
                        // Auto-logging must be enabled after initialize succeeds for the identity
                        // step to go ahead.
                        sdkcore.UserSettings.autoLogSetting.isEnabled()
                    } catch (t: Throwable) {
                        safety.CrashReporter.handle(t, sdkcore.UserSettings::class.java)
                        false
                    }
                }

                // failedClasses is read again because the UserSettings step above may have
                // recorded a failure.
                if (flag && sdk && !safety.CrashReporter.failedClasses.contains(app.device.DeviceIdentity::class.java)) {
                    try {
                        if (!app.device.DeviceIdentity.initialized) {
                            // The flag is set before the task is queued, so later calls in this
                            // process do not queue a second identity task.
                            app.device.DeviceIdentity.initialized = true
                            // The packageName from payload is handed to the task that runs on this
                            // executor.
                            val executor = sdkcore.DeviceChecks.getExecutor()
                            executor.execute(app.device.DeviceIdentityTask(packageName, 0))
                        }
                    } catch (t: Throwable) {
                        // A failure while queuing is reported under DeviceIdentity. The
                        // initialized flag stays true if it was already set.
                        safety.CrashReporter.handle(t, app.device.DeviceIdentity::class.java)
                    }
                }
            } catch (t: Throwable) {
                // The outer catch also covers reading the settings and the instance lookups, and
                // it reports under DeviceIdentity as well.
                safety.CrashReporter.handle(t, app.device.DeviceIdentity::class.java)
            }
        }
    }

    /**
     * Stores a pending format on one listener, tied to the session of the event's media period.
     */
    override fun invoke(item: Any?) {
        val request = target as metrics.EventTimeInfo
        val slot = payload as app.callbacks2.LoadData
        val binaryType = item as metrics.PlaybackMetricsListener
        val value = request.mediaPeriodId
        // Events without a media period are ignored.
        if (value != null) {
            val slotKey = slot.format
            val text = binaryType.sessionManager.getSessionId(request.timeline, value)
            // Each event gets its own callback, holding the loaded format and the session id from
            // the listener's session manager.
            val response = app.events.ResponseCallback(28, slotKey, false, text)
            val keyIndex = slot.trackType
            // Track types 0 and 2 both fill the pending video format. Types other than 0 to 3 are
            // dropped.
            when (keyIndex) {
                0, 2 -> binaryType.pendingVideoFormat = response
                1 -> binaryType.pendingAudioFormat = response
                3 -> binaryType.pendingTextFormat = response
            }
        }
    }

    /**
     * The intent from payload always goes to a, whatever the completed task's outcome.
     */
    override fun onComplete(task: tasks.GooglePayTask) {
        val frag = target as com.google.firebase.messaging.e_2
        val w = payload as android.content.Intent
        frag.a(w)
    }

    /**
     * Maps a one-tap sign-in failure to a CredentialError and delivers it on the controller's
     * executor, unless the request was cancelled.
     */
    override fun onFailure(exception: Exception) {
        val viewModel = target as signin.BeginSignInController
        val cancellationSignal = payload as CancellationSignal
        // Only a retryable status code maps to an interrupted error (1). Every other failure
        // reports no credentials (5).
        val tag = if (exception is gmsapi.GooglePayException && gmsstatus.RetryableStatusCodes.codes.contains(exception.status.statusCode)) {
            "GET_INTERRUPTED"
        } else {
            "GET_NO_CREDENTIALS"
        }
        // The message includes the exception's message. A null message appears as the text null.
        val typedId = credentialerrors.CredentialError(
            when (tag) {
                "GET_NO_CREDENTIALS" -> 5
                "GET_INTERRUPTED" -> 1
                "GET_CANCELED_TAG" -> 0
                else -> 3
            },
            "During begin sign in, failure response from one tap: " + exception.message
        )
        // The error is built but not delivered once the signal has been cancelled.
        if (cancellation.CancellationChecker.isCancelled(cancellationSignal)) {
            return
        }
        // Delivery is posted to the controller's executor instead of running on the thread that
        // reported the failure.
        viewModel.executor().execute(signin.ErrorDeliveryTask(viewModel, typedId, 0))
    }

    /**
     * Forwards the validity flag and the error, together with the renew result and token details,
     * to Auth.a. A null token or error is passed through unchanged.
     */
    override fun onUpdate(valid: Boolean, error: ErrorInfo?) {
        io.ably.lib.rest.Auth.a(
            target as io.ably.lib.rest.Auth.RenewAuthResult,
            payload as io.ably.lib.rest.Auth.TokenDetails?,
            valid,
            error
        )
    }

    /**
     * Type 5 removes a pending entry, 9 records the fetch status, 10 starts a fetch, and any other
     * type runs one realtime connection attempt. Each branch returns a task for the next
     * continuation.
     */
    override fun then(task: tasks.GooglePayTask): Any? {
        when (dispatchType) {
            5 -> {
                val frag = target as com.google.firebase.messaging.h_2
                val sender = payload as String
                // The removal from b happens under the same lock as frag's other users of that
                // map.
                synchronized(frag) {
                    frag.b.remove(sender)
                    // The input task is returned unchanged, so the chain keeps its result.
                    return task
                }
            }

            9 -> {
                val holder = target as remoteconfig.FetchHandler
                val fetchTime = payload as java.util.Date
                // A success stores status -1 together with the fetch time. A throttled failure
                // stores 2, and any other exception stores 1. A failure with no exception leaves
                // the prefs untouched.
                if (task.isSuccessful()) {
                    val cacheData = holder.metadataClient
                    synchronized(cacheData.lock) {
                        // apply writes asynchronously, so the status may not be on disk yet when
                        // the task is returned.
                        cacheData.prefs.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                        return task
                    }
                }
                val error = task.getException()
                if (error != null) {
                    // For example, a FetchThrottledException stores 2, while an IOException stores
                    // 1.
                    val isRateLimited = error is remoteconfigerrors.FetchThrottledException
                    val cacheData = holder.metadataClient
                    val lock = cacheData.lock
                    if (isRateLimited) {
                        synchronized(lock) {
                            val editor = cacheData.prefs.edit()
                            editor.putInt("last_fetch_status", 2).apply()
                        }
                        return task
                    }
                    synchronized(lock) {
                        val editor = cacheData.prefs.edit()
                        editor.putInt("last_fetch_status", 1).apply()
                        return task
                    }
                }
                // Every path returns the original task, so the fetch result flows on whatever
                // status was stored.
                return task
            }

            10 -> {
                // A cache age of 0 makes this fetch treat any cached config as expired.
                return (target as remoteconfig.FetchHandler).fetchIfCacheExpired(task, 0L, payload as java.util.HashMap<*, *>)
            }

            else -> {
                // Runs one realtime connection. On a 200 it opens the stream. On exit it closes
                // the streams, clears the running flag, and then either schedules a retry or
                // reports an error.
                val client = target as remoteconfig.RealtimeHttpClient
                val task2 = payload as tasks.Task

                var httpStatus: Int? = null
                var errorStream: java.io.InputStream? = null
                var inputStream: java.io.InputStream? = null

                try {
                    if (!task2.isSuccessful()) {
                        // A failed connection task becomes an IOException, so it takes the same
                        // catch path as a network error.
                        throw IOException(task2.getException())
                    }
                    // The connection is kept on the client so the finally block can read its error
                    // stream on a 403.
                    client.httpConnection = task2.getResult() as HttpURLConnection
                    inputStream = client.httpConnection.inputStream
                    errorStream = client.httpConnection.errorStream
                    // The response code is read right after the connection opens, so httpStatus
                    // stays null only when no response was obtained.
                    httpStatus = client.httpConnection.responseCode
                    if (httpStatus == HttpURLConnection.HTTP_OK) {
                        synchronized(client) {
                            // A 200 response restores the full retry budget of 8 and clears the
                            // backoff before the stream starts listening.
                            client.remainingRetries = 8
                        }
                        client.metadataClient.setRealtimeBackoff(0, remoteconfig.MetadataClient.NO_BACKOFF_TIME)
                        client.streamListener = client.createStreamListener(client.httpConnection)
                        client.streamListener.listen()
                    }
                } catch (e: IOException) {
                    // In the background an IO failure quietly restores the retry budget instead of
                    // logging a retry.
                    if (client.isInBackground) {
                        synchronized(client) {
                            client.remainingRetries = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // This cleanup runs on every path, including after the stream ends. Streams
                    // are closed and the running flag is cleared under the client lock.
                    client.closeStreams(inputStream, errorStream)
                    synchronized(client) {
                        client.isConnectionRunning = false
                    }
                    // A missing or retryable status counts as a failed connection unless the app is in the background.
                    val b = !client.isInBackground &&
                        (httpStatus == null || remoteconfig.RealtimeHttpClient.isRetryableStatus(httpStatus))
                    // For example, a foreground attempt that threw before any response has a null
                    // status, so it records a failure and then retries.
                    if (b) {
                        client.recordFailedConnection(Date(System.currentTimeMillis()))
                    }
                    // A 200 also reschedules, because reaching here means the stream has ended and
                    // must reconnect.
                    if (b || httpStatus == HttpURLConnection.HTTP_OK) {
                        client.scheduleRetry()
                    } else if (httpStatus != null) {
                        // Reaching here means a non-200 status that is either not retryable or was
                        // seen in the background. No retry is scheduled, and a connection error is
                        // reported instead.
                        var msg = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            httpStatus
                        )
                        // On a 403 the server's error body replaces the generic message.
                        if (httpStatus == 403) {
                            msg = remoteconfig.RealtimeHttpClient.readErrorMessage(client.httpConnection.errorStream)
                        }
                        remoteconfigerrors.ServerException(httpStatus!!, msg, 0)
                        client.onConnectionError()
                    }
                }

                // The connection and listener are cleared only after the finally block, so the 403
                // path above can still read the error stream.
                client.httpConnection = null
                client.streamListener = null
                // The continuation resolves with null on every path, so the returned task carries
                // no sign of how the attempt ended.
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Stores the snapshot as the cache's current task under the cache lock, and returns a second
     * completed task that holds the same value.
     */
    override fun then(item: Any?): tasks.GooglePayTask {
        val target = target as remoteconfig.ConfigCache
        val value = payload as remoteconfig.ConfigSnapshot
        val item = item as Void?
        synchronized(target) {
            target.cachedTask = Tasks.forResult(value)
            return Tasks.forResult(value)
        }
    }

}
