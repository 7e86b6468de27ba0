/*
 * Declares the Retrofit HTTP endpoints for insurer and insurance features: insurer records and
 * dashboards, vehicle lookup by chassi or FIPE model, quotations and chat, pre-checkout and
 * checkout per payment type, transmission, policy files and address lookup by CEP. Every path is
 * relative, so it is resolved against the base URL of the Retrofit instance that creates the
 * interface. Most methods return a Call that the caller must execute or enqueue. The four suspend
 * methods return a Response directly and must run inside a coroutine. Many requests are keyed by
 * registrationPlate, and the quote calls also carry a non-null experimentId in the query string.
 */
package api

import br.com.dormerix.zonaazul.model.FipeVehicleModel
import br.com.dormerix.zonaazul.model.InsuranceChatEnabled
import br.com.dormerix.zonaazul.model.InsuranceChatRequested
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.InsurerDashboard
import br.com.dormerix.zonaazul.model.InsurerQuoteBody
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PreferredBank
import br.com.dormerix.zonaazul.model.UploadImage
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.model.VehicleModelDetail
import br.com.dormerix.zonaazul.model.form.DirectDebitCheckout
import br.com.dormerix.zonaazul.model.form.FormPorto
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid
import br.com.dormerix.zonaazul.model.form.InsuranceQuotation
import br.com.dormerix.zonaazul.model.form.InsurerAddress
import br.com.dormerix.zonaazul.model.form.InsurerCheckoutOrderBody
import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout
import br.com.dormerix.zonaazul.model.form.InsurerProcessing
import br.com.dormerix.zonaazul.model.form.InsurerQuoteChatBody
import br.com.dormerix.zonaazul.model.form.InsurerQuoteSelectBody
import br.com.dormerix.zonaazul.model.form.InsurerQuoteStatus
import br.com.dormerix.zonaazul.model.form.InsurerVehicleModelDetailBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InsurerApi {

    /**
     * Parsed as a plain string-to-string map rather than a model type, so the keys callers read
     * from it are not checked at compile time.
     */
    @GET("insurance/journey-version")
    fun getJourneyVersion(): Call<Map<String, String>>

    /**
     * Same GET as getInsurers below, but returned as a Call that the caller runs itself.
     */
    @GET("insurer")
    fun listInsurers(): Call<List<Insurer>>

    /**
     * Suspending variant of listInsurers: an HTTP error status does not throw here, so callers
     * must check Response.isSuccessful before reading the body.
     */
    @GET("insurer")
    suspend fun getInsurers(): Response<List<Insurer>>

    /**
     * Retrofit URL-encodes the query text, and an empty string is still sent as a query parameter
     * with no value.
     */
    @GET("insurer/fipe/brand/models/search")
    fun searchFipeModels(@Query("query") query: String): Call<List<FipeVehicleModel>>

    /**
     * Call<Void> discards any body, so the HTTP status is the only result; the chassi is
     * URL-encoded into the path, so a slash in it cannot change the route.
     */
    @GET("vehicle/{chassi}")
    fun getVehicleByChassi(@Path("chassi") chassi: String): Call<Void>

    /**
     * When precheckoutId is null, Retrofit leaves the parameter out of the URL instead of sending
     * an empty value.
     */
    @GET("insurance/checkout/pre-checkout/direct-debit/banks")
    fun getDirectDebitBanks(@Query("precheckoutId") precheckoutId: Int?): Call<List<PreferredBank>>

    /**
     * Shares its path with submitDirectDebit: this GET parses a list of FormQuote, while the POST
     * sends answers and parses a DirectDebitCheckout.
     */
    @GET("insurance/checkout/pre-checkout/direct-debit")
    fun getDirectDebitQuotes(
        @Query("registrationPlate") registrationPlate: String,
        @Query("precheckoutId") precheckoutId: Int?
    ): Call<List<FormQuote>>

    /**
     * Shares its path with submitExistingPortoCard, which posts the answers back and parses a
     * PaymentMethod.
     */
    @GET("insurance/checkout/pre-checkout/existing-porto-card")
    fun getExistingPortoCards(
        @Query("registrationPlate") registrationPlate: String,
        @Query("precheckoutId") precheckoutId: Int?
    ): Call<List<FormQuote>>

    /**
     * A type of direct-debit resolves to the same URL as submitDirectDebit, but here the reply is
     * parsed as PaymentMethod rather than DirectDebitCheckout.
     */
    @POST("insurance/checkout/pre-checkout/{type}")
    fun submitPreCheckout(
        @Path("type") type: String,
        @Body answers: InsurerFormAnswersBody
    ): Call<PaymentMethod>

    @POST("insurance/checkout/pre-checkout/direct-debit")
    fun submitDirectDebit(@Body answers: InsurerFormAnswersBody): Call<DirectDebitCheckout>

    /**
     * Differs from submitPreCheckout only by the order segment; both send the same answers body
     * type and parse a PaymentMethod.
     */
    @POST("insurance/checkout/pre-checkout/order/{type}")
    fun submitPreCheckoutOrder(
        @Path("type") type: String,
        @Body body: InsurerFormAnswersBody
    ): Call<PaymentMethod>

    /**
     * Sends an explicit application/json Content-Type header with the serialized quote; only the
     * status comes back.
     */
    @POST("insurer/userQuote")
    @Headers("Content-Type: application/json")
    fun submitUserQuote(@Body insurerQuoteBody: InsurerQuoteBody): Call<Void>

    @POST("insurance/checkout/pre-checkout/existing-porto-card")
    fun submitExistingPortoCard(@Body answers: InsurerFormAnswersBody): Call<PaymentMethod>

    @POST("insurance/checkout/pre-checkout/new-porto-card")
    fun submitNewPortoCard(@Body answers: InsurerFormAnswersBody): Call<PaymentMethod>

    /**
     * Posts answers to the transmission endpoint; startTransmission and getTransmissionHybrid read
     * from the same insurance/transmission prefix by plate.
     */
    @POST("insurance/transmission")
    fun submitTransmission(@Body answers: InsurerFormAnswersBody): Call<Void>

    /**
     * Takes InsurerCheckoutOrderBody, not the form answers body used by the pre-checkout calls; a
     * type of direct-debit reaches the same URL as submitDirectDebitOrder.
     */
    @POST("insurance/checkout/order/{type}")
    fun submitCheckoutOrder(
        @Path("type") type: String,
        @Body answers: InsurerCheckoutOrderBody
    ): Call<Void>

    @POST("insurance/checkout/order/direct-debit")
    fun submitDirectDebitOrder(@Body answers: InsurerCheckoutOrderBody): Call<Void>

    /**
     * The answers go in the body while experimentId goes in the query string; the reply is a list
     * of FormQuote, whereas submitInsuranceQuote returns only a status.
     */
    @POST("insurance/quote/start")
    fun startInsuranceQuote(
        @Body body: InsurerFormAnswersBody,
        @Query("experimentId") experimentId: String
    ): Call<List<FormQuote>>

    @POST("insurance/quote")
    fun submitInsuranceQuote(
        @Body answers: InsurerFormAnswersBody,
        @Query("experimentId") experimentId: String
    ): Call<Void>

    /**
     * Uses a POST, so the model criteria travel in InsurerVehicleModelDetailBody instead of the
     * URL.
     */
    @POST("insurer/fipe/model/detail")
    fun getFipeModelDetail(@Body body: InsurerVehicleModelDetailBody): Call<VehicleModelDetail>

    /**
     * The plate goes in the path under insurance-policy, while deleteInsuranceQuote sends it as a
     * query parameter and deleteInsurer uses the insurer prefix, so each targets a different URL.
     */
    @DELETE("insurance-policy/{registrationPlate}")
    fun deleteInsurancePolicy(@Path("registrationPlate") registrationPlate: String): Call<Void>

    @DELETE("insurance/quote")
    fun deleteInsuranceQuote(@Query("registrationPlate") registrationPlate: String): Call<Void>

    @POST("insurance/quote/request-bpo")
    fun requestBpoQuote(
        @Query("registrationPlate") registrationPlate: String,
        @Query("experimentId") experimentId: String
    ): Call<Void>

    /**
     * Posts the same body to the same URL as selectInsuranceQuotes; the two differ only in parsing
     * the reply as one InsuranceHybrid object or as a list of FormQuote, so the caller must choose
     * the method that matches the reply's shape.
     */
    @POST("insurance/quote/select")
    fun selectInsuranceHybrid(@Body quote: InsurerQuoteSelectBody): Call<InsuranceHybrid>

    @POST("insurance/quote/select")
    fun selectInsuranceQuotes(@Body quote: InsurerQuoteSelectBody): Call<List<FormQuote>>

    @GET("insurance/quote/status")
    fun getQuoteStatus(
        @Query("registrationPlate") registrationPlate: String
    ): Call<InsurerQuoteStatus>

    /**
     * The reply model matches the one returned by sendInsuranceQuoteChat.
     */
    @GET("insurance/quote/inform")
    fun getInsuranceChatRequested(
        @Query("registrationPlate") registrationPlate: String,
        @Query("experimentId") experimentId: String
    ): Call<InsuranceChatRequested>

    /**
     * Reads the same insurance/quote/chat path that sendInsuranceQuoteChat posts to.
     */
    @GET("insurance/quote/chat")
    fun getInsuranceChatEnabled(
        @Query("registrationPlate") registrationPlate: String,
        @Query("experimentId") experimentId: String
    ): Call<InsuranceChatEnabled>

    @POST("insurance/quote/chat")
    fun sendInsuranceQuoteChat(
        @Body body: InsurerQuoteChatBody,
        @Query("experimentId") experimentId: String
    ): Call<InsuranceChatRequested>

    @GET("insurance/quote")
    fun getInsuranceQuotes(
        @Query("registrationPlate") registrationPlate: String,
        @Query("experimentId") experimentId: String
    ): Call<List<InsuranceQuotation>>

    @GET("insurance/quote/bpo")
    fun getBpoQuote(
        @Query("registrationPlate") registrationPlate: String,
        @Query("experimentId") experimentId: String
    ): Call<InsuranceHybrid>

    /**
     * The three file calls share the VehicleDebitRequest body; add returns only a status, while
     * prepare-upload returns an UploadImage.
     */
    @POST("insurance-policy/file-import/add")
    fun addFileImport(@Body vehicleDebitRequest: VehicleDebitRequest): Call<Void>

    @POST("insurance-policy/file-import/prepare-upload")
    fun prepareFileImportUpload(@Body vehicleDebitRequest: VehicleDebitRequest): Call<UploadImage>

    @POST("insurance-policy/download")
    fun downloadInsurancePolicy(@Body vehicleDebitRequest: VehicleDebitRequest): Call<ResponseBody>

    @GET("insurance/checkout/processing")
    fun getCheckoutProcessing(@Query("registrationPlate") registrationPlate: String): Call<InsurerProcessing>

    @GET("insurance/checkout/pre-checkout")
    fun getPreCheckout(@Query("registrationPlate") registrationPlate: String): Call<InsurerPreCheckout>

    /**
     * forceQuotation is a non-null Boolean, so it is always sent as true or false.
     */
    @GET("insurer/{registrationPlate}")
    suspend fun getInsurance(
        @Path("registrationPlate") registrationPlate: String,
        @Query("forceQuotation") forceQuotation: Boolean
    ): Response<Insurer>

    /**
     * The body is an untyped HashMap, so nothing here checks which keys or value types are sent.
     */
    @POST("insurer/save")
    @Headers("Content-Type: application/json")
    suspend fun saveInsurance(@Body insurerSaveBody: HashMap<String, Any>): Response<Insurer>

    @DELETE("insurer/{registrationPlate}")
    fun deleteInsurer(@Path("registrationPlate") registrationPlate: String): Call<Void>

    @GET("insurance/transmission/hybrid")
    fun getTransmissionHybrid(@Query("registrationPlate") registrationPlate: String): Call<InsuranceHybrid>

    @GET("insurer/home/{registrationPlate}")
    suspend fun getInsurerDashboard(
        @Path("registrationPlate") registrationPlate: String,
        @Query("forceQuotation") forceQuotation: Boolean
    ): Response<InsurerDashboard>

    /**
     * A GET that starts transmission by plate and returns a list of FormQuote, as
     * startInsuranceQuote does for quotes.
     */
    @GET("insurance/transmission/start")
    fun startTransmission(@Query("registrationPlate") registrationPlate: String): Call<List<FormQuote>>

    /**
     * Returns a single FormPorto; getPreCheckoutQuotes with a type of new-porto-card reaches the
     * same URL but parses a list.
     */
    @GET("insurance/checkout/pre-checkout/new-porto-card")
    fun getNewPortoCard(@Query("registrationPlate") registrationPlate: String, @Query("precheckoutId") precheckoutId: Int?): Call<FormPorto>

    /**
     * Generic form of the typed pre-checkout GETs above; a null precheckoutId is left out of the
     * query.
     */
    @GET("insurance/checkout/pre-checkout/{type}")
    fun getPreCheckoutQuotes(@Path("type") type: String, @Query("registrationPlate") registrationPlate: String, @Query("precheckoutId") precheckoutId: Int?): Call<List<FormQuote>>

    /**
     * Parses InsurerAddress, while MonthlyParkingApi parses the same relative path as Address.
     */
    @GET("cep/{cep}")
    fun getAddressByCep(@Path("cep") cep: String): Call<InsurerAddress>
}
