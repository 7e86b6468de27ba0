/*
 * Wraps three composable parts of ConfigurationAlertsActivity in Kotlin's two-argument function
 * type, so one class can be passed wherever a Compose lambda is expected. The variant fixed at
 * construction picks the part: 0 gives the screen content, 1 the toolbar, and any other value the
 * bottom sheet info. The Composer and the Integer argument are passed through unchanged.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity;

import kotlin.jvm.functions.Function2;

public final class ConfigAlertsComposable implements Function2 {

    public final int variant;
    public final ConfigurationAlertsActivity activity;

    public ConfigAlertsComposable(ConfigurationAlertsActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ConfigurationAlertsActivity.screenContent(activity, (Composer) obj, ((Integer) obj2).intValue());

            case 1:
                return ConfigurationAlertsActivity.toolbarContent(activity, (Composer) obj, ((Integer) obj2).intValue());

            default:
                return ConfigurationAlertsActivity.bottomSheetInfo(activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
