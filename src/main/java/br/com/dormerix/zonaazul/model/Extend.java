/*
 * Describes one way to extend a running activation and passes it between screens as a Parcelable.
 * Every field goes through Parcel.writeValue, which writes a type tag before the data. The parcel
 * constructor reads the fields back with readValue in the same order, so a null field comes back
 * null rather than as a default. zoneTypeMap nests further Extend objects, which are parcelled
 * through this same CREATOR.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Map;

/**
 * One extension option of a running activation: the product to buy, how many periods, and per zone type the option that applies.
 */
public class Extend implements Parcelable {

    private Integer quantity;
    private Product product;
    private Message message;
    /**
     * Keyed by zone type; each value is a whole Extend, so an option can carry its own product,
     * quantity and payment data per zone.
     */
    private Map<String, Extend> zoneTypeMap;
    private List<PaymentProfile> paymentProfiles;
    /**
     * Boxed, and writeValue keeps null apart from false, so an unknown value survives a round trip
     * instead of becoming "no funds".
     */
    private Boolean hasFunds;
    private PaymentMethod preferredPaymentMethod;

    public Extend() {
    }

    /**
     * Reads the seven values in exactly the order writeToParcel wrote them; reordering or adding a
     * field on one side only shifts every later read onto the wrong value. The raw Map and List
     * casts are unchecked, so the element types rest on what was written.
     */
    protected Extend(Parcel in) {
        quantity = (Integer) in.readValue(Extend.class.getClassLoader());
        product = (Product) in.readValue(Extend.class.getClassLoader());
        message = (Message) in.readValue(Extend.class.getClassLoader());
        zoneTypeMap = (Map) in.readValue(Extend.class.getClassLoader());
        paymentProfiles = (List) in.readValue(Extend.class.getClassLoader());
        hasFunds = (Boolean) in.readValue(Extend.class.getClassLoader());
        preferredPaymentMethod = (PaymentMethod) in.readValue(Extend.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(quantity);
        dest.writeValue(product);
        dest.writeValue(message);
        dest.writeValue(zoneTypeMap);
        dest.writeValue(paymentProfiles);
        dest.writeValue(hasFunds);
        dest.writeValue(preferredPaymentMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Map<String, Extend> getZoneTypeMap() {
        return zoneTypeMap;
    }

    public void setZoneTypeMap(Map<String, Extend> zoneTypeMap) {
        this.zoneTypeMap = zoneTypeMap;
    }

    public List<PaymentProfile> getPaymentProfiles() {
        return paymentProfiles;
    }

    public void setPaymentProfiles(List<PaymentProfile> paymentProfiles) {
        this.paymentProfiles = paymentProfiles;
    }

    public Boolean getHasFunds() {
        return hasFunds;
    }

    public void setHasFunds(Boolean hasFunds) {
        this.hasFunds = hasFunds;
    }

    public PaymentMethod getPreferredPaymentMethod() {
        return preferredPaymentMethod;
    }

    public void setPreferredPaymentMethod(PaymentMethod preferredPaymentMethod) {
        this.preferredPaymentMethod = preferredPaymentMethod;
    }

    public static final Creator<Extend> CREATOR = new Creator<Extend>() {
        @Override
        public Extend createFromParcel(Parcel in) {
            return new Extend(in);
        }

        @Override
        public Extend[] newArray(int size) {
            return new Extend[size];
        }
    };
}
