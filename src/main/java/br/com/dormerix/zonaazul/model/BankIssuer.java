/*
 * Holds one issuer's id, name, image link, enabled flag and view type; Realm stores it, and it
 * passes between screens as a Parcelable. Realm needs the public no-argument constructor, and the
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;

/**
 * A bank that issues debit payments, stored by Realm with an order; the bank list draws disabled ones struck through.
 */
public class BankIssuer extends RealmObject implements Parcelable {

    private String id;
    private String name;
    private String imageUrl;
    /**
     * Defaults to false, so an issuer built empty counts as disabled.
     */
    private boolean enabled;
    private String viewType;

    public BankIssuer() {
    }

    /**
     * Reads the id, name, image link, flag and view type in writeToParcel's order.
     */
    protected BankIssuer(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        // Read as an int, where 1 was written for true and 0 for false.
        enabled = in.readInt() != 0;
        viewType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Used by the Parcelable framework to rebuild issuers, either one at a time or as an array.
     */
    public static final Creator<BankIssuer> CREATOR = new Creator<BankIssuer>() {
        @Override
        public BankIssuer createFromParcel(Parcel in) {
            return new BankIssuer(in);
        }

        @Override
        public BankIssuer[] newArray(int size) {
            return new BankIssuer[size];
        }
    };
}
