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
    public final CharSequence fullAddress;
    public final CharSequence addressStreet;
    public final CharSequence addressLocation;

    public AddressSearchResult(CharSequence fullAddress, CharSequence addressStreet, CharSequence addressLocation) {
        this.fullAddress = fullAddress;
        this.addressStreet = addressStreet;
        this.addressLocation = addressLocation;
    }

    protected AddressSearchResult(Parcel in) {
        fullAddress = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        addressStreet = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        addressLocation = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
