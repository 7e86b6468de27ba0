/*
 * A Runnable that carries up to three untyped values and a kind code, and on run casts them to the
 * types that kind expects. Kind 0 finishes a step of the account screen. Outside registration it
 * stores a null fingerprint value under a key built from the documents string. During registration
 * it updates the form, builds a LoginRequest from the current user and posts it on the default
 * EventBus. Every other kind handles a Typeform initialization result for a screen.
 */
package app.auth.otp;

import android.content.Context;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.InitializationResult;
import br.com.jalravo.typeform.Typeform;

import app.ui.components.ConfirmationDialog;

import app.dispatch.DialogFactory;

import org.greenrobot.eventbus.EventBus;

import app.events.LoginRequest;


import app.util2.AppUtils;
import app.util2.TypeformState;

import app.valtanex.BaseValtaNexActivity;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. The required types of first, second and third depend on this
     * value, and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object a, Object b, int kind, Object c) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final void run() {
        String str = null;

        switch (kind) {
            case 0: {
                AccountUserActivity activity = (AccountUserActivity) first;
                String documents = (String) second;
                String document = (String) third;

                // The registration flag is unboxed from its state value, so a null value would
                // throw NullPointerException.
                if (!activity.isRegister().getValue().booleanValue()) {
                    // The key is the fixed prefix followed by the documents string; for example,
                    // "123" gives KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_123.
                    AppUtils.saveFingerprintKey(activity, null, "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_".concat(documents));
                    break;
                }

                // The form field named by documents is updated with ListParcelWriter before the
                // request is assembled.
                activity.getViewModel().updateField(documents, ListParcelWriter.INSTANCE);
                activity.onBeforeSocialConnect();

                // Each user field falls back to null when there is no current user, so the request
                // is still built and posted with null social provider, token, email and document.
                User currentUser = activity.currentUser;
                String social = currentUser != null ? currentUser.getSocialProvider() : null;

                User currentUser2 = activity.currentUser;
                String token = currentUser2 != null ? currentUser2.getToken() : null;

                User currentUser3 = activity.currentUser;
                String email = currentUser3 != null ? currentUser3.getEmail() : null;

                User currentUser4 = activity.currentUser;
                if (currentUser4 != null) {
                    str = currentUser4.getDocument();
                }

                // The same instance is stored on the activity and then posted, so subscribers and
                // the activity refer to one request.
                activity.loginRequest = new LoginRequest(social, token, email, str, document, null, null, null);

                EventBus.getDefault().post(activity.loginRequest);
                break;
            }
            // Any other kind is treated as a form initialization result (the camera, performance
            // and recomposition kinds R8 merged in are in TaskRunnableLibraryCode.java, kept out).
            default: {
                InitializationResult result = (InitializationResult) first;
                Typeform typeform = (Typeform) second;
                BaseValtaNexActivity activity = (BaseValtaNexActivity) third;

                switch (result.getStatus()) {
                    case SUCCESS: {
                        // The form is published to the shared TypeformState first. The current
                        // field is then read back from that state rather than from the local
                        // value, and it is null if the stored form is null.
                        TypeformState.typeform.setValue(typeform);

                        Typeform current = TypeformState.typeform.getValue();
                        TypeformState.currentField = current != null ? current.getCurrentField() : null;

                        // Navigation begins only after the shared form state is set.
                        activity.onNavigationStarted();
                        break;
                    }
                    case UNKNOWN_ERROR:
                    case NOT_FOUND: {
                        int n = ConfirmationDialog.DEFAULT_ID;
                        // Both failure statuses show the same global error message through a
                        // dialog, passing 300 ms to show.
                        DialogFactory.create(activity, null).show(300L, activity.getString(R.string.global_error_message));
                        break;
                    }
                    case REDIRECT: {
                        // The redirect carried by the result is handed to the screen's
                        // onSubmitResult.
                        activity.onSubmitResult(result.getRedirect());
                        break;
                    }
                    default: {
                        // Reached only for a status not covered by the cases above.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                break;
            }
        }
    }
}
