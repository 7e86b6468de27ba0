/*
 * Shows the bank debit issuers for a payment and passes the final result back to the screen that
 * opened it. onCreate reads the product, order, redeem, issuer type and payment type from the
 * intent and binds them, then calls onLocationRefreshed. When the issuer type is "debit", that
 * method posts a new BankDebitIssuerRequest on the EventBus. The reply, BankDebitIssuerEvent or
 * ParkingFailureEvent, is handled only when its request is that same object. onActivityResult
 * relays a success or code 5 from a later screen and finishes.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import binding.SelectBankBinding;
import app.callbacks2.ScreenCallbacks;
import app.events.BankDebitIssuerEvent;
import app.events.BankDebitIssuerRequest;
import app.events.ParkingFailureEvent;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners.HeaderItem;
import app.listeners2.BaseActivity;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.BankDebitIssuer;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.jalravo.ftz.R;

import app.decoration.SpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectBankActivity extends BaseActivity {

    public Product product;
    public ProductOrder productOrder;
    public Redeem redeem;
    public String typeIssuers;

    /**
     * The last request posted; replies are matched against it by reference, so a reply to an older
     * request is ignored.
     */
    public BankDebitIssuerRequest debitRequest;
    public String paymentType;
    public MultiTypeRecyclerAdapter issuersAdapter;
    public SelectBankBinding binding;
    public ProductBuyRequest productBuyRequest;

    /**
     * The boolean is not read. Loading is shown for every issuer type, but a request is posted
     * only for "debit".
     */
    @Override
    public final void onLocationRefreshed(boolean isRefreshed) {
        binding.loadingView.show();
        if ("debit".equals(typeIssuers)) {
            BankDebitIssuerRequest request = new BankDebitIssuerRequest();
            request.paymentType = paymentType;
            debitRequest = request;
            EventBus.getDefault().post(debitRequest);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 5, whatever the request code, and RESULT_OK from request 323 are passed up with
        // their data, closing this screen too.
        if (resultCode == 5) {
            setResult(5, data);
            finish();
        } else if (requestCode == 323 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        animateSlideFromLeft();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_bank_card);
        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        binding.issuersList.setPadding(0, 0, 0, navigationBarHeight);

        setSupportActionBar(binding.headerView.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.headerView.setTitle(R.string.payment_debit_issuers_navigation_title);

        product = getIntent().getParcelableExtra("product");
        productOrder = getIntent().getParcelableExtra("productOrder");
        redeem = getIntent().getParcelableExtra("redeem");
        typeIssuers = getIntent().getStringExtra("typeIssuers");
        paymentType = getIntent().getStringExtra("paymentType");
        productBuyRequest = getIntent().getParcelableExtra("productBuyRequest");

        binding.bindProductOrder(productOrder);
        binding.bindRedeem(redeem);

        issuersAdapter = new MultiTypeRecyclerAdapter(this, this);
        binding.issuersList.setLayoutManager(new LinearLayoutManager(this));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.list_item_spacing), true);
        binding.issuersList.addItemDecoration(itemDecoration);
        binding.issuersList.setAdapter(issuersAdapter);
        issuersAdapter.contentClickListener = new ScreenCallbacks(this, 22);
        // The first load uses the same path as a refresh.
        onLocationRefreshed(true);
    }

    /**
     * Items replace the list contents. A footer with the issuer message is added only when the
     * message is non-empty. The save-card option is hidden when paymentType is "ADD_PAYMENT".
     */
    @Subscribe
    public void onEvent(BankDebitIssuerEvent event) {
        Object request = event.request;
        BankDebitIssuer issuer = event.issuer;
        if (request == debitRequest) {
            binding.loadingView.hide();
            issuersAdapter.setItems(issuer.getItems());
            issuersAdapter.notifyDataSetChanged();
            if (issuer.getMessage() != null && !TextUtils.isEmpty(issuer.getMessage())) {
                HeaderItem headerItem = new HeaderItem(issuer.getMessage(), 0, R.layout.footer_payment_type, 137);
                issuersAdapter.addFooter(headerItem);
            }
            binding.setSaveCardVisible(!paymentType.equals("ADD_PAYMENT"));
        }
    }

    /**
     * The screen view is logged only for debit issuers.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if ("debit".equals(typeIssuers)) {
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_debit_card, this));
        }
    }

    /**
     * Only a failure for the current request hides loading and goes to handleRequestError.
     */
    @Subscribe
    public void onEvent(ParkingFailureEvent event) {
        if (event.request == debitRequest) {
            binding.loadingView.hide();
            handleRequestError(event);
        }
    }
}
