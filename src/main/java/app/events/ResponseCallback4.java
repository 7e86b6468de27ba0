/*
 * Turns the outcome of one Retrofit call into exactly one event on the owner's EventBus. The
 * constructor fixes kind, owner and request, and kind selects the arm in both onResponse and
 * onFailure. For kinds 0 to 24 owner must be an OperationSubscriber and for 25 to 29 an
 * OrderEventHandler, and request must have the exact type its arm casts to, or a
 * ClassCastException is thrown on the callback thread. Each arm posts the same failure type from a
 * non-2xx reply as from a transport error, so subscribers see one failure type whichever way the
 * call failed. Example: kind 1 posts ItemsListEvent on a 200, ApiFailureEvent(request, response,
 * null) on a 500 and ApiFailureEvent(request, null, t) on a timeout.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.DirectDebitCheckout;
import br.com.dormerix.zonaazul.model.form.InsurerAddress;
import br.com.dormerix.zonaazul.model.form.InsurerProcessing;
import br.com.dormerix.zonaazul.model.form.FormPorto;
import br.com.dormerix.zonaazul.model.InsuranceChatRequested;
import br.com.dormerix.zonaazul.model.MaintenanceItem;
import br.com.dormerix.zonaazul.model.MaintenanceTimeline;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.UploadImage;
import br.com.dormerix.zonaazul.model.VehicleModelDetail;
import java.util.List;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the insurer (OperationSubscriber) and maintenance (OrderEventHandler) calls.
 * kind tells which call finished: a 2xx reply posts the call's result event, any other reply or a
 * transport failure posts an ApiFailureEvent carrying the request.
 */
public final class ResponseCallback4 implements Callback {

    /**
     * Selects the switch arm in both callbacks; any value outside 0 to 29 falls to default, and
     * the call's outcome is then dropped with no event.
     */
    public final int kind;
    /**
     * Only its eventBus field is read: it is cast to OperationSubscriber for kinds 0 to 24 and to
     * OrderEventHandler for kinds 25 to 29.
     */
    public final Object owner;
    /**
     * The event that started the call; it becomes the source of whichever result or failure event
     * is posted, so subscribers can tell which request a reply answers.
     */
    public final Object request;

