// Library code that R8 merged into app.callbacks.TypedDelegate (Firebase Crashlytics report sending and
// analytics hook, Media3 MediaCodec input queue, androidx concurrent-futures ListFuture, androidx.fragment,
// CBOR scope stack, PDF token reader, coroutine await helper). Nothing in the app calls it; kept out of the build (README).
package app.callbacks

import android.content.Intent
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsLogger
import app.collections.ListUtils
import app.continuation.GooglePayTask
import app.continuation.TaskContinuation
import app.crashreports.ReportContext
import app.crashreports.ReportSender
import app.dashboard.stack.DashboardImageListener
import app.errors.ErrorReporter
import app.events.AppealEvent
import app.flow.ExecutorBlock
import app.fragments.FragmentHost
import app.fragments.FragmentView
import app.futures.FutureSetter
import app.futures.FutureValue
import app.insurer.BaseActivity as InsurerBaseActivity
import app.listeners.ItemClickListener
import app.listeners2.BaseActivity
import app.listeners2.BaseCameraScanActivity
import app.listeners2.DispatchRunnable
import app.listeners2.PaymentActivity
import app.listeners2.SearchMapRunnable
import app.process.HandlerTask
import app.reports.ReportCallback
import app.scope.DelayUtils
import app.settings.AppSettings
import app.sheet.DismissListener
import app.sheet.DismissTypeListener
import app.sheet.UploadGalleryListener
import app.zalsalor.PaymentOptionsListener
import app.tasks.PendingFuture
import app.text.StringConcat
import app.typeform.AwaitBlock
import app.typeform.ProgressListener
import app.typeform.SuspendFailure
import app.ui.components.ComboCallback
import app.ui.components.DocumentValidationListener
import app.ui.components.InputEventListener
import app.ui.components.OnBackKeyListener
import app.ui.components.PaymentSheetListener
import app.ui.components.VehicleCallbacks
import app.ui.components.VehicleSelectionListener
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.DealershipsBrandActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.RegisterConfirmationActivity
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity
import br.com.dormerix.zonaazul.activity.SearchMapActivity
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorScanActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.model.Automaker
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.dormerix.zonaazul.view.SearchMapView
import br.com.jalravo.ftz.R
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import or.a1_2
import or.a3_2
import or.e2_2
import or.f2_2
import or.h2_2
import or.j2_2
import or.l1_2
import or.u0_2
import or.v0_2
import app.codec.ch_2
import app.codec.sa_2
import org.greenrobot.eventbus.EventBus

/**
 * Callback adapter shared by many screens and helpers: [kind] selects the behaviour
 * and [target] holds the object it acts on.
 */
