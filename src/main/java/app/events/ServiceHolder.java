/*
 * Routes city and dashboard events to CityDashboardApi calls. Each call is enqueued with a
 * TextCallback given a tag from 3 to 8 that no other handler here uses, the flag false, this
 * handler and the event. Like the other handler classes here, its api and bus fields are public
 * and must be set before events are delivered. Nothing in this class registers it on a bus.
 */
package app.events;

import api.CityDashboardApi;

public final class ServiceHolder {

    public CityDashboardApi api;

    public org.greenrobot.eventbus.EventBus bus;

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final CitySearchEvent citySearchEvent) {
        // Sends the fixed strings ANDROID and com.example.app alongside the event's search term,
        // coordinates and radius.
        api.searchCities(citySearchEvent.term, "ANDROID", "com.example.app", citySearchEvent.latitude, citySearchEvent.longitude, citySearchEvent.radius).enqueue(new TextCallback(7, this, false, citySearchEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final DashboardListRequest dashboardListRequest) {
        api.getDashboards(dashboardListRequest.request).enqueue(new TextCallback(3, this, false, dashboardListRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final VehicleDebit vehicleDebit) {
        api.getDashboardDebits(vehicleDebit.dashboardId, vehicleDebit.request).enqueue(new TextCallback(4, this, false, vehicleDebit));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final Placeholder placeholder) {
        // Balance is fetched without arguments; the Placeholder event only triggers the call.
        api.getBalance().enqueue(new TextCallback(5, this, false, placeholder));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final CoordinatesHolder coordinatesHolder) {
        // Uses the same ANDROID string but an empty second argument, and sends accuracy where the
        // search sends a radius.
        api.listCities("ANDROID", "", coordinatesHolder.latitude, coordinatesHolder.longitude, coordinatesHolder.accuracy).enqueue(new TextCallback(6, this, false, coordinatesHolder));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BaseEvent baseEvent) {
        throw null;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final CityContext cityDetailEvent) {
        // The context's first and second values are passed in that order.
        api.getCityDetail(cityDetailEvent.first, cityDetailEvent.second).enqueue(new TextCallback(8, this, false, cityDetailEvent));
    }

}
