/*
 * Callback pair: onText receives a text, onConfirm a bare confirmation.
 */
package app.ui.components;

public interface TextCallbacks {
    void onText(String text);

    void onConfirm();
}
