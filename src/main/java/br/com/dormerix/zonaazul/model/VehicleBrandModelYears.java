package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (vehicle brand model years); its members are the ones the screens and handlers use.
 */
public class VehicleBrandModelYears implements java.io.Serializable {
    private VehicleBrandModel model;
    private java.util.List<VehiclePriceYear> years;

    public VehicleBrandModelYears() {
    }

    public VehicleBrandModel getModel() {
        return model;
    }

    public void setModel(VehicleBrandModel model) {
        this.model = model;
    }

    public java.util.List<VehiclePriceYear> getYears() {
        return years;
    }

    public void setYears(java.util.List<VehiclePriceYear> years) {
        this.years = years;
    }
}
