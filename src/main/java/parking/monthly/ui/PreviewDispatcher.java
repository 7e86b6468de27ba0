/*
 * Runs one of thirty preview or component composables, chosen by variant, with the composer from
 * invoke and the captured changedBits. Variants 0 to 12 call parameterless previews of the monthly
 * plans, the complement sheet, the fueling animations and the CydeZa sheets and screens, then
 * return Unit themselves. Variants 13 to 28 and the default pass changedBits, the composer and the
 * boxed second argument to helpers in imported component classes and return whatever those helpers
 * return.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cydeza.ui.CydeZaSheetUiKt;
import cydeza.ui.CydeZaUi;
import complement.CardComponents;
import fuel.ui.FuelingAnimations;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance serves one variant. Both fields are fixed at construction, so the same object
 * always renders the same target with the same flags.
 */
public final class PreviewDispatcher implements Function2 {
    public PreviewDispatcher(int changedBits, int variant) {
        this.variant = variant;
        this.changedBits = changedBits;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The casts run before the switch, so every variant throws ClassCastException if first is
        // not a Composer or second is not an Integer. A null value passes both casts.
        Composer composer = (Composer)first;
        Integer value = (Integer)second;
        switch (variant) {
            case 0:
                // intValue() forces unboxing, so a null second argument throws
                // NullPointerException here. The number itself is not used by these previews.
                value.intValue();
                // Setting bit 0 before updateChangedFlags forces the preview to run: changedBits 0
                // becomes 1 and changedBits 6 becomes 7 before normalizing.
                MonthlyPlanComposables.NoPlansInfoScreenPreview(
                  composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                value.intValue();
                MonthlyPlanComposables.RestrictedWithTwoInfoCardsPreview(
                  composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                value.intValue();
                MonthlyPlanComposables.ParkingMonthlySelectPlanPreview(
                  composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                value.intValue();
                CardComponents.ComplementBottomSheetPreview(
                  composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                value.intValue();
                FuelingAnimations.FuelingAnimationErrorPreview(
                  composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                value.intValue();
                FuelingAnimations.FuelingAnimationPreview(
                  composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 6:
                value.intValue();
                CydeZaSheetUiKt.CydeZaDeleteBottomSheetPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 7:
                value.intValue();
                CydeZaSheetUiKt.SelectPaymentMethodBottomSheetPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 8:
                value.intValue();
                CydeZaSheetUiKt.CydeZaConfirmationBottomSheetPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 9:
                value.intValue();
                CydeZaSheetUiKt.CydeZaConfirmBottomSheetPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 10:
                value.intValue();
                CydeZaUi.CydeZaVehiclesScreenPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 11:
                value.intValue();
                CydeZaUi.CydeZaDetailScreenPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 12:
                value.intValue();
                CydeZaUi.CydeZaScreenPreview(
                    composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 13:
                // From this case on, changedBits is passed raw without bit 0 set and the Integer
                // stays boxed, so handling of the flags and of null is left to each helper.
                return ReactionsComponentKt.d(changedBits, composer, value);
            case 14:
                return ReactionsComponentKt.c(changedBits, composer, value);
            case 15:
                return ReactionsComponentKt.f(changedBits, composer, value);
            case 16:
                return AvatarGroupKt.c(changedBits, composer, value);
            case 17:
                return AvatarGroupKt.b(changedBits, composer, value);
            case 18:
                return AvatarTriangleGroupKt.c(changedBits, composer, value);
            case 19:
                return AvatarTriangleGroupKt.a(changedBits, composer, value);
            case 20:
                return AvatarTriangleGroupKt.d(changedBits, composer, value);
            case 21:
                return BotAndHumansFacePileKt.e(changedBits, composer, value);
            case 22:
                return BotAndHumansFacePileKt.b(changedBits, composer, value);
            case 23:
                return ConversationEndedCardKt.e(changedBits, composer, value);
            case 24:
                return ConversationEndedCardKt.a(changedBits, composer, value);
            case 25:
                return ConversationEndedCardKt.d(changedBits, composer, value);
            case 26:
                return ConversationEndedCardKt.b(changedBits, composer, value);
            case 27:
                return ConversationHistoryCardKt.a(changedBits, composer, value);
            case 28:
                return ConversationItemKt.f(changedBits, composer, value);
            default:
                // The default catches 29 and every other value, negatives included, so an
                // out-of-range variant still renders ConversationItemKt.a instead of failing.
                return ConversationItemKt.a(changedBits, composer, value);
        }
    }

    /**
     * Selects the branch in invoke; values 0 to 28 each have their own case.
     */
    public final int variant;
    /**
     * Fixed at construction and reused on every invoke. Only variants 0 to 12 add bit 0 before
     * passing the flags on.
     */
    public final int changedBits;
}
