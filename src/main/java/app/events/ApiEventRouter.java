/*
 * Turns request events posted on an EventBus into asynchronous calls to the monthly-parking API.
 * Each subscriber method reads what it needs from the posted event, calls one MonthlyParkingApi
 * method, and enqueues the returned call with a ResponseCallback2. That callback gets an integer
 * kind, this router and the original event, so the result can be matched back to its request.
 * Dispatch is chosen purely by the event's class, so each event type maps to exactly one API call.
 * No handler waits for the network; results arrive later through the callback.
 */
package app.events;

import api.MonthlyParkingApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ApiEventRouter {

    /**
     * Must be assigned before any event is posted: every handler dereferences it and would throw
     * NullPointerException while it is null.
     */
    public MonthlyParkingApi api;
    public EventBus eventBus;

    @Subscribe
    public final void onEvent(ContractRequestEvent event) {
        // getCancellationReasons takes no argument, so nothing is read from the event; the event
        // only travels to the callback so the result can be tied to it.
        this.api.getCancellationReasons().enqueue(new ResponseCallback2(21, this, event));
    }

    @Subscribe
    public final void onEvent(CredentialsHolder event) {
        this.api.getCredentials().enqueue(new ResponseCallback2(17, this, event));
    }

    @Subscribe
    public final void onEvent(CredentialDetailsRequest event) {
        // The event's single value field is passed through unchanged as the only argument.
        this.api.getContractDetails(event.value).enqueue(new ResponseCallback2(18, this, event));
    }

    @Subscribe
    public final void onEvent(BillingDayHolder holder) {
        api.updateBillingDay(holder.timestamp, holder.day).enqueue(new ResponseCallback2(22, this, holder));
    }

    @Subscribe
    public final void onEvent(PaymentHistoryRequest event) {
        this.api.getPaymentHistory(event.period, event.contractId).enqueue(new ResponseCallback2(20, this, event));
    }

    @Subscribe
    public final void onEvent(CancellationHolder event) {
        this.api.cancelContract(event.contractId, event.reason).enqueue(new ResponseCallback2(19, this, event));
    }

    @Subscribe
    public final void onEvent(RequestParams event) {
        // Both the URL and the parameters come from the event, so the poster decides what this
        // update call is sent with.
        this.api.updatePaymentType(event.url, event.params)
                .enqueue(new ResponseCallback2(24, this, event));
    }

    @Subscribe
    public final void onEvent(TimedListHolder holder) {
        this.api.updateContractVehicles(holder.timestamp, holder.entries).enqueue(new ResponseCallback2(23, this, holder));
    }

    @Subscribe
    public final void onEvent(MonthlyGaragesRequest event) {
        this.api.searchGarages(event.body)
                .enqueue(new ResponseCallback2(25, this, event));
    }

    @Subscribe
    public final void onEvent(CountHolder event) {
        // The kind numbers run from 7 through 25, one per handler. Reusing a number would route
        // this call's result through another request's branch in the callback.
        this.api.getGaragePlans(event.count).enqueue(new ResponseCallback2(7, this, event));
    }

    @Subscribe
    public final void onEvent(BillingFirstHolder event) {
        this.api.submitFirstBilling(event.request)
                .enqueue(new ResponseCallback2(8, this, event));
    }

    @Subscribe
    public final void onEvent(MigrateBillingEvent event) {
        this.api.submitMigrateBilling(event.request)
                .enqueue(new ResponseCallback2(9, this, event));
    }

    @Subscribe
    public final void onEvent(MigrateSummaryHolder event) {
        this.api.requestMigrateSummary(event.request)
                .enqueue(new ResponseCallback2(10, this, event));
    }

    @Subscribe
    public final void onEvent(MigrateConfirmHolder event) {
        this.api.confirmMigration(event.request)
                .enqueue(new ResponseCallback2(11, this, event));
    }

    @Subscribe
    public final void onEvent(NonNullStringHolder event) {
        this.api.getAddressByCep(event.value)
                .enqueue(new ResponseCallback2(12, this, event));
    }

    @Subscribe
    public final void onEvent(MonthlyPreCheckoutRequest event) {
        this.api.requestMonthlyPreCheckout(event.request)
                .enqueue(new ResponseCallback2(13, this, event));
    }

    @Subscribe
    public final void onEvent(MonthlyParkingRequest event) {
        this.api.createMonthlyParkingOrder(event.request)
                .enqueue(new ResponseCallback2(14, this, event));
    }

    @Subscribe
    public final void onEvent(OrderId event) {
        this.api.getMonthlyParkingOrder(event.orderId)
                .enqueue(new ResponseCallback2(15, this, event));
    }

    @Subscribe
    public final void onEvent(MonthlyParkingOrderCancelRequest event) {
        this.api.deleteMonthlyParkingOrder(event.id)
                .enqueue(new ResponseCallback2(16, this, event));
    }
}
