/*
 * Holds one debt as a Parcelable tree: grouped nests further TaxDebitInfo objects, while order,
 * statusInformation and callout hold nested objects. The Parcel constructor reads the nine fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through it.
 * getItems and getGrouped expose the same list, which the Kotlin copy extension sets through its
 * items argument.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One vehicle debt (tax, fine, licensing fee) of a debt lookup: its payment order, whether it can be paid now and whether the user picked it; grouped holds the debts shown under it.
 */
public class TaxDebitInfo implements Parcelable {

    private Long id;
    private String referenceCode;
    private Boolean paymentEnabled;
    private Boolean selected;
    private TaxDebitOrder order;
    private List<TaxDebitInfo> grouped;
    private VehicleTaxesStatusInformation statusInformation;
    private Callout callout;
    private Float value;

    public TaxDebitInfo() {
    }

    protected TaxDebitInfo(Parcel in) {
        // Every boxed or object field goes through readValue with this class's loader, so nested
        // Parcelable types such as TaxDebitOrder and the grouped children can be found, and a
        // written null comes back as null.
        id = (Long) in.readValue(TaxDebitInfo.class.getClassLoader());
        referenceCode = in.readString();
        paymentEnabled = (Boolean) in.readValue(TaxDebitInfo.class.getClassLoader());
        selected = (Boolean) in.readValue(TaxDebitInfo.class.getClassLoader());
        order = (TaxDebitOrder) in.readValue(TaxDebitInfo.class.getClassLoader());
        // The raw List cast is unchecked: the elements are whatever writeValue stored, here
        // TaxDebitInfo children rebuilt one by one through this same constructor.
        grouped = (List) in.readValue(TaxDebitInfo.class.getClassLoader());
        statusInformation = (VehicleTaxesStatusInformation) in.readValue(TaxDebitInfo.class.getClassLoader());
        callout = (Callout) in.readValue(TaxDebitInfo.class.getClassLoader());
        value = (Float) in.readValue(TaxDebitInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue needs order, statusInformation, callout and every grouped element to be
        // Parcelable or Serializable at runtime, or parceling throws; grouped is written element
        // by element, recursing into each child.
        dest.writeValue(id);
        dest.writeString(referenceCode);
        dest.writeValue(paymentEnabled);
        dest.writeValue(selected);
        dest.writeValue(order);
        dest.writeValue(grouped);
        dest.writeValue(statusInformation);
        dest.writeValue(callout);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public Boolean getPaymentEnabled() {
        return paymentEnabled;
    }

    public void setPaymentEnabled(Boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    /**
     * Boxed: null means the flag was never set, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public TaxDebitOrder getOrder() {
        return order;
    }

    public void setOrder(TaxDebitOrder order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, so changes made through it or through getItems alter this
     * debt.
     */
    public List<TaxDebitInfo> getGrouped() {
        return grouped;
    }

    public void setGrouped(List<TaxDebitInfo> grouped) {
        this.grouped = grouped;
    }

    public VehicleTaxesStatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setStatusInformation(VehicleTaxesStatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }

    public Callout getCallout() {
        return callout;
    }

    public void setCallout(Callout callout) {
        this.callout = callout;
    }

    // A group of debits that share one order carries the order total here.
    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    // The Kotlin screens' name for grouped.
    public List<TaxDebitInfo> getItems() {
        return grouped;
    }

    public static final Creator<TaxDebitInfo> CREATOR = new Creator<TaxDebitInfo>() {
        @Override
        public TaxDebitInfo createFromParcel(Parcel in) {
            return new TaxDebitInfo(in);
        }

        @Override
        public TaxDebitInfo[] newArray(int size) {
            return new TaxDebitInfo[size];
        }
    };
}
