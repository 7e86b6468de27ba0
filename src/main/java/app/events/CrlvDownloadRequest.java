/*
 * Immutable request; the VehicleDebitRequest is kept by reference and may be null, while confirmed
 * is primitive and so always true or false.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * Pairs a VehicleDebitRequest with the confirmed flag, both stored as passed.
 */
public final class CrlvDownloadRequest  {
    public final VehicleDebitRequest request;
    public final boolean confirmed;
    public CrlvDownloadRequest(VehicleDebitRequest request, boolean confirmed) {
        this.request = request;
        this.confirmed = confirmed;
    }
}
