/*
 * Subscribes itself to the bus when built, then answers each BookingDashboardScreens event by
 * enqueuing an app-version request on the api. The response goes to a TaskHolder tagged 25, which
 * carries this handler and the triggering event.
 */
package app.events;

import retrofit2.Converter;

import api.AppVersionApi;
import br.com.dormerix.zonaazul.model.AppVersion;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import api.ApiClient;
import app.task.TaskHolder;

public final class AppVersionHandler {

    public final Converter appVersion;

    public final AppVersionApi api;
    public final EventBus bus;

    public AppVersionHandler(AppVersionApi api, EventBus bus) {
        this.api = api;
        this.bus = bus;
        bus.register(this);
        // Takes the AppVersion response-body converter from ApiClient's converter factory and
        // keeps it in a public field.
        appVersion = (Converter) ApiClient.createConverterFactory().responseBodyConverter(AppVersion.class, null, null);
    }

    @Subscribe
    public void onEvent(BookingDashboardScreens requestEvent) {
        api.getAppVersion("4.13.3").enqueue(new TaskHolder(25, this, false, requestEvent));
    }
}
