/*
 * Holds the arguments of one composable call so that call can be repeated when Compose restarts
 * its scope. A constructor stores the arguments in slot fields, and invoke(composer, flags) casts
 * the slots back and calls again with the new Composer. The variant picks the callee: the typed
 * constructors fix it at 1 and 2, and the general constructor takes it as a parameter. Only the
 * general constructor can reach variant 0 and the card branch. Change masks and the defaults mask
 * are stored once and forwarded on every repeat.
 */
package booking.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Terms;
import br.com.dormerix.zonaazul.model.booking.BookingCheckout;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.booking.BookingGarage;
import br.com.dormerix.zonaazul.model.booking.BookingOrder;
import br.com.dormerix.zonaazul.model.booking.BookingSoccerMatch;

import app.booking.ui.BookingItemsKt;
import booking.ui.BookingCheckoutScreens;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Recomposition restart lambda shared by two NavHost overloads, BookingCheckoutScreen and
 * BookingCardCheckout; {@link #variant} selects the target.
 */
public final class BookingCardUpdater implements Function2 {
    /**
     * Chooses the switch branch in invoke; any value other than 0, 1 and 2, such as 3, falls to
     * the BookingCardCheckout branch.
     */
    public final int variant;

    // Slot names follow the argument positions of the general constructor.
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;
    public final Function function;
    /**
     * Change masks from the first call; every branch sets bit 0 of this one and passes both masks
     * through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged on every repeat.
     */
    public final int defaults;

    /**
     * Stores each argument in the slot of the same name with no type check, so the types must
     * match what invoke casts for the chosen variant. For variant 0 that is a NavHostController,
     * Modifier, Alignment, a KClass in fifth, a Map, and Function1 values in the rest. For the
     * card branch it is Strings, except a BookingSoccerMatch in seventh, a BookingGarage in eighth
     * and a Function0 in function. A mismatch only shows up as a ClassCastException when invoke
     * runs.
     */
    public BookingCardUpdater(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Function function, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.function = function;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 1. The second argument is stored in fifth and the fifth argument in second;
     * invoke swaps them back, so NavHost gets them in the order given here.
     */
    public BookingCardUpdater(NavHostController first, KClass fifth, Modifier third, Alignment fourth, KClass second, Map sixth, Function1 seventh, Function1 eighth, Function1 ninth, Function1 tenth, Function1 eleventh, Function1 function, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.function = function;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 2. Arguments seven to ten land in ninth, seventh, tenth and eighth, and invoke
     * passes those slots in that same order. A null Long in tenth passes the cast and is forwarded
     * as null.
     */
    public BookingCardUpdater(BookingFare first, BookingOrder second, BookingCheckout third, String fourth, Terms fifth, List sixth, Function0 ninth, Function1 seventh, Long tenth, Function1 eighth, Function0 eleventh, Function0 function, int changed, int changed1, int defaults) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.ninth = ninth;
        this.seventh = seventh;
        this.tenth = tenth;
        this.eighth = eighth;
        this.eleventh = eleventh;
        this.function = function;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (variant) {
            case 0: {
                NavHostController navHostController = (NavHostController) this.first;
                Modifier modifier = (Modifier) this.third;
                Alignment alignment = (Alignment) this.fourth;
                KClass kClass = (KClass) this.fifth;
                Map map = (Map) this.sixth;
                Function1 seventh = (Function1) this.seventh;
                Function1 eighth = (Function1) this.eighth;
                Function1 ninth = (Function1) this.ninth;
                Function1 tenth = (Function1) this.tenth;
                Function1 eleventh = (Function1) this.eleventh;
                Function1 function = (Function1) this.function;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                // Example: changed = 6 becomes 7 before updateChangedFlags. changed1 is normalised
                // without the extra bit.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // Slot second is passed as stored, with no cast, unlike the KClass read from
                // fifth.
                NavHostKt.NavHost(navHostController, this.second, modifier, alignment, kClass, map, seventh, eighth, ninth, tenth, eleventh, function, composer, updatedFlags, updatedFlags1, this.defaults);
                break;
            }
            case 1: {
                NavHostController navHostController = (NavHostController) this.first;
                KClass fifth = (KClass) this.fifth;
                Modifier modifier = (Modifier) this.third;
                Alignment alignment = (Alignment) this.fourth;
                KClass second = (KClass) this.second;
                Map map = (Map) this.sixth;
                Function1 seventh = (Function1) this.seventh;
                Function1 eighth = (Function1) this.eighth;
                Function1 ninth = (Function1) this.ninth;
                Function1 tenth = (Function1) this.tenth;
                Function1 eleventh = (Function1) this.eleventh;
                Function1 function = (Function1) this.function;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                // Passing fifth then second undoes the constructor's swap. Example: arguments (c,
                // A, m, al, B, …) were stored as fifth = A and second = B, so NavHost again
                // receives c, A, m, al, B.
                NavHostKt.NavHost(navHostController, fifth, modifier, alignment, second, map, seventh, eighth, ninth, tenth, eleventh, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                break;
            }
            case 2: {
                BookingFare bookingFare = (BookingFare) this.first;
                BookingOrder bookingOrder = (BookingOrder) this.second;
                BookingCheckout bookingCheckout = (BookingCheckout) this.third;
                String str = (String) this.fourth;
                Terms terms = (Terms) this.fifth;
                List list = (List) this.sixth;
                Function0 ninth = (Function0) this.ninth;
                Function1 seventh = (Function1) this.seventh;
                Long tenth = (Long) this.tenth;
                Function1 eighth = (Function1) this.eighth;
                Function0 eleventh = (Function0) this.eleventh;
                Function0 function = (Function0) this.function;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                // The order ninth, seventh, tenth, eighth repeats the variant-2 constructor's
                // parameter order.
                BookingCheckoutScreens.BookingCheckoutScreen(bookingFare, bookingOrder, bookingCheckout, str, terms, list, ninth, seventh, tenth, eighth, eleventh, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                break;
            }
            // Reached only through the general constructor with a variant outside 0 to 2.
            default: {
                String first = (String) this.first;
                String second = (String) this.second;
                String third = (String) this.third;
                String fourth = (String) this.fourth;
                String fifth = (String) this.fifth;
                String sixth = (String) this.sixth;
                BookingSoccerMatch bookingSoccerMatch = (BookingSoccerMatch) this.seventh;
                BookingGarage bookingGarage = (BookingGarage) this.eighth;
                String ninth = (String) this.ninth;
                String tenth = (String) this.tenth;
                String eleventh = (String) this.eleventh;
                Function0 function = (Function0) this.function;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                // Here the trailing lambda is a Function0, not a Function1.
                BookingItemsKt.BookingCardCheckout(first, second, third, fourth, fifth, sixth, bookingSoccerMatch, bookingGarage, ninth, tenth, eleventh, function, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
