/*
 * Adapts Android's callback-based MeasurementManager to Kotlin suspend calls. Each public method
 * forwards to a static Internal twin that takes the client explicitly. Most twins wrap the
 * caller's intercepted continuation, hand the manager an executor and a callback built around that
 * wrapper, and then return getResult, which may be the coroutine-suspended marker. Subclasses
 * choose how the manager instance is obtained.
 */
package app.measurement;

import app.flow.MultiActionSuspendLambda;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import app.cache.UploadService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import coroutines.Continuation2;
import coroutines.DelayUtils;

public abstract class MeasurementClient extends UploadService {
    /**
     * Set once by the subclass constructor and shared by every call on this client.
     */
    public final MeasurementManager manager;

    public MeasurementClient(MeasurementManager manager) {
        this.manager = manager;
    }

    public Object deleteRegistrations(ParcelIntegerWriter deletionRequest, Continuation<? super Unit> $completion) {
        return deleteRegistrationsInternal(this, deletionRequest, $completion);
    }

    public static Object deleteRegistrationsInternal(MeasurementClient client, ParcelIntegerWriter deletionRequest, Continuation<? super Unit> $completion) {
        // Intercepting the completion lets the result resume on the caller's dispatcher.
        Continuation2 c = new Continuation2(1, IntrinsicsKt.intercepted($completion));
        c.initCancellability();
        MeasurementManager manager = client.manager;
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public Object getApiStatus(Continuation<? super Integer> $completion) {
        return getApiStatusInternal(this, $completion);
    }

    public static Object getApiStatusInternal(MeasurementClient client, Continuation<? super Integer> $completion) {
        Continuation2 c = new Continuation2(1, IntrinsicsKt.intercepted($completion));
        c.initCancellability();
        client.manager.getMeasurementApiStatus(new executors.NoOpCallback(0), new callbacks.ContinuationCallback(c));
        // Returned as is: either the suspended marker or the status integer, with no replacement
        // by Unit.
        Object result = c.getResult();
        return result;
    }

    public Object registerAppInstall(ListParcelWriter request, Continuation<? super Unit> $completion) {
        return registerAppInstallInternal(this, request, $completion);
    }

    public static Object registerAppInstallInternal(MeasurementClient client, ListParcelWriter request, Continuation<? super Unit> $completion) {
        Continuation2 c = new Continuation2(1, IntrinsicsKt.intercepted($completion));
        c.initCancellability();
        MeasurementManager manager = client.manager;
        // always fails with a NullPointerException
        throw null;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> $completion) {
        return registerSourceInternal(this, uri, inputEvent, $completion);
    }

    public static Object registerSourceInternal(MeasurementClient client, Uri uri, InputEvent inputEvent, Continuation<? super Unit> $completion) {
        Object result;
        Continuation2 c = new Continuation2(1, IntrinsicsKt.intercepted($completion));
        c.initCancellability();
        // The two branches differ only in whether the input event or null reaches the manager.
        if (inputEvent != null) {
            client.manager.registerSource(uri, inputEvent, new executors.NoOpCallback(0), new callbacks.ContinuationCallback(c));
            Object result2 = c.getResult();
            result = result2;
        } else {
            client.manager.registerSource(uri, null, new executors.NoOpCallback(0), new callbacks.ContinuationCallback(c));
            Object result3 = c.getResult();
            result = result3;
        }
        // The suspended marker must pass through so the caller suspends. Any completed value is
        // replaced with Unit to match the declared return type.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation<? super Unit> $completion) {
        return registerTriggerInternal(this, uri, $completion);
    }

    public static Object registerTriggerInternal(MeasurementClient client, Uri uri, Continuation<? super Unit> $completion) {
        Continuation2 c = new Continuation2(1, IntrinsicsKt.intercepted($completion));
        c.initCancellability();
        client.manager.registerTrigger(uri, new executors.NoOpCallback(0), new callbacks.ContinuationCallback(c));
        Object result = c.getResult();
        // Same pattern as registerSource: the marker passes through, and completion yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSource(ParcelFloatWriter request, Continuation<? super Unit> $completion) {
        return registerWebSourceInternal(this, request, $completion);
    }

    public static Object registerWebSourceInternal(MeasurementClient client, ParcelFloatWriter request, Continuation<? super Unit> $completion) {
        // Runs the work inside coroutineScope, which returns only after its child coroutines
        // finish. The suspended marker is passed up unchanged.
        Object result = DelayUtils.coroutineScope(new MultiActionSuspendLambda(client, null, 16), $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebTrigger(ActivityHost request, Continuation<? super Unit> $completion) {
        return registerWebTriggerInternal(this, request, $completion);
    }

    public static Object registerWebTriggerInternal(MeasurementClient client, ActivityHost request, Continuation<? super Unit> $completion) {
        Continuation2 c = new Continuation2(1, IntrinsicsKt.intercepted($completion));
        c.initCancellability();
        MeasurementManager manager = client.manager;
        // always fails with a NullPointerException
        throw null;
    }
}
