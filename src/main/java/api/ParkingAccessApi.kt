/*
 * Declares Retrofit endpoints for parking access: a dashboard, order pre-checkout and creation,
 * order lookup and deletion by id, and a paged statement.
 */
package api

import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessDashboard
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrderRequest
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckoutRequest
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkingAccessApi {

    @GET("parking-access/dashboard")
    fun getParkingAccessDashboard(): Call<ParkingAccessDashboard>

    @GET("parking-access/order/{id}")
    fun getParkingAccessOrder(@Path("id") id: Long?): Call<ParkingAccessOrder>

    @DELETE("parking-access/order/{id}")
    fun deleteParkingAccessOrder(@Path("id") id: Long?): Call<Void>

    /**
     * This call and createParkingAccessOrder have nullable result types, so a successful reply may
     * still carry no body.
     */
    @POST("parking-access/pre-checkout")
    fun requestParkingAccessPreCheckout(@Body body: ParkingAccessPreCheckoutRequest): Call<ParkingAccessPreCheckout?>

    @POST("parking-access/order")
    fun createParkingAccessOrder(@Body body: ParkingAccessOrderRequest): Call<ParkingAccessOrder?>

    /**
     * When page is null, Retrofit omits it from the URL; unlike the other paths here,
     * statement/items has no parking-access prefix.
     */
    @GET("statement/items")
    fun getParkingAccessStatement(@Query("page") page: Int?): Call<ParkingAccessStatement>

}
