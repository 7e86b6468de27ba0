/*
 * Callback pair a sheet invokes: onConfirm, or onResult with a boolean flag.
 */
package app.sheet;

public interface ActionListener {

    void onConfirm();

    void onResult(boolean report);
}
