// Variants of app.dispatch2.ComposableDispatcher that nothing in this version creates (composable bodies of other
// versions' screens: the parking-access checkout, monthly parking, fuel codes, toll payment, tag checkout/request,
// account, OTP and vehicle edit screens; their only creator is the kept-out ScreenItemsBuilder.kt, kinds 0 and 11),
// with the constructors only they use. FuelingErrorActivity creates kind 4, which stays in ComposableDispatcher.
// Moved here unchanged; the file stays out of the build.
package app.dispatch2;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity;
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.model.FaqConfig;
import br.com.dormerix.zonaazul.model.InsurerDashboardAssistances;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.form.FormField;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights;

import cydeza.ui.CydeZaUi;
import app.listeners2.BaseActivity;
import booking.ui.BookingFeatureKt;
import app.booking.ui.BookingUiKt;
import app.parking.viewmodel.CheckoutModel;
import app.ui.form.FormState;
import fuel.ui.FuelingUiKt;
import app.insurer.InsurerQuoteDirectDebitKt;
import app.insurer.ui.InsurerDashboardUiKt;
import parking.monthly.ui.ParkingMonthlyComposables;
import app.tag.ui.TagUiKt;
import app.compose.ui.BannerStyle;
import app.compose.ui.FaqUIKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each instance captures four values and a variant at construction. invoke adds the scope or
 * padding, the Composer and an Integer, then passes all seven to the composable body that the
 * variant selects. Three constructors fix their variant; the fourth takes it from the caller.
 */
final class ComposableDispatcherOtherVersion {
    /**
     * Not final and visible to the package, so it can change after construction; the fields are
     * read only when invoke runs.
     */
    int variant;
    /**
     * The constructors assign these in different orders, and each case reads them back in the
     * order its constructor wrote them. A field must hold whatever type that variant's case casts
     * it to.
     */
    Object fourth, first, second, third;

    /**
     * Fixes variant 8; invoke reads the state from fourth, although it is the first argument
     * passed here.
     */
    ComposableDispatcherOtherVersion(State state, TagCheckoutActivity activity, String text, MutableState mutableState) {
        this.variant = 8;
        this.fourth = state;
        this.first = activity;
        this.second = text;
        this.third = mutableState;
    }

    /**
     * Fixes variant 9 and stores the state in fourth and the sheet state in third, as case 9
     * expects.
     */
    ComposableDispatcherOtherVersion(TagRequestActivity activity, PaddingValues paddingValues, State state, SheetState sheetState) {
        this.variant = 9;
        this.first = activity;
        this.second = paddingValues;
        this.fourth = state;
        this.third = sheetState;
    }

    /**
     * Fixes variant 11; the dashboard goes into third and the context into second, which case 11
     * relies on.
     */
    ComposableDispatcherOtherVersion(Function2 callback, ZalreLorDashboard dashboard, Context context, BannerStyle bannerStyle) {
        this.variant = 11;
        this.first = callback;
        this.third = dashboard;
        this.second = context;
        this.fourth = bannerStyle;
    }

    /**
     * Used for activity-based variants such as 15 and 16, where the state is read from fourth and
     * the extra value from second.
     */
    ComposableDispatcherOtherVersion(BaseActivity activity, State state, Object value, MutableState mutableState, int variant) {
        // The variant is stored unchecked, and the layout written here is the one that cases 8, 15
        // and 16 read. Passing 8 through this constructor works only if the activity is a
        // TagCheckoutActivity and the value is a String.
        this.variant = variant;
        this.first = activity;
        this.fourth = state;
        this.second = value;
        this.third = mutableState;
    }

    /**
     * p1 is a LazyItemScope for list-item variants, a PaddingValues for 8, 15 and 16, and a
     * ColumnScope for 9 and 14. p2 is the Composer and p3 the Integer passed last.
     */
    Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            // Cases 0, 3, 5, 6, 7, 10, 12, 13 and 14 read the fields from first to fourth in
            // declared order.
            case 0:
                return ParkingAccessCheckoutKt.quantityAndFooterItem((CheckoutModel) this.first, (Context) this.second, (FocusManager) this.third, (State) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ParkingMonthlyComposables.VehiclesCardItem((MonthlyParkingOrder) this.first, (Function0) this.second, (MigrateSummaryResponse) this.third, (List) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // Variant 5 holds MutableStates in second, third and fourth, so only their position
            // tells them apart, and swapping two would not be caught by any cast.
            case 5:
                return FuelingUiKt.codeListItem((SnapshotStateList) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return CydeZaUi.paymentMethodCard((Function1) this.first, (PaymentMethod) this.second, (Painter) this.third, (String) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return InsurerQuoteDirectDebitKt.directDebitFieldItem((FormState) this.first, (FormField) this.second, (Function0) this.third, (MutableState) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                // The argument order here differs from the field order: fourth, then first, second
                // and third, matching the constructor that fixes variant 8.
                return TagCheckoutActivity.renderCheckoutContent((State) this.fourth, (TagCheckoutActivity) this.first, (String) this.second, (MutableState) this.third, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 9:
                // The state sits in fourth and the sheet state in third, as the variant-9
                // constructor stores them.
                return TagRequestActivity.renderSheetContent((TagRequestActivity) this.first, (PaddingValues) this.second, (State) this.fourth, (SheetState) this.third, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // third and fourth are cast to Integer, so the values stored there must be boxed
            // integers; a Long would throw ClassCastException.
            case 10:
                return FaqUIKt.faqHeroItem((FaqConfig) this.first, (DetailHighlights) this.second, (Integer) this.third, (Integer) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                // The dashboard is stored in third and the context in second, so the fields are
                // read out of order to match the body's parameters.
                return TagUiKt.dashboardContextItem((Function2) this.first, (ZalreLorDashboard) this.third, (Context) this.second, (BannerStyle) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return BookingFeatureKt.searchItem((String) this.first, (String) this.second, (Function0) this.third, (Function0) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                return InsurerDashboardUiKt.assistancesRow((InsurerDashboardAssistances) this.first, (Density) this.second, (Function1) this.third, (MutableState) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // Variant 14 is laid out in a ColumnScope rather than in a list item.
            case 14:
                return BookingUiKt.invokeCardCheckList((String) this.first, (String) this.second, (List) this.third, (String) this.fourth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Cases 15 and 16 read first, fourth, second and third, the order in which the
            // five-argument constructor stores them. second is a List for 15 and a MutableState
            // for 16.
            case 15:
                return AccountUserActivity.renderContent((AccountUserActivity) this.first, (State) this.fourth, (List) this.second, (MutableState) this.third, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 16:
                return OTPValidateCodeActivity.renderContent((OTPValidateCodeActivity) this.first, (State) this.fourth, (MutableState) this.second, (MutableState) this.third, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            // Variants 1, 2 and 4 have no case either and also reach this body, as do negative
            // numbers.
            default:
                // Any variant above 16 lands here, so an unexpected variant number fails on a
                // cast, not on a missing case.
                return VehicleEditRegisterActivity.renderTabContainer((MutableState) this.first, (VehicleEditRegisterActivity) this.second, (LazyListState) this.third, (MutableState) this.fourth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
