/*
 * Static entry points for building a ConfirmationDialog: create hands the context and listener to
 * ConfirmationDialog.create, and from, createDialog, rootView and getRootView all forward to
 * create, so every name returns a dialog built the same way. The private constructor keeps the
 * class from being instantiated.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import app.ui.components.ConfirmationDialog;

/**
 * Builds the app's banner dialog (ConfirmationDialog) for a screen; the caller then shows a
 * message, success, warning or error on it. The listener (may be null) handles its button.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static ConfirmationDialog create(Context context, View.OnClickListener listener) {
        return ConfirmationDialog.create(context, listener);
    }

    public static ConfirmationDialog from(Context context, View.OnClickListener listener) {
        return create(context, listener);
    }

    public static ConfirmationDialog createDialog(Context context, View.OnClickListener listener) {
        return create(context, listener);
    }

    public static ConfirmationDialog rootView(Context context, View.OnClickListener listener) {
        return create(context, listener);
    }

    public static ConfirmationDialog getRootView(Context context, View.OnClickListener listener) {
        return create(context, listener);
    }
}
