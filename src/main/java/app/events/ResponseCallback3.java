/*
 * Turns the outcome of one Retrofit call into an EventBus post. The kind passed at construction
 * selects, in both onResponse and onFailure, what the stored request is cast to, which owner class
 * supplies the bus, and which success or failure event is built. On a response, most kinds accept
 * only HTTP 200 and otherwise post a failure carrying the response and a null throwable. onFailure
 * posts the same failure type for that kind with a null response and the throwable. Kinds 0, 2 and
 * 12 also accept other 2xx codes, and the default branch accepts only 201.
 */
package app.events;

import retrofit2.Callback;
import retrofit2.Call;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.TagDisputeUploadUrl;
import br.com.dormerix.zonaazul.model.TagOrderFinish;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.ZalreLorActivateStatus;
import br.com.dormerix.zonaazul.model.ZalreLorBillingConfiguration;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;
import br.com.dormerix.zonaazul.model.ZalreLorValidate;
import br.com.dormerix.zonaazul.model.RalvoTorToday;
import br.com.dormerix.zonaazul.model.UserAddress;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

import java.util.List;

import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;

/**
 * Shared API callback; {@code kind} selects which request type and owner the result belongs to.
 */
public final class ResponseCallback3 implements Callback {
    /**
     * Selects the branch in both callback methods. Kinds 0 through 28 each have their own case;
     * any other value, such as -1 or 29, falls to the default branch.
     */
    public final int kind;
    /**
     * Cast according to kind to an EventDispatcher, ZalreLorEventHandler, TaxEventHandler,
     * BookingEventHandler or CarPaymentSubscriber, and used only to reach that object's bus. A
     * kind paired with the wrong owner class throws ClassCastException when the result arrives,
     * not at construction.
     */
    public final Object owner;
    /**
     * The event that started the request. It is cast to the type the kind expects and placed into
     * every success and failure event, so subscribers can tell which request a result answers.
     */
    public final Object request;

