/*
 * Plain Serializable holder that is built once through the eight-argument constructor and then
 * serialized. It has no getters or setters, so its values are fixed at construction.
 */
package br.com.dormerix.zonaazul.model.parking.monthly;

/**
 * Server model: the request body the app sends (monthly parking order request): the pre-checkout being paid and how
 * (ParkingMonthlyCheckoutActivity with the method chosen, PixPaymentActivity with PIX).
 */
public class MonthlyParkingOrderRequest implements java.io.Serializable {
    private Long preCheckoutId;
    private Long paymentMethodId;
    private String tfa;
    private String paymentType;
    private String token;
    private String tokenType;
    private String walletCardProcessor;
    private String redeemCode;

    public MonthlyParkingOrderRequest() {
    }

    /**
     * Stores each argument as given, nulls included, in the same order as the fields.
     */
    public MonthlyParkingOrderRequest(Long preCheckoutId, Long paymentMethodId, String tfa, String paymentType, String token, String tokenType, String walletCardProcessor, String redeemCode) {
        this.preCheckoutId = preCheckoutId;
        this.paymentMethodId = paymentMethodId;
        this.tfa = tfa;
        this.paymentType = paymentType;
        this.token = token;
        this.tokenType = tokenType;
        this.walletCardProcessor = walletCardProcessor;
        this.redeemCode = redeemCode;
    }
}
