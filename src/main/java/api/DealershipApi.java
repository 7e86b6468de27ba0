/*
 * Two Retrofit calls: one lists automakers, the other posts a BusinessCardBody and gets back a
 * list of cards.
 */
package api;

import br.com.dormerix.zonaazul.model.Automaker;
import br.com.dormerix.zonaazul.model.BusinessCard;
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
    Call<List<Automaker>> getMagazines();

    /**
     * The body is serialized as the request body.
     */
    @POST("create-business-card")
    Call<List<BusinessCard>> createBusinessCard(@Body BusinessCardBody body);
}

