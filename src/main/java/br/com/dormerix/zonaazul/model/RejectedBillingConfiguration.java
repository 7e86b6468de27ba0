package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The toll-tag billing configuration the server rejected, shown on the billing confirmation.
 */
public class RejectedBillingConfiguration implements Parcelable {


    public RejectedBillingConfiguration() {
    }

    protected RejectedBillingConfiguration(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
