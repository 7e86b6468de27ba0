/*
 * Holds a redeem code with its message, notes, colour and total, plus nested redeems keyed by
 * processor or card type, and passes the whole tree as a Parcelable. The nested maps hold Redeem
 * values, so writing one recurses through writeValue into each nested Redeem's writeToParcel. The
 * Parcel constructor reads the seven fields in the same order they are written.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * A redeem (discount) code with its message, and the redeems that apply per card processor or card type.
 */
public class Redeem implements Parcelable {

    private String code;
    private Message message;
    /**
     * The keys are strings, and each value is a full Redeem that may hold maps of its own.
     */
    private Map<String, Redeem> processors;
    private Map<String, Redeem> cardTypes;
    private String notes;
    private String color;
    private Float total;

    public Redeem() {
    }

    protected Redeem(Parcel in) {
        code = in.readString();
        message = (Message) in.readValue(Redeem.class.getClassLoader());
        // readValue rebuilds a map as a HashMap, whatever map type was written, and reads each key
        // and nested Redeem with this class's loader. A null map stays null.
        processors = (Map) in.readValue(Redeem.class.getClassLoader());
        cardTypes = (Map) in.readValue(Redeem.class.getClassLoader());
        notes = in.readString();
        color = in.readString();
        total = (Float) in.readValue(Redeem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeValue(message);
        // Each map is written key by key with writeValue, so its keys and values must be types
        // that a Parcel can write.
        dest.writeValue(processors);
        dest.writeValue(cardTypes);
        dest.writeString(notes);
        dest.writeString(color);
        dest.writeValue(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Map<String, Redeem> getProcessors() {
        return processors;
    }

    public void setProcessors(Map<String, Redeem> processors) {
        this.processors = processors;
    }

    public Map<String, Redeem> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(Map<String, Redeem> cardTypes) {
        this.cardTypes = cardTypes;
    }

    /** The redeemed total, its colour and the notes the order summary shows. */
    public String getNotes() {
        return notes;
    }

    public String getColor() {
        return color;
    }

    public Float getTotal() {
        return total;
    }

    public static final Creator<Redeem> CREATOR = new Creator<Redeem>() {
        @Override
        public Redeem createFromParcel(Parcel in) {
            return new Redeem(in);
        }

        @Override
        public Redeem[] newArray(int size) {
            return new Redeem[size];
        }
    };
}