    /**
     * Nothing is checked here; kind, owner and request must agree with each other, because the
     * casts in the callbacks are the only check.
     */
    public ResponseCallback3(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    /**
     * Retrofit calls this for any HTTP reply, success or not. Each case casts the request, reads
     * the status code, looks up the bus and posts exactly one event, then returns.
     */
    @Override
    public final void onResponse(Call call, retrofit2.Response response) {
        // The case order has no effect, because every case ends in return, so no branch falls
        // through into another.
        switch (this.kind) {
            case 26: {
                Label label = (Label) this.request;
                int code = response.code();
                EventBus bus = ((EventDispatcher) this.owner).eventBus;
                // Only 200 counts as success here, so a 201 or 204 from this endpoint is reported
                // as LabelFailure with the response attached.
                if (code != 200) {
                    bus.post(new LabelFailure(label, response, null));
                } else {
                    // Body-less success events take the constant 2 as their second constructor
                    // argument, as in the other cases that post only the request.
                    bus.post(new LabelSuccessEvent(label, 2));
                }
                return;
            }
            case 8: {
                TagCheckoutEvent checkoutEvent = (TagCheckoutEvent) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TagOrderFailure(checkoutEvent, response, null));
                } else {
                    TagOrderFinish body = (TagOrderFinish) response.body();
                    bus.post(new TagOrderEvent(checkoutEvent, body));
                }
                return;
            }
            // The activate call treats 201 as a distinct outcome, published as
            // ZalreLorActivateEvent, while 200 yields ZalreLorActivatedEvent.
            case 12: {
                ZalreLorActivateHolder activateHolder = (ZalreLorActivateHolder) this.request;
                // The code is read from the underlying OkHttp response; it is the same status that
                // response.code() returns.
                Response raw = response.raw();
                // The body is read once, before branching, because both the 200 and the 201 paths
                // cast it to ZalreLorActivateStatus. Retrofit returns null here for non-2xx
                // replies, and those go to the failure branch.
                Object body = response.body();
                int code = raw.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    switch (code) {
                        case 201: {
                            ZalreLorActivateStatus status = (ZalreLorActivateStatus) body;
                            bus.post(new ZalreLorActivateEvent(activateHolder, status));
                            break;
                        }
                        default:
                            // Every code other than 200 and 201, including other 2xx codes such as
                            // 202, is posted as ZalreLorActivateFailure.
                            bus.post(new ZalreLorActivateFailure(activateHolder, response, null));
                            break;
                    }
                } else {
                    ZalreLorActivateStatus status = (ZalreLorActivateStatus) body;
                    bus.post(new ZalreLorActivatedEvent(activateHolder, status));
                }
                return;
            }
            case 28: {
                AddressRequestEvent addressRequest = (AddressRequestEvent) this.request;
                int code = response.code();
                EventBus bus = ((EventDispatcher) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new UserAddressErrorEvent(addressRequest, response, null));
                } else {
                    UserAddress body = (UserAddress) response.body();
                    // Unlike most success events, the parsed body is not a constructor argument;
                    // it is assigned to the address field after construction and before posting.
                    UserAddressLoadedEvent event = new UserAddressLoadedEvent(addressRequest, 2);
                    event.address = body;
                    bus.post(event);
                }
                return;
            }
            case 11: {
                TagValidateRequest validateRequest = (TagValidateRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new ZalreLorValidateFailure(validateRequest, response, null));
                } else {
                    ZalreLorValidate body = (ZalreLorValidate) response.body();
                    // The posted event carries only the request and the constant 2, not the parsed
                    // body.
                    bus.post(new TagValidatedEvent(validateRequest, 2));
                }
                return;
            }
            case 1: {
                CheckoutRequestEvent checkoutRequest = (CheckoutRequestEvent) this.request;
                int code = response.code();
                // Tax-related kinds (0 through 4) take their bus from a TaxEventHandler owner, so
                // the owner passed for them must be one.
                EventBus bus = ((TaxEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TaxOrderCreateFailed(checkoutRequest, response, null));
                } else {
                    TaxDebitOrder body = (TaxDebitOrder) response.body();
                    bus.post(new TaxOrderCreated(checkoutRequest, body));
                }
                return;
            }
            case 20: {
                CancelTagBody cancelBody = (CancelTagBody) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new CancelTagFailure(cancelBody, response, null));
                } else {
                    bus.post(new TagCanceled(cancelBody, 2));
                }
                return;
            }
            case 16: {
                TagOrderCancelRequest tagOrderCancelRequest = (TagOrderCancelRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TagOrderCancelFailed(tagOrderCancelRequest, response, null));
                } else {
                    bus.post(new TagOrderCanceled(tagOrderCancelRequest, 2));
                }
                return;
            }
            case 7: {
                NameHolder nameHolder = (NameHolder) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TagDisputeUploadFailure(nameHolder, response, null));
                } else {
                    TagDisputeUploadUrl body = (TagDisputeUploadUrl) response.body();
                    bus.post(new TagDisputeUploadEvent(nameHolder, body));
                }
                return;
            }
            case 22: {
                RalvoTorTodayRequest ralvoTorTodayRequest = (RalvoTorTodayRequest) this.request;
                int code = response.code();
                // Kinds 22 and 23 read the bus from a BookingEventHandler through its eventBus
                // field, not a field named bus.
                EventBus bus = ((BookingEventHandler) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new RalvoTorFailure(ralvoTorTodayRequest, response, null));
                } else {
                    RalvoTorToday body = (RalvoTorToday) response.body();
                    bus.post(new RalvoTorEvent(ralvoTorTodayRequest, body));
                }
                return;
            }
            case 13: {
                ZalreLorDashboardRequest zalreLorDashboardRequest = (ZalreLorDashboardRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new InvoiceFailure(zalreLorDashboardRequest, response, null));
                } else {
                    ZalreLorDashboard body = (ZalreLorDashboard) response.body();
                    bus.post(new ZalreLorDashboardEvent(zalreLorDashboardRequest, body));
                }
                return;
            }
            case 18: {
                ZalreLorStatementRequest longValue = (ZalreLorStatementRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TicketErrorEvent(longValue, response, null));
                } else {
                    ZalreLorDashboardItem body = (ZalreLorDashboardItem) response.body();
                    bus.post(new ZalreLorStatementItemEvent(longValue, body));
                }
                return;
            }
            case 19: {
                ZalreLorStatementEvent statementEvent = (ZalreLorStatementEvent) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    // Both outcomes of this kind use postSticky. EventBus keeps the latest sticky
                    // event of each type and delivers it to subscribers that register later, so a
                    // screen that appears after the reply still receives the result.
                    bus.postSticky(new ZalreLorStatementEmailFailure(statementEvent, response, null));
                } else {
                    bus.postSticky(new LoadEvent(statementEvent, 2));
                }
                return;
            }
            case 24: {
                EmptyMarker markerRequest = (EmptyMarker) this.request;
                int code = response.code();
                EventBus bus = ((EventDispatcher) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new EmptyMarkerFailure(markerRequest, response, null));
                } else {
                    // The body is passed on as a raw List; the element type is not checked here,
                    // so subscribers must cast the elements themselves.
                    List body = (List) response.body();
                    bus.post(new AlertSettingListEvent(markerRequest, body));
                }
                return;
            }
            case 17: {
                ZalreLorStatementHolder statement = (ZalreLorStatementHolder) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new ZalreLorStatementFailure(statement, response, null));
                } else {
                    ZalreLorDashboard body = (ZalreLorDashboard) response.body();
                    bus.post(new ZalreLorStatementDashboardEvent(statement, body));
                }
                return;
            }
            case 25: {
                ParamMap map = (ParamMap) this.request;
                int code = response.code();
                EventBus bus = ((EventDispatcher) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new AlertSettingSaveFailure(map, response, null));
                } else {
                    bus.post(new AlertSettingSavedEvent(map, 2));
                }
                return;
            }
            case 4: {
                PlateLookup plateLookup = (PlateLookup) this.request;
                int code = response.code();
                EventBus bus = ((TaxEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new SignupFailure(plateLookup, response, null));
                } else {
                    bus.post(new PlateLookupSuccess(plateLookup, 2));
                }
                return;
            }
            case 6: {
                DisputeRequest disputeRequest = (DisputeRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TransactionDisputeFailure(disputeRequest, response, null));
                } else {
                    ZalreLorDashboardItem body = (ZalreLorDashboardItem) response.body();
                    bus.post(new ZalreLorEvent(disputeRequest, body));
                }
                return;
            }
            case 9: {
                ContactInfo contactInfo = (ContactInfo) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new ProfileFailure(contactInfo, response, null));
                } else {
                    Order order = (Order) response.body();
                    bus.post(new OrderNotice(contactInfo, order));
                }
                return;
            }
            case 0: {
                CheckoutTag checkoutTag = (CheckoutTag) this.request;
                Response raw = response.raw();
                int code = raw.code();
                EventBus bus = ((TaxEventHandler) this.owner).bus;
                // Any of 200, 201 or 202 yields VehicleTaxesCheckoutEvent, and only the two flags
                // tell them apart. Every other code, including 204, becomes VoucherFailure.
                switch (code) {
                    case 200:
                    case 201:
                    case 202: {
                        VehicleTaxesCheckout body = (VehicleTaxesCheckout) response.body();
                        // Worked values: 202 gives accepted=true, created=false; 201 gives
                        // accepted=false, created=true; 200 gives both false.
                        boolean accepted = raw.code() == 202;
                        boolean created = raw.code() == 201;
                        bus.post(new VehicleTaxesCheckoutEvent(checkoutTag, body, accepted, created));
                        break;
                    }
                    default:
                        bus.post(new VoucherFailure(checkoutTag, response, null));
                        break;
                }
                return;
            }
            case 23: {
                SuspensionsRequest stringPair = (SuspensionsRequest) this.request;
                int code = response.code();
                EventBus bus = ((BookingEventHandler) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new StringPairFailure(stringPair, response, null));
                } else {
                    List body = (List) response.body();
                    bus.post(new ZalreLorItemsEvent(stringPair, body));
                }
                return;
            }
            case 3: {
                TokenAndIdRequest tokenAndIdRequest = (TokenAndIdRequest) this.request;
                int code = response.code();
                EventBus bus = ((TaxEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new TokenAndIdFailure(tokenAndIdRequest, response, null));
                } else {
                    bus.post(new TaxOrderCanceled(tokenAndIdRequest, 2));
                }
                return;
            }
            // Success is 200 or 202, each posting TaxOrderFetched; any other code posts
            // StatementFailureEvent with the response.
            case 2: {
                TaxOrderFetchRequest taxOrderFetchRequest = (TaxOrderFetchRequest) this.request;
                EventBus bus = ((TaxEventHandler) this.owner).bus;
                Response raw = response.raw();
                int code = raw.code();
                if (code != 200) {
                    switch (code) {
                        case 202: {
                            TaxDebitOrder body = (TaxDebitOrder) response.body();
                            // This branch runs only for 202, so accepted is always true here.
                            boolean accepted = raw.code() == 202;
                            bus.post(new TaxOrderFetched(taxOrderFetchRequest, body, accepted));
                            break;
                        }
                        default:
                            bus.post(new StatementFailureEvent(taxOrderFetchRequest, response, null));
                            break;
                    }
                } else {
                    TaxDebitOrder body = (TaxDebitOrder) response.body();
                    // This branch runs only for 200, so accepted is always false; the 202 reply
                    // goes through the switch above instead.
                    boolean accepted = raw.code() == 202;
                    bus.post(new TaxOrderFetched(taxOrderFetchRequest, body, accepted));
                }
                return;
            }
            case 15: {
                BillingConfigHolder billingHolder = (BillingConfigHolder) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new ReceiptErrorEvent(billingHolder, response, null));
                } else {
                    ZalreLorBillingConfiguration body = (ZalreLorBillingConfiguration) response.body();
                    bus.post(new BillingConfigEvent(billingHolder, body));
                }
                return;
            }
            case 5: {
                PlateData plateData = (PlateData) this.request;
                int code = response.code();
                // Kind 5 is the only one whose owner is a CarPaymentSubscriber, read through its
                // eventBus field.
                EventBus bus = ((CarPaymentSubscriber) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new PlateDataFailure(plateData, response, null));
                } else {
                    List body = (List) response.body();
                    bus.post(new PlateDataListEvent(plateData, body));
                }
                return;
            }
            case 21: {
                DisputeReasonsRequest listRequest = (DisputeReasonsRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new ListRequestFailure(listRequest, response, null));
                } else {
                    List body = (List) response.body();
                    bus.post(new ListEvent(listRequest, body));
                }
                return;
            }
            case 14: {
                ZalreLorBillingRequest zalreLorBillingRequest = (ZalreLorBillingRequest) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new StringFailure(zalreLorBillingRequest, response, null));
                } else {
                    ZalreLorBillingConfiguration body = (ZalreLorBillingConfiguration) response.body();
                    bus.post(new ZalreLorBillingEvent(zalreLorBillingRequest, body));
                }
                return;
            }
            case 10: {
                LabelUserIdPair labelUserIdPair = (LabelUserIdPair) this.request;
                int code = response.code();
                EventBus bus = ((ZalreLorEventHandler) this.owner).bus;
                if (code != 200) {
                    bus.post(new CheckoutInvoiceResendFailure(labelUserIdPair, response, null));
                } else {
                    bus.post(new LabelUserIdSuccess(labelUserIdPair, 2));
                }
                return;
            }
            case 27: {
                TextValue textValue = (TextValue) this.request;
                int code = response.code();
                EventBus bus = ((EventDispatcher) this.owner).eventBus;
                if (code != 200) {
                    bus.post(new VehicleFailureEvent(textValue, response, null));
                } else {
                    UserAddress body = (UserAddress) response.body();
                    // As in kind 28, the body goes into a field set after construction, here named
                    // userAddress, rather than into the constructor.
                    UserAddressEvent event = new UserAddressEvent(textValue, 2);
                    event.userAddress = body;
                    bus.post(event);
                }
                return;
            }
            // Reached only for kinds outside 0 through 28. The request must be a UserAddressHolder
            // and the owner an EventDispatcher, or the casts throw.
            default: {
                UserAddressHolder addressHolder = (UserAddressHolder) this.request;
                int code = response.code();
                EventBus bus = ((EventDispatcher) this.owner).eventBus;
                // Here only 201 counts as success, so a 200 reply is reported as
                // AddressSaveFailure.
                if (code != 201) {
                    bus.post(new AddressSaveFailure(addressHolder, response, null));
                } else {
                    bus.post(new AddressSuccessEvent(addressHolder, 2));
                }
                return;
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP reply was obtained, for example on a network error or a
     * failure while parsing. No status code exists, so every failure event is built with a null
     * response and the throwable.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Each kind posts the same failure type its onResponse branch uses for a bad status.
        // Subscribers therefore tell a transport error from an HTTP error by which of the two
        // arguments is null.
        switch (this.kind) {
            case 26:
                ((EventDispatcher) this.owner).eventBus.post(new LabelFailure((Label) this.request, null, throwable));
                return;
            case 8:
                ((ZalreLorEventHandler) this.owner).bus.post(new TagOrderFailure((TagCheckoutEvent) this.request, null, throwable));
                return;
            case 12:
                ((ZalreLorEventHandler) this.owner).bus.post(new ZalreLorActivateFailure((ZalreLorActivateHolder) this.request, null, throwable));
                return;
            case 28:
                ((EventDispatcher) this.owner).eventBus.post(new UserAddressErrorEvent((AddressRequestEvent) this.request, null, throwable));
                return;
            case 11:
                ((ZalreLorEventHandler) this.owner).bus.post(new ZalreLorValidateFailure((TagValidateRequest) this.request, null, throwable));
                return;
            case 1:
                ((TaxEventHandler) this.owner).bus.post(new TaxOrderCreateFailed((CheckoutRequestEvent) this.request, null, throwable));
                return;
            case 20:
                ((ZalreLorEventHandler) this.owner).bus.post(new CancelTagFailure((CancelTagBody) this.request, null, throwable));
                return;
            case 16:
                ((ZalreLorEventHandler) this.owner).bus.post(new TagOrderCancelFailed((TagOrderCancelRequest) this.request, null, throwable));
                return;
            case 7:
                ((ZalreLorEventHandler) this.owner).bus.post(new TagDisputeUploadFailure((NameHolder) this.request, null, throwable));
                return;
            case 22:
                ((BookingEventHandler) this.owner).eventBus.post(new RalvoTorFailure((RalvoTorTodayRequest) this.request, null, throwable));
                return;
            case 13:
                ((ZalreLorEventHandler) this.owner).bus.post(new InvoiceFailure((ZalreLorDashboardRequest) this.request, null, throwable));
                return;
            case 18:
                ((ZalreLorEventHandler) this.owner).bus.post(new TicketErrorEvent((ZalreLorStatementRequest) this.request, null, throwable));
                return;
            // Kind 19 stays sticky on this path too, matching its onResponse branch, so a late
            // subscriber also sees the transport failure.
            case 19:
                ((ZalreLorEventHandler) this.owner).bus.postSticky(new ZalreLorStatementEmailFailure((ZalreLorStatementEvent) this.request, null, throwable));
                return;
            case 24:
                ((EventDispatcher) this.owner).eventBus.post(new EmptyMarkerFailure((EmptyMarker) this.request, null, throwable));
                return;
            case 17:
                ((ZalreLorEventHandler) this.owner).bus.post(new ZalreLorStatementFailure((ZalreLorStatementHolder) this.request, null, throwable));
                return;
            case 25:
                ((EventDispatcher) this.owner).eventBus.post(new AlertSettingSaveFailure((ParamMap) this.request, null, throwable));
                return;
            case 4:
                ((TaxEventHandler) this.owner).bus.post(new SignupFailure((PlateLookup) this.request, null, throwable));
                return;
            case 6:
                ((ZalreLorEventHandler) this.owner).bus.post(new TransactionDisputeFailure((DisputeRequest) this.request, null, throwable));
                return;
            case 9:
                ((ZalreLorEventHandler) this.owner).bus.post(new ProfileFailure((ContactInfo) this.request, null, throwable));
                return;
            case 0:
                ((TaxEventHandler) this.owner).bus.post(new VoucherFailure((CheckoutTag) this.request, null, throwable));
                return;
            case 23:
                ((BookingEventHandler) this.owner).eventBus.post(new StringPairFailure((SuspensionsRequest) this.request, null, throwable));
                return;
            case 3:
                ((TaxEventHandler) this.owner).bus.post(new TokenAndIdFailure((TokenAndIdRequest) this.request, null, throwable));
                return;
            case 2:
                ((TaxEventHandler) this.owner).bus.post(new StatementFailureEvent((TaxOrderFetchRequest) this.request, null, throwable));
                return;
            case 15:
                ((ZalreLorEventHandler) this.owner).bus.post(new ReceiptErrorEvent((BillingConfigHolder) this.request, null, throwable));
                return;
            case 5:
                ((CarPaymentSubscriber) this.owner).eventBus.post(new PlateDataFailure((PlateData) this.request, null, throwable));
                return;
            case 21:
                ((ZalreLorEventHandler) this.owner).bus.post(new ListRequestFailure((DisputeReasonsRequest) this.request, null, throwable));
                return;
            case 14:
                ((ZalreLorEventHandler) this.owner).bus.post(new StringFailure((ZalreLorBillingRequest) this.request, null, throwable));
                return;
            case 10:
                ((ZalreLorEventHandler) this.owner).bus.post(new CheckoutInvoiceResendFailure((LabelUserIdPair) this.request, null, throwable));
                return;
            case 27:
                ((EventDispatcher) this.owner).eventBus.post(new VehicleFailureEvent((TextValue) this.request, null, throwable));
                return;
            // As in onResponse, any kind outside 0 through 28 lands here and is treated as an
            // address save.
            default:
                ((EventDispatcher) this.owner).eventBus.post(new AddressSaveFailure((UserAddressHolder) this.request, null, throwable));
                return;
        }
    }
}
