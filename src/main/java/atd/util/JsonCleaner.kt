/*
 * Empties a JSON tree in place by sending every node through one dispatcher that chooses a handler
 * from the selector it computes out of its seven arguments. The object handler copies an object's
 * keys, dispatches each value, and then removes that key. The array handler dispatches each
 * non-null element and then nulls its slot, so nested values are emptied before their parent. All
 * three handlers read and rewrite the shared counters stateValue and stateIndex, which are kept
 * mod 128. sampleFreeMemory does not touch the JSON path and only maintains a cached heap reading.
 */
package atd.util

import androidx.compose.ui.platform.f_2
import atd.noise.NoiseSource

import org.json.JSONArray
import org.json.JSONObject

/**
 * Recursively empties JSON structures: nested values are handled first, then
 * every array slot is set to null and every object key is removed.
 * Also caches the free heap size, refreshing it once every 6,031,423 reads.
 */
object JsonCleaner {
    // Running counters; their parity decides whether the trap branches fire.
    private var stateValue: Int = 0
    /**
     * Starts at 1, so the first processValue call computes (1 + 83) % 128 = 84.
     */
    private var stateIndex: Int = 1
    /**
     * Counts every sampleFreeMemory call and is read before it is incremented.
     */
    @JvmField
    var sampleCounter: Int = 0
    /**
     * Holds the last Runtime free-memory reading; toInt keeps only the low 32 bits of the Long
     * value.
     */
    @JvmField
    var freeMemory: Int = 0

    @JvmStatic
    fun sampleFreeMemory(): Int {
        val counter = sampleCounter
        sampleCounter = counter + 1
        // Counter 0 refreshes, so the first call fills the cache. Calls 2 through 6,031,423 return
        // the cached value, and call 6,031,424 (counter 6,031,423) refreshes it again.
        return if (counter % 6_031_423 == 0) {
            freeMemory = Runtime.getRuntime().freeMemory().toInt()
            freeMemory
        } else {
            freeMemory
        }
    }

