/*
 * An abstract, empty base type; CarouselDebugDecoration keeps a list of these.
 */
package app.carousel;

public abstract class Keyline {
}
