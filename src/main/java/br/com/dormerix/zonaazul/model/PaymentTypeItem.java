/*
 * Describes one payment type for a purchase and passes it between screens as a Parcelable. An item
 * is built either by a deserializer filling the fields after the no-arg constructor, or by the
 * four-argument constructor for a type chosen locally. There are no setters, so an item never
 * changes after it is built. writeToParcel and the Parcel constructor handle the eight fields in
 * one fixed order, and CREATOR joins them when Android rebuilds the object.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server model: one payment type the server offers for a purchase (PaymentTypesResult.items), or the type a caller
 * hands to SelectPaymentMethodActivity ("paymentTypeItem" extra): CREDIT/DEBIT/BALANCE, an optional wallet
 * (GOOGLEPAY), whether it can be used and whether the wallet is connected, its list section and, for BALANCE,
 * the balance.
 */
public class PaymentTypeItem implements Parcelable {
    private String type;
    private String wallet;
    private String name;
    /**
     * These are Boolean wrappers, so null means the value was never given, and code that unboxes
     * them must check for null first.
     */
    private Boolean enabled;
    private Boolean connected;
    private Redeem redeem;
    private Integer sectionIndex;
    private Float balance;

    public PaymentTypeItem() {
    }

    /** A type offered locally, without a server list (the Google Pay promotion picks credit with Google Pay). */
    public PaymentTypeItem(String type, String wallet, Boolean enabled, Boolean connected) {
        // Only four fields are set here, so name, redeem, sectionIndex and balance stay null.
        this.type = type;
        this.wallet = wallet;
        this.enabled = enabled;
        this.connected = connected;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and readValue gives back null
     * wherever null was written.
     */
    protected PaymentTypeItem(Parcel in) {
        type = in.readString();
        wallet = in.readString();
        name = in.readString();
        enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        connected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readParcelable pairs with writeParcelable and returns null when no Redeem was written.
        redeem = in.readParcelable(Redeem.class.getClassLoader());
        sectionIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        balance = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(wallet);
        dest.writeString(name);
        dest.writeValue(enabled);
        dest.writeValue(connected);
        dest.writeParcelable(redeem, flags);
        dest.writeValue(sectionIndex);
        dest.writeValue(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentTypeItem> CREATOR = new Creator<PaymentTypeItem>() {
        @Override
        public PaymentTypeItem createFromParcel(Parcel in) {
            return new PaymentTypeItem(in);
        }

        @Override
        public PaymentTypeItem[] newArray(int size) {
            return new PaymentTypeItem[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getWallet() {
        return wallet;
    }

    public String getName() {
        return name;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getConnected() {
        return connected;
    }

    public Redeem getRedeem() {
        return redeem;
    }

    public Integer getSectionIndex() {
        return sectionIndex;
    }

    /** The user's balance, for the BALANCE type. */
    public Float getBalance() {
        return balance;
    }
}
