/*
 * Iterates an unsigned progression from UInt.MAX_VALUE toward finalElement. It yields finalElement
 * as the last value and then reports that no elements remain.
 */
package app.range

import kotlin.UInt

internal class UIntProgressionIterator(
    last: UInt,
    private val step: Int
): Iterator<UInt> {

    private val finalElement = last

    // The progression always starts at UInt.MAX_VALUE.
    private var hasNext: Boolean = if (step > 0) UInt.MAX_VALUE <= last else UInt.MAX_VALUE >= last
    private var next = if (hasNext) UInt.MAX_VALUE else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            // A negative step converts to a large UInt, so the wrapping add subtracts: with step
            // -2, MAX becomes MAX-2.
            next += step.toUInt()
        }
        return value
    }

}
