/*
 * Holds one maintenance entry and moves it between components as a Parcel. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: id, date, odometer, the
 * completed flag and the reviewed parts. Any new field must therefore be added at the same place
 * in both methods. CREATOR is the entry point that calls that constructor.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;
import java.util.List;

/**
 * One maintenance review of the vehicle timeline: when it was made, the odometer then and the parts reviewed.
 */
public class MaintenanceItem implements Parcelable {

    private Long id;
    private Date date;
    private Long odometer;
    /**
     * A primitive, so it defaults to false and can never be null, unlike the boxed fields beside
     * it.
     */
    private boolean completed;
    private List<CarPartReview> items;

    public MaintenanceItem() {
    }

    public MaintenanceItem(Long id, Date date, Long odometer, boolean completed, List<CarPartReview> items) {
        this.id = id;
        this.date = date;
        this.odometer = odometer;
        this.completed = completed;
        this.items = items;
    }

    protected MaintenanceItem(Parcel in) {
        id = (Long) in.readValue(MaintenanceItem.class.getClassLoader());
        date = (Date) in.readValue(MaintenanceItem.class.getClassLoader());
        odometer = (Long) in.readValue(MaintenanceItem.class.getClassLoader());
        // completed travels as an int, 1 for true and 0 for false, so any nonzero value read back
        // counts as true.
        completed = in.readInt() != 0;
        // readValue rebuilds the list element by element with this class's loader; the unchecked
        // cast to a raw List does no type check of those elements at this point.
        items = (List) in.readValue(MaintenanceItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        // Date is not Parcelable, so writeValue writes it through Java serialization.
        dest.writeValue(date);
        dest.writeValue(odometer);
        dest.writeInt(completed ? 1 : 0);
        dest.writeValue(items);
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Long getOdometer() {
        return odometer;
    }

    public void setOdometer(Long odometer) {
        this.odometer = odometer;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public List<CarPartReview> getItems() {
        return items;
    }

    public void setItems(List<CarPartReview> items) {
        this.items = items;
    }

    public static final Creator<MaintenanceItem> CREATOR = new Creator<MaintenanceItem>() {
        @Override
        public MaintenanceItem createFromParcel(Parcel in) {
            return new MaintenanceItem(in);
        }

        @Override
        public MaintenanceItem[] newArray(int size) {
            return new MaintenanceItem[size];
        }
    };
}
