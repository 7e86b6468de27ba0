/*
 * Describes how a toll-tag credit is paid and carries that choice between screens as a Parcelable.
 * The body names either a saved method, by paymentMethodId with tfa, token and tokenType, or a
 * paymentType, and redeemCode may go with either; nothing here enforces which fields are filled.
 * The parcel writes the id as a tagged value and then the five strings in constructor order, and
 * the Parcel constructor reads them back in that same order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a toll-tag credit is paid: the payment method (with its security data) or the payment type, and a redeem code.
 */
public class ZalreLorCreditBody implements Parcelable {

    private Long paymentMethodId;
    private String tfa;
    private String token;
    private String tokenType;
    private String paymentType;
    private String redeemCode;

    public ZalreLorCreditBody() {
    }

    /**
     * Six positional arguments, five of them Strings: tfa, token, tokenType, paymentType and
     * redeemCode must come in exactly this order, because a swap compiles and goes unnoticed.
     */
    public ZalreLorCreditBody(Long paymentMethodId, String tfa, String token, String tokenType, String paymentType, String redeemCode) {
        this.paymentMethodId = paymentMethodId;
        this.tfa = tfa;
        this.token = token;
        this.tokenType = tokenType;
        this.paymentType = paymentType;
        this.redeemCode = redeemCode;
    }

    protected ZalreLorCreditBody(Parcel in) {
        // paymentMethodId uses readValue, so a null id comes back null instead of failing on
        // unboxing.
        paymentMethodId = (Long) in.readValue(ZalreLorCreditBody.class.getClassLoader());
        tfa = in.readString();
        token = in.readString();
        tokenType = in.readString();
        paymentType = in.readString();
        redeemCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paymentMethodId);
        dest.writeString(tfa);
        dest.writeString(token);
        dest.writeString(tokenType);
        dest.writeString(paymentType);
        dest.writeString(redeemCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getTfa() {
        return tfa;
    }

    public void setTfa(String tfa) {
        this.tfa = tfa;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public static final Creator<ZalreLorCreditBody> CREATOR = new Creator<ZalreLorCreditBody>() {
        @Override
        public ZalreLorCreditBody createFromParcel(Parcel in) {
            return new ZalreLorCreditBody(in);
        }

        @Override
        public ZalreLorCreditBody[] newArray(int size) {
            return new ZalreLorCreditBody[size];
        }
    };
}
