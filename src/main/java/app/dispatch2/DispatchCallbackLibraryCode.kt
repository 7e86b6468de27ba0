// Library code that R8 merged into app.dispatch2.DispatchCallback: Gson object constructors, Room/SQLite open
// helper factories, Retrofit converters, GMS/Firebase messaging task callbacks, concurrent-futures resolvers (CameraX
// repository shutdown), Glide-like image registries, caption parsing, appcompat commit-content, Media3-like player
// listener events and activity-compose's result forwarding (onActivityResult else). Moved here unchanged; nothing in
// the app uses these members, and the file stays out of the build.
package app.dispatch2

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.core.view.ViewCompat
import banner.BannerListener
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlChartActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateConfirmRequest
import app.cache.VehicleRepository
import camera.CallbackRegistrar
import camera.ImageItem
import captions.CaptionUtil
import capture.CameraRuntime
import capture.ComposableLambdas2
import capture.ImageTracker
import capture.PendingRequest
import capture.RequestForwarder
import chart.LabelFormatter
import parking.monthly.ui.CheckoutSheetToggleLambda
import app.codec.MainExecutor
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import common.DatabaseConfig
import common.EntryBinder
import common.ParsableBuffer
import app.ui.components.LongPressListener
import concurrency.ImmediateFuture
import cues.CueInfo
import database.DatabaseHelper
import database.OpenHelperFactory
import errors.ErrorReporter
import org.greenrobot.eventbus.EventBus
import app.events.MigrateConfirmHolder
import extractor.CaptionReader
import futures.CompleterFuture
import futures.FutureCompleter
import futures.FutureResolver
import futures.PendingResult
import handlers.RequestHandler
import inputcontent.CommitContentListener
import inputcontent.ContentInfoWrapper
import lifecycle.RepositoryDeinit
import app.listeners.ItemClickListener
import media.MediaInfo
import media.PlaybackInfo
import media.PlayerListener
import media.TrackInfo
import okhttp3.ResponseBody
import playback.ListenerEvent
import player.PlayerUpdate
import result.ActivityResultData
import results.IncomingValue
import results.PendingValue
import sqlite.SqliteDatabaseHelper
import app.support.MultiStateBuffer
import com.google.android.gms.tasks.Task as GooglePayTask
import tasks.OnTaskCompleteListener
import tasks.TaskContinuation
import text.StringChecks
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledFuture

