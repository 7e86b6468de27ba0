/*
 * Reads the Passpoint fully qualified domain name of the current Wi-Fi connection, and holds
 * helpers that rebuild strings at run time from byte-table arithmetic and reflective calls.
 * getSDKAppID builds a system-service name with decodeString and fetches that service from the
 * Application. It returns the name only when the service is a WifiManager with non-null connection
 * info, and null otherwise. invokeSetMethod uses decodeFromTableA to produce a class name and a
 * method name, calls that static method reflectively, and applies a Set method chosen by
 * decodeString to the returned object. All helpers share the companion tables, offsets, cursors
 * and magicKey, which the init block sets before any call.
 */
package atd.ad

import android.app.Application
import android.graphics.Color
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.camera.core.impl.n0_2
import java.lang.reflect.Method

/**
 * Implements getAdditionalDetails while holding only the Application, which getSDKAppID uses to
 * look up a system service.
 */
class ChallengeResultCompleted(private val appContext: Application) : getAdditionalDetails {

    override fun getSDKAppID(): String? {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The length is 5 adjusted by the sign of the zoom timeout: a positive timeout gives 5 - 1
        // = 4, zero gives 5 and a negative value gives 6.
        val length = 5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so rotation is 1.
        val rotation = -TextUtils.indexOf("", '0')
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed position picks the offset: negative gives 182, zero 183 and
        // positive 184.
        val offset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 183
        val nameOut = arrayOfNulls<Any>(1)
        decodeString("", length, rotation, offset, false, nameOut)
        // The cast assumes that decodeString stored a String in nameOut[0], and intern returns the
        // canonical instance of that name.
        val systemService = appContext.getSystemService((nameOut[0] as String).intern())
        val wifiManager: WifiManager?
        if (systemService is WifiManager) {
            val step = cursorA + 61
            cursorB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            wifiManager = systemService
        } else {
            wifiManager = null
        }
        if (wifiManager != null) {
            val step = cursorB + 29
            cursorA = step % 128
            if (step % 2 != 0) {
                wifiManager.connectionInfo
                throw NullPointerException()
            }
            val connectionInfo = wifiManager.connectionInfo
            // If the connection info is null, control falls through to the null return;
            // passpointFqdn may itself be null and is returned unchanged.
            if (connectionInfo != null) {
                val nextStep = cursorB + 17
                cursorA = nextStep % 128
                val parity = nextStep % 2
                val passpointFqdn = connectionInfo.passpointFqdn
                if (parity != 0) {
                    val trap = 36 / 0
                }
                return passpointFqdn
            }
        }
        // This is reached when there is no WifiManager or no connection info; cursorB is updated
        // before the null is returned.
        cursorB = (cursorA + 81) % 128
        return null
    }

