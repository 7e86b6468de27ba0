/*
 * Has one abstract method, so callers can supply it as a lambda.
 */
package app.ui.components;

/** Told the new state of a selector or panel (SearchMapListener: tab index, 1 = current location; ActivationTouchHandler: panel state, 1 = hidden). */
public interface SelectionChangeListener {
    void onSelectionChanged(int selectedIndex);
}
