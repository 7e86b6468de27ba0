/*
 * Marker interface that declares no methods.
 */
package app.sheet;

public interface SelectionListener {
}
