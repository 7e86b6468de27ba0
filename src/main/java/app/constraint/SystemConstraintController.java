/*
 * One class serves five constraints chosen by an integer type: 0 charging, 1 battery not low, 2
 * connected network, 3 unmetered network, and any other value storage not low. The type, fixed at
 * construction together with the priority, picks both the WorkSpec field that matchesConstraint
 * reads and the way isSatisfiedBy interprets the tracker state.
 */
package app.constraint;

import android.os.Build;

import app.constraint.result.NetworkState;
import app.log.NetworkType;
import app.tracker.ConstraintTracker;
import app.tracker.specific.SpecificTracker;
import app.work3.WorkSpec;

/**
 * Controller for several tracker-backed constraints; the constraint type selects which one.
 */

public final class SystemConstraintController extends ConstraintController {

    public final int constraintType;
    public final int priority;

    /**
     * This form fixes type 1 with priority 5, while the two-argument form gives type 1 priority 6.
     */
    public SystemConstraintController(final SpecificTracker tracker) {
        super(tracker);
        this.constraintType = 1;
        this.priority = 5;
    }

    public SystemConstraintController(final ConstraintTracker tracker, final int constraintType) {
        super(tracker);
        this.constraintType = constraintType;
        // Types 0 and 1 get priority 6, types 2 and 3 get 7, and type 4 gets 9. Any other value
        // falls back to 6, yet the two check methods treat it exactly like type 4.
        switch (constraintType) {
            case 0:
                this.priority = 6;
                break;
            case 1:
                this.priority = 6;
                break;
            case 2:
                this.priority = 7;
                break;
            case 3:
                this.priority = 7;
                break;
            case 4:
                this.priority = 9;
                break;
            default:
                this.priority = 6;
                break;
        }
    }

    @Override
    public boolean matchesConstraint(final WorkSpec workSpec) {
        final int type = this.constraintType;
        workSpec.getClass();
        switch (type) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                final NetworkType networkType = workSpec.constraints.requiredNetworkType;
                // TEMPORARILY_UNMETERED matches only from API 30; on older releases such specs are
                // not matched here.
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public int getPriority() {
        // Every branch returns the stored priority, so the type never changes the value returned.
        switch (this.constraintType) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return this.priority;
        }
    }

    @Override
    public boolean isSatisfiedBy(final Object state) {
        boolean result;
        // The Boolean types (0, 1 and default) cast the state and return its negation, so a
        // tracker reporting true yields false. A non-Boolean state throws ClassCastException, and
        // a null one throws NullPointerException on unboxing.
        switch (this.constraintType) {
            case 0:
                result = (Boolean) state;
                break;
            case 1:
                result = (Boolean) state;
                break;
            case 2:
                final NetworkState connectedState = (NetworkState) state;
                connectedState.getClass();
                // True when the network is blocked or disconnected, and from API 26 also when it
                // is connected but not validated.
                return connectedState.blocked || !connectedState.connected
                        || (Build.VERSION.SDK_INT >= 26 && !connectedState.validated);
            case 3:
                final NetworkState unmeteredState = (NetworkState) state;
                unmeteredState.getClass();
                // True unless the network is connected, unmetered and not blocked.
                return !unmeteredState.connected
                        || unmeteredState.metered
                        || unmeteredState.blocked;
            default:
                result = (Boolean) state;
                break;
        }
        return !result;
    }

}
