/*
 * All three values are reference types assigned as given; nothing checks them, so a null vehicle
 * id reaches the handler unchanged.
 */
package app.events;

/**
 * Request for a vehicle's activation funds (ActivationApi.getActivationFunds), posted by
 * ActivationBalanceCheckActivity: the vehicle and the device's imei and udid.
 */
public final class BalanceRequest {
    public Long vehicleId;
    public String imei;
    public String udid;

    public BalanceRequest(Long vehicleId, String imei, String udid) {
        this.vehicleId = vehicleId;
        this.imei = imei;
        this.udid = udid;
    }
}
