// Library code that R8 merged into app.listeners2.DispatchRunnable (Firebase Crashlytics user id and metadata,
// androidx.credentials callbacks, Media3/ExoPlayer video size, decoder counters and analytics, Firebase Performance
// preferences, CameraX surface processor outputs). Moved here unchanged; nothing in the app calls it, and the file
// stays out of the build.
package app.listeners2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.view.View

import app.codec.CameraUpdates
import app.events.BookingAuthRequest
import app.events.SearchResultsLoaded
import app.tasks.ActionRunnable
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.HeatMapActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.SearchMapActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.jalravo.ftz.R

import com.google.android.gms.maps.model.LatLng

import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

import kotlin.jvm.internal.Ref

import androidx.appcompat.widget.MetadataStore
import androidx.lifecycle.viewModelScope
import app.checkout.model.OrderActionCoroutine
import app.checkout.model.TagOrderViewModel
import app.form.AssistanceFlowLambda
import app.form.CheckoutViewModel
import org.greenrobot.eventbus.EventBus as MessageBus
import callbacks.CallbackError
import controllers.CallbackController
import app.callback.DashboardRepository
import effects.OutputCloser
import kotlinx.coroutines.launch
import listeners.EventInvoker
import logs.KeySanitizer
import logs.MetadataWriter
import media.FrameSize
import perf.PrefsCache
import player.DecoderStats
import player.SizeChangeEvent
import player.TrackInfo
import renderer.EventRelay
import reporting.ReportKeys
import reporting.ReportingClient
import responses.CallbackResponse
import app.sheet.FuelTypeBottomSheet
import app.sheet.PromotionBottomSheet
import source.PeriodId
import surfaces.OutputTarget
import surfaces.SurfaceRouter
import util.Relay
import app.ui.dispatch.ConfigHolder
import video.FrameRenderer
import workers.Workers

