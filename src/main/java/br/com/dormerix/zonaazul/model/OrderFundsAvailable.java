package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (order funds available); its members are the ones the screens and handlers use.
 */
public class OrderFundsAvailable implements java.io.Serializable {
    private java.util.List<Object> funds;
    private java.util.List<Object> vehicles;

    public OrderFundsAvailable() {
    }

    public java.util.List<Object> getFunds() {
        return funds;
    }

    public void setFunds(java.util.List<Object> funds) {
        this.funds = funds;
    }

    public java.util.List<Object> getVehicles() {
        return vehicles;
    }

    public void setVehicles(java.util.List<Object> vehicles) {
        this.vehicles = vehicles;
    }
}
