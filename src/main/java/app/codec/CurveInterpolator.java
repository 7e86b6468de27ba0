/*
 * Abstract curve over time points and value vectors, whose static factory picks the implementation
 * from a type code and whose subclasses answer scalar, vector, float-vector and derivative queries
 * at a time t.
 */
package app.codec;

import app.curve.LinearInterpolatedCurve;
import app.curve.MultiDimensionalCurve;
import app.curve.SingleDimensionalCurve;

public abstract class CurveInterpolator {
   public static CurveInterpolator create(int type, double[] times, double[][] values) {
      // With one time point any requested type becomes 2, so times {0.5} with type 0 still yields
      // a SingleDimensionalCurve holding times[0] and values[0].
      if (times.length == 1) {
         type = 2;
      }

      switch(type) {
      case 0:
         LinearInterpolatedCurve linear = new LinearInterpolatedCurve(times, values);
         return linear;
      case 2:
         SingleDimensionalCurve single = new SingleDimensionalCurve();
         single.time = times[0];
         single.values = values[0];
         return single;
      default:
         // Every type other than 0 and 2 lands here; scratch gets one slot per component of
         // values[0], so a first row of length 3 gives a 3-element scratch.
         MultiDimensionalCurve curve = new MultiDimensionalCurve();
         int length = values[0].length;
         curve.scratch = new double[length];
         curve.times = times;
         curve.values = values;
         if (length > 2) {
            double previous = 0.0D;
            int index = 0;

            while(index < times.length) {
               double current = values[index][0];
               if (index > 0) {
                  // the distance is computed but not kept
                  Math.hypot(current - previous, current - previous);
               }

               ++index;
               previous = current;
            }
         }

         return curve;
      }
   }

   public abstract double evaluate(double t);

   public abstract void evaluateDerivative(double t, double[] out);

   public abstract void evaluateFloatVector(double t, float[] out);

   public abstract void evaluateVector(double t, double[] out);

   public abstract double[] getTimePoints();
}
