/*
 * Wraps a Transition so that each invoke reads its current segment afresh, instead of a value
 * captured at construction.
 */
package app.insurer.views;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class SegmentGetter implements Function0 {
    public final Transition transition;

    public SegmentGetter(Transition transition) {
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        return transition.getSegment();
    }
}
