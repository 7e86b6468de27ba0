/*
 * Validates directory-server settings taken from ConfigParameters and wraps each outcome in a
 * ValidationResult. It can also derive a four-slot result array from a Context. Every handler is
 * reached through the static dispatcher getSDKTransactionID, which turns two ints into a selector:
 * 0 reaches the public-key handler, 1 reaches authRequest and 2 reaches the root-certificate
 * handler. authRequest goes back through the dispatcher for the key and the certificate list, then
 * joins both into one instance. The companion holds shared mutable state that every handler
 * rewrites as it runs: stateA and stateB, reduced mod 128, plus the counters, key chars and byte
 * tables that the decoders read. getDeviceData is a separate path: it makes reflective calls on a
 * Context, using class and member names built by decodeText and decodeChunks, and returns
 * value-based int slots with an xorshift checksum.
 */
package atd.ak

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.camera.core.impl.n0_2

import atd.algorithms.JwsAlgorithms
import atd.ay.ChallengeResult
import atd.ay.ChallengeResultKt
import atd.directory.ValidationResult
import atd.errors.InputErrorType
import atd.exceptions.JwsParseException
import atd.jws.JwsObject
import atd.keys.DirectoryServerKey
import atd.reflection.ChallengeResultCancelled
import atd.al.BuildConfig
import atd.util.Base64JsonDecoder
import atd.util.KeyJsonHandler

import com.adyen.threeds2.exception.SDKRuntimeException
import com.adyen.threeds2.parameters.ConfigParameters
import com.adyen.threeds2.util.AdyenConfigParameters

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import org.json.JSONException

/**
 * Holds a validated directory-server key together with its root certificate list. In the shown
 * code, instances are built only by authRequest, and only after both the key lookup and the
 * certificate lookup have returned success results.
 */
class AuthenticationRequestParameters(val publicKey: DirectoryServerKey, val certificates: List<X509Certificate>) {

