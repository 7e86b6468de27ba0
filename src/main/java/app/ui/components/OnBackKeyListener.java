/*
 * Single-method callback whose refresh takes no arguments and returns nothing.
 */
package app.ui.components;

public interface OnBackKeyListener {

    void refresh();
}
