/*
 * Packs many small bodies, most of them composable, into one Function3 class. Each instance stores
 * three captured objects and an integer selector. On invoke, it casts the stored objects and its
 * three call arguments to the types the selected target expects, then calls that target and
 * returns its result. Most branches treat the call arguments as a scope, a Composer and an
 * Integer, but branch 5 treats them as geometry. Nothing is checked at construction, so a captured
 * value or argument of the wrong non-null type fails only when invoke reaches the cast.
 */
package app.debits.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity;
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity;
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.model.InsurerDashboardHiredAssistance;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation;
import br.com.dormerix.zonaazul.model.booking.BookingCheckout;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.booking.BookingGarage;
import br.com.dormerix.zonaazul.model.booking.BookingOrder;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder;

import app.dispatch2.ParkingAccessCheckoutKt;
import app.dispatch2.ParkingAccessDashboardKt;

import app.parking.viewmodel.CheckoutModel;
import app.parking.viewmodel.ParkingAccessViewModel;

import app.driverprofile.DriverProfileForm;
import app.driverprofile.DriverProfileState;

import app.card.CardComponents;

import parking.monthly.ui.EnterAddressScreenKt;

import cydeza.ui.CydeZaUi;

import booking.ui.BookingCheckoutScreens;

import app.ui.form.FormAnimatedContentKt;

import app.insurer.ui.InsurerDashboardUiKt;

import app.booking.ui.BookingUiKt;

import app.form.DashboardState;

import app.forgotpassword.ForgotPasswordDialogData;
import app.forgotpassword.ForgotPasswordUiKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Three-argument composable lambda holding three captured values; the index picks the body to run.
public final class ScreenContentRenderer implements Function3 {
    /**
     * Values 0 to 18 each select a named branch. Any other value, negatives included, falls to the
     * default branch.
     */
    public final int index;
    /**
     * The three captured values are untyped, and their meaning depends entirely on index. For
     * example, with index 3, first is read as a State, second as a CheckoutModel and third as a
     * FocusManager.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes the selector at 15 and stores the label in third and the callback in second, the
     * reverse of the parameter order. Branch 15 reads them back as (String) third and (Function1)
     * second. Swapping these assignments without changing that branch would feed a String into the
     * Function1 cast and throw.
     */
    public ScreenContentRenderer(BookingGarage garage, String label, Function1 callback) {
        this.index = 15;
        this.first = garage;
        this.third = label;
        this.second = callback;
    }

    /**
     * Stores its arguments in declared order. The caller must pair i with objects whose types
     * match the casts in that branch of invoke.
     */
    public ScreenContentRenderer(Object first, Object second, int i, Object third) {
        this.index = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Copies each field into a local once, so every branch reads the same captured values.
        int i = this.index;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (i) {
            case 0:
                // Unlike LazyItemRenderer, p3 is only cast to Integer and passed on boxed, so a
                // null p3 reaches the target instead of throwing here.
                return VehicleTaxesCheckoutUiKt.ipvaVehicleItem((VehicleTaxesCheckout) first, (TaxDebitOrder) second, (String) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return LicensingUi.statusInformationItem((VehicleTaxesStatusInformation) first, (Function1) second, (Context) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ParkingAccessCheckoutKt.orderStatusItem((Function1) first, (ParkingAccessOrder) second, (FocusManager) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ParkingAccessCheckoutKt.vehicleTypeItem((State) first, (CheckoutModel) second, (FocusManager) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ParkingAccessDashboardKt.vehicleTypeContent((State) first, (ParkingAccessViewModel) second, (Context) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                // Here the call arguments are a Path, a Size and a LayoutDirection rather than a
                // scope, Composer and Integer. An instance built with index 5 therefore has to be
                // invoked with geometry values, not as a composable body.
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) first, (Shape) second, (Density) third, (Path) p1, (Size) p2, (LayoutDirection) p3);
            case 6:
                return EnterAddressScreenKt.enterAddressItem((DriverProfileState) first, (DriverProfileForm) second, (Function0) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return FuelingHomeActivity.bottomSheetContent((FuelingHomeActivity) first, (SheetState) second, (State) third, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                // The first call argument is cast to Function2 rather than to a scope, and is
                // handed to the target unchanged.
                return CardComponents.textFieldDecoration((MutableInteractionSource) first, (MutableState) second, (String) third, (Function2) p1, (Composer) p2, (Integer) p3);
            case 9:
                return CydeZaUi.paymentMethodRow((PaymentMethod) first, (Painter) second, (String) third, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                // first must be an ArrayList, not just any List; a different List implementation
                // throws ClassCastException here.
                return TagReleaseActivity.buildUploadOptionsContent((ArrayList) first, (TagReleaseActivity) second, (SheetState) third, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                return FormAnimatedContentKt.animatedItemList((List) first, (MutableState) second, (Function2) third, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return BookingCheckoutScreens.previewContent((BookingFare) first, (BookingOrder) second, (BookingCheckout) third, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 13:
                return InsurerDashboardUiKt.hiredAssistanceEntry((InsurerDashboardHiredAssistance) first, (Function1) second, (DashboardState) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return InsurerDashboardUiKt.insurerOptionsSection((List) first, (Function1) second, (MutableState) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                // Passes third before second to match the target's parameter order, which undoes
                // the swapped storage done by the three-argument constructor.
                return BookingUiKt.invokeCardMap((BookingGarage) first, (String) third, (Function1) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                return AccountUserEditActivity.onCreateBody((AccountUserEditActivity) first, (State) second, (MutableState) third, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 17:
                return ForgotPasswordUiKt.forgotPasswordDialogContent((ForgotPasswordDialogData) first, (Function0) second, (Function0) third, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return VehicleEditRegisterActivity.renderVehicleHeader((State) first, (VehicleEditRegisterActivity) second, (LazyListState) third, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // Catches every selector outside 0 to 18, not just a single value. For example, index
            // 19 or -1 ends up here, and first must be null or a VehicleNewIpvaActivity or the
            // cast throws.
            default:
                return VehicleNewIpvaActivity.scaffoldContentLambda((VehicleNewIpvaActivity) first, (List) second, (MutableState) third, (PaddingValues) p1, (Composer) p2, (Integer) p3);
        }
    }
}
