// Stand-in for Google Pay / Wallet (com.google.android.gms:play-services-wallet, not served), a
// billing service: Google Pay is never ready to pay and a payment request never pays (it fails
// with a status, as when the API is not available).
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A payment result as JSON; the stand-in's client never produces one. */
public final class PaymentData extends AbstractSafeParcelable {
    private final String json;

    public PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(json);
    }

    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in.readString());
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
