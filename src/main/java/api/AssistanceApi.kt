/*
 * Declares the roadside assistance endpoints: a pre-checkout quote, order creation, the hired plan
 * for a plate and order lookup. Every method is a suspend function that returns a Response, so an
 * HTTP error comes back as an unsuccessful Response and is not thrown.
 */
package api

import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistance
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AssistanceApi {

    /**
     * A null packageId leaves that query parameter out of the URL, while type is always sent.
     */
    @GET("assistance/pre-checkout")
    suspend fun getAssistancePreCheckout(
        @Query("packageId") packageId: Long?,
        @Query("type") type: String
    ): Response<Assistance>

    @POST("assistance/order")
    suspend fun createAssistanceOrder(@Body body: AssistanceOrderRequest): Response<Order>

    @GET("assistance/hired/{registrationPlate}")
    suspend fun getHiredAssistance(
        @Path(value = "registrationPlate") registrationPlate: String
    ): Response<HiredAssistance>

    @GET("assistance/order/{id}")
    suspend fun getAssistanceOrder(@Path("id") id: Long?): Response<Order>

}
