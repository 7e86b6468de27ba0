/*
 * Feeds a single stored string into one of nine Compose content lambdas: invoke unpacks the
 * Composer and the changed-flags integer and forwards both, unchanged, with the label to the
 * composable picked by selector.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import app.compose.ui.ComponentsKt;
import app.compose.ui.DevelopmentCompose;
import app.listeners2.InputDialogKt;
import cards.CardComponents;

import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {
    public final int selector;
    public final String label;

    /**
     * selector is not validated here or in invoke, so the caller alone decides which composable
     * the label ends up in.
     */
    public ComposeDispatcher(String label, int selector) {
        this.selector = selector;
        this.label = label;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        switch (selector) {
            case 0:
                return ParkingMonthlyComposables.PlanSummaryContent(label, composer, intValue);
            case 1:
                return ParkingMonthlyComposables.GarageSummaryContent(label, composer, intValue);
            case 2:
                return CardComponents.cardTextContent(label, composer, intValue);
            case 3:
                return ComponentsKt.transparentToolBarIcon(label, composer, intValue);
            case 4:
                return ComponentsKt.transparentToolBarTitle(label, composer, intValue);
            case 5:
                return DevelopmentCompose.composeTextFieldLabel(label, composer, intValue);
            case 6:
                return DevelopmentCompose.composeTextFieldHelperText(label, composer, intValue);
            case 7:
                return DevelopmentCompose.basicTextFieldPlaceholder(label, composer, intValue);
            // Any selector other than 0 to 7, including negatives, lands here, so an unexpected
            // value still renders InputDialogKt.labelContent instead of failing.
            default:
                return InputDialogKt.labelContent(label, composer, intValue);
        }
    }
}
