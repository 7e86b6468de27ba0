/*
 * Shares two EasingInterpolator instances: type 3 takes the quadratic default curve and type 0 is
 * linear.
 */
package ui.anim;

public abstract class Interpolators {
   public static final EasingInterpolator OVERSHOOT = new EasingInterpolator(3);
   public static final EasingInterpolator LINEAR = new EasingInterpolator(0);
}
