/*
 * Holds a history item's payment summary and parcels it. detail goes through writeString and image
 * through writeValue, which writes the map with each key and value, and the parcel constructor
 * reads them back in that order.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * The payment summary of a history item or receipt: a detail text and its image (one URL per density key).
 */
public class HistorySummary implements Parcelable {

    private String detail;
    private Map<String, String> image;

    public HistorySummary() {
    }

    protected HistorySummary(Parcel in) {
        detail = in.readString();
        // readValue rebuilds a new map, and the raw cast trusts that it holds strings. A null
        // image is written and read back as null.
        image = (Map) in.readValue(HistorySummary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail);
        dest.writeValue(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Map<String, String> getImage() {
        return image;
    }

    public void setImage(Map<String, String> image) {
        this.image = image;
    }

    public static final Creator<HistorySummary> CREATOR = new Creator<HistorySummary>() {
        @Override
        public HistorySummary createFromParcel(Parcel in) {
            return new HistorySummary(in);
        }

        @Override
        public HistorySummary[] newArray(int size) {
            return new HistorySummary[size];
        }
    };
}
