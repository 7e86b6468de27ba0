/*
 * Mutable holder pairing an item with its position, offset, width factor and scrolling flag.
 */
package pager;

public final class ItemInfo {
    public Object item;
    public float offset;
    public int position;
    public boolean scrolling;
    public float widthFactor;
}
