/*
 * Adapts one of two composable bodies of FuelDashboardActivity to Kotlin's two-argument function
 * type, choosing the body by _id.
 */
package app.factory;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity;

import kotlin.jvm.functions.Function2;

public final class FuelDashboardLambda implements Function2 {
    public final FuelDashboardActivity activity;
    public final int _id;

    public FuelDashboardLambda(FuelDashboardActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any nonzero _id runs composeContent$lambda$1 and only 0 runs lambda$0. changed must be a
        // boxed Integer, or the cast throws.
        if(this._id != 0) {
            return FuelDashboardActivity.composeContent$lambda$1(this.activity, ((Composer)composer), ((int)(((Integer)changed))));
        }
        return FuelDashboardActivity.composeContent$lambda$0(this.activity, ((Composer)composer), ((int)(((Integer)changed))));
    }
}
