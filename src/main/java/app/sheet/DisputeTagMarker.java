/*
 * Declares an empty marker interface with no methods.
 */
package app.sheet;

public interface DisputeTagMarker {
}
