/*
 * Two-argument function that takes a Composer and an Integer and, chosen by its selector, runs one
 * of thirty calls into help center, insurer, regularize, tag and shared compose UI code.
 * Twenty-five branches do not pass the incoming integer on. Each of them calls the named
 * composable with the Composer and with the stored int b, after setting b's lowest bit and passing
 * it through RecomposeScopeImplKt.updateChangedFlags, then returns Unit.INSTANCE. The other five,
 * selectors 0, 1, 2, 24 and 25, forward b, the Composer and the incoming integer to a helper and
 * return its result. Both fields are final, so an instance always runs the same branch with the
 * same b.
 */
package io.intercom.android.sdk.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.help.ui.HelpCenterComposables;

import app.insurer.InsuranceContent;
import insurer.InsuranceQuoteCardKt;
import app.insurer.InsuranceQuoteUi;
import app.insurer.InsurerInformLandingKt;
import app.insurer.InsurerQuoteDirectDebitKt;
import app.insurer.InsurerQuoteResultDetailKt;
import app.insurer.InsurerVehicleModelDetailKt;

import app.regularize.RegularizeComponents;

import app.tag.ZalreLorComposables;

import app.compose.ui.AndroidViewLegacyKt;
import app.compose.ui.BaseScreen;
import app.compose.ui.ButtonsComposeKt;
import app.compose.ui.BottomSheetComposeKt;
import app.compose.ui.ComponentsKt;
import app.compose.ui.DashboardComposeKt;
import app.compose.ui.DevelopmentCompose;
import app.compose.ui.ItemsUi;
import app.compose.ui.NotificationStatusUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
    // selects which lambda body this instance runs
    public final int a;
    /**
     * Used by every branch: forwarded raw in the five forwarding branches, and as the source of
     * the flags in the rest.
     */
    public final int b;

    /**
     * The parameter order is the reverse of the field order: the first parameter becomes b and the
     * second the selector a, so new l_2(4, 3) runs the help center preview branch with b = 4.
     */
    public l_2(int i, int i2) {
        this.a = i2;
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts below throw ClassCastException if the caller passes anything but a Composer
        // and an Integer, and a null second argument fails on unboxing. Any selector outside 0 to
        // 28 goes to default rather than failing.
        switch (this.a) {
            case 0:
                // Selectors 0 to 2 hand the stored int, the Composer and the unboxed integer
                // straight to TextAttributeCollectorKt helpers, and return whatever those helpers
                // return instead of Unit.
                Composer c = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.j(this.b, c, intValue);
            case 1:
                Composer c2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.h(this.b, c2, intValue2);
            case 2:
                Composer c3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.m(this.b, c3, intValue3);
            case 3:
                ((Integer) obj2).intValue();
                // The bit-or only sets the lowest bit: with b = 4 the value passed on is 4 | 1 =
                // 5, while an odd b such as 5 stays 5.
                HelpCenterComposables.HelpCenterPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                HelpCenterComposables.HelpCenterGeneralPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                // The insurer branches from here through selector 11 follow the same unbox, call
                // with flagged b, return Unit steps as the help center ones.
                InsurerInformLandingKt.InsurerInformLandingPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                InsuranceContent.InsurerQuoteChatRequestedPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                InsuranceQuoteCardKt.InsuranceQuoteCreatePortoCardPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                InsurerQuoteDirectDebitKt.InsurerQuoteDirectDebitPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).intValue();
                InsuranceQuoteUi.InsuranceQuotePortoCardMoreInfoPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                InsurerQuoteResultDetailKt.InsurerQuoteResultDetailPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                InsurerVehicleModelDetailKt.InsurerVehicleModelDetailPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).intValue();
                RegularizeComponents.RegularizeScreenPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) obj2).intValue();
                ZalreLorComposables.LabsJetpackComposePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).intValue();
                // Selectors 14 and 15 make the same call, so either value gives the same behavior.
                AndroidViewLegacyKt.LoadingView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) obj2).intValue();
                AndroidViewLegacyKt.LoadingView((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) obj2).intValue();
                BaseScreen.BaseScreenPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                BottomSheetComposeKt.BottomSheetComposePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj2).intValue();
                BottomSheetComposeKt.BottomSheetBalanceValue((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 19:
                ((Integer) obj2).intValue();
                ButtonsComposeKt.ButtonsComposePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 20:
                ((Integer) obj2).intValue();
                ComponentsKt.ComponentsPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) obj2).intValue();
                ComponentsKt.PaymentProcessingBox((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) obj2).intValue();
                ComponentsKt.DrawerPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) obj2).intValue();
                DashboardComposeKt.DashboardComposePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 24:
                // Like selectors 0 to 2, these two branches pass b and the incoming integer on
                // unchanged and return the helper's result, with no bit-or step.
                Composer c4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return DevelopmentCompose.composeTextFieldIcon(this.b, c4, intValue4);
            case 25:
                Composer c5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return DevelopmentCompose.basicTextFieldEyeIcon(this.b, c5, intValue5);
            case 26:
                ((Integer) obj2).intValue();
                DevelopmentCompose.DevelopmentComposePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) obj2).intValue();
                ItemsUi.ItemsComposePreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) obj2).intValue();
                NotificationStatusUi.PaymentMessageBoxPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            // Reached for selector 29 and for any value the cases above do not list, including
            // negative ones.
            default:
                ((Integer) obj2).intValue();
                NotificationStatusUi.CardStatusAlertPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
