// Library code that R8 merged into app.tasks2.ActivityRunnable: the branches of run() for CameraX/Camera2
// sessions and previews, WorkManager/JobScheduler, font loading, Firebase Perf traces and topics, Facebook SDK kit
// detection, coroutine resumption and the serial executor (kind 19), copied here unchanged. Nothing in the app
// calls them; kept out of the build (README).
package app.tasks2

import app.dispatch.DispatchListener
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import androidx.core.util.Consumer
import b0.TrackerHandler
import bp.PerfLevel
import bp.TraceBuilder
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.jalravo.typeform.PresignedUrlResponse
import c0.CaptureFilterHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import app.dispatch5.CameraEntry
import app.dispatch5.CameraError
import app.dispatch5.CameraPresenceSource
import app.dispatch5.ImageProcessor
import app.dispatch5.SurfaceEvent
import app.dispatch5.SurfaceRequest
import g5.SurfaceListener
import gg.AppEventsExecutor
import gg.UploadTask
import h0.ChannelSet
import l0.Listener
import l0.ResultCallback
import l0.SessionCallback
import l0.SessionError
import l0.UseCaseState
import app.process.ThreadPoolRunner
import lh.Priority
import app.tasks.Tasks
import oh.Registry
import ow.FileSystems
import app.core.config.ConfigCallback
import app.listeners2.BaseActivity
import qg.CrashReporter
import app.binding.ValtaNexOptionsBinding
import t5.PreviewHolder
import kotlin.coroutines.Continuation as Continuation2
import u0.CameraPreviewHolder
import u0.TextureCallback
import u2.FontCallback
import uv.Completion
import v0.GlChecks
import app.vehicle.edit.SecondarySheetCoroutine
import app.vehicle.edit.VehicleFieldKind
import app.cache.VehicleRepository
import wn.CountDownTask
import xu.ListFactory
import xu.ListUtils
import y.CameraSessionHolder
import y.CameraUseCaseManager
import y.CaptureFilter
import y.ComposeNodeHelper
import y.ImageWriterHolder
import y.SessionUpdate
import y1.Continuer
import y1.Metadata
import y1.ResultHolder
import yf.PendingMessage
import yf.TopicHandler
import yf.TopicMessage
import yf.TopicRegistry
import yf.TopicState
import yf.TopicStore
import z.CameraException
import z.CameraListProvider
import app.valtanex.BaseValtaNexActivity
import zf.Config
import zf.ErrorReport
import zf.Event
import zf.EventConfig
import zf.EventListener
import zf.EventQueue
import zf.EventWriter
import zf.FlushMode
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Runs one of several deferred actions; [kind] selects the action, [first] and [second] are its arguments.
class ActivityRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Dispatches on kind; every branch casts first and second to the types it uses, so a pair that
     * does not fit its kind throws ClassCastException. Kinds with no branch of their own, such as
     * 9, 20, 23, 24, 25 and any above 27, run the final else branch and therefore need a Context
     * and a Config.
     */
    override fun run() {
        when (this.kind) {
            // Kind 0 builds one input surface on the renderer's single texture and hands it to the
            // request, after the checks below confirm the renderer's state and the calling thread.
            0 -> {
                val processor = this.first as ParcelFloatWriter
                val request = this.second as SurfaceRequest
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                // The renderer must be initialized and this must run on its GL thread before a
                // SurfaceTexture is built on its texture id.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                val textureId = renderer.textureId
                val textureView = SurfaceTexture(textureId)
                val resolution = request.resolution
                // The buffer is sized to the requested resolution so frames arrive at that size.
                textureView.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(textureView)
                val executor = processor.glExecutor
                // The info listener and the result callback of provideSurface are both given
                // glExecutor, so their callbacks run on that executor and not on the thread that
                // called run.
                request.setInfoListener(executor, DispatchListener(29, processor, request))
                // ButtonLambdas receives the texture and the surface along with the processor and
                // the request, so all four are reachable when the request reports its result.
                request.provideSurface(surface, executor, ButtonLambdas(processor, request, textureView, surface))
                // Frame-available callbacks from this texture are delivered to the processor on
                // the thread of glHandler.
                textureView.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            1 -> {
                val output = this.first as PreviewRequest
                // The consumer is read from the reference when the runnable runs, not when it was
                // built, so the consumer set most recently gets the event; a null reference makes
                // the cast throw.
                val consumerRef = this.second as AtomicReference<*>
                (consumerRef.get() as Consumer<SurfaceEvent>).accept(SurfaceEvent(output))
            }
            2 -> {
                val holder = this.first as PreviewHolder
                val newTexture = this.second as SurfaceTexture
                val surfaceTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                // The new surface is handed to every listener before the old texture and surface
                // are released. This means no listener is left holding a released surface.
                val newSurface = Surface(newTexture)
                // The holder is updated before any listener is called, so a listener that reads
                // the holder sees the new texture and surface.
                holder.surfaceTexture = newTexture
                holder.surface = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during a callback do not change this loop.
                for (listener in holder.listeners as CopyOnWriteArrayList<*>) {
                    (listener as SurfaceListener).target.onSurfaceReady(newSurface)
                }

                // The old texture and surface are null on the first swap.
                surfaceTexture?.release()
                oldSurface?.release()
            }
            // Kind 3 works like kind 0 but with two textures: the request's primary flag picks the
            // texture id and decides whether a frame listener is attached.
            3 -> {
                val processor = this.first as CameraPreviewHolder
                val request = this.second as SurfaceRequest
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                val primary = request.primary
                val resolution = request.resolution
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                // A primary request draws into the primary texture id; any other request draws
                // into the secondary one.
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val textureView = SurfaceTexture(textureId)
                textureView.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(textureView)
                // TextureCallback receives the processor, the texture and the surface; the texture
                // is stored on the processor only after provideSurface returns.
                request.provideSurface(surface, processor.glExecutor, TextureCallback(processor, textureView, surface))
                // Only the secondary texture gets a frame listener here.
                if (primary) {
                    processor.primaryTexture = textureView
                } else {
                    processor.secondaryTexture = textureView
                    textureView.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            4 -> {
                val processor = this.first as CameraPreviewHolder
                val output = this.second as PreviewRequest
                // getSurface is given ConfigCallback kind 2, bound to the processor and output and
                // run on glExecutor, and it returns the surface that is then registered as a
                // renderer output.
                val surface = output.getSurface(processor.glExecutor, ConfigCallback(2, processor, output))
                processor.renderer.registerOutputSurface(surface)
                // The output is mapped to its surface so it can be found again later.
                processor.outputSurfaces.put(output, surface)
            }
            5 -> {
                val callback = this.first as FontCallback
                val typeface = this.second as Typeface
                // The typeface is delivered on whichever thread runs this runnable; run does not
                // switch threads itself.
                callback.onFontRetrieved(typeface)
            }
            6 -> {
                val service = this.first as JobInfoSchedulerService
                val params = this.second as JobParameters
                val unused = JobInfoSchedulerService.a
                // Passing false means the job is not rescheduled.
                service.jobFinished(params, false)
            }
            7 -> {
                val continuation = this.first as Continuation2
                val completion = this.second as Completion
                // The completion is passed through unchanged; this branch adds no error handling
                // of its own.
                continuation.complete(completion)
            }
            8 -> {
                val trace = this.first as AppStartTrace
                val builder = this.second as TraceBuilder
                // build() must return a TraceMetric, or the cast throws before anything is logged.
                val metric = builder.build() as TraceMetric
                // The built metric is logged with the FOREGROUND_BACKGROUND level.
                trace.b.c(metric, PerfLevel.FOREGROUND_BACKGROUND)
            }
            10 -> {
                val task = this.first as CountDownTask
                // The latch comes from the caller, so a thread waiting on it stays blocked until
                // this branch reaches countDown.
                val latch = this.second as CountDownLatch
                try {
                    // Any Exception from reading the transport, setting the priority or uploading
                    // is swallowed, so the upload is best effort and nothing is reported.
                    val transport = task.transport
                    val priority = Priority.HIGHEST
                    val context = transport.context.withPriority(priority)
                    // The upload context carries Priority.HIGHEST.
                    Registry.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                }

                // The latch is counted down whether the upload succeeds or throws, so a waiting
                // thread is always released.
                latch.countDown()
            }
            11 -> {
                val sessionHolder = this.first as CameraSessionHolder
                val listener = this.second as Listener
                // The listener is removed from both the callback set and the executor map, so
                // neither keeps an entry without the other; removing a listener that is not
                // present changes nothing.
                val registry = sessionHolder.registry
                (registry.callbacks as HashSet<Any?>).remove(listener)
                (registry.callbackExecutors as ArrayMap<Any?, Any?>).remove(listener)
            }
            12 -> {
                val sessionHolder = this.first as CameraSessionHolder
                val completer = this.second as ResultHolder
                // The id is taken first and then used both in SessionUpdate and in the tag string,
                // so the two always name the same update.
                val updateId = sessionHolder.nextSessionUpdateId()
                val holder = ResultHolder()
                holder.cancellationFuture = Metadata()
                // The holder and the future point to each other: the Continuer is built around the
                // holder and then stored in holder.future.
                val future = Continuer(holder)
                holder.future = future
                // The tag starts as a class and becomes a descriptive string only after the
                // listener is registered.
                holder.tag = ComposeNodeHelper::class.java
                try {
                    sessionHolder.addResultListener(SessionUpdate(updateId, holder))
                    holder.tag = "waitForSessionUpdateId:" + updateId
                } catch (e: Exception) {
                    // A failed registration fails the future, and that failure reaches the
                    // completer through propagate.
                    future.setException(e)
                }

                // propagate runs after the try on both paths, so the completer is linked to the
                // future whether registration succeeded or failed.
                Tasks.propagate(future, completer)
            }
            13 -> {
                val filterHolder = this.first as CaptureFilterHolder
                val result = this.second as TotalCaptureResult
                // Matches are collected in a separate set first. For example, with filters A, B
                // and C where only B returns true, B is removed, and A and C stay for the next
                // result.
                val matched = HashSet<Any?>()
                val filters = filterHolder.filters as HashSet<Any?>
                for (filter in filters) {
                    if ((filter as CaptureFilter).onCaptureResult(result)) {
                        matched.add(filter)
                    }
                }

                // Matched filters are removed after the loop rather than during it, which avoids
                // modifying the HashSet while iterating it. A filter returning true is therefore
                // used only once.
                if (!matched.isEmpty()) {
                    filters.removeAll(matched)
                }
            }
            14 -> {
                val callback = this.first as SessionCallback
                val sessionConfig = this.second as ResultCallback
                // The error is reported directly to the callback together with the session config
                // it belongs to; nothing here retries or rebuilds the session.
                callback.onError(sessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            15 -> {
                val surface = this.first as Surface
                val surfaceTexture = this.second as SurfaceTexture
                // The surface is released before the SurfaceTexture it wraps, the same order kind
                // 2 uses.
                surface.release()
                surfaceTexture.release()
            }
            16 -> {
                val manager = this.first as CameraUseCaseManager
                val useCaseId = this.second as String
                // The warning is logged even when the id is not in the map.
                manager.logWarning("Use case $useCaseId INACTIVE", null as Throwable?)
                val attachedUseCases = manager.attachState.attachedUseCases as LinkedHashMap<Any?, Any?>
                // An id missing from the map leaves the map unchanged here.
                if (attachedUseCases.containsKey(useCaseId)) {
                    val state = attachedUseCases[useCaseId] as UseCaseState
                    state.active = false
                    // A use case that is still attached keeps its entry with only the active flag
                    // cleared. The entry is dropped only when it is neither active nor attached.
                    if (!state.attached) {
                        attachedUseCases.remove(useCaseId)
                    }
                }

                // State is recomputed even when the id was unknown.
                manager.updateState()
            }
            17 -> {
                val source = this.first as CameraPresenceSource
                val completer = this.second as ResultHolder
                try {
                    val cameraIds = (source.cameraManager as CameraListProvider).getCameraIdList()
                    // The list is sized to the number of ids and gets one CameraEntry per id, each
                    // built with null as its second argument.
                    val cameras = ArrayList<CameraEntry>(cameraIds.size)
                    val count = cameraIds.size

                    for (index in 0 until count) {
                        // Each camera id goes into its own single-element list.
                        val ids = ListFactory.arrayListOf(cameraIds[index])
                        cameras.add(CameraEntry(ids, null))
                    }

                    Log.d("Camera2PresenceSrc", "[FetchData] Refreshed camera list: " + ListUtils.joinToString(cameras, null, null, null, null, 63))
                    // The source is updated before the completer is set, so anything woken by the
                    // completer sees the refreshed list already stored.
                    source.updateCameraList(cameras, null)
                    completer.set(cameras)
                } catch (e: CameraException) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = CameraError(e)
                    // On failure the source gets a null list together with the error, and the
                    // completer fails with that same CameraError object, so both report one cause.
                    source.updateCameraList(null, error)
                    completer.setException(error)
                }
            }
            18 -> {
                val processor = this.first as ImageProcessor
                val holder = this.second as ImageWriterHolder
                // The processor is released first, then the flag is cleared, then the writer is
                // closed; a null writer is skipped.
                processor.release()
                (holder.second as AtomicBoolean).set(false)
                (holder.first as ImageWriter?)?.close()
            }
            19 -> {
                val task = this.first as Runnable
                val runner = this.second as ThreadPoolRunner
                try {
                    // Because of finally, scheduleNext runs even when the task throws; the
                    // throwable still leaves run afterwards, so the next queued task is scheduled
                    // either way.
                    task.run()
                } finally {
                    runner.scheduleNext()
                }
            }
            21 -> {
                val updates = this.first as ArrayList<*>
                val registry = this.second as TopicRegistry
                // Queued handler updates are all delivered before any pending topic message is
                // merged into the store.
                for (item in updates) {
                    // Each update is a Pair of a handler and a message; handlers receive their
                    // messages in list order.
                    val pair = item as Pair<*, *>
                    (pair.first as TopicHandler).onUpdate(pair.second as TopicMessage)
                }

                // Pending messages are handled in order, each inside its own try/finally.
                for (item in registry.pendingUpdates) {
                    val pending = item as PendingMessage
                    val update = pending.update
                    val current = pending.topic
                    val force = pending.force
                    var keys = pending.keys
                    var values = pending.values
                    var tags = pending.tags
                    val processing = pending.owner.processing
                    // update.d, update.c and update.e may be null; a null means the matching value
                    // is taken from the current topic instead.
                    var topicId = update.d as String?
                    val publishSeconds = update.a
                    val expirySeconds = update.c as Long?
                    var payload = update.e as String?
                    try {
                        val store = TopicStore.instance
                        // When no topic is stored, nothing is applied, and the finally block still
                        // clears processing.
                        if (store.getState().topic != null) {
                            val latest = store.getState().topic
                            // Applies only when the stored topic's version is the very same object
                            // as the pending topic's version (reference equality), and only when
                            // there is something to apply: a forced update, a new topic id, or a
                            // nonzero absolute publish time.
                            if (latest?.version === current.version && (force.get() || topicId != null || publishSeconds != 0)) {
                                var publishTime = current.publishTime
                                // A nonzero update.a is an absolute time in epoch seconds;
                                // otherwise a nonzero update.b is an offset in seconds from now.
                                // For example, b = 60 gives now + 60,000 ms. If both are zero, the
                                // current publish time is kept.
                                if (update.a != 0) {
                                    // For example, a = 120 gives Date(120,000), an absolute time,
                                    // and b is then ignored.
                                    publishTime = Date(update.a * 1000L)
                                } else if (update.b.toLong() != 0L) {
                                    val now = Date().time
                                    // The offset is added as it stands, so b = -30 gives a time 30
                                    // seconds before now.
                                    publishTime = Date(update.b * 1000L + now)
                                }

                                if (topicId == null) {
                                    // A null topic id keeps the current one; the payload follows
                                    // the same rule below.
                                    topicId = current.topicId
                                }
                                val label = current.label
                                val version = current.version
                                // Without force, keys, values and tags are taken from the current
                                // topic. With force, the pending ones replace them.
                                if (!force.get()) {
                                    keys = current.keys
                                }

                                if (!force.get()) {
                                    values = current.values
                                }

                                if (!force.get()) {
                                    tags = current.tags
                                }

                                // label, version and primary always come from the current topic,
                                // so a pending message cannot change them.
                                val primary = current.primary
                                // This second time is always the moment the update is built,
                                // whatever the message carries.
                                val pubTime = Date()
                                // The expiry is given in epoch seconds, so 3600 becomes
                                // Date(3,600,000). When it is absent, the current expiry is kept.
                                val expiresAt = if (expirySeconds != null) Date(expirySeconds * 1000L) else current.expiresAt
                                if (payload == null) {
                                    payload = current.payload
                                }
                                val topicState = TopicState(topicId, label, version, keys, values, tags, primary, publishTime, pubTime, expiresAt, payload)
                                // The new state is stored with true, and only here, inside the
                                // version check, is the stored topic replaced.
                                store.getState().update(topicState, true)
                            }
                        }
                    } finally {
                        // Cleared in finally so the owner is released whether the update was
                        // applied, skipped or threw.
                        processing.set(false)
                    }
                }
            }
            22 -> {
                val channelSet = this.first as ChannelSet?
                val source = this.second as CameraPresenceSource
                // A null channel set gives an empty id set rather than an error.
                val ids = HashSet<Any?>()
                if (channelSet != null) {
                    ids.addAll(channelSet.items)
                }

                source.handler as TrackerHandler
            }
            26 -> {
                val event = this.first as Event
                val listener = this.second as EventListener
                // Once EventQueue is marked crashed, events are dropped silently. Any throw below
                // adds that mark.
                if (!CrashReporter.crashedObjects.contains(EventQueue::class.java)) {
                    try {
                        val store = EventQueue.store
                        // Event configs are added under the store's lock, so concurrent enqueues
                        // do not race on getOrCreate.
                        synchronized(store) {
                            // A null config from getOrCreate only skips adding the listener; the
                            // flush check below still runs.
                            val config = store.getOrCreate(event)
                            if (config != null) {
                                config.add(listener)
                            }
                        }

                        // More than 100 queued events forces an immediate flush unless the flush
                        // behavior is explicit-only. Otherwise a single flush is scheduled 15
                        // seconds out, and only if none is already pending.
                        if (FileSystems.getFlushBehavior() != FlushMode.EXPLICIT_ONLY && EventQueue.store.eventCount() > 100) {
                            // For example, with 101 queued events and a flush mode other than
                            // explicit-only, the queue is flushed now with EVENT_THRESHOLD. With
                            // 101 events under explicit-only, or 50 events in any mode, the else
                            // branch runs instead.
                            EventQueue.flush(ErrorReport.EVENT_THRESHOLD)
                        } else if (EventQueue.scheduledFlush == null) {
                            // scheduledFlush is only assigned here and is not cleared in this
                            // branch, so a later call made while one is pending schedules nothing.
                            EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(e, EventQueue::class.java)
                    }
                }
            }
            27 -> {
                val event = this.first as Event
                val config = this.second as EventConfig
                if (!CrashReporter.crashedObjects.contains(EventQueue::class.java)) {
                    try {
                        // Persisting is guarded by the same crashed mark as kind 26, so once
                        // EventQueue is marked, events are neither queued nor written.
                        EventWriter.persist(event, config)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(e, EventQueue::class.java)
                    }
                }
            }
            else -> {
                // The final branch checks which SDK classes are present, stores the result as a
                // bit mask and logs an initialize event when the mask has changed.
                val context = this.first as Context
                val config = this.second as Config
                val bundle = Bundle()
                // classNames and keys are parallel arrays: entry i of each belongs to bit i of the
                // mask.
                val classNames = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val keys = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                // index walks both arrays together; mask starts at 0 and gains bit i for each
                // class i that is found.
                var index = 0
                var mask = 0

                // Sets one bit per SDK class found on the classpath.
                while (true) {
                    // next is computed before the lookup, so the check after the try sees the
                    // index the loop will move to.
                    val next = index + 1
                    val className = classNames[index]
                    val key = keys[index]

                    try {
                        // Class.forName loads and initializes the named class, so a class that is
                        // found also has its static initializers run here.
                        Class.forName(className)
                        // Only classes that are found get a key in the bundle, set to 1; a missing
                        // class leaves its key out rather than writing 0.
                        bundle.putInt(key, 1)
                        // For example, if only the first and third classes are found, the mask is
                        // 0b101 = 5.
                        mask = mask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }

                    // The arrays hold 11 entries, so next > 10 is reached just after index 10. The
                    // loop therefore stops once every class has been checked.
                    if (next > 10) {
                        val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0 /* MODE_PRIVATE */)
                        // Logs only when the set of found classes differs from the stored mask.
                        // The stored default is 0, so when no class is found on a first run
                        // nothing is written or logged.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != mask) {
                            // The new mask is saved before logging, so a failed log is not retried
                            // on a later run with the same classes; apply() writes in the
                            // background.
                            sharedPreferences.edit().putInt("kitsBitmask", mask).apply()
                            // Logging is skipped entirely once this config has been recorded as
                            // crashed; a throw here marks it.
                            if (!CrashReporter.crashedObjects.contains(config)) {
                                try {
                                    // The bundle sent with the event holds exactly the keys of the
                                    // classes that were found.
                                    config.logEvent("fb_sdk_initialize", null, bundle, true, AppEventsExecutor.currentSessionId())
                                } catch (e: Throwable) {
                                    CrashReporter.handleThrowable(e, config)
                                }
                            }
                        }

                        // return ends run once the last class has been checked, whether or not
                        // anything was logged.
                        return
                    }
                    index = next
                }
            }
        }
    }
}

// ActivityRunnable kind 9, for VehicleRegisterActivity, a register screen of another version that is not in the first
// commit (its users go to RegisterVehicleActivity); nothing constructs this kind:
/*
            9 -> {
                val activity = this.first as VehicleRegisterActivity
                val years = this.second as IntArray
                activity.bottomSheetType.value = VehicleFieldKind.YEAR
                activity.yearList.value = years.toList()
                val scope = activity.scope
                scope.launch { SecondarySheetCoroutine(4, activity)() }
            }
*/
