/*
 * Declares Retrofit endpoints for chargedback payments: listing them, reading and creating the
 * order that settles them, receipts, invoice resend and cancellation, plus 3DS fingerprint,
 * challenge and cancel calls keyed by order id and category. The fingerprint and challenge paths
 * each serve a GET that reads the step and a POST that submits it and returns the updated Order.
 */
package api

import br.com.dormerix.zonaazul.model.ChargebackOrderRequest
import br.com.dormerix.zonaazul.model.History
import br.com.dormerix.zonaazul.model.HistoryReceipt
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PagedResult
import br.com.dormerix.zonaazul.model.PaymentChallenge
import br.com.dormerix.zonaazul.model.PaymentFingerprint
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API methods for chargeback.
 */
interface ChargebackApi {

    @GET("payment/chargedback/list")
    fun getChargebackList(): Call<PagedResult<History?>?>

    @GET("payment/chargedback/order/{id}")
    fun getChargebackOrder(@Path("id") id: Long?): Call<Order?>

    /**
     * Both values are path segments: type "x" with id 5 gives payment/chargedback/x/5, and a type
     * of "order" resolves to the same path as getChargebackOrder.
     */
    @GET("payment/chargedback/{type}/{id}")
    fun getChargebackReceipt(@Path("type") type: String?, @Path("id") id: Long?): Call<HistoryReceipt?>

    @POST("payment/chargedback/order")
    fun createChargebackOrder(@Body chargebackOrderRequest: ChargebackOrderRequest?): Call<Order?>

    @POST("payment/chargedback/order/{id}/resend/invoice")
    fun resendChargebackInvoice(@Path("id") id: Long?): Call<Void?>

    @DELETE("payment/chargedback/order/{id}")
    fun cancelChargebackOrder(@Path("id") id: Long?): Call<Void?>

    @POST("payment/3ds/{orderId}/{category}/fingerprint")
    fun postPaymentFingerprint(
        @Path("orderId") orderId: Long?,
        @Path("category") category: String?,
        @Body paymentFingerprintBody: PaymentFingerprintBody?
    ): Call<Order?>

    @GET("payment/3ds/{orderId}/{category}/fingerprint")
    fun getPaymentFingerprint(@Path("orderId") orderId: Long?, @Path("category") category: String?): Call<PaymentFingerprint?>

    @GET("payment/3ds/{orderId}/{category}/challenge")
    fun getPaymentChallenge(
        @Path("orderId") orderId: Long?,
        @Path("category") category: String?
    ): Call<PaymentChallenge?>

    /**
     * Form-encoded, so transStatus goes as a form field and is left out of the body when null.
     */
    @FormUrlEncoded
    @POST("payment/3ds/{orderId}/{category}/challenge")
    fun postPaymentChallenge(
        @Path("orderId") orderId: Long?, @Path("category") category: String?,
        @Field("transStatus") transStatus: String?
    ): Call<Order?>

    /**
     * A Boolean forced is sent as the text true or false; a null leaves the field out.
     */
    @FormUrlEncoded
    @POST("payment/3ds/{orderId}/{category}/cancel")
    fun cancelPayment3ds(
        @Path("orderId") orderId: Long?, @Path("category") category: String?,
        @Field("forced") forced: Boolean?
    ): Call<Void?>
}
