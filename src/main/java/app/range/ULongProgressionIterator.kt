/*
 * Iterates an unsigned progression from ULong.MAX_VALUE toward finalElement. It yields
 * finalElement as the last value and then reports that no elements remain.
 */
package app.range

import kotlin.ULong

internal class ULongProgressionIterator(
    last: ULong,
    private val step: Long
) : Iterator<ULong> {

    private val finalElement = last

    // The progression always starts at ULong.MAX_VALUE.
    private var hasNext: Boolean = if (step > 0) ULong.MAX_VALUE <= last else ULong.MAX_VALUE >= last
    private var next = if (hasNext) ULong.MAX_VALUE else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            // A negative step converts to a large ULong, so the wrapping add subtracts: with step
            // -2, MAX becomes MAX-2.
            next += step.toULong()
        }
        return value
    }

}
