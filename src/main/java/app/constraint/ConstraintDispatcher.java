/*
 * Tests each tracker state passed to dispatch with the controller's isSatisfiedBy and delivers the
 * resulting outcome to the sink.
 */
package app.constraint;

import app.constraint.result.ConstraintNone;
import app.constraint.result.ConstraintOutcome;
import app.constraint.result.ConstraintResult;

import channelflow.ProducerChannel;
import channelflow.StateSink;

/**
 * Turns each tracker state into a constraint outcome for the controller and hands it to the sink.
 */
public final class ConstraintDispatcher {

    public final ConstraintController controller;
    public final StateSink sink;

    public ConstraintDispatcher(
            final ConstraintController controller,
            final StateSink sink) {
        this.controller = controller;
        this.sink = sink;
    }

    public void dispatch(final Object state) {
        // A true test yields a new result carrying the controller's priority, for example 7 for
        // the metered controller, while false reuses the shared none instance. The sink is cast to
        // ProducerChannel, so a sink of another type throws ClassCastException.
        final ConstraintOutcome outcome = controller.isSatisfiedBy(state)
                ? new ConstraintResult(controller.getPriority())
                : ConstraintNone.INSTANCE;
        ((ProducerChannel) sink).deliver(outcome);
    }

}
