/*
 * Carries a zip code and a tag count between components as a Parcelable, with the Parcel
 * constructor reading the fields in the order writeToParcel writes them.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The toll-tag request of a tag checkout: where to deliver and how many tags.
 */
public class TagRequest implements Parcelable {

    private String zipCode;
    /**
     * Boxed, so an unset count stays null instead of becoming 0.
     */
    private Integer quantity;

    public TagRequest() {
    }

    public TagRequest(String zipCode, Integer quantity) {
        this.zipCode = zipCode;
        this.quantity = quantity;
    }

    protected TagRequest(Parcel in) {
        zipCode = in.readString();
        // readValue pairs with writeValue, which tags the type, so a null quantity comes back as
        // null; readString likewise returns null for a null zip code.
        quantity = (Integer) in.readValue(TagRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zipCode);
        dest.writeValue(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public static final Creator<TagRequest> CREATOR = new Creator<TagRequest>() {
        @Override
        public TagRequest createFromParcel(Parcel in) {
            return new TagRequest(in);
        }

        @Override
        public TagRequest[] newArray(int size) {
            return new TagRequest[size];
        }
    };
}
