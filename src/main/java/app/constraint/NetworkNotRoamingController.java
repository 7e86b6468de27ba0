/*
 * Handles the not-roaming network constraint for work specs that require NOT_ROAMING, with
 * priority 7, using the NetworkState the tracker reports.
 */
package app.constraint;

import app.constraint.result.NetworkState;
import app.log.LogFactory;
import app.log.NetworkType;
import app.tracker.ConstraintTracker;
import app.work3.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {

    static {
        LogFactory.tag("NetworkNotRoamingCtrlr");
    }

    public final int priority;

    public NetworkNotRoamingController(final ConstraintTracker tracker) {
        super(tracker);
        tracker.getClass();
        this.priority = 7;
    }

    @Override
    public boolean matchesConstraint(WorkSpec workSpec) {
        workSpec.getClass();
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean isSatisfiedBy(final Object state) {
        final NetworkState networkState = (NetworkState) state;
        networkState.getClass();
        // Returns true unless the network is connected, flagged notRoaming and not blocked; for
        // example connected=true, notRoaming=false, blocked=false gives true.
        return !networkState.connected || !networkState.notRoaming || networkState.blocked;
    }

}
