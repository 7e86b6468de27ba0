/*
 * Subscribes itself to the EventBus and turns suspension and today's restriction requests into
 * RalvoTorApi calls. Each call is queued with enqueue, and a ResponseCallback3 built from a
 * numeric code, the handler and the original request handles the result.
 */
package app.events;

import api.RalvoTorApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class BookingEventHandler {
  public final RalvoTorApi service;
  public final EventBus eventBus;

  public BookingEventHandler(RalvoTorApi service, EventBus eventBus) {
    this.service = service;
    this.eventBus = eventBus;
    // Registering in the constructor means events posted after construction reach both onEvent
    // methods.
    eventBus.register(this);
  }

  @Subscribe
  public void onEvent(SuspensionsRequest event) {
    String cityUid = event.first;
    String plate = event.second;
    this.service
        .getRalvoTorSuspensions(cityUid, plate)
        .enqueue(new ResponseCallback3(23, this, event));
  }

  @Subscribe
  public void onEvent(RalvoTorTodayRequest event) {
    service.getRalvoTorToday(event.text).enqueue(new ResponseCallback3(22, this, event));
  }
}
