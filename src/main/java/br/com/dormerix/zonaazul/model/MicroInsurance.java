/*
 * Gathers what the app holds about the micro insurance offer for one activation and carries it
 * between components as a Parcel. writeToParcel and the Parcel constructor walk the ten fields in
 * the same order, product through termsUrl, because reading is by position only. Nested objects
 * such as the product, ticket, pending order and banner go through writeValue, so each must itself
 * be Parcelable or Serializable for the write to succeed. The default constructor leaves every
 * field null.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The micro insurance offered with a parking activation: its product, the opt-in state, the ticket once hired and the pending order.
 */
public class MicroInsurance implements Parcelable {

    private MicroInsuranceProduct product;
    /**
     * Boxed Booleans here hold three states, true, false and null, and the parcel round trip keeps
     * all three.
     */
    private Boolean hasOptedIn;
    private Boolean hasAddress;
    private Ticket ticket;
    private Order pendingOrder;
    private MicroInsuranceBanner banner;
    private List<String> productCoverages;
    private String balance;
    private Float balanceValue;
    private String termsUrl;

    public MicroInsurance() {
    }

    /**
     * Every read uses this class's loader so the nested Parcelable types can be instantiated;
     * moving any read out of step with writeToParcel shifts every later field.
     */
    protected MicroInsurance(Parcel in) {
        product = (MicroInsuranceProduct) in.readValue(MicroInsurance.class.getClassLoader());
        hasOptedIn = (Boolean) in.readValue(MicroInsurance.class.getClassLoader());
        hasAddress = (Boolean) in.readValue(MicroInsurance.class.getClassLoader());
        ticket = (Ticket) in.readValue(MicroInsurance.class.getClassLoader());
        pendingOrder = (Order) in.readValue(MicroInsurance.class.getClassLoader());
        banner = (MicroInsuranceBanner) in.readValue(MicroInsurance.class.getClassLoader());
        // The unchecked cast to a raw List takes the stored elements to be strings; nothing checks
        // them here.
        productCoverages = (List) in.readValue(MicroInsurance.class.getClassLoader());
        // balance is a String and goes through readString, while balanceValue is a Float read as a
        // tagged value, so both keep null.
        balance = in.readString();
        balanceValue = (Float) in.readValue(MicroInsurance.class.getClassLoader());
        termsUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(product);
        dest.writeValue(hasOptedIn);
        dest.writeValue(hasAddress);
        dest.writeValue(ticket);
        dest.writeValue(pendingOrder);
        dest.writeValue(banner);
        dest.writeValue(productCoverages);
        // writeString and writeValue are mixed in this method, and each field must be read back
        // with the matching call, because the plain and tagged formats differ.
        dest.writeString(balance);
        dest.writeValue(balanceValue);
        dest.writeString(termsUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MicroInsuranceProduct getProduct() {
        return product;
    }

    public void setProduct(MicroInsuranceProduct product) {
        this.product = product;
    }

    public Boolean getHasOptedIn() {
        return hasOptedIn;
    }

    public void setHasOptedIn(Boolean hasOptedIn) {
        this.hasOptedIn = hasOptedIn;
    }

    public Boolean getHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(Boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public Order getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(Order pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public MicroInsuranceBanner getBanner() {
        return banner;
    }

    public void setBanner(MicroInsuranceBanner banner) {
        this.banner = banner;
    }

    public List<String> getProductCoverages() {
        return productCoverages;
    }

    public void setProductCoverages(List<String> productCoverages) {
        this.productCoverages = productCoverages;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Float getBalanceValue() {
        return balanceValue;
    }

    public void setBalanceValue(Float balanceValue) {
        this.balanceValue = balanceValue;
    }

    /** The insurance terms page the screen opens. */
    public String getTermsUrl() {
        return termsUrl;
    }

    public static final Creator<MicroInsurance> CREATOR = new Creator<MicroInsurance>() {
        @Override
        public MicroInsurance createFromParcel(Parcel in) {
            return new MicroInsurance(in);
        }

        @Override
        public MicroInsurance[] newArray(int size) {
            return new MicroInsurance[size];
        }
    };
}
