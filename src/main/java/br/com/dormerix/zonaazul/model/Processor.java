/*
 * Stores a card processor's name and image URL in Realm and passes them between screens as a
 * Parcelable, writing and reading the two strings in the same order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;

/**
 * A card processor (brand) of a payment method, stored by Realm; imageUrl comes from the JSON "image" key.
 */
public class Processor extends RealmObject implements Parcelable {

    private String name;
    private String imageUrl;

    /**
     * Realm needs this public no-arg constructor to create its managed instances.
     */
    public Processor() {
    }

    /**
     * An object rebuilt from a Parcel is a new unmanaged instance that is not tied to any Realm.
     */
    protected Processor(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * Android looks up this field by name when it unparcels a Processor.
     */
    public static final Creator<Processor> CREATOR = new Creator<Processor>() {
        @Override
        public Processor createFromParcel(Parcel in) {
            return new Processor(in);
        }

        @Override
        public Processor[] newArray(int size) {
            return new Processor[size];
        }
    };
}
