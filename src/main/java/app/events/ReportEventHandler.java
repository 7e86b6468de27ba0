/*
 * Turns fueling-related bus events into FuelingApi calls, one call for each event type, each
 * enqueued with a callback that keeps this handler and the event. ProductCallback serves the
 * fuel-control and gas-station-brand calls, with numbers 0 through 4 each used once. TextCallback
 * serves the rest, with numbers 22 through 29 each used once and false as its third argument.
 * Neither field is assigned in this class, so api must be set before any event reaches a handler.
 */
package app.events;

import api.FuelingApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

final public class ReportEventHandler {

    /**
     * Every handler calls through this field, so it has to be set first.
     */
    public FuelingApi api;

    public EventBus bus;

    @Subscribe
    public final void onEvent(final Code event) {
        api.getFuelQuestions(event.questionKey).enqueue(new TextCallback(22, this, false, event));
    }

    @Subscribe
    public final void onEvent(final FuelControlLoadRequest event) {
        api.getFuelControl(event.id).enqueue(new ProductCallback(4, this, event));
    }

    @Subscribe
    public final void onEvent(final GasStationBrandsEvent event) {
        api.getGasStationBrands().enqueue(new ProductCallback(0, this, event));
    }

    @Subscribe
    public final void onEvent(final ValueEvent event) {
        api.getFuelSubtypes(event.value).enqueue(new TextCallback(25, this, false, event));
    }

    @Subscribe
    public final void onEvent(final FuelControlRequest event) {
        api.createFuelControl(event.body).enqueue(new ProductCallback(2, this, event));
    }

    @Subscribe
    public final void onEvent(final StatementContext event) {
        // The event's controlId picks the control to delete.
        api.deleteFuelControl(event.controlId).enqueue(new TextCallback(23, this, false, event));
    }

    @Subscribe
    public final void onEvent(final LabelledCount event) {
        // The dashboard call takes the count before the label.
        api.getFuelControlDashboard(event.count, event.label).enqueue(new ProductCallback(1, this, event));
    }

    @Subscribe
    public final void onEvent(final GasStationsRequest event) {
        api.searchGasStations(event.body)
                .enqueue(new TextCallback(29, this, false, event));
    }

    @Subscribe
    public final void onEvent(final TaggedParams event) {
        // Update sends the control id together with the event's params.
        api.updateFuelControl(event.id, event.params).enqueue(new ProductCallback(3, this, event));
    }

    @Subscribe
    public final void onEvent(final IdRequest event) {
        api.cancelFueling(event.id).enqueue(new TextCallback(28, this, false, event));
    }

    @Subscribe
    public final void onEvent(final ParkingContext event) {
        api.getFuelTypes().enqueue(new TextCallback(24, this, false, event));
    }

    @Subscribe
    public final void onEvent(final FuelOrderEvent event) {
        api.placeFuelingOrder(event.request).enqueue
                (new TextCallback(26, this, false, event));
    }

    @Subscribe
    public final void onEvent(final FuelOrderFetchRequest event) {
        api.getFuelingOrder(event.id)
                .enqueue(new TextCallback(27, this, false, event));
    }
}
