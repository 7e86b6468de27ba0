/*
 * Shows whether an order can be cancelled and, after a confirmation step, requests the
 * cancellation, talking to the backend only through EventBus events. onCreate reads orderId and
 * posts a LongValue request through onLocationRefreshed. The status and failure subscribers match
 * replies by identity against cancelRequest and switch between the loading, cancel and success
 * layouts; a 206 reply fills in the description and stores a title and message. A RESULT_OK from
 * request 120 posts a PurchaseToCancelRequest, and its reply sets result code 5 with a
 * notification bundle and finishes. Result code 5 from any child screen is passed straight up the
 * same way.
 */
package br.com.dormerix.zonaazul.activity;

import retrofit2.Response;

import bindings.ActivityCancelPurchaseBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events.PurchaseCancelStatusFailure;
import app.events.PurchaseToCancelRequest;
import app.events.PurchaseCancelStatusEvent;
import app.events.LongValue;
import app.events.PurchaseCancelEvent;
import app.events.PurchaseToCancelFailure;
import app.productbuy.listeners.ActionClickListener;
import app.listeners2.BaseActivity;
import app.util2.ValidationUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.PurchaseToCancel;
import br.com.jalravo.ftz.R;

public class CancelPurchaseActivity extends BaseActivity {
    public static final int $stable = 0;
    public ActivityCancelPurchaseBinding binding;
    /**
     * cancelTitle and cancelMessage start empty and are replaced only by a 206 reply that carries
     * both parts.
     */
    public String cancelMessage;
    /**
     * cancelRequest and cancelResultEvent hold the last posted request objects; a reply counts
     * only if its request is that same object, so once a newer request is posted, replies to older
     * ones are ignored.
     */
    public LongValue cancelRequest;
    public PurchaseToCancelRequest cancelResultEvent;
    public String cancelTitle;
    /**
     * Set to -1 when the launching intent has no orderId.
     */
    public Long orderId;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the request code, so result 5 from any child screen is forwarded and this
        // screen closes as well.
        if (resultCode == 5) {
            setResult(5, data);
            finish();
        } else if (requestCode == 120 && resultCode == RESULT_OK) {
            binding.loadingView.show();
            cancelResultEvent = new PurchaseToCancelRequest(orderId);
            EventBus.getDefault().post(cancelResultEvent);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * As sticky subscribers, these handlers can also receive the last event of their type posted
     * before registration; the identity check drops any that belong to another request.
     */
    @Subscribe(sticky = true)
    public void onEvent(PurchaseCancelEvent event) {
        if (event.request == cancelResultEvent) {
            binding.loadingView.hide();

            Bundle bundle = new Bundle();
            // NOTIFICATION_TYPE is always buyCanceled; NOTIFICATION_MESSAGE is added only when the
            // purchase has a description.
            bundle.putString("NOTIFICATION_TYPE", "buyCanceled");
            if (event.purchase.getDescription() != null)
                bundle.putString("NOTIFICATION_MESSAGE", event.purchase.getDescription());
            // The bundle goes on this activity's own launching intent, which is then returned as
            // the result data.
            getIntent().putExtra("NOTIFICATION_MESSAGE_BUNDLE", bundle);

            setResult(5, getIntent());
            finish();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(PurchaseToCancelFailure event) {
        if (event.request == cancelResultEvent) {
            binding.loadingView.hide();
            ValidationUtils.showRequestError(this, event, 1, logTag);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding for the activity_cancel_purchase layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_purchase);
        setSupportActionBar(binding.appBar.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.appBar.setTitle(R.string.history_detail_cancel_title);

        // Extract the 'orderId' from the intent that started this activity.
        // If 'orderId' is not present, -1 is used as the default value.
        orderId = getIntent().getLongExtra("orderId", -1);

        // Start with an empty cancellation title and message.
        cancelTitle = "";
        cancelMessage = "";

        // Check if 'orderId' is -1 (indicating a missing or invalid order ID).
        // If it is, finish the activity as it cannot proceed without a valid order ID.
        if (orderId == -1) {
            finish();
            // Returning here means no request is posted and the cancel button never gets its
            // listener.
            return;
        }

        // Load the cancellation details for the order.
        onLocationRefreshed(true);

        // Set the click listener for the cancel button.
        binding.cancelButton.setOnClickListener(new ActionClickListener(this, 25));
    }

    @Override
    public final void onLocationRefreshed(boolean isUserInside) {
        // Shows loading and hides the cancel layout until a reply arrives; each call posts a new
        // LongValue, so replies to earlier calls stop matching.
        binding.loadingView.show();

        cancelRequest = new LongValue(orderId);
        EventBus.getDefault().post(cancelRequest);
        binding.cancelLayout.setVisibility(View.GONE);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(PurchaseCancelStatusEvent event) {
        if (event.request == cancelRequest) {
            binding.loadingView.hide();
            binding.cancelLayout.setVisibility(View.VISIBLE);
            // A status reply shows the details but hides the cancel button, so no cancellation can
            // be started from that state.
            binding.cancelButton.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings({"unused", "deprecation"})
    @Subscribe
    public void onEvent(PurchaseCancelStatusFailure event) {
        if (event.request == cancelRequest) {
            binding.loadingView.hide();

            // The failure carries the raw HTTP response; when there is none, the inherited
            // handleRequestError takes over.
            Response apiResponse = event.response;
            if (apiResponse == null) {
                handleRequestError(event);
                return;
            }

            // A 202 response swaps the cancel layout for the success layout.
            if (apiResponse.code() == 202) {
                binding.cancelLayout.setVisibility(View.GONE);
                binding.successLayout.setVisibility(View.VISIBLE);
                return;
            } else if (apiResponse.code() == 206) {
                binding.cancelLayout.setVisibility(View.VISIBLE);

                PurchaseToCancel purchase = (PurchaseToCancel) apiResponse.body();
                if (purchase == null)
                    return;

                if (purchase.getDescription() != null && purchase.getDescription() != null)
                    binding.descriptionView.setText(Html.fromHtml(purchase.getDescription()));
                // Title and message are replaced only when the message and both its parts are
                // non-null; otherwise they keep their earlier values, which are empty after
                // onCreate.
                if (purchase.getMessage() != null && purchase.getMessage().getTitle() != null && purchase.getMessage().getBody() != null) {
                    cancelTitle = purchase.getMessage().getTitle();
                    cancelMessage = purchase.getMessage().getBody();
                }
            }
        }
    }
}
