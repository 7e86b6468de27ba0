/*
 * Empty marker interface; it adds no methods to the classes that implement it.
 */
package app.ui.form;

public interface ButtonClickHandler {
}