/** Runs one of several deferred callbacks, chosen by [callbackId], on [target] with [payload]. */
class DispatchRunnable(val callbackId: Int, val target: Any, val payload: Any?) : Runnable {
    /**
     * The target and payload types depend on callbackId. A mismatched pair throws
     * ClassCastException at the first cast.
     */
    override fun run() {
        // The ids handled are sparse: 8 to 11, 16 to 18, 21 to 25 and 28. Each branch does its
        // work synchronously on whatever thread calls run and then returns.
        when (callbackId) {
            // The payload names the flag, which is always set to false here. A null payload throws
            // at the cast to String.
            8 -> {
                (target as ReportKeys).setFlag(payload as String, false)
            }
            9 -> {
                val bridge = target as ReportingClient
                val value = payload as String
                // The metadata object provides the lock used below (userIdRef) and also the worker
                // pool that later receives the follow-up task.
                val dispatcher = bridge.controller.metadata
                // The value is cut to at most 1024 characters by the sanitizer before comparing.
                val normalized = KeySanitizer.sanitize(1024, value)
                // This is declared without a value, and each path through the lock assigns it
                // exactly once, so it is always set before being read after the block.
                val changed: Boolean
                // The read, compare and set happen under one lock, so two concurrent updates can't
                // both see the old value.
                synchronized(dispatcher.userIdRef) {
                    // Only the held reference is read. The mark bit of the AtomicMarkableReference
                    // plays no part in the comparison.
                    @Suppress("UNCHECKED_CAST")
                    val previous = (dispatcher.userIdRef as AtomicMarkableReference<String?>).reference
                    if (normalized == null) {
                        // A null result counts as a change only if a previous id existed, which
                        // clears it.
                        changed = previous != null
                    } else {
                        // For example, a previous "abc" and a normalized "abc" give no change and
                        // queue no work, while a previous null and a normalized "abc" give a
                        // change. Calling equals on the non-null value handles a null previous.
                        changed = !normalized.equals(previous)
                    }
                    if (changed) {
                        // Every stored change sets the mark to true, including a change that
                        // clears the id to null.
                        @Suppress("UNCHECKED_CAST")
                        (dispatcher.userIdRef as AtomicMarkableReference<String?>).set(normalized, true)
                    }
                }
                // Background work is queued only on a real change and outside the lock, so the
                // lock is never held while submitting.
                if (changed) {
                    (dispatcher.workers as Workers).common.submit(ActionRunnable(dispatcher, 27))
                }
            }
            10 -> {
                val repo = target as DashboardRepository
                val result = payload
                // The payload is passed through uncast, so it may be null or of any type.
                repo.onResult(result)
            }
            // Unlike id 10, the payload here must be a CallbackError, and a null payload throws at
            // the cast.
            11 -> {
                val repo = target as DashboardRepository
                val result = payload as CallbackError
                repo.onError(result)
            }
            // Ids 16 to 18 reach the repository through the controller's callback() instead of
            // receiving it as the target. Ids 16 and 17 mirror 10 and 11, but with a typed
            // CallbackResponse.
            16 -> {
                val viewModel = target as CallbackController
                val result = payload as CallbackResponse
                (viewModel.callback() as DashboardRepository).onResult(result)
            }
            17 -> {
                val viewModel = target as CallbackController
                val result = payload as CallbackError
                (viewModel.callback() as DashboardRepository).onError(result)
            }
            // The result is carried inside a Ref.ObjectRef, and its element is read only when this
            // branch runs, so the delivered value is whatever the ref holds at that moment, which
            // may be null.
            18 -> {
                val viewModel = target as CallbackController
                val ref = payload as Ref.ObjectRef<*>
                (viewModel.callback() as DashboardRepository).onResult(ref.element)
            }
            21 -> {
                // The target supplies both the writer and the key under which the list is written.
                // The list items are passed on without any check of their types.
                val reporterWeak = target as MetadataStore
                val entries = payload as List<*>
                (reporterWeak.writer as MetadataWriter).writeEntries(reporterWeak.key as String, entries)
            }
            22 -> {
                // The holder's owner must be a FrameRenderer, or the cast on the next line throws.
                val holder = target as ConfigHolder
                val value = payload as FrameSize
                val sub = holder.owner as FrameRenderer
                // The size goes to the renderer's listener, reached through the holder's owner.
                sub.sizeListener.onSizeChanged(value)
            }
            // Ids 23 to 25 all take an EventRelay and reach the player through its listener.
            23 -> {
                val callback = target as EventRelay
                val sts = payload as TrackInfo
                val view = callback.listener.player.counters
                // The player's counters and the track info are handed together to Relay.dispatch.
                Relay.dispatch(view, sts)
            }
            24 -> {
                val callback = target as EventRelay
                val value = payload as FrameSize
                val callSink = callback.listener.player
                // The size is stored before the event is queued, so listeners that read the player
                // see the new value.
                callSink.frameSize = value
                // The queued SizeChangeEvent wraps the same FrameSize object that was just stored
                // on the player, under event id 25.
                callSink.listeners.queueEvent(25, SizeChangeEvent(value))
            }
            25 -> {
                val callback = target as EventRelay
                val data = payload as DecoderStats
                // Taking the lock makes the latest stats updates visible to this thread
                synchronized(data) {}
                // The analytics object both supplies the event time and receives the report.
                val dataSink = callback.listener.player.analytics
                // The event is stamped with the period that is current when this runs, not when
                // the stats were taken.
                val eventTime = dataSink.eventTimeFor(dataSink.periodTracker.currentPeriod as PeriodId)
                // The values 1020 and 3 are passed as given. The same eventTime object is used
                // both as the report's time and inside the EventInvoker.
                dataSink.reportEvent(
                    eventTime,
                    1020,
                    EventInvoker(
                        eventTime,
                        data,
                        3)
                )
            }
            28 -> {
                val holder = target as PrefsCache
                // The nullable cast accepts a null payload. If no context is given, or if
                // preferences are already cached, this branch does nothing, so the first context
                // that arrives is the one whose preferences are kept.
                val context = payload as Context?
                if (holder.sharedPreferences == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE. Later runs keep this first SharedPreferences
                    // even when a different context is passed.
                    holder.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            else -> {
                // Every callbackId not listed above lands here, so a wrong id fails at the casts
                // below.
                val renderer = target as SurfaceRouter
                val config = payload as OutputTarget
                // The surface comes with a closer tied to this router and config. It is attached
                // before being recorded in outputSurfaces under its config.
                val value = config.acquireSurface(renderer.executor, OutputCloser(1, renderer, config))
                renderer.processor.attachSurface(value)
                // Any entry already stored under an equal config is replaced in the map.
                renderer.outputSurfaces[config] = value
            }
        }
    }
}
