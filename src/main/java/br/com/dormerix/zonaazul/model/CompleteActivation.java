/*
 * Holds a parking activation's full detail and carries it between screens as a Parcelable. It is
 * either built empty and filled through setters, or built from a stored Activation, which fills
 * only the core fields and turns its live remaining time from milliseconds back into seconds.
 * Parcelling writes every field in a fixed order and reads them back in the same order. Nested
 * values go through writeValue and readValue, which handle null and tag each value's type.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;
import java.util.List;

/**
 * A parking activation as the server details it (coupons, extension options, micro insurance, balance); the stored Activation of a vehicle keeps its core. Times are in seconds.
 */
public class CompleteActivation implements Parcelable {

    /**
     * id, totalTime and remainingTime are primitive longs, so they are 0, never null, when unset.
     */
    private long id;
    private String status;
    private Date startDate;
    private Date endDate;
    private Date currentDate;
    private long totalTime;
    private long remainingTime;
    private Boolean canExtend;
    private String extendMessage;
    private Long extensionToleranceTime;
    private List<Coupon> coupons;
    private Funds userFunds;
    private Extend extend;
    private MicroInsurance microInsurance;
    private Boolean npsReview;
    private Boolean showBrandAmbassador;
    private Boolean parkingElsewhereDisabled;
    private String stopMessage;
    private Order pendingOrder;

    public CompleteActivation() {
    }

    /** The detail known from a stored activation alone (no server reply): its core fields, the time left as of now. */
    public CompleteActivation(Activation activation) {
        // A null activation gives an empty detail, with the id and times at 0 and the rest null.
        if (activation != null) {
            id = activation.getId();
            status = activation.getStatus();
            startDate = activation.getStartDate();
            totalTime = activation.getTotalTime();
            // Milliseconds become seconds by integer division, which truncates toward zero. For
            // example, 600 s stored with 90.5 s passed since the reference gives 509500 ms, so
            // 509. Once the time has run out the value turns negative: 700 s passed gives -100.
            remainingTime = activation.getLiveRemainingTime() / 1000L;
            canExtend = activation.getCanExtend();
            extendMessage = activation.getExtendMessage();
            extensionToleranceTime = activation.getExtensionToleranceTime();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * on one side only shifts every later read.
     */
    protected CompleteActivation(Parcel in) {
        id = in.readLong();
        status = in.readString();
        // Dates come back through readValue, which returns null where writeValue wrote a null.
        startDate = (Date) in.readValue(CompleteActivation.class.getClassLoader());
        endDate = (Date) in.readValue(CompleteActivation.class.getClassLoader());
        currentDate = (Date) in.readValue(CompleteActivation.class.getClassLoader());
        totalTime = in.readLong();
        remainingTime = in.readLong();
        canExtend = (Boolean) in.readValue(CompleteActivation.class.getClassLoader());
        extendMessage = in.readString();
        extensionToleranceTime = (Long) in.readValue(CompleteActivation.class.getClassLoader());
        // The list is read with this class's loader so its Coupon items can be rebuilt; the raw
        // cast means the element type is not checked here.
        coupons = (List) in.readValue(CompleteActivation.class.getClassLoader());
        userFunds = (Funds) in.readValue(CompleteActivation.class.getClassLoader());
        extend = (Extend) in.readValue(CompleteActivation.class.getClassLoader());
        microInsurance = (MicroInsurance) in.readValue(CompleteActivation.class.getClassLoader());
        npsReview = (Boolean) in.readValue(CompleteActivation.class.getClassLoader());
        showBrandAmbassador = (Boolean) in.readValue(CompleteActivation.class.getClassLoader());
        parkingElsewhereDisabled = (Boolean) in.readValue(CompleteActivation.class.getClassLoader());
        stopMessage = in.readString();
        pendingOrder = (Order) in.readValue(CompleteActivation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive fields go through writeLong, strings through writeString, and every nullable
        // object through writeValue.
        dest.writeLong(id);
        dest.writeString(status);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(currentDate);
        dest.writeLong(totalTime);
        dest.writeLong(remainingTime);
        dest.writeValue(canExtend);
        dest.writeString(extendMessage);
        dest.writeValue(extensionToleranceTime);
        // writeValue throws for a value of a type Parcel does not support, so the Coupon, Funds,
        // Extend, MicroInsurance and Order values must stay writable to a parcel.
        dest.writeValue(coupons);
        dest.writeValue(userFunds);
        dest.writeValue(extend);
        dest.writeValue(microInsurance);
        dest.writeValue(npsReview);
        dest.writeValue(showBrandAmbassador);
        dest.writeValue(parkingElsewhereDisabled);
        dest.writeString(stopMessage);
        dest.writeValue(pendingOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the parcel constructor assigns pendingOrder in this class, which has no setter for it.
     */
    public Order getPendingOrder() { return pendingOrder; }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * Seconds, like totalTime; the constructor taking an Activation sets it from live milliseconds
     * divided by 1000.
     */
    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Boolean getCanExtend() {
        return canExtend;
    }

    public void setCanExtend(Boolean canExtend) {
        this.canExtend = canExtend;
    }

    public String getExtendMessage() {
        return extendMessage;
    }

    public void setExtendMessage(String extendMessage) {
        this.extendMessage = extendMessage;
    }

    public Long getExtensionToleranceTime() {
        return extensionToleranceTime;
    }

    public void setExtensionToleranceTime(Long extensionToleranceTime) {
        this.extensionToleranceTime = extensionToleranceTime;
    }

    /**
     * Returns the list held, not a copy, so changes made through it reach this object.
     */
    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public Funds getUserFunds() {
        return userFunds;
    }

    public void setUserFunds(Funds userFunds) {
        this.userFunds = userFunds;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    public MicroInsurance getMicroInsurance() {
        return microInsurance;
    }

    public void setMicroInsurance(MicroInsurance microInsurance) {
        this.microInsurance = microInsurance;
    }

    public Boolean getNpsReview() {
        return npsReview;
    }

    public void setNpsReview(Boolean npsReview) {
        this.npsReview = npsReview;
    }

    public Boolean getShowBrandAmbassador() {
        return showBrandAmbassador;
    }

    public void setShowBrandAmbassador(Boolean showBrandAmbassador) {
        this.showBrandAmbassador = showBrandAmbassador;
    }

    public Boolean getParkingElsewhereDisabled() {
        return parkingElsewhereDisabled;
    }

    public void setParkingElsewhereDisabled(Boolean parkingElsewhereDisabled) {
        this.parkingElsewhereDisabled = parkingElsewhereDisabled;
    }

    public String getStopMessage() {
        return stopMessage;
    }

    public void setStopMessage(String stopMessage) {
        this.stopMessage = stopMessage;
    }

    /**
     * The Parcelable framework reads this static field to rebuild details and arrays of them.
     */
    public static final Creator<CompleteActivation> CREATOR = new Creator<CompleteActivation>() {
        @Override
        public CompleteActivation createFromParcel(Parcel in) {
            return new CompleteActivation(in);
        }

        @Override
        public CompleteActivation[] newArray(int size) {
            return new CompleteActivation[size];
        }
    };
}
