/*
 * Declares gas station search, fuel types, fuel-control records, and fueling orders and sessions.
 * The methods above the flow region return Retrofit Calls, and those inside it are suspend
 * functions that return Response. A session is started from a fuel code, then read by its session
 * id, updated or cancelled. An order is created, read back and has a receipt. The fueling/order
 * POST and the fueling/order/{id} GET are each declared in both styles.
 */
package api

import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.BusinessCardBody
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.FuelControlBody
import br.com.dormerix.zonaazul.model.FuelControlDashboard
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.FuelQuestion
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.FuelingHome
import br.com.dormerix.zonaazul.model.FuelingReceipt
import br.com.dormerix.zonaazul.model.GasStationBrand
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.SubmenuDashboard

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FuelingApi {

    @POST("gas-stations")
    fun searchGasStations(@Body businessCardBody: BusinessCardBody): Call<List<BusinessCard>>

    @GET("gas-stations/brands")
    fun getGasStationBrands(): Call<List<GasStationBrand>>

    /**
     * All types go in one query string, so joining several types is left to the caller.
     */
    @GET("fuel-type/subtypes")
    fun getFuelSubtypes(@Query("types") types: String): Call<List<FuelType>>

    @POST("fueling/order")
    fun placeFuelingOrder(@Body fuelOrderRequest: FuelOrderRequest): Call<Order>

    @GET("fueling/order/{id}")
    fun getFuelingOrder(@Path("id") id: Long?): Call<Order>

    @POST("fueling/order/{id}/cancel")
    fun cancelFueling(@Path("id") id: Long?): Call<Void>

    /**
     * A null page leaves the page parameter out, while registrationPlate is always sent.
     */
    @GET("fuel-control/dashboard")
    fun getFuelControlDashboard(
        @Query("page") page: Int?,
        @Query("registrationPlate") registrationPlate: String
    ): Call<FuelControlDashboard>

    @GET("fuel-control/questions/{fuelType}")
    fun getFuelQuestions(@Path("fuelType") fuelType: String): Call<List<FuelQuestion>>

    @POST("fuel-control")
    fun createFuelControl(@Body fuelControlBody: FuelControlBody): Call<Void>

    @GET("fuel-control/{id}")
    fun getFuelControl(@Path("id") id: Long?): Call<Fueling>

    /**
     * Only the keys in the map are serialized into the PATCH body, so fields that are absent are
     * not sent.
     */
    @PATCH("fuel-control/{id}")
    fun updateFuelControl(
        @Path("id") id: Long?,
        @Body body: HashMap<String, Any>
    ): Call<Void>

    @DELETE("fuel-control/{id}")
    fun deleteFuelControl(@Path("id") id: Long?): Call<Void>

    @GET("fuel-type")
    fun getFuelTypes(): Call<List<FuelType>>

    //region Flow
    @GET("fueling/home")
    suspend fun getFuelingHome(): Response<FuelingHome>

    @GET("fuel/dashboard")
    suspend fun getFuelDashboard(
        @Query("registrationPlate") registrationPlate: String
    ): Response<List<SubmenuDashboard>>

    /**
     * Returns a FuelSession, the same model that getFuelingStatus returns when it is polled by
     * session id.
     */
    @POST("fueling/start")
    suspend fun startFueling(
        @Body fuelCodeRequest: FuelCodeRequest
    ): Response<FuelSession>

    @GET("fueling/status/{sessionId}")
    suspend fun getFuelingStatus(
        @Path(value = "sessionId") sessionId: Long?
    ): Response<FuelSession>

    @POST("fueling/cancel/{sessionId}")
    suspend fun cancelFuelingSession(
        @Path(value = "sessionId") sessionId: Long?
    ): Response<Void>

    /**
     * The whole map is sent as the JSON body, so its keys become the body's field names.
     */
    @PATCH("fueling/session/{sessionId}")
    suspend fun updateFuelingSession(
        @Path(value = "sessionId") sessionId: Long?,
        @Body odometer: HashMap<String, Any>
    ): Response<Void>

    /**
     * Same GET as getFuelingOrder, declared as a suspend function for coroutine callers.
     */
    @GET("fueling/order/{id}")
    suspend fun fetchFuelingOrder(@Path(value = "id") id: Long?): Response<Order>

    @GET("fueling/order/{id}/receipt")
    suspend fun getFuelingReceipt(@Path(value = "id") id: Long?): Response<FuelingReceipt>

    /**
     * Same POST as placeFuelingOrder, but it returns a Response and not a Call.
     */
    @POST("fueling/order")
    suspend fun createFuelingOrder(@Body body: FuelOrderRequest): Response<Order>
    //endregion

}
