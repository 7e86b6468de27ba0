/*
 * Carries a result list in one final field; the constructor stores the caller's list without
 * copying it.
 */
package geocoding;

import java.util.ArrayList;

/** The places found for the text typed in the traffic restriction search: AddressSearchResult rows. */
public final class GeocodeEvent {
    public final ArrayList addresses;

    public GeocodeEvent(ArrayList addresses) {
        this.addresses = addresses;
    }
}
