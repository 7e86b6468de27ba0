/*
 * A concrete subclass that adds nothing to KeylinePoint's offset and size.
 */
package app.carousel;

public final class KeylineRange extends KeylinePoint {
}
