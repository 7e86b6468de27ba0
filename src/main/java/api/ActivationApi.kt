package api

import br.com.dormerix.zonaazul.model.ActivationFunds
import br.com.dormerix.zonaazul.model.ActivationOptions
import br.com.dormerix.zonaazul.model.CompleteActivation
import br.com.dormerix.zonaazul.model.HeatMap
import br.com.dormerix.zonaazul.model.PrepareLocation
import br.com.dormerix.zonaazul.model.SelectVehicle
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaDashboard
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API methods for activation.
 */
interface ActivationApi {

    /**
     * Gets an activation.
     *
     * @param id activation id
     *
     * @return the activation
     */
    @GET("cad/activation/{id}")
    fun getActivation(@Path("id") id: Long?): Call<CompleteActivation?>

    /**
     * Gets the possible locations for an activation
     */
    @FormUrlEncoded
    @POST("cad/activation/address")
    fun getActivationAddresses(
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?,
        @Field("accuracy") accuracy: Float?,
        @Field("text") text: String?
    ): Call<MutableList<PrepareLocation?>?>

    /**
     * Creates an activation
     */
    @FormUrlEncoded
    @POST("cad/activation")
    fun createActivation(
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?,
        @Field("locationId") locationId: String?,
        @Field("quantity") quantity: Int?,
        @Field("zoneTypeId") zoneTypeId: Long?,
        @Field("scheduledAt") scheduledAt: String?,
        @Field("paymentMethodId") paymentMethodId: Long?,
        @Field("paymentType") paymentType: String?,
        @Field("productId") productId: Long?,
        @Field("accuracy") accuracy: Float?,
        @Field("vehicleId") vehicleId: Long?,
        @Field("imei") imei: String?,
        @Field("udid") udid: String?,
        @Field("reparking") reparking: Boolean?,
        @Field("tfa") tfa: String?,
        @Field("redeemCode") redeemCode: String?,
        @Field("token") token: String?,
        @Field("tokenType") tokenType: String?,
        @Field("type") type: String?,
        @Field("walletCardProcessor") walletCardProcessor: String?,
        @Field("walletCardType") walletCardType: String?,
        @Field("walletAuthorizationAmount") walletAuthorizationAmount: BigDecimal?,
        @Field("deviceData") deviceData: String?,
        @Field("SDKTransactionID") sdkTransactionID: String?,
        @Field("SDKAppID") sdkAppID: String?,
        @Field("SDKReferenceNumber") sdkReferenceNumber: String?,
        @Field("SDKEphemeralPublicKey") sdkEphemeralPublicKey: String?,
        @Field("messageVersion") messageVersion: String?,
        @Field("microInsuranceProductId") microInsuranceProductId: Long?
    ): Call<CompleteActivation?>

    /**
     * Stops the activation.
     *
     * @param id The activation id
     *
     * @return the activation  instance
     */
    @POST("cad/activation/{id}/stop")
    fun stopActivation(@Path("id") id: Long?): Call<CompleteActivation?>

    /**
     * Gets activation funds.
     */
    @GET("cad/activation/funds")
    fun getActivationFunds(
        @Query("vehicleId") vehicleId: Long?, @Query("imei") imei: String?, @Query(
            "udid"
        ) udid: String?
    ): Call<ActivationFunds?>

    /**
     * Prepares the activation info
     */
    @FormUrlEncoded
    @POST("cad/activation/prepare")
    fun prepareActivation(
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?,
        @Field("vehicleId") vehicleId: Long?,
        @Field("accuracy") accuracy: Float?,
        @Field("imei") imei: String?,
        @Field("udid") udid: String?,
        @Field("preferredWallet") preferredWallet: String?,
        @Field("type") type: String?
    ): Call<ActivationOptions?>

