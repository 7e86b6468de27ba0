/*
 * Callback with a single no-argument hook, invoked on dismissal.
 */
package app.ui.components;

public interface DismissListener {

    void onDismiss();

}
