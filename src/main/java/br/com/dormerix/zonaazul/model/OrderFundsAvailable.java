/*
 * Pairs the list of balance lines with the list of vehicles in one Serializable reply object; both
 * lists start null and each setter replaces its list whole.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (order funds available); its members are the ones the screens and handlers use.
 */
public class OrderFundsAvailable implements java.io.Serializable {
    private java.util.List<OrderFunds> funds;
    private java.util.List<Vehicle> vehicles;

    public OrderFundsAvailable() {
    }

    public java.util.List<OrderFunds> getFunds() {
        return funds;
    }

    public void setFunds(java.util.List<OrderFunds> funds) {
        this.funds = funds;
    }

    public java.util.List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(java.util.List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
