/*
 * Declares Retrofit endpoints for vehicle debts and their payment: listing and detailing tickets,
 * pre-checkout and orders under a type path prefix, order cancel and resends, crlv detail,
 * download and file import, dashboard submenus, required documents, and ccb terms with preview.
 * The {type} segment leads several paths, so one method serves every debt family the server
 * exposes under that prefix. Some calls return a raw ResponseBody for file content, and checkPrice
 * is the only suspend call.
 */
package api

import br.com.dormerix.zonaazul.model.CCBPreviewRequest
import br.com.dormerix.zonaazul.model.CCBTerms
import br.com.dormerix.zonaazul.model.CRLVDetail
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.dormerix.zonaazul.model.RequiredDocuments
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.TicketsRequestBody
import br.com.dormerix.zonaazul.model.UploadImage
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.model.VehicleDebits
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API methods for Tax.
 */
interface TaxApi {
    /**
     * Sent as POST with the filter in the TicketsRequestBody; Retrofit fails the call if that body
     * is null.
     */
    @POST("tickets")
    fun getVehicleDebits(
        @Body ticketsRequest: TicketsRequestBody?
    ): Call<VehicleDebits?>

    @POST("tickets/details")
    fun getTicketDetails(
        @Body ticketsRequest: TicketsRequestBody?
    ): Call<MutableList<TaxDebitInfo?>?>?

    @POST("tickets/pre-checkout")
    fun ticketsPreCheckout(
        @Body ids: MutableList<Long?>?,
        @Query("preferredWallet") preferredWallet: String?,
        @Query("serviceFeeSegment") serviceFeeSegment: String?
    ): Call<VehicleTaxesCheckout?>?

    @POST("{type}/pre-checkout")
    fun preCheckout(
        @Path("type") type: String?, @Body retrieveDebitsRequest: VehicleDebitRequest?,
        @Query("preferredPaymentMethodId") preferredPaymentMethodId: Long?,
        @Query("preferredWallet") preferredWallet: String?,
        @Query("serviceFeeSegment") serviceFeeSegment: String?,
        @QueryMap action: MutableMap<String?, Any?>?, @Query("originId") originId: String?
    ): Call<VehicleTaxesCheckout?>

    /**
     * The type value is URL-encoded before substitution, so "a/b" becomes a%2Fb/order rather than
     * a deeper path.
     */
    @POST("{type}/order")
    fun createTaxOrder(
        @Path("type") type: String?,
        @Body taxOrderRequest: TaxOrderRequest?
    ): Call<TaxDebitOrder?>

    /**
     * installment and year are optional query parameters, each omitted when null, so passing only
     * installment 2 gives {type}/order/{id}?installment=2.
     */
    @GET("{type}/order/{id}")
    fun getTaxOrder(
        @Path("type") type: String?, @Path("id") id: Long?,
        @Query("installment") installment: Long?, @Query("year") year: String?
    ): Call<TaxDebitOrder?>?

    @GET("checkprice")
    suspend fun checkPrice(): Response<FaqConfig?>?

    @PATCH("{type}/order/{id}/cancel")
    fun cancelOrder(@Path("type") type: String?, @Path("id") id: Long?): Call<Void?>?

    @POST("{type}/order/{id}/resend/receipt")
    fun resendReceipt(
        @Path("type") type: String?, @Path("id") orderId: Long?,
        @Body body: MutableMap<String?, String?>?
    ): Call<Void?>?

    @POST("{type}/order/{id}/resend/invoice")
    fun resendInvoice(@Path("type") type: String?, @Path("id") orderId: Long?): Call<Void?>

    /**
     * The plate goes in the Offline-Cache header; a null plate leaves the header out of the
     * request.
     */
    @POST("crlv/detail")
    fun getCrlvDetail(
        @Body vehicleDebitRequest: VehicleDebitRequest?,
        @Header("Offline-Cache") registrationPlate: String?
    ): Call<CRLVDetail?>

    /**
     * Returns the raw body; the caller reads the file bytes from it and must close it to release
     * the connection.
     */
    @POST("crlv/download")
    fun downloadCrlv(
        @Body vehicleDebitRequest: VehicleDebitRequest?
    ): Call<ResponseBody?>

    @POST("crlv/file-import/add")
    fun addCrlvFileImport(
        @Body vehicleDebitRequest: VehicleDebitRequest?
    ): Call<Void?>

    /**
     * Returns an UploadImage for the crlv file import; addCrlvFileImport takes the same request
     * type.
     */
    @POST("crlv/file-import/prepare-upload")
    fun prepareCrlvUpload(
        @Body vehicleDebitRequest: VehicleDebitRequest?
    ): Call<UploadImage?>

    /**
     * As in getCrlvDetail, the plate travels in the Offline-Cache header and is dropped when null.
     */
    @POST("dashboard/internal")
    fun getDashboardSubmenus(
        @Body ticketsRequest: TicketsRequestBody?,
        @Header("Offline-Cache") registrationPlate: String?
    ): Call<MutableList<SubmenuDashboard?>?>

    @POST("documents/required")
    fun getRequiredDocuments(
        @Body ticketsRequestBody: TicketsRequestBody?
    ): Call<RequiredDocuments?>?

    @GET("ccb/terms")
    fun getCcbTerms(): Call<CCBTerms?>?

    @POST("ccb/preview")
    fun createCcbPreview(
        @Body ccbPreviewRequest: CCBPreviewRequest?
    ): Call<ResponseBody?>
}
