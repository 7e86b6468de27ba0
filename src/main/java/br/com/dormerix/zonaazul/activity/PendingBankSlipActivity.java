/*
 * Shows a pending bank slip order and drives its loading, refresh, resend and cancel flows through
 * EventBus messages. onCreate takes the order from the intent or from the stored user; if the
 * order has no payment URL and its payment type is one of five, it posts a fetch request whose
 * handler either shows the order or schedules a PendingBankSlipRunnable after 2500 ms. Every
 * posted request is kept in a field, and each handler acts only when event.request is that same
 * instance, so replies to other requests are ignored. Resends start from onActivityResult, and
 * successful cancellations end the screen through finishCanceled with result code 5.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;

import app.events.OrderEventD;
import app.events.TokenAndIdFailure;
import app.events.ChargebackOrderCanceled;
import app.events.TokenAndIdRequest;
import app.events.TaxOrderCanceled;
import app.events.CheckoutInvoiceResendFailure;
import app.events.CorporateOrderFetchFailed;
import app.events.TaxOrderFetched;
import app.events.LabelUserIdPair;
import app.events.CorporateOrderFetchRequest;
import app.events.ChargebackOrderFetched;
import app.events.ApiSaveEvent;
import app.events.LongIdEvent;
import app.events.PlateLookupSuccess;
import app.events.PaymentStatusEvent;
import app.events.CorporateOrderFetched;
import app.events.WalletOrderCancelFailed;
import app.events.ChargebackInvoiceResent;
import app.events.SignupFailure;
import app.events.ParkingIdRequest;
import app.events.SaveFailure;
import app.events.PlateLookup;
import app.events.NetworkFailure;
import app.events.TimestampHolder;
import app.events.ChargebackOrderCancelRequest;
import app.events.ConflictFailure;
import app.events.PaymentCancelledEvent;
import app.events.WalletOrderFetchRequest;
import app.events.ScopedEvent;
import app.events.LabelUserIdSuccess;
import app.events.WalletOrderCanceled;
import app.events.OrderQueryFailure;
import app.events.CheckoutRequestFailure;
import app.events.WalletOrderFetched;
import app.events.ErrorEventWithTag;
import app.events.ChargebackOrderFetchRequest;
import app.events.RegularizationCancelRequest;
import app.events.ChargeRequest;
import app.events.OrderLookupFailure;
import app.events.RegularizationOrderFetchRequest;
import app.events.WalletOrderInvoiceResentEvent;
import app.events.WalletOrderInvoiceResendFailure;
import app.events.WalletOrderInvoiceResendRequest;
import app.events.StatementFailureEvent;
import app.events.CallFailureWithCode;
import app.events.TaxOrderFetchRequest;
import app.events.TagOrderCancelFailed;
import app.events.TagOrderCanceled;
import app.events.CorporateOrderCancelRequest;
import app.events.RegularizationOrderCanceled;
import app.events.TagOrderCancelRequest;

import app.analytics.AnalyticsTracker;

import java.util.HashMap;

import app.util2.ValidationUtils;
import app.util2.DelayedTasks;
import app.util2.AppUtils;

import app.listeners2.ActionClickListener2;
import app.listeners2.PendingBankSlipClickListener;
import app.listeners2.BaseActivity;

import booking.ui.CommonUtils;

import bindings.PendingBankSlipBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cache.VehicleRepository;

import app.dispatch.DialogFactory;
import app.listeners2.PendingBankSlipRunnable;

public class PendingBankSlipActivity extends BaseActivity {

  public static final int NO_REQUEST = 0;

  /**
   * Created in onCreate before any request is posted here; every handler reads it to show or hide
   * the loading view.
   */
  public PendingBankSlipBinding binding;

  /**
   * Read from the intent (default false); when true, every call to showOrder schedules the success
   * dialog again.
   */
  public boolean bankSlipSent;

  /**
   * Each field holds the last request of its kind that was posted. Handlers compare with ==
   * (identity, not equals), so a reply counts only if it carries this exact object. Posting a new
   * request replaces the field, and replies to the older one are then ignored.
   */
  public LabelUserIdPair checkoutInvoiceResendRequest;
  public TokenAndIdRequest taxOrderCancelRequest;
  public ParkingIdRequest walletOrderCancelRequest;
  public ChargeRequest orderCancelRequest;
  public LongIdEvent longIdEvent;
  public CorporateOrderFetchRequest corporateOrderFetchRequest;
  public TaxOrderFetchRequest taxOrderFetchRequest;
  public TimestampHolder chargebackInvoiceResendRequest;
  public TagOrderCancelRequest tagOrderCancelRequest;
  public RegularizationCancelRequest regularizationCancelRequest;
  public ChargebackOrderCancelRequest chargebackOrderCancelRequest;
  public WalletOrderFetchRequest walletOrderFetchRequest;
  public ChargebackOrderFetchRequest chargebackOrderRequest;
  public RegularizationOrderFetchRequest regularizationOrderFetchRequest;
  public PlateLookup taxOrderInvoiceResendRequest;
  public WalletOrderInvoiceResendRequest walletOrderInvoiceResendRequest;
  public CorporateOrderCancelRequest corporateOrderCancelRequest;

  /**
   * Id sent with fetch requests. The external reference is preferred when present, except for
   * regularization orders, which always use the order id.
   */
  public Long pendingId;
  /**
   * Stays null unless onCreate decides the order must be fetched; onLocationRefreshed does nothing
   * while it is null.
   */
  public String pendingAction;
  /**
   * May be null from the intent. onLocationRefreshed calls equals on it without a null check,
   * which only holds because onCreate sets pendingAction only when this is non-null.
   */
  public String paymentType;
  public Order pendingOrder;

  /**
   * Kept as a field because showOrder attaches it to the barcode and document buttons after
   * onCreate has finished.
   */
  public PendingBankSlipClickListener listener0;

  /**
   * Rebuilt in each onStart from the current pendingOrder and sent with the screen event in
   * onResume.
   */
  public HashMap analyticsParams;

  /**
   * Posts one fetch request chosen by paymentType and stores it so the matching reply handler can
   * recognise it. A type with no branch posts nothing and leaves the loading view as it was.
   */
  @Override public final void onLocationRefreshed(boolean hasLocation) {
    if (pendingAction == null) return;
    // onCreate calls this with false, so that first fetch does not show the loading view here.
    if (hasLocation) binding.loadingView.show();
    if (pendingAction.equals("FETCH_ORDER")) {
      if (paymentType.equals("CORPORATE")) {
        corporateOrderFetchRequest = new CorporateOrderFetchRequest(pendingId);
        EventBus.getDefault().post(corporateOrderFetchRequest);
      } else if (paymentType.equals("BALANCE")) {
        walletOrderFetchRequest = new WalletOrderFetchRequest(pendingId);
        EventBus.getDefault().post(walletOrderFetchRequest);
      } else if (paymentType.equals("IPVA") || paymentType.equals("FINES") ||
        paymentType.equals("LICENSING") || paymentType.equals("CRLV")) {
        // The backend type is the lowercased payment type, except FINES, which becomes "tickets";
        // for example "IPVA" gives "ipva" and "FINES" gives "tickets".
        String type = paymentType.equalsIgnoreCase("FINES") ? "tickets" : paymentType;
        taxOrderFetchRequest = new TaxOrderFetchRequest(type.toLowerCase(), pendingId);
        EventBus.getDefault().post(taxOrderFetchRequest);
      } else if (paymentType.equals("CHARGEBACK")) {
        chargebackOrderRequest = new ChargebackOrderFetchRequest(pendingId);
        EventBus.getDefault().post(chargebackOrderRequest);
      } else if (paymentType.equals("REGULARIZATION")) {
        regularizationOrderFetchRequest = new RegularizationOrderFetchRequest(pendingId);
        EventBus.getDefault().post(regularizationOrderFetchRequest);
      }
    }
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before the toolbar and buttons below are read from the binding.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_bank_slip);
    logTag = AnalyticsTracker.getScreenName(null, R.string.screen_bank_slip_confirmation, this);

    setSupportActionBar(binding.appBar.getToolbar());
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    binding.appBar.setTitle(R.string.pending_bank_slip_title);

    // Lifts the primary button above the navigation bar: for example, a 48 px bar plus 20 dp at a
    // density of 2 (40 px) gives a bottom margin of 88 px.
    int navHeight = AppUtils.getNavigationBarHeight(this);
    int twentyDp = (int) AppUtils.dpToPx(20f);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.primaryButton.getLayoutParams();
    layoutParams.bottomMargin = navHeight + twentyDp;
    binding.primaryButton.setLayoutParams(layoutParams);

    bankSlipSent = getIntent().getBooleanExtra("bankSlipSent", false);
    paymentType = getIntent().getStringExtra("paymentType");
    pendingOrder = getIntent().getParcelableExtra("pendingOrder");

    // Each listener gets the activity and a mode number; the same listener object is shared by the
    // buttons that must do the same thing.
    listener0 = new PendingBankSlipClickListener(this, 0);
    PendingBankSlipClickListener listener1 = new PendingBankSlipClickListener(this, 1);
    PendingBankSlipClickListener listener2 = new PendingBankSlipClickListener(this, 2);

    binding.shareButton.setOnClickListener(listener2);
    binding.secondaryButton.setOnClickListener(listener2);

    // Primary CTA
    binding.primaryButton.setOnClickListener(listener1);

    // Help button
    binding.appBar.getHelpButton().setOnClickListener(new ActionClickListener2(this, 5));

    // Fall back to the user's pending order
    User user = VehicleRepository.getUser();
    // The intent's order comes first. If there is none and the stored user has no pending order
    // either, the screen closes, and the return keeps the rest of onCreate from running with a
    // null order.
    if (pendingOrder == null) {
      if (user == null || user.getPendingOrder() == null) {
        finish();
        return;
      }
      pendingOrder = user.getPendingOrder();
    }

    // pendingOrder is always non-null here. Fetching happens only when the order has no payment
    // URL and the type is CORPORATE, BALANCE, IPVA, CHARGEBACK or REGULARIZATION; any other case
    // shows what is already held.
    if (pendingOrder != null && pendingOrder.getPaymentUrl() == null &&
      paymentType != null && (paymentType.equals("CORPORATE") || paymentType.equals("BALANCE") || paymentType.equals("IPVA") || paymentType.equals("CHARGEBACK") || paymentType.equals("REGULARIZATION"))) {
      // Example: an order with external reference 900 and id 12 gives 900 for CORPORATE but 12 for
      // REGULARIZATION.
      pendingId = pendingOrder.getExternalReference() != null && !paymentType.equals("REGULARIZATION") ? pendingOrder.getExternalReference() : pendingOrder.getId();
      pendingAction = "FETCH_ORDER";
      onLocationRefreshed(false);
    } else {
      showOrder(pendingOrder);
    }
  }

  /**
   * Closes with the slide animation and no explicit result, unlike finishCanceled.
   */
  @Override public final void onBackPressed() {
    finish();
    animateSlideFromLeft();
  }

  @Override public final void onStart() {
    super.onStart();
    // Built on each start so that a pendingOrder replaced by a fetch reply is reflected. getTotal
    // is assumed non-null whenever an order is present.
    analyticsParams = new HashMap<>();
    analyticsParams.put("paymentType", "Boleto");
    if (pendingOrder != null) {
      analyticsParams.put("value", pendingOrder.getTotal().toString());
      analyticsParams.put("transactionID", pendingOrder.getDocumentNumber());
    }
  }

  @Override public final void onResume() {
    super.onResume();
    AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, analyticsParams);
  }

  /**
   * Sticky subscription lets a reply that was posted while this activity was not subscribed still
   * be delivered. Removing the sticky event after a match stops it from being delivered again.
   * This pair handles resends for categories containing TAG.
   */
  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(LabelUserIdSuccess event) {
    if (event.request == checkoutInvoiceResendRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      DialogFactory.create(this, null).showSuccess(
        getString(R.string.bank_slip_success_title),
        getString(R.string.bank_slip_success_message)
      );
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(CheckoutInvoiceResendFailure event) {
    if (event.request == checkoutInvoiceResendRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  /**
   * On a successful cancel the screen closes at once, so the loading view is left as it is.
   */
  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(PaymentCancelledEvent event) {
    if (event.request == orderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  /**
   * Cancel failures hide the loading view and show the request error; the screen stays open.
   */
  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(ErrorEventWithTag event) {
    if (event.request == orderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(WalletOrderCanceled event) {
    if (event.request == walletOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(WalletOrderCancelFailed event) {
    if (event.request == walletOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(TaxOrderCanceled event) {
    if (event.request == taxOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(TokenAndIdFailure event) {
    if (event.request == taxOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(PaymentStatusEvent event) {
    if (event.request == corporateOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(CallFailureWithCode event) {
    if (event.request == corporateOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  /**
   * This event type is the failure reply for the default resend request (longIdEvent); ScopedEvent
   * below is its success reply.
   */
  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(ApiSaveEvent event) {
    if (event.request == longIdEvent) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(ScopedEvent event) {
    if (event.request == longIdEvent) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      DialogFactory.create(this, null).showSuccess(
        getString(R.string.bank_slip_success_title),
        getString(R.string.bank_slip_success_message)
      );
    }
  }

  /**
   * Non-sticky, so a reply posted while this activity is not subscribed is not received here. A
   * null tax order only hides the loading view.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(TaxOrderFetched event) {
    if (event.request == taxOrderFetchRequest) {
      TaxDebitOrder taxDebitOrder = event.taxDebitOrder;
      if (taxDebitOrder == null) {
        binding.loadingView.hide();
        return;
      }

      // Convert to order
      pendingOrder = new Order();
      pendingOrder.setId(taxDebitOrder.getId());
      pendingOrder.setQrCode(taxDebitOrder.getQrCode());
      pendingOrder.setStatus(taxDebitOrder.getStatus());
      pendingOrder.setCategory(taxDebitOrder.getCategory());
      pendingOrder.setPaymentType(taxDebitOrder.getPaymentType());
      pendingOrder.setPaymentMethod(taxDebitOrder.getPaymentMethod());
      pendingOrder.setPaymentUrl(taxDebitOrder.getPaymentUrl());
      pendingOrder.setTotal(taxDebitOrder.getTotal());
      pendingOrder.setDocumentNumber(taxDebitOrder.getDocumentNumber());
      pendingOrder.setPaymentUrl(taxDebitOrder.getPaymentUrl());
      pendingOrder.setDueDate(taxDebitOrder.getDueDate());

      // The payment URL may still be missing after the fetch. In that case the fetch is retried
      // through runnable mode 2 after 2500 ms, and the loading view stays visible meanwhile. For
      // taxes pendingId is the tax order id, not an external reference.
      if (pendingOrder.getPaymentUrl() == null && paymentType != null) {
        pendingId = pendingOrder.getId();
        DelayedTasks.postDelayed(
          this,
          new PendingBankSlipRunnable(this, 2),
          2500L,
          false
        );
      } else {
        showOrder(pendingOrder);
      }
    }
  }

  /**
   * Fetch failures go through handleRequestError, while resend and cancel failures use
   * ValidationUtils.showRequestError.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(StatementFailureEvent event) {
    if (event.request == taxOrderFetchRequest) {
      binding.loadingView.hide();
      handleRequestError(event);
    }
  }

  /**
   * Success reply for the CHARGEBACK resend posted in onActivityResult; SaveFailure below is its
   * failure reply.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(ChargebackInvoiceResent event) {
    if (event.request == chargebackInvoiceResendRequest) {
      binding.loadingView.hide();
      DialogFactory.create(this, null).showSuccess(
        getString(R.string.bank_slip_success_title),
        getString(R.string.bank_slip_success_message)
      );
    }
  }

  @Subscribe @SuppressWarnings("unused")
  public void onEvent(SaveFailure failure) {
    if (failure.request == chargebackInvoiceResendRequest) {
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, failure, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(TagOrderCanceled event) {
    if (event.request == tagOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(TagOrderCancelFailed event) {
    if (event.request == tagOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(ChargebackOrderCanceled event) {
    if (event.request == chargebackOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(NetworkFailure event) {
    if (event.request == chargebackOrderCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(RegularizationOrderCanceled event) {
    if (event.request == regularizationCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      finishCanceled();
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(CheckoutRequestFailure event) {
    if (event.request == regularizationCancelRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  /**
   * Each fetch reply has three outcomes: URL still missing, so retry after 2500 ms; order present,
   * so show it; or no order, so only hide the loading view. The runnable mode tells the reply
   * apart: wallet 0, corporate 1, tax 2, chargeback 3, regularization 4.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(CorporateOrderFetched orderEvent) {
    if (orderEvent.request == corporateOrderFetchRequest) {
      pendingOrder = orderEvent.order;
      // A null order from the server only hides the loading view.
      if (pendingOrder != null && pendingOrder.getPaymentUrl() == null && paymentType != null) {
        // The external reference is preferred, the same rule onCreate uses for non-regularization
        // orders.
        pendingId = pendingOrder.getExternalReference() != null ? pendingOrder.getExternalReference() : pendingOrder.getId();
        DelayedTasks.postDelayed(
          this,
          new PendingBankSlipRunnable(this, 1),
          2500L,
          false
        );
      } else if (pendingOrder != null) {
        showOrder(pendingOrder);
      } else {
        binding.loadingView.hide();
      }
    }
  }

  @Subscribe @SuppressWarnings("unused")
  public void onEvent(CorporateOrderFetchFailed failure) {
    if (failure.request == corporateOrderFetchRequest) {
      binding.loadingView.hide();
      handleRequestError(failure);
    }
  }

  @Subscribe @SuppressWarnings("unused")
  public void onEvent(OrderQueryFailure failure) {
    if (failure.request == chargebackOrderRequest) {
      binding.loadingView.hide();
      handleRequestError(failure);
    }
  }

  /**
   * Failure reply for the tax resend request (taxOrderInvoiceResendRequest); PlateLookupSuccess
   * below is its success reply.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(SignupFailure failure) {
    if (failure.request == taxOrderInvoiceResendRequest) {
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, failure, 1, logTag);
    }
  }

  /**
   * This is one of the sticky handlers, so the event is removed after a match.
   */
  @Subscribe(sticky = true)
  public void onEvent(WalletOrderInvoiceResendFailure event) {
    if (event.request == walletOrderInvoiceResendRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      ValidationUtils.showRequestError(this, event, 1, logTag);
    }
  }

  @Subscribe @SuppressWarnings("unused")
  public void onEvent(PlateLookupSuccess event) {
    if (event.request == taxOrderInvoiceResendRequest) {
      binding.loadingView.hide();
      DialogFactory.create(this, null).showSuccess(
          getString(R.string.bank_slip_success_title),
          getString(R.string.bank_slip_success_message)
      );
    }
  }

  @Subscribe(sticky = true) @SuppressWarnings("unused")
  public void onEvent(WalletOrderInvoiceResentEvent event) {
    if (event.request == walletOrderInvoiceResendRequest) {
      EventBus.getDefault().removeStickyEvent(event);
      binding.loadingView.hide();
      DialogFactory.create(this, null).showSuccess(
          getString(R.string.bank_slip_success_title),
          getString(R.string.bank_slip_success_message)
      );
    }
  }

  /**
   * Same three-way handling as the corporate reply, retrying through runnable mode 0.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(WalletOrderFetched orderEvent) {
    if (orderEvent.request == walletOrderFetchRequest) {
      pendingOrder = orderEvent.order;
      if (pendingOrder != null && pendingOrder.getPaymentUrl() == null && paymentType != null) {
        pendingId = pendingOrder.getExternalReference() != null ? pendingOrder.getExternalReference() : pendingOrder.getId();
        DelayedTasks.postDelayed(
          this,
          new PendingBankSlipRunnable(this, 0),
          2500L,
          false
        );
      } else if (pendingOrder != null) {
        showOrder(pendingOrder);
      } else {
        binding.loadingView.hide();
      }
    }
  }

  @Subscribe @SuppressWarnings("unused")
  public void onEvent(ConflictFailure failure) {
    if (failure.request == walletOrderFetchRequest) {
      binding.loadingView.hide();
      handleRequestError(failure);
    }
  }

  /**
   * Regularization retries use the order id, never the external reference, matching onCreate.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(OrderEventD orderEvent) {
    if (orderEvent.request == regularizationOrderFetchRequest) {
      pendingOrder = orderEvent.order;
      if (pendingOrder != null && pendingOrder.getPaymentUrl() == null && paymentType != null) {
        pendingId = pendingOrder.getId();
        DelayedTasks.postDelayed(this, new PendingBankSlipRunnable(this, 4), 2500L, false);
      } else if (pendingOrder != null) {
        showOrder(pendingOrder);
      } else {
        binding.loadingView.hide();
      }
    }
  }

  /**
   * Chargeback retries through runnable mode 3 and prefers the external reference.
   */
  @Subscribe @SuppressWarnings("unused")
  public void onEvent(ChargebackOrderFetched orderEvent) {
    if (orderEvent.request == chargebackOrderRequest) {
      pendingOrder = orderEvent.order;
      if (pendingOrder != null && pendingOrder.getPaymentUrl() == null && paymentType != null) {
        pendingId = pendingOrder.getExternalReference() != null ? pendingOrder.getExternalReference() : pendingOrder.getId();
        DelayedTasks.postDelayed(
          this,
          new PendingBankSlipRunnable(this, 3),
          2500L,
          false
        );
      } else if (pendingOrder != null) {
        showOrder(pendingOrder);
      } else {
        binding.loadingView.hide();
      }
    }
  }

  @Subscribe @SuppressWarnings("unused")
  public void onEvent(OrderLookupFailure event) {
    if (event.request == regularizationOrderFetchRequest) {
      binding.loadingView.hide();
      handleRequestError(event);
    }
  }

  /**
   * Ends every loading flow by hiding the spinner and binding the order. Callers must pass a
   * non-null order, since its getters are called directly.
   */
  public final void showOrder(Order order) {
    binding.loadingView.hide();
    binding.bindOrder(order);

    // Show payment
    ProductOrder productOrder = new ProductOrder(null, order.getCads(), order.getTotal(), null, order.getPaymentType(), true);
    binding.bindProductOrder(productOrder);

    // When a document number exists, the document block with its barcode and document buttons is
    // shown, and the payment and share buttons are hidden.
    if (!TextUtils.isEmpty(order.getDocumentNumber())) {
      binding.documentLayout.setVisibility(View.VISIBLE);
      binding.barcodeButton.setOnClickListener(listener0);
      binding.documentButton.setOnClickListener(listener0);
      binding.paymentButton.setVisibility(View.GONE);
      binding.shareButton.setVisibility(View.GONE);
    } else {
      binding.documentLayout.setVisibility(View.GONE);
    }

    // A non-empty payment URL wires both payment buttons to listener mode 3. This does not make
    // the payment button visible again if the document branch above hid it.
    if (!TextUtils.isEmpty(order.getPaymentUrl())) {
      PendingBankSlipClickListener listener = new PendingBankSlipClickListener(this, 3);
      binding.paymentUrlButton.setOnClickListener(listener);
      binding.paymentButton.setOnClickListener(listener);
    } else {
      binding.paymentButton.setVisibility(View.GONE);
      binding.paymentUrlButton.setVisibility(View.GONE);
    }

    // Bank slip sent
    if (bankSlipSent) {
      // Show confirmation
      DialogFactory.create(this, null).showSuccessAfter(1000L,
        getString(R.string.bank_slip_success_title),
        getString(R.string.bank_slip_success_message)
      );
    }
  }

  /**
   * Request code 324 with RESULT_OK carries the order whose bank slip should be sent again; data
   * is assumed non-null in this case. Nothing is posted, and no spinner is shown, when the order
   * is missing or the user has no email.
   */
  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 324 && resultCode == RESULT_OK) {
      pendingOrder = data.getParcelableExtra("pendingOrder");
      if (pendingOrder == null) return;

      // The external reference is preferred for every category here, including regularization.
      long orderId = pendingOrder.getExternalReference() != null ? pendingOrder.getExternalReference() : pendingOrder.getId();
      String category = pendingOrder.getCategory();
      User user = VehicleRepository.getUser();
      if (user == null || TextUtils.isEmpty(user.getEmail())) return;

      binding.loadingView.show();
      // The category picks the request type. A substring match sends any category containing TAG
      // to the checkout resend. Tax categories use the same "tickets" mapping as the fetch. Any
      // other category, null included, falls to LongIdEvent.
      if (category != null && category.contains("TAG")) {
        checkoutInvoiceResendRequest = new LabelUserIdPair(category, orderId);
        EventBus.getDefault().post(checkoutInvoiceResendRequest);
      } else if (category != null && category.equals("BALANCE")) {
        walletOrderInvoiceResendRequest = new WalletOrderInvoiceResendRequest(orderId);
        EventBus.getDefault().post(walletOrderInvoiceResendRequest);
      } else if (category != null &&
        (category.equals("IPVA") || category.equals("FINES") || category.equals("LICENSING") || category.equals("CRLV"))) {
        String type = category.equalsIgnoreCase("FINES") ? "tickets" : category;
        taxOrderInvoiceResendRequest = new PlateLookup(type.toLowerCase(), orderId);
        EventBus.getDefault().post(taxOrderInvoiceResendRequest);
      } else if (category != null && category.equals("CHARGEBACK")) {
        chargebackInvoiceResendRequest = new TimestampHolder(orderId);
        EventBus.getDefault().post(chargebackInvoiceResendRequest);
      } else {
        longIdEvent = new LongIdEvent(orderId);
        EventBus.getDefault().post(longIdEvent);
      }
    } else if (resultCode == 5) {
      setResult(5, data);
      finish();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Adds the notification bundle and a canceled flag to the launching intent, then returns that
   * intent as result 5 so the caller can tell a cancelled slip apart from a plain back press.
   */
  public final void finishCanceled() {
    Bundle bundle = CommonUtils.createStringBundle("NOTIFICATION_TYPE", "pendingBankSlipCanceled");
    getIntent().putExtra("NOTIFICATION_MESSAGE_BUNDLE", bundle);
    getIntent().putExtra("canceled", true);
    setResult(5, getIntent());
    finish();
    animateSlideFromLeft();
  }
}
