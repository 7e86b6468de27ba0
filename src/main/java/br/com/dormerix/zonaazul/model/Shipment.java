/*
 * Declares a Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip gives a fresh, empty Shipment.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The delivery of a toll tag to a user address.
 */
public class Shipment implements Parcelable {


    public Shipment() {
    }

    protected Shipment(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name, and it lets Shipment objects be read back from a Parcel.
     */
    public static final Creator<Shipment> CREATOR = new Creator<Shipment>() {
        @Override
        public Shipment createFromParcel(Parcel in) {
            return new Shipment(in);
        }

        @Override
        public Shipment[] newArray(int size) {
            return new Shipment[size];
        }
    };
}
