/*
 * Carries a date text and a loading flag as a Parcelable, with the Parcel constructor reading the
 * text and then the flag, in the order writeToParcel writes them.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The header of a debit list: the date the debits were looked up, and whether they are still being refreshed.
 */
public class TaxRequestDate implements Parcelable {

    private String text;
    /**
     * Primitive, so it defaults to false and can never be null.
     */
    private boolean loading;

    /**
     * Leaves text null and loading false.
     */
    public TaxRequestDate() {
    }

    public TaxRequestDate(String text, boolean loading) {
        this.text = text;
        this.loading = loading;
    }

    protected TaxRequestDate(Parcel in) {
        text = in.readString();
        // The flag travels as an int: writeToParcel stores 1 or 0, and any nonzero value read back
        // becomes true.
        loading = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(loading ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public static final Creator<TaxRequestDate> CREATOR = new Creator<TaxRequestDate>() {
        @Override
        public TaxRequestDate createFromParcel(Parcel in) {
            return new TaxRequestDate(in);
        }

        @Override
        public TaxRequestDate[] newArray(int size) {
            return new TaxRequestDate[size];
        }
    };
}
