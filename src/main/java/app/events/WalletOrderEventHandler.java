/*
 * Turns request events posted on the bus into WalletOrderApi calls: each subscriber method reads
 * the event's fields, enqueues the call, and hands the reply to a ResponseCallback that gets a
 * fixed number, this handler and the original event. Both fields are public, and service must be
 * set before the bus delivers an event, since every method calls it directly.
 */
package app.events;

import api.WalletOrderApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class WalletOrderEventHandler {
  public EventBus eventBus;
  public WalletOrderApi service;

  /**
   * Sends the plate with null first and third arguments; the reply goes to a callback tagged 19.
   */
  @Subscribe
  public final void onEvent(PlateHolder event) {
    service.getFuelProducts(null, event.plate, null).enqueue(new ResponseCallback(19, this, false, event));
  }

  /**
   * Each handler gives its callback its own number, 19 to 23, and passes along the event that
   * started the call.
   */
  @Subscribe
  public final void onEvent(WalletOrderEvent event) {
    service.createWalletOrder(event.request).enqueue(new ResponseCallback(20, this, false, event));
  }

  @Subscribe
  public final void onEvent(WalletOrderFetchRequest event) {
    service.getOrder(event.id).enqueue(new ResponseCallback(21, this, false, event));
  }

  @Subscribe
  public final void onEvent(ParkingIdRequest event) {
    // A ParkingIdRequest triggers deleteOrder with the event's id.
    service.deleteOrder(event.id).enqueue(new ResponseCallback(22, this, false, event));
  }

  @Subscribe
  public final void onEvent(WalletOrderInvoiceResendRequest event) {
    service.resendOrderInvoice(event.id).enqueue(new ResponseCallback(23, this, false, event));
  }
}
