/*
 * Holds the minimum and maximum price and the version list for one vehicle year, and can be passed
 * as a Parcel. The boxed fields may be null, but readInt and readFloat cannot carry null, so
 * writeToParcel swaps null for -1 or Float.MAX_VALUE and the Parcel constructor turns those values
 * back into null. Both sides keep the order year, minimum price, maximum price, versions.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VehiclePriceYear implements Parcelable {

    public static final Creator<VehiclePriceYear> CREATOR = new Creator<VehiclePriceYear>() {
        @Override
        public VehiclePriceYear createFromParcel(Parcel in) {
            return new VehiclePriceYear(in);
        }

        @Override
        public VehiclePriceYear[] newArray(int size) {
            return new VehiclePriceYear[size];
        }
    };

    private Float maximumPrice;
    private Float minimumPrice;
    private List<VehicleVersion> versions;
    private Integer year;

    public VehiclePriceYear(Parcel in) {
        // -1 and Float.MAX_VALUE stand for null values in the parcel
        year = in.readInt();
        // A real year of -1 would also come back as null.
        if (year == -1) {
            year = null;
        }
        minimumPrice = in.readFloat();
        // For example, a null minimumPrice is written as Float.MAX_VALUE and read back as null; a
        // real price equal to Float.MAX_VALUE would be read back as null too.
        if (minimumPrice == Float.MAX_VALUE) {
            minimumPrice = null;
        }
        maximumPrice = in.readFloat();
        if (maximumPrice == Float.MAX_VALUE) {
            maximumPrice = null;
        }
        // Each element is rebuilt through VehicleVersion.CREATOR, matching writeTypedList below.
        versions = in.createTypedArrayList(VehicleVersion.CREATOR);
    }

    /**
     * Prices and versions stay null, so writeToParcel writes the sentinel values for them.
     */
    public VehiclePriceYear(Integer year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Float getMaximumPrice() {
        return maximumPrice;
    }

    public Float getMinimumPrice() {
        return minimumPrice;
    }

    public List<VehicleVersion> getVersions() {
        return versions;
    }

    public Integer getYear() {
        return year;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check comes before unboxing, so a null year is written as -1 instead of
        // throwing.
        dest.writeInt(year == null ? -1 : year);
        dest.writeFloat(minimumPrice == null ? Float.MAX_VALUE : minimumPrice);
        dest.writeFloat(maximumPrice == null ? Float.MAX_VALUE : maximumPrice);
        dest.writeTypedList(versions);
    }

}
