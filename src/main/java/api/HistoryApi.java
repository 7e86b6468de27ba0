package api;

import br.com.dormerix.zonaazul.model.booking.BookedTicket;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * History, search, receipt and ticket calls (HistoryEventHandler).
 */
public interface HistoryApi {

    @GET("get-history/{id}")
    Call<ResponseBody> getHistory(@Path("id") Integer id);

    @GET("get-history-by-type/{id}")
    Call<ResponseBody> getHistoryByType(@Query("type") String type, @Path("id") Integer id);

    @GET("get-service-history/{id}")
    Call<ResponseBody> getServiceHistory(@Query("type") String type, @Path("id") Integer id);

    @GET("search-history")
    Call<List> searchHistory(@Query("city") Object city, @Query("state") Object state, @Query("number") Object number, @Query("street") Object street, @Query("document") Object document, @Query("date") Object date);

    @GET("get-receipt")
    Call<BookedTicket> getReceipt(@Query("document") Object document, @Query("searchHint") Object searchHint, @Query("pageNumber") Object pageNumber);

    @GET("get-ticket")
    Call<BookedTicket> getTicket(@Query("document") Object document, @Query("plate") Object plate, @Query("date") Object date, @Query("email") Object email);
}

