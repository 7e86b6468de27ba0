/*
 * Validates the payment method in a ProductBuyRequest before it is used. Without that extra, the
 * screen finishes at once. requestMode picks what onLocationRefreshed posts on the EventBus:
 * "STATUS" posts a status query and "LOAD" posts a load of the payment method. Status and
 * fingerprint replies both go through processPaymentStatus. Depending on the reply, it starts
 * fingerprint or challenge authentication, opens a security-code or value child screen, or
 * switches to "LOAD". A successful load writes the method back into the request and returns it
 * with RESULT_OK. Each bus reply is matched by identity against the request field it answers.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentFingerprint;
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentMethodStatus;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.jalravo.ftz.R;

import app.events.PaymentMethodStatusEvent;
import app.events.FingerprintValidationEvent;
import app.events.FingerprintValidationFailure;
import app.events.FingerprintValidateRequest;
import app.events.PaymentLoadFailure;
import app.events.PaymentLoadRequest;
import app.events.PaymentMethodStatusFailure;
import app.events.IdNameEvent;
import app.events.PaymentMethodLoaded;

import app.analytics.AnalyticsTracker;

import java.math.BigDecimal;

import app.dispatch3.ButtonClickListener;

import errors.ApiError;

import app.util2.ValidationUtils;
import app.util2.AppUtils;

import app.listeners2.ValidatePaymentRunnable;
import app.listeners2.FingerprintRunnable;
import app.listeners2.PaymentActivity;

import app.binding.CardInfoBindingBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public class ValidatePaymentActivity extends PaymentActivity {

    /**
     * Identity keys for the status and fingerprint requests now in flight; each one is replaced
     * when a new request is posted.
     */
    public IdNameEvent statusRequest;
    public FingerprintValidateRequest fingerprintRequest;

    public PaymentLoadRequest paymentLoadRequest;

    public CardInfoBindingBase binding;

    /**
     * Shared state across the flow. Child results for 424 and 423 replace it, and the load and 301
     * results change its payment method.
     */
    public ProductBuyRequest productBuyRequest;

    public PaymentMethodStatus paymentMethodStatus;

    /**
     * requestMode is "STATUS", "LOAD" or null, and null makes onLocationRefreshed do nothing.
     * securityCode comes back from the 424 child and goes into the fingerprint bundle.
     */
    public String requestMode, securityCode;

    /**
     * validated becomes true once a REQUESTED status opens a child screen, and it is kept across
     * recreation.
     */
    public boolean requestFailed, validated;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_payment);

        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        // Side padding is 30 dp converted to pixels. Bottom padding equals the navigation bar
        // height, so the content stays above it.
        int padding = (int) AppUtils.dpToPx(30);

        binding.container.setPadding(padding, 0, padding, navigationBarHeight);

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_card_validation_home, this);

        setSupportActionBar(binding.toolbar.getToolbar());

        if(getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setTitle(R.string.payment_card_validation_navigation_title);

        productBuyRequest = getIntent().getParcelableExtra("productBuyRequest");

        if(productBuyRequest!=null){

            binding.setPaymentMethod(productBuyRequest.getPaymentMethod());

            binding.button.setOnClickListener(new ButtonClickListener(this, 7));

            // After recreation, the saved validated flag stops the initial status request from
            // being posted again.
            if(savedInstanceState!=null){
                validated = savedInstanceState.getBoolean("validated");
            }

            if(!validated){
                requestMode = "STATUS";
                // Used here only to post the request that matches requestMode; the boolean
                // argument is not read in this class.
                onLocationRefreshed(true);
            }

        }else{
            finish();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);

    }

    @Override
    public final void onLocationRefreshed(boolean refreshLocation) {

        if(requestMode != null){

            // Runs before each request is posted, in both modes.
            onBeforeSocialConnect();

            if (requestMode.equals("LOAD")) {

                BigDecimal units = null;
                Long paymentMethodId = null, productId = null;
                // Type mapping for LOAD: "TAG_MANUAL" becomes "TAG", "MICRO_INSURANCE_ACTIVATION"
                // keeps the default "MICRO_INSURANCE", any other value passes through unchanged,
                // and a null type or a null request gives null. For example, "TAG_REQUEST" is sent
                // unchanged.
                String type = "MICRO_INSURANCE";

                Float finalPrice = null, finalTax = null;

                if (productBuyRequest != null) {

                    units = productBuyRequest.getUnits();

                    if (productBuyRequest.getPaymentMethod() != null)
                        paymentMethodId = productBuyRequest.getPaymentMethod().getId();

                    if (productBuyRequest.getProduct() != null)
                        productId = productBuyRequest.getProduct().getId();

                    if (productBuyRequest.getPaymentType() != null) {

                        if (productBuyRequest.getPaymentType().equals("TAG_MANUAL")) {
                            type = "TAG";
                        } else if (!productBuyRequest.getPaymentType().equals("MICRO_INSURANCE_ACTIVATION")) {
                            type = productBuyRequest.getPaymentType();
                        }

                    } else {
                        type = null;
                    }

                    // The subtotal wins. Without it, the product order's total is used, else null.
                    // For example, a null subtotal and an order total of 12.5 give 12.5.
                    finalPrice = (productBuyRequest.getSubtotal() != null)
                            ? productBuyRequest.getSubtotal()
                            : (productBuyRequest.getProductOrder() != null)
                            ? productBuyRequest.getProductOrder().total
                            : null;

                    finalTax = productBuyRequest.getServiceFee() != null
                            ? productBuyRequest.getServiceFee()
                            : null;

                } else {
                    type = null;
                }

                // Ids, price, units and fee may each be null here.
                paymentLoadRequest = new PaymentLoadRequest(paymentMethodId, productId, type, finalPrice, units, finalTax);
                EventBus.getDefault().post(paymentLoadRequest);

            } else if (requestMode.equals("STATUS")){

                // With no request, nothing is posted in STATUS mode.
                if(productBuyRequest!=null){

                    String type = productBuyRequest.getPaymentType();
                    Long paymentMethodId = productBuyRequest.getPaymentMethod()!=null
                            ? productBuyRequest.getPaymentMethod().getId()
                            : null;

                    if(type!=null){

                        // The STATUS mapping differs from LOAD: "TAG_MANUAL" and "TAG_REQUEST"
                        // both become "TAG", "MICRO_INSURANCE_ACTIVATION" becomes
                        // "MICRO_INSURANCE", "ORDER" becomes "CAD", and any other value is sent as
                        // is.
                        if(type.equals("TAG_MANUAL")||type.equals("TAG_REQUEST")){
                            type = "TAG";
                        }else if(type.equals("MICRO_INSURANCE_ACTIVATION")){
                            type = "MICRO_INSURANCE";
                        }else if(type.equals("ORDER")){
                            type = "CAD";
                        }

                    }

                    statusRequest = new IdNameEvent(paymentMethodId, type);

                    EventBus.getDefault().post(statusRequest);

                }

            }

        }

    }

    @Subscribe
    public void onEvent(PaymentMethodStatusFailure requestError){

        if(requestError.request==statusRequest){

            hideLoading();

            handleRequestError(requestError);

        }

    }

    @Subscribe
    public void onEvent(PaymentLoadFailure requestError){

        if(requestError.request==paymentLoadRequest){

            // A load failure stops the flow here: nothing is retried and the screen stays open.
            requestFailed = true;

            hideLoading();

            handleRequestError(requestError);

        }

    }

    @Subscribe
    public void onEvent(PaymentMethodLoaded paymentLoadEvent){

        if(paymentLoadEvent.request== paymentLoadRequest){

            // The returned method is marked as needing no verification before it is handed back.
            paymentLoadEvent.paymentMethod.setRequiresVerification(false);

            productBuyRequest.setPaymentMethod(paymentLoadEvent.paymentMethod);

            // The updated request is stored in this activity's own intent, and that intent becomes
            // the result data.
            getIntent().putExtra("productBuyRequest", productBuyRequest);

            setResult(RESULT_OK, getIntent());

            finish();

        }

    }

    @Subscribe
    public void onEvent(PaymentMethodStatusEvent paymentMethodStatusEvent){

        if(paymentMethodStatusEvent.request==statusRequest){

            hideLoading();

            // The status is stored before processing, since processPaymentStatus reads it from the
            // field.
            paymentMethodStatus = paymentMethodStatusEvent.status;

            processPaymentStatus();

            requestFailed = true;

        }

    }

    @Subscribe
    public void onEvent(FingerprintValidationEvent fingerprintValidationEvent){

        if(fingerprintValidationEvent.request==fingerprintRequest){

            // Uses the same handling as a status reply. Loading is not hidden here;
            // processPaymentStatus hides it in most of its branches.
            paymentMethodStatus = fingerprintValidationEvent.status;

            processPaymentStatus();

        }

    }

    @Subscribe()
    public void onEvent(FingerprintValidationFailure notifyFail){

        Object serviceTag = notifyFail.request;

        if (serviceTag==fingerprintRequest) {

            hideLoading();

            requestFailed = true;

            ValidationUtils.showRequestError(this, notifyFail, 1, logTag);

        }

    }

    @Override
    public final void onFingerprintUpdated(Bundle extras, PaymentFingerprintBody paymentFingerprintBody) {

        // methodId is -1 when the key is absent.
        Long paymentMethodId = extras.getLong("methodId", -1);

        securityCode = extras.getString("securityCode" );

        PaymentFingerprintBody pfb = paymentFingerprintBody;

        // Each SDK field is null when no body is given. For example, startFingerprint without
        // fingerprint data sends only the id and the security code.
        String deviceData = pfb!=null ? pfb.getDeviceData() : null;
        String sDKTransactionID = pfb!=null ? pfb.getSDKTransactionID() : null;
        String sDKAppID = pfb!=null ? pfb.getSDKAppID() : null;
        String sDKReferenceNumber = pfb!=null ? pfb.getSDKReferenceNumber() : null;
        String sDKEphemeralPublicKey = pfb!=null ? pfb.getSDKEphemeralPublicKey() : null;
        String messageVersion = pfb!=null ? pfb.getMessageVersion() : null;

        fingerprintRequest = new FingerprintValidateRequest(paymentMethodId, securityCode,
                deviceData,
                sDKTransactionID,
                sDKAppID,
                sDKReferenceNumber,
                sDKEphemeralPublicKey,
                messageVersion);

        EventBus.getDefault().post(fingerprintRequest);

        AnalyticsTracker.getInstance(this).trackEvent(logTag, "card-validation", "click", "start", null, false);

    }

    /**
     * Packs the method id, security code and a validate flag into a bundle. If the method has
     * fingerprint data, FingerprintRunnable runs on AsyncTask's shared executor; if not, the
     * request is posted at once on the calling thread.
     */
    public final void startFingerprint(){

        onBeforeSocialConnect();

        PaymentMethod paymentMethod = productBuyRequest.getPaymentMethod();

        Long id = paymentMethod!=null ? paymentMethod.getId() : null;
        PaymentFingerprint paymentFingerprint = paymentMethod!=null ? paymentMethod.getFingerprintData() : null;

        Bundle fingerprintTransmitter = new Bundle();

        fingerprintTransmitter.putLong("methodId", id);
        fingerprintTransmitter.putString("securityCode", securityCode);
        fingerprintTransmitter.putBoolean("FINGERPRINT_VALIDATE_PAYMENT_METHOD", true);

        if(paymentFingerprint!=null){
            AsyncTask.execute(new FingerprintRunnable(this, paymentFingerprint, fingerprintTransmitter));
        }else{
            onFingerprintUpdated(fingerprintTransmitter, null);
        }

    }

    /**
     * Requires paymentMethodStatus to be set; both callers assign it first. The order status is
     * checked before the method status. "AUTH_FINGERPRINT" and "AUTH_CHALLENGE" each hand off and
     * return, so in those cases the status string is never examined.
     */
    public final void processPaymentStatus() {

        Order order;

        String status = paymentMethodStatus.getStatus();

        order = paymentMethodStatus.getOrder();

        if (order != null && order.getStatus() != null) {

            if(order.getStatus().equals("AUTH_FINGERPRINT")){

                requestFingerprint(order.getId(), order.getCategory());

                return;

            }else if(order.getStatus().equals("AUTH_CHALLENGE")){
                //AUTH_CHALLENGE
                startPayment(order.getId(), order.getCategory());

                return;
            }

        }

        // "REQUESTED" needs user input in a child screen. If a security code is required, the
        // security-code screen opens under 424; otherwise the value screen opens under 421 with
        // the request date.
        if (status.equals("REQUESTED")) {

            hideLoading();

            validated = true;
            requestFailed = true;

            boolean securityCodeRequired = paymentMethodStatus.getSecurityCodeRequired();

            Intent addPaymentMethodIntent;

            if(securityCodeRequired){

                addPaymentMethodIntent = new Intent(this, ValidatePaymentSecurityCodeActivity.class);

                addPaymentMethodIntent.putExtra("productBuyRequest", productBuyRequest);

                startActivityForResult(addPaymentMethodIntent, 424);

            }else{

                addPaymentMethodIntent = new Intent(this, ValidatePaymentValueActivity.class);

                addPaymentMethodIntent.putExtra("productBuyRequest", productBuyRequest);

                addPaymentMethodIntent.putExtra("referenceDate", paymentMethodStatus.getRequestedAt());

                startActivityForResult(addPaymentMethodIntent, 421);

            }

            animateSlideFromRight();

        } else if (status.equals("VERIFIED")||status.equals("AUTHENTICATED")) {

            requestMode = "LOAD";

            AnalyticsTracker.getInstance(this).logSimpleEvent("submit_card_authentication_success");

            onLocationRefreshed(true);

        } else {

            // Any other status ends the attempt with loading hidden.
            hideLoading();

            requestFailed = true;

        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){

            case 421: {

                // A non-OK result finishes without setting a result here.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                    animateSlideFromLeft();
                } else
                    finish();
                break;
            }

            case 424: {

                // Updated request and code are taken from any returned data, even when the result
                // is not OK. Only OK goes on to the fingerprint step.
                if(data!=null) {
                    productBuyRequest = data.getParcelableExtra("productBuyRequest");
                    securityCode = data.getStringExtra("securityCode");
                }

                if(resultCode == RESULT_OK) {

                    startFingerprint();

                }

                break;

            }

            case 423:

            {

                if (resultCode == RESULT_OK) {

                    // An OK result here must carry data, since it is read without a null check. It
                    // then opens the create-method screen under 301 to replace the card.
                    productBuyRequest = data.getParcelableExtra("productBuyRequest");

                    Intent intent = new Intent(this,CreatePaymentMethodActivity.class);

                    intent.putExtra("cardReplaceNeeded",true);
                    intent.putExtra("product", productBuyRequest.getProduct());
                    intent.putExtra("productOrder", productBuyRequest.getProductOrder());
                    intent.putExtra("productBuyRequest", productBuyRequest);
                    intent.putExtra("TYPE_EXTRA", productBuyRequest.getPaymentMethod().getType());
                    intent.putExtra("paymentType", productBuyRequest.getPaymentType());
                    intent.putExtra("MARKET_PLACE_ITEM_VALUE", productBuyRequest.getMarketPlaceValue());

                    startActivityForResult(intent, 301);
                    animateSlideFromRight();

                } else {
                    requestFailed = true;
                    super.onActivityResult(requestCode, resultCode, data);
                }

                break;
            }

            case 301:

            {
                if (resultCode == RESULT_OK) {

                    if(data!=null){

                        PaymentMethod pmAdded = data.getParcelableExtra("paymentMethod");

                        // The binding is updated before the null check, so a missing extra leaves
                        // it showing null. Only a non-null method triggers a new status request.
                        binding.setPaymentMethod(pmAdded);

                        if(pmAdded!=null){

                            productBuyRequest.setPaymentMethod(pmAdded);

                            requestMode = "STATUS";

                            onLocationRefreshed(true);

                        }

                    }

                } else {
                    requestFailed = true;
                    super.onActivityResult(requestCode, resultCode, data);
                }

                break;
            }

            default:
                requestFailed = true;
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public final void hideLoading(){
        // Posted through runOnUiThread, so it may be called from any thread.
        runOnUiThread(new ValidatePaymentRunnable(this, 1));
    }

    @Override
    public final void onEventFailed(ApiError error) {
        hideLoading();
        ValidationUtils.showRequestError(this, error, 1, logTag);
    }

    @Override
    public final void onPaymentFailed(Long methodId) {

        // A failed payment and a completed order both lead to a new status request, so the next
        // step comes from the fresh status.
        requestMode = "STATUS";

        onLocationRefreshed(true);

    }

    @Override
    public final void onOrderCompleted(Order order) {

        requestMode = "STATUS";

        onLocationRefreshed(true);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved before super, so the flag is in the bundle when the screen is recreated.
        outState.putBoolean("validated", validated);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onBeforeSocialConnect() {
        runOnUiThread(new ValidatePaymentRunnable(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // Back always returns RESULT_CANCELED with the original intent as data.
        setResult(RESULT_CANCELED, getIntent());
        finish();
        animateSlideFromLeft();
    }

}
