/*
 * Declares Retrofit endpoints for a vehicle's maintenance timeline and alerts, keyed by
 * registration plate in the path, plus a catalogue of items; callers execute or enqueue each
 * returned Call.
 */
package api

import br.com.dormerix.zonaazul.model.CarPartReview
import br.com.dormerix.zonaazul.model.MaintenanceAlertRequest
import br.com.dormerix.zonaazul.model.MaintenanceItem
import br.com.dormerix.zonaazul.model.MaintenanceRequest
import br.com.dormerix.zonaazul.model.MaintenanceTimeline
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MaintenanceApi {

    @GET("maintenance/timeline/{registrationPlate}")
    fun getMaintenanceTimeline(@Path("registrationPlate") registrationPlate: String): Call<MaintenanceTimeline>

    @GET("maintenance/items")
    fun getItems(): Call<List<CarPartReview>>

    /**
     * id is nullable yet bound to a path segment, and Retrofit rejects a null path value with an
     * IllegalArgumentException when the request is built, so callers must pass a real id.
     */
    @GET("maintenance/timeline/{registrationPlate}/{id}")
    fun getMaintenanceItem(@Path("registrationPlate") registrationPlate: String, @Path("id") id: Long?): Call<MaintenanceItem>

    /**
     * This PUT writes to maintenance/timeline/ and updateMaintenanceAlert writes to maintenance/
     * for the same plate; both return only a status.
     */
    @PUT("maintenance/timeline/{registrationPlate}")
    fun updateMaintenanceTimeline(@Path("registrationPlate") registrationPlate: String, @Body maintenanceRequest: MaintenanceRequest): Call<Void>

    @PUT("maintenance/{registrationPlate}")
    fun updateMaintenanceAlert(@Path("registrationPlate") registrationPlate: String, @Body maintenanceAlertRequest: MaintenanceAlertRequest): Call<Void>

    @DELETE("maintenance/timeline/{registrationPlate}/{id}")
    fun deleteMaintenanceItem(@Path("registrationPlate") registrationPlate: String, @Path("id") id: Long?): Call<Void>

}
