/*
 * Pairs the originating search request with a raw, untyped list of results; both fields are fixed
 * at construction, and the list reference is stored as passed.
 */
package events;

import app.events.ActivationAddressEvent;
import java.util.List;

/**
 * The activation locations found for an address search (ActivationAddressEvent): token is the request, so a
 * screen keeps only the answer to its latest search.
 */
public final class ListLoadedEvent {
  public final ActivationAddressEvent token;
  public final List locations;

  public ListLoadedEvent(ActivationAddressEvent token, List locations) {
    this.token = token;
    this.locations = locations;
  }
}
