package app.auth.otp;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.view.Surface;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.InitializationResult;
import br.com.jalravo.typeform.Typeform;

import camera.CameraCallbackHost;

import capture.StateCallbackWrapper;

import com.google.firebase.perf.session.SessionManager;

import app.ui.components.ConfirmationDialog;
import components.SwitchErrors;

import app.dispatch.DialogFactory;

import org.greenrobot.eventbus.EventBus;

import app.events.LoginRequest;


import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

import listeners.CameraListener;

import perf.PerfSession;

import registry.CallbackRegistry;

import session.SessionState;

import state.ToggleState;
import state.UpdateTarget;

import updates.RecomposeUpdate;

import app.util2.AppUtils;
import app.util2.TypeformState;

import app.valtanex.BaseValtaNexActivity;

/**
 * One runnable shared by several unrelated tasks; kind picks the task and fixes how first, second
 * and third must be typed, and a wrong type fails with a ClassCastException when run.
 */
public final class TaskRunnable implements Runnable {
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

                // When not registering, only the fingerprint key named after the documents value
                // is saved and no login is posted.
                if (!((Boolean) activity.isRegister.getValue()).booleanValue()) {
                    AppUtils.saveFingerprintKey(activity, null, "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_".concat(documents));
                    break;
                }

                // The document is submitted before the login request is built from the current
                // user's fields, each left null when there is no user.
                activity.getViewModel().submitDocument(documents, ListParcelWriter.INSTANCE);
                activity.onBeforeSocialConnect();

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

                // The request is stored on the activity before posting, so the activity holds the
                // same instance the bus delivers.
                activity.loginRequest = new LoginRequest(social, token, email, str, document, null, null, null);

                EventBus.getDefault().post(activity.loginRequest);
                break;
            }
            // Runs exactly one of the two runnables depending on the toggle's enabled flag at run
            // time.
            case 1: {
                ToggleState predicate = (ToggleState) first;
                Runnable onTrue = (Runnable) second;
                Runnable onElse = (Runnable) third;

                if (predicate.enabled) {
                    onTrue.run();
                } else {
                    onElse.run();
                }
                break;
            }
            case 2: {
                ((RecomposeUpdate) first).apply((UpdateTarget) second, (Map.Entry) third);
                break;
            }
            case 3: {
                SessionState predicate = (SessionState) first;
                Runnable onTrue = (Runnable) second;
                Runnable onElse = (Runnable) third;

                if (predicate.enabled) {
                    onTrue.run();
                } else {
                    onElse.run();
                }
                break;
            }
            // Registers the listener together with its executor; the set and the map are keyed by
            // the same listener so they stay paired.
            case 4: {
                CameraCallbackHost set = (CameraCallbackHost) first;
                Executor executor = (Executor) second;
                CameraListener listener = (CameraListener) third;

                CallbackRegistry bundles = set.callbacks;
                ((HashSet) bundles.listeners).add(listener);
                ((ArrayMap) bundles.executors).put(listener, executor);
                break;
            }
            case 5: {
                SessionManager sessionManager = (SessionManager) first;

                SessionManager.b(sessionManager, (Context) second, (PerfSession) third);
                break;
            }
            case 6: {
                StateCallbackWrapper interceptor = (StateCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;

                interceptor.listener.onSurfacePrepared(session, surface);
                break;
            }
            // Any kind above 6 is treated as a form initialization result.
            default: {
                InitializationResult result = (InitializationResult) first;
                Typeform typeform = (Typeform) second;
                BaseValtaNexActivity activity = (BaseValtaNexActivity) third;

                switch (result.getStatus()) {
                    case SUCCESS: {
                        // The form is stored first and then read back, so currentField comes from
                        // the stored value.
                        TypeformState.typeform.setValue(typeform);

                        Typeform current = (Typeform) TypeformState.typeform.getValue();
                        TypeformState.currentField = current != null ? current.getCurrentField() : null;

                        activity.onNavigationStarted();
                        break;
                    }
                    // Both error statuses show the same generic message after a 300 ms delay.
                    case UNKNOWN_ERROR:
                    case NOT_FOUND: {
                        int n = ConfirmationDialog.DEFAULT_ID;
                        DialogFactory.create(activity, null).show(300L, activity.getString(R.string.global_error_message));
                        break;
                    }
                    case REDIRECT: {
                        activity.onSubmitResult(result.getRedirect());
                        break;
                    }
                    // Any status not listed here goes to the unmatched-branch handler.
                    default: {
                        SwitchErrors.unmatchedBranch();
                        break;
                    }
                }
                break;
            }
        }
    }
}
