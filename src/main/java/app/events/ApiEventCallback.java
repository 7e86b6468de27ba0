/*
 * Turns the result of each Retrofit call into an event on an EventBus, with one class serving many
 * endpoints and `kind` choosing the request type, the handler that owns the bus and the event
 * classes. In onResponse a 200 status usually posts a success event built from the request and the
 * parsed body. Any other status posts a failure event that holds the Response. onFailure posts
 * that kind's failure event with the Throwable and no Response. Some kinds use postSticky so that
 * subscribers registering later still get the last result, and some write to VehicleRepository
 * before posting. Kinds 18 and 19 get a raw ResponseBody and parse it themselves with converters
 * held by the CheckoutEventHandler.
 */
package app.events;

import retrofit2.Converter;
import retrofit2.Callback;
import retrofit2.Call;

import org.greenrobot.eventbus.EventBus;
import app.cache.VehicleRepository;
import app.codec.ResponseCodeResolver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.BankDebitIssuer;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.OrderFundsAvailable;
import br.com.dormerix.zonaazul.model.ParkingCheckout;
import br.com.dormerix.zonaazul.model.ParkingCheckoutError;
import br.com.dormerix.zonaazul.model.ParkingOrder;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentTypesResult;
import br.com.dormerix.zonaazul.model.ProductAndPaymentTypeResult;
import br.com.dormerix.zonaazul.model.ProductList;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessDashboard;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatement;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Encaminha respostas e falhas das chamadas da API para o barramento de eventos; {@code kind} indica a chamada. */
public final class ApiEventCallback implements Callback {

    /**
     * Chooses the branch in both onResponse and onFailure. It must agree with the runtime types of
     * owner and payload. Any value not in 0 to 28, negatives included, falls to the default
     * branch, which treats the call as a payment-method load.
     */
    public final int kind;
    /**
     * For kinds 0 to 9 this is an ApiEventHandler, for 16 to 24 a CheckoutEventHandler, and for 25
     * and up a PaymentMethodApi. For kinds 10 to 15 it is the request object instead. The casts
     * below fail with ClassCastException if the kind does not match what this holds.
     */
    public final Object owner;
    /**
     * For kinds outside 10 to 15 this is the request object, which is passed back inside every
     * event so subscribers can match it. For kinds 10 to 15 it holds the ParkingAccessSession
     * whose bus receives the events.
     */
    public final Object payload;

