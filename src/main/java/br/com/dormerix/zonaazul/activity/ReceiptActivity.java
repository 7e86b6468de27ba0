/*
 * Loads one history receipt and fills its screen. onCreate reads the type and id extras, picks a
 * request mode, and onLocationRefreshed posts the matching EventBus request. The request object is
 * kept in a field so each subscriber can tell its own response by reference. A response stores the
 * receipt and calls populateReceipt, which fills the lists and the binding. Results from other
 * screens can post send-receipt or order-receipt requests, whose sticky replies are consumed once
 * and removed. Back first closes an open sheet before leaving.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.dormerix.zonaazul.model.History;
import br.com.dormerix.zonaazul.model.HistoryFine;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.StaticMapRequest;
import br.com.jalravo.ftz.R;

import app.listeners.BalanceGroupAdapter;
import app.listeners.ItemAdapter;

import app.decoration.SpacingItemDecoration;

import app.events.HistoryFailureEvent;
import app.events.SearchEvent;
import app.events.HistoryReceiptEvent;
import app.events.StatusEvent;
import app.events.LongHolderFailure;
import app.events.StatusRequestFailure;
import app.events.LongHolder;
import app.events.ChargebackReceiptEvent;
import app.events.LongHolderResultEvent;
import app.events.InvoiceFailureEvent;
import app.events.ChargebackReceiptRequest;
import app.events.ReceiptEvent;

import app.analytics.AnalyticsTracker;

import app.tag.ClickHandler;

import app.listeners2.BaseActivity;
import app.listeners2.ReceiptClickListener;
import app.listeners2.ReceiptHelpListener;

import binding.ActivityReceiptBinding;

import app.sheet.ReceiptConfirmationBottomSheet;
import app.sheet.MicroInsuranceReceiptSheet;

import app.util2.AppUtils;
import app.util2.ValidationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dispatch.DialogFactory;

import java.util.List;

public class ReceiptActivity extends BaseActivity {

    /**
     * Fallback for a missing "id" extra, so a launch without an id reads 0 and fails the receiptId
     * > 0 check below.
     */
    public static final int DEFAULT_VALUE = 0;

    public boolean started = true;

    public Long receiptId;

    public String receiptType;

    public String requestMode;

    public History.Type historyType;

    public HistoryReceipt receipt;

    /**
     * The four request fields are compared with == against each response's request, so only the
     * last posted instance of each kind is answered.
     */
    public ReceiptEvent sendReceiptRequest;

    public LongHolder orderReceiptRequest;

    public SearchEvent receiptMapRequest;

    public ChargebackReceiptRequest paymentReceiptRequest;

    public BalanceGroupAdapter additionalInfosAdapter;

    public BalanceGroupAdapter discountsAdapter;

    public ActivityReceiptBinding binding;

    public MicroInsuranceReceiptSheet shareMenu;

    public ReceiptConfirmationBottomSheet feedbackDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt);
        setSupportActionBar(binding.header.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.header.setTitle(R.string.receipts_title);

        // Both extra lists start hidden and empty; populateReceipt only turns them visible when
        // the receipt carries items. Nested scrolling is off because the lists sit inside the
        // screen's own scrolling layout.
        additionalInfosAdapter = new BalanceGroupAdapter(this, R.layout.item_receipt_additional, 125, null);
        binding.additionalInfosList.setVisibility(View.GONE);
        binding.additionalInfosList.setAdapter(additionalInfosAdapter);
        binding.additionalInfosList.setLayoutManager(new LinearLayoutManager(this));
        binding.additionalInfosList.setNestedScrollingEnabled(false);

        discountsAdapter = new BalanceGroupAdapter(this, R.layout.item_receipt_discount, 125, null);
        binding.discountsList.setVisibility(View.GONE);
        SpacingItemDecoration spacingItemDecoration =
                new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.user_item_spacing), true);
        binding.discountsList.addItemDecoration(spacingItemDecoration);
        binding.discountsList.setAdapter(discountsAdapter);
        binding.discountsList.setLayoutManager(new LinearLayoutManager(this));
        binding.discountsList.setNestedScrollingEnabled(false);

        receiptType = getIntent().getStringExtra("type");
        receiptId = getIntent().getLongExtra("id", DEFAULT_VALUE);
        boolean secondaryAccent = getIntent().getBooleanExtra("secondaryAccent", false);
        boolean isChargeback = getIntent().getBooleanExtra("isChargeback", false);
        binding.setSecondaryAccent(secondaryAccent);

        // Both a type and a positive id are required; without them no request is sent and
        // historyType stays null. History.Type.valueOf throws IllegalArgumentException for a type
        // string that names no constant, and by then the request has already been posted.
        if (receiptType != null && receiptId > 0) {
            if (isChargeback) {
                requestMode = "PAYMENT_RECEIPT";
            } else {
                requestMode = "RECEIPT";
            }
            onLocationRefreshed(true);

            historyType = History.Type.valueOf(receiptType);
        }

        // Types not listed here, such as IPVA, keep the title set on the header above.
        if (historyType != null) {

            switch (historyType) {
                case FINES:
                    setTitle(getString(R.string.history_detail_fines_navigation_title));
                    break;
                case LICENSING:
                    setTitle(getString(R.string.history_detail_licensing_navigation_title));
                    break;
                case INSURANCE:
                case INSURANCE_ASSISTANCE:
                    setTitle(getString(R.string.history_detail_insurance_navigation_title));
                    break;
                case BONUS:
                    setTitle(getString(R.string.history_detail_bonus_navigation_title));
                    break;
                case AUTO_ACTIVATION:
                    setTitle(getString(R.string.history_detail_cad_auto_activate_navigation_title));
                    break;
                case PUBLIC_PARKING_ACTIVATION:
                    setTitle(getString(R.string.history_detail_cad_activate_navigation_title));
                    break;
                case BALANCE:
                    setTitle(getString(R.string.history_detail_balance_navigation_title));
                    break;
                case PARKING:
                case PREBOOKING:
                case CAD_BUY:
                    setTitle(getString(R.string.history_detail_cad_buy_navigation_title));
                    break;
                case TAG:
                    setTitle(getString(R.string.history_filter_tag_title));
                    break;
            }
        }

        // BONUS receipts later get new listeners on the primary and secondary buttons in
        // populateReceipt, replacing these.
        binding.mainButton.setOnClickListener(new ReceiptClickListener(this, 2));
        binding.primaryActionButton.setOnClickListener(new ReceiptClickListener(this, 3));
        binding.tertiaryActionButton.setOnClickListener(new ReceiptClickListener(this, 4));
        binding.secondaryActionButton.setOnClickListener(new ClickHandler(this, 3));
        binding.infoButton.setOnClickListener(new ReceiptClickListener(this, 5));

        shareMenu = new MicroInsuranceReceiptSheet(this);
        shareMenu.setListener(new ReceiptHelpListener(this));

        feedbackDialog = new ReceiptConfirmationBottomSheet(this);
        feedbackDialog.setEventListener(new ReceiptHelpListener(this));

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_history_receipt, this);
    }

    /**
     * Used as the load trigger: it shows the spinner and posts either a static-map receipt request
     * or a chargeback payment receipt request, depending on requestMode. Without a mode it does
     * nothing.
     */
    @Override
    public final void onLocationRefreshed(final boolean shouldLocalize) {
        if (requestMode == null)
            return;

        binding.loading.show();
        if (requestMode.equals("RECEIPT")) {
            Point size = AppUtils.getScreenPoint(this);

            // The map is 40dp narrower than the screen and 160dp tall.
            int width = size.x - (int) AppUtils.dpToPx(40);
            int height = (int) AppUtils.dpToPx(160);
            // Scale is 1 only for the "@1x" density suffix and 2 for every other suffix.
            int scale = "@1x".equals(AppUtils.getDensitySuffix()) ? 1 : 2;

            // Caps the width at 640 while keeping the aspect ratio. For example, 1000x480 becomes
            // 640 wide and (640.0 / 1000 * 480) = 307 tall.
            if (width > 0 && height > 0 && width > 640) {
                height = (int) (640.0 / width * height);
                width = 640;
            }

            StaticMapRequest request = new StaticMapRequest(
                    17, width, height, scale
            );

            receiptMapRequest = new SearchEvent(
                    receiptType, receiptId, request.getZoom(), request.getWidth(), request.getHeight(), request.getScale()
            );
            // Answered by HistoryReceiptEvent or HistoryFailureEvent, both matched against
            // receiptMapRequest.
            EventBus.getDefault().post(receiptMapRequest);
        } else if (requestMode.equals("PAYMENT_RECEIPT")) {
            paymentReceiptRequest = new ChargebackReceiptRequest(receiptType, receiptId);
            // Answered by ChargebackReceiptEvent or InvoiceFailureEvent, both matched against
            // paymentReceiptRequest.
            EventBus.getDefault().post(paymentReceiptRequest);
        }

    }

    /**
     * Called by the two receipt subscribers right after they assign receipt. It reads receipt
     * before the null check further down, so it expects a receipt to be set.
     */
    public final void populateReceipt() {
        binding.loading.hide();

        if (receipt.getAdditionalInfos() != null && !receipt.getAdditionalInfos().isEmpty())
            binding.additionalInfosList.setVisibility(View.VISIBLE);
        additionalInfosAdapter.setItems(receipt.getAdditionalInfos());

        if (receipt.getDiscounts() != null && !receipt.getDiscounts().isEmpty())
            binding.discountsList.setVisibility(View.VISIBLE);
        discountsAdapter.setItems(receipt.getDiscounts());

        List<HistoryFine> fines = null;
        List<HistoryFine> taxes = null;
        if (receipt.getFines() != null) {
            fines = receipt.getFines();
        }
        // When a receipt has both lists, IPVA entries replace fines, so only one of them is shown
        // in the fines list.
        if (receipt.getIpvas() != null) {
            fines = receipt.getIpvas();
        }
        if (receipt.getTaxes() != null) {
            taxes = receipt.getTaxes();
        }

        // Both lists are hidden first, so a repeated populate with empty fines or taxes leaves
        // them hidden.
        binding.finesList.setVisibility(View.GONE);
        binding.taxesList.setVisibility(View.GONE);

        if (fines != null && !fines.isEmpty()) {

            ItemAdapter finesAdapter;
            int layout = R.layout.item_history_fine;
            // IPVA receipts reuse the fines list but with their own row layout.
            if (receipt.getType().equals(History.Type.IPVA)) {
                layout = R.layout.item_history_ipva;
            }
            finesAdapter = new BalanceGroupAdapter(this, layout, 125, null);
            finesAdapter.setItems(fines);

            binding.finesList.setVisibility(View.VISIBLE);
            binding.finesList.setLayoutManager(new LinearLayoutManager(this));
            binding.finesList.setNestedScrollingEnabled(false);
            binding.finesList.setAdapter(finesAdapter);
        }

        if (taxes != null && !taxes.isEmpty()) {

            ItemAdapter taxesAdapter = new BalanceGroupAdapter(this, R.layout.item_history_taxes, 125, null);
            taxesAdapter.setItems(taxes);

            binding.taxesList.setVisibility(View.VISIBLE);
            binding.taxesList.setAdapter(taxesAdapter);
            binding.taxesList.setLayoutManager(new LinearLayoutManager(this));
            binding.taxesList.setNestedScrollingEnabled(false);
        }

        if (receipt != null) {
            binding.setReceipt(receipt);
            // For BONUS receipts, the primary and secondary buttons get ReceiptClickListener
            // actions 0 and 1 instead of those set in onCreate.
            if (receipt.getType() == History.Type.BONUS) {
                binding.primaryActionButton.setOnClickListener(new ReceiptClickListener(this, 0));
                binding.secondaryActionButton.setOnClickListener(new ReceiptClickListener(this, 1));
            }
        }
    }

        /**
         * Result code 5 from any launched screen is passed up and closes this one before the
         * request code is checked. Codes 401 and 402 post send or order receipt requests and show
         * the spinner until the sticky reply comes. Code 235 shows a payment confirmation, and 261
         * passes its data up and closes.
         */
        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == 5) {
                setResult(5, data);
                finish();
                animateSlideFromLeft();
            } else if (requestCode == 401 && resultCode == RESULT_OK) {
                // A missing extra yields -1 rather than null.
                Long receiptId = data.getLongExtra("receiptId", -1);
                String type = data.getStringExtra("receiptType");
                String email = data.getStringExtra("email");

                sendReceiptRequest = new ReceiptEvent(receiptId, type, email);
                EventBus.getDefault().post(sendReceiptRequest);
                binding.loading.show();
            } else if (requestCode == 402 && resultCode == RESULT_OK) {
                orderReceiptRequest = new LongHolder(data.getLongExtra("orderId", -1));
                EventBus.getDefault().post(orderReceiptRequest);
                binding.loading.show();
            } else if (requestCode == 235 && resultCode == RESULT_OK) {
                DialogFactory.create(this, null).show(
                        300L,
                        getString(R.string.global_confirmation),
                        getString(R.string.pay_confirmation)
                );
            } else if (requestCode == 261 && resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
                animateSlideFromLeft();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        /**
         * Each open sheet takes the back press first, so leaving the screen needs the sheets
         * closed.
         */
        @Override
        public final void onBackPressed() {
            if (shareMenu != null && shareMenu.isOpen()) {
                shareMenu.hide();
            } else if (feedbackDialog != null && feedbackDialog.open) {
                feedbackDialog.hide();
            } else {
                super.onBackPressed();
                animateSlideFromLeft();
            }
        }

        @Override
        public final void onResume() {
            super.onResume();
            // logTag is set at the end of onCreate, so it is ready by the first resume.
            AnalyticsTracker.getInstance(this).
                    trackScreen(this, logTag);
        }

        @Override
        public final void onStart() {
            super.onStart();
            started = true;
        }

        /**
         * Failures for other screens' requests are ignored by the identity check.
         * handleRequestError comes from BaseActivity.
         */
        @Subscribe
        public void onEvent(HistoryFailureEvent event) {
            if (event.request == receiptMapRequest) {
                binding.loading.hide();
                handleRequestError(event);
            }
        }

        @Subscribe
        public void onEvent(ChargebackReceiptEvent event) {
            if (event.request == paymentReceiptRequest) {
                receipt = event.receipt;
                populateReceipt();
            }
        }

        @Subscribe
        public void onEvent(InvoiceFailureEvent event) {
            if (event.request == paymentReceiptRequest) {
                binding.loading.hide();
                handleRequestError(event);
            }
        }

        @Subscribe
        public void onEvent(HistoryReceiptEvent event) {
            if (event.request == receiptMapRequest) {
                receipt = event.historyReceipt;
                populateReceipt();
            }
        }

        /**
         * Sticky subscribers also receive a matching event posted before this subscriber
         * registered. removeStickyEvent stops it from being delivered again on a later
         * registration.
         */
        @Subscribe(sticky = true)
        public void onEvent(StatusRequestFailure event) {
            if (event.request == sendReceiptRequest) {
                EventBus.getDefault().removeStickyEvent(event);
                binding.loading.hide();

                ValidationUtils.showRequestError(ReceiptActivity.this, event, 1, logTag);
            }
        }

        @Subscribe(sticky = true)
        public void onEvent(LongHolderFailure event) {
            if (event.request == orderReceiptRequest) {
                EventBus.getDefault().removeStickyEvent(event);
                binding.loading.hide();

                ValidationUtils.showRequestError(ReceiptActivity.this, event, 1, logTag);
            }
        }

        /**
         * An order receipt result shows the same confirmation texts as an email send result.
         */
        @Subscribe(sticky = true)
        public void onEvent(LongHolderResultEvent event) {
            if (event.request == orderReceiptRequest) {
                EventBus.getDefault().removeStickyEvent(event);
                binding.loading.hide();
                DialogFactory.create(this, null).show(
                        300L,
                        getString(R.string.history_detail_receipt_confirmation_title),
                        getString(R.string.send_receipt_confirmation_message)
                );
            }
        }

        @Subscribe(sticky = true)
        public void onEvent(StatusEvent event) {
            if (event.request == sendReceiptRequest) {
                EventBus.getDefault().removeStickyEvent(event);

                binding.loading.hide();
                DialogFactory.create(this, null).show(
                        300L,
                        getString(R.string.history_detail_receipt_confirmation_title),
                        getString(R.string.send_receipt_confirmation_message)
                );
            }
        }
}
