/*
 * Holds one coupon's id, dates, value and zone type, and carries them between screens as a
 * Parcelable. The boxed and date fields go through writeValue and readValue so that nulls survive
 * a round trip, and the zone type goes through writeParcelable. Reads follow writeToParcel's order
 * exactly.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

/**
 * One coupon (parking period) of an activation: when it was created, scheduled and started.
 */
public class Coupon implements Parcelable {

    private Long id;
    private Date createdAt;
    private Date scheduledDate;
    private Date startDate;
    // The coupon's amount (ActivationDetailActivity.sumCouponValues adds them up).
    private Float value;
    private ZoneType zoneType;

    public Coupon() {
    }

    protected Coupon(Parcel in) {
        id = (Long) in.readValue(Coupon.class.getClassLoader());
        createdAt = (Date) in.readValue(Coupon.class.getClassLoader());
        scheduledDate = (Date) in.readValue(Coupon.class.getClassLoader());
        startDate = (Date) in.readValue(Coupon.class.getClassLoader());
        value = (Float) in.readValue(Coupon.class.getClassLoader());
        // readParcelable uses ZoneType's loader to rebuild the zone type, and returns null when a
        // null was written.
        zoneType = in.readParcelable(ZoneType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(createdAt);
        dest.writeValue(scheduledDate);
        dest.writeValue(startDate);
        dest.writeValue(value);
        dest.writeParcelable(zoneType, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * zoneType and value have getters only, and the parcel constructor is the only code here that
     * assigns them.
     */
    public ZoneType getZoneType() { return zoneType; }

    /**
     * The value is boxed, so it can be null, and code that adds coupon values has to allow for
     * that.
     */
    public Float getValue() {
        return value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Looked up by the Parcelable framework, including when a coupon list is read back inside a
     * CompleteActivation.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
