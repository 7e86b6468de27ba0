/*
 * Describes a vehicle valuation result and passes it between screens as a Parcelable. The
 * four-argument constructor fills only the model, its year and its image; the three prices and the
 * fluctuation chart stay null until their setters run. The parcel keeps every field, nulls
 * included, because the boxed and map fields go through writeValue, which tags each value with its
 * type.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * A vehicle brand, model and year with its market values (private sale, reseller buying and selling) and their fluctuation chart.
 */
public class VehicleBrandModel implements Parcelable {

    private String brand;
    private String model;
    private Integer year;
    private Map<String, String> image;
    private Float pricePrivate;
    private Float priceResellerBuy;
    private Float priceResellerSell;
    private CarValuationChart fluctuation;

    public VehicleBrandModel() {
    }

    public VehicleBrandModel(String brand, String model, Integer year, Map<String, String> image) {
        this.brand = brand;
        this.model = model;
        this.year = year;
        this.image = image;
    }

    protected VehicleBrandModel(Parcel in) {
        brand = in.readString();
        model = in.readString();
        // readValue returns an untyped Object, so each line casts it to the field's type. The
        // reads follow writeToParcel's order exactly, and the class loader passed here is the one
        // Parcel uses when it has to rebuild an app class such as the chart.
        year = (Integer) in.readValue(VehicleBrandModel.class.getClassLoader());
        // The map comes back as a raw Map, so its entries are unchecked; anything other than
        // string keys and values would only show up later, when read.
        image = (Map) in.readValue(VehicleBrandModel.class.getClassLoader());
        pricePrivate = (Float) in.readValue(VehicleBrandModel.class.getClassLoader());
        priceResellerBuy = (Float) in.readValue(VehicleBrandModel.class.getClassLoader());
        priceResellerSell = (Float) in.readValue(VehicleBrandModel.class.getClassLoader());
        fluctuation = (CarValuationChart) in.readValue(VehicleBrandModel.class.getClassLoader());
    }

    /**
     * writeValue accepts only types Parcel knows, so CarValuationChart must be one of them (for
     * example Parcelable or Serializable), or this method throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeString(model);
        // year uses writeValue rather than writeInt, so a null year survives the round trip
        // instead of failing on unboxing.
        dest.writeValue(year);
        dest.writeValue(image);
        dest.writeValue(pricePrivate);
        dest.writeValue(priceResellerBuy);
        dest.writeValue(priceResellerSell);
        dest.writeValue(fluctuation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Map<String, String> getImage() {
        return image;
    }

    public void setImage(Map<String, String> image) {
        this.image = image;
    }

    public Float getPricePrivate() {
        return pricePrivate;
    }

    public void setPricePrivate(Float pricePrivate) {
        this.pricePrivate = pricePrivate;
    }

    public Float getPriceResellerBuy() {
        return priceResellerBuy;
    }

    public void setPriceResellerBuy(Float priceResellerBuy) {
        this.priceResellerBuy = priceResellerBuy;
    }

    public Float getPriceResellerSell() {
        return priceResellerSell;
    }

    public void setPriceResellerSell(Float priceResellerSell) {
        this.priceResellerSell = priceResellerSell;
    }

    public CarValuationChart getFluctuation() {
        return fluctuation;
    }

    public void setFluctuation(CarValuationChart fluctuation) {
        this.fluctuation = fluctuation;
    }

    public static final Creator<VehicleBrandModel> CREATOR = new Creator<VehicleBrandModel>() {
        @Override
        public VehicleBrandModel createFromParcel(Parcel in) {
            return new VehicleBrandModel(in);
        }

        @Override
        public VehicleBrandModel[] newArray(int size) {
            return new VehicleBrandModel[size];
        }
    };
}
