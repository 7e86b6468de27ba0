// Stand-in for play-services-identity's UserAddress (not served): the address a Google Pay or
// Wallet result may carry, with the short field names the tree's creators use.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAddress implements Parcelable {
    public String a; // name
    public String b; // address1
    public String c; // address2
    public String d; // address3
    public String e; // address4
    public String f; // address5
    public String g; // administrativeArea
    public String h; // locality
    public String i; // countryCode
    public String j; // postalCode
    public String k; // sortingCode
    public String l; // phoneNumber
    public boolean m; // isPostBox
    public String n; // companyName
    public String o; // emailAddress

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            UserAddress address = new UserAddress();
            address.a = in.readString();
            address.b = in.readString();
            address.c = in.readString();
            address.d = in.readString();
            address.e = in.readString();
            address.f = in.readString();
            address.g = in.readString();
            address.h = in.readString();
            address.i = in.readString();
            address.j = in.readString();
            address.k = in.readString();
            address.l = in.readString();
            address.m = in.readInt() != 0;
            address.n = in.readString();
            address.o = in.readString();
            return address;
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the fields as a plain sequence in declaration order, with the flag as an int,
        // where Play services uses its safe-parcel format with field ids, so the two parcel forms
        // do not mix.
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
        out.writeString(d);
        out.writeString(e);
        out.writeString(f);
        out.writeString(g);
        out.writeString(h);
        out.writeString(i);
        out.writeString(j);
        out.writeString(k);
        out.writeString(l);
        out.writeInt(m ? 1 : 0);
        out.writeString(n);
        out.writeString(o);
    }
}
