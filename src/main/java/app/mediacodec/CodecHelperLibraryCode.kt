// Library code that R8 merged into app.mediacodec.CodecHelper: Media3 MediaCodec adapter factory, a DataStore-like
// file lock retry, emoji2/text span range deletion, Firebase component providers and the GMS measurement flag
// readers (kinds 11 to 23). Moved here unchanged; nothing in the app uses these members (the app's kind 9, a
// Retrofit callback that ignores the reply, stays in CodecHelper), and the file stays out of the build.
package app.mediacodec

import retrofit2.Response
import retrofit2.Callback
import retrofit2.Call

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.Surface
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.u8_2
import eq.ProviderImpl
import eq.ProviderSource
import eq.ProviderSpec
import ff.BookingListItems
import app.analytics.BalanceItemContent
import app.analytics.BottomSheetComponents
import i4.ContentUpdater
import app.navigation2.ActivityHost
import app.navigation2.BulletTextKt
import k4.ButtonLambdas
import kotlinx.coroutines.delay
import kq.ProviderWrapper
import app.callbacks.AppThemeKt
import app.callbacks.CodecResult
import app.callbacks.CodecWrapper
import app.callbacks.ErrorEvent
import app.callbacks.PointerHandlers
import mf.FabClickAction
import mf.ParcelFloatWriter
import q.CheckoutComposables
import q.CodecAdapter
import app.cache.LoadingState
import ze.BitmapCallback
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock

/**
 * kind picks the behaviour of provide and getFlagValue; the companion instances use kinds 11 to
 * 23, and the Context constructor uses kind 5.
 */