    /**
     * Stores the three values without checks, so a kind that does not match its owner or request
     * only shows up later as a ClassCastException inside a callback.
     */
    public ResponseCallback4(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    /**
     * Runs for every HTTP reply, 4xx and 5xx included. isSuccessful, which is true for codes 200
     * to 299, splits each arm into a result event or a failure event, and failure events get the
     * Response and a null throwable. Example: kind 13 with a 404 reply posts
     * InsurerZipCodeFailure(request, response, null).
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
        case 0: {
            // This local variable shadows the field and narrows it to the type the call was made
            // with; every arm repeats the same pattern.
            DirectDebitPreCheckoutRequest request = (DirectDebitPreCheckoutRequest) this.request;
            // The owner cast happens before the success check, so a wrong owner type throws here
            // and nothing is posted, neither result nor failure.
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The body is set on a public field after construction rather than passed to the
                // constructor; several arms below build their result events the same way.
                DirectDebitCheckoutEvent result = new DirectDebitCheckoutEvent(request, 0);
                // Retrofit gives a null body for a 2xx with no content, such as 204, in which case
                // checkout is null and subscribers have to expect that.
                result.checkout = (DirectDebitCheckout) response.body();
                bus.post(result);
                return;
            }
            // The response is passed on so subscribers can read the status code and error body;
            // the throwable slot stays null.
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 1: {
            DirectDebitBanksEvent request = (DirectDebitBanksEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The list is cast unchecked from the raw body, so its element type is not
                // verified here and only fails when a subscriber reads an element.
                bus.post(new ItemsListEvent(request, (List) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 2: {
            InsurerDirectDebitOrderRequest request = (InsurerDirectDebitOrderRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 3: {
            CheckoutOrderEvent request = (CheckoutOrderEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 4: {
            StringEvent request = (StringEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // Success carries no body: ProgressEvent gets only the request and 0, and the
                // reply content is discarded.
                bus.post(new ProgressEvent(request, 0));
                return;
            }
            // This arm reports failures as AddressErrorEvent rather than ApiFailureEvent, and case
            // 4 in onFailure does the same.
            bus.post(new AddressErrorEvent(request, response, null));
            return;
        }
        case 5: {
            TextEvent request = (TextEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                InsurerProcessingEvent result = new InsurerProcessingEvent(request, 0);
                // The InsurerProcessing body goes on a public field of the event, which is null
                // when the reply had no body.
                result.insurerProcessing = (InsurerProcessing) response.body();
                bus.post(result);
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 6: {
            StringIntegerHolder request = (StringIntegerHolder) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                PortoFormEvent result = new PortoFormEvent(request, 0);
                // The FormPorto body goes on the event's form field after construction.
                result.form = (FormPorto) response.body();
                bus.post(result);
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 7: {
            NewPortoCardSubmitRequest request = (NewPortoCardSubmitRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The body is cast to PaymentMethod and passed through the constructor; cases 9,
                // 11 and 12 have the same shape with other event types.
                bus.post(new PaymentMethodSelectedEvent(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 8: {
            CodeCount request = (CodeCount) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                OffersLoaded result = new OffersLoaded(request, 0);
                // The offers list is an unchecked cast of the raw body, stored on a public field.
                result.offers = (List) response.body();
                bus.post(result);
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 9: {
            InsurerFormAnswersEvent request = (InsurerFormAnswersEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new ExistingPortoCardSubmittedEvent(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 10: {
            PreCheckoutQuotesEvent request = (PreCheckoutQuotesEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                ListHolderEvent result = new ListHolderEvent(request, 0);
                // The quote list is set on the event after construction, the same way as case 8.
                result.list = (List) response.body();
                bus.post(result);
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 11: {
            InsurerFormSubmit request = (InsurerFormSubmit) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new InsurerPreCheckoutSubmittedEvent(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 12: {
            FormAnswers request = (FormAnswers) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new InsurerPreCheckoutOrderSubmittedEvent(request, (PaymentMethod) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 13: {
            InsurerZipCodeRequest request = (InsurerZipCodeRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                InsurerAddressResponse result = new InsurerAddressResponse(request, 0);
                // The InsurerAddress body is stored on the event's insurerAddress field.
                result.insurerAddress = (InsurerAddress) response.body();
                bus.post(result);
                return;
            }
            // Zip code failures use their own InsurerZipCodeFailure type in both callbacks, not
            // ApiFailureEvent.
            bus.post(new InsurerZipCodeFailure(request, response, null));
            return;
        }
        case 14: {
            TokenRequest request = (TokenRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The FIPE models list is passed through the constructor as an unchecked List.
                bus.post(new FipeModelsEvent(request, (List) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 15: {
            InsurerVehicleModelDetailEvent request = (InsurerVehicleModelDetailEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                VehicleModelDetailEvent result = new VehicleModelDetailEvent(request, 0);
                // The VehicleModelDetail body is stored on the event's detail field.
                result.detail = (VehicleModelDetail) response.body();
                bus.post(result);
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 16: {
            InsurerBpoRequest request = (InsurerBpoRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // Success posts InsurerBpoSuccessEvent with only the request, and the body is
                // never read.
                bus.post(new InsurerBpoSuccessEvent(request));
                return;
            }
            // Failures for this call use InsurerBpoFailureEvent in both callbacks.
            bus.post(new InsurerBpoFailureEvent(request, response, null));
            return;
        }
        case 17: {
            SessionTokenHolder request = (SessionTokenHolder) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The body is ignored; VehicleByChassiSuccess gets the request and 0, and failures
                // post VehicleByChassiFailure.
                bus.post(new VehicleByChassiSuccess(request, 0));
                return;
            }
            bus.post(new VehicleByChassiFailure(request, response, null));
            return;
        }
        case 18: {
            EmptyHolder request = (EmptyHolder) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            // No result event type is known for this call: only a failure is posted.
            if (response.isSuccessful()) {
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 19: {
            InsurersListRequest request = (InsurersListRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            // The insurers list (InsurerQuoteSearchCompanyActivity, InsurerListActivity).
            if (response.isSuccessful()) {
                // The fully qualified java.util.List is the same type as the imported List used in
                // the other arms.
                bus.post(new InsurersListEvent(request, (java.util.List) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 20: {
            InsurancePolicyDownloadRequest request = (InsurancePolicyDownloadRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The raw ResponseBody is handed on unread; an OkHttp ResponseBody can be consumed
                // only once and should be closed by whoever reads it.
                bus.post(new InsurancePolicyDownloadedEvent(request, (ResponseBody) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 21: {
            VehicleDebitBody request = (VehicleDebitBody) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // The body is cast to UploadImage and passed through the constructor.
                bus.post(new UploadImageEvent(request, (UploadImage) response.body()));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 22: {
            DebitRequestHolder request = (DebitRequestHolder) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // FileUploadedEvent gets only the request and 0, and failures in both callbacks
                // post FileImportFailure.
                bus.post(new FileUploadedEvent(request, 0));
                return;
            }
            bus.post(new FileImportFailure(request, response, null));
            return;
        }
        case 23: {
            InsurancePolicyDeleteRequest request = (InsurancePolicyDeleteRequest) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                // Deletion success carries no body, only the request and the constant 0.
                bus.post(new PolicyDeletedEvent(request, 0));
                return;
            }
            bus.post(new ApiFailureEvent(request, response, null));
            return;
        }
        case 24: {
            StringPairEvent request = (StringPairEvent) this.request;
            EventBus bus = ((OperationSubscriber) owner).eventBus;
            if (response.isSuccessful()) {
                InsurerChatSuccessEvent result = new InsurerChatSuccessEvent(request, 0);
                // The InsuranceChatRequested body goes on the event's chat field; failures post
                // InsurerChatFailureEvent in both callbacks.
                result.chat = (InsuranceChatRequested) response.body();
                bus.post(result);
                return;
            }
            bus.post(new InsurerChatFailureEvent(request, response, null));
            return;
        }
        case 25: {
            FetchMaintenanceItemsEvent request = (FetchMaintenanceItemsEvent) this.request;
            // From here on the owner must be an OrderEventHandler; an OperationSubscriber passed
            // for kinds 25 to 29 fails at this cast.
            EventBus bus = ((OrderEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new ItemsLoadedEvent(request, (List) response.body()));
                return;
            }
            // Maintenance item failures use FetchMaintenanceItemsFailureEvent in both callbacks.
            bus.post(new FetchMaintenanceItemsFailureEvent(request, response, null));
            return;
        }
        case 26: {
            FetchMaintenanceTimelineEvent request = (FetchMaintenanceTimelineEvent) this.request;
            EventBus bus = ((OrderEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                // The MaintenanceTimeline body is passed through the constructor; failures post
                // FetchMaintenanceTimelineFailureEvent.
                bus.post(new MaintenanceTimelineEvent(request, (MaintenanceTimeline) response.body()));
                return;
            }
            bus.post(new FetchMaintenanceTimelineFailureEvent(request, response, null));
            return;
        }
        case 27: {
            MaintenanceRequestHolder request = (MaintenanceRequestHolder) this.request;
            EventBus bus = ((OrderEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                // Success is reported with only the request, so the saved data is not echoed back
                // to subscribers.
                bus.post(new SaveMaintenanceSuccessEvent(request));
                return;
            }
            bus.post(new SaveMaintenanceFailureEvent(request, response, null));
            return;
        }
        case 28: {
            MaintenanceAlertParams request = (MaintenanceAlertParams) this.request;
            EventBus bus = ((OrderEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                // Success is posted as BooleanEvent true without reading the body; failures post
                // AuthFailure in both callbacks.
                bus.post(new BooleanEvent(request, true));
                return;
            }
            bus.post(new AuthFailure(request, response, null));
            return;
        }
        case 29: {
            IdentifierPair request = (IdentifierPair) this.request;
            EventBus bus = ((OrderEventHandler) owner).eventBus;
            if (response.isSuccessful()) {
                bus.post(new MaintenanceItemEvent(request, (MaintenanceItem) response.body()));
                return;
            }
            // Failures for this item lookup are posted as PaymentFailureEvent in both callbacks.
            bus.post(new PaymentFailureEvent(request, response, null));
            return;
        }
        // Unknown kind: the reply is dropped without any event, so nothing is posted for that
        // request.
        default:
            return;
        }
    }

    /**
     * Runs when no usable HTTP reply was obtained, for example a network error, a cancelled call
     * or a body that could not be converted. Each arm posts the same failure type as its non-2xx
     * path in onResponse, but with a null response and the throwable, so subscribers must not
     * assume the response is present.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
        // The cast on request is checked at run time as well, so a request of the wrong type
        // throws here instead of posting the failure.
        case 0:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((DirectDebitPreCheckoutRequest) request, null, t));
            return;
        case 1:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((DirectDebitBanksEvent) request, null, t));
            return;
        case 2:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurerDirectDebitOrderRequest) request, null, t));
            return;
        case 3:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((CheckoutOrderEvent) request, null, t));
            return;
        case 4:
            ((OperationSubscriber) owner).eventBus.post(new AddressErrorEvent((StringEvent) request, null, t));
            return;
        case 5:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((TextEvent) request, null, t));
            return;
        case 6:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((StringIntegerHolder) request, null, t));
            return;
        case 7:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((NewPortoCardSubmitRequest) request, null, t));
            return;
        case 8:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((CodeCount) request, null, t));
            return;
        case 9:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurerFormAnswersEvent) request, null, t));
            return;
        case 10:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((PreCheckoutQuotesEvent) request, null, t));
            return;
        case 11:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurerFormSubmit) request, null, t));
            return;
        case 12:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((FormAnswers) request, null, t));
            return;
        case 13:
            ((OperationSubscriber) owner).eventBus.post(new InsurerZipCodeFailure((InsurerZipCodeRequest) request, null, t));
            return;
        case 14:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((TokenRequest) request, null, t));
            return;
        case 15:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurerVehicleModelDetailEvent) request, null, t));
            return;
        case 16:
            ((OperationSubscriber) owner).eventBus.post(new InsurerBpoFailureEvent((InsurerBpoRequest) request, null, t));
            return;
        case 17:
            ((OperationSubscriber) owner).eventBus.post(new VehicleByChassiFailure((SessionTokenHolder) request, null, t));
            return;
        case 18:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((EmptyHolder) request, null, t));
            return;
        case 19:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurersListRequest) request, null, t));
            return;
        case 20:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurancePolicyDownloadRequest) request, null, t));
            return;
        case 21:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((VehicleDebitBody) request, null, t));
            return;
        case 22:
            ((OperationSubscriber) owner).eventBus.post(new FileImportFailure((DebitRequestHolder) request, null, t));
            return;
        case 23:
            ((OperationSubscriber) owner).eventBus.post(new ApiFailureEvent((InsurancePolicyDeleteRequest) request, null, t));
            return;
        case 24:
            ((OperationSubscriber) owner).eventBus.post(new InsurerChatFailureEvent((StringPairEvent) request, null, t));
            return;
        // Kinds 25 to 29 read the bus from an OrderEventHandler, as they do in onResponse.
        case 25:
            ((OrderEventHandler) owner).eventBus.post(new FetchMaintenanceItemsFailureEvent((FetchMaintenanceItemsEvent) request, null, t));
            return;
        case 26:
            ((OrderEventHandler) owner).eventBus.post(new FetchMaintenanceTimelineFailureEvent((FetchMaintenanceTimelineEvent) request, null, t));
            return;
        case 27:
            ((OrderEventHandler) owner).eventBus.post(new SaveMaintenanceFailureEvent((MaintenanceRequestHolder) request, null, t));
            return;
        case 28:
            ((OrderEventHandler) owner).eventBus.post(new AuthFailure((MaintenanceAlertParams) request, null, t));
            return;
        case 29:
            ((OrderEventHandler) owner).eventBus.post(new PaymentFailureEvent((IdentifierPair) request, null, t));
            return;
        // Unknown kind: the throwable is swallowed and never reported to anyone.
        default:
            return;
        }
    }
}
