/*
 * Declares Retrofit endpoints for monthly parking: contract management by id, garage search and
 * plans, order pre-checkout and creation, first billing, and migration summary, billing and
 * confirmation. Every method returns a Call that the caller executes or enqueues. Several result
 * types are nullable, such as Call<MonthlyParkingOrder?>, so callers must handle a null body even
 * when the request succeeds.
 */
package api

import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.BusinessCardBody
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import br.com.dormerix.zonaazul.model.parking.monthly.BillingFirstRequest
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateConfirmRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrderRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MonthlyParkingApi {

    @HTTP(method = "DELETE", path = "contract/{id}", hasBody = true)
    fun cancelContract(@Path("id") id: Long?, @Body cancellationReason: CancellationReason): Call<CancellationStatus>

    @PATCH("contract/{id}")
    fun updateBillingDay(@Path("id") id: Long?, @Body billingDay: BillingDay): Call<Void>

    @PATCH("contract/{id}/vehicles")
    fun updateContractVehicles(@Path("id") id: Long?, @Body vehicles: List<MonthlyParkingVehicle?>?): Call<Void>

    @GET("contract/{id}")
    fun getContractDetails(@Path("id") id: Long?): Call<CredentialDetails>

    @GET("order/{id}")
    fun getMonthlyParkingOrder(@Path("id") id: Long?): Call<MonthlyParkingOrder?>

    @GET("garage/{id}/plans")
    fun getGaragePlans(@Path("id") id: Int?): Call<MonthlyParkingPlans>

    @DELETE("order/{id}")
    fun deleteMonthlyParkingOrder(@Path("id") id: Long?): Call<Void>

    @GET("contract/credentials")
    fun getCredentials(): Call<CredentialsLoaded?>

    @GET("contract/cancellation-reasons")
    fun getCancellationReasons(): Call<List<CancellationReason>?>

    /**
     * The contract id is a String here, not the Long? used by the other contract calls; a null
     * year is left out of the query.
     */
    @GET("contract/{id}/payment-history")
    fun getPaymentHistory(@Path("id") id: String, @Query("year") year: Long?): Call<PaymentHistory>

    /**
     * contractId is nullable but fills a path segment, so a null value is rejected when the
     * request is built.
     */
    @PATCH("contract/{contractId}/paymentType")
    fun updatePaymentType(@Path("contractId") contractId: String?, @Body body: Map<String, String>): Call<Void>

    /**
     * Raw ResponseBody results here and in the migrate calls leave parsing to the caller, which
     * must also close the body.
     */
    @POST("billing/first")
    fun submitFirstBilling(@Body billingFirstRequest: BillingFirstRequest): Call<ResponseBody>

    @GET("cep/{cep}")
    fun getAddressByCep(@Path("cep") id: String): Call<Address>

    @POST("migrate/summary")
    fun requestMigrateSummary(@Body migrateSummaryRequest: MigrateSummaryRequest): Call<MigrateSummaryResponse>

    @POST("order/pre-checkout")
    fun requestMonthlyPreCheckout(@Body monthlyParkingPreCheckoutRequest: MonthlyParkingPreCheckoutRequest): Call<MonthlyParkingPreCheckoutResponse>

    @POST("migrate/billing")
    fun submitMigrateBilling(@Body migrateBillingRequest: MigrateBillingRequest): Call<ResponseBody>

    @POST("garage/search")
    fun searchGarages(@Body businessCardBody: BusinessCardBody): Call<List<BusinessCard?>>

    @POST("order")
    fun createMonthlyParkingOrder(@Body monthlyParkingOrderRequest: MonthlyParkingOrderRequest): Call<MonthlyParkingOrder?>

    @POST("migrate/confirm")
    fun confirmMigration(@Body migrateConfirmRequest: MigrateConfirmRequest): Call<ResponseBody>
}
