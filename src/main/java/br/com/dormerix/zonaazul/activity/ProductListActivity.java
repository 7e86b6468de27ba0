/*
 * Lists products the user can buy with credit or balance, and turns a chosen product or an
 * incoming route link into a payment flow. Each request is posted on the default EventBus as an
 * event object and also kept in a field. Each @Subscribe handler acts only when the reply's
 * request is that same object, so a newer request makes replies to older ones go unhandled.
 * onCreate reads intent extras and saved state, and onStart chooses between route-driven loading
 * and the plain list. Loaded products pass through showProducts and updateContent. Payment posts a
 * wallet-order or checkout request, and the returned order status picks the next screen or dialog.
 */
package br.com.dormerix.zonaazul.activity;

import retrofit2.Response;
import retrofit2.Converter;


import app.listeners.ActionClickListener;
import app.listeners.BalanceGroupAdapter;
import app.listeners.HeaderItem;

import app.analytics.AnalyticsTracker;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity;
import br.com.dormerix.zonaazul.model.FuelProducts;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.OrderPaymentRequest;
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentTypeItem;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductAndPaymentTypeResult;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ProductList;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.ProductType;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.WalletOrderRequest;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;
import br.com.jalravo.ftz.R;

import callbacks.SheetEventListener;

import com.google.android.material.appbar.MaterialToolbar;

import databinding.ProductListBinding;

import app.decoration.SpacingItemDecoration;

import app.dispatch.DialogFactory;

import errors.ApiError;

import app.events.ProductPaymentFailure;
import app.events.ProductListFailure;
import app.events.ConflictFailure;
import app.events.CorporateSuccess;
import app.events.DashboardRequestEvent;
import app.events.FuelProductsResponse;
import app.events.WalletOrderFetchRequest;
import app.events.NamedValue;
import app.events.OrderCheckoutRequest;
import app.events.WalletOrderFetched;
import app.events.OrderLoaded;
import app.events.PayOrderResult;
import app.events.FuelProductsFailure;
import app.events.PlateHolder;
import app.events.ProductListEvent;
import app.events.ParkingFailure;
import app.events.ProductPaymentResponse;
import app.events.CorporateFetchEvent;
import app.events.ReservationKeyHolder;
import app.events.ResponseWithTagEvent;
import app.events.VehicleErrorEvent;
import app.events.WalletOrderEvent;

import errors.EndpointChangedException;

import app.factory.LocationCallbackAdapter;

import app.ui.modifier.FormatUtils;

import app.intercom.ActivationText;
import app.intercom.IntercomHelper;
import app.intercom.OrderText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import location.Geocoder;
import location.LocationReceivedEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listeners2.DialogClickListener;
import app.listeners2.DismissClickListener;
import app.listeners2.PaymentActivity;
import app.listeners2.ProductListCallbacks;
import app.listeners2.ProductListClickListener;
import app.listeners2.ProductListRunnable;
import app.listeners2.TaskRunnable;

import reporting.ErrorReporter;

import app.cache.ActivationMessages;
import app.cache.VehicleRepository;

import app.sheet.BuyBlockedSheet;
import app.sheet.PromotionBottomSheet;


import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;
import app.util2.ValidationUtils;

import app.ui.components.ConfirmationDialog;

public class ProductListActivity extends PaymentActivity {

    public static final int ZERO_VALUE = 0;

    /**
     * Data-bound views of the screen; every UI update in this class goes through it.
     */
    public ProductListBinding binding;
    public ProductList productList;
    public List<Product> products;

    /**
     * Request for the normal product list, posted by requestData; ProductListEvent and
     * ProductListFailure are matched against this exact instance.
     */
    public NamedValue productRequest;
    /**
     * Request built from the route query in requestData; only ProductPaymentResponse and
     * ProductPaymentFailure carrying this instance are handled.
     */
    public ReservationKeyHolder paymentTypeRequest;
    /**
     * Request posted by loadProducts when paymentType is "BALANCE"; FuelProductsResponse and
     * FuelProductsFailure are matched against it.
     */
    public PlateHolder googlePayRequest;

    public String productType;
    /**
     * Starts equal to the PRODUCT_TYPE_EXTRA value and is sent with each product request;
     * onBackPressed clears it to reload the unfiltered list.
     */
    public String productTypeFilter;
    /**
     * Set from each non-null location fix; together with listReady it decides whether
     * updateContent shows the outside-city warning.
     */
    public boolean outsideCity;
    public boolean corporateMaster;
    /**
     * Becomes true in showProducts, so warnings in updateContent stay hidden until a list has been
     * shown.
     */
    public boolean listReady;
    /**
     * Holds whether the warning card was visible at the end of the last updateContent; onStart
     * clears it and resetSelection sets it.
     */
    public boolean actionVisible;
    /**
     * Limits the vibration in updateContent to one per onStart, which resets it.
     */
    public boolean locationPromptShown;
    public String paymentType;
    public Product selectedProduct;
    /**
     * Bundle from a notification or the parking extra; while non-null and not yet forwarded,
     * onStart loads by route instead of the plain list.
     */
    public Bundle routeExtras;
    /**
     * Server warning from the product list; once set it outranks the outside-city warning and
     * makes resetSelection return early.
     */
    public String warningMessage;

    /**
     * Request used only for corporate master users; CorporateSuccess and ParkingFailure are
     * matched against it.
     */
    public CorporateFetchEvent productsRequest;
    /**
     * One of "PAYMENT_TYPES", "PRODUCTS" or "FETCH_ORDER"; requestData and onBackNavigation branch
     * on it, and null means nothing is requested.
     */
    public String requestType;
    public MaterialToolbar toolbar;
    public BalanceGroupAdapter productAdapter;
    public String redeemCode;

