/*
 * Holds the charge value and id of a billing configuration and passes them as a Parcelable.
 * writeToParcel writes chargeValue before id, and the Parcel constructor reads them in that same
 * order. There are no setters, so the values come only from a deserializer or a Parcel.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The toll-tag billing configuration the server rejected, shown on the billing confirmation.
 */
public class RejectedBillingConfiguration implements Parcelable {
    private Float chargeValue;
    private String id;

    public RejectedBillingConfiguration() {
    }

    protected RejectedBillingConfiguration(Parcel in) {
        // readValue keeps a null chargeValue as null instead of turning it into 0.
        chargeValue = (Float) in.readValue(Float.class.getClassLoader());
        id = in.readString();
    }

    /** The recharge amount of the rejected configuration. */
    public Float getChargeValue() {
        return chargeValue;
    }

    /** The recharge option's identifier. */
    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(chargeValue);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name when it rebuilds the object.
     */
    public static final Creator<RejectedBillingConfiguration> CREATOR = new Creator<RejectedBillingConfiguration>() {
        @Override
        public RejectedBillingConfiguration createFromParcel(Parcel in) {
            return new RejectedBillingConfiguration(in);
        }

        @Override
        public RejectedBillingConfiguration[] newArray(int size) {
            return new RejectedBillingConfiguration[size];
        }
    };
}
