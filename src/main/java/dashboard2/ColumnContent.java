/*
 * Dispatches a two-argument call to one of nine MenuDrawerUI label functions chosen by the stored
 * kind, passing the stored column scope and long value along with the composer and changed flags
 * from the call.
 */
package dashboard2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ColumnContent implements Function2 {
    public final int kind;
    public final ColumnScope scope;
    /**
     * Long value handed unchanged to whichever label function is chosen.
     */
    public final long size;

    public ColumnContent(ColumnScopeInstance columnScopeInstance, long j, int i) {
        this.kind = i;
        this.scope = columnScopeInstance;
        this.size = j;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;

        // Kinds 0 through 7 map one to one in order; 8 and every other value, including negatives,
        // reach drawRateAppLabel, so a new label needs its own case before the default.
        switch (kind) {
            case 0:
                return MenuDrawerUI.drawTermsLabel(scope, size, composer, changed);
            case 1:
                return MenuDrawerUI.drawLogoutLabel(scope, size, composer, changed);
            case 2:
                return MenuDrawerUI.drawReservationLabel(scope, size, composer, changed);
            case 3:
                return MenuDrawerUI.drawCreditPurchaseLabel(scope, size, composer, changed);
            case 4:
                return MenuDrawerUI.drawClubLabel(scope, size, composer, changed);
            case 5:
                return MenuDrawerUI.drawDarkLightLabel(scope, size, composer, changed);
            case 6:
                return MenuDrawerUI.drawHelpCenterLabel(scope, size, composer, changed);
            case 7:
                return MenuDrawerUI.drawSettingsLabel(scope, size, composer, changed);
            default:
                return MenuDrawerUI.drawRateAppLabel(scope, size, composer, changed);
        }
    }
}
