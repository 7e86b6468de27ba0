/*
 * Supplies an SdkWarning with MEDIUM severity whose ID and message are built on each call by
 * decryptString. decryptString runs key XORed with a fixed constant through
 * ChallengeResultTimeout.decrypt. It then rewrites chars from index 4 onward with two Method
 * objects fetched by id, which share one ChallengeResultTimeout instance. Private counters,
 * stepped modulo 128, keep fixed parities that steer the branches.
 */
package atd.aq

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import atd.ay.ChallengeResultTimeout
import com.adyen.threeds2.Warning
import java.lang.reflect.Method
import kotlin.math.sign

object ChallengeResultCancelled : SdkWarning {
    
    /**
     * decodeBytes reads this only after storing its first byte, and both calls here use size 0,
     * which returns first.
     */
    private var decodeTable: ByteArray? = null
    private var decodeKey = 0

    private var key = 0L
    /**
     * stateNext is stateIndex + 11 and stateIndex is stateNext + 49, both mod 128, so stateIndex
     * stays even, stateNext stays odd, and decryptString's final throw is not reached.
     */
    private var stateIndex = 0
    private var stateNext = 1
    private var stateCurrent = 0
    /**
     * stateCurrent is only set to stateLast plus an odd constant, and stateLast to stateCurrent
     * plus an odd constant, so stateLast stays odd and stateCurrent even.
     */
    private var stateLast = 1

    init {
        initDecodeTable()

        stateIndex = 0
        stateNext = 1
        stateCurrent = 0
        stateLast = 1

        initKey()
        stateLast = (stateCurrent + 95) % 128
    }

    @JvmStatic
    fun initKey() {
        key = -1132186568360459714L
    }

    @JvmStatic
    fun initDecodeTable() {
        decodeTable = byteArrayOf()
        decodeKey = 179
    }

    // Decodes an obfuscated string; every char after the first four is rewritten by reflectively resolved methods.
    private fun decryptString(encoded: String?, offset: Int): String {
        val encodedChars = encoded?.toCharArray()
        val timeout = ChallengeResultTimeout()
        val chars = ChallengeResultTimeout.decrypt(key xor 0x87b751f1e392316cuL.toLong(), encodedChars, offset)
        timeout.position = 4
        while (true) {
            // position comes back from the shared timeout on each pass, so the loop only moves
            // forward through the second reflective call, which receives timeout twice.
            val position = timeout.position
            if (position >= chars.size) {
                break
            }
            stateNext = (stateIndex + 11) % 128
            val index = position - 4
            timeout.index = index
            // For position 9 the XOR partner is chars[1] and index is 5.
            val mixed = (chars[position].code xor chars[position % 4].code).toLong()
            val charValue: Char
            try {
                // When the lookup misses, resolveMethod builds a method with three long
                // parameters, and invoking it yields the replacement Char.
                var method: Any? = atd.aq.ChallengeResultCancelled.cachedMethod(1780795237)
                if (method == null) {
                    val first = 55 - TextUtils.lastIndexOf("", '0', 0)
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val second = packedPosition.sign + 1617
                    val third = (View.resolveSize(0, 0) + 4109).toChar()
                    val name = decodeBytes(0, 0, 0)
                    val type = Long::class.javaPrimitiveType!!
                    method = atd.aq.ChallengeResultCancelled.resolveMethod(
                        first, second, third, 1993068574, false, name, arrayOf<Class<*>>(type, type, type)
                    )
                }
                charValue = (method as Method).invoke(null, mixed, index.toLong(), key) as Char
            } catch (e: Throwable) {
                // Rethrows the cause when present, so the invoked method's own exception surfaces
                // instead of the reflection wrapper.
                throw e.cause ?: e
            }
            chars[position] = charValue
            try {
                var method: Any? = atd.aq.ChallengeResultCancelled.cachedMethod(283807675)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // The comparison gives the sign of the degrees, so first is 35, 36 or 37.
                    val first = 36 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val second = 1005 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val third = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    method = atd.aq.ChallengeResultCancelled.resolveMethod(
                        first, second, third, 201693376, false,
                        decodeBytes(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, timeout, timeout)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // A decrypt result under four chars gives a negative count, and this constructor throws.
        val result = String(chars, 4, chars.size - 4)
        // stateNext is odd whether or not the loop ran, so i is even and the result is returned.
        val i = stateNext + 49
        stateIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun getID(): String {
        val i = stateLast + 85
        stateCurrent = i % 128
        // stateLast is odd on entry, so i is even and this branch returns; the lines below it are
        // not reached.
        if (i % 2 == 0) {
            val indexOf = TextUtils.indexOf("", "")
            val str = decryptString("", indexOf).intern()
            stateCurrent = (stateLast + 5) % 128
            return str
        }
        val indexOf = TextUtils.indexOf("", "")
        decryptString("", indexOf).intern()
        throw NullPointerException()
    }

    override fun getMessage(): String {
        // Both branches are the same: Color.blue(0) is 0, so the message is always decoded with
        // offset 0.
        val i = stateCurrent + 71
        stateLast = i % 128
        val str: String
        if (i % 2 == 0) {
            val blue = Color.blue(0)
            str = decryptString("", blue)
        } else {
            val blue = Color.blue(0)
            str = decryptString("", blue)
        }
        return str.intern()
    }

    override fun getSeverity(): Warning.Severity {
        // The second assignment overwrites the first, and stateLast ends up odd.
        stateLast = (stateCurrent + 25) % 128
        val severity: Warning.Severity = Warning.Severity.MEDIUM
        stateLast = (stateCurrent + 75) % 128
        return severity
    }

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decodeBytes(size: Byte, seed: Short, offset: Byte): String {
        // Size 0 gives a one-byte buffer; seed 0 or 1 gives a start value of 118 or 121, stored
        // before any table read.
        val length = size * 4 + 1
        var value = seed * 3 + 118
        val table = decodeTable
        var tableIndex = 3 - offset * 2
        val out = ByteArray(length)
        var i = 0
        if (table == null) {
            value = tableIndex + -length
        }
        while (true) {
            tableIndex++
            val next = i + 1
            out[i] = value.toByte()
            if (next == length) {
                // Each byte becomes a char with high byte 0 through the deprecated (bytes, hibyte)
                // constructor.
                return java.lang.String(out, 0).toString()
            }
            i = next
            value += -table!![tableIndex]
        }
    }
}
