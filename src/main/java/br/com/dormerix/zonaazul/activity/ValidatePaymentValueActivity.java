/*
 * Takes a value the user types, turns it into a PaymentRequestEvent posted on the EventBus, and
 * reacts to the success or failure event that answers it. The ProductBuyRequest extra is required:
 * onCreate finishes without it, and onLocationRefreshed builds the request from its payment
 * method, product, order and units. The posted event is kept in validationRequest, so both
 * subscribers compare by identity and ignore events that answer any other request. On success a
 * confirmation dialog is shown and a HandlerTask is scheduled after a delay of 1500. On failure,
 * status 417 gets its own error dialog and every other failure goes to handleRequestError.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsTracker;
import bindings.ValidatePaymentValueBinding;
import app.cache.ThemeUtils;
import app.dispatch.DialogFactory;
import app.events.PaymentValueValidationFailure;
import app.events.PaymentMethodSuccess;
import app.events.PaymentRequestEvent;
import app.process.HandlerTask;
import app.listeners2.ActionClickListener2;
import app.listeners2.BaseActivity;
import app.listeners2.PaymentValueListener;
import app.util2.CurrencyFormatter;
import app.util2.DelayedTasks;
import app.util2.ValidationUtils;
import app.ui.components.ConfirmationDialog;

import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.view.MoneyView;
import br.com.jalravo.ftz.R;

import com.google.android.libraries.places.internal.a_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ValidatePaymentValueActivity extends BaseActivity {

	@SuppressWarnings("unused") public static final int NONE = 0;

	public ValidatePaymentValueBinding binding;

	public ProductBuyRequest productBuyRequest;
	public PaymentRequestEvent validationRequest;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_payment_value);
		// The screen name is kept in logTag and reused as the tag for every analytics event and
		// error alert this screen raises.
		logTag = AnalyticsTracker.getScreenName(null, R.string.screen_card_validation_type_value, this);

		setSupportActionBar(binding.toolbarLayout.getToolbar());
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		binding.toolbarLayout.setTitle(R.string.payment_card_validation_navigation_title);

		// Request Intent Extras ///////////////////////////////////////////////////////////////////

		productBuyRequest = getIntent().getParcelableExtra("productBuyRequest");
		// Every later step reads this request, so the screen closes at once when the extra is
		// missing or cannot be read.
		if (productBuyRequest == null) {
			finish();
			return;
		}

		// The amount to show is read from the "referenceDate" extra and passed through
		// CurrencyFormatter before it is wrapped in a font tag.
		String finalAmount = getIntent().getStringExtra("referenceDate");

		// The amount is drawn white on a dark theme and black otherwise, so it stays readable
		// after Html.fromHtml renders the font tag.
		String colorHex = ThemeUtils.isDarkTheme(this) ? "#FFFFFF" : "#000000";

		Object[] formatArgs = new Object[] {
				a_2.r("<font color=\"", colorHex, "\">").append(CurrencyFormatter.format(finalAmount)).append("</font>").toString()
		};

		// The font-wrapped amount is the one format argument of the charged-amount string, and the
		// result is rendered as HTML.
		binding.chargedAmountText.setText(Html.fromHtml(getString(R.string.payment_card_validation_charged_amount_text, formatArgs)));
		binding.setPaymentMethod(productBuyRequest != null ? productBuyRequest.getPaymentMethod() : null);

		binding.submitView.setOnClickListener(new ActionClickListener2(this, 13));
		ViewCompat.setOnApplyWindowInsetsListener(binding.contentView, new PaymentValueListener(this));
	}

	@Override
	public final void onLocationRefreshed(boolean hasLocation) {
		// The payment method, the order and the request itself all feed the PaymentRequestEvent,
		// so nothing is sent while any of them is missing.
		if (productBuyRequest == null || productBuyRequest.getProductOrder() == null || productBuyRequest.getPaymentMethod() == null) {
			return;
		}

		// Only an order of type "INSURANCE" sends 1 here; every other type sends null.
		Integer haveDriver = "INSURANCE".equals(productBuyRequest.getProductOrder().type) ? 1 : null;

		// Separators are stripped so the input reads as cents, for example "12,34" becomes "1234".
		String text = binding.valueInput.getText().replace(",", "").replace(".", "");
		// An empty value shows an error alert and returns before the loader is shown, so no
		// request is posted.
		if (text.isEmpty()) {
			ValidationUtils.showErrorAlert(
					0, this,
					getString(R.string.global_form_value_error_message),
					logTag
			);
			return;
		}

		// The loader stays visible until one of the two subscribers below receives the matching
		// reply.
		binding.loader.show();

		// The cents string is divided by 100, so "1234" becomes 12.34 and "123456" (typed as
		// "1.234,56") becomes 1234.56.
		float value = Float.parseFloat(text) / 100f;
		String orderType = productBuyRequest.getProductOrder().type;

		// Both tag order types are sent as "TAG", and "MICRO_INSURANCE_ACTIVATION" is sent as
		// "MICRO_INSURANCE"; any other type, or null, is sent unchanged.
		if (orderType != null) {
			if (orderType.equals("TAG_MANUAL") || orderType.equals("TAG_REQUEST")) {
				orderType = "TAG";
			} else if (orderType.equals("MICRO_INSURANCE_ACTIVATION")) {
				orderType = "MICRO_INSURANCE";
			}
		}

		if (productBuyRequest != null) {
			// Assigning a new object replaces the one the subscribers compare against, so a late
			// reply to an earlier request is ignored.
			validationRequest = new PaymentRequestEvent(
					productBuyRequest.getPaymentMethod() != null ? productBuyRequest.getPaymentMethod().getId() : null,
					value,
					productBuyRequest.getProduct() != null ? productBuyRequest.getProduct().getId() : null,
					orderType,
					productBuyRequest.getProductOrder().total,
					haveDriver,
					productBuyRequest.getUnits()
			);

			EventBus.getDefault().post(validationRequest);

			AnalyticsTracker.getInstance(this).trackEvent(
					logTag,
					"card-validation",
					"click",
					"submit",
					null,
					false
			);

			// Hide keyboard and update views

			MoneyView inputView = binding.valueInput;
			// The keyboard is dismissed through the window token of the money view's root, and the
			// submit view is then hidden so it cannot be pressed again while the request is
			// pending.
			InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputView.binding.getRoot().getWindowToken(), 0);

			binding.submitView.setVisibility(View.GONE);
		}
	}

	// Lifecycle callbacks
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		animateSlideFromLeft();
	}

	// onActivityResult

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 422 are consumed here and never reach the base class handler.
		if (requestCode == 422) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// Event Bus
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Subscribe
	public void onEvent(PaymentMethodSuccess event) {
		// The comparison is by reference, so only the reply to this screen's latest request is
		// handled.
		if (event.request == validationRequest) {
			binding.loader.hide();

			ConfirmationDialog dialog = DialogFactory.create(this, null);
			dialog.show(
					getString(R.string.payment_card_validation_confirmation_title),
					getString(R.string.payment_card_validation_confirmation_text),
					300L,
					"SUCCESS"
			);

			AnalyticsTracker.getInstance(this).trackEvent(
					logTag,
					"card-validation",
					"success",
					""
			);

			// The HandlerTask gets the success event and runs after the delay, which leaves the
			// confirmation dialog on screen until then.
			DelayedTasks.postDelayed(this, new HandlerTask(15, this, false, event), 1500, false);
		}
	}

	@Subscribe
	public void onEvent(PaymentValueValidationFailure event) {
		if (event.request == this.validationRequest) {
			binding.loader.hide();

			// A 417 response shows the request error and tracks an "error" event; the dismiss
			// listener decides what happens once the dialog closes.
			if (event.response != null && event.response.raw().code() == 417) {

				ConfirmationDialog dialog = ValidationUtils.showRequestError(this, event, 1, logTag);
				dialog.setOnDismissListener(new PaymentValueListener(this));

				AnalyticsTracker.getInstance(this).trackEvent(
						logTag,
						"card-validation",
						"error",
						""
				);

				return;
			}

			// Any other failure, including one with no response, goes to the base class error
			// handling.
			handleRequestError(event);
		}
	}
}
