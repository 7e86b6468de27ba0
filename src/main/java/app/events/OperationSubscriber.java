/*
 * Turns events posted on a greenrobot EventBus into asynchronous InsurerApi requests. EventBus
 * picks the handler by the class of the posted object. Most handlers read zero to three fields
 * from the event, pass them to one InsurerApi method and enqueue the returned call. The callback,
 * a ResponseCallback4 or a ProductCallback, gets an integer, this subscriber and the original
 * event, and it handles the outcome later. Handlers use the default posting thread mode and return
 * as soon as the call is enqueued. Nothing here assigns api or registers the object with an
 * EventBus, so both must happen before events are posted.
 */
package app.events;

import api.InsurerApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class OperationSubscriber {

    /**
     * This class never assigns api. Every request-sending handler calls it without a null check,
     * so it must be set before the first matching event arrives.
     */
    public InsurerApi api;
    public EventBus eventBus;


    @Subscribe
    public void onEvent(ApiEventBase event) {
        throw new NullPointerException();
    }

    @Subscribe
    public void onEvent(DataEvent event) {
        throw new NullPointerException();
    }

    @Subscribe
    public void onEvent(MarkerBaseTwo event) {
        throw new NullPointerException();
    }

    /**
     * Each post builds a new Call, because a Retrofit Call can be enqueued only once. Within
     * ResponseCallback4, each handler here passes a different integer from 0 to 24. Within
     * ProductCallback, the integers run from 14 to 29 and each is also used only once.
     */
    @Subscribe
    public void onEvent(FormAnswers event) {

        api.submitPreCheckoutOrder(event.code, event.answers).enqueue(new ResponseCallback4(12, this, event));

    }

    /**
     * first and second are passed in that order, and the result arrives through ProductCallback
     * rather than ResponseCallback4.
     */
    @Subscribe
    public void onEvent(CredentialsPair event) {

        api.getInsuranceQuotes(event.first, event.second).enqueue(new ProductCallback(18, this, event));

    }

    @Subscribe
    public void onEvent(TextHolder event) {

        api.getPreCheckout(event.text).enqueue(new ProductCallback(28, this, event));

    }

    /**
     * count is forwarded as it is, with no range check before the request.
     */
    @Subscribe
    public void onEvent(CodeCount event) {

        api.getExistingPortoCards(event.code, event.count).enqueue(new ResponseCallback4(8, this, event));

    }

    /**
     * The result goes to ProductCallback, whereas the InsurerBpoRequest handler uses
     * ResponseCallback4.
     */
    @Subscribe
    public void onEvent(StringPairHolder event) {

        api.getBpoQuote(event.first, event.second).enqueue(new ProductCallback(20, this, event));

    }

    @Subscribe
    public void onEvent(InsurerNativeSelectRequest event) {

        api.selectInsuranceQuotes(event.body).enqueue(new ProductCallback(21, this, event));

    }

    /**
     * The call takes the body first and the quote id second.
     */
    @Subscribe
    public void onEvent(InsurerQuoteChatPayload event) {

        api.sendInsuranceQuoteChat(event.body, event.quoteId).enqueue(new ProductCallback(22, this, event));

    }

    @Subscribe
    public void onEvent(InsurerChatEnabledRequest event) {

        api.getInsuranceChatEnabled(event.key, event.value).enqueue(new ProductCallback(24, this, event));

    }

    @Subscribe
    public void onEvent(InsurerTransmissionFormRequest event) {

        api.startTransmission(event.value).enqueue(new ProductCallback(25, this, event));

    }

    @Subscribe
    public void onEvent(InsurerTransmissionAnswersRequest event) {

        api.submitTransmission(event.body).enqueue(new ProductCallback(26, this, event));

    }

    @Subscribe
    public void onEvent(InsurerHybridTransmissionRequest event) {

        api.getTransmissionHybrid(event.value).enqueue(new ProductCallback(27, this, event));

    }

    /**
     * token goes before body here, while CheckoutOrderEvent sends id then body to a different
     * endpoint.
     */
    @Subscribe
    public void onEvent(InsurerFormSubmit event) {

        api.submitPreCheckout(event.token, event.body).enqueue(new ResponseCallback4(11, this, event));

    }

    @Subscribe
    public void onEvent(InsurerFormAnswersEvent event) {

        api.submitExistingPortoCard(event.answers).enqueue(new ResponseCallback4(9, this, event));

    }

    @Subscribe
    public void onEvent(AbstractEvent event) {
        throw new NullPointerException();
    }

    @Subscribe
    public void onEvent(StringIntegerHolder event) {

        api.getNewPortoCard(event.text, event.number).enqueue(new ResponseCallback4(6, this, event));

    }

    @Subscribe
    public void onEvent(NewPortoCardSubmitRequest event) {

        api.submitNewPortoCard(event.body).enqueue(new ResponseCallback4(7, this, event));

    }

    @Subscribe
    public void onEvent(TextEvent event) {

        api.getCheckoutProcessing(event.text).enqueue(new ResponseCallback4(5, this, event));

    }

    /**
     * No field of EmptyHolder is read, and getJourneyVersion takes no arguments, so posting the
     * event only triggers the call.
     */
    @Subscribe
    public void onEvent(EmptyHolder event) {

        api.getJourneyVersion().enqueue(new ResponseCallback4(18, this, event));

    }

    @Subscribe
    public void onEvent(SessionTokenHolder event) {

        api.getVehicleByChassi(event.sessionToken).enqueue(new ResponseCallback4(17, this, event));

    }

    @Subscribe
    public void onEvent(InsurerBpoRequest event) {

        // InsurerBpoRequest and StringPairHolder both carry two strings but go to different endpoints.
        // The event class alone decides which request is sent.
        api.requestBpoQuote(event.first, event.second).enqueue(new ResponseCallback4(16, this, event));

    }

    @Subscribe
    public void onEvent(InsurerVehicleModelDetailEvent event) {

        api.getFipeModelDetail(event.body).enqueue(new ResponseCallback4(15, this, event));

    }

    @Subscribe
    public void onEvent(TokenRequest event) {

        api.searchFipeModels(event.token).enqueue(new ResponseCallback4(14, this, event));

    }

    @Subscribe
    public void onEvent(InsurerZipCodeRequest event) {

        api.getAddressByCep(event.text).enqueue(new ResponseCallback4(13, this, event));

    }

    /**
     * The deletion result comes back through ProductCallback, while deleteInsurer for StringEvent
     * uses ResponseCallback4.
     */
    @Subscribe
    public void onEvent(QuoteIdHolder event) {

        api.deleteInsuranceQuote(event.value).enqueue(new ProductCallback(17, this, event));

    }

    /**
     * label is sent before code.
     */
    @Subscribe
    public void onEvent(LabelCodePair event) {

        api.getDirectDebitQuotes(event.label, event.code).enqueue(new ProductCallback(29, this, event));

    }

    @Subscribe
    public void onEvent(DirectDebitPreCheckoutRequest event) {

        api.submitDirectDebit(event.body).enqueue(new ResponseCallback4(0, this, event));

    }

    @Subscribe
    public void onEvent(DirectDebitBanksEvent event) {

        api.getDirectDebitBanks(event.id).enqueue(new ResponseCallback4(1, this, event));

    }

    @Subscribe
    public void onEvent(InsurerDirectDebitOrderRequest event) {

        api.submitDirectDebitOrder(event.body).enqueue(new ResponseCallback4(2, this, event));

    }

    @Subscribe
    public void onEvent(CheckoutOrderEvent event) {

        api.submitCheckoutOrder(event.id, event.body).enqueue(new ResponseCallback4(3, this, event));

    }

    @Subscribe
    public void onEvent(StringEvent event) {

        api.deleteInsurer(event.id).enqueue(new ResponseCallback4(4, this, event));

    }

    @Subscribe
    public void onEvent(InsurersListRequest event) {

        // InsurersListRequest has no fields, so every post of it sends the same list request.
        api.listInsurers().enqueue(new ResponseCallback4(19, this, event));

    }

    /**
     * Only debitRequest is read from the event.
     */
    @Subscribe
    public void onEvent(InsurancePolicyDownloadRequest event) {

        api.downloadInsurancePolicy(event.debitRequest).enqueue(new ResponseCallback4(20, this, event));

    }

    /**
     * VehicleDebitBody and DebitRequestHolder both expose request, but they reach different
     * endpoints: prepareFileImportUpload here and addFileImport below.
     */
    @Subscribe
    public void onEvent(VehicleDebitBody event) {

        api.prepareFileImportUpload(event.request).enqueue(new ResponseCallback4(21, this, event));

    }

    @Subscribe
    public void onEvent(DebitRequestHolder event) {

        api.addFileImport(event.request).enqueue(new ResponseCallback4(22, this, event));

    }

    @Subscribe
    public void onEvent(InsurancePolicyDeleteRequest event) {

        api.deleteInsurancePolicy(event.token).enqueue(new ResponseCallback4(23, this, event));

    }

    @Subscribe
    public void onEvent(StringPairEvent event) {

        api.getInsuranceChatRequested(event.first, event.second).enqueue(new ResponseCallback4(24, this, event));

    }

    @Subscribe
    public void onEvent(InsurerQuoteStatusRequest event) {

        api.getQuoteStatus(event.text).enqueue(new ProductCallback(14, this, event));

    }

    /**
     * body goes first and formId second.
     */
    @Subscribe
    public void onEvent(InsurerFormAnswersRequest event) {

        api.startInsuranceQuote(event.body, event.formId).enqueue(new ProductCallback(15, this, event));

    }

    @Subscribe
    public void onEvent(InsurerQuoteSubmitRequest event) {

        // body goes first, then the event's text.
        api.submitInsuranceQuote(event.body, event.text).enqueue(new ProductCallback(16, this, event));

    }

    @Subscribe
    public void onEvent(InsurerQuoteHolder event) {

        api.submitUserQuote(event.quoteBody).enqueue(new ProductCallback(23, this, event));

    }

    @Subscribe
    public void onEvent(InsurerQuoteSelectEvent event) {

        api.selectInsuranceHybrid(event.body).enqueue(new ProductCallback(19, this, event));

    }

    /**
     * This is the only handler that forwards three event fields, and it passes them in the order
     * first, second, third.
     */
    @Subscribe
    public void onEvent(PreCheckoutQuotesEvent event) {

        api.getPreCheckoutQuotes(event.first, event.second, event.third).enqueue(new ResponseCallback4(10, this, event));

    }

}
