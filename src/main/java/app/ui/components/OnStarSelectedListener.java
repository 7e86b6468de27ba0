/*
 * Callback that is told a new integer value through onValueChanged.
 */
package app.ui.components;

public interface OnStarSelectedListener {

    void onValueChanged(int value);
}
