package app.debits.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.insurer.BaseInsurerQuoteActivity;
import viewmodel.ParkingAccessStatementState;
import cydeza.ui.CydeZaUi;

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
import br.com.dormerix.zonaazul.model.Terms;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaLanding;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument lambda whose selector fixes both how the arguments are cast and what the captured
 * target must be. A mismatch between selector and target type throws ClassCastException on the
 * first call.
 */
public final class ScreenActionLambda implements Function3 {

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
    public ScreenActionLambda(Object ref, int selector) {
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
            case 2: {
                PaddingValues it = (PaddingValues) obj;
                Composer $composer3 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();

                ParkingAccessCheckoutActivity activity = (ParkingAccessCheckoutActivity) target;

                return ParkingAccessCheckoutActivity.renderBody(activity, it, $composer3, changed);
            }

            case 3: {
                PaddingValues padding3 = (PaddingValues) obj;
                Composer $composer4 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();

                ParkingAccessDashboardActivity parkingAccessDashboardActivity =
                        (ParkingAccessDashboardActivity) target;

                return ParkingAccessDashboardActivity.dashboardBody(
                        parkingAccessDashboardActivity,
                        padding3,
                        $composer4,
                        changed);
            }

            case 5: {
                LazyItemScope LazyColumn7 = (LazyItemScope) obj;
                Composer $composer7 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingAccessStatementState state = (ParkingAccessStatementState) target;
                return ParkingAccessStatementActivity.statementItem(state, LazyColumn7, $composer7, changed);
            }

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

            case 16: {
                PaddingValues paddingValues17 = (PaddingValues) obj;
                Composer $composer18 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ParkingMonthlyMigrationSuccessActivity migrationSuccessActivity =
                        (ParkingMonthlyMigrationSuccessActivity) target;
                return ParkingMonthlyMigrationSuccessActivity.renderContent(
                        migrationSuccessActivity,
                        paddingValues17,
                        $composer18,
                        changed);
            }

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
                RowScope Row = (RowScope) obj;
                Composer $composer28 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Terms terms = (Terms) target;
                return CydeZaUi.termsRow(terms, Row, $composer28, changed);
            }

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
                return unit;
            }
        }
    }

}
