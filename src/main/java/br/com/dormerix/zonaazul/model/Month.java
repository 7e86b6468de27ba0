/*
 * Represents a month entry for a picker and carries it between components as a Parcel, written and
 * read in the order id, name, selected. It also supplies getIdentifier for the Comparable contract
 * it implements, using the month number as the key.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One month of a month picker, numbered from 1, and whether it is the selected one.
 */
public class Month implements Parcelable, Comparable {

    private Integer id;
    private String name;
    /**
     * selected is a primitive boolean, so it starts false and travels as an int, 1 or 0.
     */
    private boolean selected;

    public Month() {
    }

    public Month(Integer id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    protected Month(Parcel in) {
        id = (Integer) in.readValue(Month.class.getClassLoader());
        name = in.readString();
        selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Months are told apart by their number. */
    @Override
    public String getIdentifier() {
        // String.valueOf turns the number into text, so the third month, with id 3, gives "3". A
        // null id gives the text "null".
        return String.valueOf(id);
    }

    public static final Creator<Month> CREATOR = new Creator<Month>() {
        @Override
        public Month createFromParcel(Parcel in) {
            return new Month(in);
        }

        @Override
        public Month[] newArray(int size) {
            return new Month[size];
        }
    };
}
