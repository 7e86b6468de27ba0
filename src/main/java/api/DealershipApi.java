package api;

import br.com.dormerix.zonaazul.model.BusinessCardBody;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Dealership server calls (DebitEventHandler).
 */
public interface DealershipApi {

    @GET("get-magazines")
    Call<List> getMagazines();

    @POST("create-business-card")
    Call<List> createBusinessCard(@Body BusinessCardBody body);
}

