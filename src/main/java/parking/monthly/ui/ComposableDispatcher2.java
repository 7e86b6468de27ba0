package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import app.insurer.ChatRequestedToolbarComposables;
import app.insurer.DirectDebitComposables;
import app.insurer.InsurerInformLandingToolbarComposables;
import app.insurer.PartnerCardComposables;
import kotlin.jvm.functions.Function2;

/**
 * Maps variant to composable bodies, type-info resolvers, or savers. The meaning of first and
 * second depends entirely on the variant.
 */
public final class ComposableDispatcher2 implements Function2 {
    public ComposableDispatcher2(int variant) {
        this.variant = variant;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 4:
                return ParkingMonthlySelectPlanComposables.selectPlanToolbar1((Composer)first, (Integer)second);
            case 5:
                return ParkingMonthlySelectPlanComposables.selectPlanToolbar2((Composer)first, (Integer)second);
            case 6:
                return ParkingMonthlySelectPlanComposables.selectPlanToolbar3((Composer)first, (Integer)second);
            case 7:
                return ParkingMonthlySelectPlanComposables.scaffold((Composer)first, (Integer)second);
            case 8:
                return ParkingMonthlySelectPlanComposables.selectPlanToolbar4((Composer)first, (Integer)second);
            case 20:
                return InsurerInformLandingToolbarComposables.content((Composer)first, (Integer)second);
            case 21:
                return ChatRequestedToolbarComposables.content((Composer)first, (Integer)second);
            case 22:
                return PartnerCardComposables.invokeToolbarColumnLambda((Composer)first, (Integer)second);
            case 23:
                return PartnerCardComposables.invokeScaffoldLambda((Composer)first, (Integer)second);
            case 24:
                return DirectDebitComposables.invokeToolbarLambda((Composer)first, (Integer)second);
            // The kinds nothing in this version creates are in ComposableDispatcher2OtherVersion.java.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    public final int variant;
}
