/*
 * Redeems a gift card by posting a RedeemCodeBody as JSON and returns the raw response body,
 * without Gson mapping.
 */
package api;

import br.com.dormerix.zonaazul.model.RedeemCodeBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftCardApi {

    @POST("giftcard/redeem")
    Call<ResponseBody> redeemGiftCard(
        @Body RedeemCodeBody body
    );
}
