/*
 * Base screen for the booking flow that opens the availability, date and checkout screens with
 * shared intent extras and keeps the selected vehicle in sync. On creation, and on vehicle-picker
 * results, the vehicle is written to currentVehicle and to the shared selectedVehicle state, while
 * the social-connect and hide-loading hooks toggle loading.
 */
package booking.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.cache.VehicleRepository
import app.compose.ui.SelectedVehicleHolder.selectedVehicle as selectedState
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingFare

abstract class BookingBaseActivity : BaseActivity() {

    /**
     * Compose-observable flag: onBeforeSocialConnect sets it to true and hideLoading sets it to
     * false, and both are final so subclasses cannot override them.
     */
    val loading = mutableStateOf(false)

    final override fun onBeforeSocialConnect() {
        loading.value = true
    }

    fun openDates(availabilityItem: BookingAvailabilityItem?, bypassForDeepLink: Boolean) {
        // A null item or null dates counts as size 0, so such items reach the date screen unless
        // the guard below returns first.
        val size = availabilityItem?.dates?.size ?: 0
        Log.i(
            "BOOKING>>",
            "bookingType: ${availabilityItem?.type} - calendarType: ${availabilityItem?.calendarType}\n" +
                    "dates:${availabilityItem?.dates} date:" +
                    "${availabilityItem?.date} dateSize:$size"
        )
        // A fixed calendar without dates can only continue when coming from a deep link
        if (availabilityItem?.calendarType == "FIXED" && availabilityItem?.dates == null && !bypassForDeepLink) {
            return
        }
        // Because && binds tighter than ||, a FIXED item with one date, or any item with one date
        // when coming from a deep link, goes straight to availability; a FIXED item with two dates
        // goes to the date screen.
        if (availabilityItem?.calendarType == "FIXED" && size == 1 || size == 1 && bypassForDeepLink) {
            val intent = Intent(this, BookingAvailabilityActivity::class.java)
            intent.putExtra("bypassForDeepLink", bypassForDeepLink)
            intent.putExtra("FEATURE", availabilityItem)
            // The single date's start and finish times become the booking window on the
            // availability screen.
            intent.putExtra(
                "INITIAL_DATE_TIME",
                availabilityItem?.dates?.firstOrNull()?.initialDateTime
            )
            intent.putExtra(
                "FINISH_DATE_TIME",
                availabilityItem?.dates?.firstOrNull()?.finishDateTime
            )
            this.startActivity(intent)
            this.animateSlideFromRight()
        } else {
            startActivity(Intent(this, BookingDateActivity::class.java).also { intent ->
                intent.putExtra("FEATURE", availabilityItem)
                intent.putExtra("TITLE", this.title)
                intent.putExtra("INITIAL_DATE_TIME", availabilityItem?.dates?.firstOrNull())
                intent.putExtra("FINISH_DATE_TIME", availabilityItem?.dates?.firstOrNull())
            })
            this.animateSlideFromRight()
        }
    }

    /**
     * Sends the fare, its applied discount and that discount's id as separate extras, plus the
     * chosen window strings; a null fare makes both discount extras null.
     */
    fun openCheckout(fare: BookingFare?, hotelBooking: BookingAvailabilityItem?, from: String?, to: String?) {
        startActivity(Intent(this, BookingCheckoutActivity::class.java).also { intent ->
            intent.putExtra("FARE_EXTRA", fare)
            intent.putExtra("FEATURE", hotelBooking)
            intent.putExtra("DISCOUNT_EXTRA", fare?.appliedDiscount)
            intent.putExtra(
                "DISCOUNT_ID_EXTRA",
                fare?.appliedDiscount?.discountId
            )
            intent.putExtra("INITIAL_DATE_TIME", from)
            intent.putExtra("FINISH_DATE_TIME", to)
        })
        this.animateSlideFromRight()
    }

    final override fun hideLoading() {
        loading.value = false
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        // Request 206 is taken with any result code, 205 only with RESULT_OK (-1); a null intent
        // sets the vehicle to null, and the early return keeps these results from the base class.
        if (i == 206 ||
            ((i == 205 && i2 == -1))
        ) {
            currentVehicle = intent?.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
            selectedState.value = currentVehicle
            return
        }
        super.onActivityResult(i, i2, intent)
    }

    override fun onBackPressed() {
        // Finishing and then sliding from the left mirrors the slide from the right used when
        // booking screens open.
        super.onBackPressed()
        this.finish()
        this.animateSlideFromLeft()
    }

    override fun onCreate(
        bundle: Bundle?,
    ) {
        super.onCreate(bundle)
        // Restores the stored selection so composables that read selectedVehicle start with it.
        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        selectedState.value = (currentVehicle as Vehicle?)
    }
}
