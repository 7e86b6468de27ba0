/*
 * Asks for a price by version id and year; the two-argument constructor takes versionId then year,
 * and either may be null, since the fields are boxed and the empty constructor leaves them unset.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (vehicle price body); its members are the ones the screens and handlers use.
 */
public class VehiclePriceBody implements java.io.Serializable {
    private String versionId;
    private Integer year;

    public VehiclePriceBody() {
    }

    public VehiclePriceBody(String versionId, Integer year) {
        this.versionId = versionId;
        this.year = year;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
