package app.transition;

import android.graphics.drawable.Drawable;

import app.image.ResultTarget;

/**
 * AnimatedTransition reads getDrawable at run time as the start of the cross-fade.
 */
public interface TransitionTarget extends ResultTarget {

    /**
     * Returns the drawable that will be the start drawable of the transition.
     */
    Drawable getDrawable();
}
