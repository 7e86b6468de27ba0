/*
 * Lets the user pick a stored payment card of one type, taken from the "TYPE_EXTRA" extra and
 * defaulting to credit, and returns it to the calling screen. onCreate reads the order, product,
 * redeem and buy-request extras, builds the list adapter and, if Realm holds no card of that type,
 * opens card creation; onStart fills the list from Realm. onLocationRefreshed posts a
 * PaymentLoadRequest on the EventBus, and the matching PaymentMethodLoaded or PaymentLoadFailure
 * event either returns the method with RESULT_OK or shows an error. The requestedCreation flag
 * survives recreation, so card creation is opened at most once while the list stays empty.
 */
package br.com.dormerix.zonaazul.activity;

import app.util2.ValidationUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import app.binding.OrderRedeemBinding;
import app.events.PaymentLoadRequest;
import app.events.PaymentMethodLoaded;
import app.events.PaymentLoadFailure;
import app.dispatch3.EventDispatcher;
import app.dispatch3.EventRouter;
import app.listeners.ItemLongClickListener;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners.HeaderItem;
import app.listeners2.BaseActivity;
import app.listeners2.PaymentCardClickListener;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.jalravo.ftz.R;

import app.decoration.SpacingItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public class SelectPaymentCardActivity extends BaseActivity {

    /**
     * Zero, used for unpadded sides and for the numeric header arguments.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Detached Realm copy of the card whose id matches the "methodId" extra; onLocationRefreshed
     * builds its request from this card's id.
     */
    public PaymentMethod selectedMethod;

    /**
     * The request most recently posted; both event handlers compare with == so that only responses
     * to this exact object are handled.
     */
    public PaymentLoadRequest paymentRequest;
    public ProductOrder productOrder;
    public Float marketPlaceItemValue;
    public Bundle marketPlaceItemBundle;
    public Product product;
    public Redeem redeem;
    public ProductBuyRequest buyRequest;
    public OrderRedeemBinding binding;
    public MultiTypeRecyclerAdapter adapter;
    public String cardType;
    public String paymentType;
    /**
     * Set once creation was opened for an empty list; if the list is still empty after recreation,
     * onCreate finishes instead of opening creation again.
     */
    public boolean requestedCreation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_payment_card);

        if (savedInstanceState != null) {
            requestedCreation = savedInstanceState.getBoolean("wasEmptyAndRequestedCreation");
        }

        binding.redeemContainer.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);

        // True when changing the payment form: hides the product image, adds an "add card" footer
        // and reserves list padding under it.
        boolean isSelect = getIntent().getBooleanExtra("changePaymentForm", false);

        binding.productImage.setVisibility(isSelect ? View.GONE : View.VISIBLE);

        // 90 dp is converted to pixels for the bottom padding in select mode; otherwise the bottom
        // padding is 0.
        int paddingBottom = (isSelect) ? ((int) AppUtils.dpToPx(90)) : DEFAULT_VALUE;

        binding.orderList.setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, paddingBottom);
        binding.ordersContainer.setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, (int) AppUtils.dpToPx(20));

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Intent Params

        productOrder = getIntent().getParcelableExtra("productOrder");
        product = getIntent().getParcelableExtra("product");
        redeem = getIntent().getParcelableExtra("redeem");
        marketPlaceItemValue = getIntent().getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0);
        marketPlaceItemBundle = getIntent().getBundleExtra("MARKET_PLACE_ITEM_BUNDLE");
        buyRequest = getIntent().getParcelableExtra("productBuyRequest");

        cardType = getIntent().getStringExtra("TYPE_EXTRA");
        // A missing extra means credit; the title, the Realm queries and the creation screen all
        // depend on this value.
        if (cardType == null) {
            cardType = "CREDIT";
        }
        paymentType = getIntent().getStringExtra("paymentType");

        setTitle(cardType.equalsIgnoreCase("DEBIT") ? R.string.payment_add_debit_navigation_title : R.string.payment_add_credit_navigation_title);

        binding.setProductOrder(productOrder);
        binding.setRedeem(redeem);

        adapter = new MultiTypeRecyclerAdapter(this, this);

        adapter.addHeader(new HeaderItem(null, DEFAULT_VALUE, R.layout.header_cad_card, DEFAULT_VALUE));

        if (isSelect) {

            // Credit shows the add-card title; any other type shows the "use other card" text.
            String stringButtonText = cardType.equalsIgnoreCase("CREDIT") ? getString(R.string.payment_card_list_add_button_title) : getString(R.string.use_other_card);

            adapter.addFooter(new HeaderItem(stringButtonText, 1, R.layout.footer_add_new, 228));

            // The "add card" footer goes to the same handler as a list row.
            adapter.footerClickListener = (ItemLongClickListener) (view, item, position) -> new EventRouter(this, 22).onItemClick(view, item, position);
        }

        binding.orderList.setAdapter(adapter);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(DEFAULT_VALUE, DEFAULT_VALUE,
                DEFAULT_VALUE, (int) getResources().getDimension(R.dimen.list_item_spacing), true);

        binding.orderList.addItemDecoration(itemDecoration);
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));

        adapter.contentClickListener = new EventDispatcher(this, 24);

        binding.productImage.setOnClickListener(new PaymentCardClickListener(this, 0));
        binding.actionButton.setOnClickListener(new PaymentCardClickListener(this, 1));

        Realm realm = Realm.getDefaultInstance();
        RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("type", cardType).findAll();
        // No stored card of this type: either finish, if creation was already opened, or open it
        // now.
        if (results.size() == 0) {
            if (requestedCreation) {
                finish();
                return;
            } else {
                startPaymentMethodCreation();
                requestedCreation = true;
            }
        } else {
            for (PaymentMethod method : results) {
                // The -1 default means a missing "methodId" matches no card unless a stored id is
                // -1; copyFromRealm detaches the match so it stays usable after the Realm is
                // closed.
                if (method.getId() == getIntent().getLongExtra("methodId", -1)) {
                    selectedMethod = realm.copyFromRealm(method);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Only detached copies are kept past this point, so closing the Realm here does not
        // invalidate them.
        realm.close();

        registered = true;
        AnalyticsTracker.getInstance(this).sendScreenView("Credit card - Choose");
    }

    /**
     * Replaces the adapter items with detached copies of this type's cards, sorted by "order";
     * runs on every onStart and after a creation timeout.
     */
    public final void loadPaymentMethods() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("type", cardType).findAll();
        List<PaymentMethod> list = null;
        if (results != null) {
            list = realm.copyFromRealm(results.sort("order"));
        }
        adapter.setItems(list);
        realm.close();
    }

    @Override
    public final void onLocationRefreshed(boolean success) {

        binding.loadingView.show();

        // Each request field stays null when its source object was not passed in the intent.
        Float serviceFee = null;
        if (buyRequest != null) {
            serviceFee = buyRequest.getServiceFee();
        }

        Long id = null;
        String type = null;
        Float total = null;
        if (productOrder != null) {
            id = productOrder.getId();

            // Maps order types for the request: "TAG_MANUAL" becomes "TAG",
            // "MICRO_INSURANCE_ACTIVATION" becomes "MICRO_INSURANCE", and any other type is passed
            // unchanged.
            if (productOrder.type != null) {
                if (productOrder.type.equals("TAG_MANUAL")) {
                    type = "TAG";
                } else if (productOrder.type.equals("MICRO_INSURANCE_ACTIVATION")) {
                    type = "MICRO_INSURANCE";
                } else {
                    type = productOrder.type;
                }
            }

            total = productOrder.total;
        }

        BigDecimal units = null;
        if (buyRequest != null) {
            units = buyRequest.getUnits();
        }

        // The request is stored before posting, so a response that arrives straight away still
        // matches the identity check in the handlers.
        paymentRequest = new PaymentLoadRequest(selectedMethod.getId(), id, type, total, units, serviceFee);
        EventBus.getDefault().post(paymentRequest);
    }

    public final void startPaymentMethodCreation() {

        Intent intent;

        // Only the exact value "CREDIT" opens card creation; any other value opens bank selection
        // with the debit issuers.
        if (cardType.equals("CREDIT")) {
            intent = new Intent(this, CreatePaymentMethodActivity.class);
        } else {
            intent = new Intent(this, SelectBankActivity.class);
            intent.putExtra("typeIssuers", "debit");
        }

        // Passes every purchase extra forward, so the next screen has the same order context.
        intent.putExtra("redeem", redeem);
        intent.putExtra("product", product);
        intent.putExtra("productOrder", productOrder);
        intent.putExtra("productBuyRequest", buyRequest);
        intent.putExtra("TYPE_EXTRA", cardType);
        intent.putExtra("paymentType", paymentType);
        intent.putExtra("MARKET_PLACE_ITEM_VALUE", marketPlaceItemValue);
        intent.putExtra("MARKET_PLACE_ITEM_BUNDLE", marketPlaceItemBundle);

        // Request code 301 is the one onActivityResult handles.
        startActivityForResult(intent, 301);
    }

    @Subscribe
    public void onEvent(PaymentMethodLoaded event) {

        if (event.request == paymentRequest) {
            // Returns the loaded method on this activity's own intent, together with the
            // marketplace value and bundle received at start.
            getIntent().putExtra("paymentMethod", event.paymentMethod);
            getIntent().putExtra("MARKET_PLACE_ITEM_VALUE", marketPlaceItemValue);
            getIntent().putExtra("MARKET_PLACE_ITEM_BUNDLE", marketPlaceItemBundle);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public final void onStart() {
        // Reloading on every start shows cards that were added while this screen was hidden.
        super.onStart();
        loadPaymentMethods();
    }

    @Subscribe
    public void onEvent(PaymentLoadFailure event) {
        if (event.request == this.paymentRequest) {
            // Hides the loading view that onLocationRefreshed showed before handing the failure to
            // the shared error handling.
            binding.loadingView.hide();
            handleRequestError(event);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Checked before the request code, so result 5 from any child screen is passed back to the
        // caller.
        if (resultCode == 5) { // result code 5 is passed straight back to the caller
            setResult(5, data);
            finish();
        } else if (requestCode == 301) {

            Realm realm = Realm.getDefaultInstance();
            // Queries again, because the creation screen may have stored a new card.
            RealmResults<PaymentMethod> results = realm.where(PaymentMethod.class).equalTo("type", cardType).findAll();

            if (results.size() > 0) {

                // Result 3 shows a timeout error for the returned endpoint, keeps the screen open
                // and refreshes the list.
                if (resultCode == 3) {
                    ValidationUtils.showTimeoutError(this, data.getStringExtra("endpoint"), logTag);
                    loadPaymentMethods();
                } else if (resultCode == RESULT_OK) {
                    // When the child returns no "paymentMethod", the first card in Realm's
                    // unsorted query order is returned as a detached copy.
                    if (data == null || !data.hasExtra("paymentMethod")) {
                        PaymentMethod method = realm.copyFromRealm(results.first());
                        getIntent().putExtra("paymentMethod", method);
                        setResult(RESULT_OK, getIntent());
                    } else {
                        setResult(RESULT_OK, data);
                    }

                    finish();
                }
            } else {

                // Still no card of this type: the screen closes, passing result 3 through when the
                // child returned it.
                if (resultCode == 3) {
                    setResult(resultCode, data);
                }

                finish();
            }

            realm.close();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore it after the activity is recreated.
        outState.putBoolean("wasEmptyAndRequestedCreation", requestedCreation);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs the slide transition after the default back handling closes the screen.
        animateSlideFromLeft();
    }
}
