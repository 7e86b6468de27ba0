/*
 * Same two-string layout as VehicleModelSearchRequest; the final fields fix the pair once it is
 * built, with no checks on content.
 */
package app.events;

/**
 * Immutable pair of strings, either of which may be null.
 */
public final class VehicleModelYearsRequest {
    public final String first;
    public final String second;

    public VehicleModelYearsRequest(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
