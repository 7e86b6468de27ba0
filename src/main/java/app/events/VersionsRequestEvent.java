/*
 * All three fields are public and not final; year is a boxed Integer that can be null, so unboxing
 * it to int would then throw NullPointerException.
 */
package app.events;

/**
 * Request for the versions of a brand's model in one year (VehicleModelVersionActivity; VehicleEventHandler sends
 * brand, model and year to VehicleApi.getVehicleVersions).
 */
public final class VersionsRequestEvent {
    public String brand;
    public String model;
    public Integer year;

    public VersionsRequestEvent(String brand, String model, Integer year) {
        this.brand = brand;
        this.model = model;
        this.year = year;
    }
}
