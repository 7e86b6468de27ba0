/*
 * Lets a parking order cross screens as a Parcelable, with CREATOR passing each parcel to the
 * protected Parcel constructor. That constructor reads fields in exactly the order writeToParcel
 * writes them. Strings go through writeString, while ids, amounts, times, the valet flag and the
 * nested payment, funds and valet objects go through writeValue, whose type tags let every one of
 * them be null. Nothing is checked or derived, and each getter returns the field as last set or
 * read.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order paying a garage ticket, with the valet's progress while the car is brought.
 */
public class ParkingOrder implements Parcelable {

    private Long id;
    private String status;
    private String category;
    private String paymentType;
    private PaymentMethod paymentMethod;
    private Float total;
    private String qrCode;
    private Long remainingTime;
    private String exitDate;
    private String expiration;
    private Long historyOrderId;
    private Boolean inValet;
    private String message;
    private Funds userFunds;
    private ValetInfo valetInfo;

    /**
     * Leaves every field null; the order is then filled through the setters or from a parcel.
     */
    public ParkingOrder() {
    }

    /**
     * A field added to writeToParcel must be read at the same position here, or each later read
     * takes another field's bytes.
     */
    protected ParkingOrder(Parcel in) {
        // This class's loader lets readValue find app classes such as PaymentMethod, Funds and
        // ValetInfo by the names stored for them.
        id = (Long) in.readValue(ParkingOrder.class.getClassLoader());
        status = in.readString();
        category = in.readString();
        paymentType = in.readString();
        paymentMethod = (PaymentMethod) in.readValue(ParkingOrder.class.getClassLoader());
        total = (Float) in.readValue(ParkingOrder.class.getClassLoader());
        qrCode = in.readString();
        // Boxed, so remainingTime is null when the parcel had none, not 0.
        remainingTime = (Long) in.readValue(ParkingOrder.class.getClassLoader());
        exitDate = in.readString();
        expiration = in.readString();
        historyOrderId = (Long) in.readValue(ParkingOrder.class.getClassLoader());
        inValet = (Boolean) in.readValue(ParkingOrder.class.getClassLoader());
        message = in.readString();
        // Funds and ValetInfo come back only if writeValue could write them, so they must stay
        // types that Parcel accepts, such as Parcelable or Serializable.
        userFunds = (Funds) in.readValue(ParkingOrder.class.getClassLoader());
        valetInfo = (ValetInfo) in.readValue(ParkingOrder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, total or remainingTime as a null tag, where writeLong or
        // writeFloat would need a value.
        dest.writeValue(id);
        dest.writeString(status);
        dest.writeString(category);
        dest.writeString(paymentType);
        dest.writeValue(paymentMethod);
        dest.writeValue(total);
        dest.writeString(qrCode);
        dest.writeValue(remainingTime);
        dest.writeString(exitDate);
        dest.writeString(expiration);
        dest.writeValue(historyOrderId);
        dest.writeValue(inValet);
        dest.writeString(message);
        dest.writeValue(userFunds);
        // This is the last field written, so the Parcel constructor must read valetInfo last.
        dest.writeValue(valetInfo);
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getExitDate() {
        return exitDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public Long getHistoryOrderId() {
        return historyOrderId;
    }

    public void setHistoryOrderId(Long historyOrderId) {
        this.historyOrderId = historyOrderId;
    }

    public Boolean getInValet() {
        return inValet;
    }

    public void setInValet(Boolean inValet) {
        this.inValet = inValet;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Funds getUserFunds() {
        return userFunds;
    }

    public void setUserFunds(Funds userFunds) {
        this.userFunds = userFunds;
    }

    public ValetInfo getValetInfo() {
        return valetInfo;
    }

    public void setValetInfo(ValetInfo valetInfo) {
        this.valetInfo = valetInfo;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild orders; newArray only allocates an
     * array of null slots.
     */
    public static final Creator<ParkingOrder> CREATOR = new Creator<ParkingOrder>() {
        @Override
        public ParkingOrder createFromParcel(Parcel in) {
            return new ParkingOrder(in);
        }

        @Override
        public ParkingOrder[] newArray(int size) {
            return new ParkingOrder[size];
        }
    };
}
