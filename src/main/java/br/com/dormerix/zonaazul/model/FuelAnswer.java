/*
 * Pairs a fuel-control question key with the number entered and passes the pair as a Parcelable.
 * The key goes through writeString and the value through writeValue, and both are read back in
 * that order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer of the fuel-control questions: the question's key and the number given.
 */
public class FuelAnswer implements Parcelable {

    private String key;
    /**
     * BigDecimal keeps the exact decimal, so an answer of 12.50 keeps scale 2 rather than becoming
     * a binary double approximation. writeValue stores it as a Serializable.
     */
    private java.math.BigDecimal value;

    public FuelAnswer() {
    }

    /**
     * Sets both fields; either may be null, which both writeString and writeValue carry through a
     * parcel.
     */
    public FuelAnswer(String key, java.math.BigDecimal value) {
        this.key = key;
        this.value = value;
    }

    protected FuelAnswer(Parcel in) {
        key = in.readString();
        value = (java.math.BigDecimal) in.readValue(java.math.BigDecimal.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public java.math.BigDecimal getValue() {
        return value;
    }

    public void setValue(java.math.BigDecimal value) {
        this.value = value;
    }

    public static final Creator<FuelAnswer> CREATOR = new Creator<FuelAnswer>() {
        @Override
        public FuelAnswer createFromParcel(Parcel in) {
            return new FuelAnswer(in);
        }

        @Override
        public FuelAnswer[] newArray(int size) {
            return new FuelAnswer[size];
        }
    };
}
