/*
 * Creates the Transition for a target and a finished request; NO_TRANSITION is a shared
 * NoTransitionFactory instance.
 */
package app.transition;

import app.request.ImageRequest;

public interface TransitionFactory {
    NoTransitionFactory NO_TRANSITION = new NoTransitionFactory();
    Transition createTransition(TransitionTarget target, ImageRequest result);
}
