/*
 * Button actions for the availability detail activity: kind 0 goes back, kind 1 opens the help
 * center, and any other kind opens checkout with the activity's current fare, feature and
 * date-time states, then logs a confirm_reservation analytics event. The event fields are read
 * from those same states after openCheckout returns, so they reflect whatever the states hold at
 * that moment.
 */
package booking.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsTracker;

import app.util2.CurrencyFormatter;

import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.booking.BookingGarage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingAvailabilityDetailAction implements Function0 {

    public final BookingAvailabilityDetailActivity activity;
    public final int kind;

    public BookingAvailabilityDetailAction(BookingAvailabilityDetailActivity bookingAvailabilityDetailActivity, int i) {
        this.kind = i;
        this.activity = bookingAvailabilityDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BookingAvailabilityDetailActivity bookingAvailabilityDetailActivity = this.activity;
        switch (i) {
            case 0:
                // Reading DEFAULT_FLAG has no effect on the result; back handling goes through the
                // dispatcher, so its enabled back callbacks get the event before the default
                // behaviour.
                int i2 = BookingAvailabilityDetailActivity.DEFAULT_FLAG;
                bookingAvailabilityDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            case 1:
                int i3 = BookingAvailabilityDetailActivity.DEFAULT_FLAG;
                // The same PREBOOKING value is passed as both help-center arguments.
                bookingAvailabilityDetailActivity.openHelpCenter("PREBOOKING", "PREBOOKING");
                return unit;
            default:
                MutableState fareState = bookingAvailabilityDetailActivity.getFareState();
                BookingFare bookingFare = (BookingFare) fareState.getValue();
                MutableState featureState = bookingAvailabilityDetailActivity.getFeatureState();
                // openCheckout runs before any analytics work, so it has already been called if
                // building or logging the event throws.
                bookingAvailabilityDetailActivity.openCheckout(bookingFare, (BookingAvailabilityItem) featureState.getValue(), bookingAvailabilityDetailActivity.getInitialDateTimeState().getValue(), bookingAvailabilityDetailActivity.getFinishDateTimeState().getValue());
                // The timestamp uses the device's default locale and joins day, month, year, hour
                // and minute with hyphens, on a 24-hour clock.
                String eventDate = new SimpleDateFormat("dd-MM-yyyy-HH-mm", Locale.getDefault()).format(new Date());
                Bundle eventBundle = new Bundle();
                BookingAvailabilityItem bookingAvailabilityItem = (BookingAvailabilityItem) featureState.getValue();
                // Each value is null-guarded, so a missing feature or fare stores a null string
                // instead of throwing.
                eventBundle.putString("place_category", bookingAvailabilityItem != null ? bookingAvailabilityItem.getType() : null);
                BookingAvailabilityItem bookingAvailabilityItem2 = (BookingAvailabilityItem) featureState.getValue();
                eventBundle.putString("prebooking_event_name", bookingAvailabilityItem2 != null ? bookingAvailabilityItem2.getTitle() : null);
                BookingFare bookingFare2 = (BookingFare) fareState.getValue();
                BookingGarage garage;
                String garageName;
                if (bookingFare2 != null && (garage = bookingFare2.getGarage()) != null) {
                    garageName = garage.getName();
                } else {
                    garageName = null;
                }
                eventBundle.putString("garage_name", garageName);
                eventBundle.putString("event_date", eventDate);
                BookingFare bookingFare3 = (BookingFare) fareState.getValue();
                Float total = bookingFare3 != null ? bookingFare3.getTotal() : null;
                // With no fare the total is null, and that null is what formatPrice receives.
                eventBundle.putString("event_parameter_1", CurrencyFormatter.formatPrice(total, false));
                // The tracker is fetched on each click with the activity as context, and the
                // bundle is logged under confirm_reservation.
                AnalyticsTracker.getInstance(bookingAvailabilityDetailActivity).logEvent(eventBundle, "confirm_reservation");
                return unit;
        }
    }
}
