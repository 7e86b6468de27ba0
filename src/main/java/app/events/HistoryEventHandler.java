/*
 * Turns four request events into HistoryApi calls whose responses go to a ProductCallback tagged
 * 7, 8, 9 or 10, along with this handler and the event. History requests choose among three
 * endpoints by type, while search, receipt and ticket requests pass their fields straight through.
 * The public bus and api fields are not set here, so they must be assigned before any event
 * arrives.
 */
package app.events;

import api.HistoryApi;
import br.com.dormerix.zonaazul.model.History;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class HistoryEventHandler {

  public EventBus bus;
  public HistoryApi api;

  @Subscribe
  public void onEvent(HistoryTypeHolder event) {
    HistoryApi api = this.api;
    ProductCallback callback = new ProductCallback(7, this, false, event);
    History.Type type = event.type;
    Integer id = event.identifier;
    // A null type fetches all history for the identifier, without filtering.
    if (type == null) {
      api.getHistory(id).enqueue(callback);
      return;
    }
    // Taxes, parking, tag and insurance entries use their own endpoint
    if (!type.equals(History.Type.TAXES) && !type.equals(History.Type.PARKING) && !type.equals(History.Type.TAG)
        && !type.equals(History.Type.INSURANCE)) {
      api.getHistoryByType(type.toString(), id).enqueue(callback);
      return;
    }
    // Reached only for TAXES, PARKING, TAG or INSURANCE. For example, PARKING with id 5 calls
    // getServiceHistory with PARKING's string form and 5.
    api.getServiceHistory(type.toString(), id).enqueue(callback);
  }

  @Subscribe
  public void onEvent(SearchEvent event) {
    api.searchHistory(event.city, event.state, event.number, event.street, event.document, event.date)
       .enqueue(new ProductCallback(8, this, false, event));
  }

  @Subscribe
  public void onEvent(ReceiptEvent event) {
    api.getReceipt(event.document, event.searchHint, event.pageNumber)
       .enqueue(new ProductCallback(9, this, false, event));
  }

  @Subscribe
  public void onEvent(TicketEvent event) {
    api.getTicket(event.document, event.plate, event.date, event.email)
       .enqueue(new ProductCallback(10, this, false, event));
  }
}
