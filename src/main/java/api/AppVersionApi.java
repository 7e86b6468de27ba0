/*
 * Fetches Android platform version information, sending the caller's version as a query parameter.
 */
package api;

import br.com.dormerix.zonaazul.model.AppVersion;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppVersionApi {
    @GET("platform/android")
    Call<AppVersion> getAppVersion(@Query("version") String version);
}