    /**
     * Extends the activation.
     *
     * @param id The activation id
     *
     * @return the activation
     */
    @FormUrlEncoded
    @POST("cad/activation/{id}/extend")
    fun extendActivation(
        @Path("id") id: Long?, @Field("paymentMethodId") paymentMethodId: Long?,
        @Field("paymentType") paymentType: String?, @Field("productId") productId: Long?,
        @Field("imei") imei: String?, @Field("udid") udid: String?,
        @Field("tfa") tfa: String?, @Field("redeemCode") redeemCode: String?,
        @Field("token") token: String?,
        @Field("tokenType") tokenType: String?,
        @Field("walletCardProcessor") walletCardProcessor: String?,
        @Field("walletCardType") walletCardType: String?,
        @Field("walletAuthorizationAmount") walletAuthorizationAmount: BigDecimal?,
        @Field("deviceData") deviceData: String?,
        @Field("SDKTransactionID") sdkTransactionID: String?,
        @Field("SDKAppID") sdkAppID: String?,
        @Field("SDKReferenceNumber") sdkReferenceNumber: String?,
        @Field("SDKEphemeralPublicKey") sdkEphemeralPublicKey: String?,
        @Field("messageVersion") messageVersion: String?,
        @Field("microInsuranceProductId") microInsuranceProductId: Long?
    ): Call<CompleteActivation?>

    /**
     * Submits the micro insurance answer for the activation.
     *
     * @param id                      The activation id.
     * @param microInsuranceProductId The product id.
     * @param answer                  The user answer
     *
     * @return the activation
     */
    @FormUrlEncoded
    @POST("cad/activation/{id}/micro-insurance")
    fun submitMicroInsurance(
        @Path("id") id: Long?, @Field("microInsuranceProductId") microInsuranceProductId: Long?,
        @Field("answer") answer: String?, @Field("preferredPaymentMethodId")
        preferredPaymentMethodId: Long?, @Field("preferredWallet") preferredWallet: String?
    ): Call<CompleteActivation?>

    /**
     * Gets the vehicles available for auto-activation
     *
     */
    @GET("cad/auto-activation/vehicles")
    suspend fun getAutoActivationVehicles(): Response<SelectVehicle?>?

    /**
     * Set vehicles to auto-activation
     *
     * @param id Auto activation id
     *
     * @return the auto-activation
     */
    @PUT("cad/auto-activation/{id}/vehicles")
    suspend fun updateAutoActivationVehicles(
        @Path("id") id: Long?,
        @Body body: ContractRequest?
    ): Response<CydeZaSheet?>

    /**
     * Creates an auto-activation
     *
     */
    @POST("cad/auto-activation")
    suspend fun createAutoActivation(
        @Body body: ContractRequest?
    ): Response<CydeZaSheet?>

    /**
     * Set a payment method to auto-activation
     *
     * @param id Auto activation id
     *
     * @return the auto-activation
     */
    @PUT("cad/auto-activation/{id}/payment-method")
    suspend fun updateAutoActivationPaymentMethod(
        @Path("id") id: Long?,
        @Body body: ContractRequest?
    ): Response<CydeZaSheet?>

    /**
     * Get auto activation dashboard
     *
     */
    @GET("cad/auto-activation")
    suspend fun getAutoActivationDashboard(): Response<CydeZaDashboard?>

    /**
     * Get auto activation plan detail
     *
     */
    @GET("cad/auto-activation/{id}/plan-detail")
    suspend fun getAutoActivationPlanDetail(
        @Path("id") id: Long?
    ): Response<CydeZaPlanDetail?>

    /**
     * Deletes an auto-activation
     *
     */
    @DELETE("cad/auto-activation/{id}")
    suspend fun deleteAutoActivation(
        @Path("id") id: Long?
    ): Response<CydeZaSheet?>

    /**
     * Gets the heat map.
     */
    @GET("cad/heat-map")
    fun getHeatMap(): Call<MutableList<HeatMap?>?>

    /**
     * Cancels the coupon activation.
     *
     * @param id The coupon activation id
     *
     * @return the activation  instance
     */
    @POST("cad/activation/coupon/{id}/cancel")
    fun cancelCouponActivation(@Path("id") id: Long?): Call<CompleteActivation?>?
}
