/*
 * Holds one product the user can buy and carries it between screens as a Parcelable. Every field
 * except the primitive id is a nullable wrapper, so an unset value stays null, as it does after
 * the two-argument constructor. writeToParcel writes id first with writeLong and the other fields
 * with writeValue, and the Parcel constructor reads them back in that same order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product the user can buy (credits of an activation type, a top-up value), with the payment method the server suggests for it.
 */
public class Product implements Parcelable {

    /**
     * This field is primitive, so it is 0 rather than null when unset, unlike productId.
     */
    private long id;
    private Long productId;
    private String name;
    private Float total;
    private Float price;
    private Integer cads;
    private PaymentMethod preferredPaymentMethod;

    public Product() {
    }

    /**
     * Builds a product from only a total and a cads count, leaving id at 0 and every other field
     * null.
     */
    public Product(Float total, Integer cads) {
        this.total = total;
        this.cads = cads;
    }

    /**
     * The reading order must match writeToParcel exactly: id, productId, name, total, price, cads,
     * then preferredPaymentMethod.
     */
    protected Product(Parcel in) {
        id = in.readLong();
        productId = (Long) in.readValue(Product.class.getClassLoader());
        name = in.readString();
        total = (Float) in.readValue(Product.class.getClassLoader());
        price = (Float) in.readValue(Product.class.getClassLoader());
        cads = (Integer) in.readValue(Product.class.getClassLoader());
        // readValue rebuilds the payment method from the type tag written with it, and uses this
        // class's loader to find its class.
        preferredPaymentMethod = (PaymentMethod) in.readValue(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeValue(productId);
        dest.writeString(name);
        dest.writeValue(total);
        dest.writeValue(price);
        dest.writeValue(cads);
        // writeValue needs PaymentMethod to be a type that Parcel supports, such as a Parcelable,
        // or it throws at write time.
        dest.writeValue(preferredPaymentMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Integer getCads() {
        return cads;
    }

    public void setCads(Integer cads) {
        this.cads = cads;
    }

    public PaymentMethod getPreferredPaymentMethod() {
        return preferredPaymentMethod;
    }

    public void setPreferredPaymentMethod(PaymentMethod preferredPaymentMethod) {
        this.preferredPaymentMethod = preferredPaymentMethod;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
