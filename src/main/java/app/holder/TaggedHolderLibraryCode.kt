// Library code that R8 merged into app.holder.TaggedHolder (Retrofit call adapter and callback, Glide model
// loaders, fetchers and buffer rewinder, Guava future callback, Firebase JSON encoder, Crashlytics log callback,
// Picasso memory cache sizing, CameraX quirk lookup, measurement request, pool recycling), together with two
// branches of another version of the app that no caller creates (FuelingCodeActivity's dismiss,
// InsurerQuoteSearchBankActivity's search field, whose body now stands in that activity). Moved here unchanged;
// the app's fuel-control kinds 15 and 16 stay in TaggedHolder.kt, and this file stays out of the build.
package app.holder

import app.dispatch.ActionDispatcher
import app.analytics.AnalyticsCore
import app.analytics.AnalyticsService
import analytics.BadgeStyle
import analytics.BadgeStyles
import analytics.LogCallback
import analytics.WaitingRoomActivity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import api.ApiService
import await.Resumable
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity
import app.bridge.ServiceBridge
import app.delegate.TaggedDelegate
import com.google.android.gms.internal.measurement.k4_2
import fetch.ContentUpdater
import fetch.Fetcher
import fetch.Rewinder
import flow.FlowOps
import futures.CloseableResource
import futures.ResultCallback
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.HashMap
import json.JsonEncoderConfig
import json.JsonEncoderContext
import app.ui.components.DismissListener
import loader.DecoderRef
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.ResourceDecoder
import loader.TypeRegistry
import matching.MatchPredicate
import matching.Matcher
import pool.Item
import progress.ProgressHolder
import progress.ProgressMapper
import provider.HandleProvider
import quirks.QuirkRegistry
import request.RequestSpec
import sheet.FormButtonCallback
import app.sheet.InsuranceQuoteListener
import source.DataSource
import state.StateHandle
import state.StateHandles
import state.StateSource
import app.task.TaskHolderLibraryCode
import textview.TextViewHelper
import util.StringUtil

/**
 * One class serves many interfaces, and kind picks which one the target is meant for. Each method
 * casts target to the type it expects, so calling a method that does not match the kind throws
 * ClassCastException.
 */
