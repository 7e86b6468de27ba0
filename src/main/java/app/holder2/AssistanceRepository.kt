/*
 * Keeps many unrelated behaviours behind two untyped slots, primary and secondary. Each
 * constructor fills the slots, and each method casts them back to the type it expects, so a method
 * only works on an instance built by the matching constructor. The roles include suspend wrappers
 * around two JSON API clients, a chain of symbol tables linked through primary, and an HTTP stream
 * opener with its matching closer. Others are a lazily built registry of transport backend
 * classes, setters that fill an analytics configuration object, camera stream-spec resolution, and
 * listener callbacks for uploads, dismissal and task completion. Some roles need calls in order:
 * openStream before closeConnection, onBind before refreshBinding does anything, and add before a
 * kind 14 toString.
 */
package app.holder2

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.databinding.ViewDataBinding
import api.JsonApi
import api.JsonApiV3
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.model.CompleteActivation
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.MicroInsuranceBanner
import br.com.dormerix.zonaazul.model.VehiclePictureBody
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest
import br.com.jalravo.ftz.R
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import databinding.ContentBinding
import app.ui.components.DismissListener
import event.ActivationEvent
import event.UploadVehiclePictureEvent
import app.dispatch5.c2_2
import app.analytics.b4
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import l0.f2_2
import l0.j2_2
import l0.p2_2
import l0.s2_2
import app.cache.ResponseParser
import app.typeform.r2_2
import app.typeform.v2_2
import app.listeners2.f7_2
import analytics.e3_2
import analytics.l1_2
import analytics.t1
import analytics.z2
import response.AssistanceDetailsResponse
import response.AssistanceListResponse
import response.AssistanceOrderResponse
import response.AssistanceResponse
import response.AssistanceStatusResponse
import response.InsuranceAssistanceResponse
import response.InsuranceAssistancesResponse
import result.ErrorResult
import result.RequestError
import screen.BindingObserver
import screen.ScreenState
import ui.Delays
import ui.ErrorDialogs
import upload.UploadListener
import app.codec.ch_2
import app.codec.re_2
import app.codec.sa_2
import wv.i2_2
import wv.v1
import y.d1_2

