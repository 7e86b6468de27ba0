/*
 * Parcelable vehicle holder with no fields of its own. The parcel constructor reads nothing and
 * writeToParcel writes nothing, so every copy rebuilt through CREATOR is an empty instance.
 * CREATOR is what lets intents and bundles carry it between screens.
 */
package br.com.dormerix.zonaazul.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle an insurance quote can be prepared for.
 */
public class InsurerVehicle implements Parcelable {


    public InsurerVehicle() {
    }

    protected InsurerVehicle(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsurerVehicle> CREATOR = new Creator<InsurerVehicle>() {
        @Override
        public InsurerVehicle createFromParcel(Parcel in) {
            return new InsurerVehicle(in);
        }

        @Override
        public InsurerVehicle[] newArray(int size) {
            return new InsurerVehicle[size];
        }
    };
}
