/*
 * Writes Android log messages under a tag prefixed with a string that decrypt builds from
 * cipherChars and cipherKey, splitting long messages into chunks. decrypt makes two passes over
 * the requested characters. The first transforms each character through methods fetched by id from
 * ChallengeResult, falling back to getDeviceData with a name from decodeName when that lookup
 * returns null. The second pass narrows the results to chars. The object initializer runs
 * initNameBytes and initCipherData first, so the tables that decrypt and decodeName read are set
 * before any logging call.
 */
package atd.bc

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.ChallengeResultCancelled
import atd.e.ChallengeResult
import java.lang.reflect.Method

object BuildConfig {
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var cipherKey = 0L
    private lateinit var cipherChars: CharArray

    init {
        initNameBytes()
        initCipherData()
        MotionEvent.axisFromString("")
        ViewConfiguration.getScrollDefaultDelay()
        TextUtils.lastIndexOf("", '0', 0, 0)
    }

    // Decrypts length characters of cipherChars starting at offset into out[0]; the
    // per-character arithmetic is done by methods looked up through ChallengeResult.
    private fun decrypt(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        try {
            val state = ChallengeResultCancelled()
            val values = LongArray(length)
            state.index = 0
            // The counter lives in state.index, which this loop never advances itself; it relies
            // on stepMethod, invoked with state as both arguments, to move it forward.
            while (state.index < length) {
                val index = state.index
                val encrypted = cipherChars[offset + index]
                var toLongMethod = ChallengeResult.getSDKTransactionID(90168245)
                if (toLongMethod == null) {
                    toLongMethod = ChallengeResult.getDeviceData(
                        ExpandableListView.getPackedPositionType(0L) + 1357,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 71,
                        -650650203, false, decodeName(-1, 0, 0), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // Converts the character's code to a Long, which transformMethod then combines
                // with the position, cipherKey and the code of key.
                val converted = (toLongMethod as Method).invoke(null, encrypted.code) as Long
                var transformMethod = ChallengeResult.getSDKTransactionID(-578526268)
                if (transformMethod == null) {
                    transformMethod = ChallengeResult.getDeviceData(
                        View.MeasureSpec.getMode(0) + 1258,
                        (34414 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        41 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        32269780, false, decodeName(-1, 0, 3),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                values[index] = (transformMethod as Method).invoke(
                    null, converted, index.toLong(), cipherKey, key.code
                ) as Long
                var stepMethod = ChallengeResult.getSDKTransactionID(464282390)
                if (stepMethod == null) {
                    stepMethod = ChallengeResult.getDeviceData(
                        2646 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 25,
                        -943430394, false, decodeName(-1, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (stepMethod as Method).invoke(null, state, state)
            }
            // The second pass keeps the low 16 bits of each value, so 0x10041 becomes 65601 as an
            // Int and then the char 0x0041.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                var stepMethod = ChallengeResult.getSDKTransactionID(464282390)
                if (stepMethod == null) {
                    stepMethod = ChallengeResult.getDeviceData(
                        2646 - TextUtils.getOffsetBefore("", 0),
                        Color.blue(0).toChar(),
                        23 - Process.getGidForName(""),
                        -943430394, false, decodeName(-1, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (stepMethod as Method).invoke(null, state, state)
            }
            // The result leaves through out[0] because decrypt returns Unit.
            out[0] = String(chars)
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so rethrowing its cause
            // surfaces the original exception.
            throw e.cause ?: e
        }
    }

    private fun log(priority: Int, tag: String, message: String) {
        var remaining = message
        val prefix = arrayOfNulls<Any>(1)
        decrypt(
            View.combineMeasuredStates(0, 0),
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
            prefix
        )
        // The decrypted prefix is interned and placed before the caller's tag.
        val fullTag = StringBuilder().append((prefix[0] as String).intern()).append(tag).toString()
        // Messages longer than 3950 characters are written in chunks.
        while (remaining.length > 3950) {
            Log.println(priority, fullTag, remaining.substring(0, 3950))
            // Characters at or below a space are trimmed from both ends of the rest, so an
            // 8000-character message without such characters logs as 3950, 3950 and 100.
            remaining = remaining.substring(3950).trim { it <= ' ' }
        }
        // The final piece is written even when trimming left it empty.
        Log.println(priority, fullTag, remaining)
    }

    fun logWarning(tag: String, message: String) {
        // Priority 5 is Log.WARN.
        log(5, tag, message)
    }

    fun logError(tag: String, message: String) {
        // Priority 6 is Log.ERROR.
        log(6, tag, message)
    }

    @JvmStatic
    fun initCipherData() {
        cipherChars = charArrayOf()
        // decrypt reads these chars and this key, so they must be set before it runs.
        cipherKey = 6782945218634711876L
    }

    // Builds a method name for the reflective lookups from nameBytes.
    private fun decodeName(first: Short, count: Byte, last: Short): String {
        // Every call here passes count 0, making length 1, so the loop returns after writing only
        // the first byte, 106 - last, without reading nameBytes.
        val length = count * 3 + 1
        var position = first + 4
        var value = 106 - last
        val table = nameBytes
        val result = ByteArray(length)
        if (table == null) {
            // Without a table, the first byte becomes position minus value instead.
            value = position + -value
        }
        var index = 0
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            if (next == length) {
                // This constructor sets each char's high byte to 0 and its low byte to the byte's
                // unsigned value.
                return java.lang.String(result, 0).toString()
            }
            position++
            value += -table!![position]
            index = next
        }
    }

    @JvmStatic
    fun initNameBytes() {
        // decodeName reads this table as the source of each byte after the first.
        nameBytes = byteArrayOf()
        nameSeed = 112
    }
}
