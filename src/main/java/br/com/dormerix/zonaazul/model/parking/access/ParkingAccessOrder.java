/*
 * Holds one parking-access credit order and carries it between screens as a Parcelable.
 * writeToParcel writes the thirteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR calls that constructor whenever Android rebuilds the object.
 * Long, Float and PaymentMethod fields go through writeValue/readValue so that null survives the
 * round trip, and strings use writeString/readString, which also keep null. title and message have
 * getters only, so within this class the Parcel constructor is the only place that assigns them.
 */
package br.com.dormerix.zonaazul.model.parking.access;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.dormerix.zonaazul.model.PaymentMethod;

/**
 * The order buying parking-access credits, shown as a pending order until paid.
 */
public class ParkingAccessOrder implements Parcelable {

    private Long id;
    private String status;
    private String category;
    private String paymentType;
    private PaymentMethod paymentMethod;
    private Float total;
    private String qrCode;
    private String documentNumber;
    private String paymentUrl;
    private String dueDate;
    private Long remainingTime;
    private String title;
    private String message;

    public ParkingAccessOrder() {
    }

    /**
     * Must read in exactly writeToParcel's order, because a Parcel stores no field names. Moving
     * or adding one line here without the matching change there shifts every later field; for
     * example, status would receive category's string.
     */
    protected ParkingAccessOrder(Parcel in) {
        // readValue needs this class loader to rebuild app types such as PaymentMethod. The cast
        // throws ClassCastException if the value at this position is not a Long.
        id = (Long) in.readValue(ParkingAccessOrder.class.getClassLoader());
        status = in.readString();
        category = in.readString();
        paymentType = in.readString();
        paymentMethod = (PaymentMethod) in.readValue(ParkingAccessOrder.class.getClassLoader());
        total = (Float) in.readValue(ParkingAccessOrder.class.getClassLoader());
        qrCode = in.readString();
        documentNumber = in.readString();
        paymentUrl = in.readString();
        dueDate = in.readString();
        remainingTime = (Long) in.readValue(ParkingAccessOrder.class.getClassLoader());
        title = in.readString();
        message = in.readString();
    }

    /**
     * This write order is the wire format the Parcel constructor relies on, so a new field must go
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag first, so a null id comes back as null; writeLong would
        // have no way to express null.
        dest.writeValue(id);
        dest.writeString(status);
        dest.writeString(category);
        dest.writeString(paymentType);
        dest.writeValue(paymentMethod);
        dest.writeValue(total);
        dest.writeString(qrCode);
        dest.writeString(documentNumber);
        dest.writeString(paymentUrl);
        dest.writeString(dueDate);
        dest.writeValue(remainingTime);
        dest.writeString(title);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
        // reported.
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

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    /** The finished order's dialog title and message. */
    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Android looks this static field up by name to rebuild orders from a Parcel and to create
     * arrays of them.
     */
    public static final Creator<ParkingAccessOrder> CREATOR = new Creator<ParkingAccessOrder>() {
        @Override
        public ParkingAccessOrder createFromParcel(Parcel in) {
            return new ParkingAccessOrder(in);
        }

        @Override
        public ParkingAccessOrder[] newArray(int size) {
            return new ParkingAccessOrder[size];
        }
    };
}
