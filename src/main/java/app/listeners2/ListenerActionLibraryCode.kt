// Library code that R8 merged into app.listeners2.ListenerAction (Ktor kotlinx-serialization content
// converter, Firebase Crashlytics/installations and data-transport, GMS tasks, Intercom custom evaluator, ViewPager2
// accessibility, GMS messenger frame metrics, byte writers for certificates, CameraX capture sessions, cache maps).
// Nothing in the app calls it; kept out of the build (README).
package app.listeners2

import app.listeners.ItemClickListener
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.compose.ui.graphics.colorspace.a_2
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import api.ClubeLeadApi
import br.com.dormerix.zonaazul.activity.TollPlannerRouteActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.ClubeLeadRequest
import br.com.dormerix.zonaazul.model.TollPlanner
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SearchTextView
import br.com.jalravo.ftz.R
import cache.CacheEntry
import callbacks.ScreenCallback
import camera.HandlerExecutor
import camera.SessionImpl28
import common.Checks
import common.Codec
import content.text.TextContent
import crypto.Certificate
import app.selrevik.ui.HeaderTaxesListener
import eventstore.TransportContext
import evaluator.CustomEvaluator
import evaluator.EvaluatorClient
import analytics.Logger
import flow.FlowOwner
import frames.FrameMetricsListener
import inject.ContextProvider
import installation.InstallationManager
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import json.ConfigHolder
import media.ContentType
import messenger.MessengerIpcClient
import modules.RenderState
import owners.Holder
import pager.PagerHolder
import records.Entry
import app.holder2.AssistanceRepository
import errors.ApiError
import results.ApiFailure
import results.ApiSuccess
import serial.SerialStrategy
import serial.SerializationException
import serialization.RequestData
import app.transport.RequestExecutor
import settings.Settings
import app.sheet.ServiceEveryListener
import app.sheet.SheetCallback
import support.SessionImpl
import com.google.android.gms.tasks.Tasks
import tasks.ApiException
import com.google.android.gms.tasks.Task as GooglePayTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import typeinfo.Payload
import app.ui.components.DismissListener
import app.ui.components.OnBackKeyListener
import app.ui.components.StatementCallbacks
import app.ui.components.VehicleCallbacks
import app.ui.components.VehicleSelectionListener

/**
 * One object implements many listener interfaces. `kind` picks the behaviour where methods branch,
 * and `target` holds whatever object each method casts to. Calling a method whose cast doesn't
 * match the current target throws ClassCastException.
 */
