/*
 * Holds one mutable MotionCurve reference, which is null until a caller sets it.
 */
package ui.anim;

import motion.MotionCurve;

public final class InterpolatorHolder {
   public MotionCurve interpolator;
}
