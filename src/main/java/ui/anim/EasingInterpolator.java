/*
 * Maps animation progress t to an eased value by type. Type 0 returns t unchanged, type 2 is a
 * bounce made of four parabolas, type 1 is that bounce mirrored in time, and any other type is the
 * quadratic ease-out 2t − t².
 */
package ui.anim;

import android.animation.TimeInterpolator;

public final class EasingInterpolator implements TimeInterpolator {
   public final int type;

   public EasingInterpolator(int type) {
      this.type = type;
   }

   public float getInterpolation(float t) {
      float result;
      switch(this.type) {
         case 0:
            return t;
         case 1:
            // Evaluates the type 2 bounce at 1 − t and returns 1 minus the result, so the bounces
            // come at the start instead of the end.
            float t1 = 1.0F - t;
            if (t1 < 0.36363637F) {
               t = 7.5625F * t1 * t1;
            } else if (t1 < 0.72727275F) {
               float t3 = t1 - 0.54545456F;
               t = 7.5625F * t3 * t3 + 0.75F;
            } else if (t1 < 0.90909094F) {
               float t2 = t1 - 0.8181818F;
               t = 7.5625F * t2 * t2 + 0.9375F;
            } else {
               float t2 = t1 - 0.95454544F;
               t = 7.5625F * t2 * t2 + 0.984375F;
            }

            return 1.0F - t;
         case 2:
            // For t = 0.5 the second band applies: t1 = −0.04545, which gives 7.5625 × 0.002066 +
            // 0.75 = 0.765625.
            result = 7.5625F * t * t;
            t1 = t;
            if (t >= 0.36363637F) {
               if (t < 0.72727275F) {
                  t1 = t - 0.54545456F;
                  t = 0.75F;
               } else if (t < 0.90909094F) {
                  t1 = t - 0.8181818F;
                  t = 0.9375F;
               } else {
                  t1 = t - 0.95454544F;
                  t = 0.984375F;
               }

               result = 7.5625F * t1 * t1 + t;
            }

            return result;
         default:
            // At t = 0.5 this gives 0.75, and it reaches 1 at t = 1.
            return (t - 2.0F) * -t;
      }
   }
}
