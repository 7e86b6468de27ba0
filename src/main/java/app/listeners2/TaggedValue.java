/*
 * Immutable pair of an int tag and an arbitrary value; the constructor takes the value first, then
 * the tag.
 */
package app.listeners2;

public final class TaggedValue {
    public final int tag;

    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.tag = i;
        this.value = obj;
    }
}
