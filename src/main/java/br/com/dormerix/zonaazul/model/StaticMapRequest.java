/*
 * Holds the four integers of a static map image request and passes them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order:
 * zoom, width, height, scale. CREATOR rebuilds an instance through that constructor, so the write
 * and read sides must change together.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The size of a static map image to fetch for a receipt: zoom, width and height in pixels, and the density scale.
 */
public class StaticMapRequest implements Parcelable {

    private int zoom;
    private int width;
    private int height;
    private int scale;

    /**
     * Leaves all four values at 0; callers fill them through the setters.
     */
    public StaticMapRequest() {
    }

    public StaticMapRequest(int zoom, int width, int height, int scale) {
        this.zoom = zoom;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    /**
     * Reads in writeToParcel's order; swapping two reads would, for instance, turn width 600 and
     * height 300 into a 300 by 600 image without any error.
     */
    protected StaticMapRequest(Parcel in) {
        zoom = in.readInt();
        width = in.readInt();
        height = in.readInt();
        scale = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoom);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(scale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public static final Creator<StaticMapRequest> CREATOR = new Creator<StaticMapRequest>() {
        @Override
        public StaticMapRequest createFromParcel(Parcel in) {
            return new StaticMapRequest(in);
        }

        @Override
        public StaticMapRequest[] newArray(int size) {
            return new StaticMapRequest[size];
        }
    };
}
