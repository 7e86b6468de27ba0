/*
 * Chooses the animation for a navigation change by reading a destination from the transition
 * segment, the target state for enter and the initial state for exit. It then walks
 * CollectionsUtil.hierarchy of that destination and asks each AnimatedDestination for its own
 * transition. Two shared Boolean states, scope.isPop and forcePop, are read on every call and
 * decide whether the normal or the pop lambdas are consulted. Changing either state between calls
 * therefore changes the result.
 */
package booking.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import navigation.CollectionsUtil;
import navigation.ContentState;
import navigation.JourneyStep;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Picks the enter (variant 0) or exit transition for a destination: the first one declared along
 * the destination's hierarchy wins, otherwise the given default is used. Pop transitions are used
 * while either pop state is set.
 */
public final class NavTransitionLambda implements Function1 {
    /**
     * 0 selects the enter branch; any other value selects the exit branch.
     */
    public final int variant;
    /**
     * Only its isPop state is read here.
     */
    public final TextFieldUpdateScope scope;
    /**
     * Fallback when the pop path finds no transition in the hierarchy.
     */
    public final Function1 popTransition;
    /**
     * Fallback when the normal path finds no transition in the hierarchy.
     */
    public final Function1 transition;
    /**
     * Read together with scope.isPop; if either one is true, the pop path is taken.
     */
    public final MutableState forcePop;

    public NavTransitionLambda(TextFieldUpdateScope scope, Function1 popTransition, Function1 transition, MutableState forcePop, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.popTransition = popTransition;
        this.transition = transition;
        this.forcePop = forcePop;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeValue) {
        int variant = this.variant;
        Object result = null;
        State forcePop = this.forcePop;
        Function1 transition = this.transition;
        Function1 popTransition = this.popTransition;
        TextFieldUpdateScope scope = this.scope;
        // The same segment object is handed to every transition lambda that is called.
        Transition.Segment segment = (AnimatedContentTransitionScope) scopeValue;
        switch (variant) {
            case 0: {
                JourneyStep destination = ((ContentState) segment.getTargetState()).destination;
                // Throws NullPointerException for a null destination before the cast. The
                // destination itself must be an AnimatedDestination, but steps higher in the
                // hierarchy need not be.
                destination.getClass();
                AnimatedDestination animatedDestination = (AnimatedDestination) destination;
                // Both states false means a normal forward change. Example: isPop false and
                // forcePop true takes the pop loop below.
                if (!(Boolean) scope.isPop.getValue() && !(Boolean) forcePop.getValue()) {
                    int flag = JourneyStep.staticFlag;
                    for (Iterator iterator = CollectionsUtil.hierarchy(animatedDestination).iterator(); iterator.hasNext();) {
                        JourneyStep step = (JourneyStep) iterator.next();
                        Function1 enter;
                        EnterTransition enterTransition;
                        // A step that is not an AnimatedDestination, or has no enter lambda,
                        // yields null and the walk continues. A lambda that returns null is
                        // skipped too, so a parent's transition can still win over a child's null.
                        if (step instanceof AnimatedDestination && (enter = ((AnimatedDestination) step).enterTransition) != null) {
                            enterTransition = (EnterTransition) enter.invoke(segment);
                        } else {
                            enterTransition = null;
                        }
                        if (enterTransition != null) {
                            result = enterTransition;
                            break;
                        }
                    }
                    // Nothing in the hierarchy answered, so the default lambda decides, and its
                    // result is returned as is.
                    if (result == null) {
                        result = (EnterTransition) transition.invoke(segment);
                    }
                    return result;
                }
                int flag = JourneyStep.staticFlag;
                // Same walk over popEnterTransition, with popTransition as the fallback.
                for (Iterator iterator = CollectionsUtil.hierarchy(animatedDestination).iterator(); iterator.hasNext();) {
                    JourneyStep step = (JourneyStep) iterator.next();
                    Function1 popEnter;
                    EnterTransition enterTransition;
                    if (step instanceof AnimatedDestination && (popEnter = ((AnimatedDestination) step).popEnterTransition) != null) {
                        enterTransition = (EnterTransition) popEnter.invoke(segment);
                    } else {
                        enterTransition = null;
                    }
                    if (enterTransition != null) {
                        result = enterTransition;
                        break;
                    }
                }
                if (result == null) {
                    result = (EnterTransition) popTransition.invoke(segment);
                }
                return result;
            }
            default: {
                // The leaving destination comes from the initial state, not the target.
                JourneyStep destination = ((ContentState) segment.getInitialState()).destination;
                destination.getClass();
                AnimatedDestination animatedDestination = (AnimatedDestination) destination;
                // Same pop test as in the enter branch.
                if (!(Boolean) scope.isPop.getValue() && !(Boolean) forcePop.getValue()) {
                    int flag = JourneyStep.staticFlag;
                    for (Iterator iterator = CollectionsUtil.hierarchy(animatedDestination).iterator(); iterator.hasNext();) {
                        JourneyStep step = (JourneyStep) iterator.next();
                        Function1 exit;
                        ExitTransition exitTransition;
                        // The first non-null exitTransition result ends the walk.
                        if (step instanceof AnimatedDestination && (exit = ((AnimatedDestination) step).exitTransition) != null) {
                            exitTransition = (ExitTransition) exit.invoke(segment);
                        } else {
                            exitTransition = null;
                        }
                        if (exitTransition != null) {
                            result = exitTransition;
                            break;
                        }
                    }
                    if (result == null) {
                        result = (ExitTransition) transition.invoke(segment);
                    }
                    return result;
                }
                int flag = JourneyStep.staticFlag;
                for (Iterator iterator = CollectionsUtil.hierarchy(animatedDestination).iterator(); iterator.hasNext();) {
                    JourneyStep step = (JourneyStep) iterator.next();
                    Function1 popExit;
                    ExitTransition exitTransition;
                    // The first non-null popExitTransition result wins; otherwise popTransition is
                    // used below.
                    if (step instanceof AnimatedDestination && (popExit = ((AnimatedDestination) step).popExitTransition) != null) {
                        exitTransition = (ExitTransition) popExit.invoke(segment);
                    } else {
                        exitTransition = null;
                    }
                    if (exitTransition != null) {
                        result = exitTransition;
                        break;
                    }
                }
                if (result == null) {
                    result = (ExitTransition) popTransition.invoke(segment);
                }
                return result;
            }
        }
    }
}
