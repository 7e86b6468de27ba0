/*
 * Compose callback that renders one stored target with the composer it is given, choosing the call
 * by kind. Cases 0–11, 17–22, 24–28 and the default call the target's own Content method. Cases
 * 12–16 and 23 instead pass the target to a top-level composable function. Every branch ignores
 * the incoming changed value, sets the lowest bit of the stored flags, passes them through
 * updateChangedFlags and returns Unit. Because target is cast per kind, a kind that does not match
 * the target's runtime type throws ClassCastException.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.ui.CustomCalendarViewKt;
import app.selrevik.ui.ParkingPlacesViewKt;
import app.insurer.ui.ServicesDetailScreenKt;
import app.insurer.views.InsurerScreenFormFieldsKt;

import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.dormerix.zonaazul.model.ParkingSpaceBoard;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices;
import br.com.dormerix.zonaazul.view.compose.BalanceWalletHeader;
import br.com.dormerix.zonaazul.view.compose.SelreVikListView;
import br.com.dormerix.zonaazul.view.compose.FooterCity;
import br.com.dormerix.zonaazul.view.compose.HeaderTaxesDashboard;
import br.com.dormerix.zonaazul.view.compose.LoadingSlideView;
import br.com.dormerix.zonaazul.view.compose.ParkingPlacesView;
import br.com.dormerix.zonaazul.view.compose.ProgressBarFormView;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardImageLarge;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardInsurerWidgetLarge;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardJetpack;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardStackLarge;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardWidgetLarge;

import club.ui.composables.ClubeThankYouView;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda que delega para o método Content de cada composable ou para a função composable correspondente.
 */
