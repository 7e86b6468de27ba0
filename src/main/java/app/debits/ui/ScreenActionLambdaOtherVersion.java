/*
 * Adapts one Function3 shape to many Compose content slots. Each selector names a composable
 * function, and invoke casts the three arguments and the captured target to that function's types,
 * then calls it with the target first, the scope second, then the Composer and the changed flags.
 * Lazy-list items expect a LazyItemScope and screen bodies a PaddingValues, while a few cases use
 * RowScope, FlowRowScope or AnimatedVisibilityScope. The selector and target are fixed in the
 * constructor, so one instance always renders the same content. The default branch is not a
 * content slot: it takes three strings and opens a property combo on an insurer quote activity.
 */
package app.debits.ui;
// Kept out of the build: all kinds of ScreenActionLambda but 16 (kinds 0-6, 9-15, 17-28 and default), composable bodies of screens
// of another version (LicensingUi, ParkingMonthlyComposables.IssTributeAlertItem, CredentialComposables.migrationContent,
// FuelingUiKt.homeItem, HelpCenterComposables.listItemExpandedContent, ... stand nowhere in this version). No file of this
// version creates these kinds (only 16 is created; 5 only by a BillingComposables constructor nothing calls), and their
// targets (activities' static content functions) are private or absent in this version. Moved here unchanged (see out-tagfuel.md).

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.dispatch2.ParkingAccessDashboardKt;
import app.help.ui.HelpCenterComposables;
import app.insurer.BaseInsurerQuoteActivity;
import viewmodel.ParkingAccessStatementState;
import app.parking.viewmodel.ParkingAccessViewModel;
import cydeza.ui.CydeZaUi;
import fuel.ui.FuelingUiKt;
import parking.monthly.ui.CredentialComposables;
import parking.monthly.ui.ParkingMonthlyComposables;
import parking.monthly.ui.ParkingMonthlySelectCarKt;

import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity;
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity;
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity;
import br.com.dormerix.zonaazul.model.FuelingHome;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.TaxesDetails;
import br.com.dormerix.zonaazul.model.Terms;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;
import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem;
import br.com.dormerix.zonaazul.model.parking.monthly.Credential;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingMonthlyMigration;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaLanding;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument lambda whose selector fixes both how the arguments are cast and what the captured
 * target must be. A mismatch between selector and target type throws ClassCastException on the
 * first call.
 */
public final class ScreenActionLambdaOtherVersion implements Function3 {

    /**
     * The type depends on the selector: an activity, a view model, a model object, a lock, a
     * permit pool or an Integer. It is cast on every invocation.
     */
    public final Object target;

    /**
     * Selectors 7, 8 and 16, and any value outside 0 to 28, have no case and run the default
     * branch, which expects three strings and an InsurerQuoteActivity target.
     */
    public final int selector;

    /**
     * General constructor. The caller is responsible for pairing the selector with a target of the
     * type its case casts to.
     */
    public ScreenActionLambdaOtherVersion(Object ref, int selector) {
        // ref is stored as is, null included. A null target passes every cast below and reaches
        // the composable callee as null.
        this.selector = selector;
        target = ref;
    }

