/*
 * Carries a message between components as a Parcel holding three strings, title, body and text, in
 * that fixed order. The two-argument constructor fills only title and body and leaves text null.
 * The Parcel constructor and writeToParcel must list the strings in the same order, because they
 * are read back by position.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message from the server or built for a sheet: a title with its body; some replies name the body text.
 */
public class Message implements Parcelable {

    private String title;
    private String body;
    private String text;

    public Message() {
    }

    public Message(String title, String body) {
        this.title = title;
        this.body = body;
    }

    /**
     * readString returns null for a string that was written as null, so absent parts stay null
     * after the round trip.
     */
    protected Message(Parcel in) {
        title = in.readString();
        body = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
