/*
 * Empty interface; implementing it requires no methods.
 */
package app.ui.components;

public interface Placeholder {

}