    /**
     * In the composable cases, obj is a layout or list scope, obj2 the Composer and obj3 a Number
     * with changed flags. Cases 7 and 8 and the default branch read the three arguments as
     * different types.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the default branch returns this value. Every content case returns its callee's
        // result instead.
        Unit unit = Unit.INSTANCE;

        switch (selector) {
            case 0: {
                // Case 0 is a lazy-list item: the LazyItemScope comes first and the target must be
                // a TaxDebitOrder.
                LazyItemScope LazyColumn = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                // The flags go through unchanged to the callee, which does its own skipping logic.
                int changed = ((Number) obj3).intValue();

                TaxDebitOrder item = (TaxDebitOrder) target;

                // The result of the callee is returned as is, so whatever it returns reaches the
                // runtime.
                return LicensingUi.paymentStatusItem(item, LazyColumn, $composer, changed);
            }

            // Same shape as case 0, with a VehicleTaxesCheckout target and a different item
            // function.
            case 1: {
                LazyItemScope LazyColumn2 = (LazyItemScope) obj;
                Composer $composer2 = (Composer) obj2;
                // Because the flags are read through Number, a Long would also be accepted, and
                // intValue keeps only its low 32 bits.
                int changed = ((Number) obj3).intValue();

                VehicleTaxesCheckout item2 = (VehicleTaxesCheckout) target;

                return LicensingUi.referenceDateItem(item2, LazyColumn2, $composer2, changed);
            }

            // The target here is a ParkingAccessViewModel rather than a model object, and it is
            // still passed ahead of the scope.
            case 4: {
                LazyItemScope LazyColumn5 = (LazyItemScope) obj;
                Composer $composer5 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingAccessViewModel parkingAccessViewModel = (ParkingAccessViewModel) target;
                return ParkingAccessDashboardKt.userBalanceContent(
                        parkingAccessViewModel,
                        LazyColumn5,
                        $composer5,
                        changed);
            }

            // A list item whose target must be a MigrateSummaryResponse. Any other model throws
            // ClassCastException before the item is composed.
            case 11: {
                LazyItemScope LazyColumn3 = (LazyItemScope) obj;
                Composer $composer12 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                MigrateSummaryResponse migrateSummaryResponse = (MigrateSummaryResponse) target;
                return ParkingMonthlyComposables.IssTributeAlertItem(
                        migrateSummaryResponse,
                        LazyColumn3,
                        $composer12,
                        changed);
            }

            // Takes PaddingValues instead of an item scope, so this slot gets the padding handed
            // in by its enclosing layout, with a ParkingMonthlyMigration as target.
            case 14: {
                PaddingValues paddingValues15 = (PaddingValues) obj;
                Composer $composer15 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyMigration pmm = (ParkingMonthlyMigration) target;
                return CredentialComposables.migrationContent(pmm, paddingValues15, $composer15, changed);
            }

            // The only case placed in a flow row. obj must be a FlowRowScope and the target a
            // Credential.
            case 15: {
                FlowRowScope FlowRow = (FlowRowScope) obj;
                Composer $composer17 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Credential credential = (Credential) target;
                return CredentialComposables.credentialFlowRowItems(credential, FlowRow, $composer17, changed);
            }

            case 20: {
                // Like the other list items, obj is the item scope. This case differs only in that
                // its target is boxed.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer $composer22 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The target is a boxed Integer here. A null target is passed to the callee as
                // null, with no unboxing in this class.
                Integer shown = (Integer) target;
                return ParkingMonthlySelectCarKt.renderLimitItem(shown, lazyItemScope, $composer22, changed);
            }

            // Cases 22 and 23 are list items of the same group of functions, one taking a
            // FuelingHome and the other a TaxesDetails target.
            case 22: {
                LazyItemScope LazyColumn12 = (LazyItemScope) obj;
                Composer $composer24 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                FuelingHome fuelingHome = (FuelingHome) target;
                return FuelingUiKt.homeItem(fuelingHome, LazyColumn12, $composer24, changed);
            }

            case 23: {
                LazyItemScope LazyColumn13 = (LazyItemScope) obj;
                Composer $composer25 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                TaxesDetails taxesDetails = (TaxesDetails) target;
                return FuelingUiKt.receiptDetailsItem(taxesDetails, LazyColumn13, $composer25, changed);
            }

            case 27: {
                // This content runs inside an animated visibility block, so obj is that scope and
                // not a list scope, and the target must be a HelpCategoryItem.
                AnimatedVisibilityScope v = (AnimatedVisibilityScope) obj;
                Composer $composer38 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                HelpCategoryItem categoryItem = (HelpCategoryItem) target;
                return HelpCenterComposables.listItemExpandedContent(categoryItem, v, $composer38, changed);
            }

            // Case 2 begins the screen-body cases: the target is the activity that owns the
            // content, and the callee is a static function on that activity's class that takes the
            // activity as its first argument.
            case 2: {
                PaddingValues it = (PaddingValues) obj;
                Composer $composer3 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();

                ParkingAccessCheckoutActivity activity = (ParkingAccessCheckoutActivity) target;

                // The padding goes to the body function unchanged, so that function decides how to
                // apply it.
                return ParkingAccessCheckoutActivity.renderBody(activity, it, $composer3, changed);
            }

            case 3: {
                PaddingValues padding3 = (PaddingValues) obj;
                Composer $composer4 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();

                // Only a ParkingAccessDashboardActivity fits here. Another activity, even one that
                // shows the same screen, fails this cast.
                ParkingAccessDashboardActivity parkingAccessDashboardActivity =
                        (ParkingAccessDashboardActivity) target;

                return ParkingAccessDashboardActivity.dashboardBody(
                        parkingAccessDashboardActivity,
                        padding3,
                        $composer4,
                        changed);
            }

            // Unlike its neighbours, case 5 is a list item whose target is a
            // ParkingAccessStatementState, handed to a static function of the statement activity.
            case 5: {
                LazyItemScope LazyColumn7 = (LazyItemScope) obj;
                Composer $composer7 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingAccessStatementState state = (ParkingAccessStatementState) target;
                return ParkingAccessStatementActivity.statementItem(state, LazyColumn7, $composer7, changed);
            }

            // Case 6 is the screen body of the same statement activity that case 5 draws items
            // for, so the two cases carry different target types for one screen.
            case 6: {
                PaddingValues padding7 = (PaddingValues) obj;
                Composer $composer8 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingAccessStatementActivity parkingAccessStatementActivity =
                        (ParkingAccessStatementActivity) target;
                return ParkingAccessStatementActivity.bodyContent(
                        parkingAccessStatementActivity,
                        padding7,
                        $composer8,
                        changed);
            }

            // Cases 9 to 21 that take PaddingValues each pair one monthly-parking activity with
            // its own body function. The target must be exactly that activity's class.
            case 9: {
                PaddingValues padding11 = (PaddingValues) obj;
                Composer $composer11 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyBillingDayActivity parkingMonthlyBillingDayActivity =
                        (ParkingMonthlyBillingDayActivity) target;
                return ParkingMonthlyBillingDayActivity.onCreateContent(
                        parkingMonthlyBillingDayActivity,
                        padding11,
                        $composer11,
                        changed);
            }

            // The padding and flags go to the cancellation activity's function as received, and
            // this class adds nothing of its own.
            case 10: {
                PaddingValues padding10 = (PaddingValues) obj;
                Composer $composer10 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyCancellationActivity cancellationActivity =
                        (ParkingMonthlyCancellationActivity) target;
                return ParkingMonthlyCancellationActivity.renderBottomSheetContent(
                        cancellationActivity,
                        padding10,
                        $composer10,
                        changed);
            }

            // Expects the credential details activity. A credential model object belongs in case
            // 15, not here.
            case 12: {
                PaddingValues padding13 = (PaddingValues) obj;
                Composer $composer13 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyCredentialDetailsActivity detailsActivity =
                        (ParkingMonthlyCredentialDetailsActivity) target;
                return ParkingMonthlyCredentialDetailsActivity.buildBody(
                        detailsActivity,
                        padding13,
                        $composer13,
                        changed);
            }

            // Same pattern as case 12, for the dashboard activity of the monthly flow.
            case 13: {
                PaddingValues padding14 = (PaddingValues) obj;
                Composer $composer14 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyDashboardActivity dashboardActivity =
                        (ParkingMonthlyDashboardActivity) target;
                return ParkingMonthlyDashboardActivity.renderBody(
                        dashboardActivity,
                        padding14,
                        $composer14,
                        changed);
            }

            // The onboarding body receives the padding as its second argument, after the activity.
            case 17: {
                PaddingValues paddingValues18 = (PaddingValues) obj;
                Composer $composer19 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyOnboardingActivity onboardingActivity =
                        (ParkingMonthlyOnboardingActivity) target;
                return ParkingMonthlyOnboardingActivity.contentWithPadding(
                        onboardingActivity,
                        paddingValues18,
                        $composer19,
                        changed);
            }

            // The payment success screen uses the same four-argument order as the other screen
            // bodies.
            case 18: {
                PaddingValues paddingValues20 = (PaddingValues) obj;
                Composer $composer20 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyPaymentSuccessActivity paymentSuccessActivity =
                        (ParkingMonthlyPaymentSuccessActivity) target;
                return ParkingMonthlyPaymentSuccessActivity.renderBody(
                        paymentSuccessActivity,
                        paddingValues20,
                        $composer20,
                        changed);
            }

            // The select-car activity builds its vehicle list here. Case 20 supplies items that
            // take a boxed Integer rather than an activity.
            case 19: {
                PaddingValues paddingValues21 = (PaddingValues) obj;
                Composer $composer21 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlySelectCarActivity selectCarActivity =
                        (ParkingMonthlySelectCarActivity) target;
                return ParkingMonthlySelectCarActivity.createVehicleList(
                        selectCarActivity,
                        paddingValues21,
                        $composer21,
                        changed);
            }

            // The select-plan activity's content has the same target rule as the other monthly
            // screens.
            case 21: {
                PaddingValues paddingValues23 = (PaddingValues) obj;
                Composer $composer23 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlySelectPlanActivity selectPlanActivity =
                        (ParkingMonthlySelectPlanActivity) target;
                return ParkingMonthlySelectPlanActivity.buildContent(
                        selectPlanActivity,
                        paddingValues23,
                        $composer23,
                        changed);
            }

            case 24: {
                // The only case in a row. obj must be a RowScope and the target a Terms object.
                RowScope Row = (RowScope) obj;
                Composer $composer28 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Terms terms = (Terms) target;
                return CydeZaUi.termsRow(terms, Row, $composer28, changed);
            }

            // Cases 25 and 26 both feed lazy-list content of the same UI group, one from a
            // CydeZaLanding and one from a DetailHighlights target.
            case 25: {
                LazyItemScope LazyColumn14 = (LazyItemScope) obj;
                Composer $composer29 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                CydeZaLanding landing = (CydeZaLanding) target;
                return CydeZaUi.faqHeader(landing, LazyColumn14, $composer29, changed);
            }

            case 26: {
                LazyItemScope LazyColumn15 = (LazyItemScope) obj;
                Composer $composer30 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                DetailHighlights highlights = (DetailHighlights) target;
                return CydeZaUi.faqHighlightsCard(highlights, LazyColumn15, $composer30, changed);
            }

            // The insurer landing screen body. Its target is InsurerInformLandingActivity, which
            // is not the quote activity the default branch needs.
            case 28: {
                PaddingValues paddingValues42 = (PaddingValues) obj;
                Composer $composer42 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                InsurerInformLandingActivity insurerInformLandingActivity =
                        (InsurerInformLandingActivity) target;
                return InsurerInformLandingActivity.bodyContent(
                        insurerInformLandingActivity,
                        paddingValues42,
                        $composer42,
                        changed);
            }

            default: {
                // Here the three arguments are strings instead of a scope, a Composer and flags,
                // and a non-String throws ClassCastException before anything runs.
                String sgpcsh = (String) obj;
                String sgpcct = (String) obj2;
                String sgpcct2 = (String) obj3;
                // The target must be an InsurerQuoteActivity. The cast to the subclass fails for
                // any other BaseInsurerQuoteActivity.
                BaseInsurerQuoteActivity insurerQuoteActivity = (InsurerQuoteActivity) target;
                int stableFlags = InsurerQuoteActivity.stableFlags;
                // getClass() on the first two strings throws NullPointerException if either is
                // null before the combo is opened. The third string is not checked and may be
                // null.
                sgpcsh.getClass();
                sgpcct.getClass();
                // The strings go through in the same order they arrived: first, second, third.
                insurerQuoteActivity.openPropertyCombo(sgpcsh, sgpcct, sgpcct2);
                // Returns Unit because the combo is opened only for its effect and yields no
                // value.
                return unit;
            }
        }
    }

}
