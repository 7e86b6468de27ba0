/*
 * Renders one billing day as Compose content: invoke casts its two arguments to the Composer and
 * the changed-flags integer and hands them, with the stored day, to one of two composables chosen
 * by selector.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay;

import kotlin.jvm.functions.Function2;

public final class BillingDayComposer implements Function2 {
    public final int selector;
    public final BillingDay day;

    public BillingDayComposer(BillingDay day, int selector) {
        this.selector = selector;
        this.day = day;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        // Only selector 0 gives the summary content; every other value, including negatives, falls
        // through to the bottom-sheet content.
        switch (selector) {
            case 0:
                return ParkingMonthlyComposables.BillingDaySummaryContent(day, composer, intValue);
            default:
                return BottomSheetComposables2.billingDayContent(day, composer, intValue);
        }
    }
}