/** Shared callback whose behaviour depends on [type]; [target] is the object it acts on. */
class DispatchCallbackLibraryCode(val target: Any?, val type: Int) : ActivityResultCallback<Any?>, ListenerEvent, OnTaskCompleteListener,
    ObjectConstructor<Any?>, OpenHelperFactory, retrofit2.Converter<Any?, Any?>, TaskContinuation, FutureResolver, RequestForwarder,
    CallbackRegistrar, CommitContentListener, EntryBinder {

    /**
     * An empty body becomes null instead of reaching the delegate, so the delegate never parses
     * zero bytes. Casting a value that is not a ResponseBody throws.
     */
    override fun convert(value: Any?): Any? {
        // Only the Converter interface is checked at runtime. The ResponseBody and result types
        // are erased, so a delegate expecting another input fails inside its own convert.
        @Suppress("UNCHECKED_CAST")
        val delegate = target as retrofit2.Converter<ResponseBody, *>
        val body = value as ResponseBody
        // OkHttp reports an unknown length as -1, which is not 0, so such bodies still go to the
        // delegate even when they turn out empty. Only a declared length of 0 yields null.
        return if (body.contentLength() == 0L) null else delegate.convert(body)
    }

    /**
     * Both branches cast target to CaptionReader, so the type chooses only the consumer, never the
     * target type.
     */
    override fun bindChartEntry(timeUs: Long, buffer: ParsableBuffer) {
        when (type) {
            // Type 2 and every other type feed the same reader outputs but use different consumers
            // of the buffer.
            2 -> CaptionUtil.consume(timeUs, buffer, (target as CaptionReader).outputs)
            else -> CaptionUtil.consumeCcData(timeUs, buffer, (target as CaptionReader).outputs)
        }
    }

    override fun construct(): Any? {
        return when (type) {
            // Type 7 builds from a Class; every other type expects a Constructor, so a mismatched
            // target throws ClassCastException.
            7 -> ConstructorConstructor.e(target as Class<*>)
            else -> ConstructorConstructor.s(target as Constructor<*>)
        }
    }

    /**
     * A null value also throws, since the cast is to a non-null type. Tasks.forResult returns a
     * task that is already complete, so the continuation finishes without waiting.
     */
    override fun then(value: Any?): GooglePayTask<*> {
        val pending = target as PendingValue
        // This cast only checks the incoming value's type; the result is always built from the
        // pending value held in target.
        value as IncomingValue
        return Tasks.forResult(pending)
    }

    override fun registerCallback(item: ImageItem) {
        val tracker = target as ImageTracker
        // The count is raised under the tracker's lock before dispatch, so the item is already
        // counted while it is being handled.
        synchronized(tracker.lock) { tracker.count++ }
        // dispatch runs after the lock is released, so the item is handled while tracker.lock is
        // not held.
        tracker.dispatch(item)
    }

    override fun forwardRequest(request: PendingRequest) {
        (target as RequestHandler).onRequest(request)
    }

    /**
     * The name is cast to a nullable String, so a missing name reaches the check below instead of
     * failing the cast. callback must be a MultiStateBuffer, or that cast throws.
     */
    override fun buildDatabase(config: DatabaseConfig): DatabaseHelper? {
        val context = target as Context
        val name = config.name as String?
        val callback = config.callback as MultiStateBuffer
        // An empty name is rejected just like null; the error is reported and null is returned
        // instead of a helper.
        if (name != null && name.length != 0) {
            return SqliteDatabaseHelper(context, name, callback, true, true)
        }
        ErrorReporter.reportError("Must set a non-null database name to a configuration that uses the no backup directory.")
        // Callers must handle null, which is the only result when the name check fails.
        return null
    }

    // Starts releasing every camera of the repository and completes [completer] once that is done.
    override fun shutdown(completer: FutureCompleter): Any? {
        // The factory is stopped on every shutdown, before the repository is touched, even when
        // there are no cameras.
        val runtime = target as CameraRuntime
        runtime.factory.stop()
        val repository = runtime.repository
        // Choosing or creating the future, and moving cameras into the releasing set, happen under
        // one lock so concurrent shutdowns share a single deinit future.
        val deinitFuture = synchronized(repository.lock) {
            // Emptiness and the stored future are both read under the lock, so the decision below
            // rests on one consistent view of the repository.
            val empty = repository.cameras.isEmpty()
            var future = repository.deinitFuture
            if (empty) {
                if (future == null) {
                    // With no cameras and no pending deinit, an already-completed future lets
                    // shutdown finish at once.
                    future = ImmediateFuture.EMPTY
                }
            } else {
                // A deinit already in progress is reused, not replaced.
                if (future == null) {
                    // The completer gets its cancellation future and its own CompleterFuture
                    // before it is published to the repository.
                    val deinitCompleter = FutureCompleter()
                    deinitCompleter.cancellationFuture = PendingResult()
                    val completerFuture = CompleterFuture(deinitCompleter)
                    future = completerFuture
                    deinitCompleter.future = completerFuture
                    deinitCompleter.tag = RepositoryDeinit::class.java
                    try {
                        // This nested block takes the lock already held by the outer block; Java
                        // monitors are reentrant, so it does not block.
                        synchronized(repository.lock) {
                            repository.deinitCompleter = deinitCompleter
                        }
                        deinitCompleter.tag = "CameraRepository-deinit"
                    } catch (e: Exception) {
                        // A failure while installing the completer fails the future instead of
                        // leaving it pending.
                        completerFuture.setException(e)
                    }
                    // Stored even after setException, so a later shutdown reuses the failed future
                    // instead of creating a new one.
                    repository.deinitFuture = completerFuture
                }
                // Cameras are marked as releasing before their release starts, then the map is
                // cleared, so none stays registered while its release runs.
                repository.releasingCameras.addAll(repository.cameras.values)
                for (camera in repository.cameras.values) {
                    // Each camera's release future gets a listener built from the repository and
                    // that camera. The listener runs on MainExecutor.instance(), whatever thread
                    // the release finishes on.
                    camera.release().addListener(BannerListener(5, repository, camera), MainExecutor.instance())
                }
                // Clearing happens after every release has been started and while the lock is
                // still held.
                repository.cameras.clear()
            }
            // Returns the chosen future out of the lock: the completed one when the repository is
            // empty, otherwise the existing or the new deinit future.
            future
        }
        // The caller's completer is finished by a listener that runs on the runtime's executor
        // once the deinit future completes.
        deinitFuture.addListener(ComposableLambdas2(1, runtime, completer), runtime.executor)
        // The method's return value is always this fixed string; the outcome of the shutdown
        // reaches the caller only through completer.
        return "CameraX shutdownInternal"
    }

    /**
     * Only the completion matters here, and the task itself is never read. The else branch calls
     * cancel(false), which stops a future that has not started but does not interrupt one already
     * running.
     */
    override fun onComplete(task: GooglePayTask<*>) {
        when (type) {
            4 -> com.google.firebase.messaging.b0_2.c(target as Intent)
            5 -> (target as com.google.firebase.messaging.d0_2).b.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Worked case: on API 30 with flags 1, permission is requested and the info is added to a copy
     * of opts. On API 24 with the same flags, the request is skipped and opts pass through as
     * given.
     */
    override fun onCommitContent(contentInfo: ContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val view = target as androidx.appcompat.widget.y_2
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // Flag bit 1 asks for read permission on API 25 and up. If granting fails, the content is
        // refused.
        if (sdkInt >= 25 && flags and 1 != 0) {
            try {
                contentInfo.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = contentInfo.impl.unwrapInfo() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = contentInfo.impl
        // The clip carries the content URI as its single item, labelled with the description.
        val data = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: androidx.core.view.e_2
        if (sdkInt >= 31) {
            // Source 2 marks the content as coming from an input method. API 31+ has a platform
            // builder; older versions set the same fields on a compat builder.
            builder = androidx.core.view.d_2(data, 2)
        } else {
            val legacyBuilder = androidx.core.view.f_2()
            builder = legacyBuilder
            legacyBuilder.b = data
            legacyBuilder.c = 2
        }
        builder.a(impl.getLinkUri())
        // extras may still be null here when opts was null and no permission was requested.
        builder.setExtras(extras)
        // The content counts as handled only when the view consumes all of it, leaving nothing
        // over.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * The listener is always cast to PlayerListener. The type picks both the callback and the type
     * that target must have, so type 26 with a CueInfo target calls onCues.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            24 -> (listener as PlayerListener).onMediaInfoChanged(target as MediaInfo)
            25 -> (listener as PlayerListener).onTrackInfoChanged(target as TrackInfo)
            26 -> (listener as PlayerListener).onCues(target as CueInfo)
            // Type 27 sends the owner's current media info, not a stored value.
            27 -> (listener as PlayerListener).onMediaInfoChanged((target as PlayerUpdate).owner.mediaInfo)
            else -> (listener as PlayerListener).onPlaybackInfoChanged(target as PlaybackInfo)
        }
    }

    /**
     * The when has only an else branch, so every type takes this path.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            // Forwards the result to the current compose callback
            else -> {
                // State.value is read when the result arrives, so the lambda the State holds at
                // that moment is called, not the one held at registration. The cast checks only
                // that it is a one-argument function.
                @Suppress("UNCHECKED_CAST")
                ((target as State<*>).value as (Any?) -> Unit).invoke(result)
            }
        }
    }
}
