/*
 * Runs one of several small jobs chosen by kind. run() casts the three untyped slots first, second
 * and third to the types that kind expects, so each kind must be built with matching arguments or
 * a ClassCastException follows. Kinds 1 and 3 choose between two runnables by a boolean flag. The
 * other kinds apply a recomposition update, register a camera listener with its executor, hand a
 * performance session to SessionManager, or forward a surface-prepared event. A kind outside 1 to
 * 6 matches no case and does nothing.
 */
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

// Kept out of the build: library code R8 merged into app.auth.otp.TaskRunnable (Compose recomposition and toggle
// runnables, CameraX callback registration and surface-prepared forwarding, Firebase Performance session update);
// nothing in the app creates these kinds (AccountUserActivity builds kind 0, TypeformLambda kind 7). Moved unchanged.
final class TaskRunnableLibraryCode {
    public final void run() {
        switch (kind) {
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
            // Kind 2 passes the target and the map entry to RecomposeUpdate.apply. The third slot
            // must hold a Map.Entry, which is used raw.
            case 2: {
                ((RecomposeUpdate) first).apply((UpdateTarget) second, (Map.Entry) third);
                break;
            }
            // Kind 3 mirrors kind 1, except that the flag comes from a SessionState rather than a
            // ToggleState.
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

                // The raw casts assume the registry's listeners field is a HashSet and its
                // executors field an ArrayMap, so any other type fails here. Adding the same
                // listener again leaves one set entry and replaces its executor in the map.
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
            // Kind 6 forwards the capture session and surface unchanged to the wrapper's listener,
            // on whatever thread calls run().
            case 6: {
                StateCallbackWrapper interceptor = (StateCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;

                interceptor.listener.onSurfacePrepared(session, surface);
                break;
            }
        }
    }
}
