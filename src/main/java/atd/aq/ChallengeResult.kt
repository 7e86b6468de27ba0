/*
 * Supplies a Warning whose severity is HIGH and whose ID and message are built on each call by
 * decryptString. decryptString passes key XORed with a fixed constant to
 * ChallengeResultTimeout.decrypt. It then rewrites each char from index 4 onward through two
 * Method objects, fetched by integer id from ChallengeResultCancelled, and both calls share one
 * ChallengeResultTimeout instance. Private counters, stepped modulo 128, pick branches by parity.
 * init must run initDecodeTable and initKey before any getter runs.
 */
package atd.aq

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.ay.ChallengeResultTimeout
import com.adyen.threeds2.Warning
import java.lang.reflect.Method
import kotlin.math.sign

object ChallengeResult : Warning {
    
    /**
     * decodeBytes reads this only after storing its first byte, and every call here passes length
     * 0, which returns before that read.
     */
    private var decodeTable: ByteArray? = null
    private var decodeKey = 0

    private var key = 0L

    private var stateIndex = 0
    private var stateNext = 1
    private var stateCurrent = 0
    /**
     * stateLast is 121 after init, and each update adds an even total mod 128, so it stays odd;
     * the getters' parity checks depend on that.
     */
    private var stateLast = 1

    init {
        initDecodeTable()

        stateIndex = 0
        stateNext = 1
        stateCurrent = 0
        stateLast = 1

        initKey()
        stateLast = (stateCurrent + 121) % 128
    }

    @JvmStatic
    fun initKey() {
        key = 1481182481861716023L
    }

    @JvmStatic
    fun initDecodeTable() {
        decodeTable = byteArrayOf()
        decodeKey = 111
    }

    // Decodes an obfuscated string; every char after the first four is rewritten by reflectively resolved methods.
    private fun decryptString(encoded: String?, offset: Int): String {
        val encodedChars: CharArray?
        if (encoded != null) {
            stateIndex = (stateNext + 19) % 128
            encodedChars = encoded.toCharArray()
            stateIndex = (stateNext + 111) % 128
        } else {
            encodedChars = null
        }
        val timeout = ChallengeResultTimeout()
        val chars = ChallengeResultTimeout.decrypt(key xor 0x87b751f1e392316cuL.toLong(), encodedChars, offset)
        // The first four chars are never rewritten: they act as XOR partners for later chars and
        // are dropped by the final String constructor.
        timeout.position = 4
        var counter = stateNext + 107
        while (true) {
            stateIndex = counter % 128
            // position is read back from timeout on every pass and is not advanced here, so the
            // loop only moves forward through the second reflective call.
            val position = timeout.position
            if (position >= chars.size) {
                break
            }
            val index = position - 4
            timeout.index = index
            // Each char is XORed with one of the first four, chosen by position mod 4; for
            // position 6 that is chars[2], with index 2.
            val mixed = (chars[position].code xor chars[position % 4].code).toLong()
            val charValue: Char
            try {
                // When cachedMethod returns null, resolveMethod builds a method with a one-char
                // name and a (long, long, long) signature; it is invoked statically and must
                // return a Char.
                var method: Any? = atd.aq.ChallengeResultCancelled.cachedMethod(1780795237)
                if (method == null) {
                    val first = KeyEvent.getDeadChar(0, 0) + 56
                    val second = View.MeasureSpec.getMode(0) + 1617
                    val third = (Color.red(0) + 4109).toChar()
                    val name = decodeBytes(0, 0, 0)
                    val type = Long::class.javaPrimitiveType!!
                    method = atd.aq.ChallengeResultCancelled.resolveMethod(
                        first, second, third, 1993068574, false, name, arrayOf<Class<*>>(type, type, type)
                    )
                }
                charValue = (method as Method).invoke(null, mixed, index.toLong(), key) as Char
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an error inside the invoked method
                // surfaces as itself rather than as the reflection wrapper.
                throw e.cause ?: e
            }
            chars[position] = charValue
            try {
                var method: Any? = atd.aq.ChallengeResultCancelled.cachedMethod(283807675)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val first = 37 - elapsedCpuTime.sign
                    val second = 1004 - TextUtils.indexOf("", '0', 0)
                    val third = Color.red(0).toChar()
                    method = atd.aq.ChallengeResultCancelled.resolveMethod(
                        first, second, third, 201693376, false,
                        decodeBytes(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, timeout, timeout)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counter = stateNext + 61
        }
        // A decrypt result shorter than four chars gives a negative count, and this constructor
        // throws.
        return String(chars, 4, chars.size - 4)
    }

    override fun getID(): String {
        // stateLast is odd, so i is even and the else branch runs; its offset is 1 whenever the
        // touch slop is below 256.
        val i = stateLast + 83
        stateCurrent = i % 128
        val str: String
        if (i % 2 != 0) {
            ViewConfiguration.getWindowTouchSlop()
            str = decryptString("", 0)
        } else {
            str = decryptString("", 1 - (ViewConfiguration.getWindowTouchSlop() shr 8))
        }
        val result = str.intern()
        stateLast = (stateCurrent + 63) % 128
        return result
    }

    override fun getMessage(): String {
        stateCurrent = (stateLast + 59) % 128
        // lastIndexOf finds nothing in an empty string and returns -1, so offset is 1.
        val offset = -TextUtils.lastIndexOf("", '0', 0, 0)
        val str = decryptString("", offset).intern()
        val i = stateLast + 113
        stateCurrent = i % 128
        if (i % 2 != 0) {
            63 / 0
        }
        return str
    }

    override fun getSeverity(): Warning.Severity {
        // From stateLast 121, i is 194 (even, so no throw), stateCurrent becomes 66 and stateLast
        // becomes 23, still odd.
        val i = stateLast + 73
        stateCurrent = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val severity: Warning.Severity = Warning.Severity.HIGH
        stateLast = (stateCurrent + 85) % 128
        return severity
    }

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decodeBytes(length: Byte, offset: Byte, seed: Short): String {
        // With length 0 the buffer holds one byte and last is 0, so seed * 3 + 118 is stored and
        // the method returns on the first pass.
        var tableIndex = 3 - offset * 4
        val table = decodeTable
        var value = seed * 3 + 118
        val doubled = length * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var i = 0
        if (table == null) {
            value = tableIndex + -last
        }
        while (true) {
            tableIndex++
            out[i] = value.toByte()
            if (i == last) {
                // The deprecated (bytes, hibyte) constructor turns each byte into a char in
                // 0..255.
                return java.lang.String(out, 0).toString()
            }
            i++
            value += -table!![tableIndex]
        }
    }
}
