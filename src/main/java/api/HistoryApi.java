package api;

import br.com.dormerix.zonaazul.model.History;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.PagedResult;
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
    Call<PagedResult<History>> getHistory(@Path("id") Integer id);

    @GET("get-history-by-type/{id}")
    Call<PagedResult<History>> getHistoryByType(@Query("type") String type, @Path("id") Integer id);

    @GET("get-service-history/{id}")
    Call<PagedResult<History>> getServiceHistory(@Query("type") String type, @Path("id") Integer id);

    @GET("search-history")
    Call<HistoryReceipt> searchHistory(@Query("city") Object city, @Query("state") Object state, @Query("number") Object number, @Query("street") Object street, @Query("document") Object document, @Query("date") Object date);

    @GET("get-receipt")
    Call<ResponseBody> getReceipt(@Query("document") Object document, @Query("searchHint") Object searchHint, @Query("pageNumber") Object pageNumber);

    @GET("get-ticket")
    Call<ResponseBody> getTicket(@Query("document") Object document, @Query("plate") Object plate, @Query("date") Object date, @Query("email") Object email);
}

