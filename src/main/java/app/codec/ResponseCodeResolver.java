/*
 * Resolves a Retrofit call's outcome to its response's HTTP status code, without consulting the
 * call.
 */
package app.codec;

import retrofit2.Response;
import retrofit2.Call;


public abstract class ResponseCodeResolver {
   public static int resolve(Call call, Response response) {
      return response.code();
   }
}
