/*
 * Models one payment option of an insurance quote as a Parcelable with five strings. The protected
 * parcel constructor reads them back in the order writeToParcel writes them: value, title,
 * subtitle, strikethroughTitle, paymentType. value, title and subtitle also have setters, while
 * strikethroughTitle and paymentType are assigned only when reading from a parcel.
 */
package br.com.dormerix.zonaazul.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way to pay an insurance quote, as the quote shows it: the value and the title and subtitle texts (and a former price struck through),
 * and the payment type whose form the checkout's options sheet opens (CREDIT_CARD, BRADESCO_CARD, DIRECT_DEBIT, EXISTING_PORTO_CARD, NEW_PORTO_CARD).
 */
public class InsurerPaymentOption implements Parcelable {

    /**
     * value is a String rather than a number, so any arithmetic on it needs parsing first.
     */
    private String value;
    private String title;
    private String subtitle;
    private String strikethroughTitle;
    private String paymentType;

    public InsurerPaymentOption() {
    }

    protected InsurerPaymentOption(Parcel in) {
        // Adding or reordering a field needs the same change in writeToParcel, or each later
        // string is read into its neighbour.
        value = in.readString();
        title = in.readString();
        subtitle = in.readString();
        strikethroughTitle = in.readString();
        paymentType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(strikethroughTitle);
        dest.writeString(paymentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The former price, shown struck through beside the title. */
    public String getStrikethroughTitle() {
        return strikethroughTitle;
    }

    /**
     * Returns null for an instance made with the no-argument constructor, since no setter assigns
     * paymentType.
     */
    public String getPaymentType() {
        return paymentType;
    }

    public static final Creator<InsurerPaymentOption> CREATOR = new Creator<InsurerPaymentOption>() {
        @Override
        public InsurerPaymentOption createFromParcel(Parcel in) {
            return new InsurerPaymentOption(in);
        }

        @Override
        public InsurerPaymentOption[] newArray(int size) {
            return new InsurerPaymentOption[size];
        }
    };
}
