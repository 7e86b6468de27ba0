/*
 * Chooses a network-error string by type and shows it on one RetrieveMessageView made at
 * construction, so repeated errors reuse the same view and the same dismiss listener.
 */
package app.ui.components;

import android.app.Activity;

import br.com.jalravo.ftz.R;

/** The network error card of a screen (no connection, time-out, unknown host), on a RetrieveMessageView. */
public final class ErrorDialog {
    private final RetrieveMessageView view;

    public ErrorDialog(Activity activity) {
        this.view = new RetrieveMessageView(activity);
    }

    public void setDismissEventListener(RetryDialogListener listener) {
        view.setDismissEventListener(listener);
    }

    /** type: CONNECT, TIMEOUT or UNKNOWN. */
    public void showNetworkError(Activity activity, String type) {
        int message;
        if ("CONNECT".equals(type)) {
            message = R.string.network_error_connect;
        } else if ("TIMEOUT".equals(type)) {
            message = R.string.network_error_timeout;
        } else {
            // Any other type, null included, falls here, since equals is called on the literal.
            message = R.string.network_error_unknown;
        }
        view.showMessage(activity, activity.getString(message));
    }
}
