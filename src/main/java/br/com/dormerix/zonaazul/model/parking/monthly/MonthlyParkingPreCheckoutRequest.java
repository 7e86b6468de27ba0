/*
 * Write-once Serializable holder: the six-argument constructor sets every field, and nothing in
 * the class changes them afterwards.
 */
package br.com.dormerix.zonaazul.model.parking.monthly;

import java.util.List;

/**
 * Server model: the request body the app sends (monthly parking pre checkout request): what the plan flow chose (garage,
 * plan, vehicles, billing day, billing address), priced by the server before the order.
 */
public class MonthlyParkingPreCheckoutRequest implements java.io.Serializable {
    private Integer garageId;
    private Integer planId;
    private List<MonthlyParkingVehicle> vehicles;
    private Integer billingDay;
    private Address address;
    private String municipalTaxNumber;

    public MonthlyParkingPreCheckoutRequest() {
    }

    public MonthlyParkingPreCheckoutRequest(Integer garageId, Integer planId, List<MonthlyParkingVehicle> vehicles, Integer billingDay, Address address, String municipalTaxNumber) {
        this.garageId = garageId;
        this.planId = planId;
        // The list is kept by reference, not copied, so any change the caller makes to it
        // afterwards also shows in this request.
        this.vehicles = vehicles;
        this.billingDay = billingDay;
        this.address = address;
        this.municipalTaxNumber = municipalTaxNumber;
    }
}
