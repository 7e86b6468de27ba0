/*
 * Immutable: both fields are final and set once by the constructor, and as a Serializable an
 * instance can be put in a Bundle or an Intent extra.
 */
package br.com.dormerix.zonaazul.model;

/**
 * One value shown on the vehicle market-value pages (VehicleModelValueActivity): the purchase, exchange or
 * difference value and the model it refers to.
 */
public class VehicleExchange implements java.io.Serializable {
    private final Float value;
    private final String model;

    public VehicleExchange(Float value, String model) {
        this.value = value;
        this.model = model;
    }

    public Float getValue() {
        return value;
    }

    public String getModel() {
        return model;
    }
}
