/*
 * Declares Retrofit endpoints. Each method returns an unexecuted Call whose reply is converted
 * into the declared type. Query values are appended to the URL, and a null query value is left
 * out. Path values fill the braces, and a null path value makes Retrofit throw before sending.
 * Body objects are serialized as the request body. Calls typed ResponseBody leave the reply raw
 * for the caller to read. Object-typed values are sent as their toString text.
 */
package api;

import br.com.dormerix.zonaazul.model.OTPAuth;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentMethodStatus;
import br.com.dormerix.zonaazul.model.ResendOtp;
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.UserAddress;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VerifyOtp;
import java.util.HashMap;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Main server calls for the user, vehicles, address, OTP and devices (EventDispatcher).
 */
public interface ApiService {

    /**
     * Sends the token together with the app version and platform, all as query values.
     */
    @POST("send-firebase-token")
    Call<ResponseBody> sendFirebaseToken(@Query("appVersion") String appVersion, @Query("platform") String platform, @Query("token") String token);

    /**
     * A PUT to profile with the user as the body; the reply is the stored user.
     */
    @PUT("profile")
    Call<User> getProfile(@Body User user);

    /**
     * Fetches the user; the call takes no parameters.
     */
    @GET("get")
    Call<User> get();

    @POST("send-empty")
    Call<ResponseBody> sendEmpty();

    @GET("refresh-cards")
    Call<ResponseBody> refreshCards();

    /**
     * Creates a vehicle from the body; the reply is the stored vehicle.
     */
    @POST("send-vehicle")
    Call<Vehicle> sendVehicle(@Body Vehicle vehicle);

    /**
     * Only the keys in the map are sent, under the vehicle id in the path. The id is a primitive
     * long, so it cannot be null.
     */
    @PUT("update-vehicle/{vehicleId}")
    Call<Vehicle> updateVehicle(@Path("vehicleId") long vehicleId, @Body HashMap<String, Object> map);

    /**
     * The timestamp is a primitive long sent as a query value.
     */
    @POST("send-timestamp")
    Call<ResponseBody> sendTimestamp(@Query("timestamp") long timestamp);

    @POST("send-key-value")
    Call<ResponseBody> sendKeyValue(@Query("key") String key, @Query("value") String value);

    /**
     * The raw List type declares no element type for the converter.
     */
    @POST("request-empty-marker")
    Call<List> requestEmptyMarker();

    /**
     * The raw map is serialized as the request body.
     */
    @POST("send-params")
    Call<ResponseBody> sendParams(@Body HashMap params);

    /**
     * The token goes in the query and the user in the body; the reply is the updated user.
     */
    @PUT("update-user")
    Call<User> updateUser(@Query("token") String token, @Body User user);

    @POST("send-int-value")
    Call<ResponseBody> sendIntValue(@Query("value") int value);

    /**
     * The boolean goes into the query as true or false.
     */
    @POST("reset")
    Call<ResponseBody> reset(@Query("reset") boolean reset);

    @POST("send-label")
    Call<ResponseBody> sendLabel(@Query("value") Object value);

    /**
     * Sends the text as a query value and gets back a UserAddress.
     */
    @POST("send-text")
    Call<UserAddress> sendText(@Query("text") String text);

    @GET("get-address")
    Call<UserAddress> getAddress();

    @POST("save-address")
    Call<ResponseBody> saveAddress(@Body UserAddress address);

    @PUT("update-address")
    Call<ResponseBody> updateAddress(@Body UserAddress address);

    @POST("request-base")
    Call<ResponseBody> requestBase();

    /**
     * Returns an OTPAuth, as resendOtp below does.
     */
    @POST("send-value")
    Call<OTPAuth> sendValue(@Query("text") String text);

    @POST("resend-otp")
    Call<OTPAuth> resendOtp(@Body ResendOtp resendOtp);

    /**
     * Only the status of the reply is exposed, so the body stays raw.
     */
    @POST("validate-otp")
    Call<ResponseBody> validateOtp(@Body VerifyOtp otp);

    @POST("send-token")
    Call<TrustedDeviceSheet> sendToken(@Query("token") String token);

    /**
     * A null id throws before sending, since Retrofit refuses null path values.
     */
    @PUT("update-name/{id}")
    Call<PaymentMethodStatus> updateName(@Path("id") Long id, @Query("name") String name);

    /**
     * Both ids fill the path; the six other values are queries and are dropped when null.
     */
    @POST("validate-fingerprint/{userId}/{deviceId}")
    Call<PaymentMethodStatus> validateFingerprint(@Path("userId") Object userId, @Path("deviceId") Object deviceId, @Query("fingerprint") Object fingerprint, @Query("model") Object model, @Query("brand") Object brand, @Query("osVersion") Object osVersion, @Query("appVersion") Object appVersion, @Query("locale") Object locale);

    /** Verifies a card by the small amount charged to it (ValidatePaymentValueActivity's PaymentRequestEvent). */
    @POST("user/payment/{id}/validate")
    Call<PaymentMethod> requestPayment(@Path("id") Object paymentMethodId, @Query("value") Object value, @Query("productId") Object productId, @Query("category") Object category, @Query("amount") Object amount, @Query("installment") Object installment, @Query("units") Object units);

    /**
     * The token is a query value; the reply is left raw.
     */
    @POST("send-token-request")
    Call<ResponseBody> sendTokenRequest(@Query("token") String token);
}

