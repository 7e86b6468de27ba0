/*
 * Renders one row of a lazy, indexed list of user alert settings as a minimal switch, with the
 * row's on/off state kept in the activity's switchStates map under the setting's key. The generic
 * invoke unboxes the lambda arguments and hands them to the typed composable invoke. That method
 * records which inputs changed and skips the row when nothing did. Otherwise it seeds the map,
 * reads the checked value and draws LabsSwitchMinimal with two remembered callbacks. A setting
 * without a key produces an empty group and no switch.
 */
package app.listeners2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import app.debits.ui.DispatchAction0;
import app.debits.ui.MultiActionHandler;
import app.labs.LabsComposables;

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity;
import br.com.dormerix.zonaazul.model.UserConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ConfigAlertsItemContent implements Function4 {
    public final ConfigurationAlertsActivity activity;
    public final List<UserConfig> items;

    public ConfigAlertsItemContent(List<UserConfig> list, ConfigurationAlertsActivity configurationAlertsActivity) {
        this.items = list;
        this.activity = configurationAlertsActivity;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        // Only when the caller has left the scope's change bits (mask 6) unset does this record
        // them itself: 4 if the scope changed, 2 if not.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // Same rule for the index in the bits under mask 48: 32 if the index changed, 16 if
        // unchanged.
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // When the masked bits show both arguments unchanged and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if (!composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, i2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        // The index comes from the lazy list and must be within items, or get throws.
        UserConfig userConfig = this.items.get(i);
        composer.startReplaceGroup(795796363);
        String key = userConfig.getKey();
        // An empty group is still opened and closed, so the group structure stays balanced for
        // keyless settings.
        if (key == null) {
            composer.startReplaceGroup(795805971);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(795805972);
            ConfigurationAlertsActivity configurationAlertsActivity = this.activity;
            SnapshotStateMap snapshotStateMap = configurationAlertsActivity.switchStates;
            SnapshotStateMap snapshotStateMap2 = configurationAlertsActivity.switchStates;
            // The map is seeded only the first time a key is seen, so a value the user already
            // toggled is not reset to getSelected on recomposition.
            if (snapshotStateMap.get(key) == null) {
                snapshotStateMap2.put(key, userConfig.getSelected());
            }
            Modifier.Companion companion = Modifier.Companion;
            String description = userConfig.getDescription();
            if (description == null) {
                description = "not set";
            }
            Boolean bool = (Boolean) snapshotStateMap2.get(key);
            // If the map holds null for the key, the setting's own selected flag is used.
            boolean zBooleanValue = bool != null ? bool.booleanValue() : userConfig.getSelected();
            boolean zChangedInstance = composer.changedInstance(configurationAlertsActivity) | composer.changedInstance(userConfig);
            Object objRememberedValue = composer.rememberedValue();
            // The click action is rebuilt only when the activity or the setting instance changed,
            // or when no value was remembered yet (the Empty marker).
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DispatchAction0(5, configurationAlertsActivity, userConfig);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            boolean zChangedInstance2 = composer.changedInstance(configurationAlertsActivity) | composer.changed(key);
            Object objRememberedValue2 = composer.rememberedValue();
            // The second remembered callback follows the same rule, keyed on the activity and the
            // key string.
            if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new MultiActionHandler(4, configurationAlertsActivity, key);
                composer.updateRememberedValue(objRememberedValue2);
            }
            LabsComposables.LabsSwitchMinimal(companion, description, zBooleanValue, function0, (Function1) objRememberedValue2, composer, 6, 0);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the change flags, delegates, and returns Unit as Function4
        // requires.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
