/*
 * Declares the Call-based endpoints for choosing a city and for the dashboards. City listing and
 * city search take the same device, bundle and location values: listing sends them as query
 * parameters and search sends them as a form body. Dashboard calls post a VehicleDebitRequest,
 * either for all dashboards or for one dashboard chosen by its id in the path.
 */
package api

import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.DashboardProduct
import br.com.dormerix.zonaazul.model.VehicleDebitRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CityDashboardApi {

    //region City
    @GET("cities")
    fun listCities(
            @Query("device") device: String,
            @Query("bundle") bundle: String,
            @Query("lat") lat: Double?,
            @Query("lng") lng: Double?,
            @Query("accuracy") accuracy: Float?
    ): Call<List<City>>

    @GET("cities/detail")
    fun getCityDetail(
            @Query("cityId") cityId: String,
            @Query("cityCode") cityCode: String
    ): Call<City>

    /**
     * The body is form-encoded, so a null lat, lng or accuracy is left out of the body, just as a
     * null value is left out of the query in listCities.
     */
    @FormUrlEncoded
    @POST("cities/search")
    fun searchCities(
            @Field("q") q: String,
            @Field("device") device: String,
            @Field("bundle") bundle: String,
            @Field("lat") lat: Double?,
            @Field("lng") lng: Double?,
            @Field("accuracy") accuracy: Float?
    ): Call<List<City>>
    //endregion

    //region Dashboard
    @POST("dashboard")
    fun getDashboards(@Body retrieveDebitsRequest: VehicleDebitRequest): Call<List<Dashboard>>

    /**
     * Retrofit URL-encodes dashboardId before it fills the path segment, and the same debit
     * request body is sent as in getDashboards.
     */
    @POST("dashboard/{dashboardId}")
    fun getDashboardDebits(
            @Path("dashboardId") dashboardId: String,
            @Body retrieveDebitsRequest: VehicleDebitRequest
    ): Call<Dashboard>

    @GET("balance")
    fun getBalance(): Call<List<DashboardProduct>>
    //endregion

}
