package api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Types lookup (TypesEventHandler).
 */
public interface TypesApiService {

    @GET("get-types")
    Call<ResponseBody> getTypes();
}

