/*
 * Declares Retrofit endpoints to look up regularization by registration plate and to create, read
 * and cancel the order for it.
 */
package api

import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.Regularization
import br.com.dormerix.zonaazul.model.RegularizationOrderRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API methods for regularization.
 */
interface RegularizationApi {

    /**
     * A null plate drops the query parameter, so the request goes to regularization/all with no
     * filter.
     */
    @GET("regularization/all")
    fun getRegularization(@Query("registrationPlate") registrationPlate: String?): Call<Regularization?>?

    @GET("regularization/order/{id}")
    fun getRegularizationOrder(@Path("id") id: Long?): Call<Order?>

    @POST("regularization/order")
    fun createRegularizationOrder(@Body regularizationOrderRequest: RegularizationOrderRequest?): Call<Order?>

    @DELETE("regularization/order/{id}")
    fun cancelRegularizationOrder(@Path("id") id: Long?): Call<Void?>?
}
