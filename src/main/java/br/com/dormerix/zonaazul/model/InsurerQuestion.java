/*
 * Carries a vehicle plate, an insurer yes/no answer and a user id between Android components as a
 * Parcelable, rebuilt by CREATOR through the Parcel constructor.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InsurerQuestion implements Parcelable {

    private String registrationPlate;
    private Boolean hasInsurer;
    private Long userId;

    /**
     * Reads fields in the same order writeToParcel writes them (string, int, long), so changing
     * one side alone misaligns every later read.
     */
    public InsurerQuestion(Parcel in) {
        registrationPlate = in.readString();
        hasInsurer = in.readInt() != 0;
        userId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(registrationPlate);
        // Null is written as 0, so a null hasInsurer reads back as false, never null.
        parcel.writeInt(hasInsurer != null && hasInsurer ? 1 : 0);
        // userId is unboxed here, so it must be non-null when parceled.
        parcel.writeLong(userId);
    }

    public static final Parcelable.Creator<InsurerQuestion> CREATOR = new Parcelable.Creator<InsurerQuestion>() {
        @Override
        public InsurerQuestion createFromParcel(Parcel in) {
            return new InsurerQuestion(in);
        }

        @Override
        public InsurerQuestion[] newArray(int size) {
            return new InsurerQuestion[size];
        }
    };

    public Boolean getHasInsurer() {
        return hasInsurer;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public Long getUserId() {
        return userId;
    }
}
