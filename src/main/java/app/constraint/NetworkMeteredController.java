/*
 * Handles the metered-network constraint for work specs whose required network type is METERED,
 * with priority 7. isSatisfiedBy reads a NetworkState from the tracker, and its rule depends on
 * the platform API level.
 */
package app.constraint;

import android.os.Build;

import app.constraint.result.NetworkState;
import app.log.LogFactory;
import app.log.NetworkType;
import app.tracker.ConstraintTracker;
import app.work3.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = LogFactory.tag("NetworkMeteredCtrlr");

    public final int priority;

    public NetworkMeteredController(final ConstraintTracker tracker) {
        super(tracker);
        tracker.getClass();
        this.priority = 7;
    }

    @Override
    public boolean matchesConstraint(final WorkSpec workSpec) {
        workSpec.getClass();
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean isSatisfiedBy(final Object state) {
        final NetworkState networkState = (NetworkState) state;
        networkState.getClass();
        // From API 26 this returns true unless the network is connected, metered and not blocked.
        // Below 26 the metered flag is ignored, a log line is written on every call, and only
        // disconnected or blocked states return true.
        if (Build.VERSION.SDK_INT >= 26) {
            return !networkState.connected || !networkState.metered || networkState.blocked;
        }
        LogFactory.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
        return !networkState.connected || networkState.blocked;
    }

}