class TypedDelegate private constructor(
    val kind: Int,
    var target: Any?
) : CodecInputQueue, VehicleSelectionListener, PaymentSheetListener, FragmentHost, ReportCallback, FutureSetter,
    VehicleCallbacks, DocumentValidationListener, ItemClickListener,
    DismissTypeListener, DashboardImageListener, com.squareup.picasso.g_2,
    ComboCallback, DismissListener, InputEventListener, UploadGalleryListener,
    PaymentOptionsListener, OnBackKeyListener, TaskContinuation {

    /**
     * Kinds other than 9 and 12 leave target null here, so it has to be assigned before any method
     * that casts it is called for those kinds.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // Kind 9 keeps a stack of scope values used by currentScope, verifyScope and
            // checkStackEmpty.
            9 -> target = ArrayDeque<Long>(16)
            // Kind 12 wraps this delegate in a ProgressListener so the listener can call back into
            // it.
            12 -> target = ProgressListener(this)
        }
    }

    /**
     * Only the UUID is kept, as the target of kind 8; the other arguments are ignored.
     */
    constructor(uuid: UUID, extra: Int, bytes: ByteArray, uuids: Array<out UUID>) : this(8, uuid)

    /**
     * The third argument is not stored.
     */
    constructor(i: Int, value: Any?, other: Any?) : this(i, value)

    override fun setResultFuture(future: FutureValue): Any {
        // The target has to be the PendingFuture this delegate completes; a target of any other
        // type fails this cast.
        val listFuture = target as PendingFuture<Any>
        // The result future may be set only once; a second call fails this check.
        sa_2.f("The result can only set once!", listFuture.resultFuture == null)
        listFuture.resultFuture = future
        // The label includes this delegate's own toString, which only kind 4 overrides, so other
        // kinds give something like ListFuture[app.callbacks.TypedDelegate@1b6d3586].
        return "ListFuture[$this]"
    }

    /**
     * Back-drop clicks are ignored for every kind.
     */
    override fun onBackDropClick() {}

    /**
     * Unlike queueInputBuffer2, no size is passed, because MediaCodec takes the clear and
     * encrypted byte counts of a secure buffer from its crypto info.
     */
    override fun queueSecureInputBuffer2(index: Int, info: f5.a_2, presentationTimeUs: Long, flags: Int) {
        val codec = target as MediaCodec
        // The buffer offset is always 0; the crypto info's i field is handed on as the per-sample
        // crypto info.
        codec.queueSecureInputBuffer(index, 0, info.i, presentationTimeUs, flags)
    }

    /**
     * The bundle goes unchanged to the MediaCodec held in target, without being checked or copied.
     */
    override fun setCodecParameters(bundle: Bundle) {
        val codec = target as MediaCodec
        codec.setParameters(bundle)
    }

    /**
     * This signature orders the arguments as size, flags and then time, but MediaCodec expects
     * time before flags, so the call reorders them. For example, (3, 512, 0, 1000L) queues 512
     * bytes from offset 0 of buffer 3 at 1000 microseconds.
     */
    override fun queueInputBuffer2(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        val codec = target as MediaCodec
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Left empty because the queue methods above hand each buffer straight to the codec and keep
     * no pending buffers here.
     */
    override fun flush() {}

    /**
     * Returns at once, since every queue call above has already called into the codec by the time
     * it returns.
     */
    override fun waitUntilQueued() {}

    /** Reads the next object from the token stream held in [target], skipping comments. */
    fun readObject(): j2_2? {
        // Every call reads from this one shared tokenizer, so a recursive call for a nested value
        // carries on exactly where its caller stopped.
        val tokenizer = target as v0_2
        // Comment tokens are skipped at the top level and inside dictionaries; any other token
        // ends the loop through one of the branches below.
        while (tokenizer.d()) {
            val type = tokenizer.c
            if (type == u0_2.COMMENT) {
                continue
            }
            // Every branch either returns or falls through to the return null below, so the outer
            // loop only goes round again after a comment token.
            when (type) {
                u0_2.START_DIC -> {
                    // Entries are added as they are read, so an END_DIC that comes straight after
                    // START_DIC returns an empty dictionary.
                    val dictionary = l1_2()
                    while (tokenizer.d()) {
                        if (tokenizer.c == u0_2.COMMENT) {
                            continue
                        }
                        val current = tokenizer.c
                        val endDic = u0_2.END_DIC
                        if (current == endDic) {
                            return dictionary
                        }
                        // A "def" operator token inside a dictionary is skipped, so it never
                        // becomes a key or a value.
                        if (current == u0_2.OTHER && "def" == tokenizer.d) {
                            continue
                        }
                        // Any token other than a comment, END_DIC or def gets here. An OTHER token
                        // with different text is not a NAME, so it fails as a non-name key.
                        if (tokenizer.c == u0_2.NAME) {
                            // The key is built from the current token text before readObject runs,
                            // because the recursive call moves the tokenizer on to the value.
                            val key = f2_2(tokenizer.d, false)
                            val value = readObject()
                            // A nested value's tag is its negated type ordinal, so a close-bracket
                            // or end-dictionary token comes back as a marker value instead of a
                            // real entry; a key followed directly by a closer is rejected here.
                            val i = -value!!.b
                            if (i != endDic.ordinal) {
                                if (i != u0_2.END_ARRAY.ordinal) {
                                    dictionary.I(key, value)
                                    continue
                                }
                                // This path is taken when an array closer stands where a
                                // dictionary value should be.
                                ErrorReporter.fail(kr.a_2.b("unexpected.close.bracket"))
                                return null
                            }
                            // This path is taken when a key has no value before the dictionary
                            // closes.
                            ErrorReporter.fail(kr.a_2.b("unexpected.gt.gt"))
                            return null
                        }
                        // This stops the whole read, for example when a number sits where a key is
                        // expected. The offending token text is passed into the message.
                        ErrorReporter.fail(kr.a_2.b("dictionary.key.1.is.not.a.name", tokenizer.d))
                        return null
                    }
                    // The tokens ran out before END_DIC was seen.
                    ErrorReporter.fail(kr.a_2.b("unexpected.end.of.file"))
                }
                u0_2.START_ARRAY -> {
                    val array = a1_2()
                    // The only ways out of this loop are the END_ARRAY and END_DIC markers coming
                    // back from readObject.
                    while (true) {
                        val value = readObject()
                        // Every element is read recursively until the END_ARRAY marker comes back;
                        // an END_DIC marker inside an array falls out of the loop and is reported
                        // as an error.
                        val i = -value!!.b
                        if (i == u0_2.END_ARRAY.ordinal) {
                            return array
                        }
                        if (i == u0_2.END_DIC.ordinal) {
                            break
                        }
                        // Nested arrays and dictionaries come back already complete, so each one
                        // is appended as a single element.
                        array.A(value)
                    }
                    // The break above also lands here, so an END_DIC inside an array gets the same
                    // message as a stray dictionary closer.
                    ErrorReporter.fail(kr.a_2.b("unexpected.gt.gt"))
                }
                u0_2.STRING -> {
                    val string = a3_2(tokenizer.d, null)
                    string.g = tokenizer.g
                    return string
                }
                // A name outside a dictionary is built with the same false flag that dictionary
                // keys use.
                u0_2.NAME -> return f2_2(tokenizer.d, false)
                u0_2.NUMBER -> return h2_2(tokenizer.d)
                // OTHER tokens get the fixed tag 200, which can never be the negated ordinal of
                // END_ARRAY or END_DIC, so they are never taken for a closing marker.
                u0_2.OTHER -> return e2_2(200, tokenizer.d)
                else -> return e2_2(-type.ordinal, tokenizer.d)
            }
            // This is reached only after a dictionary or array has failed, and that error has
            // already been passed to ErrorReporter.
            return null
        }
        // This is reached when no tokens are left, or when only comment tokens were left before
        // the end.
        return null
    }

    /**
     * AwaitBlock receives this delegate as its owner argument, and the catch below matches a
     * failure's owner against it.
     */
    suspend fun awaitUntilAborted(block: ExecutorBlock) {
        try {
            DelayUtils.withScope(AwaitBlock(this, block, null))
        } catch (e: SuspendFailure) {
            // Only the failure raised by this delegate's own block ends the wait quietly; failures
            // from any other owner are rethrown.
            if (e.owner !== this) throw e
        }
    }

    /**
     * The first two arguments are fixed, so only the bundle changes from one event passed through
     * here to the next.
     */
    override fun logAnalyticsEvent(bundle: Bundle) {
        (target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Left empty for every kind.
     */
    override fun shutdown() {}

    /**
     * Left empty for every kind, so calls to start and shutdown may come in any order.
     */
    override fun start() {}

    @Throws(IOException::class)
    fun checkStackEmpty() {
        // For kind 9 this is the deque created in the constructor. Other kinds' targets fail this
        // cast unless one has been assigned.
        val stack = target as ArrayDeque<*>
        // The scope stack must be empty once a whole item has been read; anything left means a
        // nested item was opened but never closed.
        if (!stack.isEmpty()) {
            // The message reports the depth and the top scope. For example, two unclosed items
            // with 5 on top give stackSize: 2 scope: 5.
            throw IOException("data item not completed, stackSize: ${stack.size} scope: ${currentScope()}")
        }
    }

    /**
     * This continuation runs with the result of the previous task, which is expected to be the app
     * settings or null.
     */
    override fun then(result: Any?): GooglePayTask {
        // Because the cast allows null, a missing settings value does not fail here and is handled
        // by the branch below.
        val appSettings = result as AppSettings?
        val reportSender = (target as ReportContext).sender
        // Without settings no reports are sent, and the task finishes with a null result.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return ch_2.e(null)
        } else {
            // Pending reports are submitted and the upload is started together; the returned task
            // covers both of them.
            return ch_2.f(
                listOf(
                    ReportSender.submitPending(reportSender),
                    reportSender.uploader.send(null, reportSender.workers.executor)
                )
            )
        }
    }

    override fun toString(): String {
        // Only kind 4 adds detail. It prints its target as the fragment, which can be null, giving
        // for example {fragment=null}.
        return when (kind) {
            4 -> {
                val fragment = target as FragmentView?
                "${super.toString()}{fragment=$fragment}"
            }
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    fun verifyScope(expected: Long) {
        // Only the special scope values -1 and -2 raise an error when they differ from the
        // expected value; any other mismatch returns without complaint.
        var current = currentScope()
        // With expected 3, a current scope of 5 returns without complaint, while a current scope
        // of -1 or -2 throws.
        if (current != expected) {
            if (current != -1L) {
                if (current != -2L) {
                    return
                }
                // This assignment leaves the value unchanged, because current is already -2 here.
                current = -2L
            }
            // The message is built from both the expected value and the current value, so the
            // IOException shows the two scopes that were compared.
            val message = androidx.compose.foundation.text.a1_2
                .r(expected, "expected non-string scope or scope ", " but found ")
                .append(current).toString()
            throw IOException(message)
        }
    }

    fun currentScope(): Long {
        // Only the head of the deque is read, and deeper entries are never looked at here.
        val stack = target as ArrayDeque<Long>
        // An empty stack reads as scope 0, so checks made before anything is pushed compare
        // against 0.
        return if (stack.isEmpty()) 0L else stack.peek()
    }

}
