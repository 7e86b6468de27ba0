/*
 * Presents a set in converted form without copying it. Reads pass delegate elements through
 * toOuter, while writes and lookups pass their arguments through toInner before reaching the
 * delegate. Every change therefore lands in the delegate. StringKeyedMap uses this to expose its
 * StringKey-keyed backing map as String keys and entries.
 */
package util.view

class MappedSet(val delegate: MutableSet<Any?>, val toOuter: Function1<Any?, Any?>, val toInner: Function1<Any?, Any?>): MutableSet<Any?> {
    // Read from the delegate on each call, so the view stays live
    override val size: Int get() = (this.delegate.size)
    override fun add(element: Any?): Boolean {
        // Returns the delegate's result, so adding an element that is already present after
        // conversion gives false.
        return (this.delegate.add(this.toInner.invoke(element)))
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return (this.delegate.addAll(this.toInnerList(elements)))
    }

    override fun clear() {
        (this.delegate.clear())
    }

    override fun contains(element: Any?): Boolean {
        return (this.delegate.contains(this.toInner.invoke(element)))
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return (this.delegate.containsAll(this.toInnerList(elements)))
    }

    override fun isEmpty(): Boolean {
        return (this.delegate.isEmpty())
    }

    override fun remove(element: Any?): Boolean {
        return (this.delegate.remove(this.toInner.invoke(element)))
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return (this.delegate.removeAll(this.toInnerList(elements)))
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        return (this.delegate.retainAll(this.toInnerList(elements)))
    }

    override fun iterator(): MutableIterator<Any?> {
        return MappedIterator(this)
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is Set<*>) {
            // Compares in outer form, using containsAll in both directions, so element order is
            // ignored.
            val activity: List<Any?> = this.toOuterList(this.delegate)
            if ((other as Collection<Any?>).containsAll(activity) && activity.containsAll(other)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the inner elements, not the converted ones.
        return (this.delegate.hashCode())
    }

    override fun toString(): String {
        return (this.toOuterList(this.delegate).toString())
    }

    private fun toInnerList(list: Collection<Any?>): List<Any?> {
        // Builds a new list on each call and leaves the argument collection unchanged.
        return list.map { this.toInner.invoke(it) }
    }

    private fun toOuterList(list: Collection<Any?>): List<Any?> {
        return list.map { this.toOuter.invoke(it) }
    }
}
