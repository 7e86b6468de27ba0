/*
 * Listens on a greenrobot EventBus for vehicle request objects and turns each one into a single
 * asynchronous VehicleApi call. The constructor stores the api and bus, then registers the
 * instance, so every @Subscribe onEvent overload begins receiving posts. The overload that runs is
 * chosen by the posted event's class. Each overload reads fields from the event, builds a fresh
 * Retrofit Call and enqueues it with an ApiCallback. That callback gets a distinct integer from 15
 * to 27, this handler, false and the original event object.
 */
package app.events;

import api.VehicleApi;
import br.com.dormerix.zonaazul.model.VehicleBrandModelBody;
import br.com.dormerix.zonaazul.model.VehiclePictureBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class VehicleEventHandler {

    public final VehicleApi api;
    public final EventBus bus;

    public VehicleEventHandler(VehicleApi vehicleApi, EventBus eventBus) {
        this.api = vehicleApi;
        this.bus = eventBus;
        // Registration comes last so that api is already set when the first event arrives;
        // greenrobot throws if the same instance is registered twice.
        eventBus.register(this);
    }

    @Subscribe
    public void onEvent(VehicleYearListRequest vehicleYearListRequest) {
        VehicleApi vehicleApi = this.api;
        // enqueue returns at once and the response goes to the ApiCallback; with the default
        // POSTING thread mode, this method runs on whichever thread posted the event.
        vehicleApi.getVehicleYears().enqueue(new ApiCallback(25, this, false, vehicleYearListRequest));
    }

    @Subscribe
    public void onEvent(VehicleLoadRequest vehicleLoadRequest) {
        VehicleApi vehicleApi = this.api;
        vehicleApi.getVehicle(vehicleLoadRequest.id).enqueue(new ApiCallback(27, this, false, vehicleLoadRequest));
    }

    @Subscribe
    public void onEvent(UploadRequest uploadRequest) {
        Long l2 = uploadRequest.vehicleId;
        VehicleApi vehicleApi = this.api;
        // An UploadRequest triggers deleteVehiclePicture, using both its vehicleId and pictureId.
        vehicleApi.deleteVehiclePicture(l2, uploadRequest.pictureId).enqueue(new ApiCallback(18, this, false, uploadRequest));

    }

    @Subscribe
    public void onEvent(VehiclePictureHolder vehiclePictureHolder) {

        Long l2 = vehiclePictureHolder.vehicleId;
        VehiclePictureBody vehiclePictureBody = vehiclePictureHolder.body;
        VehicleApi vehicleApi = this.api;
        // Uploads the holder's body; VehiclePictureRequest below asks for an upload URL instead.
        vehicleApi.uploadVehiclePicture(l2, vehiclePictureBody).enqueue(new ApiCallback(17, this, false, vehiclePictureHolder));

    }

    @Subscribe
    public void onEvent(VehiclePictureRequest vehiclePictureRequest) {
        Long l2 = vehiclePictureRequest.vehicleId;
        VehicleApi vehicleApi = this.api;
        vehicleApi.getVehiclePictureUploadUrl(l2, vehiclePictureRequest.body).enqueue(new ApiCallback(16, this, false, vehiclePictureRequest));

    }

    @Subscribe
    public void onEvent(VehicleAdRequest id) {
        VehicleApi vehicleApi = this.api;
        vehicleApi.postVehicleAd(id.id).enqueue(new ApiCallback(15, this, false, id));

    }

    @Subscribe
    public void onEvent(VehicleModelYearsRequest vehicleModelYearsRequest) {
        VehicleApi vehicleApi = this.api;
        // The year lookup and the model search both pass the event's first and second fields by
        // position, so their order must match the api method's parameters.
        vehicleApi.getVehicleModelYears(vehicleModelYearsRequest.first, vehicleModelYearsRequest.second).enqueue(new ApiCallback(24, this, false, vehicleModelYearsRequest));

    }

    @Subscribe
    public void onEvent(VehicleModelSearchRequest vehicleModelSearchRequest) {
        VehicleApi api = this.api;
        api.searchVehicleModels(vehicleModelSearchRequest.first, vehicleModelSearchRequest.second).enqueue(new ApiCallback(23, this, false, vehicleModelSearchRequest));

    }

    @Subscribe
    public void onEvent(TextRequest textRequest) {
        VehicleApi vehicleApi = this.api;
        // ValueRequest, handled below, goes to searchCarValuationBrands instead of this endpoint.
        vehicleApi.searchVehicleBrands(textRequest.text).enqueue(new ApiCallback(22, this, false, textRequest));

    }

    @Subscribe
    public void onEvent(VehicleBrandModelBodyHolder vehicleBrandModelBodyHolder) {
        VehicleApi vehicleApi = this.api;
        VehicleBrandModelBody vehicleBrandModelBody = vehicleBrandModelBodyHolder.body;
        vehicleApi.getCarValuationDetail(vehicleBrandModelBody).enqueue(new ApiCallback(21, this, false, vehicleBrandModelBodyHolder));

    }

    @Subscribe
    public void onEvent(VehiclePriceEvent vehiclePriceEvent) {
        VehicleApi vehicleApi = this.api;
        // The VehiclePriceEvent itself travels in the callback, and VehicleBrandModelEvent's
        // constructor accepts such an event as its BaseEvent source.
        vehicleApi.getCarValuationPrice(vehiclePriceEvent.body).enqueue(new ApiCallback(19, this, false, vehiclePriceEvent));

    }

    @Subscribe
    public void onEvent(ValueRequest valueRequest) {
        VehicleApi vehicleApi = this.api;
        vehicleApi.searchCarValuationBrands(valueRequest.value).enqueue(new ApiCallback(20, this, false, valueRequest));

    }

    @Subscribe
    public void onEvent(VersionsRequestEvent versionsRequestEvent) {
        VehicleApi vehicleApi = this.api;
        // Brand, model and year are passed in that order; a Retrofit Call can run only once, so a
        // new one is built for each event.
        vehicleApi.getVehicleVersions(versionsRequestEvent.brand, versionsRequestEvent.model, versionsRequestEvent.year).enqueue(new ApiCallback(26, this, false, versionsRequestEvent));

    }
}
