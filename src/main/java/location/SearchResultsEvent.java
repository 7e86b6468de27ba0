/*
 * Wraps a raw ArrayList of results in an event; the final field holds the caller's own list, with
 * no copy and no null check.
 */
package location;

import java.util.ArrayList;

/**
 * The places found for the text typed in an address search (Geocoder.search): Address rows for the search
 * screens' result lists; empty when nothing matched or the text was empty.
 */
public final class SearchResultsEvent {
    public final ArrayList results;

    public SearchResultsEvent(ArrayList results) {
        this.results = results;
    }
}
