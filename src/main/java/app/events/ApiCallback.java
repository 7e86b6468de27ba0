/*
 * Turns each Retrofit reply into one event posted on an EventBus, with kind choosing both the
 * casts and the event classes. For kinds 0–14 and 28 the owner holds the bus and the payload is
 * the request; for 15–27 and every other kind the roles swap, so the payload holds the bus and the
 * owner is the request. A transport error posts the kind's failure event with a null response and
 * the throwable. A reply with an unaccepted status posts that same failure class with the response
 * and a null throwable. Every posted event takes the request object as its first argument, so
 * subscribers can match the result to what was asked.
 */
package app.events;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import app.codec.ResponseCodeResolver;
import br.com.dormerix.zonaazul.model.Corporate;
import br.com.dormerix.zonaazul.model.UploadStatus;
import br.com.dormerix.zonaazul.model.UploadUrl;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleBrandModelYears;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;
import br.com.dormerix.zonaazul.model.booking.BookingAvailability;
import br.com.dormerix.zonaazul.model.booking.BookingCheckout;
import br.com.dormerix.zonaazul.model.booking.BookingLocal;
import br.com.dormerix.zonaazul.model.booking.BookingOrder;
import br.com.dormerix.zonaazul.model.form.CardTokenized;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * One instance serves one call: Retrofit invokes either onFailure or onResponse, and the three
 * final fields set at construction decide everything that follows.
 */
public final class ApiCallback implements Callback {

    // Selects which request and result events this callback handles.
    public final int kind;
    /**
     * Holds the bus for kinds 0–14 (a BookingHandler) and 28 (a FreeTextSubscriber); for kinds
     * 15–27 and the default branch it is instead the request echoed in the posted event.
     */
    public final Object owner;
    /**
     * The request echoed in posted events for kinds 0–14 and 28; for kinds 15–27 it is a
     * VehicleEventHandler and for the default branch a ParkingEventHandler, whose bus is used.
     */
    public final Object payload;

