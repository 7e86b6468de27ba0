/*
 * Lets a garage-ticket checkout cross screens as a Parcelable: CREATOR hands each parcel to the
 * protected Parcel constructor, which reads every field back in exactly the order writeToParcel
 * wrote it. Boxed numbers, booleans and nested objects go through writeValue and readValue, which
 * store a type tag so that nulls survive. Strings use writeString, the primitive isError travels
 * as an int, and messageResult uses writeParcelable. Place travels the same way, as a Parcelable
 * value inside the checkout's parcel.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The checkout of a garage ticket (Estapar Pay): what is owed at the place, whether a valet holds the car, and the pending order; isError marks a ticket that was not found.
 */
public class ParkingCheckout implements Parcelable {

    private Long preCheckoutId;
    private ParkingCheckout.Place place;
    private Boolean valet;
    private Long pendingOrderId;
    private String entranceDate;
    private String referenceDate;
    private Float total;
    private Float totalPaid;
    private String message;
    private PaymentMethod preferredPaymentMethod;
    private boolean isError;
    private String ticketNumber;
    private MessageResult messageResult;

    public ParkingCheckout() {
    }

    /**
     * A new field must go at the same position here and in writeToParcel. If one is out of place,
     * every later field reads bytes meant for another.
     */
    protected ParkingCheckout(Parcel in) {
        // readValue gets this class's loader so it can find app classes such as Place and
        // PaymentMethod by the names writeValue stored for them.
        preCheckoutId = (Long) in.readValue(ParkingCheckout.class.getClassLoader());
        place = (Place) in.readValue(ParkingCheckout.class.getClassLoader());
        valet = (Boolean) in.readValue(ParkingCheckout.class.getClassLoader());
        pendingOrderId = (Long) in.readValue(ParkingCheckout.class.getClassLoader());
        entranceDate = in.readString();
        referenceDate = in.readString();
        total = (Float) in.readValue(ParkingCheckout.class.getClassLoader());
        totalPaid = (Float) in.readValue(ParkingCheckout.class.getClassLoader());
        message = in.readString();
        preferredPaymentMethod = (PaymentMethod) in.readValue(ParkingCheckout.class.getClassLoader());
        // Any nonzero int reads as true, matching the 1 or 0 written for isError.
        isError = in.readInt() != 0;
        ticketNumber = in.readString();
        // writeParcelable stored the class name first, and MessageResult's loader resolves it
        // here. A null messageResult was written as a null name and reads back as null.
        messageResult = in.readParcelable(MessageResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long, Boolean or Float goes out as writeValue's null tag and comes back null,
        // which writeLong or writeFloat could not express.
        dest.writeValue(preCheckoutId);
        dest.writeValue(place);
        dest.writeValue(valet);
        dest.writeValue(pendingOrderId);
        dest.writeString(entranceDate);
        dest.writeString(referenceDate);
        dest.writeValue(total);
        dest.writeValue(totalPaid);
        dest.writeString(message);
        dest.writeValue(preferredPaymentMethod);
        // The primitive cannot be null, so a bare 1 or 0 is enough.
        dest.writeInt(isError ? 1 : 0);
        dest.writeString(ticketNumber);
        dest.writeParcelable(messageResult, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public Long getPreCheckoutId() {
        return preCheckoutId;
    }

    public void setPreCheckoutId(Long preCheckoutId) {
        this.preCheckoutId = preCheckoutId;
    }

    public ParkingCheckout.Place getPlace() {
        return place;
    }

    public void setPlace(ParkingCheckout.Place place) {
        this.place = place;
    }

    public Boolean getValet() {
        return valet;
    }

    public void setValet(Boolean valet) {
        this.valet = valet;
    }

    public Long getPendingOrderId() {
        return pendingOrderId;
    }

    public void setPendingOrderId(Long pendingOrderId) {
        this.pendingOrderId = pendingOrderId;
    }

    public String getEntranceDate() {
        return entranceDate;
    }

    public void setEntranceDate(String entranceDate) {
        this.entranceDate = entranceDate;
    }

    public String getReferenceDate() {
        return referenceDate;
    }

    public void setReferenceDate(String referenceDate) {
        this.referenceDate = referenceDate;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Float getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Float totalPaid) {
        this.totalPaid = totalPaid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PaymentMethod getPreferredPaymentMethod() {
        return preferredPaymentMethod;
    }

    public void setPreferredPaymentMethod(PaymentMethod preferredPaymentMethod) {
        this.preferredPaymentMethod = preferredPaymentMethod;
    }

    public String getTicketNumber() { return ticketNumber; }

    public MessageResult getMessageResult() { return messageResult; }

    /**
     * isError is a primitive that defaults to false, so a checkout built with the no-argument
     * constructor counts as found until setError(true) is called.
     */
    public boolean isError() {
        return isError;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    /**
     * Android finds this static CREATOR by name to rebuild a checkout; newArray only allocates,
     * leaving null slots.
     */
    public static final Creator<ParkingCheckout> CREATOR = new Creator<ParkingCheckout>() {
        @Override
        public ParkingCheckout createFromParcel(Parcel in) {
            return new ParkingCheckout(in);
        }

        @Override
        public ParkingCheckout[] newArray(int size) {
            return new ParkingCheckout[size];
        }
    };

    /** The garage of the ticket. */
    public static class Place implements Parcelable {

        private String name;
        private String address;

        public Place() {
        }

        /**
         * Reads name and then address, the same order writeToParcel uses. Either may be null,
         * since writeString accepts null.
         */
        protected Place(Parcel in) {
            name = in.readString();
            address = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public static final Creator<Place> CREATOR = new Creator<Place>() {
            @Override
            public Place createFromParcel(Parcel in) {
                return new Place(in);
            }

            @Override
            public Place[] newArray(int size) {
                return new Place[size];
            }
        };
    }
}
