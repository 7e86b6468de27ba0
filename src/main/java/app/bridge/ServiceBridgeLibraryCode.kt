// Library code that R8 merged into app.bridge.ServiceBridge (GMS sign-in storage, Media3 caption/format
// reading, GMS measurement/analytics, CameraX image proxies, ML Kit barcodes, Glide decoders, BouncyCastle-style
// polynomials), plus two app callbacks that nothing constructs any more (InsurerQuoteSearchCompanyActivity search,
// QuoteListViewModel quote confirmation). Nothing in the app calls it; kept out of the build (README).
package app.bridge

import app.analytics.AnalyticsCore
import app.analytics.AnalyticsService
import analytics.EventRecorder
import analytics.FontSizeRange
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.m1
import androidx.databinding.ViewDataBinding
import api.FuelingApi
import barcodes.BarcodeData
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import buffers.ByteBuffer2
import app.ui.components.DismissListener
import callbacks.ErrorListenerHolder
import app.ui.components.VehicleCallbacks
import camera.ImageCloseable
import camera.ImageFrame
import camera.WrappedImage
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.j4_2
import formats.FormatBuilder
import formats.MediaConstants
import formats.MimeTypeUtil
import formats.TrackFormat
import app.sheet.InsuranceQuoteListener
import app.sheet.OdometerListener
import frames.TimestampedInfo
import fuel.FuelCodeResponse
import fuel.FuelControlResponse
import hits.ParamFormatter
import imaging.EventSink
import imaging.ImageAvailableListener
import imaging.ImageSource
import imaging.SourceConfig
import imaging.Tags
import insurance.QuoteListViewModel
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.util.Collections
import java.util.Optional
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.math.max
import kotlin.math.min
import loaders.Decoder
import loaders.DecoderFactory
import loaders.DecoderRegistry
import loaders.IntervalHolder
import loaders.ResourceBackedDecoder
import loaders.UnitDecoder
import network.ApiService
import java.util.concurrent.CompletableFuture as CallFuture
import network.HttpCall
import network.HttpResponse
import network.ResponseConverter
import observers.Observer
import okhttp3.ResponseBody
import org.json.JSONException
import packages.PackageWrappers
import app.cache.ResponseParser
import polynomials.CacheBlock
import polynomials.Utils
import providers.ValueProvider
import results.FailedResponse
import results.RequestError
import returning.ReturnableListener
import services.ServiceHandle
import services.ServiceWrapper
import session.SessionConfig
import session.SessionEvents
import session.SessionFailure
import app.dispatch.ActionDispatcher
import app.dispatch.TaskHolder
import app.ui.components.StatementCallbacks
import streams.SectionPayload
import threading.Handlers
import app.tasks.Tracker

/**
 * delegate is a var because most secondary constructors pass null to the primary constructor and
 * then store their own object, and setDecimalPlaces can replace it again later.
 */
