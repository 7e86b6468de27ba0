/*
 * Declares one Retrofit GET request to vehicle/types whose Call returns the list of VehicleType
 * objects.
 */
package api;

import br.com.dormerix.zonaazul.model.VehicleType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Vehicle types lookup (TypesEventHandler, RegisterVehicleActivity's type picker).
 */
public interface TypesApiService {

    @GET("vehicle/types")
    Call<List<VehicleType>> getTypes();
}

