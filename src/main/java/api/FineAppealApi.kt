/*
 * Declares the Call-based endpoints for fine appeals: a home dashboard, creating an appeal item,
 * and reading, downloading, sharing and deleting one. It also covers creating, reading and
 * cancelling an appeal order. Item and order calls put a Long id in the path, so a null id makes
 * Retrofit fail the call before the request is sent.
 */
package api

import br.com.dormerix.zonaazul.model.FineAppeal
import br.com.dormerix.zonaazul.model.FineAppealBody
import br.com.dormerix.zonaazul.model.FineAppealDashboard
import br.com.dormerix.zonaazul.model.FineAppealOrderBody
import br.com.dormerix.zonaazul.model.Order

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FineAppealApi {

    @GET("fine-appeal/home")
    fun getFineAppealHome(): Call<FineAppealDashboard>

    @POST("fine-appeal/create")
    fun createFineAppeal(@Body fineAppealBody: FineAppealBody): Call<FineAppeal>

    @GET("fine-appeal/item/{id}")
    fun getFineAppealItem(
            @Path("id") id: Long?,
            @Query("preferredPaymentMethodId") preferredPaymentMethodId: Long?,
            @Query("preferredWallet") preferredWallet: String
    ): Call<FineAppeal>

    /**
     * Returns the raw ResponseBody rather than a parsed model; type is sent as a query value.
     */
    @GET("fine-appeal/item/{id}/download")
    fun downloadFineAppealItem(@Path("id") id: Long?, @Query("type") type: String)
            : Call<ResponseBody>

    /**
     * The map becomes the JSON body, and with Void as the result type any response body is
     * ignored.
     */
    @POST("fine-appeal/item/{id}/share")
    fun shareFineAppealItem(
            @Path("id") id: Long?,
            @Body email: HashMap<String, String>
    ): Call<Void>

    @DELETE("fine-appeal/item/{id}")
    fun deleteFineAppealItem(@Path("id") id: Long?): Call<Void>

    @POST("fine-appeal/order")
    fun createFineAppealOrder(@Body fineAppealOrderBody: FineAppealOrderBody): Call<Order>

    @POST("fine-appeal/order/{id}/cancel")
    fun cancelFineAppealOrder(@Path("id") id: Long?): Call<Void>

    @GET("fine-appeal/order/{id}")
    fun getFineAppealOrder(@Path("id") id: Long?): Call<Order>

}
