/*
 * Walks the entries of holder.d by position, from 0 up to the count given by e(). remove() acts on
 * the entry most recently returned by next().
 */
package app.state2

import androidx.collection.f0_2
import androidx.collection.y1_2
import androidx.recyclerview.widget.l_2
import app.util.Preconditions
import i7.x_2
import app.errors.ErrorReporter

class SparseArrayIterator(
    val holder: l_2,
) : MutableIterator<x_2?> {
    /**
     * next() sets this flag and remove() clears it, so each next() allows at most one remove().
     */
    var canRemove = false
    /**
     * Starting at -1 makes the first next() read position 0.
     */
    var index = -1

    override fun hasNext(): Boolean = this.index + 1 < (holder.d as y1_2).e()

    override fun next(): x_2? {
        return if (hasNext()) {
            canRemove = true
            (holder.d as y1_2).f(++index) as x_2
        } else {
            Preconditions.noSuchElement()
            null
        }
    }

    override fun remove() {
        if (canRemove) {
            val d = holder.d as y1_2
            val currentIndex = index
            (d.f(currentIndex) as x_2).c = null
            val i = index
            val array = d.c
            val obj = array[i]
            val c = f0_2.c
            if (obj != c) {
                array[i] = c
                d.a = true
            }
            index = i - 1
            canRemove = false
            return
        }
        // Calling remove() before next(), or twice in a row, reports this message and changes
        // nothing.
        ErrorReporter.report("You must call next() before you can remove an element")
    }
}
