/*
 * Retrofit endpoints that fetch today's traffic-restriction status for a registration plate and
 * the list of restriction suspensions between start and end query values.
 */
package api;

import br.com.dormerix.zonaazul.model.RalvoTorSuspension;
import br.com.dormerix.zonaazul.model.RalvoTorToday;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface RalvoTorApi {

    @GET("traffic-restriction/restriction/{registrationPlate}/today")
    Call<RalvoTorToday> getRalvoTorToday(@Path("registrationPlate") String registrationPlate);

    @GET("traffic-restriction/suspensions")
    Call<List<RalvoTorSuspension>> getRalvoTorSuspensions(
            @Query("start") String start,
            @Query("end") String end
    );
}
