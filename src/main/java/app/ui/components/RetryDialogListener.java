/*
 * Type of RetrieveMessageView's dismissListener, with two no-argument callbacks, dismiss and
 * retry.
 */
package app.ui.components;

public interface RetryDialogListener {

    void dismiss();

    void retry();
}
