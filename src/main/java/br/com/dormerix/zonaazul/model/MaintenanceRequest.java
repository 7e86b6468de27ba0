/*
 * A plain bean for a maintenance record to send: its id, date, odometer reading and chosen part
 * reviews, each nullable and filled either by the full constructor or by the setters. Being
 * Serializable, the whole object, list included, can be written by Java serialization, provided
 * the list and its parts are serializable too.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (maintenance request); its members are the ones the screens and handlers use.
 */
public class MaintenanceRequest implements java.io.Serializable {
    private Long id;
    private java.util.Date date;
    private Long odometer;
    private java.util.List<CarPartReview> selectedParts;

    public MaintenanceRequest() {
    }

    /**
     * Stores the given list reference as is, so later changes made to that list show through this
     * object.
     */
    public MaintenanceRequest(Long id, java.util.Date date, Long odometer, java.util.List<CarPartReview> selectedParts) {
        this.id = id;
        this.date = date;
        this.odometer = odometer;
        this.selectedParts = selectedParts;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public Long getOdometer() {
        return odometer;
    }

    public void setOdometer(Long odometer) {
        this.odometer = odometer;
    }

    public java.util.List<CarPartReview> getSelectedParts() {
        return selectedParts;
    }

    public void setSelectedParts(java.util.List<CarPartReview> selectedParts) {
        this.selectedParts = selectedParts;
    }
}
