/*
 * Builds the request body for a booking local query. It is a Serializable bean carrying location
 * and type plus either q or a localId with a selectedDate, each set through one of two
 * constructors or through the setters.
 */
package br.com.dormerix.zonaazul.model.booking;

/**
 * Server model: the request body the app sends (booking local body); its members are the ones the screens and handlers use.
 */
public class BookingLocalBody implements java.io.Serializable {
    /**
     * The coordinates are boxed Doubles, so an instance made with the no-argument constructor has
     * null latitude and longitude until they are set.
     */
    private Double latitude;
    private Double longitude;
    private String type;
    private String q;
    private String localId;
    private String selectedDate;

    public BookingLocalBody() {
    }

    /**
     * Fills location, type and q, while localId and selectedDate stay null.
     */
    public BookingLocalBody(Double latitude, Double longitude, String type, String q) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.q = q;
    }

    /**
     * Fills location, type, localId and selectedDate and leaves q null, so the two constructors
     * set separate lookup fields.
     */
    public BookingLocalBody(Double latitude, Double longitude, String type, String localId, String selectedDate) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.localId = localId;
        this.selectedDate = selectedDate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
