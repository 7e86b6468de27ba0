package app.constraint;

import app.flow.util.ConstraintFlow;
import app.log.ConstraintsParams;
import app.work3.WorkSpec;

/**
 * Checks work specs against one constraint and exposes that constraint's state as a flow
 * via {@link #track(ConstraintsParams)}.
 */
public interface NavigationEntry {

    /**
     * Returns true when the work spec uses this constraint.
     */
    boolean matchesConstraint(WorkSpec workSpec);

    /**
     * Combines {@link #matchesConstraint(WorkSpec)} with a check of the current tracker state.
     */
    boolean isMet(WorkSpec workSpec);

    /**
     * Returns a flow of constraint outcomes for the given constraints.
     */
    ConstraintFlow track(ConstraintsParams constraints);

}
