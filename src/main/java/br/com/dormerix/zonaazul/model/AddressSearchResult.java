/*
 * Carries an address search row between screens: its three display texts, an optional place id
 * with city, state and country, and a current-location mark. The texts are CharSequence so styled
 * text can be kept, and they are parcelled through TextUtils, which keeps the spans the framework
 * can write. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so changing one side without the other shifts every later value.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One row of an address search (traffic restriction, toll planner and map searches): the full
 * address, its street part and its city/state part. The screens geocode these texts to place the
 * map; the toll planner keeps its chosen addresses across recreation, so the row is Parcelable.
 */
public class AddressSearchResult implements Parcelable {
    /**
     * These are public and final, so the texts are fixed once built; the getters below return the
     * same references.
     */
    public final CharSequence fullAddress;
    public final CharSequence addressStreet;
    public final CharSequence addressLocation;
    // The geocoded address's parts (the toll planner shows the city of its first and last stop) and
    // whether the row stands for the device's current location.
    public final String placeId;
    public final String city;
    public final String state;
    public final String country;
    /**
     * The only mutable field; it is false unless setCurrentLocation or the parcel sets it.
     */
    public boolean currentLocation;

    public AddressSearchResult(CharSequence fullAddress, CharSequence addressStreet, CharSequence addressLocation) {
        // The three-text form leaves placeId, city, state and country null.
        this(null, fullAddress, addressStreet, addressLocation, null, null, null);
    }

    public AddressSearchResult(String placeId, CharSequence fullAddress, CharSequence addressStreet, CharSequence addressLocation,
                               String city, String state, String country) {
        this.placeId = placeId;
        this.fullAddress = fullAddress;
        this.addressStreet = addressStreet;
        this.addressLocation = addressLocation;
        this.city = city;
        this.state = state;
        this.country = country;
    }

    protected AddressSearchResult(Parcel in) {
        // Reads back a CharSequence, with any parcelable spans, as written by
        // TextUtils.writeToParcel.
        fullAddress = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        addressStreet = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        addressLocation = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        placeId = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        // The flag travels as an int, 1 for true and 0 for false, and any nonzero value read
        // counts as true.
        currentLocation = in.readInt() != 0;
    }

    public void setCurrentLocation(boolean currentLocation) {
        this.currentLocation = currentLocation;
    }

    public CharSequence getFullAddress() {
        return fullAddress;
    }

    public CharSequence getAddressStreet() {
        return addressStreet;
    }

    public CharSequence getAddressLocation() {
        return addressLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(fullAddress, dest, flags);
        TextUtils.writeToParcel(addressStreet, dest, flags);
        TextUtils.writeToParcel(addressLocation, dest, flags);
        dest.writeString(placeId);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeInt(currentLocation ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field to rebuild rows and arrays of rows.
     */
    public static final Creator<AddressSearchResult> CREATOR = new Creator<AddressSearchResult>() {
        @Override
        public AddressSearchResult createFromParcel(Parcel in) {
            return new AddressSearchResult(in);
        }

        @Override
        public AddressSearchResult[] newArray(int size) {
            return new AddressSearchResult[size];
        }
    };
}
