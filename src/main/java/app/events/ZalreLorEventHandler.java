/*
 * Maps each posted request type to exactly one ZalreLorApi call, taking the call's arguments
 * straight from the event's public fields. Every call is enqueued asynchronously with a
 * ResponseCallback3 built from a distinct integer between 6 and 21, this handler and the event.
 * Results therefore arrive later through that callback, not from onEvent. The handlers keep no
 * state apart from the api and bus set at construction. Only the statement-holder path computes an
 * extra argument, the device's current time zone offset.
 */
package app.events;

import api.ZalreLorApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Subscriber that turns toll tag request events into ZalreLorApi calls. It registers itself on the
 * bus in its constructor.
 */
public final class ZalreLorEventHandler {

    /**
     * Shared by every handler; it is final and assigned before registration.
     */
    public final ZalreLorApi api;
    public final EventBus bus;

    public ZalreLorEventHandler(ZalreLorApi zalreLorApi, EventBus eventBus) {
        this.api = zalreLorApi;
        this.bus = eventBus;
        // Registering at the end of the constructor means both fields are assigned before any
        // onEvent can run.
        eventBus.register(this);
    }

    @Subscribe
    public void onEvent(ZalreLorStatementRequest zalreLorStatementRequest) {
        ZalreLorApi zalreLorApi = this.api;
        // Each onEvent only forwards the request and returns as soon as enqueue does; the outcome
        // reaches ResponseCallback3.
        zalreLorApi.getStatement(zalreLorStatementRequest.contractId).enqueue(new ResponseCallback3(18, this, zalreLorStatementRequest));

    }

    @Subscribe
    public void onEvent(TagOrderCancelRequest tagOrderCancelRequest) {
        ZalreLorApi zalreLorApi = this.api;
        // cancelCheckout takes the label first and then the identifier, so keep that order when
        // changing the event.
        zalreLorApi.cancelCheckout(tagOrderCancelRequest.label, tagOrderCancelRequest.identifier).enqueue(new ResponseCallback3(16, this, tagOrderCancelRequest));

    }

    @Subscribe
    public void onEvent(BillingConfigHolder billingConfigHolder) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.updateBillingConfiguration(billingConfigHolder.configuration).enqueue(new ResponseCallback3(15, this, billingConfigHolder));

    }

    @Subscribe
    public void onEvent(ZalreLorDashboardRequest zalreLorDashboardRequest) {
        ZalreLorApi zalreLorApi = this.api;
        // The dashboard and billing requests both pass the event's value field unchanged, null
        // included.
        zalreLorApi.getZalreLorDashboard(zalreLorDashboardRequest.value).enqueue(new ResponseCallback3(13, this, zalreLorDashboardRequest));

    }

    @Subscribe
    public void onEvent(ZalreLorBillingRequest zalreLorBillingRequest) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.getBillingConfiguration(zalreLorBillingRequest.value).enqueue(new ResponseCallback3(14, this, zalreLorBillingRequest));

    }

    /**
     * A new SimpleDateFormat is built on every call, so no formatter instance is shared; the class
     * is not thread-safe. format(Object) accepts the Long millis as a Number, and the offset
     * follows the default time zone, so it shifts with daylight saving.
     */
    @Subscribe
    public void onEvent(ZalreLorStatementHolder zalreLorStatementHolder) {
        // current time zone offset of the device, e.g. "GMT-03:00"
        String id = new SimpleDateFormat("ZZZZ", Locale.getDefault()).format(System.currentTimeMillis());
        ZalreLorApi zalreLorApi = this.api;
        // The formatted offset, not an identifier, is the second argument to getZalreLorStatement.
        zalreLorApi.getZalreLorStatement(zalreLorStatementHolder.statement, id).enqueue(new ResponseCallback3(17, this, zalreLorStatementHolder));

    }

    @Subscribe
    public void onEvent(ZalreLorStatementEvent zalreLorStatementEvent) {
        ZalreLorApi zalreLorApi = this.api;
        // Unlike getZalreLorStatement above, which comes from ZalreLorStatementHolder, this call
        // sends the statement from a ZalreLorStatementEvent to sendStatementEmail.
        zalreLorApi.sendStatementEmail(zalreLorStatementEvent.statement).enqueue(new ResponseCallback3(19, this, zalreLorStatementEvent));

    }

    @Subscribe
    public void onEvent(CancelTagBody cancelTagBody) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.cancelTag(cancelTagBody.request).enqueue(new ResponseCallback3(20, this, cancelTagBody));

    }

    @Subscribe
    public void onEvent(TagCheckoutEvent tagCheckoutEvent) {
        ZalreLorApi zalreLorApi = this.api;
        // The event's body is sent as is; nothing here checks it for null or content.
        zalreLorApi.finishCheckoutCall(tagCheckoutEvent.body).enqueue(new ResponseCallback3(8, this, tagCheckoutEvent));

    }

    @Subscribe
    public void onEvent(ContactInfo contactInfo) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.getOrderStatus(contactInfo.category, contactInfo.orderId).enqueue(new ResponseCallback3(9, this, contactInfo));

    }

    @Subscribe
    public void onEvent(DisputeReasonsRequest disputeReasonsRequest) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.getDisputeReasons(disputeReasonsRequest.value).enqueue(new ResponseCallback3(21, this, disputeReasonsRequest));

    }

    @Subscribe
    public void onEvent(LabelUserIdPair labelUserIdPair) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.resendCheckoutInvoice(labelUserIdPair.label, labelUserIdPair.userId).enqueue(new ResponseCallback3(10, this, labelUserIdPair));

    }

    @Subscribe
    public void onEvent(DisputeRequest disputeRequest) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.addTransactionDispute(disputeRequest.body).enqueue(new ResponseCallback3(6, this, disputeRequest));

    }

    @Subscribe
    public void onEvent(TagValidateRequest tagValidateRequest) {
        ZalreLorApi zalreLorApi = this.api;
        zalreLorApi.validateTag(tagValidateRequest.value).enqueue(new ResponseCallback3(11, this, tagValidateRequest));

    }

    @Subscribe
    public void onEvent(NameHolder nameHolder) {
        ZalreLorApi zalreLorApi = this.api;
        // Only the name is sent to get a dispute upload URL; DisputeRequest above sends the full
        // dispute body.
        zalreLorApi.getDisputeUploadUrl(nameHolder.name).enqueue(new ResponseCallback3(7, this, nameHolder));

    }

    @Subscribe
    public void onEvent(ZalreLorActivateHolder zalreLorActivateHolder) {
        ZalreLorApi zalreLorApi = this.api;
        // Activation needs both the plate and the body from the holder, passed in that order.
        zalreLorApi.activateTag(zalreLorActivateHolder.plate, zalreLorActivateHolder.body).enqueue(new ResponseCallback3(12, this, zalreLorActivateHolder));

    }
}