    companion object {

        /**
         * Byte table read by decodeStringInto, one delta per output byte. It is assigned only in
         * initDataA, which the init block calls after initDataB.
         */
        private var dataA: ByteArray? = null
        private var offsetA: Int = 0
        /**
         * Byte table read by buildString when it builds strings longer than one byte. It is
         * assigned only in initDataB, the first step of the init block.
         */
        private var dataB: ByteArray? = null
        private var offsetB: Int = 0

        // Counters advanced by the text decoders.
        private var counterA: Int = 0
        private var counterB: Int = 0

        // Mixed state that steers the parity checks of the handlers.
        private var stateA: Int = 0
        private var stateB: Int = 0

        /**
         * keyChar and keyChar2 feed the update of the left half in each decodeText round. keyChar3
         * and keyChar4 feed the update of the right half.
         */
        private var keyChar = '\u0000'
        private var keyChar2 = '\u0000'
        private var keyChar3 = '\u0000'
        private var keyChar4 = '\u0000'
        /**
         * Int key passed with every shifted char to the reflectively resolved method in
         * decodeChunks. Changing it changes every string that decodeChunks produces.
         */
        private var keyIndex = 0

        /**
         * Runs once when the companion loads. The tables and counters are set before stateA,
         * stateB and the key fields, so every decoder and handler sees initialised values from its
         * first call.
         */
        init {
            initDataB()
            counterA = 0
            counterB = 1
            initDataA()
            stateA = 0
            stateB = 1
            keyChar = '\ua66c'
            keyChar2 = '\ud76c'
            keyChar3 = '\u79c8'
            keyChar4 = '\u8261'
            keyIndex = 1789523104
        }

        /**
         * Handler for selector 1. It fetches the key result, then the certificate result, both
         * through the dispatcher. It returns a Success holding a new instance, or the first
         * Failure it meets unchanged, so the caller sees the original failure code.
         */
        private fun authRequest(objects: Array<Any?>): Any? {
            val parameters = objects[0] as ConfigParameters
            // low plus the bit mix of stateB with 0xb form the arguments passed to n0_2.P, whose
            // result becomes the new stateA.
            val state = stateB
            val low = state and 0xb
            stateA = n0_2.P(low, (-(-((state xor 0xb) or low))).inv(), 1, 128)
            // The first two ints sum to 0, so the dispatcher routes this call to the public-key
            // handler getSDKReferenceNumber. The time-based seed does not change the route.
            val keyResult = getSDKTransactionID(
                arrayOf<Any?>(parameters),
                -2090526906,
                2090526906,
                System.currentTimeMillis().toInt()
            ) as ValidationResult<*>
            // One value, table[18] - 1, serves as all three keys of decodeStringInto. The decoded
            // class name is then checked against keyResult with isInstance.
            val table = dataA
            val typeKey = (table!![18] - 1).toByte()
            val typeName = arrayOfNulls<Any>(1)
            decodeStringInto(typeKey.toShort(), typeKey.toInt(), typeKey.toInt(), typeName)
            // This branch casts the result to ValidationResult.Success right away, so it completes
            // only when the decoded type accepts Success instances.
            if (Class.forName(typeName[0] as String).isInstance(keyResult)) {
                val keyState = stateB
                // xored plus carry equals stateB + 0x4d. For example, stateB = 1 gives 0 + 77 + 1
                // = 78, so stateA becomes 78.
                val xored = keyState xor 0x4d
                val carry = (keyState and 0x4d) shl 1
                stateA = ((xored xor carry) + ((carry and xored) shl 1)) % 128
                // Kept for the constructor call below. The cast fails if the success value is not
                // a DirectoryServerKey.
                val publicKey = (keyResult as ValidationResult.Success<*>).getSDKTransactionID() as DirectoryServerKey
                val mixState = stateA
                val mixLow = mixState and 0x73
                // This is the pattern 2(s | m) - (s ^ m), which equals s + m. Here stateB becomes
                // (stateA + 0x73) % 128.
                val next = ((((mixState xor 0x73) or mixLow) shl 1) - ((mixState or 0x73) and mixLow.inv())) % 128
                stateB = next
                val nextLow = next and 0x6b
                stateA = n0_2.P(nextLow, (-(-((next xor 0x6b) or nextLow))).inv(), 1, 128)
                // The first two ints sum to 2, so this call reaches the certificate handler
                // getSDKAppID(Array). Its result is checked against the same decoded type as
                // keyResult.
                val certificatesResult = getSDKTransactionID(
                    arrayOf<Any?>(parameters),
                    1327166573,
                    -1327166571,
                    System.currentTimeMillis().toInt()
                ) as ValidationResult<*>
                val certificatesTypeKey = (table[18] - 1).toByte()
                val certificatesTypeName = arrayOfNulls<Any>(1)
                decodeStringInto(
                    certificatesTypeKey.toShort(),
                    certificatesTypeKey.toInt(),
                    certificatesTypeKey.toInt(),
                    certificatesTypeName
                )
                if (Class.forName(certificatesTypeName[0] as String).isInstance(certificatesResult)) {
                    val certificatesState = stateA
                    val certificatesLow = certificatesState and 0x37
                    // Simplifies to stateA + 0x37. For example, stateA = 10 gives 2·63 - 61 = 65.
                    val certificatesMix = (((certificatesState xor 0x37) or certificatesLow) shl 1) -
                        ((certificatesState or 0x37) and certificatesLow.inv())
                    stateB = certificatesMix % 128
                    if (certificatesMix % 2 == 0) {
                        (certificatesResult as ValidationResult.Success<*>).getSDKTransactionID() as List<*>
                        throw NullPointerException()
                    }
                    // Element types are erased at runtime, so the unchecked cast to
                    // List<X509Certificate> below does not inspect the entries. The certificate
                    // handler fills this list only with X509Certificate values.
                    val certificates = (certificatesResult as ValidationResult.Success<*>).getSDKTransactionID() as List<*>
                    // Pairs the key from the first lookup with the certificate list from the
                    // second. The key always comes first: a failed key lookup returns before the
                    // certificate lookup runs.
                    @Suppress("UNCHECKED_CAST")
                    val success = ValidationResult.Success(
                        atd.ak.AuthenticationRequestParameters(
                            publicKey,
                            certificates as List<X509Certificate>
                        )
                    )
                    val finalState = stateB
                    val finalLow = finalState and 0x6d
                    val finalHigh = -(-((finalState xor 0x6d) or finalLow))
                    // finalLow | finalHigh is stateB | 0x6d, and finalHigh ^ finalLow is stateB ^
                    // 0x6d. The sum is therefore stateB + 0x6d before the modulo.
                    val finalSum = ((finalLow or finalHigh) shl 1) - (finalHigh xor finalLow)
                    stateA = finalSum % 128
                    if (finalSum % 2 != 0) {
                        throw NullPointerException()
                    }
                    return success
                }
                // Anything that is neither the decoded success type nor ValidationResult.Failure
                // ends in NoWhenBranchMatchedException rather than a result.
                if (certificatesResult !is ValidationResult.Failure) {
                    throw NoWhenBranchMatchedException()
                }
                val failureState = stateB
                val failureLow = failureState and 0x27
                // shifted + negated equals stateB + 0x27. For example, stateB = 5 gives 78 - 34 =
                // 44.
                val shifted = ((failureState xor 0x27) or failureLow) shl 1
                val negated = -((failureState or 0x27) and failureLow.inv())
                stateA = ((shifted xor negated) + ((negated and shifted) shl 1)) % 128
                // A certificate failure is returned as-is, typed as the certificate result. The
                // caller's cast to the wider result type succeeds because of generic erasure.
                return certificatesResult
            }
            // The key failure is checked only after the success branch is ruled out. Any other
            // subtype also ends in NoWhenBranchMatchedException here.
            if (keyResult !is ValidationResult.Failure) {
                throw NoWhenBranchMatchedException()
            }
            // stateB + 45 is stored into stateA with a modulo of 128. The value before the modulo
            // is also what the parity test below reads.
            val sum = stateB + 45
            stateA = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            // Returned without wrapping, so the key error code and exception reach the public
            // entry unchanged.
            return keyResult
        }

        // Decodes text in two-char blocks through reflectively resolved cipher rounds.
        private fun decodeText(text: String?, length: Int, outArr: Array<Any?>) {
            // chars stays null when text is null, and source below then fails on the !! check.
            // Callers must therefore pass a non-null text.
            var chars: CharArray? = null
            if (text != null) {
                // Only the counters change here; the decoded chars do not depend on counterA or
                // counterB.
                counterB = (counterA + 49) % 128
                chars = text.toCharArray()
            }
            // The state object's getSDKReferenceNumber field serves as the block cursor. It is
            // read by this loop and advanced only by the reflected call at the end of each block.
            val state = ChallengeResultKt()
            val source = chars!!
            // Same size as the input. The final String takes its first length chars, so length
            // must not exceed the input size.
            val buffer = CharArray(source.size)
            state.getSDKReferenceNumber = 0
            val temp = CharArray(2)
            // Blocks are two chars wide and source[index + 1] is read, so an odd-sized input fails
            // on its last block.
            while (state.getSDKReferenceNumber < source.size) {
                val index = state.getSDKReferenceNumber
                counterB = (counterA + 51) % 128
                temp[0] = source[index]
                temp[1] = source[index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Integer
                // arithmetic wraps, so the later values can be negative.
                var sum = 58224
                // Each round first rewrites the right half from the left half, then rewrites the
                // left half from the new right half. Each rewrite uses a reflected four-int method
                // that returns a Char.
                repeat(16) {
                    val right = temp[1]
                    val left = temp[0]
                    // Mixes the left half with the round sum, then with the left half shifted four
                    // places plus a char taken from keyChar3. The shift-by-5 value and keyChar4
                    // follow as separate arguments.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (keyChar3.code.toLong() xor 0xc37d5bea7cc5ad5fuL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = keyChar4
                    val newRight = try {
                        // The Method is looked up by id first. Only when that returns null is it
                        // resolved from the descriptor arguments, so later rounds reuse the same
                        // method.
                        var method = ChallengeResultCancelled.getSDKReferenceNumber(995442397)
                        if (method == null) {
                            method = ChallengeResultCancelled.getSDKAppID(
                                20 - (ViewConfiguration.getTapTimeout() shr 16),
                                2380 - TextUtils.indexOf("", '0', 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                666511782,
                                false,
                                buildString(0, 0, dataB!![2]),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the invocation wrapper so callers see the underlying exception,
                        // or the throwable itself when it has no cause.
                        throw e.cause ?: e
                    }
                    temp[1] = newRight
                    val leftAgain = temp[0]
                    // Mirrors the first step, using the freshly written right half together with
                    // keyChar and keyChar2.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyChar.code.toLong() xor 0xc37d5bea7cc5ad5fuL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = keyChar2
                    val newLeft = try {
                        var method = ChallengeResultCancelled.getSDKReferenceNumber(995442397)
                        if (method == null) {
                            method = ChallengeResultCancelled.getSDKAppID(
                                19 - TextUtils.indexOf("", '0', 0, 0),
                                Color.rgb(0, 0, 0) + 16779597,
                                Drawable.resolveOpacity(0, 0).toChar(),
                                666511782,
                                false,
                                buildString(0, 0, dataB!![2]),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, leftAgain.code, rightMix, rightShift, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    temp[0] = newLeft
                    sum -= 40503
                }
                // Both halves are written back at the cursor position read before the rounds, so
                // the block lands where it was read from.
                val written = state.getSDKReferenceNumber
                buffer[written] = temp[0]
                buffer[written + 1] = temp[1]
                // Advances the cursor held in state. Without this call the while condition never
                // changes.
                try {
                    var method = ChallengeResultCancelled.getSDKReferenceNumber(-1632148451)
                    if (method == null) {
                        method = ChallengeResultCancelled.getSDKAppID(
                            android.os.Process.getGidForName("") + 31,
                            2278 - TextUtils.indexOf("", "", 0, 0),
                            (TextUtils.indexOf("", '0', 0) + 32862).toChar(),
                            -2108132506,
                            false,
                            buildString(0, 0, 7),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars of the decoded buffer, so trailing block output
            // beyond length is dropped.
            outArr[0] = String(buffer, 0, length)
        }

        // Decodes text char by char, then optionally rotates and reverses the result.
        private fun decodeChunks(
            text: String?,
            length: Int,
            rotation: Int,
            offset: Int,
            reverse: Boolean,
            outArr: Array<Any?>
        ) {
            // As in decodeText, a null text leaves chars null, and the first read in the loop
            // fails on the !! check.
            var chars: CharArray? = null
            if (text != null) {
                counterB = (counterA + 57) % 128
                chars = text.toCharArray()
            }
            // getSDKReferenceNumber is the cursor and getSDKAppID holds the current char code. The
            // reflected method invoked with state at the end of each step is the only thing that
            // moves the cursor.
            val state = ChallengeResult()
            // Sized by length rather than by the text, so length must not exceed the text size or
            // the read at chars[index] fails.
            var working = CharArray(length)
            state.getSDKReferenceNumber = 0
            while (state.getSDKReferenceNumber < length) {
                val index = state.getSDKReferenceNumber
                state.getSDKAppID = chars!![index].code
                // Adds offset to the char code before the keyed transform. Char conversion keeps
                // only the low 16 bits of the sum.
                val shifted = (offset + state.getSDKAppID).toChar()
                working[index] = shifted
                // The same keyIndex is used for every char, so equal shifted chars decode to equal
                // outputs.
                val key = keyIndex
                val decoded = try {
                    var method = ChallengeResultCancelled.getSDKReferenceNumber(122897814)
                    if (method == null) {
                        method = ChallengeResultCancelled.getSDKAppID(
                            TextUtils.indexOf("", '0', 0, 0) + 31,
                            Color.rgb(0, 0, 0) + 16779494,
                            (Color.rgb(0, 0, 0) + 16810077).toChar(),
                            465326829,
                            false,
                            buildString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The keyed result replaces the merely shifted char written one line earlier.
                working[index] = decoded
                try {
                    var method = ChallengeResultCancelled.getSDKReferenceNumber(-1087770469)
                    if (method == null) {
                        method = ChallengeResultCancelled.getSDKAppID(
                            37 - View.resolveSize(0, 0),
                            1142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ((android.os.Process.myTid() shr 22) + 47357).toChar(),
                            -1547245600,
                            false,
                            buildString(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the decoded chars left by rotation. For example, with length 5, "abcde" and
            // rotation 2: copy[0..2) moves to the tail and copy[2..5) to the front, giving
            // "cdeab".
            if (rotation > 0) {
                counterA = (counterB + 73) % 128
                atd.ak.AuthenticationRequestParameters = rotation
                // A full snapshot is needed because both copies below read from the original order
                // while overwriting working.
                val copy = CharArray(length)
                System.arraycopy(working, 0, copy, 0, length)
                System.arraycopy(
                    copy, 0, working,
                    length - atd.ak.AuthenticationRequestParameters,
                    atd.ak.AuthenticationRequestParameters
                )
                System.arraycopy(
                    copy, atd.ak.AuthenticationRequestParameters, working,
                    0, length - atd.ak.AuthenticationRequestParameters
                )
            }
            // Runs after any rotation, so the two steps compose. For example, "cdeab" from the
            // rotation example becomes "baedc".
            if (reverse) {
                counterA = (counterB + 65) % 128
                val reversed = CharArray(length)
                state.getSDKReferenceNumber = 0
                // Reuses the state cursor, reset to 0 above. As in the decode loop, the reflected
                // call at the end of each pass is what advances it.
                while (state.getSDKReferenceNumber < length) {
                    val index = state.getSDKReferenceNumber
                    counterB = (counterA + 3) % 128
                    // Writes position index from its mirror, length - index - 1, so index 0 takes
                    // the last char.
                    reversed[index] = working[length - index - 1]
                    try {
                        var method = ChallengeResultCancelled.getSDKReferenceNumber(-1087770469)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                            method = ChallengeResultCancelled.getSDKAppID(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                                1142 - (ViewConfiguration.getTapTimeout() shr 16),
                                (cpuSign + 47356).toChar(),
                                -1547245600,
                                false,
                                buildString(0, 0, 3),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Replaces working only when reverse is true. Otherwise the rotated or plain
                // decoded chars are used.
                working = reversed
            }
            outArr[0] = String(working)
        }

        // Builds a result array holding the value and a checksum; which checksum is used
        // depends on reflective lookups made on the context.
        @JvmStatic
        fun getDeviceData(context: Context?, value: Int, salt: Int): Array<Any?> {
            // A null context returns early with value in both int slots and a checksum mixed from
            // value and salt. No reflection runs on this path.
            if (context == null) {
                // Layout shared by all three result paths: slots 0 and 1 are one-element IntArrays
                // derived from value, slot 2 is null and slot 3 holds the checksum.
                val result = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                val checksum = IntArray(1)
                result[3] = checksum
                // Both slots hold value unchanged, the same as in the default result at the end of
                // the method.
                first[0] = value
                second[0] = value
                result[2] = null
                val notValue = value.inv()
                val base = (((0xf4f26dbe.toInt() or notValue).inv() or 0xc9040) * 560) +
                    (((0x3bdffe69 or value).inv() * -560) + (((0x30defc68 or notValue).inv() * -560) + 274290246))
                val notBase = base.inv()
                val emptyMask = ((-1 xor notBase) or notBase).inv()
                val crossMask = ((notBase and value) or (notBase xor value)).inv()
                val scaled = (base * 881) - (((crossMask and emptyMask) or (emptyMask xor crossMask)) * -880).inv() - 1
                val valueMask = ((-1 xor notValue) or notValue).inv()
                val weighted = -(-((((base and valueMask) or (base xor valueMask)) or value.inv()) * -880))
                val partial = (scaled and weighted) + (weighted or scaled)
                val inverted = -(-(value.inv() * 880))
                val mixed = (partial and inverted) + (inverted or partial)
                val mixedScaled = mixed * -958
                val saltScaled = salt * -958
                val total = (mixedScaled and saltScaled) + (mixedScaled or saltScaled)
                val notSalt = salt.inv()
                val neither = ((notSalt and notValue) or (notSalt xor notValue)).inv()
                val notMixed = mixed.inv()
                val mixedOnly = ((notMixed and value) or (notMixed xor value)).inv()
                val term = -(-((((neither and mixedOnly) or (neither xor mixedOnly)) or
                    ((notValue xor mixed) or (notValue and mixed)).inv()) * 959))
                val withTerm = (total and term) + (term or total)
                val saltTerm = ((mixed xor salt) or (mixed and salt)).inv() * -959
                val mixedAndValue = ((notMixed and notValue) or (notMixed xor notValue)).inv()
                val saltAndNotValue = ((notSalt and value) or (notSalt xor value)).inv()
                val combined = (saltAndNotValue and mixedAndValue) or (mixedAndValue xor saltAndNotValue)
                val neitherMixed = ((value and mixed) or (mixed xor value)).inv()
                val hash = (((neitherMixed and combined) or (combined xor neitherMixed)) * 959) +
                    ((withTerm xor saltTerm) + ((saltTerm and withTerm) shl 1))
                // The last three steps form an xorshift with shifts 13, 17 and 5. For example,
                // hash = 1 gives step 8193, folded 8193, and a checksum of 8193 ^ 262176 = 270369.
                val left = hash shl 13
                val step = (hash.inv() and left) or (left.inv() and hash)
                val right = step ushr 17
                val folded = (step.inv() and right) or (right.inv() and step)
                val shifted = folded shl 5
                checksum[0] = (folded.inv() and shifted) or (shifted.inv() and folded)
                return result
            }
            // Every reflective step below sits inside this try. Any throwable, including a failed
            // class lookup, skips to the default result after the catch.
            try {
                val notValue = value.inv()
                // Builds a two-slot array whose element type is a class resolved by name.
                // expected[0] and expected[1] are then filled with instances built from decoded
                // strings.
                val arrayType = arrayOfNulls<Any>(1)
                decodeText("", ExpandableListView.getPackedPositionGroup(0L) + 38, arrayType)
                @Suppress("UNCHECKED_CAST")
                val expected = java.lang.reflect.Array.newInstance(Class.forName(arrayType[0] as String), 2) as Array<Any?>
                // firstText becomes the single String argument of the constructor resolved on the
                // next lines.
                val firstArgument = arrayOfNulls<Any>(1)
                decodeText("", 30 - TextUtils.indexOf("", '0', 0), firstArgument)
                val firstText = firstArgument[0] as String
                val firstInstance = try {
                    val floatValue = TypedValue.complexToFloat(0)
                    val floatSign = if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1
                    val scaled = floatSign * 784 - 29716
                    val signOrNotValue = floatSign.inv() or notValue
                    val notSign = floatSign.inv()
                    val notValueMask = (notValue or 0x26).inv()
                    val typeName = arrayOfNulls<Any>(1)
                    decodeText(
                        "",
                        (((signOrNotValue xor 0x26) or (signOrNotValue and 0x26)).inv() * -783) +
                            (((scaled or 0x7749) shl 1) - (scaled xor 0x7749)) -
                            (((notSign xor notValueMask) or (notSign and notValueMask)) * 783).inv() - 1,
                        typeName
                    )
                    // Requires the resolved class to have a declared constructor that takes one
                    // String. The new instance becomes the first value compared against later.
                    Class.forName(typeName[0] as String).getDeclaredConstructor(String::class.java).newInstance(firstText)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Position 0 of the comparison loop below checks this instance first.
                expected[0] = firstInstance
                val deadChar = -(-KeyEvent.getDeadChar(0, 0))
                val secondLength = (deadChar xor 0x1f) + ((deadChar and 0x1f) shl 1)
                val secondRotation = 24 - (-(ViewConfiguration.getScrollBarFadeDuration() shr 16)).inv()
                val pressed = ViewConfiguration.getPressedStateDuration() shr 16
                val pressedScaled = pressed * -919
                val pressedSum = (pressedScaled xor 0xfffdafad.toInt()) + ((pressedScaled and 0x25052.inv()) shl 1)
                val notPressed = pressed.inv()
                val pressedMask = (notPressed and 0xa5.inv()) or (notPressed xor 0xffffff5a.toInt())
                val pressedValueMask = 0xffffff5a.toInt() or notValue
                val pressedTerm = -(-((((pressedMask and value) or (pressedMask xor value)).inv() or
                    ((pressedValueMask xor pressed) or (pressedValueMask and pressed)).inv()) * 920))
                val pressedTotal = (pressedSum xor pressedTerm) + ((pressedTerm and pressedSum) shl 1)
                val outsideMask = (notPressed or 0xffffff5a.toInt()).inv()
                val neitherMask = ((notPressed xor notValue) or (notPressed and notValue)).inv()
                val outsideTerm = ((outsideMask xor neitherMask) or (neitherMask and outsideMask)) * 920
                val widened = notPressed or 0xffffff5a.toInt()
                val widenedMask = ((widened and notValue) or (widened xor notValue)).inv()
                val narrowed = (notPressed and 0xa5) or (notPressed xor 0xa5)
                val narrowedMask = ((narrowed and value) or (narrowed xor value)).inv()
                val joined = (widenedMask and narrowedMask) or (widenedMask xor narrowedMask)
                val remaining = (((pressed and 0xa5.inv()) or (0xffffff5a.toInt() xor pressed)) or value).inv()
                val secondArgument = arrayOfNulls<Any>(1)
                // The second argument string comes from decodeChunks with the computed length,
                // rotation and offset, and without reversal.
                decodeChunks(
                    "",
                    secondLength,
                    secondRotation,
                    (((pressedTotal or outsideTerm) shl 1) - (outsideTerm xor pressedTotal)) -
                        (-(-(((remaining and joined) or (joined xor remaining)) * 920))).inv() - 1,
                    false,
                    secondArgument
                )
                // Passed to the same kind of String constructor, resolved by a decoded name, to
                // fill expected[1].
                val secondText = secondArgument[0] as String
                val secondInstance = try {
                    val emptyIndex = TextUtils.indexOf("", "", 0)
                    val typeName = arrayOfNulls<Any>(1)
                    decodeText("", (emptyIndex xor 0x26) + ((emptyIndex and 0x26) shl 1), typeName)
                    Class.forName(typeName[0] as String).getDeclaredConstructor(String::class.java).newInstance(secondText)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // expected now holds two candidates. A match against either one yields the
                // value-xor-1 result.
                expected[1] = secondInstance
                val notValueOrTwelve = (notValue xor 0xc) or (notValue and 0xc)
                // Resolves a type by decoded name and calls one of its no-argument methods on
                // context. The return value becomes the receiver of the later two-argument call.
                val firstLookup = try {
                    val lookupLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 23
                    val deadKey = KeyEvent.getDeadChar(0, 0)
                    val deadScaled = deadKey * 221 - 2628
                    val notDead = deadKey.inv()
                    val deadOrNotValue = (notValue xor deadKey) or (notValue and deadKey)
                    val deadTerm = -(-(((((notDead and 0xc.inv()) or (notDead xor 0xfffffff3.toInt())).inv()) or
                        ((deadOrNotValue and 0xc) or (deadOrNotValue xor 0xc)).inv()) * 220))
                    val deadSum = ((deadScaled or deadTerm) shl 1) - (deadScaled xor deadTerm)
                    val twelveTerm = -(-((notValueOrTwelve.inv() or deadKey) * -440))
                    val twelveSum = (deadSum and twelveTerm) + (twelveTerm or deadSum)
                    val deadOrTwelve = (deadKey and 0xc) or (deadKey xor 0xc)
                    val valueTerm = -(-(((deadOrTwelve and value) or (deadOrTwelve xor value)) * 220))
                    val lookupRotation = ((twelveSum or valueTerm) shl 1) - (valueTerm xor twelveSum)
                    val cacheSize = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                    val cacheScaled = cacheSize * -523
                    val cacheHigh = (cacheSize.inv() or 0xb5).inv()
                    val cacheLow = ((0xffffff4a.toInt() xor cacheSize) or (0xb5.inv() and cacheSize)).inv()
                    val cacheJoined = (cacheHigh and cacheLow) or (cacheHigh xor cacheLow)
                    val valueLow = ((0xffffff4a.toInt() xor value) or (0xb5.inv() and value)).inv()
                    val cacheTotal = (((0xffffff4a.toInt() xor cacheSize) or (0xb5.inv() and cacheSize)).inv() * -786) +
                        ((cacheScaled xor 0xb9f3) + ((cacheScaled and 0xb9f3) shl 1) -
                            (((cacheJoined and valueLow) or (cacheJoined xor valueLow)) * 262).inv() - 1)
                    val notValueLow = ((0xffffff4a.toInt() xor notValue) or (0xb5.inv() and notValue)).inv()
                    val notCache = cacheSize.inv()
                    val notCacheLow = ((notCache and 0xb5) or (notCache xor 0xb5)).inv()
                    val lowJoined = (notValueLow and notCacheLow) or (notValueLow xor notCacheLow)
                    val cacheOnly = ((cacheSize and 0xb5.inv()) or (0xffffff4a.toInt() xor cacheSize)).inv()
                    val lowTerm = ((cacheOnly and lowJoined) or (lowJoined xor cacheOnly)) * 262
                    val typeName = arrayOfNulls<Any>(1)
                    decodeChunks(
                        "",
                        lookupLength,
                        lookupRotation,
                        (cacheTotal xor lowTerm) + ((lowTerm and cacheTotal) shl 1),
                        false,
                        typeName
                    )
                    val type = Class.forName(typeName[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeText("", 16 - (-(ViewConfiguration.getMinimumFlingVelocity() shr 16)).inv(), methodName)
                    // getMethod only finds public methods, and the Context passed in must be an
                    // instance of the resolved type, or invoke throws.
                    type.getMethod(methodName[0] as String).invoke(context)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A second no-argument method is called on context. Its result becomes the String
                // argument of the call made in detailed.
                val secondLookup = try {
                    val lookupLength = KeyEvent.keyCodeFromString("") + 23
                    val repeatDelay = ViewConfiguration.getKeyRepeatDelay() shr 16
                    val delayScaled = repeatDelay * -574
                    val delaySum = (delayScaled and 0x1ae7.inv()) + (delayScaled or 0xffffe518.toInt())
                    val notDelay = repeatDelay.inv()
                    val valueTwelve = ((0xfffffff3.toInt() xor value) or (0xc.inv() and value)).inv()
                    val delayTerm = -(-(((notDelay or notValue).inv() or valueTwelve) * 1150))
                    val delayTotal = (delaySum xor delayTerm) + ((delaySum and delayTerm) shl 1)
                    val notTwelve = notValueOrTwelve.inv()
                    val twelveTerm = ((notTwelve and valueTwelve) or (valueTwelve xor notTwelve)) * -575
                    val delayValue = ((notDelay xor value) or (notDelay and value)).inv()
                    val delayNotValue = ((repeatDelay and notValue) or (notValue xor repeatDelay)).inv()
                    val color = -Color.argb(0, 0, 0, 0)
                    val colorLow = ((0xffffff4a.toInt() xor color) or (0xb5.inv() and color)).inv()
                    val notValueHigh = ((notValue xor 0xb5) or (notValue and 0xb5)).inv()
                    val colorTotal = (((colorLow and notValueHigh) or (colorLow xor notValueHigh)) * -970) +
                        ((color * -1939) + 175751) - ((color.inv() or 0xb5).inv() * 1940).inv() - 1
                    val colorHigh = (color.inv() or 0xffffff4a.toInt()).inv()
                    val colorTerm = ((colorHigh and notValueHigh) or (colorHigh xor notValueHigh)) * 970
                    val typeName = arrayOfNulls<Any>(1)
                    decodeChunks(
                        "",
                        lookupLength,
                        (((delayValue and delayNotValue) or (delayValue xor delayNotValue)) * 575) +
                            (((delayTotal or twelveTerm) shl 1) - (delayTotal xor twelveTerm)),
                        (colorTotal and colorTerm) + (colorTerm or colorTotal),
                        false,
                        typeName
                    )
                    val type = Class.forName(typeName[0] as String)
                    val lastIndex = -TextUtils.lastIndexOf("", '0', 0)
                    val indexScaled = lastIndex * 829
                    val indexSum = (indexScaled and 0x2a19) + (indexScaled or 0x2a19)
                    val indexOrNotValue = (notValue xor lastIndex) or (notValue and lastIndex)
                    val indexTerm = -(-((((lastIndex.inv() or 0xfffffff2.toInt()).inv()) or
                        ((indexOrNotValue xor 0xd) or (indexOrNotValue and 0xd)).inv()) * -828))
                    val indexThirteen = (lastIndex and 0xd) or (lastIndex xor 0xd)
                    val indexTotal = ((indexSum or indexTerm) shl 1) - (indexTerm xor indexSum) -
                        (-(-(((indexThirteen xor notValue) or (indexThirteen and notValue)) * -828))).inv() - 1
                    val thirteenTerm = indexThirteen.inv() * 828
                    val methodName = arrayOfNulls<Any>(1)
                    decodeText("", (indexTotal and thirteenTerm) + (thirteenTerm or indexTotal), methodName)
                    // The cast to String happens only later, in the call that passes this result
                    // along, so a non-String result fails there.
                    type.getMethod(methodName[0] as String).invoke(context)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Calls a method taking (String, int) on firstLookup, passing secondLookup and 64.
                // The returned object is the holder whose array field is walked below.
                val detailed = try {
                    val lookupArguments = arrayOf<Any?>(secondLookup, 64)
                    val elapsed = SystemClock.elapsedRealtime()
                    val lookupLength = 34 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                    val color = -(-Color.argb(0, 0, 0, 0))
                    val tap = -(ViewConfiguration.getTapTimeout() shr 16)
                    val tapScaled = tap * 934
                    val notTap = tap.inv()
                    val tapNotValue = ((notTap and notValue) or (notTap xor notValue)).inv()
                    val valueMask = ((0xffffff4d.toInt() xor notValue) or (0xb2.inv() and notValue)).inv()
                    val tapMask = ((0xb2.inv() and tap) or (0xffffff4d.toInt() xor tap)).inv()
                    val tapTotal = (((tapMask and valueMask) or (valueMask xor tapMask)) * 933) +
                        ((((tapNotValue and 0xb2.inv()) or (0xffffff4d.toInt() xor tapNotValue)) * -933) +
                            ((tapScaled xor 0xfffd77f8.toInt()) + ((tapScaled and 0x28807.inv()) shl 1)))
                    val tapTerm = -(-(((tap and 0xb2) or (tap xor 0xb2)).inv() * 933))
                    val typeName = arrayOfNulls<Any>(1)
                    decodeChunks(
                        "",
                        lookupLength,
                        (color xor 0x1d) + ((color and 0x1d) shl 1),
                        (tapTotal xor tapTerm) + ((tapTerm and tapTotal) shl 1),
                        true,
                        typeName
                    )
                    val type = Class.forName(typeName[0] as String)
                    val measure = -View.MeasureSpec.makeMeasureSpec(0, 0)
                    val methodLength = ((measure or 0xe) shl 1) - (measure xor 0xe)
                    val states = -View.combineMeasuredStates(0, 0)
                    val statesScaled = states * 495 - 986
                    val statesTerm = -(-((states or 0xfffffffd.toInt()) * -988))
                    val statesSum = (statesScaled xor statesTerm) + ((statesScaled and statesTerm) shl 1)
                    val notStates = states.inv()
                    val statesTwo = (notStates xor 2) or (notStates and 2)
                    val valueTerm = -(-(((statesTwo and notValue) or (statesTwo xor notValue)) * 494))
                    val statesTotal = (statesSum xor valueTerm) + ((valueTerm and statesSum) shl 1)
                    val statesHigh = (notStates or 0xfffffffd.toInt()).inv()
                    val valueTwo = ((notValue xor 2) or (notValue and 2)).inv()
                    val twoJoined = (statesHigh xor valueTwo) or (statesHigh and valueTwo)
                    val statesLow = ((states and 2) or (states xor 2)).inv()
                    val twoTerm = -(-(((statesLow and twoJoined) or (twoJoined xor statesLow)) * 494))
                    val emptyIndex = -TextUtils.indexOf("", "", 0)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChunks(
                        "",
                        methodLength,
                        (statesTotal and twoTerm) + (twoTerm or statesTotal),
                        (emptyIndex xor 0xb4) + ((emptyIndex and 0xb4) shl 1),
                        true,
                        methodName
                    )
                    // The parameter types are fixed as String and int, so the resolved method must
                    // have exactly that signature to be found.
                    type.getMethod(methodName[0] as String, String::class.java, Int::class.java)
                        .invoke(firstLookup, *lookupArguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // holderType names the class whose public field, named by fieldName, is read from
                // detailed.
                val doubleTap = -(-(ViewConfiguration.getDoubleTapTimeout() shr 16))
                val holderName = arrayOfNulls<Any>(1)
                decodeText("", (doubleTap and 0x1e) + (doubleTap or 0x1e), holderName)
                val holderType = Class.forName(holderName[0] as String)
                val fade = ViewConfiguration.getScrollBarFadeDuration() shr 16
                val fadeScaled = fade * -167 - 1670
                val fadeHigh = (fade.inv() or 0xfffffff5.toInt()).inv()
                val fadeValueHigh = (0xfffffff5.toInt() or value).inv()
                val fadeTerm = -(-(((fadeHigh and fadeValueHigh) or (fadeHigh xor fadeValueHigh)) * 336))
                val fadeSum = (fadeScaled xor fadeTerm) + ((fadeScaled and fadeTerm) shl 1)
                val fadeLow = (fade or 0xa).inv()
                val fadeValue = (fade or value).inv()
                val fadeLowTerm = ((fadeLow and fadeValue) or (fadeLow xor fadeValue)) * -168
                val fadeTotal = (fadeSum and fadeLowTerm) + (fadeLowTerm or fadeSum)
                val fadeNotValue = (fade or notValue).inv()
                val notValueTerm = ((fadeNotValue and 0xa.inv()) or (0xfffffff5.toInt() xor fadeNotValue)) * 168
                val fading = -(ViewConfiguration.getFadingEdgeLength() shr 16)
                val cache = -(ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val fieldName = arrayOfNulls<Any>(1)
                // Unlike most lookups here, the field name is reversed after any rotation.
                decodeChunks(
                    "",
                    ((fadeTotal or notValueTerm) shl 1) - (notValueTerm xor fadeTotal),
                    (fading and 6) + (fading or 6),
                    (cache xor 0xbd) + ((cache and 0xbd) shl 1),
                    true,
                    fieldName
                )
                // The field must hold an array. Each entry goes through the same create, read and
                // parse steps until a comparison matches.
                for (entry in holderType.getField(fieldName[0] as String).get(detailed) as Array<*>) {
                    val fadeAgain = -(ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val blue = 1 - (-(-Color.blue(0))).inv()
                    val mirror = -AndroidCharacter.getMirror('0').code
                    val entryArgument = arrayOfNulls<Any>(1)
                    decodeChunks(
                        "",
                        ((fadeAgain or 5) shl 1) - (fadeAgain xor 5),
                        blue,
                        (mirror xor 0xba) + ((mirror and 0xba) shl 1),
                        false,
                        entryArgument
                    )
                    val entryText = entryArgument[0] as String
                    // Resolves a static method that takes one String and calls it with entryText.
                    // The result is the object used for parsing.
                    val created = try {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val timeoutSign = if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1
                        val typeRotation = Color.argb(0, 0, 0, 0) + 17
                        val typeOffset = ExpandableListView.getPackedPositionGroup(0L) + 180
                        val typeName = arrayOfNulls<Any>(1)
                        decodeChunks(
                            "",
                            (timeoutSign xor 0x24) + ((timeoutSign and 0x24) shl 1),
                            typeRotation,
                            typeOffset,
                            true,
                            typeName
                        )
                        val type = Class.forName(typeName[0] as String)
                        val charIndex = -TextUtils.indexOf("", '0', 0, 0)
                        val methodRotation = 6 - TextUtils.indexOf("", '0', 0)
                        val methodOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 183
                        val methodName = arrayOfNulls<Any>(1)
                        decodeChunks(
                            "",
                            ((charIndex or 0xa) shl 1) - (charIndex xor 0xa),
                            methodRotation,
                            methodOffset,
                            false,
                            methodName
                        )
                        // invoke is given null as the receiver, so the method must be static.
                        type.getMethod(methodName[0] as String, String::class.java).invoke(null, entryText)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Calls a no-argument method on the current entry that must return a
                    // ByteArray. The cast fails otherwise.
                    val bytes = try {
                        val sizeState = View.resolveSizeAndState(0, 0, 0)
                        val sizeScaled = sizeState * 934
                        val sizeSum = ((sizeScaled or 0xffff9a10.toInt()) shl 1) - (sizeScaled xor 0xffff9a10.toInt())
                        val notSize = sizeState.inv()
                        val sizeNotValue = ((notSize and notValue) or (notSize xor notValue)).inv()
                        val sizeTerm = ((0xffffffe3.toInt() xor sizeNotValue) or (sizeNotValue and 0x1c.inv())) * -933
                        val sizePartial = (sizeSum xor sizeTerm) + ((sizeTerm and sizeSum) shl 1)
                        val valueHigh = (0xffffffe3.toInt() or notValue).inv()
                        val sizeHigh = (0xffffffe3.toInt() or sizeState).inv()
                        val highTerm = -(-(((valueHigh and sizeHigh) or (valueHigh xor sizeHigh)) * 933))
                        val sizeTotal = (sizePartial and highTerm) + (sizePartial or highTerm)
                        val sizeLow = ((sizeState xor 0x1c) or (sizeState and 0x1c)).inv() * 933
                        val typeLength = (sizeTotal and sizeLow) + (sizeLow or sizeTotal)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = -(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val degreesScaled = degreesSign * 85
                        val degreesSum = ((degreesScaled or 0x74e) shl 1) - (degreesScaled xor 0x74e)
                        val notDegrees = degreesSign.inv()
                        val degreesMask = ((notDegrees xor 0xffffffe9.toInt()) or (notDegrees and 0x16.inv())).inv()
                        val degreesValue = ((notDegrees xor notValue) or (notDegrees and notValue)).inv()
                        val degreesJoined = (degreesMask xor degreesValue) or (degreesValue and degreesMask)
                        val valueMask = ((0xffffffe9.toInt() xor notValue) or (0x16.inv() and notValue)).inv()
                        val maskJoined = (degreesJoined xor valueMask) or (degreesJoined and valueMask)
                        val outside = ((degreesSign or 0x16) or value).inv()
                        val outsideWeight = ((maskJoined xor outside) or (maskJoined and outside)) * -84
                        val notValueLow = ((notValue xor 0x16) or (notValue and 0x16)).inv()
                        val degreesLow = ((degreesSign and 0x16) or (degreesSign xor 0x16)).inv()
                        val typeOffset = 227 - (-AndroidCharacter.getMirror('0').code).inv()
                        val typeName = arrayOfNulls<Any>(1)
                        decodeChunks(
                            "",
                            typeLength,
                            ((degreesSum or outsideWeight) shl 1) - (outsideWeight xor degreesSum) -
                                ((notValueLow or ((((0xffffffe9.toInt() xor value) or (0x16.inv() and value)).inv()) or degreesSign)) * -84).inv() - 1 -
                                (-(-(((degreesLow and notValueLow) or (notValueLow xor degreesLow)) * 84))).inv() - 1,
                            typeOffset,
                            true,
                            typeName
                        )
                        val type = Class.forName(typeName[0] as String)
                        val methodName = arrayOfNulls<Any>(1)
                        decodeText("", 10 - Color.green(0).inv(), methodName)
                        type.getMethod(methodName[0] as String).invoke(entry) as ByteArray
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stream wraps the entry bytes and is handed to the parse method. It is
                    // used once per entry.
                    val stream = ByteArrayInputStream(bytes)
                    val parsed = try {
                        val typeLength = -16777179 - Color.rgb(0, 0, 0)
                        val fadingEdge = ViewConfiguration.getFadingEdgeLength() shr 16
                        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                        val measureScaled = 172735 - (measureSpec * -963).inv()
                        val notMeasure = measureSpec.inv()
                        val valueMask = ((0xffffff4b.toInt() xor value) or (0xb4.inv() and value)).inv()
                        val maskTerm = -(-(((notMeasure and valueMask) or (notMeasure xor valueMask)) * -964))
                        val notValueMask = ((0xffffff4b.toInt() xor notValue) or (0xb4.inv() and notValue)).inv()
                        val measureMask = ((measureSpec and 0xb4.inv()) or (0xffffff4b.toInt() xor measureSpec)).inv()
                        val typeName = arrayOfNulls<Any>(1)
                        decodeChunks(
                            "",
                            typeLength,
                            (fadingEdge and 0x11) + (fadingEdge or 0x11),
                            (((notValueMask and measureMask) or (notValueMask xor measureMask)) * -964) +
                                ((measureScaled and maskTerm) + (maskTerm or measureScaled)),
                            true,
                            typeName
                        )
                        val type = Class.forName(typeName[0] as String)
                        val fling = -(-(ViewConfiguration.getMinimumFlingVelocity() shr 16))
                        val methodName = arrayOfNulls<Any>(1)
                        decodeText("", ((fling or 0x13) shl 1) - (fling xor 0x13), methodName)
                        // Calls a method on created that takes one InputStream. Its result,
                        // parsed, is the object compared against expected.
                        type.getMethod(methodName[0] as String, InputStream::class.java).invoke(created, stream)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Walks positions 0 and 1 of expected. A match on either returns the match
                    // result at once, so later entries are skipped.
                    var position = 0
                    while (position < 2) {
                        val candidate = expected[position]
                        // Calls a no-argument method on parsed. That method is resolved again for
                        // every position of every entry.
                        val actual = try {
                            val tap = -(-(ViewConfiguration.getTapTimeout() shr 16))
                            val slop = (ViewConfiguration.getTouchSlop() shr 8) + 18
                            val lastIndex = TextUtils.lastIndexOf("", '0', 0)
                            val typeName = arrayOfNulls<Any>(1)
                            decodeChunks(
                                "",
                                (tap xor 0x22) + ((tap and 0x22) shl 1),
                                slop,
                                ((lastIndex or 0xb0) shl 1) - (lastIndex xor 0xb0),
                                true,
                                typeName
                            )
                            val type = Class.forName(typeName[0] as String)
                            val gid = -android.os.Process.getGidForName("")
                            val methodLength = ((gid or 0x16) shl 1) - (gid xor 0x16)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val zoomSign = -(if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                            val zoomScaled = zoomSign * -317
                            val notZoom = zoomSign.inv()
                            val zoomValue = (((notZoom xor 0xffffffe7.toInt()) or (notZoom and 0x18.inv())) or value).inv()
                            val notValueZoom = (((notValue xor zoomSign) or (notValue and zoomSign)) or 0x18).inv()
                            val zoomMask = ((0xffffffe7.toInt() xor zoomSign) or (0x18.inv() and zoomSign)).inv()
                            val zoomOutside = ((zoomSign xor value) or (zoomSign and value)).inv()
                            val zoomTotal = ((zoomScaled or 0x1de8) shl 1) - (zoomScaled xor 0x1de8) -
                                (-(-(((zoomValue xor notValueZoom) or (notValueZoom and zoomValue)) * -318))).inv() - 1 -
                                (-(-(((zoomMask xor zoomOutside) or (zoomMask and zoomOutside)) * -318))).inv() - 1
                            val zoomInside = ((notZoom and value) or (notZoom xor value)).inv()
                            val insideTerm = -(-(((zoomInside and 0x18.inv()) or (0xffffffe7.toInt() xor zoomInside)) * 318))
                            val methodRotation = ((zoomTotal or insideTerm) shl 1) - (insideTerm xor zoomTotal)
                            val tapAgain = -(ViewConfiguration.getTapTimeout() shr 16)
                            val notTap = tapAgain.inv()
                            val tapMask = (notTap xor 0xffffff50.toInt()) or (notTap and 0xaf.inv())
                            val tapNotValue = ((tapMask and notValue) or (tapMask xor notValue)).inv()
                            val tapHigh = (tapAgain or 0xaf).inv()
                            val tapJoined = (tapNotValue xor tapHigh) or (tapNotValue and tapHigh)
                            val valueHigh = (value or 0xaf).inv()
                            val tapTotal = (((tapJoined xor valueHigh) or (tapJoined and valueHigh)) * -68) +
                                ((tapAgain * 69) - 11725)
                            val tapOrNotValue = (notTap xor notValue) or (notTap and notValue)
                            val tapTerm = -(-(((tapOrNotValue and 0xaf) or (tapOrNotValue xor 0xaf)).inv() * -68))
                            val notValueLow = ((0xffffff50.toInt() xor notValue) or (0xaf.inv() and notValue)).inv()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeChunks(
                                "",
                                methodLength,
                                methodRotation,
                                ((tapTotal or tapTerm) shl 1) - (tapTotal xor tapTerm) -
                                    (((notTap and notValueLow) or (notTap xor notValueLow)) * 68).inv() - 1,
                                true,
                                methodName
                            )
                            type.getMethod(methodName[0] as String).invoke(parsed)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Kotlin == calls equals here, so the expected instances decide what
                        // counts as a match, not object identity.
                        if (candidate == actual) {
                            val result = arrayOfNulls<Any>(4)
                            val first = IntArray(1)
                            result[0] = first
                            val second = IntArray(1)
                            result[1] = second
                            val checksum = IntArray(1)
                            result[3] = checksum
                            first[0] = value
                            // (value & ~1) | (~value & 1) flips only bit 0, so this slot is value
                            // xor 1. For example, value 6 gives 7, which tells this result apart
                            // from the default and null-context results.
                            second[0] = (value and 1.inv()) or (notValue and 1)
                            result[2] = null
                            val base = ((0xffef5ff5.toInt() or notValue) * 756) +
                                ((((0xffef5ff5.toInt() or value).inv() or 0x25e20a31) * -756) + 913318742)
                            val baseScaled = -15185 - (base * -949).inv()
                            val notBase = base.inv()
                            val baseNotValue = ((notBase and notValue) or (notBase xor notValue)).inv()
                            val valueLow = ((0x10.inv() and value) or (0xffffffef.toInt() xor value)).inv()
                            val lowTerm = ((baseNotValue and valueLow) or (baseNotValue xor valueLow)) * 1900
                            val lowSum = ((baseScaled or lowTerm) shl 1) - (baseScaled xor lowTerm)
                            val notValueHigh = ((notValue xor 0x10) or (notValue and 0x10)).inv()
                            val outside = (base or value).inv()
                            val outsideTermValue = ((notValueHigh and outside) or (notValueHigh xor outside)) * -950
                            val outsideSum = ((lowSum or outsideTermValue) shl 1) - (outsideTermValue xor lowSum)
                            val baseOutside = (base or notValue).inv()
                            val valueHigh = ((value xor 0x10) or (value and 0x10)).inv()
                            val highTerm = -(-(((baseOutside and valueHigh) or (baseOutside xor valueHigh)) * 950))
                            val mixed = (outsideSum and highTerm) + (highTerm or outsideSum)
                            val mixedScaled = mixed * 866
                            val saltScaled = -(-(salt * -864))
                            val notMixed = mixed.inv()
                            val partial = (mixedScaled xor saltScaled) + ((mixedScaled and saltScaled) shl 1) -
                                (-(-((salt.inv() or ((notMixed and notValue) or (notMixed xor notValue)).inv()) * -865))).inv() - 1
                            val valueTerm = ((mixed xor value) or (mixed and value)).inv() * 865
                            val notSalt = salt.inv()
                            val saltMask = ((notSalt and notValue) or (notSalt xor notValue)).inv()
                            val mixedMask = ((mixed and notValue) or (notValue xor mixed)).inv()
                            val hash = (partial xor valueTerm) + ((valueTerm and partial) shl 1) -
                                (((saltMask and mixedMask) or (saltMask xor mixedMask)) * 865).inv() - 1
                            // The same xorshift as the other paths: step is hash ^ (hash << 13),
                            // folded is step ^ (step >>> 17), and the checksum is folded ^ (folded
                            // << 5).
                            val left = hash shl 13
                            val step = (left and hash.inv()) or (left.inv() and hash)
                            val right = step ushr 17
                            val folded = (step or right) and (step and right).inv()
                            val shifted = folded shl 5
                            checksum[0] = (folded.inv() and shifted) or (shifted.inv() and folded)
                            return result
                        }
                        // ((p | 1) << 1) - (p ^ 1) equals p + 1, so position goes 0 and then 1,
                        // and the loop ends after the second comparison.
                        position = ((position or 1) shl 1) - (position xor 1)
                    }
                }
            } catch (e: Throwable) {
                // Any failure above falls through to the default result.
            }
            // Reached when no entry matches or when any reflective step throws. Both value slots
            // are left unchanged.
            val result = arrayOfNulls<Any>(4)
            val first = IntArray(1)
            result[0] = first
            val second = IntArray(1)
            result[1] = second
            val checksum = IntArray(1)
            result[3] = checksum
            first[0] = value
            second[0] = value
            result[2] = null
            val base = (((value or 0xfb3cfda9.toInt()).inv() or 0x210e67d0) * 376) +
                ((((value.inv() or 0x4c30256).inv() or 0xda309829.toInt()) * -376) +
                    (((0xda329a79.toInt() or value) * 376) - 1707244970))
            // (base << 1) - base equals base, and the next line's pattern 2(a | b) - (a ^ b) makes
            // mixed = salt + base.
            val doubled = -(-((base shl 1) - base))
            val mixed = ((salt or doubled) shl 1) - (doubled xor salt)
            val left = mixed shl 13
            // (left | mixed) & ~(mixed & left) is left ^ mixed. The folding that follows matches
            // the other two paths.
            val step = (left or mixed) and (mixed and left).inv()
            val folded = step xor (step ushr 17)
            val shifted = folded shl 5
            checksum[0] = (folded.inv() and shifted) or (shifted.inv() and folded)
            return result
        }

        /**
         * Handler for selector 2. It parses the configured root-certificate value as a JWS and
         * checks it against a certificate from BuildConfig.getDeviceData. It then turns each
         * string in the payload array into an X509Certificate and returns the whole list in a
         * Success.
         */
        private fun getSDKAppID(objects: Array<Any?>): Any? {
            // Index into the JSON array. It is advanced only after a certificate has been added,
            // so every entry is handled in order.
            var index = 0
            val parameters = objects[0] as ConfigParameters
            val state = stateB
            val low = state and 0x6d
            // (-x).inv() - 1 equals -x, so mixed is stateB + 0x6d. For example, the initial stateB
            // of 1 gives 110, which is even, so the parsing branch below runs.
            val mixed = (((state xor 0x6d) or low) shl 1) - (-((state or 0x6d) and low.inv())).inv() - 1
            stateA = mixed % 128
            // The labeled block yields a Throwable for the error mapping below. A plain return
            // inside it leaves the whole method, because run is inline.
            val error: Throwable = run parsing@{
                if (mixed % 2 == 0) {
                    val rootCertificates = AdyenConfigParameters.getParamValue(
                        parameters,
                        AdyenConfigParameters.DIRECTORY_SERVER_ROOT_CERTIFICATES
                    )
                    // getSDKReferenceNumber receives the raw parameter value and an algorithm
                    // constant. A failure here becomes the block's value and is then mapped to an
                    // error code.
                    val jws = try {
                        JwsObject.getSDKReferenceNumber(rootCertificates, JwsAlgorithms.getSDKTransactionID)
                    } catch (e: Throwable) {
                        return@parsing e
                    }
                    val jwsState = stateB
                    val jwsLow = jwsState and 0x27
                    stateA = n0_2.P(jwsLow, ((jwsState xor 0x27) or jwsLow).inv(), 1, 128)
                    // The verification certificate comes from BuildConfig.getDeviceData applied to
                    // a value built by the util helper. It is built after the JWS parses.
                    val signingCertificate = BuildConfig.getDeviceData(atd.util.ChallengeResultCancelled.getSDKTransactionID(""))
                    // Only SDKRuntimeException is caught here and mapped to a verification
                    // failure. Other throwables from this call leave the method unmapped.
                    try {
                        JwsObject.getSDKTransactionID(
                            arrayOf<Any?>(jws, signingCertificate),
                            -1230777125,
                            1230777125,
                            System.identityHashCode(jws)
                        )
                    } catch (e: SDKRuntimeException) {
                        // Returns straight from the method, so the state updates and payload
                        // parsing below are skipped.
                        val cancelled = atd.directory.ChallengeResultCancelled.ROOT_CERTIFICATES_JWS_VERIFICATION_FAILURE
                        val exception = InputErrorType.CONFIG_PARAMETERS.AuthenticationRequestParameters()
                        return ValidationResult.Failure(cancelled, exception)
                    }
                    val verifiedState = stateA
                    val verifiedLow = verifiedState and 0x4b
                    // (s & m) + (s | m) equals s + m, so stateB becomes (stateA + 0x4b) % 128.
                    stateB = (verifiedLow + ((verifiedState xor 0x4b) or verifiedLow)) % 128
                    // The payload is read only after verification succeeds. Its conversion and
                    // array lookup below can both raise JSONException.
                    val payload = jws.getSDKReferenceNumber()
                    val jsonArray = try {
                        payload.ChallengeResultCancelled().getJSONArray("")
                    } catch (e: JSONException) {
                        // Payload problems get their own code, distinct from parse and
                        // verification failures.
                        val cancelled = atd.directory.ChallengeResultCancelled.ROOT_CERTIFICATES_JWS_PAYLOAD_DESERIALIZATION_FAILURE
                        val exception = InputErrorType.CONFIG_PARAMETERS.AuthenticationRequestParameters()
                        return ValidationResult.Failure(cancelled, exception)
                    }
                    val payloadState = stateA
                    val payloadLow = payloadState and 0x73
                    val payloadHigh = -(-(payloadState or 0x73))
                    stateB = ((payloadLow xor payloadHigh) + ((payloadHigh and payloadLow) shl 1)) % 128
                    // Filled in array order. An empty JSON array leaves it empty and still reaches
                    // the Success below.
                    val collection = ArrayList<X509Certificate>()
                    val length = jsonArray.length()
                    val lengthState = stateA
                    stateB = n0_2.Q(lengthState and 0x1c, lengthState or 0x1c, 1, 128)
                    // Each pass parses one string. The first CertificateException ends the loop
                    // with the generation failure, and certificates added before it are discarded.
                    while (index < length) {
                        val loopState = stateB
                        // (a ^ b) + ((a & b) << 1) is a + b, so step is stateB + 0x67. Its parity
                        // picks which branch handles the entry.
                        val step = (loopState xor 0x67) + ((loopState and 0x67) shl 1)
                        stateA = step % 128
                        if (step % 2 == 0) {
                            val string = jsonArray.getString(index)
                            try {
                                // A CertificateException here skips the add and the continue and
                                // falls through to the generation-failure return.
                                val certificate = BuildConfig.getDeviceData(string)
                                val addedState = stateA
                                stateB = ((addedState xor 0x55) + ((addedState and 0x55) shl 1)) % 128
                                collection.add(certificate)
                                // carry plus flipped equals index + 1. For example, index 1 gives
                                // flipped 0 and carry 2, so index becomes 2.
                                val flipped = index xor 1
                                val carry = (index and 1) shl 1
                                index = (carry or flipped) + (flipped and carry)
                                val nextState = stateA
                                stateB = ((nextState xor 0x55) + ((nextState and 0x55) shl 1)) % 128
                                continue
                            } catch (e: CertificateException) {
                                // An unparsable certificate ends in the generation failure below.
                            }
                        } else {
                            val string = jsonArray.getString(index)
                            val parsed = try {
                                BuildConfig.getDeviceData(string)
                                true
                            } catch (e: CertificateException) {
                                false
                            }
                            if (parsed) {
                                throw NullPointerException()
                            }
                        }
                        // Reached only after an entry fails to parse. The failure code does not
                        // say which index failed.
                        val cancelled = atd.directory.ChallengeResultCancelled.ROOT_CERTIFICATES_GENERATION_FAILURE
                        val exception = InputErrorType.CONFIG_PARAMETERS.AuthenticationRequestParameters()
                        return ValidationResult.Failure(cancelled, exception)
                    }
                    // Wraps the list itself, so the Success value holds every certificate parsed
                    // in this call.
                    val success = ValidationResult.Success(collection)
                    val finalState = stateB
                    val finalLow = finalState and 0x27
                    // low - (x.inv()) - 1 equals low + x, with x = stateB | 0x27, so finalSum is
                    // stateB + 0x27.
                    val finalSum = finalLow - (-(-((finalState xor 0x27) or finalLow))).inv() - 1
                    stateA = finalSum % 128
                    if (finalSum % 2 != 0) {
                        throw NullPointerException()
                    }
                    return success
                }
                val rootCertificates = AdyenConfigParameters.getParamValue(
                    parameters,
                    AdyenConfigParameters.DIRECTORY_SERVER_ROOT_CERTIFICATES
                )
                try {
                    JwsObject.getSDKReferenceNumber(rootCertificates, JwsAlgorithms.getSDKTransactionID)
                    throw NullPointerException()
                } catch (e: Throwable) {
                    e
                }
            }
            // Maps a captured parse error to a failure code. JwsParseException supplies its own
            // code through a reflected call, and any other throwable gets the general handling
            // failure.
            val code: atd.directory.ChallengeResultCancelled
            if (error is JwsParseException) {
                code = JwsParseException.getSDKReferenceNumber(
                    arrayOf<Any?>(error),
                    1261576789,
                    -1261576787,
                    System.identityHashCode(error)
                ) as atd.directory.ChallengeResultCancelled
                val errorState = stateA
                // shifted + negated is 2(s | 0x5b) - (s ^ 0x5b), which equals stateA + 0x5b.
                val shifted = (errorState or 0x5b) shl 1
                val negated = -(errorState xor 0x5b)
                stateB = ((shifted and negated) + (negated or shifted)) % 128
            } else {
                code = atd.directory.ChallengeResultCancelled.ROOT_CERTIFICATES_HANDLING_GENERAL_FAILURE
                val errorState = stateA
                // flipped is stateA ^ 0x3f and carry is (stateA & 0x3f) << 1, so stateB becomes
                // (stateA + 0x3f) % 128.
                val flipped = (errorState and 0x3f.inv()) or (errorState.inv() and 0x3f)
                val carry = -(-((errorState and 0x3f) shl 1))
                stateB = ((flipped and carry) + (carry or flipped)) % 128
            }
            // Every failure returned from this handler carries an exception from
            // InputErrorType.CONFIG_PARAMETERS next to its code.
            val exception = InputErrorType.CONFIG_PARAMETERS.AuthenticationRequestParameters()
            val failure = ValidationResult.Failure(code, exception)
            val failureState = stateB
            val failureLow = failureState and 0x1b
            val failureHigh = (failureState xor 0x1b) or failureLow
            // failureLow and failureHigh are stateB & 0x1b and stateB | 0x1b, and their sum is
            // stateB + 0x1b.
            stateA = ((failureLow and failureHigh) + (failureHigh or failureLow)) % 128
            return failure
        }

        /**
         * Handler for selector 0. It decodes the configured public key into JSON and, if a key is
         * absent, adds the configured server id under it. It then builds a DirectoryServerKey and
         * maps any throwable to a failure code by its exception type.
         */
        private fun getSDKReferenceNumber(objects: Array<Any?>): Any? {
            val parameters = objects[0] as ConfigParameters
            val state = stateB
            // 2(s | 0x43) - (s ^ 0x43) equals s + 0x43. For example, the initial stateB of 1 gives
            // 134 - 66 = 68.
            stateA = ((((state xor 0x43) or (state and 0x43)) shl 1) -
                ((state.inv() and 0x43) or (state and 0x43.inv()))) % 128
            // Both values are read before decoding. The server id is used only when the decoded
            // JSON lacks the key checked below.
            val serverId = AdyenConfigParameters.getParamValue(parameters, AdyenConfigParameters.DIRECTORY_SERVER_ID)
            val publicKey = AdyenConfigParameters.getParamValue(
                parameters,
                AdyenConfigParameters.DIRECTORY_SERVER_PUBLIC_KEY
            )
            // Set to Success once the key is built. It is replaced by a Failure if a later step in
            // the block throws.
            var result: Any? = null
            // Yields the first throwable from decoding, key lookup, insertion, key building or the
            // KeyJsonHandler call, or null when all of them succeed.
            val error: Throwable? = run parsing@{
                val json = try {
                    Base64JsonDecoder.getSDKTransactionID().getSDKTransactionID(publicKey)
                } catch (e: Throwable) {
                    return@parsing e
                }
                // has and put run on the decoded object. Any throwable from them goes to the same
                // mapping as a decoding error.
                val hasId = try {
                    json.has("")
                } catch (e: Throwable) {
                    return@parsing e
                }
                if (!hasId) {
                    val putState = stateB
                    // (a & b) + (a | b) is stateB + 0x5f. Its parity chooses between the two put
                    // paths below.
                    val sum = (putState and 0x5f) + (putState or 0x5f)
                    stateA = sum % 128
                    val parity = sum % 2
                    try {
                        if (parity != 0) {
                            json.put("", serverId)
                            throw NullPointerException()
                        }
                        json.put("", serverId)
                    } catch (e: Throwable) {
                        return@parsing e
                    }
                    val putDoneState = stateA
                    stateB = n0_2.P(putDoneState and 0x49, (-(-(putDoneState or 0x49))).inv(), 1, 128)
                }
                // result is assigned before the KeyJsonHandler call. If that call throws, the
                // error branch below overwrites result with a Failure.
                try {
                    val key = DirectoryServerKey.getDeviceData(json)
                    result = ValidationResult.Success(key)
                    // The ints sum to 1 when passed to KeyJsonHandler's own static router. The
                    // JSON, which may now hold the inserted server id, is its only argument.
                    KeyJsonHandler.getSDKAppID(
                        arrayOf<Any?>(json),
                        -1535563105,
                        1535563106,
                        System.currentTimeMillis().toInt()
                    )
                } catch (e: Throwable) {
                    return@parsing e
                }
                val successState = stateA
                val successLow = successState and 0x27
                // successHigh is stateA ^ 0x27 and successCarry is twice stateA & 0x27, so stateB
                // becomes (stateA + 0x27) % 128.
                val successHigh = (successState or 0x27) and successLow.inv()
                val successCarry = successLow shl 1
                stateB = ((successHigh and successCarry) + (successHigh or successCarry)) % 128
                null
            }
            // Errors are matched by exception type, in order: IllegalArgumentException, then
            // JSONException, then any other throwable.
            if (error != null) {
                val cancelled: atd.directory.ChallengeResultCancelled
                if (error is IllegalArgumentException) {
                    cancelled = atd.directory.ChallengeResultCancelled.PUBLIC_KEY_BASE64_DECODING_FAILURE
                    val errorState = stateB
                    val errorLow = errorState and 0x61
                    // ((s | m) & ~(s & m)) + ((s & m) << 1) equals stateB + 0x61.
                    stateA = (((errorState or 0x61) and errorLow.inv()) + (errorLow shl 1)) % 128
                } else if (error is JSONException) {
                    val errorState = stateB
                    // (s ^ 0x21) - ((s & 0x21) << 1).inv() - 1 equals stateB + 0x21.
                    val errorSum = ((errorState and 0x21.inv()) or (errorState.inv() and 0x21)) -
                        ((errorState and 0x21) shl 1).inv() - 1
                    stateA = errorSum % 128
                    if (errorSum % 2 != 0) {
                        cancelled = atd.directory.ChallengeResultCancelled.PUBLIC_KEY_JSON_DESERIALIZATION_FAILURE
                        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                        val quotient = 56 / 0
                    } else {
                        cancelled = atd.directory.ChallengeResultCancelled.PUBLIC_KEY_JSON_DESERIALIZATION_FAILURE
                    }
                } else {
                    // Catch-all for any other throwable, such as a failure inside
                    // DirectoryServerKey.getDeviceData or KeyJsonHandler.
                    cancelled = atd.directory.ChallengeResultCancelled.PUBLIC_KEY_HANDLING_GENERAL_FAILURE
                    val errorState = stateB
                    val errorLow = errorState and 0x79
                    stateA = n0_2.P(
                        ((errorState xor 0x79) or errorLow) shl 1,
                        (-((errorState or 0x79) and errorLow.inv())).inv(),
                        1,
                        128
                    )
                }
                // Each failure code is paired with the same CONFIG_PARAMETERS exception, as in the
                // certificate handler.
                val exception = InputErrorType.CONFIG_PARAMETERS.AuthenticationRequestParameters()
                result = ValidationResult.Failure(cancelled, exception)
                val failureState = stateA
                stateB = ((failureState and 0x5d) + (failureState or 0x5d)) % 128
            }
            // Runs on both the success and failure paths. 2(s | 0x61) - (s ^ 0x61) sets stateB to
            // (stateA + 0x61) % 128.
            val last = stateA
            val shifted = ((last xor 0x61) or (last and 0x61)) shl 1
            val negated = -((last.inv() and 0x61) or (last and 0x61.inv()))
            val sum = (shifted xor negated) + ((negated and shifted) shl 1)
            stateB = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        // Routes to one of the three handlers by a selector mixed from the keys.
        @JvmStatic
        fun getSDKTransactionID(objects: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            val notFirst = first.inv()
            val mask = (seed.inv() or notFirst).inv()
            // Traced on small inputs, selector equals first + second and seed drops out. For
            // example, first = 1, second = 0 and seed = 0 give -676 + 338 + 676 - 337 = 1.
            val selector = (((first or second or seed).inv() or mask) * 338) +
                (((notFirst or second).inv() * 338) +
                    ((((second.inv() or first).inv() or mask or (first or seed).inv()) * -338) +
                        ((second * 339) + (first * -337))))
            // Any selector other than 1 or 2 reaches the public-key handler. The wrapper pairs
            // below sum to 0, 1 and 2.
            return if (selector != 1) {
                if (selector != 2) getSDKReferenceNumber(objects) else getSDKAppID(objects)
            } else {
                authRequest(objects)
            }
        }

        /**
         * Typed wrapper for the public-key lookup. Its ints are the same pair authRequest uses,
         * summing to 0.
         */
        @Suppress("UNCHECKED_CAST")
        private fun getDeviceData(parameters: ConfigParameters): ValidationResult<DirectoryServerKey> {
            return getSDKTransactionID(
                arrayOf<Any?>(parameters),
                -2090526906,
                2090526906,
                System.currentTimeMillis().toInt()
            ) as ValidationResult<DirectoryServerKey>
        }

        /**
         * Public entry point. Its pair sums to 1, so it reaches authRequest, which returns either
         * a Success with a new instance or the first Failure met.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun AuthenticationRequestParameters(
            parameters: ConfigParameters
        ): ValidationResult<atd.ak.AuthenticationRequestParameters> {
            return getSDKTransactionID(
                arrayOf<Any?>(parameters),
                1179450200,
                -1179450199,
                System.currentTimeMillis().toInt()
            ) as ValidationResult<atd.ak.AuthenticationRequestParameters>
        }

        /**
         * Typed wrapper for the certificate lookup. Its pair sums to 2, the same as the
         * certificate call in authRequest.
         */
        @Suppress("UNCHECKED_CAST")
        private fun getSDKAppID(parameters: ConfigParameters): ValidationResult<List<X509Certificate>> {
            return getSDKTransactionID(
                arrayOf<Any?>(parameters),
                1327166573,
                -1327166571,
                System.currentTimeMillis().toInt()
            ) as ValidationResult<List<X509Certificate>>
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 2·lengthKey bytes. It starts at startByte + 106 and
         * adds one dataB delta per further byte, reading from index 3·indexKey + 4. With lengthKey
         * 0 the size is 1, so the loop stores the start byte once and returns before reading the
         * table.
         */
        private fun buildString(lengthKey: Int, indexKey: Int, startByte: Byte): String {
            val table = dataB
            var value = startByte + 106
            val size = 1 - lengthKey * 2
            var index = indexKey * 3 + 4
            val buffer = ByteArray(size)
            var position = 0
            if (table == null) {
                val next = index + 1
                value = index + size
                index = next
            }
            while (true) {
                val next = position + 1
                buffer[position] = value.toByte()
                if (next == size) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                position = next
                value += delta
            }
        }

        /**
         * Builds an ISO-8859-1 string of 4·lengthKey + 32 bytes, starting at 2·startKey + 97. Each
         * later byte adds dataA[index] + 1, with index starting at 4 - 4·indexKey. The result goes
         * into outArr[0]. For example, lengthKey 0 gives 32 bytes and reads 31 table entries.
         */
        private fun decodeStringInto(lengthKey: Short, indexKey: Int, startKey: Int, outArr: Array<Any?>) {
            val table = dataA
            var index = 3 - indexKey * 4
            val scaledLength = lengthKey * 4
            var value = startKey * 2 + 97
            val buffer = ByteArray(scaledLength + 32)
            val last = scaledLength + 31
            var position = 0
            if (table == null) {
                value = last + value + 1
            }
            while (true) {
                buffer[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    outArr[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + table!![index] + 1
                position = next
            }
        }

        /**
         * Sets dataA and offsetA. decodeStringInto reads dataA, so this must run before any call
         * to it, as the init block ensures.
         */
        @JvmStatic
        fun initDataA() {
            dataA = byteArrayOf()
            offsetA = 58
        }

        /**
         * Sets dataB and offsetB. buildString reads dataB for strings longer than one byte; the
         * init block runs this before initDataA.
         */
        @JvmStatic
        fun initDataB() {
            dataB = byteArrayOf()
            offsetB = 57
        }
    }
}
