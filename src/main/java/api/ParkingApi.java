/*
 * Retrofit declarations for parking plans, orders, checkout and business cards. Request objects go
 * as bodies, while ids and text are Object path or query values sent as their toString text.
 * checkout and confirmCheckout post the same ParkingCheckoutRequest to two paths and return raw
 * bodies.
 */
package api;

import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.model.BusinessCardBody;
import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest;
import br.com.dormerix.zonaazul.model.ParkingOrder;
import br.com.dormerix.zonaazul.model.ParkingOrderRequest;
import br.com.dormerix.zonaazul.model.SubmenuDashboard;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parking plans, orders, checkout and business-card calls (CheckoutEventHandler).
 */
public interface ParkingApi {

    /**
     * Plans are fetched with a POST because the filter travels as a body.
     */
    @POST("get-plans")
    Call<List<BusinessCard>> getPlans(@Body BusinessCardBody body);

    /**
     * A null id throws before the request is sent.
     */
    @GET("get-order/{id}")
    Call<ParkingOrder> getOrder(@Path("id") Object id);

    @POST("checkout")
    Call<ResponseBody> checkout(@Body ParkingCheckoutRequest request);

    @POST("confirm-checkout")
    Call<ResponseBody> confirmCheckout(@Body ParkingCheckoutRequest request);

    /**
     * Returns the created order.
     */
    @POST("send-order")
    Call<ParkingOrder> sendOrder(@Body ParkingOrderRequest request);

    /**
     * The id fills the path; the reply stays raw.
     */
    @GET("get-checkout/{id}")
    Call<ResponseBody> getCheckout(@Path("id") Object id);

    /**
     * Posts the body and gets back a list of cards, as getPlans does.
     */
    @POST("request-business-card")
    Call<List<BusinessCard>> requestBusinessCard(@Body BusinessCardBody body);

    /**
     * The text is a query value; a null value is left out.
     */
    @GET("get-business-card-detail")
    Call<BusinessCard> getBusinessCardDetail(@Query("text") Object text);

    /**
     * The token is a query value; the reply is a list of submenu entries.
     */
    @POST("purchase-with-token")
    Call<List<SubmenuDashboard>> purchaseWithToken(@Query("token") Object token);
}

