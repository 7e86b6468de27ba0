/*
 * Retrofit declarations for inbox messages and one plate check. Message ids are Strings placed in
 * the path. The receive and read replies are left raw for the caller.
 */
package api;

import br.com.dormerix.zonaazul.model.InboxItem;
import br.com.dormerix.zonaazul.model.InboxReceiveBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Inbox server calls (InboxEventHandler): one message, and the receipt of a push message.
 */
public interface InboxApi {

    /**
     * A null id throws before sending, since Retrofit refuses null path values.
     */
    @GET("inbox/{id}")
    Call<InboxItem> getInboxItem(@Path("id") String id);

    /**
     * Posts the receive body as the request body.
     */
    @POST("inbox/receive")
    Call<ResponseBody> receiveInboxItem(@Body InboxReceiveBody body);

    /** Marks an inbox message read; origin is the deep link it was opened from, if any. */
    @POST("inbox/{id}/read")
    Call<ResponseBody> readInboxItem(@Path("id") String id, @Query("origin") String origin);

    /** Checks a plate before the vehicle is registered; the server answers 205 when the plate may be used. */
    @GET("vehicle/plate/check")
    Call<ResponseBody> checkPlate(@Query("registrationPlate") String plate, @Query("type") String type);
}
