/*
 * A mutable bag of public, nullable fields that callers fill in directly before the object is
 * sent; there are no accessors or checks, so any field left unset stays null.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends to buy a micro insurance: the product and its total, how it is paid
 * (payment method or type with its security data, bank debit account, fingerprint), the activation and address.
 */
public class MicroInsuranceBody implements java.io.Serializable {

    public Long productId;
    public Float total;
    public String issuer;
    public String account;
    public String agency;
    public String document;
    public Long paymentMethodId;
    public String paymentType;
    public String redeemCode;
    public String tfa;
    public String token;
    public String tokenType;
    public String walletCardProcessor;
    public String walletCardType;
    public Float walletAuthorizationAmount;
    public Long activationId;
    /**
     * Because the class is Serializable, the nested userAddress and fingerprint objects must also
     * be serializable for the whole body to be written by Java serialization.
     */
    public UserAddress userAddress;
    public PaymentFingerprintBody fingerprint;

    public MicroInsuranceBody() {
    }
}
