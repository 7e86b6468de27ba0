/*
 * Declares Retrofit endpoints for micro-insurance: a dashboard by plate, order preparation and
 * creation, order lookup or deletion by id, and a user update.
 */
package api

import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.MicroInsuranceBody
import br.com.dormerix.zonaazul.model.Order
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MicroInsuranceApi {

    @GET("dashboard")
    fun getDashboard(@Query("registrationPlate") registrationPlate: String): Call<MicroInsurance>

    /**
     * preferredPaymentMethodId is dropped from the query when null, while the two wallet strings
     * and the plate are always sent.
     */
    @GET("order/prepare")
    fun prepareOrder(
        @Query("preferredPaymentMethodId") preferredPaymentMethodId: Long?,
        @Query("preferredWallet") preferredWallet: String,
        @Query("selectedWallet") selectedWallet: String,
        @Query("registrationPlate") registrationPlate: String
    ): Call<MicroInsurance>

    @GET("order/{id}")
    fun getOrder(@Path("id") id: Long?): Call<Order>

    @DELETE("order/{id}")
    fun deleteOrder(@Path("id") id: Long?): Call<Void>

    /**
     * The PATCH body is a flat string-to-string map, so only string values can be sent.
     */
    @PATCH("user")
    fun updateUser(@Body body: Map<String, String>): Call<Void>

    @POST("order")
    fun createOrder(
        @Body microInsuranceBody: MicroInsuranceBody,
        @Query("registrationPlate") registrationPlate: String
    ): Call<Order>

}