    companion object {
        private var tableA: ByteArray? = null

        private var offsetA = 0

        private var tableB: ByteArray? = null

        private var offsetB = 0

        // Counters updated by control-flow padding only.
        private var stateA = 0

        private var stateB = 0

        private var cursorA = 0

        private var cursorB = 0

        private var magicKey = 0

        /**
         * Both tables are set before magicKey, so the decode helpers find their tables in place,
         * and decodeString reads magicKey only after this block finishes.
         */
        init {
            offsetA = 0
            tableB = null
            initTableB()
            stateA = 0
            stateB = 1
            initTableA()
            cursorA = 0
            cursorB = 1
            magicKey = 1789523131
        }

        // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
        private fun decodeString(
            text: String?,
            length: Int,
            rotation: Int,
            offset: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // Each output position comes from the matching character of text. The offset is added
            // to its code, and that sum and magicKey go to a reflectively found static method
            // whose Char result replaces the character.
            val source = text?.toCharArray()
            // state carries the loop index in getSDKReferenceNumber, the current source character
            // in getSDKAppID and the rotation in AuthenticationRequestParameters. The loop body
            // never increments the index, so the loop ends only through the second reflective
            // call, which receives state.
            val state = atd.ay.ChallengeResult()
            var chars = CharArray(length)
            state.getSDKReferenceNumber = 0
            while (state.getSDKReferenceNumber < length) {
                val index = state.getSDKReferenceNumber
                state.getSDKAppID = source!![index]
                // For example, a character code of 65 with offset 183 gives 248.
                val mixed = (offset + state.getSDKAppID.code).toChar()
                chars[index] = mixed
                val key = magicKey
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = mixed.code
                    // A cached Method is fetched by key. When nothing is cached yet, one is
                    // resolved from framework-derived numbers: with the Android calls returning 0,
                    // these are 30, 2278 and character 32861.
                    var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(122897814)
                    if (method == null) {
                        val first = Color.alpha(0) + 30
                        val second = 2278 - View.MeasureSpec.getSize(0)
                        val third = (32861 - View.resolveSizeAndState(0, 0, 0)).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        val name = decodeFromTableB(low, high.toShort(), (high + 1).toByte())
                        // The two int parameter types match the boxed arguments, mixed.code and
                        // key.
                        val parameterTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        method = atd.d.ChallengeResultCancelled.getSDKAppID(first, second, third, 465326829,
                            false, name, parameterTypes)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause makes an InvocationTargetException surface as the
                    // exception that the invoked method threw.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // The second reflective call takes state twice, as two Object parameters, and
                    // is resolved the same way under a different key.
                    var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(-1087770469)
                    if (method == null) {
                        val first = 37 - View.resolveSize(0, 0)
                        val second = TextUtils.indexOf("", "") + 1142
                        val third = ((ViewConfiguration.getLongPressTimeout() shr 16) + 47357).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = atd.d.ChallengeResultCancelled.getSDKAppID(first, second, third, -1547245600,
                            false, decodeFromTableB(low, high.toShort(), high),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateA = (stateB + 101) % 128
            }
            // The rotation moves the first shift characters to the end, for example "abcde" with
            // shift 2 becomes "cdeab". The shift must not exceed length, or System.arraycopy
            // throws.
            if (rotation > 0) {
                stateB = (stateA + 111) % 128
                state.AuthenticationRequestParameters = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val shift = state.AuthenticationRequestParameters
                System.arraycopy(copy, 0, chars, length - shift, shift)
                val remaining = state.AuthenticationRequestParameters
                System.arraycopy(copy, remaining, chars, 0, length - remaining)
            }
            // Neither call in this file sets reverse, so this block does not run for them.
            if (reverse) {
                val reversed = CharArray(length)
                state.getSDKReferenceNumber = 0
                while (true) {
                    val index = state.getSDKReferenceNumber
                    // When the index reaches length, the reversed array replaces chars and the
                    // loop stops.
                    if (index >= length) {
                        stateA = (stateB + 39) % 128
                        chars = reversed
                        break
                    }
                    val step = stateA + 23
                    stateB = step % 128
                    if (step % 2 == 0) {
                        reversed[index] = chars[length * index]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(-1087770469)
                            if (method == null) {
                                val first = 37 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val second = 1142 - (ViewConfiguration.getTouchSlop() shr 8)
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val third = ((if (packedPosition < 0L) -1
                                    else if (packedPosition == 0L) 0 else 1) + 47358).toChar()
                                val low: Byte = 0
                                val high: Byte = low
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(first, second, third,
                                    -1547245600, false, decodeFromTableB(low, high.toShort(), high),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // This line mirrors the array: with length 4, index 0 takes chars[3] and
                        // index 3 takes chars[0].
                        reversed[index] = chars[length - index - 1]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(-1087770469)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0') + 38
                                val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1142
                                val third = (47357 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                val low: Byte = 0
                                val high: Byte = low
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(first, second, third,
                                    -1547245600, false, decodeFromTableB(low, high.toShort(), high),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            // The characters are wrapped in a new String, which callers read back from out[0].
            out[0] = String(chars)
        }

        fun invokeSetMethod(first: Long, second: Long) {
            // After init, offsetA is 191, so seed and 1 is 1, which gives low = 1 and high = 0.
            val seed = offsetA
            val low = (seed and 1).toByte()
            val high = (low - 1).toByte()
            val markerOut = arrayOfNulls<Any>(1)
            decodeFromTableA(low, high.toShort(), high, markerOut)
            n0_2.N(markerOut[0] as String, "AuthenticationRequestParameters", null)
            cursorA = (cursorB + 39) % 128
            cursorB = (cursorA + 83) % 128
            val classLow = (seed and 1).toByte()
            val classHigh = (classLow - 1).toByte()
            val classLast = classHigh
            // target is the return value of a no-argument static method. Its class name is decoded
            // with the arguments (1, 0, 0) and its method name with (0, 1, 1).
            val target = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeFromTableA(classLow, classHigh.toShort(), classLast, classOut)
                val type = Class.forName(classOut[0] as String)
                val methodLow: Byte = 0
                val methodHigh = (methodLow + 1).toByte()
                val methodOut = arrayOfNulls<Any>(1)
                decodeFromTableA(methodLow, methodHigh.toShort(), methodHigh, methodOut)
                val method = type.getMethod(methodOut[0] as String)
                method.isAccessible = true
                method.invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A static field named AuthenticationRequestParameters is read from
            // atd.aq.getMessageVersion and becomes the single argument passed to the Set method.
            val element = atd.aq.getMessageVersion::class.java.getField("AuthenticationRequestParameters").get(null)
            try {
                val args = arrayOf<Any?>(element)
                // When these framework values are below 65536, each shift yields 0, giving length
                // 3, rotation 2 and offset 174.
                val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                val rotation = 2 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val offset = (KeyEvent.getMaxKeyCode() shr 16) + 174
                val nameOut = arrayOfNulls<Any>(1)
                decodeString("", length, rotation, offset, false, nameOut)
                // The method is looked up on the Set interface with one Object parameter, so
                // target must implement Set, or invoke throws.
                val method = Set::class.java.getMethod((nameOut[0] as String).intern(), Any::class.java)
                method.isAccessible = true
                method.invoke(target, *args) as Boolean?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The array length is 1 - 2 * first, so first must be 0 or less. Every call here passes 0,
         * which makes the length 1: one byte is written, and the method returns before the table
         * is read.
         */
        private fun decodeFromTableB(first: Byte, second: Short, third: Byte): String {
            var value = 109 - third * 3
            val length = 1 - first * 2
            val table = tableB
            var position = 3 - second * 2
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                // When there is no table, the starting value is lowered by length before the first
                // byte is written.
                value += -length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table entry.
                value += -table!![position]
                index = next
            }
        }

        /**
         * The result has first * 7 + 21 bytes. Its first byte is third * 6 + 97, and every later
         * byte adds the table entry minus 4. Reading starts at second * 27 + 4: the call (1, 0, 0)
         * reads entries 4 to 30, and the call (0, 1, 1) reads entries 31 to 50.
         */
        private fun decodeFromTableA(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            var value = third * 6 + 97
            var position = second * 27 + 4
            val scaled = first * 7
            val table = tableA
            val bytes = ByteArray(scaled + 21)
            val last = scaled + 20
            var index: Int
            // Without a table, the start value is recomputed from last and position, and position
            // moves forward by one.
            if (table == null) {
                val advanced = position + 1
                index = 0
                value = last + position - 4
                position = advanced
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = table!![position]
                position++
                index = next
                value = value + current - 4
            }
        }

        fun initTableA() {
            tableA = ByteArray(0)
            // invokeSetMethod reads offsetA and uses its lowest bit to choose the decode
            // arguments.
            offsetA = 191
        }

        fun initTableB() {
            tableB = ByteArray(0)
            offsetB = 200
        }
    }

}
