/*
 * Adapts one of two composable bodies of FuelingCheckoutActivity, the scaffold or the toolbar, to
 * Kotlin's two-argument function type.
 */
package app.factory;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity;

import kotlin.jvm.functions.Function2;

public final class FuelingCheckoutComposeLambda implements Function2 {
    public final FuelingCheckoutActivity activity;
    public final int _id;

    public FuelingCheckoutComposeLambda(FuelingCheckoutActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any nonzero _id renders the scaffold and only 0 renders the toolbar. changed must be a
        // boxed Integer, or the cast throws.
        if(this._id != 0) {
            return FuelingCheckoutActivity.renderScaffold$lambda$14(this.activity, ((Composer)composer), ((int)(((Integer)changed))));
        }
        return FuelingCheckoutActivity.renderToolbar$lambda$2(this.activity, ((Composer)composer), ((int)(((Integer)changed))));
    }
}