public final class ContentRenderer implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case; every other value,
     * including negatives and 29, falls to the DashboardWidgetLarge branch.
     */
    public final int kind;
    /**
     * The object that is rendered or passed on; its runtime type must match the class that kind
     * casts it to.
     */
    public final Object target;
    /**
     * Changed flags captured at construction. invoke ORs in the lowest bit on a local copy each
     * time, so this field itself never changes.
     */
    public final int changedFlags;

    /**
     * Argument order differs from field order: the second argument is the flags and the third is
     * the kind. For example, ContentRenderer(x, 0, 5) renders a FieldRoundedCheck with flags 0.
     */
    public ContentRenderer(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    /**
     * Both Function2 arguments arrive as Object. The first must be a Composer; the second must be
     * a Number, whose value is read only for the cast and then discarded.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Shared return value; every branch returns it, so the result never tells which case ran.
        Unit unit = Unit.INSTANCE;
        // Read once so every case uses the same value. With stored flags 4 or 5, each branch
        // passes updateChangedFlags(5).
        int flags = this.changedFlags;
        Object target = this.target;
        switch (this.kind) {
            // Cases 0 to 11 render the form field classes of this package through their own
            // Content method, each with the same argument handling.
            case 0: {
                FieldDirectDebit fieldDirectDebit = (FieldDirectDebit) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The stored flags, not the caller's changedArg, decide what Content receives;
                // every case below does the same.
                fieldDirectDebit.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 1: {
                FieldDocument fieldDocument = (FieldDocument) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldDocument.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 2: {
                FieldLabel fieldLabel = (FieldLabel) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldLabel.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 3: {
                FieldPortoBankCard fieldPortoBankCard = (FieldPortoBankCard) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldPortoBankCard.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 4: {
                FieldRadio fieldRadio = (FieldRadio) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldRadio.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 5: {
                FieldRoundedCheck fieldRoundedCheck = (FieldRoundedCheck) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldRoundedCheck.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 6: {
                FieldSearch fieldSearch = (FieldSearch) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldSearch.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            // DismissHandler sits among the field cases and uses the same receiver-style Content
            // call.
            case 7: {
                DismissHandler dismissHandler = (DismissHandler) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                dismissHandler.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 8: {
                FieldSet fieldSet = (FieldSet) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldSet.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 9: {
                FieldSubText fieldSubText = (FieldSubText) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldSubText.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 10: {
                FieldToggle fieldToggle = (FieldToggle) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldToggle.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 11: {
                FieldVehicleModel fieldVehicleModel = (FieldVehicleModel) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                fieldVehicleModel.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            // Cases 12 to 16 treat the target as data, not as a view: it becomes the first
            // argument of a top-level composable function.
            case 12: {
                BasicOption basicOption = (BasicOption) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // One BasicOption becomes one service card.
                ServicesDetailScreenKt.ServiceDetailCard(basicOption, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 13: {
                HiredAssistanceServices hiredAssistanceServices = (HiredAssistanceServices) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Uses the same source as case 12, but passes the whole HiredAssistanceServices
                // object instead of one option.
                ServicesDetailScreenKt.ServicesDetailScreen(hiredAssistanceServices, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 14: {
                Calendar calendar = (Calendar) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The Calendar stored at construction is passed as it is on each call; this class
                // never builds a fresh one.
                CustomCalendarViewKt.MonthYearHeader(calendar, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 15: {
                Vehicle vehicle = (Vehicle) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // A Vehicle target goes to SelectedVehicle in the same data-argument style.
                InsurerScreenFormFieldsKt.SelectedVehicle(vehicle, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 16: {
                Function0 function0 = (Function0) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the target is itself a callback. It is handed to ClubeThankYouView, and
                // this class never invokes it.
                ClubeThankYouView.ClubeThankYouView(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            // Cases 17 to 22, 24 to 28 and the default render view objects from the compose
            // package through their Content method, like the field cases do.
            case 17: {
                BalanceWalletHeader balanceWalletHeader = (BalanceWalletHeader) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = BalanceWalletHeader.stable;
                balanceWalletHeader.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 18: {
                SelreVikListView selreVikListView = (SelreVikListView) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = SelreVikListView.stable;
                selreVikListView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 19: {
                FooterCity footerCity = (FooterCity) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = FooterCity.stable;
                footerCity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 20: {
                HeaderTaxesDashboard headerTaxesDashboard = (HeaderTaxesDashboard) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = HeaderTaxesDashboard.stable;
                headerTaxesDashboard.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 21: {
                LoadingSlideView loadingSlideView = (LoadingSlideView) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = LoadingSlideView.stable;
                loadingSlideView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 22: {
                ParkingPlacesView parkingPlacesView = (ParkingPlacesView) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = ParkingPlacesView.stable;
                parkingPlacesView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 23: {
                ParkingSpaceBoard parkingSpaceBoard = (ParkingSpaceBoard) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Case 23 breaks that run of views: a ParkingSpaceBoard is data passed to
                // ParkingPlaceItem, while case 22 renders a whole ParkingPlacesView object.
                ParkingPlacesViewKt.ParkingPlaceItem(parkingSpaceBoard, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 24: {
                ProgressBarFormView progressBarFormView = (ProgressBarFormView) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = ProgressBarFormView.stable;
                progressBarFormView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            // Cases 25 to 28 and the default cover the dashboard view classes.
            case 25: {
                DashboardImageLarge dashboardImageLarge = (DashboardImageLarge) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = DashboardImageLarge.stable;
                dashboardImageLarge.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 26: {
                DashboardInsurerWidgetLarge dashboardInsurerWidgetLarge = (DashboardInsurerWidgetLarge) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = DashboardInsurerWidgetLarge.stable;
                dashboardInsurerWidgetLarge.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 27: {
                DashboardJetpack dashboardJetpack = (DashboardJetpack) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = DashboardJetpack.stable;
                dashboardJetpack.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            case 28: {
                DashboardStackLarge dashboardStackLarge = (DashboardStackLarge) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = DashboardStackLarge.stable;
                dashboardStackLarge.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            // DashboardWidgetLarge has no kind number of its own; any kind above 28 reaches it.
            // Giving a new view a case number above 28 would capture callers that now rely on this
            // fallback and make their cast fail.
            default: {
                DashboardWidgetLarge dashboardWidgetLarge = (DashboardWidgetLarge) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stable = DashboardWidgetLarge.stable;
                dashboardWidgetLarge.Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
