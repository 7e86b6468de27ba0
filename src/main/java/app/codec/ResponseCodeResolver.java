package app.codec;

import app.holder.ApiResponse;
import app.holder.Call2;

public abstract class ResponseCodeResolver {
   /**
    * The call is not read. The code comes only from the response status.
    */
   public static int getStatusCode(Call2 call, ApiResponse response) {
      return response.status.code();
   }
}
