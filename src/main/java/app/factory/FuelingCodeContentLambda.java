/*
 * Adapts one of two scaffold content bodies of FuelingCodeActivity to Kotlin's three-argument
 * function type, forwarding the padding, composer and change flags.
 */
package app.factory;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity;

import kotlin.jvm.functions.Function3;

public final class FuelingCodeContentLambda implements Function3 {
    public final FuelingCodeActivity activity;
    public final int _id;

    public FuelingCodeContentLambda(FuelingCodeActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function3
    public final Object invoke(Object padding, Object composer, Object changed) {
        // Any nonzero _id runs scaffoldContent$lambda$1 and only 0 runs lambda$0. padding must be
        // a PaddingValues and changed a boxed Integer, or the casts throw.
        if(this._id != 0) {
            return FuelingCodeActivity.scaffoldContent$lambda$1(this.activity, ((PaddingValues)padding), ((Composer)composer), ((int)(((Integer)changed))));
        }
        return FuelingCodeActivity.scaffoldContent$lambda$0(this.activity, ((PaddingValues)padding), ((Composer)composer), ((int)(((Integer)changed))));
    }
}
