/*
 * Walks the delegate set of a MappedSet and passes each element through toOuter before returning
 * it. remove acts on the delegate itself, so it deletes from the backing collection.
 */
package util.view

class MappedIterator(val mappedSet: MappedSet): MutableIterator<Any?> {
    private val delegate: MutableIterator<Any?> = this.mappedSet.delegate.iterator()
    override fun hasNext(): Boolean {
        return (this.delegate.hasNext())
    }

    override fun next(): Any? {
        return this.mappedSet.toOuter(this.delegate.next())
    }

    override fun remove() {
        (this.delegate.remove())
    }
}