class CodecHelperLibraryCode(@JvmField val kind: Int) : CodecAdapter,
    ActivityHost, BookingListItems,
    BalanceItemContent, AppThemeKt, FabClickAction {

    constructor(context: Context) : this(5)

    /**
     * Creates, configures and starts the codec named by the descriptor. If any step throws, the
     * codec is released before the exception is rethrown, so a half-set-up codec is never left
     * holding resources.
     */
    @Throws(IOException::class)
    override fun createCodecWrapper(lo: LoadingState): CodecResult {
        // Stays null if createCodec itself throws, which is why the catch blocks call release only
        // through ?.
        var mc: MediaCodec? = null
        return try {
            mc = createCodec(lo)
            Trace.beginSection("configureCodec")
            mc!!.configure(
                lo.format as MediaFormat,
                lo.surface as Surface?, lo.crypto as MediaCrypto?,
                // flag 8 is only requested when there is no output surface
                if (lo.surface == null
                    && (lo.descriptor as PointerHandlers).detachedSurfaceSupported
                    && Build.VERSION.SDK_INT >= 35
                ) 8
                else 0
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            mc.start()
            Trace.endSection()
            CodecWrapper(mc, lo.callback as ErrorEvent)
        } catch (e: IOException) {
            // Releasing here and again below covers both checked creation failures and the runtime
            // exceptions configure and start can throw.
            mc?.release()
            throw e
        } catch (e: RuntimeException) {
            mc?.release()
            throw e
        }
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG = CodecHelperLibraryCode(11)
        @JvmField
        val INT_FLAG = CodecHelperLibraryCode(12)
        @JvmField
        val LONG_FLAG = CodecHelperLibraryCode(13)
        @JvmField
        val SECOND_LONG_FLAG = CodecHelperLibraryCode(14)
        @JvmField
        val THIRD_LONG_FLAG = CodecHelperLibraryCode(15)
        @JvmField
        val FOURTH_LONG_FLAG = CodecHelperLibraryCode(16)
        @JvmField
        val SECOND_INT_FLAG = CodecHelperLibraryCode(17)
        @JvmField
        val STRING_FLAG = CodecHelperLibraryCode(18)
        @JvmField
        val THIRD_INT_FLAG = CodecHelperLibraryCode(19)
        @JvmField
        val FOURTH_INT_FLAG = CodecHelperLibraryCode(20)
        @JvmField
        val SECOND_BOOLEAN_FLAG = CodecHelperLibraryCode(21)
        @JvmField
        val THIRD_BOOLEAN_FLAG = CodecHelperLibraryCode(22)
        @JvmField
        val FOURTH_BOOLEAN_FLAG = CodecHelperLibraryCode(23)

        // Retries the lock with a doubling delay while the system reports a deadlock.
        @JvmStatic
        @Throws(IOException::class)
        suspend fun lockWithRetry(fos: FileOutputStream): FileLock {
            // Waits 10, 20, 40 and so on up to 40960 ms, 13 waits totalling 81910 ms, before a
            // last attempt whose exception is not caught.
            var lock = 10L
            while (lock <= 60000) {
                try {
                    // Exclusive lock over the whole file, from position 0 to Long.MAX_VALUE. The
                    // call blocks until the lock is free; only the waits between attempts suspend.
                    return fos.channel.lock(
                        0,
                        Long.MAX_VALUE,
                        false
                    )
                } catch (e: IOException) {
                    val message = e.message
                    // Any other IOException, or one without a message, is rethrown at once without
                    // retrying.
                    if (message == null || !message.contains("Resource deadlock would occur", false)) {
                        throw e
                    }
                    delay(lock)
                    lock *= 2
                }
            }
            return fos.channel.lock(0, Long.MAX_VALUE, false)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(lo: LoadingState): MediaCodec {
            // The name must match a codec on the device, otherwise createByCodecName throws.
            var s = (lo.descriptor as PointerHandlers).codecName
            Trace.beginSection("createCodec:$s")
            var codec = MediaCodec.createByCodecName(s)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        // Deletes around a collapsed cursor, widened to cover every ContentUpdater span touched.
        @JvmStatic
        fun deleteSpanRange(
            connection: ButtonLambdas,
            text: Editable?,
            before: Int,
            after: Int,
            inComposition: Boolean
        ): Boolean {
            // Returns false and leaves the text unchanged when the text is null, a count is
            // negative, there is no selection, or the selection is not collapsed.
            if (text == null || before < 0 || after < 0)
                return false

            var startPos = Selection.getSelectionStart(text)
            var endPos = Selection.getSelectionEnd(text)
            if (startPos == -1 || endPos == -1 || startPos != endPos)
                return false

            // In composition mode the counts are code points. The range is dropped when it would
            // split a surrogate pair, and when an unpaired surrogate lies in the way.
            if (inComposition) {
                // move back by code points; a broken surrogate pair gives -1
                var l = maxOf(before, 0)
                val sl = text.length
                // With "a😀b" and the cursor at 3, before = 1 moves back over both halves of the
                // emoji, giving start 1.
                var pos = startPos
                startPos = -1
                if (pos >= 0 && sl >= pos && l >= 0) {
                    var sur = false
                    scan@ while (true) {
                        if (l == 0) {
                            startPos = pos
                            break@scan
                        }
                        // Reaching the start of the text after whole code points clamps to 0.
                        // Reaching it in the middle of a pair fails.
                        if (--pos < 0) {
                            if (!sur)
                                startPos = 0
                            break@scan
                        }
                        val c = text[pos]
                        if (sur) {
                            if (!Character.isHighSurrogate(c))
                                break@scan
                            l -= 1
                            sur = false
                        } else if (!Character.isSurrogate(c)) {
                            l -= 1
                        } else if (Character.isHighSurrogate(c)) {
                            break@scan
                        } else {
                            sur = true
                        }
                    }
                }

                // move forward by code points; a broken surrogate pair gives -1
                var r = maxOf(after, 0)
                var end = endPos
                endPos = -1
                if (end >= 0 && sl >= end && r >= 0) {
                    var sur = false
                    scan@ while (true) {
                        if (r == 0) {
                            endPos = end
                            break@scan
                        }
                        // Asking for more code points than remain clamps to the text end, unless
                        // the end falls inside a pair.
                        if (end >= sl) {
                            if (!sur)
                                endPos = sl
                            break@scan
                        }
                        val c = text[end]
                        if (sur) {
                            if (!Character.isLowSurrogate(c))
                                break@scan
                            r -= 1
                            end += 1
                            sur = false
                        } else if (!Character.isSurrogate(c)) {
                            r -= 1
                            end += 1
                        } else if (Character.isLowSurrogate(c)) {
                            break@scan
                        } else {
                            end += 1
                            sur = true
                        }
                    }
                }

                if (startPos == -1 || endPos == -1)
                    return false
            } else {
                // Outside composition the counts are UTF-16 units, clamped to the text bounds, so
                // a pair can be split here.
                startPos = maxOf(startPos - before, 0)
                endPos = minOf(endPos + after, text.length)
            }

            // Each ContentUpdater span touching the range widens it to cover the whole span, so no
            // span is partly deleted.
            val spans = text.getSpans(
                startPos,
                endPos,
                ContentUpdater::class.java
            )

            // Nothing is deleted unless at least one ContentUpdater span is found; plain text
            // around the cursor is left alone.
            if (spans != null && spans.isNotEmpty()) {
                spans.forEach { span ->
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    startPos = minOf(spanStart, startPos)
                    endPos = maxOf(spanEnd, endPos)
                }
                startPos = maxOf(startPos, 0)
                endPos = minOf(endPos, text.length)
                // The batch edit groups the delete into a single update of the connection.
                connection.beginBatchEdit()
                text.delete(startPos, endPos)
                connection.endBatchEdit()
                return true
            } else return false
        }
    }

    /**
     * Only start does any work; the other callbacks are no-ops.
     */
    override fun onBitmap(bitmap: Bitmap, callback: BitmapCallback) = Unit
    override fun finish() = Unit

    override fun stop(u: CheckoutComposables, allMenusAreClosing: Boolean) = Unit
    override fun cancel(target: ParcelFloatWriter) = Unit

    override fun start(target: ParcelFloatWriter) {
        target.onStart()
    }

    override fun provide(ft: BulletTextKt): Any {
        return when (kind) {
            4 -> {
                // For kind 4 the looked-up value is discarded, but the cast still throws if the
                // entry is not a ProviderSpec.
                ft.get(ProviderSpec::class.java) as ProviderSpec
                ProviderSource(0)
            }

            else -> ProviderWrapper(ft.get(ProviderImpl::class.java) as ProviderImpl)
        }
    }

    override fun shouldRetry(l: CheckoutComposables): Boolean = false

    /**
     * The bare reads before each result are evaluated only for their side effects. Kinds 12, 17,
     * 19 and 20 narrow a Long with toInt, which drops the high bits. Kind 23 and every unlisted
     * kind, including 5, take the else branch.
     */
    override fun getFlagValue(): Any? = when (kind) {
        11 -> {
            BottomSheetComponents.items
            t8_2.b.a.a as u8_2
            u8_2.a.b() as Boolean
        }
        12 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            (g7_2.r.b() as Long).toInt()
        }
        13 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            g7_2.L.b() as Long
        }
        14 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            g7_2.f0.b() as Long
        }
        15 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            g7_2.g0.b() as Long
        }
        16 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            g7_2.H.b() as Long
        }
        17 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            (g7_2.u.b() as Long).toInt()
        }
        18 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            g7_2.Y.b() as String?
        }
        19 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            (g7_2.W.b() as Long).toInt()
        }
        20 -> {
            BottomSheetComponents.items
            f7_2.b.get()
            (g7_2.i0.b() as Long).toInt()
        }
        21 -> {
            BottomSheetComponents.items
            r8_2.b.a.a as s8_2
            s8_2.a.b() as Boolean
        }
        22 -> {
            BottomSheetComponents.items
            l7_2.b.a.a as m7_2
            m7_2.a.b() as Boolean
        }
        else -> {
            p8_2.b.a.a as q8_2
            q8_2.a.b() as Boolean
        }
    }


}
