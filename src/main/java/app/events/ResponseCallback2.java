/*
 * Turns the outcome of one Retrofit call into one event on an EventBus. The integer kind, fixed at
 * construction, picks the request type, the result type and the bus. For kinds 0 to 25, target is
 * the handler whose eventBus receives posts and payload is the request. For kinds 26, 27, 28 and
 * any value outside 0 to 28, payload is an ApiEventHandler whose bus is used and target is the
 * request, which is how the second constructor stores its arguments. onFailure wraps the Throwable
 * in the kind's failure event with a null response. onResponse posts the kind's success event on
 * status 200 and the same failure type, with the response, otherwise; kinds 8, 9 and 17 also
 * handle a specific extra code.
 */
package app.events;

import api.ApiClient;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PurchaseToCancel;
import br.com.dormerix.zonaazul.model.parking.monthly.Address;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;
import br.com.dormerix.zonaazul.model.parking.monthly.BottomSheetInfo;
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus;
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails;
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory;

import app.cache.VehicleRepository;

import java.util.List;

import kotlin.collections.EmptyList;

import app.codec.ResponseCodeResolver;

import okhttp3.ResponseBody;

public final class ResponseCallback2 implements retrofit2.Callback {
    /**
     * Picks the branch in both onFailure and onResponse. The values 0 to 28 each have their own
     * case, and any other value, such as 29 or -1, takes the default branch, which casts target to
     * LongHolder.
     */
    public final int kind;
    /**
     * For kinds 0 to 25 this holds the handler: OrderEventHandler for kind 0, NetworkEventHandler
     * for kinds 1 to 6 and ApiEventRouter for kinds 7 to 25. For kind 26 and above it holds the
     * request object instead.
     */
    public final Object target;
    /**
     * For kinds 0 to 25 this holds the request that every posted event carries back to
     * subscribers. For kind 26 and above it holds the ApiEventHandler whose bus receives the
     * events.
     */
    public final Object payload;

    /**
     * Stores the arguments in the order given, which fits kinds 0 to 25: context is the handler
     * with an eventBus, and data is the request.
     */
    public ResponseCallback2(int type, Object context, Object data) {
        this.kind = type;
        this.target = context;
        this.payload = data;
    }

    /**
     * Stores the handler in payload and the request in target, the reverse of the other
     * constructor. This matches the casts used by kinds 26, 27, 28 and the default branch. Here
     * the kind is the last argument.
     */
    public ResponseCallback2(ApiEventHandler handler, Object payload, int index) {
        this.kind = index;
        this.payload = handler;
        this.target = payload;
    }

