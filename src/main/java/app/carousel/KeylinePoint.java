/*
 * An abstract holder of a mutable float offset and size, used by subclasses.
 */
package app.carousel;

public abstract class KeylinePoint {
    public float offset;
    public float size;
}
