/*
 * Fetches toll entries for a route from origin to destination, optionally through waypoints and
 * filtered by vehicle type and axle count.
 */
package api;

import br.com.dormerix.zonaazul.model.TollPlanner;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface TollApi {

    @GET("tolls")
    Call<List<TollPlanner>> getTolls(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("waypoints") String waypoints,
            @Query("vehicleType") String vehicleType,
            @Query("axles") Integer axles
    );
}