    /**
     * Stores the arguments in order. The caller must pass objects whose runtime types fit the
     * casts of the chosen kind, because a mismatch surfaces only as a ClassCastException when the
     * reply arrives.
     */
    public ApiCallback(int i, Object owner, Object payload) {
        this.kind = i;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Runs when no usable reply was obtained, such as on a network or conversion error. Each kind
     * posts the same failure class its onResponse uses for a bad status, with the response slot
     * null and the throwable filled in.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // No case falls through: every branch posts exactly one event and returns.
        switch (this.kind) {
            // Kinds 0 to 14 all reach the bus through a BookingHandler owner and cast the payload
            // to that kind's request type.
            case 0:
                ((BookingHandler) this.owner).bus.post(new BookingEvent((BookingLocalHolder) this.payload, null, t));
                return;
            case 1:
                ((BookingHandler) this.owner).bus.post(new BookingLocalSearchFailure((BookingLocalRequest) this.payload, null, t));
                return;
            case 2:
                ((BookingHandler) this.owner).bus.post(new BookingCheckoutFailure((BookingAvailabilityRequest) this.payload, null, t));
                return;
            case 3:
                ((BookingHandler) this.owner).bus.post(new InsuranceCallFailure((BookingOrderHolder) this.payload, null, t));
                return;
            case 4:
                ((BookingHandler) this.owner).bus.post(new BookingOrderFailure((OrderIdEvent) this.payload, null, t));
                return;
            case 5:
                ((BookingHandler) this.owner).bus.post(new CardErrorEvent((BookingOrderCancelRequest) this.payload, null, t));
                return;
            case 6:
                ((BookingHandler) this.owner).bus.post(new CardFailure((AvailabilityRequest) this.payload, null, t));
                return;
            case 7:
                ((BookingHandler) this.owner).bus.post(new BookingDiscountFailure((BookingAvailabilityEvent) this.payload, null, t));
                return;
            case 8:
                ((BookingHandler) this.owner).bus.post(new BookingListFailure((BookedListRequestEvent) this.payload, null, t));
                return;
            case 9:
                ((BookingHandler) this.owner).bus.post(new BookedTicketLoadFailure((PlateIdEvent) this.payload, null, t));
                return;
            case 10:
                ((BookingHandler) this.owner).bus.post(new CancellationFailure((CancellationRequest) this.payload, null, t));
                return;
            case 11:
                ((BookingHandler) this.owner).bus.post(new BookedTicketFailure((BookingUpdateEvent) this.payload, null, t));
                return;
            case 12:
                ((BookingHandler) this.owner).bus.post(new GoogleSignedPassFailure((IdEvent) this.payload, null, t));
                return;
            case 13:
                ((BookingHandler) this.owner).bus.post(new CallFailureEvent((LocalSummaryRequest) this.payload, null, t));
                return;
            case 14:
                ((BookingHandler) this.owner).bus.post(new LocalTypesFailure((MarkerFinal) this.payload, null, t));
                return;
            // Kinds 15 to 27 read the bus from the payload and cast the owner as the request, the
            // reverse of the booking kinds.
            case 15:
                ((VehicleEventHandler) this.payload).bus.post(new VehicleAdFailure((VehicleAdRequest) this.owner, null, t));
                return;
            case 16:
                ((VehicleEventHandler) this.payload).bus.post(new VehiclePictureUploadUrlFailure((VehiclePictureRequest) this.owner, null, t));
                return;
            case 17:
                ((VehicleEventHandler) this.payload).bus.post(new VehicleUploadFailure((VehiclePictureHolder) this.owner, null, t));
                return;
            case 18:
                ((VehicleEventHandler) this.payload).bus.post(new VehiclePictureDeleteFailure((VehicleRequestHolder) this.owner, null, t));
                return;
            case 19:
                ((VehicleEventHandler) this.payload).bus.post(new ServiceFailureEvent((VehiclePriceEvent) this.owner, null, t));
                return;
            case 20:
                ((VehicleEventHandler) this.payload).bus.post(new ValueCallFailure((ValueRequest) this.owner, null, t));
                return;
            case 21:
                ((VehicleEventHandler) this.payload).bus.post(new VehicleYearsFailure((VehicleBrandModelBodyHolder) this.owner, null, t));
                return;
            case 22:
                ((VehicleEventHandler) this.payload).bus.post(new VehicleBrandSearchFailure((TextRequest) this.owner, null, t));
                return;
            case 23:
                ((VehicleEventHandler) this.payload).bus.post(new StringPairFailure((VehicleModelSearchRequest) this.owner, null, t));
                return;
            case 24:
                ((VehicleEventHandler) this.payload).bus.post(new DebitErrorEvent((VehicleModelYearsRequest) this.owner, null, t));
                return;
            case 25:
                ((VehicleEventHandler) this.payload).bus.post(new CallFailedEventE((ItemsRequest) this.owner, null, t));
                return;
            case 26:
                ((VehicleEventHandler) this.payload).bus.post(new VehicleVersionsFailure((VersionsRequestEvent) this.owner, null, t));
                return;
            case 27:
                ((VehicleEventHandler) this.payload).bus.post(new InsuranceQuoteCallFailure((VehicleLoadRequest) this.owner, null, t));
                return;
            // Kind 28 goes back to the owner-holds-bus layout, with a FreeTextSubscriber as owner.
            case 28:
                ((FreeTextSubscriber) this.owner).bus.post(new CardTokenizeFailure((CardTokenizeRequest) this.payload, null, t));
                return;
            // Any kind outside 0–28 lands here and is treated as the parking corporate fetch, so
            // an unlisted kind built with other objects fails with a ClassCastException.
            default:
                ((ParkingEventHandler) this.payload).bus.post(new ParkingFailure((CorporateFetchEvent) this.owner, null, t));
                return;
        }
    }

