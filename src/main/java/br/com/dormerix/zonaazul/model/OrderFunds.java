/*
 * Holds one balance row's type, quantity and description, and can travel between screens as a
 * Parcel or by Java serialization. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them (type, quantity, description). CREATOR is the entry point Android uses
 * to rebuild an instance from a Parcel.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The balance of one activation type (credits bought for a vehicle or pooled), as a balance row shows it.
 */
public class OrderFunds implements Parcelable, java.io.Serializable {

    private String type;
    private Integer quantity;
    private String description;

    public OrderFunds() {
    }

    protected OrderFunds(Parcel in) {
        type = in.readString();
        // Read through readValue so that a null quantity written by writeValue comes back as null
        // rather than 0.
        quantity = (Integer) in.readValue(OrderFunds.class.getClassLoader());
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with the read order in OrderFunds(Parcel); reordering
        // either side swaps values on the way back.
        dest.writeString(type);
        dest.writeValue(quantity);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public static
     * and keep this name.
     */
    public static final Creator<OrderFunds> CREATOR = new Creator<OrderFunds>() {
        @Override
        public OrderFunds createFromParcel(Parcel in) {
            return new OrderFunds(in);
        }

        @Override
        public OrderFunds[] newArray(int size) {
            return new OrderFunds[size];
        }
    };
}
