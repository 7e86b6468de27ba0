/*
 * Adapts one of two FuelingHomeActivity bodies, the scaffold or the toolbar, to Kotlin's
 * two-argument function type.
 */
package app.factory;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity;

import kotlin.jvm.functions.Function2;

public final class FuelingHomeComposeLambda implements Function2 {
    public final FuelingHomeActivity activity;
    public final int _id;

    public FuelingHomeComposeLambda(FuelingHomeActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any nonzero _id renders the scaffold and only 0 renders the toolbar. changed must be a
        // boxed Integer, or the cast throws.
        if(this._id != 0) {
            return FuelingHomeActivity.scaffoldContent$lambda$6(this.activity, ((Composer)composer), ((int)(((Integer)changed))));
        }
        return FuelingHomeActivity.toolbarContent$lambda$0(this.activity, ((Composer)composer), ((int)(((Integer)changed))));
    }
}
