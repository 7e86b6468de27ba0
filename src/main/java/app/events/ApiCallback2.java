/*
 * Turns the outcome of a Retrofit call into an EventBus event picked by a numeric kind, so one
 * callback class serves many endpoints. A handler enqueues a call with an ApiCallback2 holding the
 * kind, itself and the request; onFailure and onResponse both switch on that kind, take the bus
 * from the handler and post a success event with the parsed body or a failure event with the
 * request. The kind, the owner/data roles and each branch's body cast must match the enqueued
 * call, or the callback throws ClassCastException.
 */
package app.events;

import retrofit2.Callback;
import retrofit2.Call;

import br.com.dormerix.zonaazul.model.CCBTerms;
import br.com.dormerix.zonaazul.model.CRLVDetail;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PagedResult;
import br.com.dormerix.zonaazul.model.PaymentChallenge;
import br.com.dormerix.zonaazul.model.PaymentFingerprint;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Regularization;
import br.com.dormerix.zonaazul.model.RequiredDocuments;
import br.com.dormerix.zonaazul.model.UploadImage;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.VehicleDebits;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import api.ApiClient;
import app.codec.ResponseCodeResolver;
import org.greenrobot.eventbus.EventBus;

/**
 * All three fields are final and set once by a constructor; the callbacks only read them.
 */
public final class ApiCallback2 implements Callback {
    /**
     * For kind 0 and for kinds 16 and up, including the default branch, this is the handler whose
     * bus is used; for kinds 1 to 15 it is the request object the events carry.
     */
    public final Object owner;
    /**
     * The other half of the pair: the request for kind 0 and kinds 16 and up, a
     * ChargebackEventHandler for kinds 1 to 11 and an ApiEventSubscriber for kinds 12 to 15.
     */
    public final Object data;
    /**
     * Chooses the branch in both callbacks; any value with no case, for example 29 or -1, takes
     * the default branch, which casts owner to TaxEventHandler and data to ContactListData.
     */
    public final int kind;

