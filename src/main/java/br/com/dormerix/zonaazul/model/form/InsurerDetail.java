/*
 * Declares a Parcelable with no fields, so writeToParcel writes nothing and the protected parcel
 * constructor consumes nothing from the parcel.
 */
package br.com.dormerix.zonaazul.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of an insurance quote.
 */
public class InsurerDetail implements Parcelable {


    public InsurerDetail() {
    }

    protected InsurerDetail(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR delegates to the protected parcel constructor, so all reading stays in this class,
     * while newArray only allocates an array of nulls.
     */
    public static final Creator<InsurerDetail> CREATOR = new Creator<InsurerDetail>() {
        @Override
        public InsurerDetail createFromParcel(Parcel in) {
            return new InsurerDetail(in);
        }

        @Override
        public InsurerDetail[] newArray(int size) {
            return new InsurerDetail[size];
        }
    };
}
