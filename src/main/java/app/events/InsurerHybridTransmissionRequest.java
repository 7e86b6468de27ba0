/*
 * Request event with one final string, the constructor's registrationPlate argument, stored under
 * the name value.
 */
package app.events;

/**
 * Immutable holder for the vehicle's registration plate that the hybrid transmission call is sent for.
 */
public final class InsurerHybridTransmissionRequest  {
    public final String value;
    public InsurerHybridTransmissionRequest(String registrationPlate) {
        this.value = registrationPlate;
    }
}
