/*
 * Declares Retrofit endpoints for the booking service: single bookings and their signed pass,
 * orders with a pre-checkout step, upcoming bookings, discount and availability checks, and
 * parking locals. Every method takes a partner id as a non-null Int, so each request carries the
 * X-PARTNER-ID header with its decimal text. Cancelling a booking uses the generic HTTP annotation
 * with hasBody set, because Retrofit rejects a body on its plain DELETE annotation and the
 * cancellation reason has to travel in the body.
 */
package api

import br.com.dormerix.zonaazul.model.booking.Booked
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.booking.BookingAvailability
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityBody
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingCheckout
import br.com.dormerix.zonaazul.model.booking.BookingLocal
import br.com.dormerix.zonaazul.model.booking.BookingLocalBody
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.booking.BookingOrderBody
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API methods for booking.
 */
interface BookingApi {

    /**
     * The bookingId fills the path segment; Retrofit fails the call when a path value is null, so
     * callers need a real id.
     */
    @GET("booking/{bookingId}")
    fun getBooking(@Header("X-PARTNER-ID") id: Int, @Path("bookingId") bookingId: Long?): Call<BookedTicket?>?

    @GET("booking/{bookingId}/google-signed-pass")
    fun getGoogleSignedPass(
        @Header(
            "X-PARTNER-ID"
        ) id: Int, @Path("bookingId") bookingId: Long?
    ): Call<ResponseBody?>?

    @HTTP(method = "DELETE", path = "booking/{bookingId}", hasBody = true)
    fun cancelBooking(
        @Header("X-PARTNER-ID") id: Int,
        @Path("bookingId") bookingId: Long?,
        @Body cancellationReason: CancellationReason?
    ): Call<BookedTicket?>

    /**
     * Partial update of a booking: the map is converted into the request body as given, so only
     * the keys put into it are sent.
     */
    @PATCH("booking/{bookingId}")
    fun updateBooking(
        @Header("X-PARTNER-ID") id: Int,
        @Path("bookingId") bookingId: Long?,
        @Body body: MutableMap<String?, String?>?
    ): Call<BookedTicket?>?

    @POST("order/pre-checkout")
    fun preCheckoutBooking(
        @Header("X-PARTNER-ID") id: Int,
        @Body body: BookingAvailabilityBody?
    ): Call<BookingCheckout?>?

    @POST("order")
    fun createOrder(
        @Header("X-PARTNER-ID") id: Int,
        @Body body: BookingOrderBody?
    ): Call<BookingOrder?>

    @GET("order/{orderId}")
    fun getOrder(@Header("X-PARTNER-ID") id: Int, @Path("orderId") orderId: Long?): Call<BookingOrder?>

    /**
     * With a Void result the response body is ignored, and success is read only from the HTTP
     * status.
     */
    @DELETE("order/{orderId}")
    fun cancelOrder(@Header("X-PARTNER-ID") id: Int, @Path("orderId") orderId: Long?): Call<Void?>

    /**
     * Takes no filter besides the partner header; both the returned list and its items may be
     * null.
     */
    @GET("booking/next-bookings")
    fun getNextBookings(@Header("X-PARTNER-ID") id: Int): Call<MutableList<Booked?>?>?

    @POST("booking/verify-discount")
    fun verifyBookingDiscount(
        @Header("X-PARTNER-ID") id: Int,
        @Body body: BookingAvailabilityBody?
    ): Call<BookingAvailability?>?

    @GET("local/summary/{type}")
    fun getLocalSummary(
        @Header(
            "X-PARTNER-ID"
        ) id: Int, @Path("type") type: String?
    ): Call<MutableList<BookingAvailabilityItem?>?>?

    @POST("booking/availability")
    fun checkBookingAvailability(
        @Header("X-PARTNER-ID") id: Int,
        @Body body: BookingAvailabilityBody?
    ): Call<BookingAvailability?>?

    @POST("local/search")
    fun searchLocals(
        @Header("X-PARTNER-ID") id: Int, @Body body: BookingLocalBody?
    ): Call<MutableList<BookingAvailabilityItem?>?>

    @GET("local/types")
    fun getLocalTypes(@Header("X-PARTNER-ID") id: Int): Call<MutableList<BookingAvailabilityItem?>?>

    /**
     * Uses the same BookingLocalBody type as searchLocals, but here the body creates a local
     * rather than searching for one.
     */
    @POST("local")
    fun createLocal(
        @Header("X-PARTNER-ID") id: Int, @Body body: BookingLocalBody?
    ): Call<BookingLocal?>
}
