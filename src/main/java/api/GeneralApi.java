/*
 * Retrofit declarations for orders, balance, reservations and payments. Plain methods put every
 * argument in the query or the path. The two form methods send their fields as a url-encoded body,
 * while the order id still fills the path. Object-typed parameters are sent as their toString
 * text, so callers may pass numbers, strings or enums alike.
 */
package api;

import br.com.dormerix.zonaazul.model.BankDebitIssuer;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.OrderFundsAvailable;
import br.com.dormerix.zonaazul.model.PaymentTypesResult;
import br.com.dormerix.zonaazul.model.ProductAndPaymentTypeResult;
import br.com.dormerix.zonaazul.model.ProductList;
import br.com.dormerix.zonaazul.model.PurchaseToCancel;
import br.com.dormerix.zonaazul.model.GatewayInfo;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * General order, balance, reservation and service calls (ApiEventHandler, ServiceSubscriber).
 */
public interface GeneralApi {

    /** Creates a CAD order (ApiEventHandler's PlaceOrderRequest); null fields are left out of the form. */
    @FormUrlEncoded
    @POST("order/{orderId}/cad")
    Call<Order> placeOrder(@Path("orderId") Object orderId, @Field("redeemCode") Object redeemCode, @Field("amount") Object amount, @Field("paymentType") Object paymentType, @Field("externalReference") Object externalReference);

    /**
     * Takes no parameters; the reply is the funds available.
     */
    @GET("fetch-balance-token")
    Call<OrderFundsAvailable> fetchBalanceToken();

    /**
     * Seven query values; p2 is the only String. Any null among them is left out of the URL.
     */
    @POST("create-reservation")
    Call<ProductAndPaymentTypeResult> createReservation(@Query("code") Object code, @Query("count") Object count, @Query("p2") String p2, @Query("source") Object source, @Query("p4") Object p4, @Query("p5") Object p5, @Query("p6") Object p6);

    /**
     * A null identifier is dropped from the URL, so the request goes out without it.
     */
    @GET("fetch-by-identifier")
    Call<ResponseBody> fetchByIdentifier(@Query("identifier") Long identifier);

    /**
     * The id fills the path; the reply is the purchase to cancel.
     */
    @GET("fetch-by-id/{id}")
    Call<PurchaseToCancel> fetchById(@Path("id") Object id);

    /**
     * Both values are queries and the reply stays raw.
     */
    @GET("fetch-long")
    Call<ResponseBody> fetchLong(@Query("value") Object value, @Query("p1") Object p1);

    /**
     * The id fills the path; the reply is an Order.
     */
    @GET("fetch-user/{id}")
    Call<Order> fetchUser(@Path("id") Object id);

    /**
     * The id goes in the path and the label in the query.
     */
    @POST("submit-id-and-label/{id}")
    Call<Order> submitIdAndLabel(@Path("id") Object id, @Query("label") Object label);

    /**
     * Three query values; the reply is a ProductList.
     */
    @POST("send-named-value")
    Call<ProductList> sendNamedValue(@Query("p0") Object p0, @Query("name") Object name, @Query("value") Object value);

    /**
     * A POST with only the path id; the reply stays raw.
     */
    @POST("cancel-order/{id}")
    Call<ResponseBody> cancelOrder(@Path("id") Object id);

    /**
     * The id fills the path; the reply is the bank issuer.
     */
    @GET("fetch-bank-issuer/{id}")
    Call<BankDebitIssuer> fetchBankIssuer(@Path("id") Object id);

    /**
     * A null Long id throws before sending.
     */
    @GET("get-order-status/{id}")
    Call<ResponseBody> getOrderStatus(@Path("id") Long id);

    /** The payment types for an order (SelectPaymentMethodActivity: order id, payment type, total, quantity, units, fee). */
    @GET("user/payment/types")
    Call<PaymentTypesResult> createPaymentOrder(@Query("productId") Object productId, @Query("paymentType") Object paymentType, @Query("amount") Object amount, @Query("quantity") Object quantity, @Query("units") Object units, @Query("fee") Object fee);

    /** Pays a product order (ApiEventHandler's OrderCheckoutRequest); null fields are left out of the form. */
    @FormUrlEncoded
    @POST("order/{orderId}/checkout")
    Call<Order> createOrder(@Field("paymentMethodId") Object paymentMethodId, @Path("orderId") Object orderId, @Field("tfa") Object tfa, @Field("redeemCode") Object redeemCode, @Field("paymentType") Object paymentType, @Field("token") Object token, @Field("tokenType") Object tokenType, @Field("walletCardProcessor") Object walletCardProcessor, @Field("walletCardType") Object walletCardType, @Field("walletAuthorizationAmount") Object walletAuthorizationAmount, @Field("deviceData") Object deviceData, @Field("SDKTransactionID") Object sdkTransactionId, @Field("SDKAppID") Object sdkAppId, @Field("SDKReferenceNumber") Object sdkReferenceNumber, @Field("SDKEphemeralPublicKey") Object sdkPublicKey, @Field("messageVersion") Object messageVersion, @Field("productId") Object productId, @Field("imei") Object imei, @Field("udid") Object udid);

    /** The gateway that takes a new card (CreatePaymentMethodActivity: card type, the card number's first six digits). */
    @GET("user/payment/gateway")
    Call<GatewayInfo> requestService(@Query("type") String label, @Query("bin") Long userId);
}

