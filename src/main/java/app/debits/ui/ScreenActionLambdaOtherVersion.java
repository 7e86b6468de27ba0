package app.debits.ui;
// Kept out of the build: kinds 0, 1, 4, 11, 14, 15, 20, 22, 23 and 27 of ScreenActionLambda, composable bodies of screens
// of another version (LicensingUi, ParkingMonthlyComposables.IssTributeAlertItem, CredentialComposables.migrationContent,
// FuelingUiKt.homeItem, HelpCenterScreenKt2.listItemExpandedContent, ... stand nowhere in this version). No file of this
// version creates these kinds (only 5 and 16 are created). Moved here unchanged (see out-tagfuel.md).

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.dispatch2.ParkingAccessDashboardKt;
import app.help.ui.HelpCenterScreenKt2;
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

    public final int selector;

    /**
     * General constructor. The caller is responsible for pairing the selector with a target of the
     * type its case casts to.
     */
    public ScreenActionLambdaOtherVersion(Object ref, int selector) {
        this.selector = selector;
        target = ref;
    }

    /**
     * In the composable cases, obj is a layout or list scope, obj2 the Composer and obj3 a Number
     * with changed flags. Cases 7 and 8 and the default branch read the three arguments as
     * different types.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;

        switch (selector) {
            case 0: {
                LazyItemScope LazyColumn = (LazyItemScope) obj;
                Composer $composer = (Composer) obj2;
                // The flags go through unchanged to the callee, which does its own skipping logic.
                int changed = ((Number) obj3).intValue();

                TaxDebitOrder item = (TaxDebitOrder) target;

                // The result of the callee is returned as is, so whatever it returns reaches the
                // runtime.
                return LicensingUi.paymentStatusItem(item, LazyColumn, $composer, changed);
            }

            case 1: {
                LazyItemScope LazyColumn2 = (LazyItemScope) obj;
                Composer $composer2 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();

                VehicleTaxesCheckout item2 = (VehicleTaxesCheckout) target;

                return LicensingUi.referenceDateItem(item2, LazyColumn2, $composer2, changed);
            }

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

            case 14: {
                PaddingValues paddingValues15 = (PaddingValues) obj;
                Composer $composer15 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyMigration pmm = (ParkingMonthlyMigration) target;
                return CredentialComposables.migrationContent(pmm, paddingValues15, $composer15, changed);
            }

            case 15: {
                FlowRowScope FlowRow = (FlowRowScope) obj;
                Composer $composer17 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Credential credential = (Credential) target;
                return CredentialComposables.credentialFlowRowItems(credential, FlowRow, $composer17, changed);
            }

            case 20: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer $composer22 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The target is a boxed Integer here. A null target is passed to the callee as
                // null, with no unboxing in this class.
                Integer shown = (Integer) target;
                return ParkingMonthlySelectCarKt.renderLimitItem(shown, lazyItemScope, $composer22, changed);
            }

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
                AnimatedVisibilityScope v = (AnimatedVisibilityScope) obj;
                Composer $composer38 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                HelpCategoryItem categoryItem = (HelpCategoryItem) target;
                return HelpCenterScreenKt2.listItemExpandedContent(categoryItem, v, $composer38, changed);
            }

        }
    }

}
