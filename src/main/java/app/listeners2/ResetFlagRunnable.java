/*
 * Runnable that, depending on kind, re-posts one of the payment screen's pending verification
 * requests on the default EventBus, or clears the static throttle flag in ThrottleState.
 */
package app.listeners2;

import org.greenrobot.eventbus.EventBus;

import app.cache.ThrottleState;

/**
 * Delayed follow-ups: kind 15 lifts the one-hour NPS throttle; for a payment screen, kind 0 asks
 * again for the payment's fingerprint check and kind 1 for its 3DS challenge.
 */
public final class ResetFlagRunnable implements Runnable {
    private final PaymentActivity activity;
    private final int kind;

    /**
     * With no activity, kinds 0 and 1 throw NullPointerException when run, so instances built here
     * suit only the default branch.
     */
    public ResetFlagRunnable(int kind) {
        this(null, kind);
    }

    public ResetFlagRunnable(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // A null request posts nothing, so running before the request exists has no
                // effect.
                if (activity.fingerprintRequest != null) EventBus.getDefault().post(activity.fingerprintRequest);
                break;
            case 1:
                if (activity.challengeRequest != null) EventBus.getDefault().post(activity.challengeRequest);
                break;
            default:
                ThrottleState.done = false;
                break;
        }
    }
}
