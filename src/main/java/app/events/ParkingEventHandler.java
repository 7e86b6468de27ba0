/*
 * Maps four corporate request events to CorporateApi calls. Listing uses an ApiCallback tagged 29,
 * while cancel, create and fetch use TextCallbacks. Each callback receives this handler and the
 * triggering event, and the public bus and api fields must be assigned before events arrive.
 */
package app.events;

import api.CorporateApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ParkingEventHandler {

  public EventBus bus;
  public CorporateApi api;

  @Subscribe
  public void onEvent(CorporateFetchEvent event) {
    api.getCorporates().enqueue(new ApiCallback(29, this, false, event));
  }

  /**
   * Remove (cancel), create and get use text callbacks with ids 1, 0 and 2.
   */
  @Subscribe
  public void onEvent(CorporateOrderCancelRequest holder) {
    api.removeCorporate(holder.identifier).enqueue(new TextCallback(1, this, holder));
  }

  @Subscribe
  public void onEvent(CorporateBodyEvent event) {
    // The create call sends both the event's name and its body.
    api.createCorporateBody(event.name, event.body).enqueue(new TextCallback(0, this, event));
  }

  @Subscribe
  public void onEvent(CorporateOrderFetchRequest event) {
    api.getCorporate(event.id).enqueue(new TextCallback(2, this, event));
  }
}