// One class serving several roles; [kind] tells which role an instance plays and
// what [primary] and [secondary] hold.
@Suppress("UNCHECKED_CAST")
class AssistanceRepository : v2_2, BindingObserver, UploadListener, DismissListener, qh.b_2<Any?>,
    ok.j_2<Any?, Any?>, qj.z_2, ok.e_2<Any?> {

    /**
     * Fixed at construction. Constructors without a kind parameter choose it themselves, for
     * example 24 for the analytics one, 10 for the JSON API one and 7 for the retry one. toString
     * is the only member shown that branches on it.
     */
    @JvmField
    val kind: Int

    /**
     * First untyped slot. Depending on the role it holds a parent scope, an API client, an HTTP
     * connection, a handler, an activity or a counter-bearing state, and methods cast it without
     * checking kind.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot. It holds a symbol map, the opened input stream, a configuration object,
     * a lazily built backend map or similar, and it is reassigned by putSymbol, openStream and
     * getBackendFactory.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 6 keeps only secondary, built with capacity-like argument 2 and the DROP_OLDEST
            // overflow policy.
            6 -> secondary = wv.x_2.b(2, vv.a_2.DROP_OLDEST)
            16 -> {
                val availability = li.d_2.d
                // Kind 16 pairs an empty SparseIntArray with the availability object read from
                // li.d_2.
                primary = SparseIntArray()
                secondary = availability
            }
            20 -> {
                // Kind 20 starts two independent counters at zero.
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            29 -> {
                primary = q0.a_2.a.b(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                secondary = q0.a_2.a.b(PreviewGreenTintQuirk::class.java)
            }
            else -> {
                // The default role seeds the state with Int.MIN_VALUE as the sequence number,
                // which send increments on every call.
                val state = wv.x_2.c(Pair(Int.MIN_VALUE, null))
                primary = state
                secondary = a4.v(state as i2_2<Any?>, 4)
            }
        }
    }

    /**
     * Leaves both slots null, so any method that casts them non-null fails on an instance built
     * this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, flag: Boolean, value: Any?) {
        this.kind = kind
        primary = value
        secondary = null
    }

    constructor(analytics: qj.o_2) {
        kind = 24
        primary = analytics
        val config = qj.d0_2()
        // Both -1 values remain until v sets d (dispatch period) or m sets e (dry run).
        config.d = -1
        config.e = -1
        secondary = config
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                pi.b0_2.h(context)
                val applicationContext = context.applicationContext
                // Primary and secondary end up holding the same application context, not the
                // context passed in.
                pi.b0_2.i(applicationContext, "Application context can't be null")
                primary = applicationContext
                secondary = applicationContext
            }
            else -> {
                pi.b0_2.h(context)
                val resources = context.resources
                primary = resources
                // The package name that owns this resource is stored so that getString can resolve
                // identifiers inside that package.
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                // A fresh Object is stored in secondary, and readValue uses it as a lock.
                secondary = Any()
                primary = value
            }
            else -> {
                // Kind 14 and the other non-23 kinds use this branch: secondary names the object
                // that toString prints, and primary collects the "name=value" entries from add.
                pi.b0_2.h(value)
                secondary = value
                primary = ArrayList<String>()
            }
        }
    }

    constructor(value: pm.g_2?) {
        kind = 17
        // A main-thread Handler is kept in secondary, while the value passed in goes to primary.
        secondary = Handler(Looper.getMainLooper())
        primary = value
    }

    constructor(owner: l1_2) {
        kind = 26
        secondary = owner
        // The handler is bound to the owner's main looper and carries a callback built from this
        // instance, which rescheduleTimeout later posts to.
        val handler = ak.c_2(owner.a.getMainLooper(), gm.i_2(this, 3))
        Looper.getMainLooper()
        primary = handler
    }

    constructor(state: ScreenState?) {
        kind = 11
        secondary = state
    }

    constructor(jsonApi: JsonApi? = null, jsonApiV3: JsonApiV3? = null) {
        kind = 10
        primary = jsonApi
        secondary = jsonApiV3
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(fetcher: p7.s0_2?, retryBus: AssistanceRepository) {
        kind = 7
        secondary = fetcher
        // Primary holds another repository whose send is called by retry, and secondary is the
        // fetcher that c() drives.
        primary = retryBus
    }

    constructor(controller: pn.l_2?, task: ok.k_2<Any?>?) {
        kind = 18
        secondary = controller
        primary = task
    }

    /**
     * Sets binding variable 196 to true when the screen state has no content. It is a no-op until
     * onBind has stored a binding, and it throws if secondary is not a ScreenState.
     */
    fun refreshBinding() {
        val binding: ViewDataBinding? = primary as ContentBinding?
        binding?.setVariable(196, (secondary as ScreenState).content == null)
    }

    /**
     * Opens a GET-style connection with 20 s read and connect timeouts. It keeps the connection in
     * primary and the stream in secondary so that closeConnection can release both. The caller
     * must call closeConnection even when this throws, because the connection is stored before the
     * status is read.
     */
    @Throws(IOException::class)
    fun openStream(url: String): InputStream {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.readTimeout = 20000
        connection.connectTimeout = 20000
        primary = connection
        // Reading responseCode performs the request, so connection or timeout failures surface
        // here as IOException.
        val responseCode = connection.responseCode
        if (responseCode == 200) {
            val inputStream = connection.inputStream
            secondary = inputStream
            return inputStream
        }
        val message = "Bad response: $responseCode"
        // Status mapping: 404 gives FileNotFoundException, 503 gives z2, and any other non-200
        // code gives a plain IOException. For example, 500 produces IOException("Bad response:
        // 500").
        if (responseCode != 404) {
            if (responseCode == 503) {
                throw z2(message)
            }
            throw IOException(message)
        }
        throw FileNotFoundException(message)
    }

    /**
     * Returns primary after briefly taking the lock in secondary, so a reader waits until any
     * thread inside a block synchronized on that object leaves it. It throws if secondary is null.
     */
    fun readValue(): Any? {
        synchronized(secondary!!) {}
        return primary
    }

    /**
     * Looks a name up in this scope's map first, then recursively in the parent scope held in
     * primary. A name defined in both scopes resolves to the innermost value, and a name found
     * nowhere throws IllegalStateException.
     */
    fun getSymbol(name: String?): e3_2? {
        val symbols = secondary as HashMap<String?, e3_2?>?
        if (symbols != null && symbols.containsKey(name)) {
            return (secondary as HashMap<String?, e3_2?>)[name]
        }
        // The root scope has a null parent, which ends the recursion.
        val parent = primary as AssistanceRepository?
        if (parent != null) {
            return parent.getSymbol(name)
        }
        throw IllegalStateException("Trying to get a non existent symbol: $name")
    }

    /**
     * Closes the stream stored by openStream, then disconnects the connection. A close failure is
     * only logged, so disconnect still runs. Either slot may be null when openStream failed early.
     */
    fun closeConnection() {
        val connection = primary as HttpURLConnection?
        try {
            val inputStream = secondary as InputStream?
            inputStream?.close()
        } catch (e: IOException) {
            t1.r("HttpUrlConnectionNetworkClient: Error when closing http input stream: ${e.message}", e)
        }
        connection?.disconnect()
    }

    /**
     * Cancels any pending message 1 tagged with the shared token and posts a fresh one 1,800,000
     * ms (30 minutes) later. Each call therefore pushes the deadline back instead of adding
     * another timer.
     */
    fun rescheduleTimeout() {
        val handler: Handler = primary as ak.c_2
        val token = l1_2.l
        handler.removeMessages(1, token)
        handler.sendMessageDelayed(handler.obtainMessage(1, token), 1800000L)
    }

    /**
     * Defines or overwrites a name in this scope only, creating the map on first use. Parent
     * scopes are never touched, so this can shadow an outer symbol.
     */
    fun putSymbol(name: String?, value: e3_2?) {
        if (secondary as HashMap<String?, e3_2?>? == null) {
            secondary = HashMap<String?, e3_2?>()
        }
        (secondary as HashMap<String?, e3_2?>)[name] = value
    }

    /**
     * Deletes the event-name symbol from the nearest scope that defines it. The hasSymbol result
     * over the whole chain is passed to pi.b0_2.k first.
     */
    fun removeEventName() {
        // If no scope down the chain has the symbol, the recursion below reaches a null primary
        // and the cast throws.
        pi.b0_2.k(hasSymbol("gtm.globals.eventName"))
        val symbols = secondary as HashMap<String?, e3_2?>?
        if (symbols != null && symbols.containsKey("gtm.globals.eventName")) {
            (secondary as HashMap<String?, e3_2?>).remove("gtm.globals.eventName")
            return
        }
        (primary as AssistanceRepository).removeEventName()
    }

    /**
     * Unlike putSymbol, this only replaces an existing binding, and it updates the innermost scope
     * that already holds the name. A name absent from the whole chain throws IllegalStateException
     * instead of being created.
     */
    fun setSymbol(name: String?, value: e3_2?) {
        val symbols = secondary as HashMap<String?, e3_2?>?
        if (symbols != null && symbols.containsKey(name)) {
            (secondary as HashMap<String?, e3_2?>)[name] = value
            return
        }
        val parent = primary as AssistanceRepository?
        if (parent != null) {
            parent.setSymbol(name, value)
            return
        }
        throw IllegalStateException("Trying to modify a non existent symbol: $name")
    }

    /**
     * Walks the same scope chain as getSymbol but returns false instead of throwing when the name
     * is missing.
     */
    fun hasSymbol(name: String?): Boolean {
        val symbols = secondary as HashMap<String?, e3_2?>?
        if (symbols != null && symbols.containsKey(name)) {
            return true
        }
        val parent = primary as AssistanceRepository?
        if (parent != null) {
            return parent.hasSymbol(name)
        }
        return false
    }

    /**
     * Stores the binding so that later refreshBinding calls have a target, then applies the
     * current state at once.
     */
    override fun onBind(binding: ViewDataBinding) {
        primary = binding as ContentBinding
        refreshBinding()
    }

    /**
     * Fills string fields of the configuration object for three known keys. Any other key is
     * passed, with a message, to the logger taken from the analytics object, after qj.o_2.c is
     * applied to it.
     */
    override fun b(name: String, value: String) {
        val config = secondary as qj.d0_2
        if ("ga_appName" == name) {
            config.a = value
            return
        }
        if ("ga_appVersion" == name) {
            config.b = value
            return
        }
        if ("ga_logLevel" == name) {
            config.c = value
            return
        }
        val logger = (primary as qj.o_2).e
        qj.o_2.c(logger)
        logger.F0(name, "String xml configuration name not recognized")
    }

    /**
     * Calls y(true) on the c member of the fetcher held in secondary.
     */
    override fun c() {
        (secondary as p7.s0_2).c.y(true)
    }

    override fun onUpdate() {
        refreshBinding()
    }

    /**
     * Appends an entry formatted as name, equals sign, value. For example, add(3, "x") stores
     * "x=3", which toString for kind 14 prints later.
     */
    fun add(value: Any?, name: String) {
        (primary as ArrayList<String>).add("$name=$value")
    }

    override fun onStart() {}

    /**
     * Returns null when no V3 client was supplied. Otherwise it returns the parsed status
     * response, or an ErrorResult that wraps any thrown error with the expected response class.
     */
    suspend fun fetchAssistanceStatus(id: Long?, type: String?): Any? {
        val jsonApiV3 = secondary as JsonApiV3? ?: return null
        return try {
            ResponseParser.parse(jsonApiV3.getAssistanceStatus(id, type), AssistanceStatusResponse::class.java)
        } catch (e: Throwable) {
            ErrorResult(RequestError(AssistanceStatusResponse::class.java, null, e))
        }
    }

    /**
     * Builds a ph.e_2 from the context held by the f7_2 in primary and the r2_2 produced by the
     * provider in secondary.
     */
    override fun get(): Any? {
        val context = (primary as f7_2).b as Context
        val value = (secondary as l.k0_2<*>).get()
        return ph.e_2(context, value as r2_2)
    }

    /**
     * Resolves stream specs for the new use cases while keeping those already attached. Attached
     * use cases are turned into surface descriptors from their current specs, and the
     * supported-combination table for the camera id then picks specs for the new configs. That
     * table can also return updated specs for attached surfaces. The result merges both sets with
     * a frame-rate limit.
     */
    fun calculateStreamSpecs(
        cameraMode: Int,
        cameraInfo: l0.b0_2,
        newUseCases: ArrayList<c2_2>,
        attachedUseCases: ArrayList<c2_2>,
        cameraConfig: l0.v,
        targetFrameRate: Range<Int>,
        featureCombination: Boolean
    ): p0.k_2 {
        val attachedSurfaces = ArrayList<l0.e_2>()
        val cameraId: String = cameraInfo.d()
        val attachedStreamSpecs = LinkedHashMap<c2_2, l0.k_2>()
        val surfaceToUseCase = LinkedHashMap<l0.e_2, c2_2>()
        // Each attached use case must already have a stream spec and a resolution, or
        // requireNotNull throws with the given message.
        for (useCase in attachedUseCases) {
            val streamSpec = requireNotNull(useCase.h) {
                "Attached stream spec cannot be null for already attached use cases."
            }
            // secondary holds the per-camera combination tables, keyed by camera id in its b map.
            val surfaceManager = checkNotNull(secondary as y.b0_2?)
            val imageFormat = useCase.g.r()
            val resolution: Size = requireNotNull(useCase.h?.a) {
                "Attached surface resolution cannot be null for already attached use cases."
            }
            val useCaseConfig = useCase.g.I()
            val combination = surfaceManager.b[cameraId] as d1_2?
            sa_2.a("No such camera id in supported combination list: $cameraId", combination != null)
            val surfaceConfig = re_2.b(
                imageFormat,
                resolution,
                combination!!.l(imageFormat),
                cameraMode,
                f2_2.CAPTURE_SESSION_TABLES,
                useCaseConfig
            )
            val format = useCase.g.r()
            val surfaceSize: Size = useCase.h?.a!!
            val dynamicRange = streamSpec.c
            val captureTypes = x0.d_2.H(useCase)
            val implementationOptions = streamSpec.f
            // Session type, frame range and strictness come from the use case config, with
            // defaults 0, l0.k_2.h and false when a key is unset.
            val sessionType = useCase.g.e(p2_2.H0, 0) as Int
            val frameRate = requireNotNull(useCase.g.e(p2_2.I0, l0.k_2.h) as Range<Int>?)
            val strict = useCase.g.e(p2_2.J0, false) as Boolean
            val surfaceInfo = l0.e_2(
                surfaceConfig,
                format,
                surfaceSize,
                dynamicRange,
                captureTypes,
                implementationOptions,
                sessionType,
                frameRate,
                strict
            )
            attachedSurfaces.add(surfaceInfo)
            surfaceToUseCase[surfaceInfo] = useCase
            attachedStreamSpecs[useCase] = streamSpec
        }
        // first maps attached use cases to their existing specs, and second maps each attached
        // surface back to its use case so that updated specs can be routed back.
        val pair = android.util.Pair(attachedStreamSpecs, surfaceToUseCase)
        val attachedSurfaceToUseCase: Map<l0.e_2, c2_2> = pair.second
        // Builds the per-use-case config pairs for the new use cases, using the camera's config
        // option (default s2_2.a), the helper in primary and the target frame rate.
        val useCaseConfigs = p0.h_2.v(
            newUseCases,
            cameraConfig.e(l0.v.k0, s2_2.a) as s2_2,
            primary as y.e0_2,
            targetFrameRate
        )
        val newCameraId: String = cameraInfo.d()
        val newStreamSpecs = LinkedHashMap<c2_2, l0.k_2>()
        val frameRateLimit: Int
        // With no new use cases, nothing is resolved and the limit stays at Int.MAX_VALUE.
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<p2_2, c2_2>()
            val configToSizes = LinkedHashMap<p2_2, List<Size>>()
            var sensorRect: Rect? = null
            try {
                // A NullPointerException while reading the sensor rectangle is swallowed, and the
                // size resolver then gets a null sensor size.
                sensorRect = cameraInfo.e()
            } catch (e: NullPointerException) {
            }
            val sensorSize = if (sensorRect != null) m0.f_2.f(sensorRect) else null
            val sizeResolver = b4(cameraInfo, sensorSize)
            var hasTypeTwoConfig = false
            // Each merged config is keyed to its use case and to the candidate sizes the resolver
            // offers for it. The flag records whether any merged config reports z() == 2.
            for (useCase in newUseCases) {
                val configs = requireNotNull(useCaseConfigs[useCase]) as p0.g_2
                val mergedConfig: p2_2 = useCase.n(cameraInfo, configs.a, configs.b)
                configToUseCase[mergedConfig] = useCase
                configToSizes[mergedConfig] = sizeResolver.H(mergedConfig)
                if (mergedConfig.z() == 2) {
                    hasTypeTwoConfig = true
                }
            }
            val surfaceManager = checkNotNull(secondary as y.b0_2?)
            val attachedSurfaceList = ArrayList(attachedSurfaceToUseCase.keys)
            var anyUseCaseFlagged = false
            // Stops at the first new use case for which p0.h_2.z returns true, since one is enough
            // to set the flag.
            for (useCase in newUseCases) {
                if (p0.h_2.z(useCase)) {
                    anyUseCaseFlagged = true
                    break
                }
            }
            // This check passes whenever newUseCases is non-empty, because every new use case adds
            // one config entry above.
            sa_2.a("No new use cases to be bound.", !configToSizes.isEmpty())
            val combination = surfaceManager.b[newCameraId] as d1_2?
            sa_2.a("No such camera id in supported combination list: $newCameraId", combination != null)
            val combinationResult: j2_2 = combination!!.j(
                cameraMode,
                attachedSurfaceList,
                configToSizes,
                hasTypeTwoConfig,
                anyUseCaseFlagged,
                featureCombination
            )
            val configStreamSpecs = combinationResult.a
            val surfaceStreamSpecs = combinationResult.b
            // The limit comes from the combination result and is returned unchanged alongside the
            // specs.
            frameRateLimit = combinationResult.c
            // Every merged config must have received a spec, or requireNotNull throws.
            for ((config, useCase) in configToUseCase) {
                newStreamSpecs[useCase] = requireNotNull(configStreamSpecs[config])
            }
            // Only surfaces that belong to attached use cases are copied back; other surface
            // entries are ignored.
            for ((surface, streamSpec) in surfaceStreamSpecs) {
                if (attachedSurfaceToUseCase.containsKey(surface)) {
                    newStreamSpecs[requireNotNull(attachedSurfaceToUseCase[surface])] = streamSpec
                }
            }
        } else {
            frameRateLimit = Int.MAX_VALUE
        }
        val existingStreamSpecs: Map<c2_2, l0.k_2> = pair.first
        // New or updated specs are put after the existing ones, so an attached use case that
        // received an updated spec ends with the new value.
        val allStreamSpecs = LinkedHashMap(existingStreamSpecs)
        allStreamSpecs.putAll(newStreamSpecs)
        return p0.k_2(allStreamSpecs, frameRateLimit)
    }

    /**
     * Creates an empty marker file, named by primary, in the store's directory. An existing file
     * is left as is, and I/O failures are logged rather than thrown.
     */
    fun createMarker() {
        val fileName = primary as String?
        try {
            val fileStore = secondary as vn.c_2
            File(fileStore.c as File, fileName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $fileName", e)
        }
    }

    /**
     * Returns null when no JsonApi was supplied. Otherwise it parses the customer's assistances,
     * filtered by the active flag, and any thrown error becomes an ErrorResult.
     */
    suspend fun fetchInsuranceAssistances(customerUuid: String?, active: Boolean): Any? {
        val jsonApi = primary as JsonApi? ?: return null
        return try {
            ResponseParser.parse(
                jsonApi.getInsuranceAssistances(customerUuid, active),
                InsuranceAssistancesResponse::class.java
            )
        } catch (e: Throwable) {
            ErrorResult(RequestError(InsuranceAssistancesResponse::class.java, null, e))
        }
    }

    /**
     * After a successful upload, finishes the progress sheet and loading view, stores an event
     * built from the vehicle id, mask position and the string in secondary, and posts it on the
     * default EventBus.
     */
    override fun onSuccess() {
        val activity = primary as UploadGalleryActivity
        activity.uploadImageProgressBottomSheet.complete()
        activity.binding.loadingView.stop()
        activity.vehiclePictureEvent = UploadVehiclePictureEvent(
            activity.vehicle?.id,
            VehiclePictureBody(activity.uploadMask?.position, secondary as String?)
        )
        org.greenrobot.eventbus.EventBus.getDefault().post(activity.vehiclePictureEvent)
    }

    /**
     * Same pattern as the other V3 wrappers: a missing client gives null, and a failure gives an
     * ErrorResult for AssistanceResponse.
     */
    suspend fun fetchAssistance(id: Long?): Any? {
        val jsonApiV3 = secondary as JsonApiV3? ?: return null
        return try {
            ResponseParser.parse(jsonApiV3.getAssistance(id), AssistanceResponse::class.java)
        } catch (e: Throwable) {
            ErrorResult(RequestError(AssistanceResponse::class.java, null, e))
        }
    }

    /**
     * Only the dry-run key is recognised, and it is stored as 1 or 0 in place of the initial -1.
     * Other boolean keys are logged as unrecognised.
     */
    override fun m(name: String, value: Boolean) {
        if ("ga_dryRun" == name) {
            (secondary as qj.d0_2).e = if (value) 1 else 0
            return
        }
        val logger = (primary as qj.o_2).e
        qj.o_2.c(logger)
        logger.F0(name, "Bool xml configuration name not recognized")
    }

    /**
     * On first use, scans the metadata of the TransportBackendDiscovery service for keys starting
     * with "backend:". Each comma-separated backend name in such a value is mapped to the class
     * name that follows the prefix. The map is cached in secondary, and later calls only look up
     * the name and instantiate the class through its no-argument constructor.
     */
    fun getBackendFactory(name: String?): CctBackendFactory? {
        // A cached empty map counts as built, so a failed metadata read is not retried.
        if (secondary as Map<*, *>? == null) {
            val context = primary as Context
            var metadata: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    // Flag 128 requests the component's metadata so that serviceInfo.metaData is
                    // filled.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    // Example: key "backend:Foo" with value "a, b" maps both "a" and "b" to "Foo",
                    // because substring(8) drops the eight-character prefix and each part is
                    // trimmed. Empty parts are skipped, and a name repeated under a later key
                    // overwrites the earlier entry.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (!backendName.isEmpty()) {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // Unknown backend names return null without any reflection.
        val className = (secondary as Map<String?, String?>)[name] ?: return null
        try {
            // The class must subclass CctBackendFactory and have an accessible no-argument
            // constructor. Each reflection failure listed below is logged and yields null.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Any upload failure shows the generic error dialog on the activity held in primary.
     */
    override fun onError(error: Throwable) {
        ErrorDialogs.show(primary as UploadGalleryActivity, null)
    }

    /**
     * When the task finishes, drops the source in secondary from the owner's set. It holds the
     * owner's lock object so that the removal does not race with other code synchronizing on it.
     */
    override fun onComplete(task: ok.k_2<Any?>) {
        val owner = primary as qm.j_2
        val source = secondary as ok.l_2<*>
        synchronized(owner.f) {
            owner.e.remove(source)
        }
    }

    /**
     * Chooses what follows after the dialog is dismissed. A micro-insurance banner that auto-opens
     * triggers that path and opens the insurance after 1500 ms. Any other banner is shown in the
     * banner view. With no banner, the post-activation prompts are shown instead.
     */
    override fun onDismiss() {
        val activity = secondary as ActivationDetailActivity
        val completeActivation: CompleteActivation? = (primary as ActivationEvent).completeActivation
        var banner: MicroInsuranceBanner? = null
        val microInsurance: MicroInsurance? = completeActivation?.microInsurance
        if (microInsurance != null) {
            banner = microInsurance.banner
        }
        if (banner != null) {
            if (banner.autoOpen) {
                activity.onAutoOpenBanner()
                Delays.run(activity, { activity.openMicroInsurance(microInsurance) }, 1500L, false)
                return
            }
            activity.microInsuranceBannerView?.setBanner(banner)
            activity.microInsuranceBannerView?.show()
        } else if (completeActivation != null) {
            // Both flags must be non-null when there is no banner, or these lines throw.
            val showBrandAmbassador: Boolean = completeActivation.showBrandAmbassador!!
            val npsReview: Boolean = completeActivation.npsReview!!
            activity.showAfterActivation(showBrandAmbassador, npsReview)
        }
    }

    override fun onProgress(vararg values: Int?) {
        // Only the first value is used, and null values are skipped. The scaled progress is
        // applied on the UI thread because upload callbacks can arrive elsewhere.
        val value = values[0]
        if (value != null) {
            // Upload progress fills 70% of the bar.
            val progress = (value * 0.7).toInt()
            val activity = primary as UploadGalleryActivity
            activity.runOnUiThread { activity.updateUploadProgress(progress) }
        }
    }

    /**
     * Requests a single insurance assistance by uuid with the boolean argument fixed to false.
     * Null and error handling match the other wrappers.
     */
    suspend fun fetchInsuranceAssistance(uuid: String?): Any? {
        val jsonApi = primary as JsonApi? ?: return null
        return try {
            ResponseParser.parse(
                jsonApi.getInsuranceAssistance(uuid, false),
                InsuranceAssistanceResponse::class.java
            )
        } catch (e: Throwable) {
            ErrorResult(RequestError(InsuranceAssistanceResponse::class.java, null, e))
        }
    }

    /**
     * Returns null without a V3 client. Otherwise it parses the details response or wraps the
     * failure in an ErrorResult.
     */
    suspend fun fetchAssistanceDetails(uuid: String?): Any? {
        val jsonApiV3 = secondary as JsonApiV3? ?: return null
        return try {
            ResponseParser.parse(jsonApiV3.getAssistanceDetails(uuid), AssistanceDetailsResponse::class.java)
        } catch (e: Throwable) {
            ErrorResult(RequestError(AssistanceDetailsResponse::class.java, null, e))
        }
    }

    /**
     * Pushes Unit into the other repository's state, and its increasing sequence number marks this
     * as a new retry request.
     */
    override fun retry() {
        (primary as AssistanceRepository).send(Unit)
    }

    /**
     * Lists assistances through JsonApi. A missing client yields null and any failure yields an
     * ErrorResult.
     */
    suspend fun fetchAssistances(): Any? {
        val jsonApi = primary as JsonApi? ?: return null
        return try {
            ResponseParser.parse(jsonApi.getAssistances(), AssistanceListResponse::class.java)
        } catch (e: Throwable) {
            ErrorResult(RequestError(AssistanceListResponse::class.java, null, e))
        }
    }

    /**
     * Looks up a string resource by name within the package captured by the constructor.
     */
    fun getString(name: String?): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no such resource exists, which is reported here as null.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Handles the decision on cached crash reports. On false it deletes cached report files and
     * the files in the three report directories, completes controller.q and returns the result of
     * ch_2.e(null). On true it calls d(null) on the data-collection object, then returns the chain
     * of the task in primary with a continuation run on the controller's executor.
     */
    override fun then(o: Any?): ok.k_2<Any?>? {
        val send = o as Boolean
        val controller = secondary as pn.l_2
        // Log level 2 is VERBOSE, so the message is only built when verbose logging is enabled for
        // this tag.
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.g
            val filter = pn.l_2.r
            for (file in vn.c_2.f((fileStore.c as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            // Each of the three report directories is listed separately and its files are handed
            // to vn.a_2.a.
            val reportStore = (controller.m.c as vn.a_2).b
            vn.a_2.a(vn.c_2.f((reportStore.e as File).listFiles()))
            vn.a_2.a(vn.c_2.f((reportStore.f as File).listFiles()))
            vn.a_2.a(vn.c_2.f((reportStore.g as File).listFiles()))
            controller.q.d(null)
            return ch_2.e(null)
        }
        // Level 3 is DEBUG, matching the Log.d call.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollection = controller.b
        if (send) {
            (dataCollection.f as ok.l_2<Any?>).d(null)
            // The continuation is an f7_2 built from this instance with role number 5.
            return (primary as ok.k_2<Any?>).n(controller.e.a, f7_2(this, 5)) as ok.k_2<Any?>
        }
        throw IllegalStateException("An invalid data collection token was used.")
    }

    /**
     * Kind 14 prints the simple class name of secondary followed by the add entries, separated by
     * commas. For example, after add(3, "x") and add(true, "y") the output is "Foo{x=3, y=true}"
     * for a secondary of class Foo. Kind 21 prints the two slots as width and height, and other
     * kinds fall back to the default.
     */
    override fun toString(): String {
        when (kind) {
            // The builder starts at capacity 100 and grows as needed for longer lists.
            14 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val parts = primary as ArrayList<*>
                val size = parts.size
                for (i in 0 until size) {
                    builder.append(parts[i] as String?)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            // Values are rendered through their own toString, or as "null" when a slot is empty.
            21 -> return "ImageSize{width=" + (primary as dm.i0_2?) + ", height=" + (secondary as dm.i0_2?) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Posts the order request through the V3 client, returning null without a client and an
     * ErrorResult for AssistanceOrderResponse on any failure.
     */
    suspend fun createAssistanceOrder(request: AssistanceOrderRequest): Any? {
        val jsonApiV3 = secondary as JsonApiV3? ?: return null
        return try {
            ResponseParser.parse(jsonApiV3.createAssistanceOrder(request), AssistanceOrderResponse::class.java)
        } catch (e: Throwable) {
            ErrorResult(RequestError(AssistanceOrderResponse::class.java, null, e))
        }
    }

    /**
     * Only the dispatch-period key is recognised, and it replaces the initial -1 in d. Other
     * integer keys are logged as unrecognised.
     */
    override fun v(value: Int, name: String) {
        if ("ga_dispatchPeriod" == name) {
            (secondary as qj.d0_2).d = value
            return
        }
        val logger = (primary as qj.o_2).e
        qj.o_2.c(logger)
        logger.F0(name, "Int xml configuration name not recognized")
    }

    /**
     * Accepts and ignores every name and value.
     */
    override fun w(name: String, value: String) {}

    /**
     * Sends the given parameters and parses the reply as an assistance list. Null and error
     * handling match the other wrappers.
     */
    suspend fun sendAssistanceData(params: HashMap<*, *>): Any? {
        val jsonApi = primary as JsonApi? ?: return null
        return try {
            ResponseParser.parse(jsonApi.sendAssistanceData(params), AssistanceListResponse::class.java)
        } catch (e: Throwable) {
            ErrorResult(RequestError(AssistanceListResponse::class.java, null, e))
        }
    }

    /**
     * Publishes data with the next sequence number, so two sends of equal data still yield
     * different pairs. For example, starting from Int.MIN_VALUE, the first send stores
     * (Int.MIN_VALUE + 1, data).
     */
    fun send(data: Any?) {
        val state = primary as i2_2<Any?>
        // The previous value must be a Pair whose first element is a Number. Only instances built
        // by the default branch, or given such a state, satisfy this.
        val next = Pair(((state.value as Pair<*, *>).first as Number).toInt() + 1, data)
        state.l(null, next)
    }

    /**
     * Always stores the value, even null, but forwards only non-null values to the object in
     * secondary.
     */
    fun update(value: p7.z2?) {
        primary = value
        if (value != null) {
            (secondary as v1<Any?>).a(value)
        }
    }

    /**
     * Exposes the configuration object that the b, m and v setters fill.
     */
    override fun zza(): qj.y_2 {
        return secondary as qj.d0_2
    }
}
