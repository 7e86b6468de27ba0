/*
 * Turns values decoded at run time into device lookups for an Application and its
 * AuthenticationRequestParameters. getWifiManager and getMessageVersion each derive a key, a
 * length and an offset from platform calls, then pass them to decodeString. The decoded string is
 * used as a system service name in getWifiManager and as the argument of a check on the parameters
 * in getMessageVersion. decodeString builds its string through static methods found by numeric id
 * and invoked by reflection, with method names produced by buildLookupString from the encodedBytes
 * table. Counters in the companion object, kept below 128, are shared by all instances, and their
 * parity picks which branch runs.
 */
package atd.ad

import android.app.Application
import android.content.Context
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber
import java.lang.reflect.Method

/**
 * Gives access to device services and parameter checks for the given [application].
 */
abstract class ChallengeStatusReceiver(
    private val application: Application,
    private val authParams: AuthenticationRequestParameters
) : getSDKReferenceNumber() {

    /**
     * Secondary constructor that builds the authentication parameters from the application with
     * getDeviceData, so callers only need to supply the Application.
     */
    constructor(application: Application) : this(application, getDeviceData(application))

    companion object {
        // Byte table that buildLookupString reads when it builds reflected method names; it is
        // assigned by initTables when the companion object is loaded.
        private var encodedBytes: ByteArray? = null
        private var unusedFlag: Int = 0
        // Step counters for decodeString: each step adds a constant to one of them and stores the
        // sum modulo 128 in the other, so both stay in 0..127 and the parity of the sum chooses a
        // branch.
        private var nextStateA = 0
        private var nextStateB = 1
        // Counters updated by getWifiManager and getMessageVersion in the same way, modulo 128;
        // they live in the companion object, so every instance shares them.
        private var stateCounterA = 0
        private var stateCounterB = 1
        // Source characters for decodeString, read at offset i1 + index or i1 ushr index depending
        // on the branch taken.
        private var lookupChars: CharArray = CharArray(0)
        // Fixed seed passed unchanged as the third argument to the per-character transform call in
        // decodeString.
        private var seedValue: Long = 9120770636962849176L

        // Runs once when the companion object is first loaded, so encodedBytes is assigned before
        // any decode or name build reads it.
        init {
            initTables()
        }

        /**
         * Decodes [i] characters of the lookup table starting at [i1] with the key [c] and stores the result in os[0].
         */
        private fun decodeString(c: Char, i: Int, i1: Int, os: Array<Any?>) {
            // Every Throwable from this body, including ones rethrown after being unwrapped, goes
            // through rethrow, so checked exceptions leave this method unchanged.
            try {
                // The object returned here carries the loop position in its getSDKAppID field.
                // Both phases below read that field and pass the object to reflected calls instead
                // of using a local index.
                val version = atd.ay.getMessageVersion()
                val ls = LongArray(i)
                // Resets the shared position to 0 before the first phase. The object is reused by
                // both phases, so it has to start from zero.
                version.getSDKAppID = 0
                // Each break out of the outer loop assigns this first, and the plain break further
                // down is reached only after a catch block has set it, so it is set before it is
                // read after the loop.
                lateinit var failure: Throwable
                // First phase: each pass reads one source character, turns it into a Long through
                // two reflected calls and stores it in ls. This method never increments the
                // position; it relies on the reflected call that takes (version, version) to move
                // it forward.
                outer@ while (true) {
                    val index = version.getSDKAppID
                    // Once the position reaches the requested length i, the first phase is done
                    // and the stored longs are turned into characters.
                    if (index >= i) {
                        val cs = CharArray(i)
                        version.getSDKAppID = 0
                        while (true) {
                            val charIndex = version.getSDKAppID
                            // Ends with the decoded string stored in os[0], the only way the
                            // result leaves this method.
                            if (charIndex >= i) {
                                os[0] = String(cs)
                                return
                            }
                            // The sum's remainder modulo 128 becomes nextStateB, and its parity
                            // picks one of two paths that both convert ls[charIndex] to a
                            // character.
                            val state = nextStateA + 117
                            nextStateB = state % 128
                            if (state % 2 == 0) {
                                cs[charIndex] = ls[charIndex].toInt().toChar()
                                try {
                                    val args = arrayOf<Any?>(version, version)
                                    // Asks getSDKReferenceNumber for the method with this numeric
                                    // id. Only when it returns null are the resolution arguments
                                    // built and getSDKAppID called with the same id, a name and
                                    // the parameter types.
                                    var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(577585581)
                                    if (method == null) {
                                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                        // The sign expression maps the degree value to -1, 0 or 1
                                        // before the offset is added; for example 0.0 gives 0 + 26
                                        // = 26 as the first argument.
                                        val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 26
                                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val second = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2168
                                        val third = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                        val zero: Byte = 0
                                        val zeroCopy: Byte = zero
                                        method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                            first,
                                            second,
                                            third,
                                            1048729302,
                                            false,
                                            buildLookupString(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 1).toByte()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                        )
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e1: Throwable) {
                                    // A failure here leaves both loops, and the code after the
                                    // outer loop rethrows it.
                                    failure = e1
                                    break@outer
                                }
                                throw NullPointerException()
                            }
                            // toInt().toChar() keeps only the low 16 bits of the stored long; for
                            // example 65601 (0x10041) gives the character with code 65.
                            cs[charIndex] = ls[charIndex].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(version, version)
                                var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(577585581)
                                if (method == null) {
                                    val first = 26 - (ViewConfiguration.getTapTimeout() shr 16)
                                    val second = 2167 - ExpandableListView.getPackedPositionGroup(0L)
                                    val third = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                    val zero: Byte = 0
                                    val zeroCopy: Byte = zero
                                    method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                        first,
                                        second,
                                        third,
                                        1048729302,
                                        false,
                                        buildLookupString(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                failure = e1
                                break@outer
                            }
                        }
                    }
                    // The parity of nextStateB + 95 decides how the source offset is combined with
                    // the current position when the next character is picked.
                    val state = nextStateB + 95
                    nextStateA = state % 128
                    if (state % 2 != 0) {
                        // Shifts the offset right by the position; for example with i1 = 4,
                        // position 0 reads index 4 and position 1 reads index 2.
                        val lookupChar = lookupChars[i1 ushr index]
                        val l = try {
                            val args = arrayOf<Any?>(lookupChar.code)
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(678010157)
                            if (method == null) {
                                val first = 26 - (KeyEvent.getMaxKeyCode() shr 16)
                                val second = ImageFormat.getBitsPerPixel(0) + 671
                                val third = ((android.os.Process.myPid() shr 22) + 9731).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                    first,
                                    second,
                                    third,
                                    881232470,
                                    false,
                                    buildLookupString(zero.toInt(), zeroCopy.toInt(), zeroCopy),
                                    arrayOf<Class<*>>(java.lang.Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            failure = e1
                            break@outer
                        }
                        // The current position is passed as the second argument, so the same
                        // source character can give different values at different positions.
                        val position = version.getSDKAppID.toLong()
                        val seed = seedValue
                        val longValue = try {
                            // Arguments are the Long from the previous call, the position, the
                            // companion seed and the key character c as an Int, matching the three
                            // long types and one int type declared below.
                            val args = arrayOf<Any?>(l, position, seed, c.code)
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(546313090)
                            if (method == null) {
                                val complexValue = TypedValue.complexToFloat(0)
                                val first = 37 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                                val second = TextUtils.indexOf("", "", 0, 0) + 888
                                val third = (15388 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                val zero: Byte = 0
                                // The method name for this call is built from the byte at index 2
                                // of the encoded table.
                                val name = buildLookupString(zero.toInt(), zero.toInt(), encodedBytes!![2])
                                val longType = java.lang.Long.TYPE
                                val types = arrayOf<Class<*>>(longType, longType, longType, java.lang.Integer.TYPE)
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                    first,
                                    second,
                                    third,
                                    1014957305,
                                    false,
                                    name,
                                    types
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            failure = e1
                            break@outer
                        }
                        // Stores the transformed value at the current position; the character
                        // phase reads it back at the same index.
                        ls[index] = longValue
                        try {
                            val args = arrayOf<Any?>(version, version)
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(577585581)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 26
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2166
                                val third = (TextUtils.indexOf("", '0') + 1).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                    first,
                                    second,
                                    third,
                                    1048729302,
                                    false,
                                    buildLookupString(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                            // Goes to the next pass only after the position call succeeds; if that
                            // call throws, control drops to the catch below.
                            continue@outer
                        } catch (e1: Throwable) {
                            // Unlike the other catch blocks there is no break here, so control
                            // reaches the plain break at the bottom of the outer loop.
                            failure = e1
                        }
                    } else {
                        // In this branch the position is added to the offset, so consecutive
                        // positions read consecutive source characters; for example i1 = 4 reads
                        // 4, 5, 6.
                        val lookupChar = lookupChars[i1 + index]
                        val l = try {
                            val args = arrayOf<Any?>(lookupChar.code)
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(678010157)
                            if (method == null) {
                                val first = KeyEvent.getDeadChar(0, 0) + 26
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val second = 669 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                val third = (9730 - android.os.Process.getGidForName("")).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                    first,
                                    second,
                                    third,
                                    881232470,
                                    false,
                                    buildLookupString(zero.toInt(), zeroCopy.toInt(), zeroCopy),
                                    arrayOf<Class<*>>(java.lang.Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            failure = e1
                            break@outer
                        }
                        val position = version.getSDKAppID.toLong()
                        val seed = seedValue
                        val longValue = try {
                            val args = arrayOf<Any?>(l, position, seed, c.code)
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(546313090)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                // The current thread time is mapped to -1, 0 or 1 against -1, so
                                // any non-negative time gives 38 - 1 = 37.
                                val first = 38 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val second = MotionEvent.axisFromString("") + 889
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val third = (15389 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                val zero: Byte = 0
                                val name = buildLookupString(zero.toInt(), zero.toInt(), encodedBytes!![2])
                                val longType = java.lang.Long.TYPE
                                val types = arrayOf<Class<*>>(longType, longType, longType, java.lang.Integer.TYPE)
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                    first,
                                    second,
                                    third,
                                    1014957305,
                                    false,
                                    name,
                                    types
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            failure = e1
                            break@outer
                        }
                        ls[index] = longValue
                        try {
                            val args = arrayOf<Any?>(version, version)
                            var method = atd.d.ChallengeResultCancelled.getSDKReferenceNumber(577585581)
                            if (method == null) {
                                val first = 25 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2166
                                val third = ExpandableListView.getPackedPositionType(0L).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = atd.d.ChallengeResultCancelled.getSDKAppID(
                                    first,
                                    second,
                                    third,
                                    1048729302,
                                    false,
                                    buildLookupString(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                            continue@outer
                        } catch (e1: Throwable) {
                            failure = e1
                        }
                    }
                    break
                }
                // Exceptions from Method.invoke arrive wrapped in InvocationTargetException, so
                // the cause, when present, is thrown in place of the wrapper.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            } catch (undeclared: Throwable) {
                // rethrow never returns. Writing throw here lets the statement compile as a throw
                // expression, while the exception actually thrown is the original one.
                throw rethrow(undeclared)
            }
        }

        /**
         * Builds a lookup name from the encoded byte table.
         */
        private fun buildLookupString(i: Int, i1: Int, b: Byte): String {
            // The name has last + 1 bytes, four for each unit of i1. The start position in the
            // table is 4 plus three per unit of i, and the first byte is b + 66.
            val last = i1 * 4
            val source = encodedBytes
            var position = i * 3 + 4
            var value = b + 66
            val result = ByteArray(last + 1)
            var index: Int
            // With no table, the first byte becomes last minus the start position and the read
            // position moves one step forward.
            if (source == null) {
                var next = position
                next++
                index = 0
                value = -position + last
                position = next
            } else {
                index = 0
            }
            // Each pass stores the current value and then subtracts the next table byte from it.
            // When i1 is 0, last is 0, so the first store already meets index == last and one byte
            // is returned without reading the table.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // character with that byte's unsigned value (0..255).
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is the previous value minus the next table byte, so every table
                // byte affects all bytes after it.
                index++
                val step = source!![position]
                position++
                value = -step + value
            }
        }

        @JvmStatic
        fun initTables() {
            // Assigns the byte table and the flag. It is called from the companion init block and
            // is also exposed as a static method through @JvmStatic.
            encodedBytes = byteArrayOf()
            unusedFlag = 21
        }

        // Declared to return RuntimeException so callers can write throw rethrow(x), but it always
        // throws its argument itself, checked or not.
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

    /**
     * Returns the system service decoded from the lookup table if it is a [WifiManager].
     *
     * @return The [WifiManager] or *null* if the service is not a [WifiManager].
     */
    fun getWifiManager(): WifiManager? {
        // Moves the shared counter forward on each call; instances share the companion counters,
        // so calls from any instance affect each other's values.
        stateCounterA = (stateCounterB + 83) % 128
        val context: Context = application
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The key is derived from the thread CPU time; any time above -1 maps to 1, so for example
        // 14382 - 1 is used as the key character.
        val key = (14382 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A positive elapsed realtime maps to 1, giving a decode length of 1 + 3 = 4 characters.
        val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
        // A maximum key code below 65536 shifted right by 16 gives 0, so decoding then starts at
        // the beginning of the lookup characters.
        val offset = KeyEvent.getMaxKeyCode() shr 16
        val os = arrayOfNulls<Any>(1)
        decodeString(key, length, offset, os)
        // The decoded name is interned before being passed to getSystemService, so the lookup uses
        // the canonical string instance.
        val systemService = context.getSystemService((os[0] as String).intern())
        // The type check covers both a service of another type and a null result from
        // getSystemService.
        if (systemService is WifiManager) {
            val state = stateCounterA + 125
            stateCounterB = state % 128
            val parity = state % 2
            val manager = systemService
            if (parity == 0) {
                throw NullPointerException()
            }
            return manager
        }
        // Reached whenever the looked-up service is not a WifiManager.
        return null
    }

    /**
     * Checks the decoded value against the [AuthenticationRequestParameters].
     *
     * @return The result of the check.
     */
    fun getMessageVersion(): Boolean {
        // Updates the shared counter before decoding, in the same way getWifiManager does, but
        // with a different step.
        stateCounterA = (stateCounterB + 109) % 128
        val parameters = authParams
        // A packed position of 0 has type 0, which leaves 35600 as the key character.
        val key = (35600 - ExpandableListView.getPackedPositionType(0L)).toChar()
        // An edge slop below 65536 shifted right by 16 gives 0, so 36 characters are decoded.
        val length = (ViewConfiguration.getEdgeSlop() shr 16) + 36
        // When the dead-character lookup for 0 and 0 returns 0, decoding starts at offset 4 in the
        // lookup characters.
        val offset = KeyEvent.getDeadChar(0, 0) + 4
        val os = arrayOfNulls<Any>(1)
        decodeString(key, length, offset, os)
        // The decoded, interned string is passed to the method named
        // AuthenticationRequestParameters on the stored parameters, and its Boolean result is
        // returned unchanged.
        val result = parameters.AuthenticationRequestParameters((os[0] as String).intern())
        // The counter is updated after the check, so if decoding or the check throws, this step is
        // skipped and stateCounterB keeps its old value.
        stateCounterB = (stateCounterA + 49) % 128
        return result
    }
}
