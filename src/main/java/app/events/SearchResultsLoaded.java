/*
 * Event built from a ParkingContext that carries a raw List of results, with 2 passed to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class SearchResultsLoaded extends BaseEvent {

  public final List results;

  public SearchResultsLoaded(ParkingContext context, List results) {
    super(context, 2);
    this.results = results;
  }
}
