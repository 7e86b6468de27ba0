/*
 * Gathers what the app sends to pay a fine appeal and passes it between screens as a Parcelable
 * whose public fields are set directly. The parcel constructor reads the twelve fields in the same
 * order writeToParcel writes them.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server model: the request body the app sends to pay a fine appeal: the appeal item and its total, and how it is paid
 * (payment method or type with its security data, fingerprint).
 */
public class FineAppealOrderBody implements Parcelable {

    /**
     * Boxed numbers go through writeValue, which keeps null distinct from 0, so an unset itemId
     * stays null after a round trip.
     */
    public Long itemId;
    /**
     * total is kept as text, not a number, so it reaches the request exactly as it was set.
     */
    public String total;
    public String paymentType;
    public Long paymentMethodId;
    public String token;
    public String tokenType;
    public String tfa;
    public String redeemCode;
    public String walletCardProcessor;
    public String walletCardType;
    public Float walletAuthorizationAmount;
    public PaymentFingerprintBody fingerprint;

    public FineAppealOrderBody() {
    }

    protected FineAppealOrderBody(Parcel in) {
        // Takes the class loader once for all the readValue calls; it is needed to rebuild
        // fingerprint, whose type the parcel stores by name.
        ClassLoader loader = FineAppealOrderBody.class.getClassLoader();
        itemId = (Long) in.readValue(loader);
        total = in.readString();
        paymentType = in.readString();
        paymentMethodId = (Long) in.readValue(loader);
        token = in.readString();
        tokenType = in.readString();
        tfa = in.readString();
        redeemCode = in.readString();
        walletCardProcessor = in.readString();
        walletCardType = in.readString();
        walletAuthorizationAmount = (Float) in.readValue(loader);
        // The last read must match the last write; a field added to one method but not the other
        // makes every later read take the wrong value.
        fingerprint = (PaymentFingerprintBody) in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(itemId);
        dest.writeString(total);
        dest.writeString(paymentType);
        dest.writeValue(paymentMethodId);
        dest.writeString(token);
        dest.writeString(tokenType);
        dest.writeString(tfa);
        dest.writeString(redeemCode);
        dest.writeString(walletCardProcessor);
        dest.writeString(walletCardType);
        dest.writeValue(walletAuthorizationAmount);
        dest.writeValue(fingerprint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FineAppealOrderBody> CREATOR = new Creator<FineAppealOrderBody>() {
        @Override
        public FineAppealOrderBody createFromParcel(Parcel in) {
            return new FineAppealOrderBody(in);
        }

        @Override
        public FineAppealOrderBody[] newArray(int size) {
            return new FineAppealOrderBody[size];
        }
    };
}