    /**
     * Runs when the call ends in a Throwable instead of an HTTP reply, so no Response exists. Each
     * branch builds the same failure type that onResponse posts for a non-200 status, with null in
     * place of the response, so subscribers handle both failure routes through one event type.
     * Each cast is unconditional, so a kind paired with the wrong objects throws
     * ClassCastException here.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                // Kind 0 reports to an OrderEventHandler. The null middle argument tells
                // subscribers that no HTTP response was received, only the throwable.
                NameIdFailureEvent nameIdFailureEvent = new NameIdFailureEvent((NameIdEvent) this.payload, null, t);
                ((OrderEventHandler) this.target).eventBus.post(nameIdFailureEvent);
                break;
            case 1:
                // Kinds 1 to 6 all report to a NetworkEventHandler's eventBus, each with its own
                // request and failure type.
                MicroInsuranceLookupFailure lookupFailure = new MicroInsuranceLookupFailure((MicroInsuranceLookup) this.payload, null, t);
                ((NetworkEventHandler) this.target).eventBus.post(lookupFailure);
                break;
            case 2:
                ApiFailureEvent14 apiFailureEvent14 = new ApiFailureEvent14((MicroInsuranceHolder) this.payload, null, t);
                ((NetworkEventHandler) this.target).eventBus.post(apiFailureEvent14);
                break;
            case 3:
                ParseFailureEvent parseFailureEvent = new ParseFailureEvent((MicroInsuranceOrderCreateRequest) this.payload, null, t);
                ((NetworkEventHandler) this.target).eventBus.post(parseFailureEvent);
                break;
            case 4:
                InsuranceOrderFailure insuranceOrderFailure = new InsuranceOrderFailure((OrderLoadRequest) this.payload, null, t);
                ((NetworkEventHandler) this.target).eventBus.post(insuranceOrderFailure);
                break;
            case 5:
                ChargeErrorEvent chargeErrorEvent = new ChargeErrorEvent((LongValueEvent) this.payload, null, t);
                ((NetworkEventHandler) this.target).eventBus.post(chargeErrorEvent);
                break;
            case 6:
                SizeRecord sizeRecord = new SizeRecord((ValuesEvent) this.payload, null, t);
                ((NetworkEventHandler) this.target).eventBus.post(sizeRecord);
                break;
            case 7:
                // Kinds 7 to 25 all report to an ApiEventRouter's eventBus, using the same
                // request-then-null-then-throwable shape.
                AuthFailureEvent authFailureEvent = new AuthFailureEvent((CountHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(authFailureEvent);
                break;
            case 8:
                BillingFirstFailure billingFirstFailure = new BillingFirstFailure((BillingFirstHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(billingFirstFailure);
                break;
            case 9:
                MigrateBillingFailure migrateBillingFailure = new MigrateBillingFailure((MigrateBillingEvent) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(migrateBillingFailure);
                break;
            case 10:
                BookingFailure bookingFailure = new BookingFailure((MigrateSummaryHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(bookingFailure);
                break;
            case 11:
                MigrateConfirmFailure migrateConfirmFailure = new MigrateConfirmFailure((MigrateConfirmHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(migrateConfirmFailure);
                break;
            case 12:
                AddressFailure addressFailure = new AddressFailure((NonNullStringHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(addressFailure);
                break;
            case 13:
                MonthlyPreCheckoutFailure preCheckoutFailure = new MonthlyPreCheckoutFailure((MonthlyPreCheckoutRequest) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(preCheckoutFailure);
                break;
            case 14:
                MonthlyParkingOrderCreateFailed monthlyParkingOrderCreateFailed = new MonthlyParkingOrderCreateFailed((MonthlyParkingRequest) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(monthlyParkingOrderCreateFailed);
                break;
            case 15:
                MonthlyParkingOrderFailure orderFailure = new MonthlyParkingOrderFailure((OrderId) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(orderFailure);
                break;
            case 16:
                ErrorResponseEvent errorResponseEvent = new ErrorResponseEvent((MonthlyParkingOrderCancelRequest) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(errorResponseEvent);
                break;
            case 17:
                UnknownErrorEvent unknownErrorEvent = new UnknownErrorEvent((CredentialsHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(unknownErrorEvent);
                break;
            case 18:
                CredentialDetailsFailure credentialDetailsFailure = new CredentialDetailsFailure((CredentialDetailsRequest) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(credentialDetailsFailure);
                break;
            case 19:
                PaymentFailure paymentFailure = new PaymentFailure((CancellationHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(paymentFailure);
                break;
            case 20:
                PaymentHistoryFailure paymentHistoryFailure = new PaymentHistoryFailure((PaymentHistoryRequest) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(paymentHistoryFailure);
                break;
            case 21:
                ParseErrorEvent parseErrorEvent = new ParseErrorEvent((ContractRequestEvent) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(parseErrorEvent);
                break;
            case 22:
                BillingDayFailure billingDayFailure = new BillingDayFailure((BillingDayHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(billingDayFailure);
                break;
            case 23:
                VehicleFailure vehicleFailure = new VehicleFailure((TimedListHolder) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(vehicleFailure);
                break;
            case 24:
                RequestParamsFailure requestParamsFailure = new RequestParamsFailure((RequestParams) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(requestParamsFailure);
                break;
            case 25:
                MonthlyGaragesFailure monthlyGaragesFailure = new MonthlyGaragesFailure((MonthlyGaragesRequest) this.payload, null, t);
                ((ApiEventRouter) this.target).eventBus.post(monthlyGaragesFailure);
                break;
            case 26:
                // From kind 26 on, the fields swap roles: target is the request and payload is the
                // ApiEventHandler. This failure is posted sticky, so EventBus keeps it as the
                // latest event of its type, and a subscriber that registers later with sticky
                // delivery still receives it.
                PurchaseToCancelFailure purchaseToCancelFailure = new PurchaseToCancelFailure((PurchaseToCancelRequest) this.target, null, t);
                ((ApiEventHandler) this.payload).bus.postSticky(purchaseToCancelFailure);
                break;
            case 27:
                // Kind 27 uses a plain post, so only subscribers registered at this moment see the
                // failure.
                PurchaseCancelStatusFailure purchaseCancelStatusFailure = new PurchaseCancelStatusFailure((LongValue) this.target, null, t);
                ((ApiEventHandler) this.payload).bus.post(purchaseCancelStatusFailure);
                break;
            case 28:
                UserOrderFailure userOrderFailure = new UserOrderFailure((UserIdRequest) this.target, null, t);
                ((ApiEventHandler) this.payload).bus.post(userOrderFailure);
                // return ends the method, which here has the same effect as break because no
                // statement follows the switch.
                return;
            default:
                // Any kind not matched above ends up here, cast to a LongHolder request. The
                // failure is posted sticky, as for kind 26.
                LongHolderFailure longHolderFailure = new LongHolderFailure((LongHolder) this.target, null, t);
                ((ApiEventHandler) this.payload).bus.postSticky(longHolderFailure);
                break;
        }
    }

    /**
     * Called for every HTTP reply, error codes included. Each branch decides success from the
     * status, and only the value 200 counts as success. It then posts the kind's success event or
     * its failure event, with the response attached.
     */
    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.kind) {
            case 0: {
                NameIdEvent request = (NameIdEvent) this.payload;
                // The status comes from ResponseCodeResolver rather than response.code(). Because
                // the test is != 200, a 201 or 204 also takes the failure path.
                int statusCode = ResponseCodeResolver.resolve(call, response);

                if (statusCode != 200) {
                    NameIdFailureEvent event = new NameIdFailureEvent(request, response, null);
                    ((OrderEventHandler) this.target).eventBus.post(event);
                    break;
                }
                // Success here carries only the request and the key 2, the same key
                // BottomSheetEvent and PlanListEvent pass to BaseEvent. The body is not read.
                NameIdSuccessEvent successEvent = new NameIdSuccessEvent(request, 2);
                ((OrderEventHandler) this.target).eventBus.post(successEvent);
                break;
            }
            case 1: {
                MicroInsuranceLookup lookup = (MicroInsuranceLookup) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                // The handler is cast up front, so a kind-1 callback built with a
                // non-NetworkEventHandler target fails even before the status check.
                NetworkEventHandler handler = (NetworkEventHandler) this.target;

                if (statusCode != 200) {
                    MicroInsuranceLookupFailure lookupFailure = new MicroInsuranceLookupFailure(lookup, response, null);
                    handler.eventBus.post(lookupFailure);
                    break;
                }
                // The converted body is cast to MicroInsurance and passed on as the event's second
                // argument, together with the original lookup request.
                MicroInsurance microInsurance = (MicroInsurance) response.body();
                MicroInsuranceLoadedEvent microInsuranceLoadedEvent = new MicroInsuranceLoadedEvent(lookup, microInsurance);
                handler.eventBus.post(microInsuranceLoadedEvent);
                break;
            }
            case 2: {
                MicroInsuranceHolder holder = (MicroInsuranceHolder) this.payload;
                int responseCode = ResponseCodeResolver.resolve(call, response);
                NetworkEventHandler handler = (NetworkEventHandler) this.target;

                if (responseCode != 200) {
                    ApiFailureEvent14 apiFailure14 = new ApiFailureEvent14(holder, response, null);
                    handler.eventBus.post(apiFailure14);
                    break;
                }
                // Reads the same MicroInsurance body type as kind 1 but posts MicroInsuranceEvent2
                // or ApiFailureEvent14, so subscribers tell the two requests apart by event type.
                MicroInsurance microIns = (MicroInsurance) response.body();
                MicroInsuranceEvent2 microIns2 = new MicroInsuranceEvent2(holder, microIns);
                handler.eventBus.post(microIns2);
                break;
            }
            case 3: {
                MicroInsuranceOrderCreateRequest request = (MicroInsuranceOrderCreateRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                NetworkEventHandler handler = (NetworkEventHandler) this.target;

                if (statusCode != 200) {
                    ParseFailureEvent failureEvent = new ParseFailureEvent(request, response, null);
                    handler.eventBus.post(failureEvent);
                    break;
                }
                // Kinds 3 and 4 both read an Order body. Kind 3 answers a
                // MicroInsuranceOrderCreateRequest with OrderFetchEvent or ParseFailureEvent.
                Order order = (Order) response.body();
                OrderFetchEvent orderFetchEvent = new OrderFetchEvent(request, order);
                handler.eventBus.post(orderFetchEvent);
                break;
            }
            case 4: {
                OrderLoadRequest request = (OrderLoadRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                NetworkEventHandler handler = (NetworkEventHandler) this.target;

                if (statusCode != 200) {
                    InsuranceOrderFailure orderFailure = new InsuranceOrderFailure(request, response, null);
                    handler.eventBus.post(orderFailure);
                    break;
                }
                Order order = (Order) response.body();
                // Kind 4 answers an OrderLoadRequest with OrderEvent5. On failure it posts
                // InsuranceOrderFailure, with the response, instead.
                OrderEvent5 orderEvent = new OrderEvent5(request, order);
                handler.eventBus.post(orderEvent);
                break;
            }
            case 5: {
                LongValueEvent valueEvent = (LongValueEvent) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                NetworkEventHandler handler = (NetworkEventHandler) this.target;

                if (statusCode != 200) {
                    ChargeErrorEvent chargeError = new ChargeErrorEvent(valueEvent, response, null);
                    handler.eventBus.post(chargeError);
                    break;
                }
                // As in kind 0, success carries no body: the event holds only the request and the
                // key 2.
                LongValueSuccessEvent successEvent = new LongValueSuccessEvent(valueEvent, 2);
                handler.eventBus.post(successEvent);
                break;
            }
            case 6: {
                NetworkEventHandler networkEventHandler = (NetworkEventHandler) this.target;
                ValuesEvent valuesEvent = (ValuesEvent) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);

                // The success test comes first here, but the outcome is the same as in kinds 1 to
                // 5. Status 200 posts ValuesSuccessEvent, and any other status, such as 404, posts
                // SizeRecord with the response.
                if (statusCode == 200) {
                    ValuesSuccessEvent successEvent = new ValuesSuccessEvent(valuesEvent, 2);
                    networkEventHandler.eventBus.post(successEvent);
                    break;
                }
                SizeRecord sizeRecord = new SizeRecord(valuesEvent, response, null);
                networkEventHandler.eventBus.post(sizeRecord);
                break;
            }
            case 7: {
                CountHolder countHolder = (CountHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // Kind 7 is the first routed through an ApiEventRouter. A 200 body is read as
                    // MonthlyParkingPlans and sent with the CountHolder request.
                    MonthlyParkingPlans plans = (MonthlyParkingPlans) response.body();
                    MonthlyPlansEvent plansEvent = new MonthlyPlansEvent(countHolder, plans);
                    router.eventBus.post(plansEvent);
                    break;
                }
                // Any non-200 status, not only authentication codes, is reported as
                // AuthFailureEvent carrying the response.
                AuthFailureEvent authFailure = new AuthFailureEvent(countHolder, response, null);
                router.eventBus.post(authFailure);
                break;
            }
            case 8: {
                ApiEventRouter router = (ApiEventRouter) this.target;
                BillingFirstHolder billingHolder = (BillingFirstHolder) this.payload;

                // The body arrives as a raw ResponseBody, so this branch parses it itself with
                // converters from ApiClient's factory, which also lets it parse the error body.
                // The converters are built before the try, so the catch covers only the status
                // check and the conversions.
                retrofit2.Converter billingConv = ApiClient.createConverterFactory().responseBodyConverter(BillingAlreadyOk.class, null, null);
                retrofit2.Converter bottomSheetConv = ApiClient.createConverterFactory().responseBodyConverter(BottomSheetInfo.class, null, null);
                ResponseBody body = (ResponseBody) response.body();
                ResponseBody errBody = response.errorBody();

                try {
                    // Reads response.code() directly instead of using ResponseCodeResolver. For
                    // example, 200 parses the body into BillingAlreadyOk, 419 parses the error
                    // body into BottomSheetInfo, and 401 or 500 posts BillingFirstFailure.
                    int code = response.code();
                    if (code != 200) {
                        if (code != 419) {
                            BillingFirstFailure billingFailure = new BillingFirstFailure(billingHolder, response, null);
                            router.eventBus.post(billingFailure);
                        } else {
                            // 419 carries the bottom sheet content in the error body
                            BottomSheetInfo bottomSheetInfo = null;
                            // A 419 with no error body still posts BottomSheetEvent, with null
                            // info, so subscribers must accept a null sheet.
                            if (errBody != null) {
                                bottomSheetInfo = (BottomSheetInfo) bottomSheetConv.convert(errBody);
                            }
                            BottomSheetEvent sheetEvent = new BottomSheetEvent(billingHolder, bottomSheetInfo);
                            router.eventBus.post(sheetEvent);
                        }
                    } else {
                        BillingAlreadyOk billingOk = null;
                        // A 200 with a null body posts BillingAlreadyOkEvent with null content,
                        // not a failure.
                        if (body != null) {
                            billingOk = (BillingAlreadyOk) billingConv.convert(body);
                        }
                        BillingAlreadyOkEvent okEvent = new BillingAlreadyOkEvent(billingHolder, billingOk);
                        router.eventBus.post(okEvent);
                    }
                } catch (Exception e) {
                    // If the converter cannot parse either body, the branch posts the same
                    // BillingFirstFailure as for an unexpected code, with the response attached.
                    // The caught exception itself is not passed on.
                    BillingFirstFailure billingFailure = new BillingFirstFailure(billingHolder, response, null);
                    router.eventBus.post(billingFailure);
                }
                break;
            }
            case 9: {
                ApiEventRouter router = (ApiEventRouter) this.target;
                MigrateBillingEvent migrateEvent = (MigrateBillingEvent) this.payload;

                // Uses the same raw-body handling as kind 8, with MigrateBillingResponse as the
                // success type and BottomSheetInfo for the error body.
                retrofit2.Converter conv = ApiClient.createConverterFactory().responseBodyConverter(MigrateBillingResponse.class, null, null);
                retrofit2.Converter bottomSheetConv = ApiClient.createConverterFactory().responseBodyConverter(BottomSheetInfo.class, null, null);
                ResponseBody body = (ResponseBody) response.body();
                ResponseBody errBody = response.errorBody();

                try {
                    int statusCode = response.code();
                    if (statusCode != 200) {
                        if (statusCode != 419) {
                            MigrateBillingFailure migrateFailure = new MigrateBillingFailure(migrateEvent, response, null);
                            router.eventBus.post(migrateFailure);
                        } else {
                            if (errBody != null) {
                                BottomSheetInfo sheetInfo = (BottomSheetInfo) bottomSheetConv.convert(errBody);
                            }
                            // On 419 the event posted is a retry event, not a failure. It carries
                            // only the request and the key 2.
                            MigrateBillingRetryEvent retryEvent = new MigrateBillingRetryEvent(migrateEvent, 2);
                            router.eventBus.post(retryEvent);
                        }
                    } else {
                        MigrateBillingResponse responseMig = null;
                        if (body != null) {
                            // A 200 with a null body leaves the response null, and
                            // MigrateBillingLoaded is still posted.
                            responseMig = (MigrateBillingResponse) conv.convert(body);
                        }
                        MigrateBillingLoaded resultEvent = new MigrateBillingLoaded(migrateEvent, responseMig);
                        router.eventBus.post(resultEvent);
                    }
                } catch (Exception e) {
                    // Any exception from the code check or a conversion falls back to
                    // MigrateBillingFailure, with the response and no throwable.
                    MigrateBillingFailure migrateFailure = new MigrateBillingFailure(migrateEvent, response, null);
                    router.eventBus.post(migrateFailure);
                }
                break;
            }
            case 10: {
                ApiEventRouter migraEventRouter = (ApiEventRouter) this.target;
                MigrateSummaryHolder migrationHolder = (MigrateSummaryHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);

                if (statusCode == 200) {
                    // Kind 10 reads a MigrateSummaryResponse on 200. Its failure is reported as
                    // BookingFailure, not a migrate-named type.
                    MigrateSummaryResponse summaryResponse = (MigrateSummaryResponse) response.body();
                    MigrateSummaryEvent summaryEvent = new MigrateSummaryEvent(migrationHolder, summaryResponse);
                    migraEventRouter.eventBus.post(summaryEvent);
                    break;
                }
                BookingFailure failure = new BookingFailure(migrationHolder, response, null);
                migraEventRouter.eventBus.post(failure);
                break;
            }
            case 11: {
                ApiEventRouter router = (ApiEventRouter) this.target;
                MigrateConfirmHolder confirmHolder = (MigrateConfirmHolder) this.payload;

                try {
                    // Reads response.code() inside a try. The break inside the try ends the
                    // switch, so the catch posts only when an exception is thrown before either
                    // post.
                    if (response.code() == 200) {
                        MigrateConfirmedEvent confirmedEvent = new MigrateConfirmedEvent(confirmHolder, 2);
                        router.eventBus.post(confirmedEvent);
                        break;
                    }
                    MigrateConfirmFailure confirmFailure = new MigrateConfirmFailure(confirmHolder, response, null);
                    router.eventBus.post(confirmFailure);
                    break;
                } catch (Exception e) {
                    // Unlike kinds 8 and 9, this catch keeps the exception as the throwable and
                    // passes null for the response, the same shape onFailure uses.
                    MigrateConfirmFailure confirmFailure = new MigrateConfirmFailure(confirmHolder, null, e);
                    router.eventBus.post(confirmFailure);
                }
                break;
            }
            case 12: {
                ApiEventRouter router = (ApiEventRouter) this.target;
                NonNullStringHolder nullStrHolder = (NonNullStringHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);

                if (statusCode == 200) {
                    // A 200 body is read as an Address and sent with the NonNullStringHolder
                    // request. Any other status posts AddressFailure.
                    Address address = (Address) response.body();
                    AddressEvent addressEvent = new AddressEvent(nullStrHolder, address);
                    router.eventBus.post(addressEvent);
                    break;
                }
                AddressFailure addressFailure = new AddressFailure(nullStrHolder, response, null);
                router.eventBus.post(addressFailure);
                break;
            }
            case 13: {
                ApiEventRouter apiEventRouter = (ApiEventRouter) this.target;
                MonthlyPreCheckoutRequest monthlyPreCheckoutRequest = (MonthlyPreCheckoutRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);

                if (statusCode == 200) {
                    // The pre-checkout reply body is sent unchanged with its request. Failures use
                    // MonthlyPreCheckoutFailure in both callbacks.
                    MonthlyParkingPreCheckoutResponse monthlyPreCheckoutResponse = (MonthlyParkingPreCheckoutResponse) response.body();
                    MonthlyParkingPreCheckoutEvent monthlyPreCheckoutEvent = new MonthlyParkingPreCheckoutEvent(monthlyPreCheckoutRequest, monthlyPreCheckoutResponse);
                    apiEventRouter.eventBus.post(monthlyPreCheckoutEvent);
                    break;
                }
                MonthlyPreCheckoutFailure preCheckoutFailure = new MonthlyPreCheckoutFailure(monthlyPreCheckoutRequest, response, null);
                apiEventRouter.eventBus.post(preCheckoutFailure);
                break;
            }
            case 14: {
                ApiEventRouter router = (ApiEventRouter) this.target;
                MonthlyParkingRequest parkingRequest = (MonthlyParkingRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);

                if (statusCode == 200) {
                    // Kinds 14 and 15 both read a MonthlyParkingOrder. Kind 14 posts
                    // MonthlyParkingOrderReceivedEvent for a MonthlyParkingRequest.
                    MonthlyParkingOrder parkingOrder = (MonthlyParkingOrder) response.body();
                    MonthlyParkingOrderReceivedEvent receivedEvent = new MonthlyParkingOrderReceivedEvent(parkingRequest, parkingOrder);
                    router.eventBus.post(receivedEvent);
                    break;
                }
                MonthlyParkingOrderCreateFailed monthlyParkingOrderCreateFailed = new MonthlyParkingOrderCreateFailed(parkingRequest, response, null);
                router.eventBus.post(monthlyParkingOrderCreateFailed);
                break;
            }
            case 15: {
                OrderId orderId = (OrderId) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    MonthlyParkingOrder parkingOrder = (MonthlyParkingOrder) response.body();
                    // Kind 15 posts MonthlyParkingOrderEvent for an OrderId, and
                    // MonthlyParkingOrderFailure on any other status.
                    MonthlyParkingOrderEvent orderEvent = new MonthlyParkingOrderEvent(orderId, parkingOrder);
                    router.eventBus.post(orderEvent);
                    break;
                }
                MonthlyParkingOrderFailure orderFailure = new MonthlyParkingOrderFailure(orderId, response, null);
                router.eventBus.post(orderFailure);
                break;
            }
            case 16: {
                MonthlyParkingOrderCancelRequest monthlyParkingOrderCancelRequest = (MonthlyParkingOrderCancelRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // Success posts FlagEvent with the request and the key 2. The response body is
                    // not read.
                    FlagEvent flagEvent = new FlagEvent(monthlyParkingOrderCancelRequest, 2);
                    router.eventBus.post(flagEvent);
                    break;
                }
                ErrorResponseEvent resEvent = new ErrorResponseEvent(monthlyParkingOrderCancelRequest, response, null);
                router.eventBus.post(resEvent);
                break;
            }
            case 17: {
                CredentialsHolder credHolder = (CredentialsHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode != 200) {
                    // Here 404 is not treated as an error. For example, 404 posts
                    // CredentialsLoadedEvent with a built placeholder (Boolean.TRUE as the second
                    // argument and an empty list), while 500 posts UnknownErrorEvent. Only 200
                    // reads the body.
                    if (statusCode != 404) {
                        UnknownErrorEvent errUnk = new UnknownErrorEvent(credHolder, response, null);
                        router.eventBus.post(errUnk);
                    } else {
                        // no credentials yet: report an empty, loaded state
                        CredentialsLoadedEvent credEvent = new CredentialsLoadedEvent(credHolder, new CredentialsLoaded(null, Boolean.TRUE, null, null, null, null, EmptyList.INSTANCE, null, null, null));
                        router.eventBus.post(credEvent);
                    }
                } else {
                    // On 200 the converted body goes straight into the same event type used for
                    // 404, so subscribers handle real and placeholder credentials alike.
                    CredentialsLoaded credentials = (CredentialsLoaded) response.body();
                    CredentialsLoadedEvent credEvent = new CredentialsLoadedEvent(credHolder, credentials);
                    router.eventBus.post(credEvent);
                }
                break;
            }
            case 18: {
                CredentialDetailsRequest credentialDetailsRequest = (CredentialDetailsRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // A 200 body is read as CredentialDetails for the CredentialDetailsRequest.
                    // Other statuses post CredentialDetailsFailure.
                    CredentialDetails credDetail = (CredentialDetails) response.body();
                    CredentialEvent credEvent = new CredentialEvent(credentialDetailsRequest, credDetail);
                    router.eventBus.post(credEvent);
                    break;
                }
                CredentialDetailsFailure detailsFailure = new CredentialDetailsFailure(credentialDetailsRequest, response, null);
                router.eventBus.post(detailsFailure);
                break;
            }
            case 19: {
                CancellationHolder cancelHolder = (CancellationHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // A 200 body is read as CancellationStatus. Failures for this
                    // CancellationHolder request are posted as PaymentFailure.
                    CancellationStatus cancelStatus = (CancellationStatus) response.body();
                    CancellationEvent cancelEvent = new CancellationEvent(cancelHolder, cancelStatus);
                    router.eventBus.post(cancelEvent);
                    break;
                }
                PaymentFailure paymentFailure = new PaymentFailure(cancelHolder, response, null);
                router.eventBus.post(paymentFailure);
                break;
            }
            case 20: {
                PaymentHistoryRequest paymentRequest = (PaymentHistoryRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // A 200 body is read as PaymentHistory and paired with its request. Other
                    // statuses post PaymentHistoryFailure.
                    PaymentHistory paymentHistory = (PaymentHistory) response.body();
                    PaymentHistoryEvent historyEvent = new PaymentHistoryEvent(paymentRequest, paymentHistory);
                    router.eventBus.post(historyEvent);
                    break;
                }
                PaymentHistoryFailure paymentHistoryFailure = new PaymentHistoryFailure(paymentRequest, response, null);
                router.eventBus.post(paymentHistoryFailure);
                break;
            }
            case 21: {
                ApiEventRouter router = (ApiEventRouter) this.target;
                ContractRequestEvent contractRequest = (ContractRequestEvent) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);

                if (statusCode == 200) {
                    // The body is an untyped List handed straight to PlanListEvent, so the element
                    // types are not checked here.
                    List list = (List) response.body();
                    PlanListEvent planList = new PlanListEvent(contractRequest, list);
                    router.eventBus.post(planList);
                    break;
                }
                ParseErrorEvent error = new ParseErrorEvent(contractRequest, response, null);
                router.eventBus.post(error);
                break;
            }
            case 22: {
                BillingDayHolder billingDay = (BillingDayHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // Success posts BillingDayChangedEvent with the request and the key 2. No body
                    // is read.
                    BillingDayChangedEvent changedEvent = new BillingDayChangedEvent(billingDay, 2);
                    router.eventBus.post(changedEvent);
                    break;
                }
                BillingDayFailure billingDayFailure = new BillingDayFailure(billingDay, response, null);
                router.eventBus.post(billingDayFailure);
                break;
            }
            case 23: {
                TimedListHolder holder = (TimedListHolder) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // Success for the TimedListHolder request posts EmptyRequestEvent with the key
                    // 2. Failure posts VehicleFailure.
                    EmptyRequestEvent reqEvent = new EmptyRequestEvent(holder, 2);
                    router.eventBus.post(reqEvent);
                    break;
                }
                VehicleFailure vehFailure = new VehicleFailure(holder, response, null);
                router.eventBus.post(vehFailure);
                break;
            }
            case 24: {
                RequestParams requestParam = (RequestParams) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // Success posts RequestCodeEvent with the key 2, and failure posts
                    // RequestParamsFailure with the response.
                    RequestCodeEvent reqEvent = new RequestCodeEvent(requestParam, 2);
                    router.eventBus.post(reqEvent);
                    break;
                }
                RequestParamsFailure failEvent = new RequestParamsFailure(requestParam, response, null);
                router.eventBus.post(failEvent);
                break;
            }
            case 25: {
                MonthlyGaragesRequest busiRequest = (MonthlyGaragesRequest) this.payload;
                int statusCode = ResponseCodeResolver.resolve(call, response);
                ApiEventRouter router = (ApiEventRouter) this.target;

                if (statusCode == 200) {
                    // The body is an untyped List wrapped in BusinessCardListEvent for the
                    // MonthlyGaragesRequest.
                    List business = (List) response.body();
                    BusinessCardListEvent businessEvent = new BusinessCardListEvent(busiRequest, business);
                    router.eventBus.post(businessEvent);
                    break;
                }
                MonthlyGaragesFailure monthlyGaragesFailure = new MonthlyGaragesFailure(busiRequest, response, null);
                router.eventBus.post(monthlyGaragesFailure);
                break;
            }
            case 26: {
                // From kind 26 on, the request is in target and the ApiEventHandler in payload.
                // The status is read with response.code() rather than ResponseCodeResolver.
                PurchaseToCancelRequest cancelRequest = (PurchaseToCancelRequest) this.target;
                int code = response.code();
                org.greenrobot.eventbus.EventBus bus = ((ApiEventHandler) this.payload).bus;

                if (code != 200) {
                    PurchaseToCancelFailure cancelFailure = new PurchaseToCancelFailure(cancelRequest, response, null);
                    // Both outcomes of kind 26 are posted sticky, as in onFailure, so a late
                    // sticky subscriber still gets the latest result.
                    bus.postSticky(cancelFailure);
                } else {
                    PurchaseToCancel purchaseCan = (PurchaseToCancel) response.body();
                    // The event is built with the key 2, and the body is attached through its
                    // purchase field before posting, so subscribers see the field already set.
                    PurchaseCancelEvent cancelEvent = new PurchaseCancelEvent(cancelRequest, 2);
                    cancelEvent.purchase = purchaseCan;
                    bus.postSticky(cancelEvent);
                }
                break;
            }
            case 27: {
                LongValue longVal = (LongValue) this.target;
                int code = response.code();
                org.greenrobot.eventbus.EventBus bus = ((ApiEventHandler) this.payload).bus;

                if (code != 200) {
                    PurchaseCancelStatusFailure purchaseCancelStatusFailure = new PurchaseCancelStatusFailure(longVal, response, null);
                    // Kind 27 posts normally, not sticky, on both paths, and neither path reads
                    // the body.
                    bus.post(purchaseCancelStatusFailure);
                } else {
                    PurchaseCancelStatusEvent purchaseCancelStatusEvent = new PurchaseCancelStatusEvent(longVal, 2);
                    bus.post(purchaseCancelStatusEvent);
                }
                break;
            }
            case 28: {
                UserIdRequest userRequest = (UserIdRequest) this.target;
                org.greenrobot.eventbus.EventBus bus = ((ApiEventHandler) this.payload).bus;
                int code = response.code();
                if (code != 200) {
                    UserOrderFailure userOrderFailure = new UserOrderFailure(userRequest, response, null);
                    bus.post(userOrderFailure);
                    return;
                }
                Order order = (Order) response.body();
                // saveFunds runs before the event is posted, so UserOrderEvent subscribers see the
                // saved funds already updated. A null body skips the save but still posts the
                // event with a null order.
                if (order != null) {
                    VehicleRepository.saveFunds(order.getUserFunds());
                }
                UserOrderEvent userOrderEvent = new UserOrderEvent(userRequest, order);
                bus.post(userOrderEvent);
                return;
            }
            default: {
                // Default branch, for any kind outside 0 to 28. The request is cast to LongHolder,
                // and both outcomes are posted sticky.
                LongHolder longHolder = (LongHolder) this.target;
                org.greenrobot.eventbus.EventBus bus = ((ApiEventHandler) this.payload).bus;
                int code = response.code();

                if (code != 200) {
                    LongHolderFailure longHolderFailure = new LongHolderFailure(longHolder, response, null);
                    bus.postSticky(longHolderFailure);
                } else {
                    LongHolderResultEvent resultEvent = new LongHolderResultEvent(longHolder, 2);
                    bus.postSticky(resultEvent);
                }
            }
        }
    }
}
