package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (vehicle price body); its members are the ones the screens and handlers use.
 */
public class VehiclePriceBody implements java.io.Serializable {
    private Long versionId;
    private Integer year;

    public VehiclePriceBody() {
    }

    public VehiclePriceBody(Long versionId, Integer year) {
        this.versionId = versionId;
        this.year = year;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
