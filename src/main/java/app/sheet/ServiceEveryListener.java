/*
 * Listener type for ServiceEverySheet; it declares no methods.
 */
package app.sheet;

public interface ServiceEveryListener {
}
