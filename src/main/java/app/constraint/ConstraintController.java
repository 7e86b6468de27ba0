package app.constraint;

import app.flow.MultiStepSuspendLambda;
import app.flow.util.ConstraintFlow;
import app.flow.util.FlowAwaitKt;
import app.log.ConstraintsParams;
import app.tracker.ConstraintTracker;
import app.work3.WorkSpec;

/**
 * Base for tracker-backed constraints. Subclasses supply the priority, matchesConstraint and
 * isSatisfiedBy.
 */
public abstract class ConstraintController implements NavigationEntry {

    public final ConstraintTracker tracker;

    public ConstraintController(final ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract int getPriority();

    public abstract boolean isSatisfiedBy(Object state);

    /**
     * Returns true when the work spec uses this constraint and isSatisfiedBy accepts the
     * tracker's current state.
     */
    @Override
    public final boolean isMet(final WorkSpec workSpec) {
        return matchesConstraint(workSpec) && isSatisfiedBy(tracker.getCurrentState());
    }

    /**
     * Builds a flow of constraint outcomes backed by this controller.
     */
    @Override
    public final ConstraintFlow track(final ConstraintsParams constraints) {
        // Throws NullPointerException on null constraints; the flow below does not receive them.
        constraints.getClass();
        return FlowAwaitKt.producerFlow(
                new MultiStepSuspendLambda(this, null, 14));
    }

}
