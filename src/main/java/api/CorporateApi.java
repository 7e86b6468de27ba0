/*
 * Retrofit declarations for corporate records. The Object ids and request are sent as their
 * toString text.
 */
package api;

import br.com.dormerix.zonaazul.model.Order;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Corporate account calls (ParkingEventHandler).
 */
public interface CorporateApi {

    @GET("get-corporates")
    Call<ResponseBody> getCorporates();

    /**
     * A null id makes Retrofit throw before sending.
     */
    @GET("get-corporate/{id}")
    Call<Order> getCorporate(@Path("id") Object id);

    @POST("create-corporate-body/{id}")
    Call<Order> createCorporateBody(@Path("id") Object id, @Query("request") Object request);

    /**
     * A DELETE whose Long id fills the path; the reply is an Order.
     */
    @DELETE("remove-corporate/{id}")
    Call<Order> removeCorporate(@Path("id") Long id);
}

