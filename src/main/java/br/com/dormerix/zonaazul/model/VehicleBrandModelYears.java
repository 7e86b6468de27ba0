/*
 * Pairs one model with its list of priced years and carries both through a Parcel. The model goes
 * as a nested Parcelable and the years as a typed list read back with VehiclePriceYear.CREATOR, so
 * both element types must keep their CREATOR fields.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server model: the reply the server sends (vehicle brand model years); its members are the ones the screens and handlers use.
 * The year list hands it to the version list as a Parcelable extra.
 */
public class VehicleBrandModelYears implements Parcelable {
    private VehicleBrandModel model;
    private java.util.List<VehiclePriceYear> years;

    public VehicleBrandModelYears() {
    }

    protected VehicleBrandModelYears(Parcel in) {
        // Reads in writeToParcel's order, model then years. A null model or a null list written
        // there reads back as null, because Parcel marks null in both cases.
        model = in.readParcelable(VehicleBrandModel.class.getClassLoader());
        years = in.createTypedArrayList(VehiclePriceYear.CREATOR);
    }

    public static final Creator<VehicleBrandModelYears> CREATOR = new Creator<VehicleBrandModelYears>() {
        @Override
        public VehicleBrandModelYears createFromParcel(Parcel in) {
            return new VehicleBrandModelYears(in);
        }

        @Override
        public VehicleBrandModelYears[] newArray(int size) {
            return new VehicleBrandModelYears[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the nested model so it writes itself under the same
        // conditions as this object.
        dest.writeParcelable(model, flags);
        dest.writeTypedList(years);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public VehicleBrandModel getModel() {
        return model;
    }

    public void setModel(VehicleBrandModel model) {
        this.model = model;
    }

    public java.util.List<VehiclePriceYear> getYears() {
        return years;
    }

    public void setYears(java.util.List<VehiclePriceYear> years) {
        this.years = years;
    }
}
