/*
 * Retrofit declarations for history pages, receipts and tickets. The three list calls return a
 * PagedResult of History. Page numbers travel as Integer query values and are left out when null.
 */
package api;

import br.com.dormerix.zonaazul.model.History;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.PagedResult;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * History, search, receipt and ticket calls (HistoryEventHandler).
 */
public interface HistoryApi {

    /**
     * The Integer path value must not be null, since Retrofit rejects null path parameters.
     */
    @GET("get-history/{id}")
    Call<PagedResult<History>> getHistory(@Path("id") Integer id);

    /**
     * Filters by type, one page at a time.
     */
    @GET("get-history-by-type")
    Call<PagedResult<History>> getHistoryByType(@Query("type") String type, @Query("page") Integer page);

    /**
     * Same query shape as getHistoryByType, on its own path.
     */
    @GET("get-service-history")
    Call<PagedResult<History>> getServiceHistory(@Query("type") String type, @Query("page") Integer page);

    /** A receipt with its static map size (ReceiptActivity's SearchEvent: type, id, zoom, width, height, scale). */
    @GET("history/{type}/{id}/receipt")
    Call<HistoryReceipt> searchHistory(@Path("type") Object type, @Path("id") Object id, @Query("zoom") Object zoom, @Query("width") Object width, @Query("height") Object height, @Query("scale") Object scale);

    /** Sends a receipt by e-mail (ReceiptActivity's ReceiptEvent: receipt id, type, address). */
    @POST("history/{type}/{id}/receipt/send")
    Call<ResponseBody> getReceipt(@Path("id") Object id, @Path("type") Object type, @Query("email") Object email);

    /**
     * All four values go in the query and nulls are left out; the ticket comes back raw.
     */
    @GET("get-ticket")
    Call<ResponseBody> getTicket(@Query("document") Object document, @Query("plate") Object plate, @Query("date") Object date, @Query("email") Object email);
}

