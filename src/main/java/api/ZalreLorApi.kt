/*
 * Declares the toll tag endpoints: the dashboard and statement for a plate, billing configuration,
 * recharge offers, transaction disputes, tag checkout and portability, and tag activation,
 * validation and cancellation. Coroutine callers use the suspend functions that return Response,
 * and the other callers use the Call variants. Several paths are declared in both forms.
 * Pre-checkout and finish both post a TagCheckoutBody. Status, cancellation and invoice resend are
 * addressed by a category and an id in the path. Dispute and portability each have an endpoint
 * that returns a TagDisputeUploadUrl.
 */
package api

import br.com.dormerix.zonaazul.model.BillingConfigurationBody
import br.com.dormerix.zonaazul.model.CancelTagRequest
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.LastAddressesDelivered
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.RechargeOptions
import br.com.dormerix.zonaazul.model.SimpleText
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TagDisputeUploadUrl
import br.com.dormerix.zonaazul.model.TagEarlyRechargeOptions
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.dormerix.zonaazul.model.TagReason
import br.com.dormerix.zonaazul.model.TaxCheckout
import br.com.dormerix.zonaazul.model.ZalreLorActivateBody
import br.com.dormerix.zonaazul.model.ZalreLorActivateStatus
import br.com.dormerix.zonaazul.model.ZalreLorBillingConfiguration
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.dormerix.zonaazul.model.ZalreLorStatementBody
import br.com.dormerix.zonaazul.model.ZalreLorStatementMonthlyBody
import br.com.dormerix.zonaazul.model.ZalreLorValidate
import br.com.dormerix.zonaazul.model.TransactionDisputeBody
import br.com.dormerix.zonaazul.model.UserAddress

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ZalreLorApi {

    //region Toll Tag
    @GET("home/{registrationPlate}")
    suspend fun fetchZalreLorDashboard(
            @Path("registrationPlate") registrationPlate: String
    ): Response<ZalreLorDashboard>

    /**
     * The plates come back as a plain JSON array of strings.
     */
    @GET("account/active-user-tag-plates")
    suspend fun getActiveTagPlates(): Response<List<String>>

    /**
     * The X-TimeZone header is set on each call from timeZone, so the server gets whatever zone
     * string the caller passes.
     */
    @POST("account/statement")
    fun getZalreLorStatement(
            @Body zalreLorStatementBody: ZalreLorStatementBody,
            @Header("X-TimeZone") timeZone: String
    ): Call<ZalreLorDashboard>

    @GET("checkout/automatic-recharge-offer")
    suspend fun getAutomaticRechargeOffer(): Response<SimpleText>

    /**
     * A null id makes Retrofit throw when it builds the request, because path values must not be
     * null.
     */
    @GET("account/statement/{id}")
    fun getStatement(@Path("id") id: Long?): Call<ZalreLorDashboardItem>

    @POST("account/statement/email")
    fun sendStatementEmail(@Body zalreLorStatementMonthlyBody: ZalreLorStatementMonthlyBody): Call<Void>

    /**
     * Reads the configuration for one plate. The PUT below sends a BillingConfigurationBody and
     * also returns a ZalreLorBillingConfiguration.
     */
    @GET("account/billing-configuration")
    fun getBillingConfiguration(@Query("registrationPlate") registrationPlate: String): Call<ZalreLorBillingConfiguration>

    @PUT("account/billing-configuration")
    fun updateBillingConfiguration(@Body billingConfigurationBody: BillingConfigurationBody): Call<ZalreLorBillingConfiguration>

    /**
     * Same endpoint as fetchZalreLorDashboard, exposed as a Call for callers that are not coroutine
     * based; both must be changed together if the path moves.
     */
    @GET("home/{registrationPlate}")
    fun getZalreLorDashboard(
            @Path("registrationPlate") registrationPlate: String
    ): Call<ZalreLorDashboard>

    @GET("checkout/early-recharge-options")
    suspend fun getEarlyRechargeOptions(): Response<TagEarlyRechargeOptions>
    //endregion

    //region Fee dispute
    @GET("account/dispute/reasons")
    fun getDisputeReasons(
        @Query(value = "placeType") placeType: String
    ): Call<List<KeyValue>>

    @POST("account/tag-transaction/dispute/add")
    fun addTransactionDispute(
        @Body transactionDisputeBody: TransactionDisputeBody
    ): Call<ZalreLorDashboardItem>

    /**
     * No body is declared, but the JSON content type is set explicitly on this POST.
     */
    @Headers("Content-Type: application/json")
    @POST("account/tag-transaction/{transactionId}/dispute/upload-url")
    fun getDisputeUploadUrl(
        @Path("transactionId") transactionId: String
    ): Call<TagDisputeUploadUrl>
    //endregion

    //region Tag order
    @GET("checkout/recharge-options")
    suspend fun getRechargeOptions(): Response<RechargeOptions>

    @GET("shipment/last-addresses-delivered")
    suspend fun getLastAddressesDelivered(): Response<List<LastAddressesDelivered>>

    @GET("tag/replaceReasons")
    suspend fun getReplaceReasons(): Response<List<TagReason>>

    /**
     * Retrofit URL-encodes zipCode and uses it as a path segment.
     */
    @GET("address/{zipCode}")
    suspend fun getAddress(@Path("zipCode") zipCode: String): Response<UserAddress>

    /**
     * preCheckout and finishCheckout post the same TagCheckoutBody type. One returns a TaxCheckout
     * and the other returns a TagOrderFinish.
     */
    @POST("checkout/pre-checkout")
    suspend fun preCheckout(
        @Body body: TagCheckoutBody
    ): Response<TaxCheckout>

    @POST("checkout/finish")
    suspend fun finishCheckout(
        @Body body: TagCheckoutBody
    ): Response<TagOrderFinish>

    /**
     * Same POST as finishCheckout, declared as a Call for callers that are not coroutine based.
     */
    @POST("checkout/finish")
    fun finishCheckoutCall(
        @Body body: TagCheckoutBody
    ): Call<TagOrderFinish>

    /**
     * category and id fill the path, the PATCH carries no body, and with Void as the result type
     * any response body is discarded.
     */
    @PATCH("checkout/{category}/{id}/cancel")
    fun cancelCheckout(
        @Path(value = "category") category: String,
        @Path(value = "id") id: Long?
    ): Call<Void>

    @GET("checkout/status/{category}/{id}")
    suspend fun getCheckoutStatus(
        @Path(value = "category") category: String,
        @Path(value = "id") id: Long?
    ): Response<TagOrderFinish>

    /**
     * Calls the same URL as getCheckoutStatus but parses the response as an Order and not a
     * TagOrderFinish, so a change to that path affects both methods.
     */
    @GET("checkout/status/{category}/{id}")
    fun getOrderStatus(
        @Path(value = "category") category: String,
        @Path(value = "id") id: Long?
    ): Call<Order>

    /**
     * The Kotlin parameter is named orderId, but it still fills the id path segment.
     */
    @POST("checkout/{category}/{id}/resend/invoice")
    fun resendCheckoutInvoice(
        @Path("category") category: String,
        @Path(value = "id") orderId: Long?
    ): Call<Void>

    @GET("tag-order/{id}")
    suspend fun getTagOrder(@Path("id") id: Long?): Response<TagOrder>

    /**
     * A null tagOrderId fails the call before it is sent. As with the dispute upload URL, the JSON
     * content type is set even though no body is declared.
     */
    @Headers("Content-Type: application/json")
    @POST("account/portability/{tagOrderId}/{registrationPlate}/upload-url")
    suspend fun getPortabilityUploadUrl(
        @Path("tagOrderId") tagOrderId: Long?,
        @Path("registrationPlate") registrationPlate: String
    ): Response<TagDisputeUploadUrl>

    /**
     * Posts a TagPortabilityBody for a tag order, and no body is parsed from the response.
     */
    @POST("account/portability/{tagOrderId}")
    suspend fun submitPortability(
        @Path("tagOrderId") tagOrderId: Long?,
        @Body body: TagPortabilityBody
    ): Response<Void>
    //endregion

    //region Tag Activate
    @POST("tag/{serialNumber}/activate")
    fun activateTag(
        @Path("serialNumber") serialNumber: String,
        @Body zalreLorActivateBody: ZalreLorActivateBody
    ): Call<ZalreLorActivateStatus>
    //endregion

    //region Tag validate
    @POST("tag/{serialNumber}/validate")
    fun validateTag(
        @Path("serialNumber") serialNumber: String
    ): Call<ZalreLorValidate>
    //endregion

    //region Tag cancel
    @POST("account/tag/cancel")
    fun cancelTag(@Body tagCancelRequest: CancelTagRequest): Call<Void>
    //endregion

}
