/*
 * Holds seven captured values and replays one of two composable calls with them when invoked with
 * a Composer and a changed-flags integer. Each constructor fixes the selector and stores its
 * arguments in shared untyped fields, and invoke casts them back according to that selector, so a
 * field's type depends on which constructor built the object. The boolean is kept typed and
 * forwarded at the position each callee expects.
 */
package parking.monthly.ui;

import android.os.Parcelable;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.booking.ui.CalendarViewModel;
import booking.ui.BookingDateComposables;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CredentialsLoadedInvoker implements Function2 {
    public final int selector;
    public final Object first;
    public final Parcelable second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean enabled;
    public final Object sixth;

    /**
     * Selector 0: the fields hold a PagerState, a CredentialsLoaded and four function values, and
     * enabled sits between fifth and sixth when forwarded to credentialsContent.
     */
    public CredentialsLoadedInvoker(PagerState first, CredentialsLoaded second, Function1 third,
                                    Function1 fourth, Function2 fifth, boolean enabled, Function0 sixth) {
        selector = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.enabled = enabled;
        this.sixth = sixth;
    }

    /**
     * Selector 1: enabled comes before the three MutableState fields, both in this signature and
     * in the dateTimeSurface call, and third holds the CalendarViewModel.
     */
    public CredentialsLoadedInvoker(Modifier first, BookingAvailabilityItem second, CalendarViewModel third,
                                    boolean enabled, MutableState fourth, MutableState fifth, MutableState sixth) {
        selector = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object composerIn, Object changedIn) {
        // Only the constructors set selector, so the casts in each branch match the stored types;
        // the default branch serves selector 1.
        switch (selector) {
            case 0: {
                PagerState first = (PagerState) this.first;
                CredentialsLoaded second = (CredentialsLoaded) this.second;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function2 fifth = (Function2) this.fifth;
                Function0 sixth = (Function0) this.sixth;
                Composer composer = (Composer) composerIn;
                // The Integer is unboxed here, so a null second argument throws
                // NullPointerException.
                int intValue = (Integer) changedIn;
                return EmptyStateComponents.credentialsContent(first, second, third, fourth, fifth, enabled, sixth, composer,
                        intValue);
            }
            default: {
                Modifier first = (Modifier) this.first;
                BookingAvailabilityItem second = (BookingAvailabilityItem) this.second;
                CalendarViewModel third = (CalendarViewModel) this.third;
                MutableState fourth = (MutableState) this.fourth;
                MutableState fifth = (MutableState) this.fifth;
                MutableState sixth = (MutableState) this.sixth;
                Composer composer = (Composer) composerIn;
                int intValue = (Integer) changedIn;
                return BookingDateComposables.dateTimeSurface(first, second, third, enabled, fourth, fifth, sixth,
                        composer, intValue);
            }
        }
    }
}
