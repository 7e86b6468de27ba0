/*
 * Retrofit endpoints for adding, fetching, deleting and restoring the user's payment methods,
 * including wallet and balance variants. @Path values are required, because Retrofit throws on a
 * null path argument. Null @Field and @Query arguments are left out of the request.
 */
package api;

import br.com.dormerix.zonaazul.model.PaymentMethod;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.math.BigDecimal;

public interface PaymentApi {

    /**
     * The primitive allowOverride is always sent, while every boxed field is sent only when
     * non-null. BigDecimal units are written with toString, so 1.50 is sent as "1.50".
     */
    @POST("user/payment/{type}")
    @FormUrlEncoded
    Call<PaymentMethod> addPayment(
            @Path("type") String type,
            @Field("token") String tokenRequest,
            @Field("gateway") String gateway,
            @Field("allowOverride") boolean allowOverride,
            @Field("productId") Long productId,
            @Field("category") String category,
            @Field("amount") Float amount,
            @Field("installment") Integer installment,
            @Field("bin") String bin,
            @Field("cardNumberLength") Integer cardNumberLength,
            @Field("cardHolderName") String cardHolderName,
            @Field("cardHolderDocument") String cardHolderDocument,
            @Field("requestVerification") Boolean requestVerification,
            @Field("units") BigDecimal units,
            @Field("deviceData") String deviceData,
            @Field("SDKTransactionID") String SDKTransactionID,
            @Field("SDKAppID") String SDKAppID,
            @Field("SDKReferenceNumber") String SDKReferenceNumber,
            @Field("SDKEphemeralPublicKey") String SDKEphemeralPublicKey,
            @Field("messageVersion") String messageVersion
    );

    /**
     * Returns the payment method for the given id. The optional query values, such as amount,
     * installment, units and fee, accompany the lookup only when non-null.
     */
    @GET("user/payment/{id}")
    Call<PaymentMethod> getPayment(
            @Path("id") Long id,
            @Query("productId") Long productId,
            @Query("category") String category,
            @Query("amount") Float amount,
            @Query("installment") Integer installment,
            @Query("units") BigDecimal units,
            @Query("fee") Float fee
    );

    @GET("user/payment/wallet/{wallet}")
    Call<PaymentMethod> getWalletPayment(
            @Path("wallet") String wallet,
            @Query("productId") Long productId,
            @Query("category") String category,
            @Query("amount") Float amount,
            @Query("installment") Integer installment,
            @Query("units") BigDecimal units
    );

    @GET("user/payment/balance")
    Call<PaymentMethod> getPaymentBalance(
        @Query("productId") Long productId,
        @Query("category") String category,
        @Query("amount") Float amount
);

    /**
     * Delete and undelete use the same id path, so the id from a delete can be passed to
     * undeletePayment to reverse it.
     */
    @DELETE("user/payment/{id}")
    Call<Void> deletePayment(@Path("id") Long id);

    @PUT("user/payment/{id}/undelete")
    Call<Void> undeletePayment(@Path("id") Long id);
}
