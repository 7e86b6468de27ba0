package api;

import br.com.dormerix.zonaazul.model.InboxItem;
import br.com.dormerix.zonaazul.model.InboxReceiveBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Inbox server calls (ApiEventHandler3): one message, and the receipt of a push message.
 */
public interface InboxApi {

    @GET("inbox/{id}")
    Call<InboxItem> getInboxItem(@Path("id") String id);

    @POST("inbox/receive")
    Call<ResponseBody> receiveInboxItem(@Body InboxReceiveBody body);
}
