/*
 * Declares the Call-based endpoints for wallet orders. It reads an order, deletes it or resends
 * its invoice by id, lists fuel products and creates an order.
 */
package api

import br.com.dormerix.zonaazul.model.FuelProducts
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.WalletOrderRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletOrderApi {

    @GET("order/{id}")
    fun getOrder(@Path("id") id: Long?): Call<Order>

    /**
     * The DELETE still parses its response as an Order.
     */
    @DELETE("order/{id}")
    fun deleteOrder(@Path("id") id: Long?): Call<Order>

    @POST("order/{id}/resend-invoice")
    fun resendOrderInvoice(@Path("id") orderId: Long?): Call<Void>

    /**
     * A null preferredPaymentMethodId is left out of the query, and both wallet strings are always
     * sent.
     */
    @GET("order/products")
    fun getFuelProducts(
            @Query("preferredPaymentMethodId") preferredPaymentMethodId: Long?,
            @Query("preferredWallet") preferredWallet: String,
            @Query("selectedWallet") selectedWallet: String
    ): Call<FuelProducts>

    @POST("order")
    fun createWalletOrder(@Body walletOrderRequest: WalletOrderRequest): Call<Order>

}
