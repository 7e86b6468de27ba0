/*
 * Request event holding the vehicle plate string in a final field, null allowed.
 */
package app.events;

/**
 * Request event a screen posts: the micro-insurance offer for a vehicle plate (NetworkEventHandler).
 */
public final class MicroInsuranceLookup {
    public final String plate;

    public MicroInsuranceLookup(String plate) {
        this.plate = plate;
    }
}