class ServiceBridge(var delegate: Any?, val kind: Int) : ApiService, ResponseConverter, DismissListener, StatementCallbacks,
    DecoderFactory, ImageSource, OdometerListener, Tracker,
    VehicleCallbacks, AnalyticsService, Observer, EventSink,
    InsuranceQuoteListener, ErrorListenerHolder, ReturnableListener, m1 {

    companion object {
        /**
         * instance is public and mutable, so code outside getInstance can replace or clear it;
         * getInstance itself reads and writes it only while holding the class lock.
         */
        @JvmField
        var instance: ServiceBridge? = null

        @JvmStatic
        fun getInstance(context: Context): ServiceBridge {
            // Locking the class makes concurrent first calls share one instance. The application
            // context is used so that no caller's activity is kept alive.
            synchronized(ServiceBridge::class.java) {
                val applicationContext: Context = context.applicationContext
                var current = instance
                if (current == null) {
                    current = ServiceBridge(applicationContext)
                    instance = current
                }
                return current
            }
        }

        @JvmStatic
        fun wrap(image: ImageFrame?): WrappedImage? {
            // Passing null returns null, so callers can wrap an acquire or peek result that may
            // hold no frame.
            if (image == null) return null
            // Every wrapped frame gets the same default tags; only the size and the timestamp come
            // from the frame itself.
            val tags = Tags.defaultTags
            return WrappedImage(
                image, Size(image.width, image.height),
                TimestampedInfo(com.google.firebase.messaging.s_2(null, tags, image.imageInfo.timestamp))
            )
        }
    }

    // Selects which role this instance plays; fixed by the constructor used
    /**
     * kind records which constructor built the instance, and each method casts delegate to the
     * type that constructor stored. Calling a method meant for another kind throws
     * ClassCastException.
     */
    constructor(range: FontSizeRange) : this(range.target, 20)

    /**
     * Kind 5 keeps nothing but the DecimalFormat that setDecimalPlaces stores, so delegate is
     * never null once construction ends.
     */
    constructor(places: Int) : this(null, 5) {
        setDecimalPlaces(places)
    }

    /**
     * Kind 9 builds params.count holders, each from the same params; the coefficient methods below
     * and the kind 9 branch of toString walk this array by index.
     */
    constructor(params: CacheBlock) : this(null, 9) {
        delegate = Array(params.count) { TaskHolder(params) }
    }

    /**
     * Kind 8 keeps a parameter map, and the string is stored under "&pa"; toString strips the
     * leading "&" from keys.
     */
    constructor(s: String) : this(HashMap<String?, String?>(), 8) {
        putParam("&pa", s)
    }

    /**
     * Kind 10 holds a main-looper handler and kind 11 holds nothing. Every other kind gets an
     * IntervalHolder(500L).
     */
    constructor(kind: Int, marker: Byte) : this(null, kind) {
        when (kind) {
            10 -> delegate = Handlers.create(Looper.getMainLooper())
            11 -> {}
            else -> {
                delegate = IntervalHolder(500L)
            }
        }
    }

    /**
     * Kind 0 keeps the ButtonLambdas storage as delegate, which is the type clearPreferences casts
     * to.
     */
    constructor(context: Context) : this(null, 0) {
        val storage = ButtonLambdas.getInstance(context)
        delegate = storage
        storage.load()

        // The saved sign-in options are parsed only when a default account is stored. Unparseable
        // JSON is dropped and never stops construction.
        val account = storage.read("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(account)) {
            // The options key is built from both the fixed name and the stored account value, so
            // each account has its own options entry.
            val options = storage.read(ButtonLambdas.keyFor("googleSignInOptions", account))
            if (options != null) {
                try {
                    // The parse result is discarded. Only a JSONException is caught, so any other
                    // exception thrown while parsing escapes the constructor.
                    GoogleSignInOptions.F(options)
                } catch (e: JSONException) {
                    // stored options that cannot be parsed are ignored
                }
            }
        }
    }


    /**
     * Each call asks the provider for a handle and wraps it in a new ServiceWrapper, so nothing is
     * cached between calls.
     */
    override fun get(): Any {
        val handle = (delegate as ValueProvider).get() as ServiceHandle
        return ServiceWrapper(handle)
    }

    override fun getFormat(): Int {
        return (delegate as BarcodeData).format
    }

    /**
     * A null from the delegate passes through wrap and comes back as null.
     */
    override fun acquireImage(): ImageFrame? {
        return wrap((delegate as j4_2).N())
    }

    override fun close() {
        (delegate as j4_2).close()
    }

    /**
     * Both update hooks ignore their events and return at once.
     */
    fun onUpdate(events: SessionEvents?) {}

    fun onUpdateAsync(events: SessionEvents?) {}



    /**
     * Runs the inverse butterfly passes over each kind 9 holder in turn, and each holder ends up
     * with a transformed copy of its 256 coefficients.
     */
    fun inverseTransform() {
        var index = 0
        while (true) {
            // Delegate is read again on each pass. This loop is valid only for kind 9, where every
            // holder must contain an IntArray of at least 256 entries.
            val polys = delegate as Array<TaskHolder>
            if (index >= polys.size) {
                return
            }

            val poly = polys[index]
            val source = poly.first as IntArray
            val coeffs = source.copyOfRange(0, source.size)
            var k = 256
            var len = 1
            // Each pass pairs coefficients len apart, with len doubling 1, 2, 4 … 128; k counts
            // down from 256 so factors are read in reverse, one per block, and 255 are used in
            // all.
            while (len < 256) {
                var start = 0
                while (start < 256) {
                    k--
                    val factor = Utils.factors[k] * -1
                    var j = start
                    while (j < start + len) {
                        val low = coeffs[j]
                        val high = j + len
                        // The sum is written first, and the difference is taken from the saved
                        // low, since coeffs[j] is already overwritten.
                        coeffs[j] = coeffs[high] + low
                        coeffs[high] = low - coeffs[high]
                        // The difference is scaled by the factor in Long, because an Int product
                        // of two such coefficients can overflow.
                        coeffs[high] = Utils.reduce(factor.toLong() * coeffs[high])
                        j++
                    }
                    // j stops at start + len, so adding len skips the upper half that was just
                    // written and lands on the next block.
                    start = j + len
                }
                // After the pass with len 128, len becomes 256 and the loop ends, so there are
                // eight passes in all (len 1, 2, 4 … 128).
                len = len shl 1
            }

            // Every coefficient is scaled by the same constant after all passes; this pass must
            // run last, after the butterflies.
            for (x in 0..255) {
                // As in the butterflies, the product is formed in Long before reduce, so the Int
                // coefficient times the constant cannot overflow.
                coeffs[x] = Utils.reduce(coeffs[x] * 41978L)
            }
            // The copy replaces the holder's array only when all passes are done, so the source
            // array is never changed in place.
            poly.first = coeffs
            index++
        }
    }

    // Splits each coefficient into a high part and a low remainder around 2^13
    fun decomposeInto(other: ServiceBridge) {
        var index = 0
        while (true) {
            val polys = delegate as Array<TaskHolder>
            if (index >= polys.size) {
                return
            }

            val c1 = polys[index]
            val c2 = (other.delegate as Array<TaskHolder>)[index]
            var counter = 0
            while (counter < 256) {
                // For every coefficient, high times 8192 plus low gives back the original value,
                // so the split loses no information.
                val array = IntArray(2)
                val coeffs = c1.first as IntArray
                val coeff = coeffs[counter]
                // Addition binds tighter than shr, so this is (coeff + 4095) >> 13, the high part
                // rounded to the nearest multiple of 8192. For example, 12288 gives (12288 + 4095)
                // >> 13 = 2.
                array[0] = coeff + 4095 shr 13
                // The low part is what is left after removing the high part times 8192. For 12288
                // that is 12288 - 16384 = -4096, so the low part stays in -4095..4096.
                array[1] = coeff - (array[0] shl 13)

                // The high part replaces this polynomial's coefficient and the low part goes to
                // other at the same index; other must hold at least as many polynomials, each with
                // 256 coefficients.
                coeffs[counter] = array[0]
                (c2.first as IntArray)[counter] = array[1]
                counter++
            }
            index++
        }
    }

    // Reduces each coefficient modulo 8380417
    fun normalize() {
        var index = 0
        while (true) {
            val polys = delegate as Array<TaskHolder>
            if (index >= polys.size) {
                return
            }
            val poly = polys[index]
            var counter = 0
            while (counter < 256) {
                val coeffs = poly.first as IntArray
                // For example, coeff 8380418 gives (4194304 + 8380418) >> 23 = 1, so 8380417 is
                // subtracted once and the result is 1.
                val coeff = coeffs[counter]
                // This reads (4194304 + coeff) >> 23: adding 2^22 before shifting by 23 rounds the
                // quotient, so only an approximate multiple of 8380417 is subtracted. The result
                // can still be slightly negative or above the modulus.
                coeffs[counter] = coeff - (4194304 + coeff shr 23) * 8380417
                counter++
            }
            index++
        }
    }

    // Adds the modulus to negative coefficients
    fun reduceCoefficients() {
        var index = 0
        while (true) {
            val polys = delegate as Array<TaskHolder>
            if (index >= polys.size) {
                return
            }
            val c1 = polys[index]
            var counter = 0
            while (counter < 256) {
                val coeffs = c1.first as IntArray
                // For example, -5 becomes -5 + 8380417 = 8380412 and 5 stays 5. Only one modulus
                // is added, so a value below -8380417 stays negative.
                val x = coeffs[counter]
                // x shr 31 is -1 for negative x and 0 otherwise, so 0x7FE001, which is 8380417, is
                // added only to negative values, with no branch.
                coeffs[counter] = x + (x shr 31 and 0x7FE001)
                counter++
            }
            index++
        }
    }


    /**
     * The same UUID is returned on every call, whatever delegate holds.
     */
    fun getUuid(): UUID {
        return MediaConstants.defaultUuid
    }

    fun getConfig(): SessionConfig {
        return delegate as SessionConfig
    }

    /**
     * Always null, whatever delegate holds.
     */
    fun getFailure(): SessionFailure? {
        return null
    }

    /**
     * Always 1, whatever delegate holds.
     */
    fun getState(): Int {
        return 1
    }

    // Reads caption service descriptors (tag 134) into one format per service
    fun readCaptionFormats(payload: SectionPayload): List<*>? {
        // The value already in delegate is kept as the result if no tag 134 descriptor is found.
        var formats = delegate as List<*>?
        val reader = ByteBuffer2(payload.data as ByteArray)
        // Each descriptor is tag, length, then body; the reader always jumps to end, so unknown
        // tags and unread bytes inside a body are skipped.
        while (reader.bytesLeft() > 0) {
            val tag = reader.readUnsignedByte()
            val length = reader.readUnsignedByte()
            // end is fixed before the body is read, so setPosition(end) realigns the reader
            // whether the body parse consumed fewer bytes than length or more.
            val end = reader.position + length
            // Only tag 134 is parsed, and a later 134 replaces the list from an earlier one; if
            // none is present, the list in delegate is returned unchanged.
            if (tag == 134) {
                val list = ArrayList<TrackFormat>()
                // Only the low 5 bits hold the service count, so at most 31 entries are read.
                val count = reader.readUnsignedByte() and 0x1f
                // Each service takes 6 bytes: 3 language bytes, flags, options and one skipped
                // byte. A 134 body with one service is therefore 7 bytes, counting the count byte.
                for (i in 0 until count) {
                    val language = reader.readString(StandardCharsets.UTF_8, 3)
                    val flags = reader.readUnsignedByte()
                    // When bit 7 of flags is set, the service is CEA-708 and its channel number is
                    // the low 6 bits; otherwise it is CEA-608 on channel 1.
                    val digital = (flags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (digital) {
                        // For example, flags 0x85 gives CEA-708 on channel 5, while flags 0x05
                        // gives CEA-608 on channel 1 and its low bits are ignored.
                        channel = flags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val options = reader.readUnsignedByte().toByte()
                    // The byte after options is read past and not used.
                    reader.skipBytes(1)
                    val initData: List<ByteArray>?
                    if (digital) {
                        // For CEA-708 only, bit 6 of options becomes a one-byte init data value of
                        // 1 or 0.
                        val flagSet = (options.toInt() and 0x40) != 0
                        initData = Collections.singletonList(if (flagSet) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        initData = null
                    }
                    val builder = FormatBuilder()
                    builder.mimeType = MimeTypeUtil.normalize(mimeType)
                    builder.language = language
                    builder.channel = channel
                    builder.initData = initData
                    list.add(TrackFormat(builder))
                }
                formats = list
            }
            reader.setPosition(end)
        }
        return formats
    }

    fun checkPlayStoreVersion(): Boolean {
        val core = delegate as AnalyticsCore

        val versionCode: Int
        try {
            val wrapper = PackageWrappers.get(core.context)
            if (wrapper == null) {
                val logger = core.logger
                AnalyticsCore.checkReady(logger)
                logger.output.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }

            // Any exception here, from the wrapper lookup or the package read, is caught below and
            // logged with its cause, and false is returned.
            versionCode = wrapper.packageInfo(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = core.logger
            AnalyticsCore.checkReady(logger)
            logger.output.logWithCause(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }

        // Any Play Store version code below this threshold is treated as incompatible, as are the
        // failure paths above.
        return versionCode >= 80837300
    }

    override fun logEvent(s: String?, s2: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        val recorder = delegate as EventRecorder
        if (empty) {
            // s2 is never read, and the bundle is passed on as given, null included.
            recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
            return
        }
        // Only the empty-name path is handled, as an "_err" event; any named event is rejected on
        // this side.
        throw IllegalStateException("Unexpected call on client side")
    }

    override fun reloadData() {

    }

    override fun onQuoteConfirmed(
        quote: InsuranceQuote?, integer: Int?, s: String?, z: Boolean
    ) {
        val viewModel = delegate as QuoteListViewModel
        viewModel.applyQuote(quote, s)
        viewModel.confirmed.setValue(z)
        // The quote and s are applied and confirmed is set on every call. The last request is
        // resubmitted only when z is true and a request exists, and integer is never read.
        if (z) {
            val request = viewModel.lastRequest
            if (request != null) {
                viewModel.submit(request, false)
            }
        }
    }

    override fun getHeight(): Int {
        return (delegate as j4_2).getHeight()
    }

    override fun getWidth(): Int {
        return (delegate as j4_2).getWidth()
    }

    override fun getRotation(): Int {
        return (delegate as j4_2).o()
    }

    override fun getSurface(): Surface? {
        return (delegate as j4_2).getSurface()
    }

    override fun release() {
        (delegate as j4_2).t()
    }

    /**
     * The future completes with whatever response arrives, null included; only onFailure completes
     * it exceptionally.
     */
    override fun onResponse(call: HttpCall?, response: HttpResponse?) {
        val future = delegate as CallFuture<HttpResponse?>
        future.complete(response)
    }

    /**
     * This returns null when there are no corners. With an empty array, the rectangle holds the
     * sentinel values, Int.MAX_VALUE for left and top and Int.MIN_VALUE for right and bottom.
     */
    override fun computeBounds(): Rect? {
        val corners = (delegate as BarcodeData).corners
        if (corners != null) {
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            // For example, corners (10,20), (30,5) and (15,40) give left 10, top 5, right 30 and
            // bottom 40.
            for (point in corners) {
                left = min(left, point.x)
                right = max(right, point.x)
                top = min(top, point.y)
                bottom = max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun getPoints(): Array<Point>? {
        return (delegate as BarcodeData).corners
    }

    /**
     * registry is ignored; the decoder is always built from the delegate's Resources and
     * UnitDecoder.instance.
     */
    override fun createDrawable(registry: DecoderRegistry?): Decoder {
        return ResourceBackedDecoder(delegate as Resources, UnitDecoder.instance)
    }

    override fun getValueType(): Int {
        return (delegate as BarcodeData).valueType
    }

    override fun getDescription(): String? {
        return (delegate as BarcodeData).rawValue
    }

    override fun onNotify(s: String?) {

    }

    /**
     * The listener reaches the delegate only inside an ActionDispatcher of kind 21 that also holds
     * this bridge, and the executor is passed on unchanged.
     */
    override fun addListener(listener: ImageAvailableListener?, executor: Executor?) {
        (delegate as j4_2).K(ActionDispatcher(21, this, listener), executor)
    }

    /**
     * The inner converter's result is wrapped with Optional.ofNullable, so a null result becomes
     * an empty Optional rather than null.
     */
    override fun fetchOptional(o: Any?): Any? {
        val body = o as ResponseBody
        return Optional.ofNullable((delegate as ResponseConverter).fetchOptional(body))
    }

    override fun onSuccess(o: Any?) {

    }

    /**
     * A failure closes the image held as delegate, while onSuccess does nothing.
     */
    override fun onFailure(e: Throwable?) {
        (delegate as ImageCloseable).close()
    }

    override fun setSearchText(s: String?) {
        (delegate as InsurerQuoteSearchCompanyActivity).applySearch(s)
    }

    override fun focusInput() {
        val activity = delegate as InsurerQuoteSearchCompanyActivity
        activity.applySearch(null)
        // Focus is requested only if the field does not already have it, but the keyboard is shown
        // in either case.
        if (!activity.binding.searchField.hasFocus()) {
            activity.binding.searchField.inputText.requestFocus()
        }
        val inputText = activity.binding.searchField.inputText
        activity.showKeyboard(inputText)
    }

    /**
     * Focus is cleared first, and then the keyboard is hidden using the root view's window token
     * with no hide flags.
     */
    override fun hideKeyboard() {
        val activity = delegate as InsurerQuoteSearchCompanyActivity
        activity.binding.searchField.clearFocus()
        val systemService = activity.getSystemService("input_method")
        val manager = systemService as InputMethodManager
        val binding: ViewDataBinding = activity.binding
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * A repeated key replaces the earlier value, because a HashMap keeps one value per key; null
     * keys and null values are both stored.
     */
    fun putParam(s: String?, s2: String?) {
        (delegate as HashMap<String?, String?>).put(s, s2)
    }

    fun setDecimalPlaces(places: Int) {
        val buffer = StringBuffer()
        // For example, places = 2 adds ".00", which gives "###,###,###,##0.00". With 0 or a
        // negative value there is no decimal part at all.
        for (i in 0 until places) {
            if (i == 0) {
                buffer.append(".")
            }
            buffer.append("0")
        }
        // Each call replaces delegate with a new DecimalFormat, so the last call decides the
        // pattern.
        delegate = DecimalFormat("###,###,###,##0" + buffer.toString())
    }

    override fun getCurrentBinding(): SourceConfig {
        return delegate as SourceConfig
    }

    override fun logMessage(s: String) {
    }

    override fun size(): Int {
        return (delegate as j4_2).A()
    }

    /**
     * Both the object monitor and the storage lock are held while clearing, so this cannot run at
     * the same time as other holders of storage.lock. apply() commits the change asynchronously.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = delegate as ButtonLambdas
        val lock = storage.lock
        lock.lock()

        try {
            // unlock runs in finally, so an exception from edit, clear or apply never leaves the
            // lock held.
            storage.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Null handling is the same as in acquireImage: when the delegate has no frame, the result is
     * null.
     */
    override fun peekImage(): ImageFrame? {
        return wrap((delegate as j4_2).n())
    }

    override fun toString(): String {
        // Only kinds 8 and 9 have their own text; every other kind falls through to the default
        // Any.toString.
        when (kind) {
            8 -> {
                val map = HashMap<String, String?>()
                // The "&" prefix is removed from keys before formatting. If a key exists both with
                // and without it, whichever comes later in the map's iteration overwrites the
                // other.
                for (entry: Map.Entry<*, *> in (delegate as HashMap<*, *>).entries) {
                    if ((entry.key as String).startsWith("&")) {
                        map[(entry.key as String).substring(1)] = entry.value as String?
                    } else {
                        map[entry.key as String] = entry.value as String?
                    }
                }

                // For kind 8 built from a string s, the map handed over is {pa=s}, since "&pa"
                // loses its prefix.
                return ParamFormatter.format(1, map)
            }

            9 -> {
                // For example, two holders give "[0 A,\n1 B]", where A and B are the holders' own
                // toString results.
                var s = "["
                val polys = delegate as Array<TaskHolder>
                var i = 0
                while (i < polys.size) {
                    // Each entry is written as index, a space, then the polynomial, with ",\n"
                    // between entries but not after the last one.
                    s = s + i + " " + polys[i].toString()
                    if (i != polys.size - 1) {
                        s = s + ",\n"
                    }

                    ++i
                }

                return s + "]"
            }
        }

        return super.toString()
    }

    /**
     * Completes the same future as onResponse, but exceptionally with e, so a waiter gets the
     * error instead of a response.
     */
    override fun onFailure(call: HttpCall?, e: Throwable?) {
        (delegate as CallFuture<*>).completeExceptionally(e)
    }
}
