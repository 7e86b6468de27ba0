/*
 * Carries the banner texts, the autoOpen flag and the expiry between components as a Parcel.
 * Fields are written and read in the order title, subtitle, autoOpen, expireTime, and both sides
 * must keep that order. The default constructor leaves the flag false and the other fields null.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The banner that offers the micro insurance on the activation detail; autoOpen opens the offer by itself until expireTime.
 */
public class MicroInsuranceBanner implements Parcelable {

    private String title;
    private String subtitle;
    private boolean autoOpen;
    private Long expireTime;

    public MicroInsuranceBanner() {
    }

    protected MicroInsuranceBanner(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // autoOpen travels as an int, 1 for true and 0 for false, since a primitive boolean has no
        // null state.
        autoOpen = in.readInt() != 0;
        // expireTime is a boxed Long written with writeValue, so a missing expiry reads back as
        // null rather than zero.
        expireTime = (Long) in.readValue(MicroInsuranceBanner.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(autoOpen ? 1 : 0);
        dest.writeValue(expireTime);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public boolean getAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public static final Creator<MicroInsuranceBanner> CREATOR = new Creator<MicroInsuranceBanner>() {
        @Override
        public MicroInsuranceBanner createFromParcel(Parcel in) {
            return new MicroInsuranceBanner(in);
        }

        @Override
        public MicroInsuranceBanner[] newArray(int size) {
            return new MicroInsuranceBanner[size];
        }
    };
}
