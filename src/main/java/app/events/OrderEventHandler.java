/*
 * Turns maintenance request events into MaintenanceApi calls, each enqueued with a callback that
 * gets a code, this handler and the event. Unlike CheckoutEventHandler, this class has no
 * constructor and does not register itself on the bus. orderApi and eventBus are public mutable
 * fields, so orderApi must be set before any event arrives, or the handler throws
 * NullPointerException.
 */
package app.events;

import api.MaintenanceApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class OrderEventHandler {

    public MaintenanceApi orderApi;
    public EventBus eventBus;

    @Subscribe
    public final void onEvent(NameIdEvent event) {
        // Only the delete handler uses ResponseCallback2 with code 0; the others use
        // ResponseCallback4 with codes 25 through 29.
        orderApi.deleteMaintenanceItem(event.name, event.id).enqueue(new ResponseCallback2(0, this, event));
    }

    @Subscribe
    public final void onEvent(IdentifierPair event) {
        orderApi.getMaintenanceItem(event.label, event.identifier).enqueue(new ResponseCallback4(29, this, event));
    }

    @Subscribe
    public final void onEvent(MaintenanceAlertParams event) {
        orderApi.updateMaintenanceAlert(event.alertKey, event.request).enqueue(new ResponseCallback4(28, this, event));
    }

    @Subscribe
    public final void onEvent(FetchMaintenanceItemsEvent event) {
        orderApi.getItems().enqueue(new ResponseCallback4(25, this, event));
    }

    @Subscribe
    public final void onEvent(FetchMaintenanceTimelineEvent event) {
        orderApi.getMaintenanceTimeline(event.value).enqueue(new ResponseCallback4(26, this, event));
    }

    @Subscribe
    public final void onEvent(MaintenanceRequestHolder event) {
        orderApi.updateMaintenanceTimeline(event.id, event.request).enqueue(new ResponseCallback4(27, this, event));
    }

}
