/*
 * Subscribes on the bus to order, ticket, CRLV and CCB request events and turns each into one
 * TaxApi call whose reply is handled asynchronously. Each handler enqueues either
 * ResponseCallback3 or ApiCallback2, passing itself as the owner and the event as the request, so
 * the callback can reach this object and the event that started the call. The api field is shared
 * by every handler, and the handlers keep no other state between events.
 */
package app.events;

import br.com.dormerix.zonaazul.model.TicketsRequestBody;

import api.TaxApi;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns bus events into API calls; each handler starts one asynchronous request and gives the
 * callback a number naming which response it is, so numbers must stay distinct per callback type.
 */
public final class TaxEventHandler {

    /**
     * Must be set before any event arrives; every handler dereferences it with no null check.
     */
    public TaxApi api;
    public EventBus bus;

    // The number passed to each callback selects which response it handles.
    @Subscribe
    public void onEvent(final CheckoutTag event) {
        // A null params map is replaced with an empty map, so the API always receives a map here.
        api.preCheckout(
                event.service,
                event.request,
                null,
                event.paymentType,
                event.paymentId,
                event.params != null ? event.params
                        : Collections.<String, Object>emptyMap(),
                event.options)
                .enqueue(new ResponseCallback3(0, this, event));
    }

    /**
     * Looks up vehicle debits with a fixed provider string and no ticket ids.
     */
    @Subscribe
    public void onEvent(final TicketsRequest event) {
        // Plate, renavam, document and state go into the body unchecked, so null values reach the
        // API as they are.
        api.getVehicleDebits(new TicketsRequestBody(
                        event.registrationPlate, event.renavam, event.document, event.state, "PAGUEVELOZ", null))
                .enqueue(new ApiCallback2(27, this, event));
    }

    /**
     * Same body as the debit lookup, but with ticket ids and a null provider, to fetch details of
     * chosen tickets.
     */
    @Subscribe
    public void onEvent(final TicketDetailRequest event) {
        // The ticketIds list goes over exactly as the event holds it, so a null or empty list is
        // sent unchanged.
        api.getTicketDetails(new TicketsRequestBody(
                        event.registrationPlate, event.renavam, event.document, event.state, null, event.ticketIds))
                .enqueue(new ApiCallback2(28, this, event));
    }

    @Subscribe
    public void onEvent(final ContactListData event) {
        // Items, name and description are sent as given; ApiCallback2 tells this reply apart by
        // number 29.
        api.ticketsPreCheckout(event.items, event.name, event.description)
                .enqueue(new ApiCallback2(29, this, event));
    }

    /**
     * The plate is read from the body, so a null body throws here before any request is made.
     */
    @Subscribe
    public void onEvent(final TicketsRequestHolder event) {
        // The same body is sent whole and also supplies the separate plate argument.
        api.getDashboardSubmenus(event.body, event.body.getRegistrationPlate())
                .enqueue(new ApiCallback2(26, this, event));
    }

    @Subscribe
    public void onEvent(final CheckoutRequestEvent event) {
        // Order creation replies through ResponseCallback3, numbered 1 in that callback's own
        // sequence, not through ApiCallback2.
        api.createTaxOrder(event.orderType, event.body).enqueue(
                new ResponseCallback3(1, this, event));
    }

    /**
     * The two trailing arguments are always passed as null.
     */
    @Subscribe
    public void onEvent(final TaxOrderFetchRequest event) {
        // Label and identifier come straight from the immutable request, so either may be null
        // when sent.
        api.getTaxOrder(
                event.label, event.identifier, null, null
        ).enqueue(new ResponseCallback3(2, this, event));
    }

    @Subscribe
    public void onEvent(final TokenAndIdRequest event) {
        // This class gives ResponseCallback3 the numbers 0 to 4 and ApiCallback2 the numbers 18 to
        // 29, so a new call needs a number outside these.
        api.cancelOrder(event.token, event.id).enqueue(new ResponseCallback3(3, this, event));
    }

    @Subscribe
    public void onEvent(final PlateLookup event) {
        // Plate and vehicleId are passed without checks; the reply is number 4.
        api.resendInvoice(event.plate, event.vehicleId).enqueue(new ResponseCallback3(4, this, event));
    }

    /**
     * The event's code is sent under the "email" key, and the receipt type is fixed to "ipva".
     */
    @Subscribe
    public void onEvent(final LongStringHolder event) {
        // A new map is built for each event, so no parameters carry over between calls.
        HashMap<String, String> params = new HashMap<>();
        // A null code still leaves the key in the map, with a null value, since HashMap accepts
        // null values.
        params.put("email", event.code);
        // contractId picks the receipt to resend; the reply comes back as ApiCallback2 number 18.
        api.resendReceipt("ipva", event.contractId, params).enqueue(
                new ApiCallback2(18, this, event));
    }

    /**
     * The plate comes from the request itself, so a null request throws before the call.
     */
    @Subscribe
    public void onEvent(final VehicleDebitHolder event) {
        // The request object is sent whole and also gives the plate argument.
        api.getCrlvDetail(event.request, event.request.getRegistrationPlate())
                .enqueue(new ApiCallback2(19, this, event));
    }

    @Subscribe
    public void onEvent(final CrlvDownloadRequest event) {
        // The request is forwarded unchanged; its reply is number 20.
        api.downloadCrlv(event.request).enqueue(new ApiCallback2(20, this, event));
    }

    @Subscribe
    public void onEvent(final VehicleDebitEvent event) {
        // Only the event's request is sent; reply number 21.
        api.prepareCrlvUpload(event.request).enqueue(new ApiCallback2(21, this, event));
    }

    @Subscribe
    public void onEvent(final VehicleDebitPayload event) {
        // Sends the event's body without checks; reply number 22.
        api.addCrlvFileImport(event.body).enqueue(new ApiCallback2(22, this, event));
    }

    @Subscribe
    public void onEvent(final CcbTermsRequest event) {
        // getCcbTerms takes no arguments; the event only triggers the call and is handed to the
        // callback as its request.
        api.getCcbTerms().enqueue(new ApiCallback2(23, this, event));
    }

    @Subscribe
    public void onEvent(final CcbPreviewHolder event) {
        // The request is passed as is; reply number 24.
        api.createCcbPreview(event.request).enqueue(new ApiCallback2(24, this, event));
    }

    @Subscribe
    public void onEvent(final RequiredDocumentsRequest event) {
        // The body goes over unchanged; the reply is ApiCallback2 number 25.
        api.getRequiredDocuments(event.body).enqueue(new ApiCallback2(25, this, event));
    }
}