open class ListenerAction : ItemClickListener, SheetCallback, DismissListener, HeaderTaxesListener, OnBackKeyListener,
    TaskContinuation, ScreenCallback, CustomEvaluator, ServiceEveryListener, TaskCompleteListener, ContextProvider,
    StatementCallbacks, AccessibilityViewCommand, VehicleCallbacks, VehicleSelectionListener {

    /**
     * Set by a constructor. Only get() reads it, and there only kinds 7 and 15 make a difference.
     */
    var kind: Int = 0
    /**
     * Its type depends on the constructor used: a config, an AtomicInteger, a camera session
     * wrapper, a MessengerIpcClient, a LinkedHashMap, a ByteArrayOutputStream or a
     * CopyOnWriteArrayList. Because it is a var, it can also be replaced later.
     */
    var target: Any? = null

    override fun onComplete(task: GooglePayTask<*>) {
        // The cast runs before the success check, so a target of the wrong type throws even when
        // the task succeeded.
        val ge = target as ApiException
        // Only failures are forwarded. A failed task must carry an exception, or `!!` throws.
        if (!task.isSuccessful()) ge.setException(task.getException()!!)
    }

    /**
     * Encodes the value with the request's serializer and format into text content. The
     * serializer, format, content type and charset must all be set, or their casts throw.
     */
    fun buildResponse(content: RequestData?): TextContent {
        if (content !is RequestData) {
            error("parameters type is ${(content as Any)::class.simpleName}, but expected ${RequestData::class.simpleName}")
        }
        val ser = content.serializer as SerialStrategy
        val converter = content.format as ConfigHolder
        val body = content.value
        val ct = content.contentType as ContentType
        val charset = content.charset as Charset
        // Encoding errors from the converter propagate, and executeWithRetry relies on a
        // SerializationException escaping from this point.
        val text = converter.encode(ser, body)
        // The type check ignores case, so "Application/JSON" also matches. JSON keeps its type
        // unchanged, and every other type gets the charset name attached.
        val finalCt = if (ct.contentType.lowercase(Locale.ROOT) == "application" && ct.contentSubtype.lowercase(Locale.ROOT) == "json") ct else ct.withCharset(charset.name())
        // For example, text/plain with UTF-8 goes out with a UTF-8 charset parameter attached,
        // while application/json goes out with no charset added.
        return TextContent(text, finalCt)
    }

    /**
     * Kind 7 returns the target itself. Kind 15 returns the render state's entry after it is
     * checked. All other kinds need a ContextProvider target.
     */
    override fun get(): Any? {
        if (kind == 7) return this.target
        if (kind == 15) {
            val event = (target as RenderState).entry as Entry
            Checks.requireValue(event)
            return event
        }
        // The target supplies the context, and a new TransportContext is built on every call
        // rather than cached.
        val context = (target as ContextProvider).get() as Context
        return TransportContext("com.google.android.datatransport.events", TransportContext.SCHEMA_VERSION, context)
    }

    /**
     * A RemoteException is logged rather than rethrown, and the result is always null. Other
     * exceptions still propagate.
     */
    override fun sendCustomEvent(event: String, params: HashMap<*, *>): Any? {
        try {
            (target as EvaluatorClient).proxy.evaluate(event, params)
        } catch (e: RemoteException) {
            // Only the exception's message is logged. The stack trace is not passed on.
            Logger.error("Error calling customEvaluator proxy:" + e.message)
        }
        return null
    }

    /**
     * Tries a serializer derived from the type info first, then one guessed from the value. Both
     * lookups use the target's module, so the target must be a ConfigHolder, as the constructor
     * that sets kind 10 arranges. Each attempt overwrites rd.serializer, so afterwards the
     * caller's RequestData holds whichever serializer was tried last.
     */
    suspend fun executeWithRetry(rd: RequestData): TextContent? {
        var resp: TextContent? = null
        // The try also covers encoding, so a SerializationException raised while encoding with the
        // type-derived serializer falls back too, not only one raised during lookup.
        try {
            // Storing the serializer on rd is how buildResponse picks it up, since buildResponse
            // reads it from the request.
            rd.serializer = Codec.serializerFor(rd.typeInfo as Payload, (target as ConfigHolder).module)
            resp = buildResponse(rd)
        } catch (ignored: SerializationException) {
            // falls back to a serializer guessed from the value
        }
        // resp is null only when the first attempt threw. Exceptions from this second attempt
        // reach the caller.
        if (resp == null) {
            rd.serializer = Codec.guessSerializer(rd.value, (target as ConfigHolder).module)
            resp = buildResponse(rd)
        }
        return resp
    }

    /**
     * The argument is nullable, and a null value takes the early return below.
     */
    override fun then(arg: Any?): GooglePayTask<*> {
        val settings = arg as Settings?
        val repo = target as AssistanceRepository
        // Without settings, no cached reports are sent, but the returned task is still already
        // completed.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        // prepare runs before sending, and reportsReady is resolved only after sendReports has
        // been called.
        val m = repo.controller as InstallationManager
        InstallationManager.prepare(m)
        m.reportManager.sendReports(null, m.worker.executor)
        m.reportsReady.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Passes one less than the current item of the given ViewPager2, e.g. item 3 gives 2. Returns
     * true in every case.
     */
    override fun g(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = target as PagerHolder
        // The current item comes from the view passed in, while c is called on the holder's
        // viewPager. For example, with currentItem 0, c receives -1 and true.
        val cur = pager.currentItem
        val layout = holder.viewPager
        // When r is false nothing is called.
        if (layout.r) layout.c(cur - 1, true)
        return true
    }

    // Lifecycle/resource helpers
    fun unregisterFrameListener(activity: Activity) {
        val client = target as MessengerIpcClient
        // The list holds WeakReferences. A cleared reference returns null and so never matches the
        // activity passed in.
        val references = client.constraints as ArrayList<Any?>
        val size = references.size
        var i = 0
        // Matching is by identity, and only the first matching reference is removed. The break is
        // required because `size` is fixed before the loop, so iterating on after a removal would
        // index past the shrunken list.
        while (i < size) {
            val reference = references[i] as WeakReference<*>
            i++
            if (reference.get() === activity) {
                references.remove(reference)
                break
            }
        }
        // The frame metrics listener is removed whether or not a matching reference was found.
        activity.window.removeOnFrameMetricsAvailableListener(client.title as FrameMetricsListener)
    }

    /**
     * Any exception from the write is caught and handed, with its message, to a_2.i, so the caller
     * never sees it.
     */
    fun writeBytes(data: ByteArray) {
        try {
            (target as ByteArrayOutputStream).write(data)
        } catch (e: Exception) {
            a_2.i(e.message, e)
        }
    }

    /**
     * Writes big-endian. ByteArrayOutputStream.write(int) keeps only the low 8 bits, so no masking
     * is needed. For example, 0x01020304 writes 01 02 03 04.
     */
    fun writeInt(value: Int) {
        // Negative values work too: -1 writes FF FF FF FF, because ushr fills with zeros and each
        // write keeps the low byte.
        val os = target as ByteArrayOutputStream
        os.write(value ushr 24)
        os.write(value ushr 16)
        os.write(value ushr 8)
        os.write(value)
    }

    fun writeCertificate(cert: Certificate) {
        // Only the encoded bytes are written, with no length before them. Reading cert.encoded
        // happens inside the try, so an exception from it is caught as well.
        try {
            (target as ByteArrayOutputStream).write(cert.encoded)
        } catch (e: Exception) {
            a_2.i(e.message, e)
        }
    }

    fun cacheByFirstKey(entry: CacheEntry) {
        // For example, entries with keys [5, 7] and then [5, 9] leave only the first entry, stored
        // under 5. Keys after the first are never used as map keys.
        val cacheMap = target as MutableMap<Long, CacheEntry>
        // The first entry stored for a key wins, and later entries with the same first key are
        // ignored. An entry with no keys is never stored.
        if (entry.keys.isNotEmpty() && !cacheMap.containsKey(entry.keys[0])) {
            cacheMap[entry.keys[0]] = entry
        }
    }

    /**
     * The executor is not kept. Only the config becomes the target.
     */
    constructor(client: RequestExecutor, config: ConfigHolder) {
        // This target is the ConfigHolder that executeWithRetry casts to.
        this.kind = 10
        this.target = config
    }

    constructor(holder: Holder) {
        // The holder is not kept. The target is a new counter that starts at 0.
        this.kind = 21
        this.target = AtomicInteger(0)
    }

    /**
     * On API 28 and above, the handler is not used. Older versions wrap it in an executor.
     */
    constructor(session: CameraCaptureSession, handler: Handler) {
        this.kind = 24
        // SDK_INT is read once at construction, so the choice of wrapper is fixed for the object's
        // life.
        this.target = if (Build.VERSION.SDK_INT >= 28) {
            SessionImpl28(session, null)
        } else {
            SessionImpl(session, HandlerExecutor(handler))
        }
    }

    constructor(kind: Int) {
        // Among the shown constructors, only kind 27 creates the ByteArrayOutputStream that
        // writeBytes, writeInt and writeCertificate cast to. Only kind 9 creates the
        // MessengerIpcClient that unregisterFrameListener needs, and only kind 16 creates a map
        // for cacheByFirstKey.
        this.kind = kind
        when (kind) {
            9 -> this.target = MessengerIpcClient(6, 0.toByte())
            // kind 13 starts without a target
            13 -> {}
            16 -> this.target = LinkedHashMap<Any, Any>()
            27 -> this.target = ByteArrayOutputStream()
            else -> this.target = CopyOnWriteArrayList<Any>()
        }
    }
}
