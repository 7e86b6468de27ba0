/*
 * Draws one of five icon composables with a stored long value when Compose calls back with a
 * composer and changed flags. caseId 0 draws the toolbar image title, 1 to 3 draw menu drawer
 * icons, and any other id draws the dark/light icon.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PreviewValueAction implements Function2 {
    // Selects which composable is drawn with the stored value.
    public final int caseId;
    public final long value;

    /**
     * Value comes first and id second, the reverse of the field order.
     */
    public PreviewValueAction(long j, int i) {
        this.caseId = i;
        this.value = j;
    }

    public final Object invoke(Object object, Object object2) {
        int i = this.caseId;
        Composer composer = (Composer) object;
        // Unboxing throws if the flags arrive null or not as an Integer; they are passed on
        // unmodified, with no force bit added.
        int changed = ((Integer) object2).intValue();
        switch (i) {
            case 0:
                return ComponentsKt.toolBarImageTitle(this.value, composer, changed);
            case 1:
                return dashboard2.MenuDrawerUI.drawReservationIcon(this.value, composer, changed);
            case 2:
                return dashboard2.MenuDrawerUI.drawCreditPurchaseIcon(this.value, composer, changed);
            case 3:
                return dashboard2.MenuDrawerUI.drawClubIcon(this.value, composer, changed);
            default:
                return dashboard2.MenuDrawerUI.drawDarkLightIcon(this.value, composer, changed);
        }
    }

}
