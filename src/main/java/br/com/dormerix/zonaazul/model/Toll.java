/*
 * Carries one toll plaza's name and fare between screens by writing both to a Parcel and
 * rebuilding them through CREATOR in the same order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One toll plaza on a planned route, with its fare.
 */
public class Toll implements Parcelable {

    private String name;
    /**
     * Primitive, so it is 0 until setFare is called.
     */
    private float fare;

    public Toll() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, name then fare; if either side
     * swapped that order, both fields would be misread.
     */
    protected Toll(Parcel in) {
        name = in.readString();
        fare = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloat(fare);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getFare() {
        return fare;
    }

    public void setFare(float fare) {
        this.fare = fare;
    }

    public static final Creator<Toll> CREATOR = new Creator<Toll>() {
        @Override
        public Toll createFromParcel(Parcel in) {
            return new Toll(in);
        }

        @Override
        public Toll[] newArray(int size) {
            return new Toll[size];
        }
    };
}
