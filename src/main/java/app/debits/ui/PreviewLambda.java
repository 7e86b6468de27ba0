/*
 * Calls one of thirty preview composables that take only a Composer and a flags word, chosen by
 * the variant number passed at construction. invoke checks that its second argument is an Integer,
 * discards that value, and calls the chosen preview with the Composer and the stored changed word
 * after ORing in 1 and passing it through RecomposeScopeImplKt.updateChangedFlags. Every branch
 * breaks out of the switch, so a single return of Unit after it ends each call.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import parking.monthly.ui.BottomSheetComposables;
import parking.monthly.ui.CancellationSuccessScreen;
import parking.monthly.ui.CredentialComposables;
import parking.monthly.ui.CredentialDetailsScreens;
import parking.monthly.ui.EnterAddressScreenKt;
import parking.monthly.ui.MonthlyPlanComposables;
import parking.monthly.ui.OnboardingComposables;
import parking.monthly.ui.ParkingMonthlyCancellationKt;
import parking.monthly.ui.ParkingMonthlyComposables;
import parking.monthly.ui.ParkingMonthlyMigrationSuccessKt;
import parking.monthly.ui.ParkingMonthlySelectCarKt;
import parking.monthly.ui.PaymentSuccessActivity;

import app.dispatch2.ParkingAccessCheckoutKt;
import app.dispatch2.ParkingAccessDashboardKt;
import app.ui.compose.ValtaNexContentKt;
import app.views.CheckoutComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Carries no preview arguments, only the variant and the changed word, so each instance is
 * immutable and every invoke uses the same two values.
 */
public final class PreviewLambda implements Function2 {
    // Selects which preview invoke() renders.
    public final int variant;
    /**
     * changed is the Compose changed-flags word captured at construction and reused unmodified on
     * every invoke.
     */
    public final int changed;

    /**
     * Parameters come in the order changed, variant, the reverse of the field order; swapping them
     * silently selects another preview, e.g. new PreviewLambda(3, 0) renders variant 0 with
     * changed 3, while new PreviewLambda(0, 3) renders variant 3.
     */
    public PreviewLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variants 0 to 28 have their own case; 29 and every other value, negative ones included,
        // fall through to default.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 guarantees the lowest bit is set, e.g. a stored changed of 0 becomes 1
                // before updateChangedFlags runs; the same expression is repeated in every branch
                // below.
                AppComposables.DebitsUIPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // break rather than return, so control reaches the shared return of Unit after the
                // switch.
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 1 and 2 both call into IpvaComponents, the same class that variant 0 of
                // DispatchingComposableLambda uses for its receipt table.
                IpvaComponents.VehicleNewIpvaPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IpvaComponents.IpvaReceiptPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 3 and 4 come from the app.dispatch2 package; variant 6 uses
                // CheckoutComponentsKt, which also supplies variant 5 of
                // DispatchingComposableLambda.
                ParkingAccessCheckoutKt.ParkingAccessCheckoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingAccessDashboardKt.ParkingAccessDashboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 5 is the only preview here taken from the app.ui.compose package.
                ValtaNexContentKt.ScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckoutComponentsKt.ParkingAccessComponentsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 7, 8 and 9 all call ParkingMonthlyCancellationKt; renumbering any case
                // changes what an existing variant number renders, so callers passing these
                // numbers would need to change too.
                ParkingMonthlyCancellationKt.ComplementBottomSheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingMonthlyCancellationKt.ParkingMonthlyCancellationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingMonthlyCancellationKt.ConfirmCancellationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 10 uses CancellationSuccessScreen, a different class from the
                // cancellation previews just before it.
                CancellationSuccessScreen.ParkingMonthlyCancellationSuccessPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 11, 12 and 13 share ParkingMonthlyComposables as their source.
                ParkingMonthlyComposables.PaymentErrorBottomSheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingMonthlyComposables.ParkingMonthlyCardInfoPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingMonthlyComposables.ParkingMonthlyResumePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 14, 15 and 16 are three previews from the same CredentialDetailsScreens
                // class, differing only in which preview function is called.
                CredentialDetailsScreens.ParkingMonthlyCredentialDetailsPreviewCancelled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CredentialDetailsScreens.ParkingMonthlyCredentialDetailsPreviewDark(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CredentialDetailsScreens.ParkingMonthlyCredentialDetailsPreviewLight(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 17 to 19 come from CredentialComposables.
                CredentialComposables.EmptyStateCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CredentialComposables.CredentialCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CredentialComposables.ParkingMonthlyDashboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EnterAddressScreenKt.ParkingMonthlyEnterAddressActivityPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingMonthlyMigrationSuccessKt.ParkingMonthlyMigrationSuccessPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This preview shares its name with the one in variant 4 but lives in another
                // class, so only the variant number decides which of the two renders.
                OnboardingComposables.ParkingAccessDashboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 23 and 24 use BottomSheetComposables, which also supplies
                // YearsFilterChip to variant 6 of DispatchingComposableLambda.
                BottomSheetComposables.ConfirmationBottomSheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BottomSheetComposables.PaymentHistoryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PaymentSuccessActivity.ParkingMonthlyPaymentSuccessActivityPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ParkingMonthlySelectCarKt.ParkingMonthlySelectCarActivityPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 27, 28 and default all call MonthlyPlanComposables, the class behind
                // GridItem in variant 7 of DispatchingComposableLambda.
                MonthlyPlanComposables.RestrictedAccessScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MonthlyPlanComposables.CardStatusAlertPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reached by variant 29 and by any number outside 0 to 28, so a mistyped variant
                // still renders PlanReminderPreview instead of failing.
                MonthlyPlanComposables.PlanReminderPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        // Single exit for all branches; nothing from the preview calls is kept or returned.
        return Unit.INSTANCE;
    }
}
