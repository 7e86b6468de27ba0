/*
 * Interface with no methods; implementing it only adds a type.
 */
package app.ui.components;

public interface Placeholder2 {
}
