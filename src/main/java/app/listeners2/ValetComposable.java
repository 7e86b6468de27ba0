/*
 * Wraps three composable parts of the valet activity in Kotlin's two-argument function type, so
 * each can be passed where a Compose lambda is expected. Variant 0 gives the scaffold content, 1
 * the toolbar, and any other value the root content. The Composer and the Integer argument are
 * passed through unchanged.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity;

import kotlin.jvm.functions.Function2;

public final class ValetComposable implements Function2 {

    public final int variant;
    public final EstaparPayVehicleValetActivity activity;

    public ValetComposable(EstaparPayVehicleValetActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return EstaparPayVehicleValetActivity.scaffoldContent(activity, (Composer) obj, ((Integer) obj2).intValue());

            case 1:
                return EstaparPayVehicleValetActivity.toolbarContent(activity, (Composer) obj, ((Integer) obj2).intValue());

            default:
                return EstaparPayVehicleValetActivity.rootContent(activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
