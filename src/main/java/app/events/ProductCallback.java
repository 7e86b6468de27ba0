/*
 * Retrofit callback that turns one call's outcome into an event on an EventBus; kind picks the
 * request type, the bus owner and the event types. On a response, exactly one status counts as
 * success: 200 for most kinds, 201 for kind 2, 202 for kinds 16 and 26, and 205 for kind 12.
 * Success posts an event built from the request, often with the typed body; any other status posts
 * a failure event carrying rsp and a null throwable. onFailure posts the same failure type with a
 * null response and the throwable. For kinds 7 to 13 the roles swap: owner holds the request and
 * data holds the handler whose bus is used.
 */
package app.events;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import app.codec.ResponseCodeResolver;
import br.com.dormerix.zonaazul.model.FuelControlDashboard;
import br.com.dormerix.zonaazul.model.Fueling;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.InboxItem;
import br.com.dormerix.zonaazul.model.InsuranceChatEnabled;
import br.com.dormerix.zonaazul.model.InsuranceChatRequested;
import br.com.dormerix.zonaazul.model.PagedResult;
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid;
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout;
import br.com.dormerix.zonaazul.model.form.InsurerQuoteStatus;
import br.com.dormerix.zonaazul.model.help.center.HelpCategories;
import br.com.dormerix.zonaazul.model.help.center.HelpCategory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ProductCallback implements Callback {
  /**
   * Picks the branch in both onResponse and onFailure. Values 0 to 28 have their own cases; any
   * other value, negative ones included, falls to the default label-code branch.
   */
  public final int kind;
  /**
   * For kinds 0 to 6 and 14 upward this is the handler that owns the bus; for kinds 7 to 13 it is
   * the request object.
   */
  public final Object owner;
  /**
   * The reverse of owner: the request for most kinds, but the handler holding the bus for kinds 7
   * to 13.
   */
  public final Object data;

  /**
   * Stores the arguments in declared order. A kind that does not match the argument types only
   * shows up as a ClassCastException once the call completes, because the casts happen in the
   * callbacks.
   */
  public ProductCallback(int kind, Object owner, Object data) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
  }

  // The boolean only selects this overload; note the swapped argument order.
  public ProductCallback(int kind, Object data, boolean _ignored, Object owner) {
    // Assigns data before owner. The resulting fields are the same as the three-argument
    // constructor would give for (kind, owner, data).
    this.kind = kind;
    this.data = data;
    this.owner = owner;
  }

  /**
   * Runs the kind's branch once per completed HTTP exchange. The status is compared with one exact
   * code, so for kind 0 a 204 or 201 posts ListRequestFailure just like a 500 would.
   */
  @Override
  public void onResponse(Call call, Response rsp) {
    switch (kind) {
      case 0: {
        GasStationBrandsEvent r = (GasStationBrandsEvent) data;
        // The status is read through ResponseCodeResolver here. Kinds 7-13 read rsp.code()
        // directly instead.
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((ReportEventHandler) owner).bus;
        // Only exactly 200 counts as success. The body goes out as a raw List with no check on its
        // element types.
        if (code == 200) b.post(new GasStationBrandListEvent(r, (List) rsp.body())); else b.post(new ListRequestFailure(r, rsp, null));
        break;
      }
      case 1: {
        LabelledCount r = (LabelledCount) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((ReportEventHandler) owner).bus;
        // Here rsp.body() is cast to the payload type without a check. A body that does not match would
        // throw instead of posting the failure event.
        if (code == 200) b.post(new FuelDashboardEvent(r, (FuelControlDashboard) rsp.body())); else b.post(new DashboardRequestFailure(r, rsp, null));
        break;
      }
      case 2: {
        FuelControlRequest r = (FuelControlRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((ReportEventHandler) owner).bus;
        // Kind 2 treats only 201 as success and posts FuelControlCreatedEvent without the body. A
        // 200 here therefore reaches the failure event.
        if (code == 201) b.post(new FuelControlCreatedEvent(r, 2)); else b.post(new FuelControlRequestFailure(r, rsp, null));
        break;
      }
      case 3: {
        TaggedParams r = (TaggedParams) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((ReportEventHandler) owner).bus;
        // The success event carries only the request and tag 2, not the body, so subscribers learn
        // just that the status was 200.
        if (code == 200) b.post(new TaggedParamsSuccess(r, 2)); else b.post(new TaggedParamsFailure(r, rsp, null));
        break;
      }
      case 4: {
        FuelControlLoadRequest r = (FuelControlLoadRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((ReportEventHandler) owner).bus;
        // A non-200 status posts TimeoutErrorEvent with rsp attached. onFailure posts the same
        // type with a null response and the throwable, so handlers can tell the two paths apart.
        if (code == 200) b.post(new FuelingEvent(r, (Fueling) rsp.body())); else b.post(new TimeoutErrorEvent(r, rsp, null));
        break;
      }
      case 5: {
        ProductEvent r = (ProductEvent) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        // Kinds 5 and 6 take the bus from a ProductSubscriber owner instead of a
        // ReportEventHandler. An owner of the wrong type throws ClassCastException here, before
        // anything is posted.
        EventBus b = ((ProductSubscriber) owner).bus;
        if (code == 200) b.post(new HelpCategoriesLoaded(r, (HelpCategories) rsp.body())); else b.post(new HelpCategoriesFailure(r, rsp, null));
        break;
      }
      case 6: {
        IdAndTextHolder r = (IdAndTextHolder) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((ProductSubscriber) owner).bus;
        if (code == 200) b.post(new HelpCategoryEvent(r, (HelpCategory) rsp.body())); else b.post(new HelpCategoryFailure(r, rsp, null));
        break;
      }
      case 7: {
        // Kinds 7 through 13 cast the request from owner and the handler from data, the reverse of
        // every other kind.
        HistoryTypeHolder r = (HistoryTypeHolder) owner;
        int code = rsp.code();
        EventBus b = ((HistoryEventHandler) data).bus;
        // The PagedResult body is passed on raw. On a non-200 status the failure event carries rsp
        // so handlers can inspect it.
        if (code == 200) b.post(new HistoryPageLoaded(r, (PagedResult) rsp.body())); else b.post(new HistoryListFailure(r, rsp, null));
        break;
      }
      case 8: {
        SearchEvent r = (SearchEvent) owner;
        int code = rsp.code();
        EventBus b = ((HistoryEventHandler) data).bus;
        if (code == 200) b.post(new HistoryReceiptEvent(r, (HistoryReceipt) rsp.body())); else b.post(new HistoryFailureEvent(r, rsp, null));
        break;
      }
      case 9: {
        ReceiptEvent r = (ReceiptEvent) owner;
        int code = rsp.code();
        EventBus b = ((HistoryEventHandler) data).bus;
        // Kinds 9 and 10 post sticky, while all other kinds post plainly.
        if (code == 200) b.postSticky(new StatusEvent(r, 2)); else b.postSticky(new StatusRequestFailure(r, rsp, null));
        break;
      }
      case 10: {
        TicketEvent r = (TicketEvent) owner;
        int code = rsp.code();
        EventBus b = ((HistoryEventHandler) data).bus;
        if (code == 200) b.postSticky(new CountRequestSuccess(r, 2)); else b.postSticky(new CountFailureEvent(r, rsp, null));
        break;
      }
      case 11: {
        TokenHolder r = (TokenHolder) owner;
        int code = rsp.code();
        // Kinds 11 to 13 post to an InboxEventHandler's bus. Kind 11 passes the InboxItem body
        // into InboxItemEvent, whose tag is fixed at 2.
        EventBus b = ((InboxEventHandler) data).bus;
        if (code == 200) b.post(new InboxItemEvent(r, (InboxItem) rsp.body())); else b.post(new VehicleCallFailure(r, rsp, null));
        break;
      }
      case 12: {
        StringPairRequest r = (StringPairRequest) owner;
        int code = rsp.code();
        EventBus b = ((InboxEventHandler) data).bus;
        // Kind 12 accepts only 205 as success, so even a 200 response posts PlateErrorEvent.
        if (code == 205) b.post(new StringPairSuccess(r, 2)); else b.post(new PlateErrorEvent(r, rsp, null));
        break;
      }
      case 13: {
        InboxReceiveHolder r = (InboxReceiveHolder) owner;
        int code = rsp.code();
        EventBus b = ((InboxEventHandler) data).bus;
        if (code == 200) b.post(new InboxReceiveSuccess(r, 2)); else b.post(new InboxReceiveFailure(r, rsp, null));
        break;
      }
      case 14: {
        InsurerQuoteStatusRequest r = (InsurerQuoteStatusRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        // Kinds 14 upward, and the default, read the field named eventBus from an
        // OperationSubscriber rather than a field named bus.
        EventBus b = ((OperationSubscriber) owner).eventBus;
        // The success event is built with tag 2, its payload field is assigned from the body, and
        // only then is it posted, so subscribers always see the field set. A body of the wrong
        // type throws at the cast and nothing is posted.
        if (code == 200) {
          InsurerQuoteStatusEvent ev = new InsurerQuoteStatusEvent(r, 2);
          ev.status = (InsurerQuoteStatus) rsp.body();
          b.post(ev);
        } else {
          b.post(new ApiSubmitEvent(r, rsp, null));
        }
        break;
      }
      case 15: {
        InsurerFormAnswersRequest r = (InsurerFormAnswersRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          ListResultEvent ev = new ListResultEvent(r, 2);
          ev.items = (List) rsp.body();
          b.post(ev);
        } else {
          b.post(new FormAnswersFailureEvent(r, rsp, null));
        }
        break;
      }
      case 16: {
        InsurerQuoteSubmitRequest r = (InsurerQuoteSubmitRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        // Kind 16 succeeds only on 202 and posts EmptyResultEvent without the body.
        if (code == 202) b.post(new EmptyResultEvent(r, 2)); else b.post(new FormAnswersUpdateFailure(r, rsp, null));
        break;
      }
      case 17: {
        QuoteIdHolder r = (QuoteIdHolder) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) b.post(new OrderSuccessEvent(r, 2)); else b.post(new OrderFailureEvent(r, rsp, null));
        break;
      }
      case 18: {
        CredentialsPair r = (CredentialsPair) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          CredentialsListEvent ev = new CredentialsListEvent(r, 2);
          ev.methods = (List) rsp.body();
          b.post(ev);
        } else {
          b.post(new CredentialsFailureEvent(r, rsp, null));
        }
        break;
      }
      case 19: {
        InsurerQuoteSelectEvent r = (InsurerQuoteSelectEvent) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          // The hybrid field is filled before posting. A body that is not an InsuranceHybrid
          // throws ClassCastException, and neither event is posted.
          InsuranceHybridLoadedEvent ev = new InsuranceHybridLoadedEvent(r, 2);
          ev.hybrid = (InsuranceHybrid) rsp.body();
          b.post(ev);
        } else {
          b.post(new QuoteSelectFailureEvent(r, rsp, null));
        }
        break;
      }
      case 20: {
        StringPairHolder r = (StringPairHolder) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          InsuranceHybridSuccess ev = new InsuranceHybridSuccess(r, 2);
          ev.insurance = (InsuranceHybrid) rsp.body();
          b.post(ev);
        } else {
          b.post(new StringPairFailureEvent(r, rsp, null));
        }
        break;
      }
      case 21: {
        InsurerNativeSelectRequest r = (InsurerNativeSelectRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          InsurerQuoteValuesEvent ev = new InsurerQuoteValuesEvent(r, 2);
          ev.values = (List) rsp.body();
          b.post(ev);
        } else {
          b.post(new ApiCancelEvent(r, rsp, null));
        }
        break;
      }
      case 22: {
        InsurerQuoteChatPayload r = (InsurerQuoteChatPayload) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          InsuranceChatRequestedEvent ev = new InsuranceChatRequestedEvent(r, 2);
          ev.insuranceChat = (InsuranceChatRequested) rsp.body();
          b.post(ev);
        } else {
          b.post(new InsuranceChatRequestFailure(r, rsp, null));
        }
        break;
      }
      case 23: {
        InsurerQuoteHolder r = (InsurerQuoteHolder) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        // Kind 23 posts InsurerQuoteSuccessEvent on 200 without reading the body at all.
        if (code == 200) b.post(new InsurerQuoteSuccessEvent(r, 2)); else b.post(new MaintenanceFailure(r, rsp, null));
        break;
      }
      case 24: {
        InsurerChatEnabledRequest r = (InsurerChatEnabledRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          InsuranceChatEvent ev = new InsuranceChatEvent(r, 2);
          ev.insuranceChatEnabled = (InsuranceChatEnabled) rsp.body();
          b.post(ev);
        } else {
          b.post(new TimeoutFailureEvent(r, rsp, null));
        }
        break;
      }
      case 25: {
        InsurerTransmissionFormRequest r = (InsurerTransmissionFormRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          OptionsListEvent ev = new OptionsListEvent(r, 2);
          ev.options = (List) rsp.body();
          b.post(ev);
        } else {
          b.post(new StringHolderFailureEvent(r, rsp, null));
        }
        break;
      }
      case 26: {
        InsurerTransmissionAnswersRequest r = (InsurerTransmissionAnswersRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        // Like kind 16, kind 26 counts only 202 as success and drops the body.
        if (code == 202) b.post(new EmptySuccess(r, 2)); else b.post(new CardFailureEvent(r, rsp, null));
        break;
      }
      case 27: {
        InsurerHybridTransmissionRequest r = (InsurerHybridTransmissionRequest) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          InsuranceHybridSavedEvent ev = new InsuranceHybridSavedEvent(r, 2);
          ev.hybrid = (InsuranceHybrid) rsp.body();
          b.post(ev);
        } else {
          b.post(new InsuranceHybridSaveFailure(r, rsp, null));
        }
        break;
      }
      case 28: {
        TextHolder r = (TextHolder) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          InsurerPreCheckoutEvent ev = new InsurerPreCheckoutEvent(r, 2);
          ev.preCheckout = (InsurerPreCheckout) rsp.body();
          b.post(ev);
        } else {
          b.post(new ConnectionErrorEvent(r, rsp, null));
        }
        break;
      }
      default: {
        // Default handles every kind outside 0 to 28 and treats data as a LabelCodePair. A kind
        // with some other request type therefore fails on this cast instead of posting anything.
        LabelCodePair r = (LabelCodePair) data;
        int code = ResponseCodeResolver.resolve(call, rsp);
        EventBus b = ((OperationSubscriber) owner).eventBus;
        if (code == 200) {
          LabelCodeListEvent ev = new LabelCodeListEvent(r, 2);
          ev.items = (List) rsp.body();
          b.post(ev);
        } else {
          b.post(new LabelCodeListFailure(r, rsp, null));
        }
        break;
      }
    }
  }

  /**
   * Posts exactly one failure event per failed call. It reuses the failure type each kind posts
   * for a bad status, but with a null response and the throwable t.
   */
  @Override
  public void onFailure(Call call, Throwable t) {
    switch (kind) {
      // Calling t.getClass() makes a null throwable raise NullPointerException before any post.
      // Kinds 7 to 13 have no such call and pass t into their event as given.
      case 0: { t.getClass(); ((ReportEventHandler) owner).bus.post(new ListRequestFailure((GasStationBrandsEvent) data, null, t)); break; }
      case 1: { t.getClass(); ((ReportEventHandler) owner).bus.post(new DashboardRequestFailure((LabelledCount) data, null, t)); break; }
      case 2: { t.getClass(); ((ReportEventHandler) owner).bus.post(new FuelControlRequestFailure((FuelControlRequest) data, null, t)); break; }
      case 3: { t.getClass(); ((ReportEventHandler) owner).bus.post(new TaggedParamsFailure((TaggedParams) data, null, t)); break; }
      case 4: { t.getClass(); ((ReportEventHandler) owner).bus.post(new TimeoutErrorEvent((FuelControlLoadRequest) data, null, t)); break; }
      case 5: { t.getClass(); ((ProductSubscriber) owner).bus.post(new HelpCategoriesFailure((ProductEvent) data, null, t)); break; }
      case 6: { t.getClass(); ((ProductSubscriber) owner).bus.post(new HelpCategoryFailure((IdAndTextHolder) data, null, t)); break; }
      // As in onResponse, kinds 7 through 13 take the bus from data and the request from owner.
      case 7: { ((HistoryEventHandler) data).bus.post(new HistoryListFailure((HistoryTypeHolder) owner, null, t)); break; }
      case 8: { ((HistoryEventHandler) data).bus.post(new HistoryFailureEvent((SearchEvent) owner, null, t)); break; }
      // Failures for kinds 9 and 10 are posted sticky, matching their response path.
      case 9: { ((HistoryEventHandler) data).bus.postSticky(new StatusRequestFailure((ReceiptEvent) owner, null, t)); break; }
      case 10: { ((HistoryEventHandler) data).bus.postSticky(new CountFailureEvent((TicketEvent) owner, null, t)); break; }
      case 11: { ((InboxEventHandler) data).bus.post(new VehicleCallFailure((TokenHolder) owner, null, t)); break; }
      case 12: { ((InboxEventHandler) data).bus.post(new PlateErrorEvent((StringPairRequest) owner, null, t)); break; }
      case 13: { ((InboxEventHandler) data).bus.post(new InboxReceiveFailure((InboxReceiveHolder) owner, null, t)); break; }
      case 14: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new ApiSubmitEvent((InsurerQuoteStatusRequest) data, null, t)); break; }
      case 15: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new FormAnswersFailureEvent((InsurerFormAnswersRequest) data, null, t)); break; }
      case 16: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new FormAnswersUpdateFailure((InsurerQuoteSubmitRequest) data, null, t)); break; }
      case 17: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new OrderFailureEvent((QuoteIdHolder) data, null, t)); break; }
      case 18: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new CredentialsFailureEvent((CredentialsPair) data, null, t)); break; }
      case 19: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new QuoteSelectFailureEvent((InsurerQuoteSelectEvent) data, null, t)); break; }
      case 20: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new StringPairFailureEvent((StringPairHolder) data, null, t)); break; }
      case 21: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new ApiCancelEvent((InsurerNativeSelectRequest) data, null, t)); break; }
      case 22: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new InsuranceChatRequestFailure((InsurerQuoteChatPayload) data, null, t)); break; }
      case 23: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new MaintenanceFailure((InsurerQuoteHolder) data, null, t)); break; }
      case 24: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new TimeoutFailureEvent((InsurerChatEnabledRequest) data, null, t)); break; }
      case 25: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new StringHolderFailureEvent((InsurerTransmissionFormRequest) data, null, t)); break; }
      case 26: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new CardFailureEvent((InsurerTransmissionAnswersRequest) data, null, t)); break; }
      case 27: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new InsuranceHybridSaveFailure((InsurerHybridTransmissionRequest) data, null, t)); break; }
      case 28: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new ConnectionErrorEvent((TextHolder) data, null, t)); break; }
      // Mirrors the response path's default, posting LabelCodeListFailure for any kind outside 0
      // to 28.
      default: { t.getClass(); ((OperationSubscriber) owner).eventBus.post(new LabelCodeListFailure((LabelCodePair) data, null, t)); break; }
    }
  }
}
