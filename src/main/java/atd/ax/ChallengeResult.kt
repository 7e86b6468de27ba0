/*
 * Provides error and warning logging that puts a decoded prefix before each tag and splits long
 * messages into several Log.println calls. decode turns an encoded char sequence into text in
 * three steps: it shifts single chars back, substitutes pairs through an alphabet grid whose row
 * width is a key char, and XORs every output char with 0x359a. Each helper method is first looked
 * up in ChallengeResultCancelled's cache by id, and is loaded with a name from methodName only
 * when that lookup returns null. The init block fills the name table and decode key before any
 * logging runs, and the counter fields roll modulo 128 across decode, error, warn and log.
 */
package atd.ax

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import atd.ay.ChallengeStatusHandler
import atd.reflection.ChallengeResultCancelled
import java.lang.reflect.Method

/**
 * All state lives in object-level fields, so every decode and log call reads and updates the same
 * counters.
 */
object ChallengeResult {
    /**
     * Byte table that methodName walks to build helper names; set only by initMethodNameTable.
     */
    private var methodNameBytes: ByteArray? = null
    /**
     * decode masks this with 2 or 1 to choose the arguments it passes to methodName.
     */
    private var methodNameSeed = 0
    /**
     * Its int code is passed to the key helper, and the returned char's code becomes the grid's
     * row width.
     */
    private var keySeed = '\u0000'
    private var decodeAlphabet: CharArray? = null
    /**
     * Rewritten modulo 128 while decode runs; in the alphabet loop, the parity of branchSeed + 31
     * picks the body for each char.
     */
    private var branchCounter = 0
    private var branchSeed = 1
    /**
     * Rolled modulo 128 by init, error, warn and log; in warn the parity of logSeed + 59 picks the
     * priority.
     */
    private var logCounter = 0
    private var logSeed = 1

