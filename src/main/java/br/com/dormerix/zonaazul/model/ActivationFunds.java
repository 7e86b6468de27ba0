/*
 * Holds a product type string and a Vehicle in a Serializable bean that is built empty and then
 * filled through setters; both fields stay null until set.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (activation funds); its members are the ones the screens and handlers use.
 */
public class ActivationFunds implements java.io.Serializable {
    private String productType;
    private Vehicle vehicle;

    public ActivationFunds() {
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
