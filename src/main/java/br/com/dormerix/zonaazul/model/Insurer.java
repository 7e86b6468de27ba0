/*
 * Describes an insurer within a quote and carries it between screens as a Parcelable. Boxed
 * numbers go through writeValue and strings through writeString, so every field, including null
 * ones, comes back as it was written. The parcel constructor must read the seven fields in the
 * same order writeToParcel writes them.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An insurance company of a quote: its name and logo, the link to its policy terms and the bonus class the user holds with it.
 */
public class Insurer implements Parcelable {

    private Long id;
    private String name;
    private String imageUrl;
    private String insurancePolicyUrl;
    /**
     * Boxed, so a missing bonus class stays null instead of reading as 0.
     */
    private Integer bonus;
    /**
     * insurerId is separate from id. Like expirationMonth, it has no setter, so it keeps the value
     * the instance was filled with.
     */
    private Long insurerId;
    private Integer expirationMonth;

    public Insurer() {
    }

    /**
     * Order matters here. If name and imageUrl were swapped, both would still read as strings and
     * the swap would go unseen, whereas a swapped Long and Integer would fail the cast instead.
     */
    protected Insurer(Parcel in) {
        id = (Long) in.readValue(Insurer.class.getClassLoader());
        name = in.readString();
        imageUrl = in.readString();
        insurancePolicyUrl = in.readString();
        bonus = (Integer) in.readValue(Insurer.class.getClassLoader());
        insurerId = (Long) in.readValue(Insurer.class.getClassLoader());
        expirationMonth = (Integer) in.readValue(Insurer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(insurancePolicyUrl);
        dest.writeValue(bonus);
        dest.writeValue(insurerId);
        dest.writeValue(expirationMonth);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInsurancePolicyUrl() {
        return insurancePolicyUrl;
    }

    public void setInsurancePolicyUrl(String insurancePolicyUrl) {
        this.insurancePolicyUrl = insurancePolicyUrl;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    /** The saved insurance's insurer and the month its policy expires (the key of its cached policy file). */
    public Long getInsurerId() {
        return insurerId;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public static final Creator<Insurer> CREATOR = new Creator<Insurer>() {
        @Override
        public Insurer createFromParcel(Parcel in) {
            return new Insurer(in);
        }

        @Override
        public Insurer[] newArray(int size) {
            return new Insurer[size];
        }
    };
}
