package br.com.dormerix.zonaazul.model.parking.monthly;

/**
 * Server model: the request body the app sends (monthly parking pre checkout request); its members are the ones the screens and handlers use.
 */
public class MonthlyParkingPreCheckoutRequest implements java.io.Serializable {

    public MonthlyParkingPreCheckoutRequest() {
    }
}
