/*
 * Holds a vehicle's brand and model names, their ids, an image map and a list of years, and lets
 * Android carry it between components as a Parcel. The Parcel constructor reads fields in the same
 * order writeToParcel writes them, so a change to one must be mirrored in the other.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class VehicleBrand implements Parcelable {

    public static final Creator<VehicleBrand> CREATOR = new Creator<VehicleBrand>() {
        @Override
        public VehicleBrand createFromParcel(Parcel in) {
            return new VehicleBrand(in);
        }

        @Override
        public VehicleBrand[] newArray(int size) {
            return new VehicleBrand[size];
        }
    };

    private String brand;
    private String brandId;
    private String model;
    private String modelId;
    private Map<String, String> image;
    private int[] years;

    /**
     * Reads brandId, modelId, brand, model, years, image in exactly the order writeToParcel wrote
     * them; reading out of order would shift every later value.
     */
    public VehicleBrand(Parcel in) {
        brandId = in.readString();
        modelId = in.readString();
        brand = in.readString();
        model = in.readString();
        // Returns null when a null array was written, because writeIntArray records a length of -1
        // for null.
        years = in.createIntArray();
        // The class's own loader is passed so the map's keys and values can be rebuilt.
        image = in.readHashMap(VehicleBrand.class.getClassLoader());
    }

    /**
     * Only the two names are set; ids, image and years stay null until the object is rebuilt from
     * a Parcel.
     */
    public VehicleBrand(String brand, String model) {
        this.brand = brand;
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public Map<String, String> getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    public String getModelId() {
        return modelId;
    }

    public int[] getYears() {
        return years;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandId);
        dest.writeString(modelId);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeIntArray(years);
        dest.writeMap(image);
    }

}
