/*
 * Lets a payment profile cross screens as a Parcelable: CREATOR passes each parcel to the
 * protected Parcel constructor, which reads the fields back in exactly the order writeToParcel
 * writes them. For the interface it implements, the profile's identifier is its type string, so
 * setType also changes what getIdentifier returns.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment profile (personal or business) the user can pay with, with the product and payment method it uses.
 */
public class PaymentProfile implements Parcelable, Comparable {

    private String type;
    /**
     * A primitive, so it is false unless set, and it is parcelled as 1 or 0.
     */
    private boolean selected;
    private Product product;
    private Long paymentMethodId;
    private Message message;

    public PaymentProfile() {
    }

    /**
     * A field added to writeToParcel must be read at the same position here.
     */
    protected PaymentProfile(Parcel in) {
        type = in.readString();
        selected = in.readInt() != 0;
        // This class's loader lets readValue find app classes such as Product and Message by the
        // names writeValue stored.
        product = (Product) in.readValue(PaymentProfile.class.getClassLoader());
        // paymentMethodId is boxed, so a profile without a method is parcelled as writeValue's
        // null tag and reads back as null.
        paymentMethodId = (Long) in.readValue(PaymentProfile.class.getClassLoader());
        message = (Message) in.readValue(PaymentProfile.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(selected ? 1 : 0);
        dest.writeValue(product);
        dest.writeValue(paymentMethodId);
        dest.writeValue(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    /** The profile's type (personal or business) picks it in the profile selector. */
    @Override
    public String getIdentifier() {
        // Returns the same value as getType, so two profiles of one type share an identifier.
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Android looks up this static CREATOR by name; newArray only allocates null slots.
     */
    public static final Creator<PaymentProfile> CREATOR = new Creator<PaymentProfile>() {
        @Override
        public PaymentProfile createFromParcel(Parcel in) {
            return new PaymentProfile(in);
        }

        @Override
        public PaymentProfile[] newArray(int size) {
            return new PaymentProfile[size];
        }
    };
}
