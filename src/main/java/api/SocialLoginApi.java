/*
 * Posts a SocialLoginBody as JSON with the provider in the Social-Provider header and returns the
 * logged-in User.
 */
package api;

import br.com.dormerix.zonaazul.model.SocialLoginBody;
import br.com.dormerix.zonaazul.model.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SocialLoginApi {

    @POST("social-connect/login")
    Call<User> socialLogin(
            @Header("Social-Provider") String provider,
            @Body SocialLoginBody body
    );
}
