/*
 * Routes three composable sections of the valet request screen through one two-argument function:
 * invoke casts the Composer, unboxes the Integer argument, and calls the activity's scaffold,
 * theme or toolbar renderer according to the kind fixed at construction.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.EstaparPayRequestVehicleValetActivity;

import kotlin.jvm.functions.Function2;

public final class EstaparPayComposable implements Function2 {

    public final int kind;
    public final EstaparPayRequestVehicleValetActivity activity;

    public EstaparPayComposable(EstaparPayRequestVehicleValetActivity estaparPayRequestVehicleValetActivity, int kind) {
        this.kind = kind;
        this.activity = estaparPayRequestVehicleValetActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 is the scaffold and 1 the theme; every other value, not only 2, renders the
        // toolbar.
        switch (kind) {
            case 0:
                return EstaparPayRequestVehicleValetActivity.scaffoldContent(this.activity, composer, intValue);
            case 1:
                return EstaparPayRequestVehicleValetActivity.themeContent(this.activity, composer, intValue);
            default:
                return EstaparPayRequestVehicleValetActivity.toolbarContent(this.activity, composer, intValue);
        }
    }
}