    /**
     * Runs once an HTTP reply arrives, whatever its status. Each kind checks the status code, then
     * posts either a success event built from the converted body or its failure event with the
     * whole response attached.
     */
    @Override
    public final void onResponse(Call call, Response apiResponse) {
        switch (this.kind) {
            // Booking kinds take their status from ResponseCodeResolver.resolve rather than the
            // raw code, and most treat only 200 as success.
            case 0:
                BookingLocalHolder bookingLocalHolder = (BookingLocalHolder) this.payload;
                int resolve = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus = ((BookingHandler) this.owner).bus;
                if (resolve == 200) {
                    eventBus.post(new BookingLocalEvent(bookingLocalHolder, (BookingLocal) apiResponse.body()));
                    return;
                }
                // A non-success result keeps the Response so subscribers can inspect it; the null
                // throwable is what sets this apart from the onFailure path.
                eventBus.post(new BookingEvent(bookingLocalHolder, apiResponse, null));
                return;
            // The body is cast to a raw List, so element types are not checked here; a wrong
            // element type fails only where the list is read.
            case 1:
                BookingLocalRequest bookingLocalRequest = (BookingLocalRequest) this.payload;
                int resolve2 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus2 = ((BookingHandler) this.owner).bus;
                if (resolve2 == 200) {
                    eventBus2.post(new ListResponse(bookingLocalRequest, (List) apiResponse.body()));
                    return;
                }
                eventBus2.post(new BookingLocalSearchFailure(bookingLocalRequest, apiResponse, null));
                return;
            case 2:
                BookingAvailabilityRequest bookingAvailabilityRequest = (BookingAvailabilityRequest) this.payload;
                int resolve3 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus3 = ((BookingHandler) this.owner).bus;
                if (resolve3 == 200) {
                    eventBus3.post(new BookingCheckoutResponse(bookingAvailabilityRequest, (BookingCheckout) apiResponse.body()));
                    return;
                }
                eventBus3.post(new BookingCheckoutFailure(bookingAvailabilityRequest, apiResponse, null));
                return;
            case 3:
                BookingOrderHolder bookingOrderHolder = (BookingOrderHolder) this.payload;
                int resolve4 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus4 = ((BookingHandler) this.owner).bus;
                if (resolve4 == 200) {
                    eventBus4.post(new BookingOrderCreated(bookingOrderHolder, (BookingOrder) apiResponse.body()));
                    return;
                }
                eventBus4.post(new InsuranceCallFailure(bookingOrderHolder, apiResponse, null));
                return;
            case 4:
                OrderIdEvent bookingOrderHolder2 = (OrderIdEvent) this.payload;
                int resolve5 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus5 = ((BookingHandler) this.owner).bus;
                if (resolve5 == 200) {
                    eventBus5.post(new BookingOrderLoaded(bookingOrderHolder2, (BookingOrder) apiResponse.body()));
                    return;
                }
                eventBus5.post(new BookingOrderFailure(bookingOrderHolder2, apiResponse, null));
                return;
            // On success only the request and the constant 2 go into InvoiceEvent; the reply body
            // is not read.
            case 5:
                BookingOrderCancelRequest bookingOrderCancelRequest = (BookingOrderCancelRequest) this.payload;
                int resolve6 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus6 = ((BookingHandler) this.owner).bus;
                if (resolve6 == 200) {
                    eventBus6.post(new InvoiceEvent(bookingOrderCancelRequest, 2));
                    return;
                }
                eventBus6.post(new CardErrorEvent(bookingOrderCancelRequest, apiResponse, null));
                return;
            // Availability accepts 204 as well as 200. Retrofit gives no body for a 204, so
            // BookingAvailabilityLoaded can carry null and its subscribers must allow for that.
            case 6:
                AvailabilityRequest availabilityRequest = (AvailabilityRequest) this.payload;
                EventBus eventBus7 = ((BookingHandler) this.owner).bus;
                int resolve7 = ResponseCodeResolver.resolve(call, apiResponse);
                if (resolve7 == 200 || resolve7 == 204) {
                    eventBus7.post(new BookingAvailabilityLoaded(availabilityRequest, (BookingAvailability) apiResponse.body()));
                    return;
                }
                eventBus7.post(new CardFailure(availabilityRequest, apiResponse, null));
                return;
            // Uses the same 200-or-204 rule, and the third argument records which one it was. A
            // 200 gives the parsed body and false, and a 204 gives true with no body. A 404 goes
            // to BookingDiscountFailure with the response.
            case 7:
                BookingAvailabilityEvent bookingAvailabilityEvent = (BookingAvailabilityEvent) this.payload;
                EventBus eventBus8 = ((BookingHandler) this.owner).bus;
                int resolve8 = ResponseCodeResolver.resolve(call, apiResponse);
                if (resolve8 == 200 || resolve8 == 204) {
                    eventBus8.post(new BookingDiscountLoaded(bookingAvailabilityEvent, (BookingAvailability) apiResponse.body(), resolve8 == 204));
                    return;
                }
                eventBus8.post(new BookingDiscountFailure(bookingAvailabilityEvent, apiResponse, null));
                return;
            // Also accepts 204, in which case the list handed to BookedListEvent can be null
            // rather than empty.
            case 8:
                BookedListRequestEvent emptyBookingListRequest = (BookedListRequestEvent) this.payload;
                EventBus eventBus9 = ((BookingHandler) this.owner).bus;
                int resolve9 = ResponseCodeResolver.resolve(call, apiResponse);
                if (resolve9 == 200 || resolve9 == 204) {
                    eventBus9.post(new BookedListEvent(emptyBookingListRequest, (List) apiResponse.body()));
                    return;
                }
                eventBus9.post(new BookingListFailure(emptyBookingListRequest, apiResponse, null));
                return;
            case 9:
                PlateIdEvent plateIdEvent = (PlateIdEvent) this.payload;
                int resolve10 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus10 = ((BookingHandler) this.owner).bus;
                if (resolve10 == 200) {
                    eventBus10.post(new BookedTicketLoaded(plateIdEvent, (BookedTicket) apiResponse.body()));
                    return;
                }
                eventBus10.post(new BookedTicketLoadFailure(plateIdEvent, apiResponse, null));
                return;
            case 10:
                CancellationRequest cancellationRequest = (CancellationRequest) this.payload;
                int resolve11 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus11 = ((BookingHandler) this.owner).bus;
                if (resolve11 == 200) {
                    eventBus11.post(new BookedTicketEvent(cancellationRequest, (BookedTicket) apiResponse.body()));
                    return;
                }
                eventBus11.post(new CancellationFailure(cancellationRequest, apiResponse, null));
                return;
            case 11:
                BookingUpdateEvent bookedTicketHolder = (BookingUpdateEvent) this.payload;
                int resolve12 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus12 = ((BookingHandler) this.owner).bus;
                if (resolve12 == 200) {
                    eventBus12.post(new BookedTicketNotice(bookedTicketHolder, (BookedTicket) apiResponse.body()));
                    return;
                }
                eventBus12.post(new BookedTicketFailure(bookedTicketHolder, apiResponse, null));
                return;
            // The body is passed on as an OkHttp ResponseBody rather than a model object, so the
            // subscriber reads its content itself.
            case 12:
                IdEvent idEvent = (IdEvent) this.payload;
                int resolve13 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus13 = ((BookingHandler) this.owner).bus;
                if (resolve13 == 200) {
                    eventBus13.post(new GoogleSignedPassEvent(idEvent, (ResponseBody) apiResponse.body()));
                    return;
                }
                eventBus13.post(new GoogleSignedPassFailure(idEvent, apiResponse, null));
                return;
            case 13:
                LocalSummaryRequest localSummaryRequest = (LocalSummaryRequest) this.payload;
                int resolve14 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus14 = ((BookingHandler) this.owner).bus;
                if (resolve14 == 200) {
                    eventBus14.post(new BookingLocalSummaryEvent(localSummaryRequest, (List) apiResponse.body()));
                    return;
                }
                eventBus14.post(new CallFailureEvent(localSummaryRequest, apiResponse, null));
                return;
            case 14:
                MarkerFinal markerFinal = (MarkerFinal) this.payload;
                int resolve15 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus15 = ((BookingHandler) this.owner).bus;
                if (resolve15 == 200) {
                    eventBus15.post(new LocalTypesListEvent(markerFinal, (List) apiResponse.body()));
                    return;
                }
                eventBus15.post(new LocalTypesFailure(markerFinal, apiResponse, null));
                return;
            // Vehicle kinds compare apiResponse.code() directly, without the resolver. Posting an
            // ad counts as success only on 201, so a 200 reply goes to VehicleAdFailure. The
            // success event carries no body.
            case 15:
                VehicleAdRequest vehicleAdRequest = (VehicleAdRequest) this.owner;
                int code = apiResponse.code();
                EventBus eventBus16 = ((VehicleEventHandler) this.payload).bus;
                if (code != 201) {
                    eventBus16.post(new VehicleAdFailure(vehicleAdRequest, apiResponse, null));
                    return;
                }
                eventBus16.post(new VehicleAdPostedEvent(vehicleAdRequest, 2));
                return;
            // Unlike the ad post, this upload-URL lookup needs exactly 200; a 201 here would be
            // reported as a failure.
            case 16:
                VehiclePictureRequest vehiclePictureRequest = (VehiclePictureRequest) this.owner;
                int code2 = apiResponse.code();
                EventBus eventBus17 = ((VehicleEventHandler) this.payload).bus;
                if (code2 != 200) {
                    eventBus17.post(new VehiclePictureUploadUrlFailure(vehiclePictureRequest, apiResponse, null));
                    return;
                } else {
                    eventBus17.post(new UploadUrlEvent(vehiclePictureRequest, (UploadUrl) apiResponse.body()));
                    return;
                }
            // Saving the picture needs 201, and the success event is built from the request and 2
            // alone.
            case 17:
                VehiclePictureHolder vehiclePictureHolder = (VehiclePictureHolder) this.owner;
                int code3 = apiResponse.code();
                EventBus eventBus18 = ((VehicleEventHandler) this.payload).bus;
                if (code3 != 201) {
                    eventBus18.post(new VehicleUploadFailure(vehiclePictureHolder, apiResponse, null));
                    return;
                }
                UploadStatus uploadStatus = (UploadStatus) apiResponse.body();
                eventBus18.post(new VehiclePictureSavedEvent(vehiclePictureHolder, 2));
                return;
            // Deletion needs exactly 200 and, like the save, posts a success event without any
            // body.
            case 18:
                VehicleRequestHolder vehicleRequestHolder = (VehicleRequestHolder) this.owner;
                int code4 = apiResponse.code();
                EventBus eventBus19 = ((VehicleEventHandler) this.payload).bus;
                if (code4 != 200) {
                    eventBus19.post(new VehiclePictureDeleteFailure(vehicleRequestHolder, apiResponse, null));
                    return;
                }
                eventBus19.post(new VehiclePictureDeletedEvent(vehicleRequestHolder, 2));
                return;
            // From here through kind 27 each lookup needs exactly 200 and wraps the converted
            // body. Any other code, including 201 or 204, posts that kind's failure event with the
            // response.
            case 19:
                VehiclePriceEvent vehiclePriceEvent = (VehiclePriceEvent) this.owner;
                int code5 = apiResponse.code();
                EventBus eventBus20 = ((VehicleEventHandler) this.payload).bus;
                if (code5 != 200) {
                    eventBus20.post(new ServiceFailureEvent(vehiclePriceEvent, apiResponse, null));
                    return;
                } else {
                    eventBus20.post(new VehicleBrandModelEvent(vehiclePriceEvent, (VehicleBrandModel) apiResponse.body()));
                    return;
                }
            case 20:
                ValueRequest valueRequest = (ValueRequest) this.owner;
                int code6 = apiResponse.code();
                EventBus eventBus21 = ((VehicleEventHandler) this.payload).bus;
                if (code6 != 200) {
                    eventBus21.post(new ValueCallFailure(valueRequest, apiResponse, null));
                    return;
                } else {
                    eventBus21.post(new CarValuationBrandListEvent(valueRequest, (List) apiResponse.body()));
                    return;
                }
            case 21:
                VehicleBrandModelBodyHolder vehicleBrandModelBodyHolder = (VehicleBrandModelBodyHolder) this.owner;
                int code7 = apiResponse.code();
                EventBus eventBus22 = ((VehicleEventHandler) this.payload).bus;
                if (code7 != 200) {
                    eventBus22.post(new VehicleYearsFailure(vehicleBrandModelBodyHolder, apiResponse, null));
                    return;
                } else {
                    eventBus22.post(new BrandModelEvent(vehicleBrandModelBodyHolder, (VehicleBrandModelYears) apiResponse.body()));
                    return;
                }
            case 22:
                TextRequest textRequest = (TextRequest) this.owner;
                int code8 = apiResponse.code();
                EventBus eventBus23 = ((VehicleEventHandler) this.payload).bus;
                if (code8 != 200) {
                    eventBus23.post(new VehicleBrandSearchFailure(textRequest, apiResponse, null));
                    return;
                } else {
                    eventBus23.post(new ListSuccess(textRequest, (List) apiResponse.body()));
                    return;
                }
            case 23:
                VehicleModelSearchRequest vehicleModelSearchRequest = (VehicleModelSearchRequest) this.owner;
                int code9 = apiResponse.code();
                EventBus eventBus24 = ((VehicleEventHandler) this.payload).bus;
                if (code9 != 200) {
                    eventBus24.post(new StringPairFailure(vehicleModelSearchRequest, apiResponse, null));
                    return;
                } else {
                    eventBus24.post(new VehicleModelListEvent(vehicleModelSearchRequest, (List) apiResponse.body()));
                    return;
                }
            case 24:
                VehicleModelYearsRequest vehicleModelYearsRequest = (VehicleModelYearsRequest) this.owner;
                int code10 = apiResponse.code();
                EventBus eventBus25 = ((VehicleEventHandler) this.payload).bus;
                if (code10 != 200) {
                    eventBus25.post(new DebitErrorEvent(vehicleModelYearsRequest, apiResponse, null));
                    return;
                } else {
                    eventBus25.post(new VehicleModelYearsEvent(vehicleModelYearsRequest, (List) apiResponse.body()));
                    return;
                }
            case 25:
                ItemsRequest emptyVehicleListRequest = (ItemsRequest) this.owner;
                int code11 = apiResponse.code();
                EventBus eventBus26 = ((VehicleEventHandler) this.payload).bus;
                if (code11 != 200) {
                    eventBus26.post(new CallFailedEventE(emptyVehicleListRequest, apiResponse, null));
                    return;
                } else {
                    // The body is again an unchecked raw List, so a null or mistyped body reaches
                    // the subscriber as is.
                    eventBus26.post(new VehicleYearListEvent(emptyVehicleListRequest, (List) apiResponse.body()));
                    return;
                }
            case 26:
                VersionsRequestEvent versionsRequestEvent = (VersionsRequestEvent) this.owner;
                int code12 = apiResponse.code();
                EventBus eventBus27 = ((VehicleEventHandler) this.payload).bus;
                if (code12 != 200) {
                    eventBus27.post(new VehicleVersionsFailure(versionsRequestEvent, apiResponse, null));
                    return;
                } else {
                    eventBus27.post(new VehicleListEvent(versionsRequestEvent, (List) apiResponse.body()));
                    return;
                }
            case 27:
                VehicleLoadRequest vehicleLoadRequest = (VehicleLoadRequest) this.owner;
                int code13 = apiResponse.code();
                EventBus eventBus28 = ((VehicleEventHandler) this.payload).bus;
                if (code13 != 200) {
                    eventBus28.post(new InsuranceQuoteCallFailure(vehicleLoadRequest, apiResponse, null));
                    return;
                } else {
                    eventBus28.post(new VehicleSuccess(vehicleLoadRequest, (Vehicle) apiResponse.body()));
                    return;
                }
            // Card tokenizing returns to the resolver-based check, uses the FreeTextSubscriber
            // bus, and needs 200.
            case 28:
                CardTokenizeRequest cardTokenizeRequest = (CardTokenizeRequest) this.payload;
                int resolve16 = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus eventBus29 = ((FreeTextSubscriber) this.owner).bus;
                if (resolve16 == 200) {
                    eventBus29.post(new CardTokenizedEvent(cardTokenizeRequest, (CardTokenized) apiResponse.body()));
                    return;
                }
                eventBus29.post(new CardTokenizeFailure(cardTokenizeRequest, apiResponse, null));
                return;
            // Every kind not listed above ends here, not only 29. The raw code must be 200 for
            // CorporateSuccess; otherwise ParkingFailure carries the response.
            default:
                CorporateFetchEvent parkingHolder = (CorporateFetchEvent) this.owner;
                int code14 = apiResponse.code();
                EventBus eventBus30 = ((ParkingEventHandler) this.payload).bus;
                if (code14 != 200) {
                    eventBus30.post(new ParkingFailure(parkingHolder, apiResponse, null));
                    return;
                } else {
                    eventBus30.post(new CorporateSuccess(parkingHolder, (Corporate) apiResponse.body()));
                    return;
                }
        }
    }

    // Takes the payload before the owner, unlike the other constructor.
    public ApiCallback(int i, Object payload, boolean z, Object owner) {
        this.kind = i;
        this.payload = payload;
        this.owner = owner;
    }
}
