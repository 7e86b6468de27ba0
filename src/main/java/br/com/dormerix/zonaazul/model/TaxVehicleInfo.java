/*
 * Holds a vehicle's plate, renavam and state as three strings and passes them between components
 * as a Parcelable. The Parcel constructor reads them in the order writeToParcel writes them, and
 * CREATOR rebuilds instances through it.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The vehicle a debit lookup was made for.
 */
public class TaxVehicleInfo implements Parcelable {

    private String registrationPlate;
    private String renavam;
    private String state;

    /**
     * The only public constructor leaves all three fields null; they are filled through the
     * setters.
     */
    public TaxVehicleInfo() {
    }

    protected TaxVehicleInfo(Parcel in) {
        // readString returns null where null was written, so an unset field stays unset after
        // parceling; the order plate, renavam, state must match writeToParcel.
        registrationPlate = in.readString();
        renavam = in.readString();
        state = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registrationPlate);
        dest.writeString(renavam);
        dest.writeString(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static final Creator<TaxVehicleInfo> CREATOR = new Creator<TaxVehicleInfo>() {
        @Override
        public TaxVehicleInfo createFromParcel(Parcel in) {
            return new TaxVehicleInfo(in);
        }

        @Override
        public TaxVehicleInfo[] newArray(int size) {
            return new TaxVehicleInfo[size];
        }
    };
}