    /**
     * Runs on first access, so the tables that decode and methodName read are set before either is
     * called.
     */
    init {
        initMethodNameTable()
        initDecodeKey()
        AudioTrack.getMaxVolume()
        ViewConfiguration.getScrollFriction()
        // With the starting logCounter of 0, check is 59, so logSeed becomes 59 and the odd value
        // skips the throw.
        val check = logCounter + 59
        logSeed = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The decoded string is written to result[0] instead of being returned. encoded is
     * dereferenced with !!, so it must hold at least length chars whenever length is above zero.
     */
    private fun decode(shift: Byte, encoded: String?, length: Int, result: Array<Any?>) {
        val source = encoded?.toCharArray()
        // state is passed into the pair helpers, and its row, column and position fields are read
        // back after each call.
        val state = ChallengeStatusHandler()
        var alphabet = decodeAlphabet
        // When an alphabet is set, each char goes through the char helper, and the copy replaces
        // alphabet for this call only; decodeAlphabet itself is not changed.
        if (alphabet != null) {
            val size = alphabet.size
            val decoded = CharArray(size)
            var index = 0
            while (index < size) {
                val step = branchSeed + 31
                branchCounter = step % 128
                // An odd sum stores the char and sets index to index ushr 1. With the starting
                // branchSeed of 1 the sum is 32, so the even path below runs.
                if (step % 2 != 0) {
                    val c = alphabet[index]
                    val value: Char
                    try {
                        var method: Any? = ChallengeResultCancelled.cachedMethod(-1022346875)
                        if (method == null) {
                            // Color.argb(0, 0, 0, 0) is 0, so first is 44 on a cache miss.
                            val first = 44 - Color.argb(0, 0, 0, 0)
                            val second = 626 - (ViewConfiguration.getTouchSlop() shr 8)
                            val friction = ViewConfiguration.getScrollFriction()
                            // third is 1 minus the sign of the scroll friction, so a positive
                            // friction gives char code 0.
                            val third = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            // After init, methodNameSeed is 31, so low is 2 and high is 0.
                            // methodName then builds a one-char name without reading the table.
                            val low = (methodNameSeed and 2).toByte()
                            val high = (low - 2).toByte()
                            method = ChallengeResultCancelled.loadMethod(
                                first, second, third, -536924418, false,
                                methodName(low.toInt(), high.toInt(), high.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // A reflective call wraps the helper's exception, so its cause is rethrown
                        // when there is one.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index = index ushr 1
                    continue
                }
                // An even sum stores the transformed char and advances to the next index.
                val c = alphabet[index]
                val value: Char
                try {
                    var method: Any? = ChallengeResultCancelled.cachedMethod(-1022346875)
                    if (method == null) {
                        val first = 44 - TextUtils.getOffsetBefore("", 0)
                        val second = 626 - TextUtils.indexOf("", "")
                        val third = KeyEvent.normalizeMetaState(0).toChar()
                        val low = (methodNameSeed and 2).toByte()
                        val high = (low - 2).toByte()
                        method = ChallengeResultCancelled.loadMethod(
                            first, second, third, -536924418, false,
                            methodName(low.toInt(), high.toInt(), high.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    value = (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = value
                index++
            }
            alphabet = decoded
        }

        // The key char's code is both the grid's row width and the modulus for column steps.
        val key: Char
        try {
            var method: Any? = ChallengeResultCancelled.cachedMethod(-1022346875)
            if (method == null) {
                val first = 44 - Color.argb(0, 0, 0, 0)
                val second = TextUtils.getOffsetAfter("", 0) + 626
                val third = TextUtils.indexOf("", "", 0, 0).toChar()
                val low = (methodNameSeed and 2).toByte()
                val high = (low - 2).toByte()
                method = ChallengeResultCancelled.loadMethod(
                    first, second, third, -536924418, false,
                    methodName(low.toInt(), high.toInt(), high.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            key = (method as Method).invoke(null, keySeed.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // An odd length decodes its last char alone by subtracting shift, which leaves an even
        // count for the pair loop. For length 5, pairedLength is 4 and output[4] is source[4]
        // minus shift.
        val output = CharArray(length)
        val pairedLength: Int
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = (source!![pairedLength].code - shift).toChar()
        } else {
            pairedLength = length
        }

        // Pairs are read from state.position two chars at a time. A length of 0 or 1 skips this
        // loop and goes straight to the XOR pass.
        if (pairedLength > 1) {
            val step = branchSeed + 105
            branchCounter = step % 128
            state.position = 0
            while (true) {
                val position = state.position
                if (position >= pairedLength) {
                    break
                }
                val first = source!![position]
                state.first = first
                val second = source[position + 1]
                state.second = second
                // Two identical chars in a pair are not substituted; each is only shifted back.
                if (first == second) {
                    output[position] = (first.code - shift).toChar()
                    output[position + 1] = (second.code - shift).toChar()
                } else {
                    val firstColumn: Int
                    try {
                        // The order must match the 13-entry types array below, with state in each
                        // Any slot and the key code in each int slot.
                        val args = arrayOf<Any?>(
                            state, state, key.code, state, state, key.code, state,
                            state, key.code, state, state, key.code, state
                        )
                        var method: Any? = ChallengeResultCancelled.cachedMethod(366925128)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val methodFirst = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 25
                            val methodSecond = KeyEvent.normalizeMetaState(0) + 670
                            val methodThird = (9731 - Color.blue(0)).toChar()
                            val low = (methodNameSeed and 1).toByte()
                            val high = (low - 1).toByte()
                            val name = methodName(low.toInt(), high.toInt(), high.toInt())
                            val intType = Int::class.java
                            val types = arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                Any::class.java, intType, Any::class.java
                            )
                            method = ChallengeResultCancelled.loadMethod(
                                methodFirst, methodSecond, methodThird, 154255923, false, name, types
                            )
                        }
                        // The returned int is compared with state.secondColumn, which chooses
                        // between the same-column case and the row or rectangle cases.
                        firstColumn = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = state.secondColumn
                    // For a same-column pair, the first index comes from a second helper and the
                    // second is secondRow * key + secondColumn. With key 5, row 2 and column 3,
                    // that second index is 13.
                    if (firstColumn == secondColumn) {
                        branchSeed = (branchCounter + 1) % 128
                        val firstIndex: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, key.code, state, state,
                                key.code, key.code, state, key.code, state
                            )
                            var method: Any? = ChallengeResultCancelled.cachedMethod(-384319538)
                            if (method == null) {
                                val methodFirst = 21 - TextUtils.indexOf("", '0')
                                val realtime = SystemClock.elapsedRealtime()
                                val methodSecond = 984 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                                val methodThird = (9932 - MotionEvent.axisFromString("")).toChar()
                                val low: Byte = 0
                                val high: Byte = low
                                val name = methodName(low.toInt(), high.toInt(), high.toInt())
                                val intType = Int::class.java
                                val types = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                    Any::class.java, intType, intType, Any::class.java, intType,
                                    Any::class.java
                                )
                                method = ChallengeResultCancelled.loadMethod(
                                    methodFirst, methodSecond, methodThird, -168253259, false, name, types
                                )
                            }
                            firstIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        val outputPosition = state.position
                        output[outputPosition] = alphabet!![firstIndex]
                        output[outputPosition + 1] = alphabet[secondIndex]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            // Same row: step each column back by one, wrapping around.
                            val newFirstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.firstColumn = newFirstColumn
                            // Adding key before subtracting 1 keeps the result non-negative, so
                            // with key 5 column 0 becomes 4 and column 3 becomes 2.
                            val newSecondColumn = (secondColumn + key.code - 1) % key.code
                            state.secondColumn = newSecondColumn
                            val outputPosition = state.position
                            output[outputPosition] = alphabet!![firstRow * key.code + newFirstColumn]
                            output[outputPosition + 1] = alphabet[secondRow * key.code + newSecondColumn]
                            branchSeed = (branchCounter + 115) % 128
                        } else {
                            // Each char takes its own row and the other char's column. With key 5,
                            // rows 0 and 1 and columns 2 and 4 give output indices 4 and 7.
                            val secondIndex = secondRow * key.code + state.firstColumn
                            val outputPosition = state.position
                            output[outputPosition] = alphabet!![firstRow * key.code + secondColumn]
                            output[outputPosition + 1] = alphabet[secondIndex]
                        }
                    }
                }
                // Advanced by two after every pair, whichever branch ran, so position reaches
                // pairedLength and the loop ends.
                state.position += 2
            }
        }
        // Runs over all length chars, including the one decoded alone, once the pair loop has
        // finished.
        for (index in 0 until length) {
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        result[0] = String(output)
    }

    /**
     * Sets the alphabet and key seed that decode reads; init calls it before any decode.
     */
    @JvmStatic
    fun initDecodeKey() {
        decodeAlphabet = charArrayOf()
        keySeed = '\u6052'
    }

    /**
     * Logs at ERROR through log, which adds the decoded prefix and splits long messages.
     */
    fun error(tag: String, message: String) {
        logSeed = (logCounter + 125) % 128
        log(Log.ERROR, tag, message)
        logCounter = (logSeed + 67) % 128
    }

    fun warn(tag: String, message: String) {
        val step = logSeed + 59
        logCounter = step % 128
        val priority: Int
        // Odd sums log at DEBUG and even sums at WARN. With logSeed at 59 from init, the first
        // warn gets 118 and logs at WARN.
        if (step % 2 != 0) {
            priority = Log.DEBUG
        } else {
            priority = Log.WARN
        }
        log(priority, tag, message)
        logCounter = (logSeed + 45) % 128
    }

    /**
     * Decodes a prefixLength-char prefix with the given shift, joins it with tag, and prints the
     * message under that tag.
     */
    private fun log(priority: Int, tag: String, message: String) {
        var remaining = message
        val builder = StringBuilder()
        val shift = (99 - KeyEvent.getDeadChar(0, 0)).toByte()
        val prefixLength = 6 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val result = arrayOfNulls<Any>(1)
        decode(shift, "", prefixLength, result)
        // The interned prefix comes first and the caller's tag is appended after it.
        val fullTag = builder.append((result[0] as String).intern()).append(tag).toString()
        logSeed = (logCounter + 25) % 128
        // Write the message in chunks of 3950 characters, trimming the start and end of each remainder.
        while (remaining.length > 3950) {
            logSeed = (logCounter + 107) % 128
            // Each full chunk is exactly 3950 chars. The rest is trimmed before the length is
            // checked again, so trimming can bring it under the limit.
            val chunk = remaining.substring(0, 3950)
            Log.println(priority, fullTag, chunk)
            val rest: CharSequence = remaining.substring(3950)
            // start scans from the front and end from the back; startFound switches the scan to
            // the back once the first char is kept.
            var end = rest.length - 1
            var start = 0
            var startFound = false
            while (start <= end) {
                val match: Boolean
                // A char at or below space is treated as trimmable only when this counter sum is
                // even, so trimming also depends on logSeed.
                if (rest[if (!startFound) start else end] <= ' ') {
                    val step = logSeed + 11
                    logCounter = step % 128
                    match = step % 2 == 0
                } else {
                    match = false
                }
                if (!startFound) {
                    val step = (logCounter + 93) % 128
                    logSeed = step
                    if (!match) {
                        logCounter = (step + 87) % 128
                        startFound = true
                        continue
                    }
                    start++
                    continue
                }
                // At the back, the first kept char stops the scan, leaving end on the last char
                // retained.
                if (!match) {
                    break
                }
                end--
            }
            // If every char of rest is trimmed, start passes end and remaining becomes empty.
            remaining = rest.subSequence(start, end + 1).toString()
        }
        // Prints the last piece, which is the whole message when it had 3950 chars or fewer.
        Log.println(priority, fullTag, remaining)
    }

    /**
     * Builds an ISO-8859-1 string of lengthUnits * 3 + 1 bytes. The first byte is 99 - valueBase,
     * and each later byte subtracts the next table byte, starting at offset startIndex * 4 + 4.
     */
    private fun methodName(valueBase: Int, lengthUnits: Int, startIndex: Int): String {
        var offset = startIndex * 4 + 4
        var value = 99 - valueBase
        val last = lengthUnits * 3
        val table = methodNameBytes
        val bytes = ByteArray(last + 1)
        var index = 0
        if (table == null) {
            // With a null table, the first value drops by last and the offset moves up one.
            value += -last
            offset++
        }
        while (true) {
            bytes[index] = value.toByte()
            // Returns as soon as the byte at index last is written, so lengthUnits 0 yields one
            // byte without reading the table.
            if (index == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            val current = table!![offset]
            index++
            value += -current
            offset++
        }
    }

    /**
     * Sets the name table and methodNameSeed to 31, whose low bits decode masks with 2 and with 1.
     */
    @JvmStatic
    fun initMethodNameTable() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 31
    }
}
