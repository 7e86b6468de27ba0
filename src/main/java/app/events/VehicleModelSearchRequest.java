/*
 * Positional fields named first and second; the constructor does no checks, so the order at the
 * call site decides what each holds.
 */
package app.events;

/**
 * Two strings fixed at construction; either may be null.
 */
public final class VehicleModelSearchRequest {

    public final String first;
    public final String second;

    public VehicleModelSearchRequest(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