class TaggedHolderLibraryCode(@JvmField val target: Any?, @JvmField val kind: Int) :
    ResponseAdapter, ResponseCallback, DataSource, LoaderFactory, FetcherFactory, ResultCallback<Void?>,
    DismissListener, HandleProvider, InsuranceQuoteListener, MatchPredicate,
    Rewinder, LogCallback, FormButtonCallback {

    /**
     * The target comes from initialTarget, so only the kinds listed there get a prepared target;
     * any other kind falls back to a quirk lookup.
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    constructor(owner: WaitingRoomActivity, core: AnalyticsCore) : this(core, 21)

    constructor(context: Context) : this(memoryCache(context), 9)

    constructor(view: TextView) : this(TextViewHelper(view), 25)

    /**
     * Only kind 7 expects target to be Resources and builds a decoder from a Uri-to-InputStream
     * loader; every other kind wraps this holder itself.
     */
    override fun createConverter(registry: TypeRegistry): Loader = when (this.kind) {
        7 -> ResourceDecoder(
            this.target as Resources,
            registry.build(Uri::class.java, InputStream::class.java)
        )
        else -> DecoderRef(this)
    }

    override fun checkKey(s: String) {}

    /**
     * This rewinds to position 0 without clearing the limit, so the same bytes can be read again
     * from the start.
     */
    override fun rewindBuffer(): Any = (this.target as ByteBuffer).apply {
        position(0)
    }

    override fun onSuccess(r: Void?) {}

    override fun onFailure(t: Throwable?) = (this.target as CloseableResource).close()

    override fun onFailure(e: Call?, t: Throwable) =
        (this.target as Resumable<Any?>).resumeWith(Result.failure(t))

    override fun onResponse(e: Call, w: ApiResponse?) =
        (this.target as Resumable<Any?>).resumeWith(Result.success(w))

    override fun newStreamLoader(uri: Uri): Fetcher =
        ContentUpdater(1, uri, this.target as ContentResolver)

    fun isDebuggable(): Boolean {
        val logger = (this.target as AnalyticsCore).logger
        AnalyticsCore.checkInitialized(logger)
        return Log.isLoggable(logger.logTag(), 3)
    }

    override fun logEvent(message: String?, status: Int, error: Throwable?, payload: ByteArray?, extras: Map<String, Any>?) =
        (this.target as AnalyticsService).onLog(message, status, error, payload, extras)

    override fun onMessage(errorInput: String?) {}

    override fun onEmpty() {}

    override fun onDismiss() = (this.target as FuelingCodeActivity).onBackPressed()

    override fun responseType(): Type = this.target as Type

    override fun provideValue(): StateHandle = throw NullPointerException()

    override fun setSearchText(s: String?) =
        InsurerQuoteSearchBankActivity.autocomplete(this.target as InsurerQuoteSearchBankActivity, s)

    override fun hideKeyboard() {
        val activity = this.target as InsurerQuoteSearchBankActivity

        val binding = activity.binding
        binding.searchField.clearFocus()

        val inputManager = activity.getSystemService("input_method") as InputMethodManager
        val rootBinding = activity.binding
        inputManager.hideSoftInputFromWindow(rootBinding.root.windowToken, 0)
    }

    override fun focusSearchField() {
        val activity = this.target as InsurerQuoteSearchBankActivity
        InsurerQuoteSearchBankActivity.autocomplete(activity, null)

        val binding = activity.binding
        // Focus is requested only when the field does not already hold it, so an active cursor is
        // left alone; the keyboard is shown either way.
        if (!binding.searchField.hasFocus()) {
            val focusBinding = activity.binding
            focusBinding.searchField.inputText.requestFocus()
        }

        val keyboardBinding = activity.binding
        activity.showKeyboard(keyboardBinding.searchField.inputText)
    }

    /**
     * The returned future is completed by the delegate given to enqueue, so the call runs
     * asynchronously and the caller is not blocked.
     */
    override fun adapt(call: Call): Any {
        val httpCall = call as HttpCall
        val future = CallFuture(httpCall)
        httpCall.enqueue(TaggedDelegate(future, 1))
        return future
    }

    fun toHolder(): ServiceBridge {
        val handle = this.target as StateHandle
        return ServiceBridge(StateHandles.wrap(handle), 12)
    }

    override fun fetchData(i: ApiService): Any? {
        val state = (this.target as ProgressHolder).state
        return FlowOps.awaitFirst(ProgressMapper(state, 0), i)
    }

    override fun matches(f: Matcher): Boolean =
        f.isSameAs(this.target as Matcher)

    /**
     * Synchronized because the pool deque has no locking of its own. The data and header are
     * cleared before the item goes back, so a reused item carries no old content.
     */
    @Synchronized
    fun recycle(item: Item) {
        item.data = null
        item.header = null
        (this.target as ArrayDeque<Any>).offer(item)
    }

    /**
     * An IOException while writing is swallowed, and whatever was written so far is returned,
     * which may be partial or empty JSON.
     */
    fun toJson(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = this.target as JsonEncoderConfig
            val context = JsonEncoderContext(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            // finish closes any open structures, and flush moves buffered text into the
            // StringWriter; without the flush the returned string can be incomplete.
            context.add(o)
            context.finish()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    companion object {
        /**
         * Only a single-character symbol is bound to a style; an empty, null or longer string
         * gives the uninitialized style.
         */
        @JvmStatic
        fun fromSymbol(s: String?) =
            if (!TextUtils.isEmpty(s) && s!!.length <= 1) TaggedHolder(
                BadgeStyles.bindView(s[0]),
                20
            ) else {
                TaggedHolder(BadgeStyle.UNINITIALIZED, 20)
            }

        @JvmStatic
        fun attachObserver(source: StateSource): TaggedHolder = TaggedHolder(11).apply {
            source.observe(ActionDispatcher(7, this, source))
        }

        private fun memoryCache(context: Context): com.squareup.picasso.p_2 {
            // touches Picasso's shared key builder before sizing the cache
            val keyBuilder = com.squareup.picasso.n0_2.a
            val systemService = context.getSystemService("activity") as ActivityManager
            // The cache gets one seventh of the per-app heap class, in bytes; the large heap class
            // is used only when the manifest flag bit 0x100000 is set. Example: a memory class of
            // 64 gives 64 * 1024 * 1024 / 7 = 9586980 bytes.
            val bytesAllowedL =
                (if ((context.applicationInfo.flags and 0x100000) == 0) systemService.memoryClass else systemService.largeMemoryClass) * 1024 * 1024L / 7L
            // The multiplication is done in Long so it cannot overflow; dividing by 7 keeps the
            // result well inside Int range for any realistic heap class.
            val bytesAllowed = bytesAllowedL.toInt()
            return com.squareup.picasso.p_2(bytesAllowed)
        }

        // initial target for the kinds created through the int constructor
        private fun initialTarget(kind: Int): Any? = when (kind) {
            11 -> StateHandle.create()
            19 -> null
            23 -> Object()
            // reads the shared hex table before creating the empty pool
            28 -> StringUtil.hexChars.let {
                ArrayDeque<Any>(0)
            }
            6 -> QuirkRegistry.instance.get(ExtraCroppingQuirk::class.java)
            else -> QuirkRegistry.instance.get(SmallDisplaySizeQuirk::class.java)
        }

        @JvmStatic
        fun buildRequest(source: k4_2): RequestSpec {
            TaskHolderLibraryCode(1)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }
}
