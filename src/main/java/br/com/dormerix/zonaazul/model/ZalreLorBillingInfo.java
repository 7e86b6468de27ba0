/*
 * Holds no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing. The
 * two must stay in step: any field added needs the same write and read order in both.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The billing information of the toll-tag dashboard.
 */
public class ZalreLorBillingInfo implements Parcelable {


    public ZalreLorBillingInfo() {
    }

    protected ZalreLorBillingInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZalreLorBillingInfo> CREATOR = new Creator<ZalreLorBillingInfo>() {
        @Override
        public ZalreLorBillingInfo createFromParcel(Parcel in) {
            return new ZalreLorBillingInfo(in);
        }

        @Override
        public ZalreLorBillingInfo[] newArray(int size) {
            return new ZalreLorBillingInfo[size];
        }
    };
}
