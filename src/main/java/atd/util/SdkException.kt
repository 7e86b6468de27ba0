/*
 * Supplies the exception message by calling buildMessage inside the superclass constructor call,
 * so the message text is produced each time an instance is made. buildMessage derives an offset
 * and an xor key from ViewConfiguration values and passes them with fixed strings to decodeString,
 * which returns its text through a one-slot array. decodeString produces one output char per
 * round. It resolves four helper methods through MethodCache only when no cached entry exists, and
 * invokes them reflectively on a shared CipherState. The companion init sets the key fields before
 * buildMessage can read them.
 */
package atd.util

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import atd.cipher.CipherState
import atd.reflect.MethodCache

import java.lang.reflect.Method

/**
 * Exception whose message is decoded when it is constructed.
 */
class SdkException : Exception(buildMessage()) {
    companion object {
        /**
         * Source bytes for buildKey, assigned by initKeyBytes.
         */
        private var keyBytes: ByteArray? = null
        private var bufferOffset: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var keyLong: Long = 0
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        /**
         * Static initialisation of the class runs before any constructor, so these fields are set
         * before buildMessage first reads them.
         */
        init {
            initKeyBytes()
            stateA = 0
            stateB = 1
            keyLong = 1905653906042338631L
            keyInt = -2038612665
            keyChar = '\u9bd0'
        }

        private fun buildMessage(): String {
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 376760486
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val xorKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
            val charRef = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", "", "", offset, xorKey, charRef)
            // intern makes equal decoded messages share one String instance.
            return (charRef[0] as String).intern()
        }

        /**
         * Builds a string of 1 - 2·lengthSeed chars. The first char is 119 - valueSeed, and each
         * later char subtracts the next keyBytes byte, starting at indexSeed·2 + 4. With
         * lengthSeed 0 the output is a single byte, and the loop returns before reading the
         * source.
         */
        private fun buildKey(valueSeed: Int, indexSeed: Int, lengthSeed: Byte): String {
            val source = keyBytes
            var index = indexSeed * 2 + 4
            var value = 119 - valueSeed
            val doubled = lengthSeed * 2
            val output = ByteArray(1 - doubled)
            val lastIndex = 0 - doubled
            var pos: Int
            if (source == null) {
                // With no source the first value becomes lastIndex - index; for example, indexSeed
                // 0 and lengthSeed 0 give 0 - 4 = -4.
                value = lastIndex + -index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                output[pos] = value.toByte()
                val nextPos = pos + 1
                if (pos == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                value += -source!![index]
                index++
                pos = nextPos
            }
        }

        private fun decodeString(keyB: String, keyA: String, encoded: String, offset: Int, xorKey: Char, result: Array<Any?>) {
            stateB = (stateA + 71) % 128

            val encodedChars = encoded.toCharArray()
            val seedChars = keyA.toCharArray()
            val keyChars = keyB.toCharArray()

            // Holds the current position and the char produced in each round.
            val paddingValue = CipherState()

            val seedCharsCopy = seedChars.copyOf()
            val keyCharsCopy = keyChars.copyOf()

            seedCharsCopy[0] = (seedCharsCopy[0].code xor xorKey.code).toChar()
            // offset is added to the third key char only, so keyB needs at least three chars.
            keyCharsCopy[2] = keyCharsCopy[2] + offset

            val length = encodedChars.size
            val resultChars = CharArray(length)
            paddingValue.position = 0

            while (paddingValue.position < length) {
                stateA = (stateB + 115) % 128
                try {
                    // Each helper is resolved only on a cache miss; otherwise the cached Method is
                    // reused on every round.
                    var readMethod = MethodCache.cached(874886523)
                    if (readMethod == null) {
                        val base = ImageFormat.getBitsPerPixel(0) + 2070
                        val salt = (44657 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val span = 31 - ImageFormat.getBitsPerPixel(0)
                        val valueSeed: Byte = 2
                        val indexSeed = (valueSeed - 2).toByte()
                        readMethod = MethodCache.resolve(base, salt, span, -397560981, false,
                            buildKey(valueSeed.toInt(), indexSeed.toInt(), indexSeed), arrayOf<Class<*>>(Any::class.java))
                    }
                    // The helper's Int result is used as the index into keyCharsCopy for this
                    // round.
                    val readIndex = (readMethod as Method).invoke(null, paddingValue) as Int

                    var writeMethod = MethodCache.cached(1806403515)
                    if (writeMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val base = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3094
                        val salt = (14367 - View.resolveSize(0, 0)).toChar()
                        val span = 18 - TextUtils.indexOf("", "")
                        val valueSeed: Byte = 1
                        val indexSeed = (valueSeed - 1).toByte()
                        writeMethod = MethodCache.resolve(base, salt, span, -1211924053, false,
                            buildKey(valueSeed.toInt(), indexSeed.toInt(), indexSeed), arrayOf<Class<*>>(Any::class.java))
                    }
                    val writeIndex = (writeMethod as Method).invoke(null, paddingValue) as Int

                    val firstProduct = seedCharsCopy[paddingValue.position % 4].code * 32718
                    val firstKeyChar = keyCharsCopy[readIndex]
                    var mixMethod = MethodCache.cached(1695612280)
                    val intType = Int::class.javaPrimitiveType!!
                    if (mixMethod == null) {
                        val base = Drawable.resolveOpacity(0, 0) + 1428
                        val salt = View.resolveSizeAndState(0, 0, 0).toChar()
                        val span = 29 - MotionEvent.axisFromString("")
                        val valueSeed: Byte = 0
                        val indexSeed = valueSeed
                        mixMethod = MethodCache.resolve(base, salt, span, -1183253656, false,
                            buildKey(valueSeed.toInt(), indexSeed.toInt(), indexSeed),
                            arrayOf<Class<*>>(Any::class.java, intType, intType))
                    }
                    (mixMethod as Method).invoke(null, paddingValue, firstProduct, firstKeyChar.code)

                    val secondProduct = seedCharsCopy[writeIndex].code * 32718
                    val secondKeyChar = keyCharsCopy[readIndex]
                    var charMethod = MethodCache.cached(814479823)
                    if (charMethod == null) {
                        val base = 2774 - (Process.myTid() shr 22)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val salt = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 13059).toChar()
                        val span = KeyEvent.getDeadChar(0, 0) + 25
                        val indexSeed: Byte = 0
                        charMethod = MethodCache.resolve(base, salt, span, -320602145, false,
                            buildKey(51, indexSeed.toInt(), indexSeed), arrayOf<Class<*>>(intType, intType))
                    }
                    val newChar = (charMethod as Method).invoke(null, secondProduct, secondKeyChar.code) as Char

                    keyCharsCopy[writeIndex] = newChar
                    // Writing back into both arrays makes every later round read keys that earlier
                    // rounds changed, so the order of rounds matters.
                    seedCharsCopy[writeIndex] = paddingValue.currentChar
                    val mixedKey = seedCharsCopy[writeIndex]
                    val index = paddingValue.position
                    // The output char is the updated seed char xored with the encoded char, then
                    // with three terms derived from keyLong, keyInt and keyChar, truncated to 16
                    // bits.
                    resultChars[index] = ((mixedKey.code xor encodedChars[index].code).toLong() xor
                            (keyLong xor 0x1a723e21867d3d47L) xor
                            (keyInt.toLong() xor 0x1a723e21867d3d47L).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x1a723e21867d3d47L).toInt().toChar().code.toLong()).toInt().toChar()
                    // Advances position by hand; this is the only step that moves the loop
                    // forward.
                    paddingValue.position = index + 1
                    stateA = (stateB + 123) % 128
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the exception raised inside the helper is
                    // what propagates, or the original throwable if it has no cause.
                    throw e.cause ?: e
                }
            }

            // The result goes out through the array slot because this method returns Unit.
            result[0] = resultChars.concatToString()
        }

        /**
         * Called from the companion init, and it must run before buildKey reads keyBytes.
         */
        @JvmStatic
        fun initKeyBytes() {
            keyBytes =
                ByteArray(0)
            bufferOffset = 28
        }
    }
}
