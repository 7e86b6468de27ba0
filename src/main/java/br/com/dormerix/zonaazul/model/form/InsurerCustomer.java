/*
 * Declares a Parcelable with no fields. writeToParcel writes nothing and the parcel constructor
 * reads nothing, so the two stay in step and an instance comes through any parcel trip empty.
 */
package br.com.dormerix.zonaazul.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer data an insurance quote was prepared with.
 */
public class InsurerCustomer implements Parcelable {


    public InsurerCustomer() {
    }

    protected InsurerCustomer(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must stay public static final, the form the Parcelable mechanism looks up.
     */
    public static final Creator<InsurerCustomer> CREATOR = new Creator<InsurerCustomer>() {
        @Override
        public InsurerCustomer createFromParcel(Parcel in) {
            return new InsurerCustomer(in);
        }

        @Override
        public InsurerCustomer[] newArray(int size) {
            return new InsurerCustomer[size];
        }
    };
}
