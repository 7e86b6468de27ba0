/*
 * A Realm object that is also Parcelable, with an empty parcel form: writeToParcel writes nothing
 * and the Parcel constructor reads nothing. The two therefore stay in step, and a round trip
 * yields a new, blank instance.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;

/**
 * The bank account an order is paid from, stored by Realm with the order.
 */
public class BankAccount extends RealmObject implements Parcelable {


    public BankAccount() {
    }

    protected BankAccount(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
}