    /**
     * Used for kinds 0 to 9 and 16 and up, where owner is the handler holding the bus and payload
     * is the request.
     */
    public ApiEventCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Stores its arguments the other way round from the first constructor: the session goes into
     * payload and the anchor, the request, into owner. Kinds 10 to 15 rely on this layout, so
     * building one of those callbacks with the first constructor in the same argument order would
     * break the casts in both handlers.
     */
    public ApiEventCallback(ParkingAccessSession session, Object anchor, int kind) {
        this.kind = kind;
        this.payload = session;
        this.owner = anchor;
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response apiResponse) {
        // Kinds 10 to 15 read the status through ResponseCodeResolver and kind 19 reads the raw
        // okhttp response code. Every other kind uses apiResponse.code().
        switch (kind) {
            case 0: {
                BankDebitIssuerRequest a = (BankDebitIssuerRequest) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    // Sticky post, so a screen that subscribes after the call finished still
                    // receives the issuer.
                    bus.postSticky(new BankDebitIssuerEvent(a, (BankDebitIssuer) apiResponse.body()));
                } else {
                    // HTTP errors pass the Response and a null Throwable, and onFailure passes the
                    // reverse, so subscribers can tell a server rejection from a network failure
                    // by which of the two is set.
                    bus.postSticky(new ParkingFailureEvent(a, apiResponse, null));
                }
                break;
            }
            case 1: {
                BalanceRequestToken a = (BalanceRequestToken) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    bus.post(new FundsEvent(a, (OrderFundsAvailable) apiResponse.body()));
                } else {
                    bus.post(new FundsAvailableFailure(a, apiResponse, null));
                }
                break;
            }
            case 2: {
                PlaceOrderRequest a = (PlaceOrderRequest) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    Order order = (Order) apiResponse.body();
                    // The order is stored before the event goes out, so subscribers that read
                    // VehicleRepository while handling OrderResponse already see it.
                    VehicleRepository.saveOrder(order);
                    bus.post(new OrderResponse(a, order));
                } else {
                    bus.post(new OrderFailure(a, apiResponse, null));
                }
                break;
            }
            case 3: {
                OrderCheckoutRequest a = (OrderCheckoutRequest) payload;
                ApiEventHandler hub = (ApiEventHandler) owner;
                int code = apiResponse.code();
                EventBus bus = hub.bus;
                // Set for every status, errors included, and before any event is posted.
                VehicleRepository.setVehicleFlag(true);
                switch (code) {
                    case 200:
                        Order order = (Order) apiResponse.body();
                        // With an empty 200 body the funds update is skipped, but PayOrderResult
                        // is still posted with a null order.
                        if (order != null) VehicleRepository.saveFunds(order.getUserFunds());
                        bus.postSticky(new PayOrderResult(a, order));
                        break;

                    // Each known error status gets a fixed user-facing message as the fourth
                    // argument, with flags 0. For example, a 406 yields
                    // ResponseWithTagEvent(request, response, null, card-transaction message, 0).
                    case 406:
                        bus.postSticky(
                                new ResponseWithTagEvent(
                                        a,
                                        apiResponse,
                                        null,
                                        "Problema para efetuar a transação com o cartão de crédito.",
                                        0));
                        break;

                    case 420:
                        bus.postSticky(
                                new ResponseWithTagEvent(
                                        a, apiResponse, null, "Problema com os créditos do distribuidor.", 0));
                        break;

                    case 422:
                        bus.postSticky(
                                new ResponseWithTagEvent(a, apiResponse, null, "Autenticação não confere.", 0));
                        break;

                    case 424:
                        bus.postSticky(
                                new ResponseWithTagEvent(a, apiResponse, null, "Meio de pagamento não encontrado.", 0));
                        break;

                    case 410:
                        bus.postSticky(
                                new ResponseWithTagEvent(a, apiResponse, null, "Produto não encontrado.", 0));
                        break;

                    case 451:
                        if (a.fingerprintData != null) {
                            // A 451 clears the stored fingerprint key by saving null, but only
                            // when the request carried fingerprint data. It then posts the same
                            // authentication message as 422.
                            AppUtils.saveFingerprintKey(hub.app, null, "KEY_FINGERPRINT_CODE_VALUE");
                        }

                        bus.postSticky(
                                new ResponseWithTagEvent(a, apiResponse, null, "Autenticação não confere.", 0));
                        break;

                    default:
                        // Statuses not listed above post a null message, so subscribers must
                        // provide their own text for them.
                        bus.postSticky(new ResponseWithTagEvent(a, apiResponse, null, null, 0));
                        break;
                }
                break;
            }
            case 4: {
                NamedValue a = (NamedValue) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    bus.post(new ProductListEvent(a, (ProductList) apiResponse.body()));
                } else {
                    bus.post(new ProductListFailure(a, apiResponse, null));
                }
                break;
            }
            case 5: {
                PaymentOrderEvent a = (PaymentOrderEvent) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    bus.post(new PaymentTypesLoaded(a, (PaymentTypesResult) apiResponse.body()));
                } else {
                    bus.post(new ApiLookupEvent(a, apiResponse, null));
                }
                break;
            }
            case 6: {
                ReservationKeyHolder a = (ReservationKeyHolder) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    bus.post(
                            new ProductPaymentResponse(
                                    a, (ProductAndPaymentTypeResult) apiResponse.body()));
                } else {
                    bus.post(new ProductPaymentFailure(a, apiResponse, null));
                }
                break;
            }
            case 7: {
                IdAndLabelRequest a = (IdAndLabelRequest) payload;
                EventBus bus = ((ApiEventHandler) owner).bus;
                int code = apiResponse.code();
                switch (code) {
                    case 200:
                        Order order = (Order) apiResponse.body();
                        // The order is stored before BoletoSuccess is posted. Unlike case 3, there
                        // is no null check on the body here.
                        VehicleRepository.saveOrder(order);
                        bus.postSticky(new BoletoSuccess(a, order));
                        break;

                    case 406:
                        // Only 406 gets a message. Every other non-200 status goes to the default
                        // branch with a null message.
                        bus.postSticky(
                                new BoletoError(
                                        a,
                                        apiResponse,
                                        null,
                                        "Ocorreu um erro ao gerar o boleto. "
                                                + "Por favor tente novamente.",
                                        0));
                        break;

                    default:
                        bus.postSticky(new BoletoError(a, apiResponse, null, null, 0));
                        break;
                }
                break;
            }
            case 8: {
                LongIdEvent a = (LongIdEvent) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                if (code == 200) {
                    // Success carries only the request and the constant. The response body is
                    // never read for this kind.
                    bus.postSticky(new ScopedEvent(a, 2));
                } else {
                    bus.postSticky(new ApiSaveEvent(a, apiResponse, null));
                }
                break;
            }
            case 9: {
                ChargeRequest a = (ChargeRequest) payload;
                int code = apiResponse.code();
                EventBus bus = ((ApiEventHandler) owner).bus;
                switch (code) {
                    case 200:
                        try {
                            // On 200 the stored order is cleared by saving null. The try makes
                            // sure that a failure while clearing is recorded to Crashlytics and
                            // the cancellation event is still posted.
                            VehicleRepository.saveOrder(null);
                        } catch (Exception t) {
                            FirebaseCrashlytics.getInstance().recordException(t);
                        }

                        bus.postSticky(new PaymentCancelledEvent(a, 2));
                        break;

                    case 417:
                        // A 417, per its message, means the payment is still being processed and
                        // cannot be cancelled yet.
                        bus.postSticky(
                                new ErrorEventWithTag(
                                        a,
                                        apiResponse,
                                        null,
                                        "Este pagamento está sendo processado e não pode ser cancelado "
                                                + "no momento. Por favor aguarde mais alguns instantes.",
                                        0));
                        break;

                    default:
                        bus.postSticky(new ErrorEventWithTag(a, apiResponse, null, null, 0));
                        break;
                }
                break;
            }
            case 10: {
                // Kinds 10 to 15 take the request from owner and the bus from the session in
                // payload, following the second constructor. All of these post without stickiness.
                ParkingAccessPreCheckoutBody a = (ParkingAccessPreCheckoutBody) owner;
                // The 200 check depends on what ResolveCodeResolver returns for this call and
                // response, not directly on the HTTP status line.
                int code = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus bus = ((ParkingAccessSession) payload).bus;
                if (code == 200) {
                    bus.post(
                            new ParkingAccessPreCheckoutEvent(
                                    a, (ParkingAccessPreCheckout) apiResponse.body()));
                } else {
                    bus.post(new PreCheckoutFailedEvent(a, apiResponse, null));
                }
                break;
            }
            case 11: {
                ParkingAccessOrderEvent a = (ParkingAccessOrderEvent) owner;
                int code = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus bus = ((ParkingAccessSession) payload).bus;
                if (code == 200) {
                    bus.post(new ParkingAccessNotice(a, (ParkingAccessOrder) apiResponse.body()));
                } else {
                    bus.post(new ParkingAccessOrderFailure(a, apiResponse, null));
                }
                break;
            }
            case 12: {
                ParkingAccessOrderFetchRequest a = (ParkingAccessOrderFetchRequest) owner;
                int code = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus bus = ((ParkingAccessSession) payload).bus;
                if (code == 200) {
                    bus.post(new ParkingAccessOrderLoaded(a, (ParkingAccessOrder) apiResponse.body()));
                } else {
                    bus.post(new ParkingAccessOrderError(a, apiResponse, null));
                }
                break;
            }
            case 13: {
                OrderIdHolder a = (OrderIdHolder) owner;
                int code = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus bus = ((ParkingAccessSession) payload).bus;
                if (code == 200) {
                    // A successful cancel posts only the request and the constant. No body is
                    // read.
                    bus.post(new ParkingAccessResultEvent(a, 2));
                } else {
                    bus.post(new ParkingAccessCancelFailure(a, apiResponse, null));
                }
                break;
            }
            case 14: {
                AccessDashboardRequest a = (AccessDashboardRequest) owner;
                int code = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus bus = ((ParkingAccessSession) payload).bus;
                if (code == 200) {
                    bus.post(new AccessDashboardEvent(a, (ParkingAccessDashboard) apiResponse.body()));
                } else {
                    bus.post(new DashboardFailure(a, apiResponse, null));
                }
                break;
            }
            case 15: {
                IntegerHolder a = (IntegerHolder) owner;
                int code = ResponseCodeResolver.resolve(call, apiResponse);
                EventBus bus = ((ParkingAccessSession) payload).bus;
                if (code == 200) {
                    bus.post(new ParkingAccessEvent(a, (ParkingAccessStatement) apiResponse.body()));
                } else {
                    bus.post(new ServiceFailure(a, apiResponse, null));
                }
                break;
            }
            case 16: {
                BusinessCardHolder a = (BusinessCardHolder) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    // The body is used as a raw List, so its element type is never checked here.
                    bus.post(new PlanListEvent(a, (List) apiResponse.body()));
                } else {
                    bus.post(new BusinessCardListFailure(a, apiResponse, null));
                }
                break;
            }
            case 17: {
                OrderLookupEvent a = (OrderLookupEvent) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    bus.post(new ParkingOrderLoaded(a, (ParkingOrder) apiResponse.body()));
                } else {
                    bus.post(new ParkingOrderError(a, apiResponse, null));
                }
                break;
            }
            case 18: {
                CheckoutRequest a = (CheckoutRequest) payload;
                CheckoutEventHandler hub = (CheckoutEventHandler) owner;
                // Three converters: orderStream parses a ParkingOrder, checkoutStream a
                // ParkingCheckout and checkoutErrorStream a ParkingCheckoutError, as the casts
                // below require.
                Converter os = hub.orderStream, cs = hub.checkoutStream;
                Converter es = hub.checkoutErrorStream;

                EventBus bus = hub.eventBus;
                // This endpoint's body must be a raw ResponseBody or this cast throws. The status
                // then decides which model the bytes are parsed into.
                ResponseBody body = (ResponseBody) apiResponse.body();
                ParkingOrder order;
                // 200 gives a ParkingCheckout, 202 a ParkingOrder posted as
                // TicketAlreadyPaidEvent, 203 a ParkingOrder posted as ParkingOrderSuccess, and
                // 404 the error body parsed as ParkingCheckoutError. Any other status posts
                // FetchFailure holding the Response.
                switch (apiResponse.code()) {
                    case 200:
                        // If convert throws IOException, the catch swallows it and no event is
                        // posted for this response. A missing body instead posts the event with
                        // null.
                        try {
                            ParkingCheckout checkout = body != null ? (ParkingCheckout) cs.convert(body) : null;
                            bus.post(new ParkingCheckoutEvent(a, checkout));
                        } catch (IOException ignored) {
                        }
                        break;

                    case 202:
                        try {
                            order = body != null ? (ParkingOrder) os.convert(body) : null;
                            bus.post(new TicketAlreadyPaidEvent(a, order));
                        } catch (IOException ignored) {
                        }
                        break;

                    case 203:
                        try {
                            order = body != null ? (ParkingOrder) os.convert(body) : null;
                            bus.post(new ParkingOrderSuccess(a, order));
                        } catch (IOException ignored) {
                        }
                        break;

                    case 404:
                        try {
                            // For a 404, Retrofit leaves body() null and puts the payload in
                            // errorBody(), so the error model is read from there.
                            ResponseBody errorBody = apiResponse.errorBody();
                            ParkingCheckoutError checkoutError =
                                    errorBody != null
                                            ? (ParkingCheckoutError) es.convert(errorBody)
                                            : null;
                            bus.post(new ParkingCheckoutNotFoundEvent(a, checkoutError));
                        } catch (IOException ignored) {
                        }
                        break;

                    default:
                        bus.post(new FetchFailure(a, apiResponse, null));
                        break;
                }
                break;
            }
            case 19: {
                ParkingCheckoutHolder a = (ParkingCheckoutHolder) payload;
                CheckoutEventHandler hub = (CheckoutEventHandler) owner;
                Converter os = hub.orderStream, cs = hub.checkoutStream;
                Converter es = hub.checkoutErrorStream;

                EventBus bus = hub.eventBus;
                // Switches on the okhttp raw status rather than apiResponse.code().
                Response raw = apiResponse.raw();
                // Read once up front because the 402, 404 and default branches all parse the error
                // body.
                ResponseBody rb = apiResponse.errorBody();
                // 202 parses the success body as a ParkingOrder. 402 parses the error body as a
                // ParkingCheckout and posts a success-type event. 404 and every other status parse
                // the error body as ParkingCheckoutError and post the same
                // ParkingCheckoutErrorEvent.
                switch (raw.code()) {
                    case 202:
                        try {
                            Object body = apiResponse.body();
                            // body() is an Object here and is cast to ResponseBody before
                            // conversion, so it has the same raw-body requirement as kind 18.
                            ParkingOrder order = body != null ? (ParkingOrder) os.convert((ResponseBody) body) : null;
                            bus.post(new ParkingOrderEvent(a, order));
                        } catch (IOException ignored) {
                        }
                        break;

                    case 402:
                        try {
                            ParkingCheckout checkout = rb != null ? (ParkingCheckout) cs.convert(rb) : null;
                            bus.post(new ParkingCheckoutSuccess(a, checkout));
                        } catch (IOException ignored) {
                        }
                        break;

                    case 404:
                        try {
                            ParkingCheckoutError bodyErr =
                                    rb != null ? (ParkingCheckoutError) es.convert(rb) : null;
                            bus.post(new ParkingCheckoutErrorEvent(a, bodyErr));
                        } catch (IOException ignored) {
                        }
                        break;

                    default:
                        try {
                            ParkingCheckoutError err =
                                    rb != null ? (ParkingCheckoutError) es.convert(rb) : null;
                            bus.post(new ParkingCheckoutErrorEvent(a, err));
                        } catch (IOException e) {
                            // Only this branch records a conversion failure. The 202, 402 and 404
                            // branches drop it silently and post nothing.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        break;
                }
                break;
            }
            case 20: {
                ParkingOrderRequestEvent a = (ParkingOrderRequestEvent) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    bus.post(new ParkingOrderFetched(a, (ParkingOrder) apiResponse.body()));
                } else {
                    bus.post(new ParkingOrderFetchFailure(a, apiResponse, null));
                }
                break;
            }
            case 21: {
                CheckoutLookupEvent a = (CheckoutLookupEvent) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    // Success is sticky and carries no body.
                    bus.postSticky(new CheckoutActionDone(a, 2));
                } else {
                    bus.postSticky(new TaggedFailure(a, apiResponse, null, null, 0));
                }
                break;
            }
            case 22: {
                ParkingGaragesRequest a = (ParkingGaragesRequest) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    bus.post(new BusinessCardListLoaded(a, (List) apiResponse.body()));
                } else {
                    bus.post(new ConnectionFailureEvent(a, apiResponse, null));
                }
                break;
            }
            case 23: {
                TextWrapper a = (TextWrapper) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    bus.post(new BusinessCardEvent(a, (BusinessCard) apiResponse.body()));
                } else {
                    bus.post(new BusinessCardFailure(a, apiResponse, null));
                }
                break;
            }
            case 24: {
                TokenEvent a = (TokenEvent) payload;
                int code = apiResponse.code();
                EventBus bus = ((CheckoutEventHandler) owner).eventBus;
                if (code == 200) {
                    bus.post(new ParkingListEvent(a, ((List) apiResponse.body())));
                } else {
                    bus.post(new ParkingListFailure(a, apiResponse, null));
                }
                break;
            }
            case 25: {
                FormData a = (FormData) payload;
                int code = apiResponse.code();
                EventBus bus = ((PaymentMethodApi) owner).eventBus;
                if (code == 200) {
                    bus.postSticky(new PaymentMethodEvent(a, (PaymentMethod) apiResponse.body()));
                } else if (code == 409) {
                    bus.postSticky(
                            new PaymentMethodError(
                                    a,
                                    apiResponse,
                                    null,
                                    "Já existe um meio de pagamento cadastrado com esses dados.",
                                    0));
                } else {
                    bus.postSticky(new PaymentMethodError(a, apiResponse, null, null, 0));
                }
                break;
            }
            case 26: {
                IdHolder a = (IdHolder) payload;
                int code = apiResponse.code();
                EventBus bus = ((PaymentMethodApi) owner).eventBus;
                if (code == 200) {
                    bus.post(new PaymentMethodRemoved(a, 2));
                } else {
                    bus.post(new PaymentMethodRemovalFailure(a, apiResponse, null));
                }
                break;
            }
            case 27: {
                PaymentMethodHolder a = (PaymentMethodHolder) payload;
                int code = apiResponse.code();
                EventBus bus = ((PaymentMethodApi) owner).eventBus;
                if (code == 200) {
                    // The success event reuses the paymentMethod from the request and ignores the
                    // response body.
                    bus.post(new PaymentMethodUpdateSuccess(a, a.paymentMethod));
                } else {
                    bus.post(new PaymentMethodUpdateError(a, apiResponse, null));
                }
                break;
            }
            case 28: {
                OrderFilter a = (OrderFilter) payload;
                int code = apiResponse.code();
                EventBus bus = ((PaymentMethodApi) owner).eventBus;
                if (code == 200) {
                    // Sticky, like kind 25, so late subscribers still get the saved method.
                    bus.postSticky(new PaymentMethodSaved(a, (PaymentMethod) apiResponse.body()));
                } else {
                    bus.postSticky(new ServerFailureEvent(a, apiResponse, null));
                }
                break;
            }
            default: {
                // Reached for 29 and any other unmatched kind, so a kind outside the known range
                // is cast to PaymentLoadRequest and PaymentMethodApi.
                PaymentLoadRequest a = (PaymentLoadRequest) payload;
                int code = apiResponse.code();
                EventBus bus = ((PaymentMethodApi) owner).eventBus;
                if (code == 200) {
                    bus.postSticky(new PaymentMethodLoaded(a, (PaymentMethod) apiResponse.body()));
                } else {
                    bus.postSticky(new PaymentLoadFailure(a, apiResponse, null));
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Posts the same failure event type as the matching onResponse error branch, with the same
        // sticky choice, for every kind except 19. The Response is null and the Throwable is set.
        switch (kind) {
            case 0:
            ((ApiEventHandler) owner).bus.postSticky(new ParkingFailureEvent((BankDebitIssuerRequest) payload,null,t));
            break;
            case 1:
            ((ApiEventHandler) owner).bus.post(new FundsAvailableFailure((BalanceRequestToken) payload,null,t));
            break;
            case 2:
            ((ApiEventHandler) owner).bus.post(new OrderFailure((PlaceOrderRequest) payload,null,t));
            break;
            case 3:
            ((ApiEventHandler) owner).bus.postSticky(new ResponseWithTagEvent((OrderCheckoutRequest) payload,null,t,null,0));
            break;
            case 4:
            ((ApiEventHandler) owner).bus.post(new ProductListFailure((NamedValue) payload,null,t));
            break;
            case 5:
            ((ApiEventHandler) owner).bus.post(new ApiLookupEvent((PaymentOrderEvent) payload,null,t));
            break;
            case 6:
            ((ApiEventHandler) owner).bus.post(new ProductPaymentFailure((ReservationKeyHolder) payload,null,t));
            break;
            case 7:
            ((ApiEventHandler) owner).bus.postSticky(new BoletoError((IdAndLabelRequest) payload,null,t,null,0));
            break;
            case 8:
            ((ApiEventHandler) owner).bus.postSticky(new ApiSaveEvent((LongIdEvent) payload,null,t));
            break;
            case 9:
            ((ApiEventHandler) owner).bus.postSticky(new ErrorEventWithTag((ChargeRequest) payload,null,t,null,0));
            break;
            // For kinds 10 to 15, owner and payload swap roles here just as they do in onResponse.
            case 10:
            ((ParkingAccessSession) payload).bus.post(new PreCheckoutFailedEvent((ParkingAccessPreCheckoutBody) owner,null,t));
            break;
            case 11:
            ((ParkingAccessSession) payload).bus.post(new ParkingAccessOrderFailure((ParkingAccessOrderEvent) owner,null,t));
            break;
            case 12:
            ((ParkingAccessSession) payload).bus.post(new ParkingAccessOrderError((ParkingAccessOrderFetchRequest) owner,null,t));
            break;
            case 13:
            ((ParkingAccessSession) payload).bus.post(new ParkingAccessCancelFailure((OrderIdHolder) owner,null,t));
            break;
            case 14:
            ((ParkingAccessSession) payload).bus.post(new DashboardFailure((AccessDashboardRequest) owner,null,t));
            break;
            case 15:
            ((ParkingAccessSession) payload).bus.post(new ServiceFailure((IntegerHolder) owner,null,t));
            break;
            case 16:
            ((CheckoutEventHandler) owner).eventBus.post(new BusinessCardListFailure((BusinessCardHolder) payload,null,t));
            break;
            case 17:
            ((CheckoutEventHandler) owner).eventBus.post(new ParkingOrderError((OrderLookupEvent) payload,null,t));
            break;
            case 18:
            ((CheckoutEventHandler) owner).eventBus.post(new FetchFailure((CheckoutRequest) payload,null,t));
            break;
            case 19:
            ((CheckoutEventHandler) owner).eventBus.post(new CheckoutFailure((ParkingCheckoutHolder) payload,null,null));
            break;
            case 20:
            ((CheckoutEventHandler) owner).eventBus.post(new ParkingOrderFetchFailure((ParkingOrderRequestEvent) payload,null,t));
            break;
            case 21:
            ((CheckoutEventHandler) owner).eventBus.postSticky(new TaggedFailure((CheckoutLookupEvent) payload,null,t,null,0));
            break;
            case 22:
            ((CheckoutEventHandler) owner).eventBus.post(new ConnectionFailureEvent((ParkingGaragesRequest) payload,null,t));
            break;
            case 23:
            ((CheckoutEventHandler) owner).eventBus.post(new BusinessCardFailure((TextWrapper) payload,null,t));
            break;
            case 24:
            ((CheckoutEventHandler) owner).eventBus.post(new ParkingListFailure((TokenEvent) payload,null,t));
            break;
            case 25:
            ((PaymentMethodApi) owner).eventBus.postSticky(new PaymentMethodError((FormData) payload,null,t,null,0));
            break;
            case 26:
            ((PaymentMethodApi) owner).eventBus.post(new PaymentMethodRemovalFailure((IdHolder) payload,null,t));
            break;
            case 27:
            ((PaymentMethodApi) owner).eventBus.post(new PaymentMethodUpdateError((PaymentMethodHolder) payload,null,t));
            break;
            case 28:
            ((PaymentMethodApi) owner).eventBus.postSticky(new ServerFailureEvent((OrderFilter) payload,null,t));
            break;
            default:
            ((PaymentMethodApi) owner).eventBus.postSticky(new PaymentLoadFailure((PaymentLoadRequest) payload,null,t));
            break;
        }
    }
}