    public WalletOrderFetchRequest orderFetchRequest;
    /**
     * Order awaiting payment; saved and restored across recreation, and shown in the banner and
     * opened by openPendingOrder.
     */
    public Order pendingOrder;
    /**
     * Last order passed to handleOrderStatus; a "FETCH_ORDER" request reads its id.
     */
    public Order currentOrder;

    /**
     * Kept from submitOrderPayment so onOrderCompleted can log the purchase with it.
     */
    public ProductOrder productOrder;

    public PromotionBottomSheet promotionSheet;

    public BottomSheet promotionBottomSheet;

    public BuyBlockedSheet buyBlockedSheet;

    public WalletOrderEvent walletOrderRequest;

    public OrderCheckoutRequest orderCheckoutRequest;

    /**
     * Product id from a route link that had no payment type; 0 means none, otherwise the first
     * matching product list opens that product directly.
     */
    public long pendingProductId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_list);

        // The list is padded at the bottom by the navigation bar height plus the city banner
        // height, e.g. 48 + 56 = 104 px, so its last rows can scroll clear of both.
        int navHeight = AppUtils.getNavigationBarHeight(this);
        int bannerHeight = (int) AppUtils.getDimension(this, "banner_city_height");
        binding.recyclerView.setPadding(0, 0, 0, navHeight + bannerHeight);

        toolbar = binding.appBar.getToolbar();
        // The toolbar starts hidden. Later code makes it visible unless a route link opens a
        // product straight away, so that jump shows no toolbar.
        toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        currentVehicle = VehicleRepository.getSelectedVehicle(this);

        SharedPreferences prefs = AppUtils.getPrefs(this, "PREFS_UTILS");
        // This flag changes the title, the loading path in requestData, the footer and the
        // subtitle in showProducts.
        corporateMaster = prefs.getBoolean("ROLE_CORPORATE_MASTER", false);

        String title = null;
        paymentType = getIntent().getStringExtra("paymentType");
        productType = getIntent().getStringExtra("PRODUCT_TYPE_EXTRA");

        title = getIntent().getStringExtra("TITLE_EXTRA");

        // A TITLE_EXTRA wins. Otherwise "ORDER" picks the corporate or city order title, any other
        // non-null paymentType picks the PIX balance title, and a null paymentType leaves the
        // title null.
        if (title == null) {
            if (paymentType != null) {
                if (paymentType.equals("ORDER")) {
                    if (corporateMaster) {
                        title = getString(R.string.order_credits_navigation_title);
                    } else {
                        title = ActivationMessages.getCityString(
                                this, OrderText.OrderProduct, ActivationText.Title);
                    }
                } else {
                    title = getString(AppUtils.resolveResourceId("string", R.string.pix_balance_title, this));
                }
            }
        }

        productTypeFilter = productType;

        // Restores what onSaveInstanceState stored, so a recreated screen keeps the chosen product
        // and the pending order.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("selectedProduct")) {
                selectedProduct = savedInstanceState.getParcelable("selectedProduct");
            }

            if (savedInstanceState.containsKey("pendingOrder")) {
                pendingOrder = savedInstanceState.getParcelable("pendingOrder");
            }
        }

        // "BALANCE" selects the fuel screen name; any other value, null included, selects the
        // other name.
        int titleResource = ("BALANCE".equals(paymentType) ? R.string.screen_buy_fuel : R.string.screen_buy_cad);
        logTag = AnalyticsTracker.getScreenName(null, titleResource, this);

        if (currentUser == null)
            currentUser = VehicleRepository.getUser();

        IntercomHelper.updateUser("BALANCE", currentUser);

        binding.appBar.setTitleText(title);
        binding.appBar.getHelpButton().setOnClickListener(new ProductListClickListener(this, 0));
        binding.appBar.getInboxButton().setOnClickListener(new ProductListClickListener(this, 2));

        // Taps on product rows and on their buttons come back to this activity through separate
        // callback objects.
        productAdapter = new BalanceGroupAdapter(this, R.layout.item_product, 174, null);
        productAdapter.contentClickListener = new ProductListCallbacks(this, 2);
        productAdapter.buttonClickListener = new ProductListCallbacks(this, 3);
        binding.recyclerView.setAdapter(productAdapter);

        buyBlockedSheet = new BuyBlockedSheet(this);
        buyBlockedSheet.setListener(new ProductListCallbacks(this, 4));

        binding.pendingOrderBanner.getRoot().setOnClickListener(new ProductListClickListener(this, 3));
        binding.infoView.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 2 dp of spacing through the item decoration, converted to pixels for this screen's
        // density.
        int spacingPx = (int) AppUtils.dpToPx(2.0f);
        SpacingItemDecoration spacing = new SpacingItemDecoration(0, 0, 0, spacingPx, true);
        binding.recyclerView.addItemDecoration(spacing);

        registered = true;

        AnalyticsTracker.getInstance(this).sendScreenView("Buy");

        // Route extras are read only while no route has been forwarded; a "routeNotification"
        // bundle takes precedence over the parking bundle.
        if (!routeForwarded) {
            routeExtras = getIntent().hasExtra("routeNotification") ? getIntent().getBundleExtra("routeNotification") : getIntent().getBundleExtra("BUNDLE_EXTRAS_ZUL_PARKING");
        }

        if (routeExtras != null) {
            String query = routeExtras.getString("query");

            String productId = FormatUtils.getQueryParameterSafe(query, "productId");

            // A missing productId gives 0; a non-numeric one makes Long.parseLong throw.
            long idVar = productId != null ? Long.parseLong(productId) : 0;

            String paymentType = FormatUtils.getQueryParameterSafe(query, "paymentType");

            // A product id without a payment type opens that product directly once the list arrives
            if (idVar <= 0 || paymentType != null && !paymentType.equalsIgnoreCase("")) {
                // For example "productId=12&paymentType=PIX" shows the toolbar and leaves
                // pendingProductId at 0, while "productId=12" with an empty or absent paymentType
                // stores 12 and keeps the toolbar hidden.
                toolbar.setVisibility(View.VISIBLE);
            } else {
                pendingProductId = idVar;
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }

        if (!DeviceCapabilities.canScheduleExactAlarms(this)) {
            // Runs after a 600 ms delay, and only on devices where exact alarms can't be
            // scheduled.
            DelayedTasks.postDelayed(this, new TaskRunnable(this, 1), 600, false);
        }

        promotionSheet = new PromotionBottomSheet(this);
        promotionSheet.setEventListener(new SheetEventListener(this, 23));

        // Remote config is fetched last, and its result is handled by a callback bound to this
        // activity.
        AppUtils.fetchRemoteConfig(Boolean.FALSE, new ProductListCallbacks(this, 5));
    }

    /**
     * Opens SelectPaymentMethodActivity with the product, an optional payment type item and the
     * screen's paymentType. Both callers use request code 303, which onActivityResult hands to the
     * superclass.
     */
    public final void startPaymentMethodSelection(Product product, PaymentTypeItem paymentTypeItem, int requestCode) {

        Intent intent = new Intent(this, SelectPaymentMethodActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("paymentTypeItem", paymentTypeItem);
        intent.putExtra("paymentType", paymentType);

        startActivityForResult(intent, requestCode);
    }

    /**
     * The location button and the warning card's tap handling switch on and off together, so a
     * hidden button also leaves the card inert.
     */
    public final void setActionVisible(boolean visible) {

        binding.locationButton.setVisibility(visible
                ? View.VISIBLE : View.GONE);

        if (visible) {
            binding.warningCard.setOnClickListener(new ProductListClickListener(this, 1));
        } else {
            binding.warningCard.setOnClickListener(null);
        }
    }

    /**
     * A server warning message takes priority over the outside-city warning. Neither is shown
     * until the product list has arrived (listReady). A null paymentType counts as not
     * "BALANCE" in the outside-city branch.
     */
    public final void updateContent() {

        if (listReady && warningMessage != null) {
            binding.setWarningText(Html.fromHtml(warningMessage));
        } else if (listReady && outsideCity && !"BALANCE".equals(paymentType)) {
            String warningText = String.format(Locale.getDefault(), getString(R.string.public_parking_credits_location_warning_text), ActivationMessages.getCityName());
            binding.setWarningText(Html.fromHtml(warningText));
        }

        // Relayout is requested even when neither warning branch changed the text, so a card that
        // was already filled is measured again.
        binding.warningCard.requestLayout();

        DelayedTasks.postDelayed(this, new ProductListRunnable(this, 3), 150, false);

        // The location action shows only while location permission is missing.
        setActionVisible(!DeviceCapabilities.hasLocationPermission(this));

        // actionVisible still holds the previous call's value here. After onStart resets both
        // flags, the first call with no visible card vibrates, and later calls in the same start
        // don't.
        if (!actionVisible && !locationPromptShown) {
            DeviceCapabilities.vibrate(this, DeviceCapabilities.ALARM_VIBRATION_PATTERN);
            locationPromptShown = true;
        }

        // actionVisible records whether the warning card is currently on
        // screen.
        actionVisible = binding.warningCard.getVisibility() == View.VISIBLE;
    }

    /**
     * "PAYMENT_TYPES" falls back to the normal list. "PRODUCTS" returns result code 7 with the
     * plate, or an empty string without a vehicle, and finishes. Other values do nothing.
     */
    public final void onBackNavigation() {

        if (requestType != null) {
            if (requestType.equals("PAYMENT_TYPES")) {
                binding.loading.show();
                loadProducts();
            } else if (requestType.equals("PRODUCTS")) {
                String vehiclePlate = "";

                if (currentVehicle != null) {
                    vehiclePlate = currentVehicle.getRegistrationPlate();
                }

                getIntent().putExtra("vehiclePlate", vehiclePlate);
                setResult(7, getIntent());
                finish();
            }
        }
    }

    /**
     * The reset argument only controls whether the loader is shown. Each branch replaces the
     * matching request field before posting, so a reply to an earlier request no longer matches.
     */
    public final void requestData(boolean reset) {

        if (requestType == null) {
            return;
        }

        if (reset) {
            binding.loading.show();
        }

        if (requestType.equals("PAYMENT_TYPES")) {

            // Relies on routeExtras being set; onStart picks "PAYMENT_TYPES" only when routeExtras
            // contains a query.
            String query = routeExtras.getString("query");
            String productId = FormatUtils.getQueryParameterSafe(query, "productId");

            long id = productId != null ? Long.parseLong(productId) : 0;
            String paymentTypeMethod = FormatUtils.getQueryParameterSafe(query, "paymentType");
            String paymentTypeWallet = FormatUtils.getQueryParameterSafe(query, "wallet");

            paymentTypeRequest = new ReservationKeyHolder(id, paymentTypeMethod, paymentTypeWallet);

            EventBus.getDefault().post(paymentTypeRequest);

        } else if (requestType.equals("PRODUCTS")) {
            // The wallet is "GOOGLEPAY" when the Google Pay readiness event reports a payment
            // method, otherwise null.
            boolean hasGPay = ((App) getApplication()).googlePayService.getGooglePayIsReadyEvent().hasPaymentMethod;
            String wallet = hasGPay ? "GOOGLEPAY" : null;

            // Corporate master users load products through a separate request, whose reply arrives
            // as CorporateSuccess or ParkingFailure.
            if (corporateMaster) {
                productsRequest = new CorporateFetchEvent();
                EventBus.getDefault().post(productsRequest);
                return;
            }

            productRequest = new NamedValue(wallet, productTypeFilter);
            EventBus.getDefault().post(productRequest);
        } else if (requestType.equals("FETCH_ORDER")) {
            // Relies on currentOrder, which handleOrderStatus sets.
            orderFetchRequest = new WalletOrderFetchRequest(currentOrder.getId());
            EventBus.getDefault().post(orderFetchRequest);
        }
    }

    @Override
    public final void onLocationPermissionGranted() {
        // Uses the same check as onStart; with access a fresh location is requested, otherwise the
        // warnings are refreshed at once.
        if (checkLocationAccess(false) && DeviceCapabilities.hasLocationPermission(this)) {
            Geocoder.getInstance(this).requestLocation(new LocationCallbackAdapter(this, 2), false);
        } else {
            updateContent();
        }
    }

    @Override
    public final void onLocationPermissionDenied() {
        updateContent();
    }

    @Override
    public final void showLoading() {
        runOnUiThread(new ProductListRunnable(this, 4));
    }

    @Override
    public final void onPaymentCancelled() {

        // Reloads only when the adapter has no content rows, so cancelling a payment over a list
        // that is already shown keeps that list.
        if (productAdapter.getContentCount() <= 0) {
            showLoading();
            loadProducts();
        }
    }

    public final void resetLoading() {
        runOnUiThread(new ProductListRunnable(this, 2));
    }

    public final void hideEmptyState() {
        binding.contentView.setVisibility(View.GONE);
    }

    @Override
    public final void onEventFailed(ApiError apiError) {

        // Every failure clears the second-payment flag that onOrderCompleted checks.
        AppUtils.putPrefBoolean(this, "SECOND_PAYMENT_DENIED", false);
        ConfirmationDialog errorDialog = null;

        // An EndpointChangedException cause ends this screen with result code 3 and passes the failing
        // endpoint back to the caller.
        if (apiError != null && apiError.throwable instanceof EndpointChangedException) {
            getIntent().putExtra("endpoint", ((EndpointChangedException) apiError.throwable).getEndpoint());
            setResult(3, getIntent());
            finish();
            return;
        }

        binding.loading.hide();

        Response apiResponse = apiError != null ? apiError.response : null;

        // 422 shows a warning dialog with the server message, or a fixed Portuguese text when the
        // message is null. Showing is skipped once the activity is finishing, and a
        // BadTokenException from a dead window is only reported.
        if (apiResponse != null && apiResponse.code() == 422) {

            String errorMessage = apiError.message;

            if (errorMessage == null) {
                errorMessage = "O cartão de crédito escolhido parece estar indisponível ou inválido. Por favor selecione outro meio de pagamento.";
            }

            Dialog warningDialog = AppUtils.createLoadingDialog(this).setTitle(getString(R.string.global_dialog_warning_title)).setMessage(errorMessage).setNeutralButton(R.string.global_cancel, new DismissClickListener(6)).setPositiveButton(R.string.global_ok, new DialogClickListener(this, 2)).create();

            if (!isFinishing()) {
                try {
                    warningDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    ErrorReporter.getInstance().report(e);
                }
            }

        } else {
            Map problemTypeMap = apiError != null ? apiError.properties : null;
            apiResponse = apiError != null ? apiError.response : null;

            // 406 shows a confirmation dialog. When the properties hold a "link", its label, or
            // the default "learn more" string, is appended as bold underlined HTML, e.g. "message
            // <b><u>Learn more</u></b>".
            if (apiResponse != null && apiResponse.code() == 406) {

                String linkAddress = null;

                if (problemTypeMap != null)
                    if (problemTypeMap.get("link") != null)
                        linkAddress = (String) problemTypeMap.get("link");

                String linkLabel;

                if (problemTypeMap != null) {
                    if (problemTypeMap.get("linkLabel") != null) {
                        linkLabel = (String) problemTypeMap.get("linkLabel");
                    } else {
                        linkLabel = getString(R.string.global_learn_more_link);
                    }
                } else {
                    linkLabel = getString(R.string.global_learn_more_link);
                }

                String linkHtml = "";

                if (linkAddress != null) {
                    linkHtml = " <b><u>" + linkLabel + "</u></b>";
                }

                // apiError is non-null here, since apiResponse came from it.
                String errorTitle = apiError.title;
                String errorMessage = apiError.message + linkHtml;
                int buttonId = ConfirmationDialog.DEFAULT_CODE;
                ConfirmationDialog dialog = DialogFactory.createDialog(this, null);
                dialog.show(errorTitle, errorMessage, 100, "ERROR");
                dialog.setActionListener(new ActionClickListener(7, this, dialog));
            } else {
                errorDialog = apiError != null ? ValidationUtils.showRequestError(this, apiError, 1, logTag) : null;
            }
        }

        // errorDialog is set only in the generic branch, so only that dialog gets the dismiss
        // callback.
        if (errorDialog != null) {
            errorDialog.setOnDismissListener(new ProductListCallbacks(this, 0));
        }
    }

    @Override
    public final void submitOrderPayment(OrderPaymentRequest orderPaymentRequest, PaymentFingerprintBody fingerprint) {

        // A null request returns before the superclass call and before the loader is shown.
        if (orderPaymentRequest == null) {
            return;
        }

        super.submitOrderPayment(orderPaymentRequest, fingerprint);

        showLoading();

        PaymentMethod paymentMethod = orderPaymentRequest.getPaymentMethod();

        // Stops here when startFingerprint returns false, after loading has already been
        // shown.
        if (!startFingerprint(paymentMethod, orderPaymentRequest, fingerprint)) {
            // With startFingerprint returning false, no order request is posted and the loader
            // stays on.
            return;
        }

        // Without a fingerprint body, all six 3-D Secure fields go as null.
        String deviceData = fingerprint != null ? fingerprint.getDeviceData() : null;
        String sdkTransactionId = fingerprint != null ? fingerprint.getSDKTransactionID() : null;
        String sdkAppId = fingerprint != null ? fingerprint.getSDKAppID() : null;
        String sdkReferenceNumber = fingerprint != null ? fingerprint.getSDKReferenceNumber() : null;
        String sdkPublicKey = fingerprint != null ? fingerprint.getSDKEphemeralPublicKey() : null;
        String messageVersion = fingerprint != null ? fingerprint.getMessageVersion() : null;
        productOrder = orderPaymentRequest.getProductOrder();

        Float total = productOrder != null ? productOrder.total : null;
        Long orderId = productOrder != null ? productOrder.getId() : null;
        String productOrderType = productOrder != null ? productOrder.type : null;
        Long paymentMethodId = null;

        // Google Pay payments are sent without a stored method id
        if (paymentMethod != null && paymentMethod.getWallet() != null && paymentMethod.getWallet().equals("GOOGLEPAY")) {
            paymentMethodId = null;
        } else if (orderPaymentRequest.getMethodId() != null) {
            paymentMethodId = orderPaymentRequest.getMethodId();
        } else if (paymentMethod != null) {
            paymentMethodId = paymentMethod.getId();
        }

        String paymentMethodType = paymentMethod != null ? paymentMethod.getType() : null;
        redeemCode = orderPaymentRequest.getRedeemCode();

        // Orders of type "BALANCE" go as a wallet order, answered by OrderLoaded or
        // VehicleErrorEvent. Others, a null type included, go as a checkout answered by
        // PayOrderResult or ResponseWithTagEvent.
        if (productOrderType != null && productOrderType.equals("BALANCE")) {
            // The authorization amount goes through its string form, so the BigDecimal keeps the
            // printed decimal (e.g. 10.1) rather than the binary float expansion.
            WalletOrderRequest walletOrderRequestBody = new WalletOrderRequest(total, paymentMethodId, paymentMethodType, redeemCode, orderPaymentRequest.getTfa(), orderPaymentRequest.getToken(), orderPaymentRequest.getTokenType(), orderPaymentRequest.getWalletCardProcessor(), orderPaymentRequest.getWalletCardType(), orderPaymentRequest.getWalletAuthorizationAmount() != null ? new java.math.BigDecimal(orderPaymentRequest.getWalletAuthorizationAmount().toString()) : null, orderPaymentRequest.getDocument(), orderPaymentRequest.getAgency(), orderPaymentRequest.getAccount(), orderPaymentRequest.getIssuer());
            walletOrderRequest = new WalletOrderEvent(walletOrderRequestBody);
            EventBus.getDefault().post(walletOrderRequest);
        } else {
            orderCheckoutRequest = new OrderCheckoutRequest(paymentMethodId, orderId, orderPaymentRequest.getTfa(), redeemCode, orderPaymentRequest.getToken(), orderPaymentRequest.getTokenType(), orderPaymentRequest.getWalletCardProcessor(), orderPaymentRequest.getWalletCardType(), orderPaymentRequest.getWalletAuthorizationAmount(), deviceData, sdkTransactionId, sdkAppId, sdkReferenceNumber, sdkPublicKey, messageVersion);
            EventBus.getDefault().post(orderCheckoutRequest);
        }
    }

    @Override
    public final void onOrderCompleted(Order order) {

        SharedPreferences pref = AppUtils.getPrefs(this, "PREFS_UTILS");
        boolean hasSecondPayment = pref.getBoolean("SECOND_PAYMENT_DENIED", false);

        // A set second-payment flag means an earlier attempt was denied; this approval clears it
        // and logs one analytics event.
        if (hasSecondPayment) {
            AppUtils.putPrefBoolean(this, "SECOND_PAYMENT_DENIED", false);
            AnalyticsTracker.getInstance(this).logSimpleEvent("second_payment_denied");
            Log.i("SECOND>>", "SECOND_PAYMENT_DENIED -> PAYMENT APPROVED!");
        }

        Long orderId = order != null ? order.getId() : null;
        String orderPaymentType = order != null ? order.getPaymentType() : null;
        String walletId = order != null && order.getPaymentMethod() != null ? order.getPaymentMethod().getWallet() : null;

        String plate = null;
        if (currentVehicle != null) {
            plate = currentVehicle.getRegistrationPlate();
        }

        // The purchase is logged before the status check, so rejected orders are logged as well.
        AnalyticsTracker.getInstance(this).logOrderPurchase(productOrder, orderId, "CAD", orderPaymentType, plate, redeemCode, walletId);

        if (order != null && order.getStatus() != null) {

            String orderStatus = order.getStatus();

            // Both rejection statuses stop the loader and show a denial dialog, and the screen
            // stays. Any other status, or a null order or status, opens the confirmation screen.
            if (orderStatus.equals("REJECTED") || orderStatus.equals("PAYMENT_REJECTED")) {
                resetLoading();
                int dialogId = ConfirmationDialog.DEFAULT_CODE;
                ConfirmationDialog dialog = DialogFactory.createDialog(this, null);
                dialog.show(getString(R.string.global_payment_denied_title), getString(R.string.global_payment_denied_text), 300, "ERROR");
                return;
            }
        }

        startActivity(new Intent(this, PurchaseConfirmationActivity.class));
        animateSlideFromRight();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        boolean pendingPixApproved = false;

        if (data != null) {
            pendingPixApproved = data.getBooleanExtra("pendingPixApproved", false);
        }

        Order intentOrder = null;
        if (data != null) {
            intentOrder = data.getParcelableExtra("pendingOrder");
        }

        String category = intentOrder != null ? intentOrder.getCategory() : null;
        // A purchase succeeded when request 340 returned RESULT_OK, or when request 235
        // returned 5 for an approved pending PIX order whose category is "CAD".
        boolean success = (requestCode == 340 && resultCode == RESULT_OK) || (requestCode == 235 && resultCode == 5 && pendingPixApproved && Objects.equals(category, "CAD"));

        if (success) {

            Intent intent = new Intent(this, PurchaseConfirmationActivity.class);
            intent.putExtra("isRedeem", requestCode == 340);
            startActivity(intent);
            animateSlideFromRight();
        } else if (requestCode == 233 && resultCode == RESULT_OK) {

            setResult(RESULT_OK, data);
            finish();
            animateSlideFromLeft();
        } else if (requestCode == 121 && resultCode == RESULT_OK) {

            // 121 with RESULT_OK builds a product from the returned total, 0.0 when absent, and
            // starts a purchase under request code 235, whose result comes back here.
            Float total = data != null ? data.getFloatExtra("total", 0.0F) : 0.0F;
            Product product = new Product(total, null);
            ProductBuyRequest productBuyRequest = new ProductBuyRequest();
            productBuyRequest.setProduct(product);
            productBuyRequest.setPaymentType(paymentType);
            launchProductBuy(productBuyRequest, 235);
        } else {

            // Codes not handled above, such as 303, 332 and 0, go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open sheet, the buy-blocked sheet before the promotion sheet, and
        // goes no further.
        if (buyBlockedSheet != null && buyBlockedSheet.isShown()) {
            buyBlockedSheet.hide();
            return;
        }

        if (promotionSheet != null && promotionSheet.isOpen()) {
            promotionSheet.hide();
            return;
        }

        // When the filter was set on this screen rather than passed in the intent, back clears it
        // and reloads the full list instead of leaving. routeForwarded is cleared as well.
        if (ActivationMessages.isCauOrJdnEnabled() && productTypeFilter != null && productType == null) {

            routeForwarded = false;
            productTypeFilter = null;

            binding.loading.show();
            loadProducts();
        } else {
            super.onBackPressed();

            animateSlideFromLeft();
        }
    }

    public final void handleOrderStatus(Order order) {
        if (order == null) {
            return;
        }

        // currentOrder is updated even when the status turns out null, so a later "FETCH_ORDER"
        // uses this order.
        currentOrder = order;
        String orderStatus = order.getStatus();

        if (orderStatus == null) {
            return;
        }

        switch (orderStatus) {
            case "PROCESSING":

                // "PROCESSING" schedules a follow-up runnable after 2.5 s. Statuses not listed in
                // this switch do nothing.
                DelayedTasks.postDelayed(this, new ProductListRunnable(this, 1), 2500, false);
                break;
            case "PAYMENT_APPROVED":

                Boolean showNpsReview = order.getNpsReview();
                Boolean showBrandAmbassador = order.getShowBrandAmbassador();
                // An approved order closes the screen with RESULT_OK, passing the NPS and
                // brand-ambassador flags to the caller.
                getIntent().putExtra("ORDER_NPS", showNpsReview);
                getIntent().putExtra("ORDER_BRAND_AMBASSADOR", showBrandAmbassador);
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case "ERROR":
            case "PAYMENT_REJECTED":

                int messageResId = R.string.global_error_message;
                binding.loading.hide();
                ValidationUtils.showErrorAlert(1, this, getString(messageResId), logTag);
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A route not yet forwarded loads payment types when a query is present, otherwise
        // products. The plain list loads only when no products are held, so returning to the
        // screen keeps the existing list.
        if (routeExtras != null && !routeForwarded) {
            requestType = routeExtras.containsKey("query") ? "PAYMENT_TYPES" : "PRODUCTS";
            requestData(false);
        } else if (products == null) {
            toolbar.setVisibility(View.VISIBLE);
            binding.loading.show();
            loadProducts();
        }

        // Both flags are reset on each start so updateContent can vibrate once again.
        actionVisible = false;
        locationPromptShown = false;

        User user = VehicleRepository.getUser();

        // For "ORDER" screens the user's pending order is used only when none was restored or
        // loaded already.
        if (pendingOrder == null && paymentType != null && paymentType.equals("ORDER")) {
            pendingOrder = user != null ? user.getPendingOrder() : null;
        }

        if (user != null) {

            // With a pending order the inbox button replaces the help button. Without one, the
            // help button returns and the banner is hidden.
            if (pendingOrder != null) {

                binding.appBar.getHelpButton().setVisibility(View.GONE);
                binding.appBar.getInboxButton().setVisibility(View.VISIBLE);

                resetSelection();
            } else {

                binding.appBar.getHelpButton().setVisibility(View.VISIBLE);
                binding.appBar.getInboxButton().setVisibility(View.GONE);
                resetSelection();
                resetPendingState();
            }

            binding.setPendingOrder(pendingOrder);

            if (user.getFunds() != null) {
                binding.setBalance(user.getFunds().getAmount());
            }
        } else {
            // With no cached user a dashboard request is posted, and the balance and pending order
            // are left unset.
            EventBus.getDefault().post(new DashboardRequestEvent());
        }

        if (checkLocationAccess(false) && DeviceCapabilities.hasLocationPermission(this)) {
            Geocoder.getInstance(this).requestLocation(new LocationCallbackAdapter(this, 2), false);
        } else {
            updateContent();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stored before the superclass call; onCreate reads both keys back.
        outState.putParcelable("selectedProduct", selectedProduct);
        outState.putParcelable("pendingOrder", pendingOrder);
        super.onSaveInstanceState(outState);
    }

    public final void showProducts(String buttonTitle) {
        listReady = true;

        binding.loading.hide();
        updateContent();
        // Footers are cleared first so repeated loads don't stack duplicate footers. Corporate
        // masters get none.
        productAdapter.clearFooters();

        if (!corporateMaster) {
            String headerTitle = getString(paymentType != null && paymentType.equals("BALANCE") ? R.string.order_credits_balance_custom_value_title : R.string.gift_card_redeem_button_title);
            productAdapter.addFooter(new HeaderItem(headerTitle, 1, R.layout.footer_list_product, 126));
        }

        // The product adapter is set again because the 428 path in ProductListFailure may have
        // swapped in a product type adapter.
        binding.recyclerView.setAdapter(productAdapter);

        productAdapter.setItems(products);

        // buttonTitle is null on the corporate and fuel paths and is passed to the formatter as
        // is.
        binding.setMessage(CurrencyFormatter.format(buttonTitle));

        String actionButtonLabel = corporateMaster ? "Escolha um valor para recarregar:" : "Escolha a quantidade que deseja comprar:";
        binding.setSubtitle(actionButtonLabel);
        binding.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves a server warning message in place. Otherwise it clears the warning text and the
     * card's click handling.
     */
    // Without a pending order the pending-order banner stays hidden.
    private void resetPendingState() {
        binding.pendingOrderBanner.getRoot().setVisibility(View.GONE);
    }

    public final void resetSelection() {

        if (warningMessage != null) {
            return;
        }

        setActionVisible(false);
        binding.warningCard.setOnClickListener(null);
        binding.setWarningText(null);
        // Setting actionVisible true here makes the next updateContent skip the vibration check
        // until it recomputes the flag.
        actionVisible = true;
    }

    public final void loadProducts() {
        boolean hasGPay = ((App) getApplication()).googlePayService.getGooglePayIsReadyEvent().hasPaymentMethod;
        String wallet = hasGPay ? "GOOGLEPAY" : null;

        // "BALANCE" loads fuel products, answered by FuelProductsResponse. Every other type goes
        // through requestData, which also sends corporate masters their own request.
        if (paymentType != null && paymentType.equals("BALANCE")) {
            googlePayRequest = new PlateHolder(wallet);
            EventBus.getDefault().post(googlePayRequest);
        } else {
            requestType = "PRODUCTS";
            requestData(false);
        }
    }

    public final void openPendingOrder() {

        // The pending order is looked up in the field, then in the binding, then on the cached
        // user; the assignment inside the condition stores the binding's value.
        if (pendingOrder == null && (pendingOrder = binding.pendingOrder) == null) {
            User user = VehicleRepository.getUser();
            pendingOrder = user != null ? user.getPendingOrder() : null;
        }

        if (pendingOrder == null) {
            return;
        }

        // PIX orders open PixPaymentActivity under code 332, and other orders open
        // PendingBankSlipActivity under code 0.
        if ("PIX".equalsIgnoreCase(pendingOrder.getPaymentType())) {

            Intent intent = new Intent(this, PixPaymentActivity.class);
            intent.putExtra("pendingOrder", pendingOrder);
            startActivityForResult(intent, 332);
        } else {

            Intent intent = new Intent(this, PendingBankSlipActivity.class);
            intent.putExtra("pendingOrder", pendingOrder);
            startActivityForResult(intent, 0);
        }

        animateSlideFromRight();
    }

    public final void buyPreferredProduct() {
        ProductBuyRequest buyRequest = new ProductBuyRequest();
        buyRequest.setProduct(selectedProduct);
        buyRequest.setPaymentType(paymentType);
        // Needs selectedProduct to be set; the product's preferred payment method goes into a
        // purchase started under request code 235.
        buyRequest.setPaymentMethod(selectedProduct.getPreferredPaymentMethod());
        launchProductBuy(buyRequest, 235);
    }

    // ── Event handlers ──────────────────────────────────────────────────────

    @Subscribe
    public void onEvent(ProductListEvent event) {
        if (event.request != productRequest) {
            return;
        }

        productList = event.products;

        // A route product id is honoured once: a matching product opens method selection and the
        // list isn't shown. routeForwarded then stops a repeat, and when no product matches, the
        // list shows normally.
        if (pendingProductId > 0 && !routeForwarded) {
            Product p = null;
            for (Product entry : productList.getProducts()) {
                if (entry.getId() == pendingProductId) {
                    p = entry;
                    break;
                }
            }

            if (p != null) {
                startPaymentMethodSelection(p, null, 303);
                overridePendingTransition(0, 0);
                routeForwarded = true;
                return;
            }
        }

        // An earlier warning stays when the new list carries none, because the field is only
        // overwritten with non-null text.
        if (productList.getWarningMessage() != null) {
            warningMessage = productList.getWarningMessage();
        }

        if (productList != null) {
            if (productList.getBannerMessage() != null) {
                // A banner message triggers a runnable after 300 ms.
                DelayedTasks.postDelayed(this, new ProductListRunnable(this, 0), 300, false);
            }
        }

        products = productList != null ? productList.getProducts() : null;
        showProducts(productList != null ? productList.getMessage() : null);
    }

    @Subscribe(sticky = true)
    public void onEvent(ResponseWithTagEvent e) {
        if (e.request == orderCheckoutRequest) {
            // Sticky events are removed once handled so they aren't delivered again on the next
            // registration. The event is passed to onEventFailed as the error itself.
            EventBus.getDefault().removeStickyEvent(e);
            onEventFailed(e);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderLoaded e) {
        if (e.request == walletOrderRequest) {
            EventBus.getDefault().removeStickyEvent(e);

            Order order = e.order;
            // The status is handled first, then a non-null order is logged as a balance purchase
            // with the vehicle and wallet details.
            handleOrderStatus(order);

            if (order != null) {
                String plate = currentVehicle != null ? currentVehicle.getRegistrationPlate() : null;
                String vehicleName = currentVehicle != null ? currentVehicle.getModel() : null;
                String walletId = order.getPaymentMethod() != null ? order.getPaymentMethod().getWallet() : null;

                AnalyticsTracker.getInstance(this).logPurchaseAmount(order.getTotal(), order.getId(), "BALANCE", order.getPaymentType(), plate, redeemCode, null, null, vehicleName, null, walletId);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(VehicleErrorEvent e) {
        if (e.request == walletOrderRequest) {
            EventBus.getDefault().removeStickyEvent(e);
            onEventFailed(e);
        }
    }

    @Subscribe
    public void onEvent(WalletOrderFetched e) {
        // Replies to a "FETCH_ORDER" request reuse the same status handling as a new wallet order.
        if (e.request == orderFetchRequest) {
            handleOrderStatus(e.order);
        }
    }

    @Subscribe
    public void onEvent(ConflictFailure failureEvent) {
        if (failureEvent.request == orderFetchRequest) {
            binding.loading.hide();
            handleRequestError(failureEvent);
        }
    }

    @Subscribe
    public void onEvent(ProductPaymentResponse payload) {
        Object tagHolder = payload.request;
        ProductAndPaymentTypeResult productType = payload.result;

        if (tagHolder == paymentTypeRequest) {
            // A route link with a payment type opens method selection with the product and payment
            // type from the reply, and marks the route as forwarded.
            startPaymentMethodSelection(productType.getProduct(), productType.getPaymentType(), 303);
            overridePendingTransition(0, 0);
            routeForwarded = true;
        }
    }

    @Subscribe
    public void onEvent(ProductPaymentFailure failureEvent) {
        if (failureEvent.request == paymentTypeRequest) {
            toolbar.setVisibility(View.VISIBLE);
            handleRequestError(failureEvent);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(PayOrderResult payOrderResult) {
        if (payOrderResult.request == orderCheckoutRequest) {
            EventBus.getDefault().removeStickyEvent(payOrderResult);

            Order order = payOrderResult.order;

            // "AUTH_FINGERPRINT" asks for a device fingerprint and "AUTH_CHALLENGE" starts a
            // challenge, both by order id and category. Any other status completes the order.
            if (order.getStatus().equals("AUTH_FINGERPRINT")) {
                requestFingerprint(order.getId(), order.getCategory());
                return;
            } else if (order.getStatus().equals("AUTH_CHALLENGE")) {
                startPayment(order.getId(), order.getCategory());
                return;
            }

            onOrderCompleted(order);
        }
    }

    @Subscribe
    public void onEvent(ProductListFailure result) {
        Object tag = result.request;
        Response errorObj = result.response;

        if (tag == productRequest) {
            binding.loading.hide();
            toolbar.setVisibility(View.VISIBLE);

            // Any failure other than 428, a missing response included, takes the standard error
            // path.
            if (errorObj == null || errorObj.code() != 428) {
                handleRequestError(result);
                return;
            }

            // The 428 error body carries the product types to choose from
            Converter jsonConverter = ApiClient.createConverterFactory().responseBodyConverter(ProductType[].class, null, null);
            ProductType[] productTypes;

            try {
                ResponseBody errorBody = errorObj.errorBody();
                productTypes = errorBody != null ? (ProductType[]) jsonConverter.convert(errorBody) : null;
            } catch (IOException e) {
                e.printStackTrace();
                productTypes = null;
            }

            if (productTypes != null) {
                // The product types are listed with a separate adapter whose row taps go to their
                // own callback. showProducts later puts the product adapter back.
                BalanceGroupAdapter productTypeAdapter = new BalanceGroupAdapter(this, R.layout.item_product_type, 176, null);
                productTypeAdapter.contentClickListener = new ProductListCallbacks(this, 1);

                binding.recyclerView.setAdapter(productTypeAdapter);

                List<ProductType> productTypeList = new ArrayList<>(Arrays.asList(productTypes));
                productTypeAdapter.setItems(productTypeList);
                binding.contentView.setVisibility(View.VISIBLE);
            } else {
                ValidationUtils.showRequestError(this, result, 1, logTag);
            }
        }
    }

    @Subscribe
    public void onEvent(CorporateSuccess event) {
        if (event.request == productsRequest) {
            // Corporate products come without a message, so the currency line gets null.
            products = event.corporate.getProducts();
            showProducts(null);
        }
    }

    @Subscribe
    public void onEvent(ParkingFailure event) {
        if (event.request == productsRequest) {
            handleRequestError(event);
        }
    }

    @Subscribe
    public void onEvent(FuelProductsResponse event) {
        if (event.request != googlePayRequest) {
            return;
        }

        binding.loading.hide();

        FuelProducts fp = event.fuelProducts;

        // The fuel reply replaces the pending order, so a reply without one also clears the
        // banner.
        pendingOrder = fp != null ? fp.getPendingOrder() : null;
        binding.setPendingOrder(pendingOrder);

        products = fp != null ? fp.getProducts() : null;
        showProducts(null);
    }

    @Subscribe
    public void onEvent(FuelProductsFailure event) {
        if (event.request != googlePayRequest) {
            return;
        }

        binding.loading.hide();
        // The dismiss callback is attached to the error dialog returned for the fuel request.
        ValidationUtils.showRequestError(this, event, 1, logTag).setOnDismissListener(new ProductListCallbacks(this, 6));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LocationReceivedEvent e) {
        Location loc = e.location;

        if (loc == null) {
            return;
        }

        // Any fix inside the city clears the warning through resetSelection. The listener is
        // removed again here because resetSelection returns early while a server warning is set.
        boolean outsidePromoFlag = AppUtils.isOutsideCity(this, loc);
        outsideCity = outsidePromoFlag;

        if (outsideCity) {
            updateContent();
            return;
        }

        resetSelection();
        binding.warningCard.setOnClickListener(null);
    }
}
