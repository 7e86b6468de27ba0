/*
 * Restart lambda that re-invokes one of three screen composables with the arguments captured from
 * an earlier call: the monthly-parking resume screen, the app navigation host or the booking
 * availability screen. Each constructor fixes kind and spreads its arguments over shared generic
 * fields, so the same field holds a different type for each kind. invoke casts the fields back by
 * kind, ignores the flag value Compose passes, recomputes the change flags from the stored ones,
 * calls the composable and returns Unit. For each kind, the slot a constructor writes an argument
 * to must match the slot, cast and position used in that kind's branch of invoke.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.booking.BookingAvailability;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGarage;

import booking.compose.AppNavHost;
import booking.ui.BookingAvailabilityKt;
import androidx.navigation.NavHostController;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {

    /**
     * Slot types differ by kind. first is a Modifier for kinds 0 and 1 and a
     * BookingAvailabilityItem for kind 2. second is the pre-checkout response, the
     * NavHostController or the BookingAvailability.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object label;
    /**
     * Holds a Function0 for kinds 0 and 2 but a String for kind 1, which is why it is typed
     * Object.
     */
    public final Object action;
    public final Function1 callback;
    /**
     * The changed flags captured from the earlier call; invoke reuses them instead of the Integer
     * it receives.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as the defaults mask of the restarted call.
     */
    public final int changedFlags2;
    public final int kind;
    public final Function onSelect;
    public final Function onChange;
    public final Function onRetry;

    /**
     * Kind 0, the resume screen: function0 goes into action, function02 into onRetry and
     * function03 into label, and invoke reads them back from those slots in that order.
     */
    public ScreenContentFunction(Modifier modifier, MonthlyParkingPreCheckoutResponse monthlyParkingPreCheckoutResponse, ParkingGarage parkingGarage, MonthlyParkingOrder monthlyParkingOrder, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int changed, int defaults) {
        this.kind = 0;
        this.first = modifier;
        this.second = monthlyParkingPreCheckoutResponse;
        this.third = parkingGarage;
        this.fourth = monthlyParkingOrder;
        this.callback = function1;
        this.action = function0;
        this.onRetry = function02;
        this.label = function03;
        this.onSelect = function04;
        this.onChange = function05;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Kind 2, the booking availability screen: the two Function1 callbacks go to callback and
     * onSelect, the Function2 to onChange and the second Function0 to onRetry.
     */
    public ScreenContentFunction(BookingAvailabilityItem bookingAvailabilityItem, BookingAvailability bookingAvailability, Message message, String str, String str2, Function1 function1, Function1 function12, Function0 function0, Function2 function2, Function0 function02, int changed, int defaults) {
        this.kind = 2;
        this.first = bookingAvailabilityItem;
        this.second = bookingAvailability;
        this.third = message;
        this.fourth = str;
        this.label = str2;
        this.callback = function1;
        this.onSelect = function12;
        this.action = function0;
        this.onChange = function2;
        this.onRetry = function02;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    /**
     * Kind 1, the navigation host: the controller is stored in second and the Modifier in first,
     * and the five Function1 callbacks fill callback, onRetry, label, onSelect and onChange in
     * argument order.
     */
    public ScreenContentFunction(NavHostController navHostController, String str, Modifier modifier, Alignment alignment, String str2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int changed, int defaults) {
        this.kind = 1;
        this.second = navHostController;
        this.third = str;
        this.first = modifier;
        this.fourth = alignment;
        this.action = str2;
        this.callback = function1;
        this.onRetry = function12;
        this.label = function13;
        this.onSelect = function14;
        this.onChange = function15;
        this.changedFlags = changed;
        this.changedFlags2 = defaults;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                MonthlyParkingPreCheckoutResponse monthlyParkingPreCheckoutResponse = (MonthlyParkingPreCheckoutResponse) this.second;
                ParkingGarage parkingGarage = (ParkingGarage) this.third;
                MonthlyParkingOrder monthlyParkingOrder = (MonthlyParkingOrder) this.fourth;
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.onRetry;
                Function0 function03 = (Function0) this.label;
                Function0 function04 = (Function0) this.onSelect;
                Function0 function05 = (Function0) this.onChange;
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                // Sets the lowest bit in the stored flags and normalizes them with
                // updateChangedFlags, so the restarted call recomposes instead of skipping on
                // unchanged inputs.
                int resumeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int resumeDefaults = this.changedFlags2;
                ParkingMonthlyComposables.ParkingMonthlyResume(modifier, monthlyParkingPreCheckoutResponse, parkingGarage, monthlyParkingOrder, this.callback, function0, function02, function03, function04, function05, composer, resumeFlags, resumeDefaults);
                break;
            case 1:
                NavHostController navHostController = (NavHostController) this.second;
                String str = (String) this.third;
                Modifier modifier2 = (Modifier) this.first;
                Alignment alignment = (Alignment) this.fourth;
                String str2 = (String) this.action;
                Function1 function12 = (Function1) this.onRetry;
                Function1 function13 = (Function1) this.label;
                Function1 function14 = (Function1) this.onSelect;
                Function1 function15 = (Function1) this.onChange;
                Composer composer2 = (Composer) obj0;
                ((Integer) obj1).intValue();
                int navFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int navDefaults = this.changedFlags2;
                // Arguments go back in the order the kind 1 constructor received them.
                AppNavHost.NavHost(navHostController, str, modifier2, alignment, str2, this.callback, function12, function13, function14, function15, composer2, navFlags, navDefaults);
                break;
            default:
                BookingAvailabilityItem bookingAvailabilityItem = (BookingAvailabilityItem) this.first;
                BookingAvailability bookingAvailability = (BookingAvailability) this.second;
                Message message = (Message) this.third;
                String str3 = (String) this.fourth;
                String str4 = (String) this.label;
                Function1 function16 = (Function1) this.onSelect;
                Function0 function06 = (Function0) this.action;
                Function2 function2 = (Function2) this.onChange;
                Function0 function07 = (Function0) this.onRetry;
                Composer composer3 = (Composer) obj0;
                ((Integer) obj1).getClass();
                int bookingFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int bookingDefaults = this.changedFlags2;
                // Argument order matches the kind 2 constructor; function16 is the onSelect slot
                // that the constructor filled with function12.
                BookingAvailabilityKt.BookingAvailabilityScreen(bookingAvailabilityItem, bookingAvailability, message, str3, str4, this.callback, function16, function06, function2, function07, composer3, bookingFlags, bookingDefaults);
                break;
        }
        // Every branch returns Unit, and whatever the composable returned is discarded.
        return unit;
    }
}
