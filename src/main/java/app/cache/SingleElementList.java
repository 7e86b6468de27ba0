/*
 * An immutable list fixed at one element that reads from a caller's array in place rather than
 * copying it. Only index 0 passes the bound check, so get returns elements[offset].
 */
package app.cache;

public final class SingleElementList extends BaseImmutableList {
    public final transient int length;
    public final transient Object[] elements;
    public final transient int offset;

    public SingleElementList(Object[] elements, int offset) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // Elements sit in every other slot, starting at the offset
        int i = 2 * index + this.offset;
        Object elementAtI = this.elements[i];
        // The getClass() call is there only to raise NullPointerException when the slot holds
        // null, so a null element is never returned.
        elementAtI.getClass();
        return elementAtI;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