    /**
     * Parameters are in kind, owner, data order; RegistrationSubscriber passes (17, this,
     * request), which fits kind 17, where the handler is the owner.
     */
    public ApiCallback2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * Called when no HTTP response was obtained, for example on a network error; each branch posts
     * its kind's failure event with a null response and the throwable, using the same bus and the
     * same post or postSticky as the non-success path in onResponse.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // Kinds 0 to 2 and 12 to 15 post normally, the rest with postSticky, so EventBus keeps the
        // latest failure of each type for subscribers that register afterwards.
        switch (kind) {
            // Kind 0 is the only kind under 16 whose handler, a PaymentMethodApi, sits in owner;
            // its Draft request is in data.
            case 0 /* Draft */:
                ((PaymentMethodApi) owner).eventBus.post(new BalancePaymentMethodFailure((Draft) data, null, t));
                break;
            // Kinds 1 to 11 read the bus from the ChargebackEventHandler in data and wrap the
            // request held in owner.
            case 1:
                ((ChargebackEventHandler) data).bus.post(new PaymentChallengeSubmitFailure((PaymentInfo) owner, null, t));
                break;
            case 2:
                ((ChargebackEventHandler) data).bus.post(new SessionFailure((SessionData) owner, null, t));
                break;
            case 3:
                ((ChargebackEventHandler) data).bus.postSticky(new ChargebackListFailure((ApiPlaceholder) owner, null, t));
                break;
            case 4:
                ((ChargebackEventHandler) data).bus.postSticky(new InvoiceFailureEvent((ChargebackReceiptRequest) owner, null, t));
                break;
            case 5:
                ((ChargebackEventHandler) data).bus.postSticky(new ChargebackOrderCreateFailed((ChargebackRequestEvent) owner, null, t));
                break;
            case 6:
                ((ChargebackEventHandler) data).bus.postSticky(new OrderQueryFailure((ChargebackOrderFetchRequest) owner, null, t));
                break;
            case 7:
                ((ChargebackEventHandler) data).bus.postSticky(new NetworkFailure((ChargebackOrderCancelRequest) owner, null, t));
                break;
            case 8:
                ((ChargebackEventHandler) data).bus.postSticky(new SaveFailure((TimestampHolder) owner, null, t));
                break;
            case 9:
                ((ChargebackEventHandler) data).bus.postSticky(new FingerprintFailure((ValueTextEvent) owner, null, t));
                break;
            case 10:
                ((ChargebackEventHandler) data).bus.postSticky(new ProfileErrorEvent((PaymentFingerprintSubmitRequest) owner, null, t));
                break;
            case 11:
                ((ChargebackEventHandler) data).bus.postSticky(new PaymentChallengeLoadFailure((IdAndNameHolder) owner, null, t));
                break;
            // Kinds 12 to 15 take the bus from the ApiEventSubscriber in data instead.
            case 12:
                ((ApiEventSubscriber) data).bus.post(new RegularizationFailure((RegularizationLookupRequest) owner, null, t));
                break;
            case 13:
                ((ApiEventSubscriber) data).bus.post(new ReceiptFailureEvent((RegularizationRequest) owner, null, t));
                break;
            case 14:
                ((ApiEventSubscriber) data).bus.post(new OrderLookupFailure((RegularizationOrderFetchRequest) owner, null, t));
                break;
            case 15:
                ((ApiEventSubscriber) data).bus.post(new CheckoutRequestFailure((RegularizationCancelRequest) owner, null, t));
                break;
            // From kind 16 the handler is in owner again and the request in data.
            case 16 /* RedeemCodeHolder */:
                ((RedeemEventHandler) owner).eventBus.postSticky(new RedeemFailureEvent((RedeemCodeHolder) data, null, t));
                break;
            case 17 /* SocialLoginRequest */:
                ((RegistrationSubscriber) owner).eventBus.postSticky(new LoginFailure((SocialLoginRequest) data, null, t));
                break;
            case 18 /* LongStringHolder */:
                ((TaxEventHandler) owner).bus.postSticky(new IpvaReceiptResendFailure((LongStringHolder) data, null, t));
                break;
            case 19 /* VehicleDebitHolder */:
                ((TaxEventHandler) owner).bus.postSticky(new VehicleDebitFailure((VehicleDebitHolder) data, null, t));
                break;
            case 20 /* CrlvDownloadRequest */:
                ((TaxEventHandler) owner).bus.postSticky(new CrlvDownloadFailure((CrlvDownloadRequest) data, null, t));
                break;
            case 21 /* VehicleDebitEvent */:
                ((TaxEventHandler) owner).bus.postSticky(new UploadImageFailure((VehicleDebitEvent) data, null, t));
                break;
            case 22:
                ((TaxEventHandler) owner).bus.postSticky(new TicketFailureEvent((VehicleDebitPayload) data, null, t));
                break;
            case 23:
                ((TaxEventHandler) owner).bus.postSticky(new CcbTermsFailure((CcbTermsRequest) data, null, t));
                break;
            case 24:
                ((TaxEventHandler) owner).bus.postSticky(new CcbPreviewFailure((CcbPreviewHolder) data, null, t));
                break;
            case 25:
                ((TaxEventHandler) owner).bus.postSticky(new AddressFailure((RequiredDocumentsRequest) data, null, t));
                break;
            case 26:
                ((TaxEventHandler) owner).bus.postSticky(new LogoutFailure((TicketsRequestHolder) data, null, t));
                break;
            case 27:
                ((TaxEventHandler) owner).bus.postSticky(new VehicleDebitsFailure((TicketsRequest) data, null, t));
                break;
            case 28:
                ((TaxEventHandler) owner).bus.postSticky(new TicketDetailFailureEvent((TicketDetailRequest) data, null, t));
                break;
            // Every kind above 28 or below 0 lands here, so a new kind needs its own case in this
            // switch and in onResponse.
            default:
                ((TaxEventHandler) owner).bus.postSticky(new TicketsPreCheckoutFailure((ContactListData) data, null, t));
                break;
        }
    }

    /**
     * Called when an HTTP reply arrived, whatever its code; each branch treats one or two codes as
     * success, posts a success event with the request and, where one is read, the body, and sends
     * every other code to an event carrying the Retrofit response and a null throwable.
     */
    @Override
    public void onResponse( Call call, retrofit2.Response rsp) {
        // The status comes from ResponseCodeResolver.resolve(call, rsp) for kinds 1 to 15, from
        // rsp.raw().code() for kinds 25, 27 and 28, and from rsp.code() for the rest.
        switch (kind) {
            // Kind 0: a 200 casts the body to PaymentMethod and posts it with the Draft; any other
            // code, say 404, posts BalancePaymentMethodFailure holding the response.
            case 0 /* Draft */: {
                Draft paymentMethodHolder = (Draft) data;
                final int status = rsp.code();
                EventBus bus = ((PaymentMethodApi)owner).eventBus;
                switch (status) {
                    case 200:
                        final PaymentMethod result = (PaymentMethod) rsp.body();
                        // Posted without sticky, so only subscribers registered at this moment
                        // receive the result.
                        bus.post(new BalancePaymentMethodEvent(paymentMethodHolder, result));
                        break;
                    default:
                        bus.post(new BalancePaymentMethodFailure(paymentMethodHolder, rsp, null));
                        break;
                }
                break;
            }
            // Kinds 1 and 2 post normally, unlike kinds 3 to 11 below.
            case 1: {
                PaymentInfo checkoutHolder = (PaymentInfo) owner;
                // The case labels are matched against the number the resolver returns for this
                // call and response, not against rsp.code() directly.
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        final Order result = (Order) rsp.body();
                        bus.post(new PaymentChallengeOrderEvent(checkoutHolder, result));
                        break;
                    default:
                        bus.post(new PaymentChallengeSubmitFailure(checkoutHolder, rsp, null));
                        break;
                }
                break;
            }
            case 2: {
                SessionData authHolder = (SessionData) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        // A 200 needs no body here; the event gets the session request and the
                        // value 2, and kinds 7, 8, 15, 18 and 22 treat their bodiless successes
                        // the same way.
                        bus.post(new Payment3dsCancelledEvent(authHolder, 2));
                        break;
                    default:
                        bus.post(new SessionFailure(authHolder, rsp, null));
                        break;
                }
                break;
            }
            // Kinds 3 to 11 post both outcomes with postSticky, so a subscriber that registers
            // after the reply still gets the latest event of each type.
            case 3: {
                ApiPlaceholder holder = (ApiPlaceholder) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        final PagedResult result = (PagedResult) rsp.body();
                        bus.postSticky(new PagedResultEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new ChargebackListFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 4 casts a 200 body to HistoryReceipt; the cast is unchecked, so the Retrofit
            // call behind this kind must declare that body type.
            case 4: {
                ChargebackReceiptRequest newInvoiceHolder = (ChargebackReceiptRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        final HistoryReceipt result = (HistoryReceipt) rsp.body();
                        bus.postSticky(new ChargebackReceiptEvent(newInvoiceHolder, result));
                        break;
                    default:
                        bus.postSticky(new InvoiceFailureEvent(newInvoiceHolder, rsp, null));
                        break;
                }
                break;
            }
            // Kinds 5, 6 and 10 all deliver an Order but through different event types, so
            // subscribers tell them apart by event class, not by body.
            case 5: {
                ChargebackRequestEvent orderRequest = (ChargebackRequestEvent) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        final Order order = (Order) rsp.body();
                        bus.postSticky(new ChargebackOrderEvent(orderRequest, order));
                        break;
                    default:
                        bus.postSticky(new ChargebackOrderCreateFailed(orderRequest, rsp, null));
                        break;
                }
                break;
            }
            case 6: {
                ChargebackOrderFetchRequest holder = (ChargebackOrderFetchRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        final Order order = (Order) rsp.body();
                        bus.postSticky(new ChargebackOrderFetched(holder, order));
                        break;
                    default:
                        bus.postSticky(new OrderQueryFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 7 reports a successful cancel without reading any body.
            case 7: {
                ChargebackOrderCancelRequest stateHolderB = (ChargebackOrderCancelRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        bus.postSticky(new ChargebackOrderCanceled(stateHolderB, 2));
                        break;
                    default:
                        bus.postSticky(new NetworkFailure(stateHolderB, rsp, null));
                        break;
                }
                break;
            }
            case 8: {
                TimestampHolder stateHolder = (TimestampHolder) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        bus.postSticky(new ChargebackInvoiceResent(stateHolder, 2));
                        break;
                    default:
                        bus.postSticky(new SaveFailure(stateHolder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 9 accepts 200 and 204. Retrofit returns a null body for 204, so that case posts
            // a null PaymentFingerprint with newlyRegistered true. The flag reads rsp.code(), not
            // the resolved status, so it reflects the HTTP code itself.
            case 9: {
                ValueTextEvent valueTextEvent = (ValueTextEvent) owner;
                EventBus bus = ((ChargebackEventHandler)data).bus;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                switch (status) {
                    case 200:
                    case 204:
                        final PaymentFingerprint paymentHostHolder = (PaymentFingerprint) rsp.body();
                        final boolean newlyRegistered = rsp.code() == 204;
                        bus.postSticky(new PaymentFingerprintEvent(valueTextEvent, paymentHostHolder, newlyRegistered));
                        break;
                    default:
                        bus.postSticky(new FingerprintFailure(valueTextEvent, rsp, null));
                        break;
                }
                break;
            }
            // Kind 10: a 200 gives an Order; 406 and every other code give ProfileErrorEvent with
            // the response.
            case 10: {
                PaymentFingerprintSubmitRequest paymentFingerprintSubmitRequest = (PaymentFingerprintSubmitRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ChargebackEventHandler)data).bus;
                switch (status) {
                    case 200:
                        final Order order = (Order) rsp.body();
                        bus.postSticky(new PaymentFingerprintOrderEvent(paymentFingerprintSubmitRequest, order));
                        break;
                    case 406:
                        bus.postSticky(new ProfileErrorEvent(paymentFingerprintSubmitRequest, rsp, null));
                        break;
                    default:
                        bus.postSticky(new ProfileErrorEvent(paymentFingerprintSubmitRequest, rsp, null));
                        break;
                }
                break;
            }
            // Same 200/204 rule as kind 9, with a PaymentChallenge body and the flag taken from
            // rsp.code().
            case 11: {
                IdAndNameHolder historyReceiptHolder = (IdAndNameHolder) owner;
                EventBus bus = ((ChargebackEventHandler)data).bus;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                switch (status) {
                    case 200:
                    case 204:
                        final PaymentChallenge paymentHost = (PaymentChallenge) rsp.body();
                        final boolean newlyRegistered = rsp.code() == 204;
                        bus.postSticky(new PaymentChallengeEvent(historyReceiptHolder, paymentHost, newlyRegistered));
                        break;
                    default:
                        bus.postSticky(new PaymentChallengeLoadFailure(historyReceiptHolder, rsp, null));
                        break;
                }
                break;
            }
            // Kinds 12 to 15 post success with postSticky but failures with plain post, so
            // failures are not kept for later subscribers.
            case 12: {
                RegularizationLookupRequest holder = (RegularizationLookupRequest) owner;
                EventBus bus = ((ApiEventSubscriber)data).bus;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                switch (status) {
                    case 200:
                        final Regularization result = (Regularization) rsp.body();
                        bus.postSticky(new RegularizationEvent(holder, result));
                        break;
                    case 402:
                        // the regularization is read from the error body
                        retrofit2.Converter converter =
                                ApiClient.createConverterFactory().responseBodyConverter(Regularization.class, null, null);
                        // If the conversion throws IOException, no RegularizationEvent is posted;
                        // the branch falls back to the same non-sticky RegularizationFailure as
                        // the default case.
                        try {
                            // A 402 without an error body still counts as a result: the
                            // RegularizationEvent is posted with a null regularization.
                            Regularization regularization = rsp.errorBody() != null ? (Regularization) converter.convert(rsp.errorBody()) : null;
                            bus.postSticky(new RegularizationEvent(holder, regularization));
                        } catch (IOException e) {
                            e.printStackTrace();
                            bus.post(new RegularizationFailure(holder, rsp, null));
                        }
                        break;
                    default:
                        // Any code other than 200 and 402, for example 500, ends here.
                        bus.post(new RegularizationFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 13: a 200 Order goes out as a sticky OrderEvent, any other code as a plain
            // ReceiptFailureEvent.
            case 13: {
                RegularizationRequest holder = (RegularizationRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ApiEventSubscriber)data).bus;
                switch (status) {
                    case 200:
                        final Order order = (Order) rsp.body();
                        bus.postSticky(new OrderEvent(holder, order));
                        break;
                    default:
                        bus.post(new ReceiptFailureEvent(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 14 wraps the fetched Order in OrderEventD; its failure is posted plainly and is
            // not kept for subscribers that register later.
            case 14: {
                RegularizationOrderFetchRequest orderId = (RegularizationOrderFetchRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ApiEventSubscriber)data).bus;
                switch (status) {
                    case 200:
                        final Order order = (Order) rsp.body();
                        bus.postSticky(new OrderEventD(orderId, order));
                        break;
                    default:
                        bus.post(new OrderLookupFailure(orderId, rsp, null));
                        break;
                }
                break;
            }
            // Kind 15 confirms a cancel with RegularizationOrderCanceled and reads no body.
            case 15: {
                RegularizationCancelRequest checkoutRequest = (RegularizationCancelRequest) owner;
                final int status = ResponseCodeResolver.resolve(call, rsp);
                EventBus bus = ((ApiEventSubscriber)data).bus;
                switch (status) {
                    case 200:
                        bus.postSticky(new RegularizationOrderCanceled(checkoutRequest, 2));
                        break;
                    default:
                        bus.post(new CheckoutRequestFailure(checkoutRequest, rsp, null));
                        break;
                }
                break;
            }
            // Kinds 16 and up switch on the plain rsp.code() and post every outcome with
            // postSticky.
            case 16 /* RedeemCodeHolder */: {
                RedeemCodeHolder redeemCode = (RedeemCodeHolder) data;
                EventBus bus = ((RedeemEventHandler)owner).eventBus;
                final int status = rsp.code();
                switch (status) {
                    case 200:
                        // The body is handed on as a raw okhttp3 ResponseBody, not a parsed model;
                        // kinds 20 and 24 do the same.
                        final ResponseBody result = (ResponseBody) rsp.body();
                        bus.postSticky(new GiftCardRedeemedEvent(redeemCode, result));
                        break;
                    default:
                        bus.postSticky(new RedeemFailureEvent(redeemCode, rsp, null));
                        break;
                }
                break;
            }
            // Besides 200, 426 posts SocialEmailValidationEvent and 411 posts
            // SocialDeviceValidationEvent, both with the response; any other code, for example
            // 401, posts LoginFailure.
            case 17 /* SocialLoginRequest */: {
                EventBus bus = ((RegistrationSubscriber)owner).eventBus;
                SocialLoginRequest request = (SocialLoginRequest) data;
                final int status = rsp.code();
                switch (status) {
                    case 200:
                        final User user = (User) rsp.body();
                        bus.postSticky(new UserSessionEvent(request, user));
                        break;
                    case 426:
                        bus.postSticky(new SocialEmailValidationEvent(request, rsp, null));
                        break;
                    case 411:
                        bus.postSticky(new SocialDeviceValidationEvent(request, rsp, null));
                        break;
                    default:
                        bus.postSticky(new LoginFailure(request, rsp, null));
                        break;
                }
                break;
            }
            case 18 /* LongStringHolder */: {
                LongStringHolder holder = (LongStringHolder) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        bus.postSticky(new CountEvent(holder, 2));
                        break;
                    default:
                        bus.postSticky(new IpvaReceiptResendFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            case 19 /* VehicleDebitHolder */: {
                VehicleDebitHolder holder = (VehicleDebitHolder) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final CRLVDetail result = (CRLVDetail) rsp.body();
                        bus.postSticky(new CrlvDetailEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new VehicleDebitFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            case 20 /* CrlvDownloadRequest */: {
                CrlvDownloadRequest holder = (CrlvDownloadRequest) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final ResponseBody result = (ResponseBody) rsp.body();
                        bus.postSticky(new BodyResponse(holder, result));
                        break;
                    default:
                        bus.postSticky(new CrlvDownloadFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            case 21 /* VehicleDebitEvent */: {
                VehicleDebitEvent holder = (VehicleDebitEvent) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final UploadImage result = (UploadImage) rsp.body();
                        bus.postSticky(new CrlvUploadPreparedEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new UploadImageFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            case 22: {
                VehicleDebitPayload holder = (VehicleDebitPayload) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        bus.postSticky(new PayloadAcceptedEvent(holder, 2));
                        break;
                    default:
                        bus.postSticky(new TicketFailureEvent(holder, rsp, null));
                        break;
                }
                break;
            }
            case 23: {
                CcbTermsRequest holder = (CcbTermsRequest) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final CCBTerms result = (CCBTerms) rsp.body();
                        bus.postSticky(new CcbTermsEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new CcbTermsFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            case 24: {
                CcbPreviewHolder holder = (CcbPreviewHolder) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final ResponseBody result = (ResponseBody) rsp.body();
                        bus.postSticky(new CcbPreviewEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new CcbPreviewFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 25 reads the code from the okhttp3 response behind rsp.raw(); 200 and 204 both
            // succeed, and a 204 posts a null RequiredDocuments, since Retrofit gives no body for
            // 204, with newlyRegistered true.
            case 25: {
                RequiredDocumentsRequest holder = (RequiredDocumentsRequest) data;
                EventBus bus = ((TaxEventHandler)owner).bus;
                Response response = rsp.raw();
                final int status = response.code();
                switch (status) {
                    case 200:
                    case 204:
                        final RequiredDocuments result = (RequiredDocuments) rsp.body();
                        boolean newlyRegistered = response.code() == 204;
                        bus.postSticky(new RequiredDocumentsEvent(holder, result, newlyRegistered));
                        break;
                    default:
                        bus.postSticky(new AddressFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 26 casts the 200 body to an untyped List and posts it in ItemListEvent.
            case 26: {
                TicketsRequestHolder holder = (TicketsRequestHolder) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final List result = (List) rsp.body();
                        bus.postSticky(new ItemListEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new LogoutFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 27 pairs 200 with 202 instead of 204; a 202 body is still parsed as
            // VehicleDebits and sets newlyRegistered to true.
            case 27: {
                TicketsRequest holder = (TicketsRequest) data;
                EventBus bus = ((TaxEventHandler)owner).bus;
                Response response = rsp.raw();
                final int status = response.code();
                switch (status) {
                    case 200:
                    case 202:
                        final VehicleDebits result = (VehicleDebits) rsp.body();
                        boolean newlyRegistered = response.code() == 202;
                        bus.postSticky(new VehicleDebitsEvent(holder, result, newlyRegistered));
                        break;
                    default:
                        bus.postSticky(new VehicleDebitsFailure(holder, rsp, null));
                        break;
                }
                break;
            }
            // Kind 28 accepts 200 and 202 alike and, unlike kind 27, keeps no record of which one
            // came back.
            case 28: {
                TicketDetailRequest holder = (TicketDetailRequest) data;
                EventBus bus = ((TaxEventHandler)owner).bus;
                Response response = rsp.raw();
                final int status = response.code();
                switch (status) {
                    case 200:
                    case 202:
                        final List result = (List) rsp.body();
                        // the code is read again here, but the value is not used
                        response.code();
                        bus.postSticky(new TicketDetailLoadedEvent(holder, result));
                        break;
                    default:
                        bus.postSticky(new TicketDetailFailureEvent(holder, rsp, null));
                        break;
                }
                break;
            }
            // Any unlisted kind reaches this branch; a 200 body is cast to VehicleTaxesCheckout,
            // so a call enqueued with a wrong kind fails on these casts rather than being skipped.
            default: {
                ContactListData contactListData = (ContactListData) data;
                final int status = rsp.code();
                EventBus bus = ((TaxEventHandler)owner).bus;
                switch (status) {
                    case 200:
                        final VehicleTaxesCheckout result = (VehicleTaxesCheckout) rsp.body();
                        bus.postSticky(new TicketsPreCheckoutEvent(contactListData, result));
                        break;
                    default:
                        bus.postSticky(new TicketsPreCheckoutFailure(contactListData, rsp, null));
                        break;
                }
                break;
            }
        }
    }

    // Takes the data object before the owner; the flag is not read.
    public ApiCallback2(int kind, Object data, boolean dataFirst, Object owner) {
        // Equivalent to the three-argument constructor with data and owner swapped in the
        // parameter list: new ApiCallback2(k, a, true, b) stores the same fields as new
        // ApiCallback2(k, b, a).
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }
}
