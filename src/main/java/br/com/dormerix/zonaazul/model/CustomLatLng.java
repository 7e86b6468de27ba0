/*
 * Holds one latitude/longitude pair and carries it between Android components as a Parcelable. The
 * parcel constructor reads the two doubles in the same order writeToParcel writes them, and
 * CREATOR is the hook Android calls to rebuild it.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a heat-map polyline, as the server's JSON array gives it.
 */
public class CustomLatLng implements Parcelable {

    private double latitude;
    private double longitude;

    /**
     * Leaves both coordinates at 0.0, which is itself a valid point, so an unset instance cannot
     * be told apart from one at 0,0.
     */
    public CustomLatLng() {
    }

    protected CustomLatLng(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public static final Creator<CustomLatLng> CREATOR = new Creator<CustomLatLng>() {
        @Override
        public CustomLatLng createFromParcel(Parcel in) {
            return new CustomLatLng(in);
        }

        @Override
        public CustomLatLng[] newArray(int size) {
            return new CustomLatLng[size];
        }
    };
}
