/*
 * Wraps parts of the ConfigurationAlertsActivity list in Kotlin's three-argument function type,
 * and the variant chosen at construction selects which one invoke forwards to. Variants 0 to 3 are
 * lazy-list items: the notification warning, the twenty- and ten-minute switches and the expired
 * switch. Each of these takes a LazyItemScope as its first argument. Any other variant is the list
 * body, which takes PaddingValues instead.
 */
package app.listeners2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity;

import kotlin.jvm.functions.Function3;

public final class ConfigAlertsLazyComposable implements Function3 {

    public final int variant;
    public final ConfigurationAlertsActivity activity;

    public ConfigAlertsLazyComposable(ConfigurationAlertsActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return ConfigurationAlertsActivity.notificationWarning(activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());

            case 1:
                return ConfigurationAlertsActivity.twentyMinuteSwitch(activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());

            case 2:
                return ConfigurationAlertsActivity.tenMinuteSwitch(activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());

            case 3:
                return ConfigurationAlertsActivity.expiredSwitch(activity, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());

            // The type of the first argument depends on the variant. A LazyItemScope passed with a
            // variant outside 0–3 therefore fails this PaddingValues cast with a
            // ClassCastException.
            default:
                return ConfigurationAlertsActivity.listContent(activity, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
