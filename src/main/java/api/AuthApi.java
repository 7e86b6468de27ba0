/*
 * Retrofit endpoints for login, logout, token refresh, password resend and public-parking login.
 * Form-encoded calls send their arguments as form fields, and Retrofit omits any @Field or @Query
 * argument that is null.
 */
package api;

import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;
import br.com.dormerix.zonaazul.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApi {

    /**
     * ApiInterceptor judges this call only by HTTP 200 and reads the new token from the
     * X-Auth-Token response header, so the body is ignored.
     */
    @FormUrlEncoded
    @POST("auth/refreshToken")
    Call<Void> refreshToken(@Field("refreshToken") String refreshToken);

    @GET("auth/logout")
    Call<Void> logout();

    /**
     * The Social-Provider header and fields such as password, otp or refreshToken are optional,
     * because a null argument is simply omitted.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<User> login(
            @Header("Social-Provider") String socialProvider,
            @Field("token") String token,
            @Field("email") String email,
            @Field("document") String document,
            @Field("password") String password,
            @Field("refreshToken") String refreshToken,
            @Field("phoneNumber") String phoneNumber,
            @Field("otp") String otp
    );

    @FormUrlEncoded
    @POST("auth/password/resend")
    Call<Message> resendPasswordForm(
            @Field("document") String document,
            @Field("email") String email
    );

    @GET("auth/password/resend")
    Call<Message> resendPasswordByDocument(
            @Query("document") String document,
            @Query("email") String email
    );

    @GET("public-parking/login")
    Call<PublicParkingLogin> getPublicParkingLogin(@Query("registrationPlate") String registrationPlate);
}
