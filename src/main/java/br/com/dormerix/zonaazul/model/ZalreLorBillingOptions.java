/*
 * Carries a recharge option through a Parcel: chargeValue goes first as a tagged value, so null
 * survives, then identifier as a string. There is no empty constructor and no setter, so an
 * option's values are fixed when it is built.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A toll-tag automatic recharge option: the amount charged and the option's identifier, which
 * the option lists compare to tell the selected one.
 */
public class ZalreLorBillingOptions implements Parcelable {
    private Float chargeValue;
    private String identifier;

    public ZalreLorBillingOptions(Float chargeValue, String identifier) {
        this.chargeValue = chargeValue;
        this.identifier = identifier;
    }

    protected ZalreLorBillingOptions(Parcel in) {
        // Reads in writeToParcel's order. Parcel rebuilds a Float directly from its type tag, so
        // the loader passed here is never used to find a class.
        chargeValue = (Float) in.readValue(Float.class.getClassLoader());
        identifier = in.readString();
    }

    public Float getChargeValue() {
        return chargeValue;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(chargeValue);
        dest.writeString(identifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZalreLorBillingOptions> CREATOR = new Creator<ZalreLorBillingOptions>() {
        @Override
        public ZalreLorBillingOptions createFromParcel(Parcel in) {
            return new ZalreLorBillingOptions(in);
        }

        @Override
        public ZalreLorBillingOptions[] newArray(int size) {
            return new ZalreLorBillingOptions[size];
        }
    };
}