    @JvmStatic
    fun processJson(obj: JSONObject?) {
        // dispatch takes its payload as an array, and each handler reads it back from slot 0.
        val args = arrayOf<Any?>(obj)
        val seedA = NoiseSource.next()
        val seedB = NoiseSource.next()
        // Kotlin evaluates arguments left to right, so n0 is the third NoiseSource draw and n2 the
        // fourth, after seedA and seedB.
        dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -1676234569, args, 1676234570)
    }

    private fun dispatchValue(o: Any?) {
        val args = arrayOf<Any?>(o)
        val seedA = NoiseSource.next()
        val seedB = NoiseSource.next()
        dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -504907962, args, 504907962)
    }

    private fun dispatchArray(array: JSONArray?) {
        val args = arrayOf<Any?>(array)
        val seedA = NoiseSource.next()
        val seedB = NoiseSource.next()
        dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -1662235184, args, 1662235186)
    }

    /**
     * Routes [args] to the object, array or value handler chosen from the key arguments.
     */
    @JvmStatic
    fun dispatch(n0: Int, n1: Int, n2: Int, n3: Int, keyLow: Int, args: Array<Any?>, keyHigh: Int): Any? {
        // By De Morgan, bothSet equals keyHigh and n3, and mixA reduces to (keyHigh and not
        // keyLow) or bothSet.
        val notHigh = keyHigh.inv()
        val notN3 = n3.inv()
        val bothSet = (notHigh or notN3).inv()
        val highOrLow = notHigh or keyLow
        val mixA = highOrLow.inv() or bothSet
        val notLow = keyLow.inv()
        val mixB = (n3 or highOrLow).inv() or ((notLow or keyHigh).inv() or (notN3 or notLow).inv())
        val stage = f_2.c(n2, 461141949, -1017789379 * n0 + (keyHigh + keyLow + n1))
        val selector = f_2.e(
            stage, 816250880,
            n2 * -1548859681 + (n0 * -90181537 + (n1 * -1063000885
                    + (bothSet * 489 + (mixB * 489 + (mixA * -978 + (keyLow * -1063001374 + (keyHigh * -1063000396 - 360994079))))))),
            1493368832,
            -1005256704 * stage + (1912995840 * n2 + (-1727660032 * n0 + (1065222144 * n1 + (-1616703077 * bothSet
                    + (mixB * -1616703077 + (-1061561142 * mixA + (-1613042074 * keyLow + (-551480932 * keyHigh + 431816704))))))))
        )
        // A selector of 1 goes to processObjectKeys and 2 goes to processArray. Any other value
        // goes to processValue.
        if (selector != 1) {
            if (selector != 2) {
                return processValue(args)
            }
            return processArray(args)
        }
        return processObjectKeys(args)
    }

    /**
     * Handles one JSON value: objects and arrays are re-dispatched, and any other value only
     * advances the counters.
     */
    private fun processValue(args: Array<Any?>): Any? {
        val o = args[0]
        var state = (stateIndex + 83) % 128
        stateValue = state
        if (o is JSONObject) {
            // (a xor b) + ((a and b) shl 1) equals a + b, so next is state + 53; for example,
            // state 84 gives 137 and stores 137 % 128 = 9.
            val next = (state xor 0x35) + ((state and 0x35) shl 1)
            stateIndex = next % 128
            if (next % 2 == 0) {
                val nested = arrayOf<Any?>(o)
                val seedA = NoiseSource.next()
                val seedB = NoiseSource.next()
                dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -1676234569, nested, 1676234570)
                val trap = 7 / 0
            } else {
                // Uses the same key pair as processJson, which makes nested objects recurse
                // through the same path as the root.
                val nested = arrayOf<Any?>(o)
                val seedA = NoiseSource.next()
                val seedB = NoiseSource.next()
                dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -1676234569, nested, 1676234570)
            }
            val current = stateIndex
            // rest is current xor 0x31 and shifted is the carry term, so their (and)+(or) sum
            // gives stateValue = (stateIndex + 49) % 128.
            val low = current and 0x31
            val rest = (current or 0x31) and low.inv()
            val shifted = low shl 1
            stateValue = ((rest and shifted) + (rest or shifted)) % 128
            return null
        }
        if (o is JSONArray) {
            // -2 - x.inv() equals x - 1, so stateIndex becomes (original state + 115) % 128.
            state += 116
            stateIndex = (-2 - state.inv()) % 128
            val nested = arrayOf<Any?>(o)
            val seedA = NoiseSource.next()
            val seedB = NoiseSource.next()
            // Uses the same key pair as dispatchArray, which makes nested arrays go through the
            // array handler.
            dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -1662235184, nested, 1662235186)
            val current = stateValue
            // 2·(c or 0x51) - (c xor 0x51) equals c + 0x51, so stateIndex becomes (stateValue +
            // 81) % 128.
            val high = current or 0x51
            val doubled = high shl 1
            val negated = -((current and 0x51).inv() and high)
            stateIndex = ((doubled and negated) + (negated or doubled)) % 128
        }
        // Reached by arrays and by non-container values; (e and 0x59) + (e or 0x59) gives
        // stateValue + 89.
        val endState = stateValue
        val endLow = endState and 0x59
        val endNext = endLow + ((endState xor 0x59) or endLow)
        stateIndex = endNext % 128
        if (endNext % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    private fun processObjectKeys(args: Array<Any?>): Any? {
        val obj = args[0] as JSONObject?
        val current = stateValue
        // rest plus shifted reproduces current + 0x4d, so next is stateValue + 77.
        val low = current and 0x4d
        val rest = (current or 0x4d) and low.inv()
        val shifted = low shl 1
        val next = (rest xor shifted) + ((rest and shifted) shl 1)
        val index = next % 128
        stateIndex = index
        if (next % 2 == 0) {
            val trap = 87 / 0
        }
        // A null object changes nothing in the JSON and only moves the counters; the arithmetic
        // reduces to index + 17.
        if (obj == null) {
            val nullLow = index and 0x11
            val nullRest = nullLow.inv() and (index or 0x11)
            val nullShifted = nullLow shl 1
            val nullNext = ((nullRest or nullShifted) shl 1) - (nullShifted xor nullRest)
            stateValue = nullNext % 128
            if (nullNext % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
        // Keys are copied first so that later removals from obj do not happen while obj's own key
        // iterator is still in use.
        val keys = LinkedHashSet<String>()
        val iterator: Iterator<String> = obj.keys()
        stateIndex = (stateValue + 111) % 128
        while (iterator.hasNext()) {
            val state = stateIndex
            // This reduces to (stateIndex + 16) - 1. stateIndex is not changed inside this loop,
            // so every key writes the same stateValue.
            stateValue = (-2 - (((state or 0x10) shl 1) - (state xor 0x10)).inv()) % 128
            val k: String = iterator.next()
            keys.add(k)
            // Both draws are discarded; their only effect is to advance NoiseSource once per call.
            NoiseSource.next()
            NoiseSource.next()
        }
        val iterator2: Iterator<String> = keys.iterator()
        val afterKeys = stateValue
        val keysLow = afterKeys and 0x65
        val keysRest = (afterKeys or 0x65) and keysLow.inv()
        val keysShifted = keysLow shl 1
        // The carry-add identity gives stateIndex = (stateValue + 101) % 128.
        stateIndex = ((keysRest xor keysShifted) + ((keysRest and keysShifted) shl 1)) % 128
        while (iterator2.hasNext()) {
            val state = stateIndex
            val mixed = state xor 0x43
            val carry = (state and 0x43) shl 1
            // keyStep is stateIndex + 67. Because stateIndex stays fixed in this loop, every key
            // takes the same branch.
            val keyStep = (mixed and carry) + (carry or mixed)
            stateValue = keyStep % 128
            if (keyStep % 2 == 0) {
                val key = iterator2.next()
                // Each key came from obj and only keys already visited have been removed, so the
                // lookup finds the current key.
                val value: Any = obj.get(key)
                val nested = arrayOf<Any?>(value)
                val seedA = NoiseSource.next()
                val seedB = NoiseSource.next()
                dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -504907962, nested, 504907962)
                // The key is removed only after its value has been dispatched, so nested content
                // is emptied first.
                obj.remove(key)
                continue
            }
            val key = iterator2.next()
            val value: Any = obj.get(key)
            val nested = arrayOf<Any?>(value)
            val seedA = NoiseSource.next()
            val seedB = NoiseSource.next()
            dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -504907962, nested, 504907962)
            obj.remove(key)
            throw NullPointerException()
        }
        // Clears the copied key set before returning.
        keys.clear()
        val last = stateValue
        val lastLow = last and 0x71
        stateIndex = f_2.y((last or 0x71) and lastLow.inv(), (lastLow shl 1).inv(), 1, 128)
        return null
    }

    /**
     * Walks the array by index, empties each non-null element through dispatch, then nulls its
     * slot.
     */
    private fun processArray(args: Array<Any?>): Any? {
        var i = 0
        val array = args[0] as JSONArray?
        val current = stateValue
        // sum is stateValue + 54, and sum.inv() + 2·sum equals sum - 1, so next = stateValue + 53.
        val sum = ((current or 0x36) shl 1) - (current xor 0x36)
        val next = sum.inv() + (sum shl 1)
        val index = next % 128
        stateIndex = index
        if (next % 2 == 0) {
            val trap = 86 / 0
        }
        if (array == null) {
            val nullLow = index and 0x3d
            // The expression reduces to index + 61.
            val nullNext = (((index xor 0x3d) or nullLow) shl 1) - (nullLow.inv() and (index or 0x3d))
            stateValue = nullNext % 128
            if (nullNext % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
        // The length is read once; put(i, null) with i below the length does not change the
        // length.
        val len = array.length()
        stateIndex = (stateValue + 9) % 128
        while (i < len) {
            val state = stateIndex
            stateValue = f_2.y((state and 0x5b.inv()) or (state.inv() and 0x5b), ((state and 0x5b) shl 1).inv(), 1, 128)
            val el = array.get(i)
            val step: Int
            if (el != null) {
                val before = stateIndex
                val bit = before and 1
                val merged = (before xor 1) or bit
                // With bit = before and 1 and merged = before or 1, their sum equals before + 1.
                stateValue = ((bit and merged) + (merged or bit)) % 128
                val nested = arrayOf<Any?>(el)
                val seedA = NoiseSource.next()
                val seedB = NoiseSource.next()
                dispatch(NoiseSource.next(), seedB, NoiseSource.next(), seedA, -504907962, nested, 504907962)
                val after = stateIndex
                // Equals after + 19. The null branch below also computes before + 19, so both
                // paths give the same step.
                step = ((after and 0x13.inv()) or (after.inv() and 0x13)) + ((after and 0x13) shl 1)
            } else {
                val before = stateIndex
                step = ((before or 0x13) shl 1) - ((before.inv() and 0x13) or (before and 0x13.inv()))
            }
            stateValue = step % 128
            // Runs after the element has been dispatched, so the nested value is emptied before
            // its slot is cleared.
            array.put(i, null)
            // ((i and 1) shl 1) + (i xor 1) equals i + 1; for example, i = 3 gives 2 + 2 = 4.
            i = ((i and 1) shl 1) + ((i and 1.inv()) or (i.inv() and 1))
            val afterPut = stateValue
            stateIndex = f_2.y(afterPut and 0x6d, (afterPut or 0x6d).inv(), 1, 128)
        }
        val endState = stateIndex
        val endLow = endState and 0x75
        val endHigh = endState or 0x75
        // (l and h) + (h or l) equals l + h, so stateValue = (stateIndex + 117) % 128.
        stateValue = ((endLow and endHigh) + (endHigh or endLow)) % 128
        return null
    }
}
