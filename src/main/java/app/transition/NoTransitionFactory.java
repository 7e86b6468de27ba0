/*
 * Factory that always yields an ImmediateTransition; all instances are equal to each other and
 * share the class's hash code.
 */
package app.transition;

import app.request.ImageRequest;

public final class NoTransitionFactory implements TransitionFactory {

    @Override
    public final Transition createTransition(TransitionTarget target, ImageRequest result) {
        return new ImmediateTransition(target, result);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof NoTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
