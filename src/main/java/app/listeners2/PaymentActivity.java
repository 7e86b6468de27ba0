/*
 * Drives a product purchase from the buy dialog through payment method selection, Google Pay, card
 * validation, device fingerprinting and 3DS challenges, and reports the outcome through empty hook
 * methods that subclasses override. onActivityResult is the hub: each request code this class
 * launches comes back there. From there the flow finishes, reopens the dialog through
 * launchProductBuy, opens the Google Pay sheet, or calls submitOrderPayment. Requests go out on
 * the EventBus as new objects kept in fields, and the onEvent subscribers act only on events whose
 * request is that same object, so replies to older requests are ignored. While the Google Pay
 * sheet is open, the order and method are stored on the activity's own Intent, and
 * handleGooglePayResult reads them back from there.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity;
import br.com.dormerix.zonaazul.activity.ValidatePaymentActivity;
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog;
import br.com.dormerix.zonaazul.googlepay.GooglePayUtils;
import br.com.dormerix.zonaazul.googlepay.model.GooglePay;
import br.com.dormerix.zonaazul.googlepay.model.GooglePayAssuranceDetails;
import br.com.dormerix.zonaazul.googlepay.model.GooglePayData;
import br.com.dormerix.zonaazul.googlepay.model.GooglePayInfo;
import br.com.dormerix.zonaazul.googlepay.model.GooglePaymentMethodData;
import br.com.dormerix.zonaazul.model.ActivationParams;
import br.com.dormerix.zonaazul.model.Extend;
import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.OrderPaymentRequest;
import br.com.dormerix.zonaazul.model.PaymentChallenge;
import br.com.dormerix.zonaazul.model.PaymentChallengeData;
import br.com.dormerix.zonaazul.model.PaymentFingerprint;
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Processor;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.jalravo.ftz.R;

import com.adyen.threeds2.Transaction;
import com.adyen.threeds2.parameters.ChallengeParameters;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import app.events.PaymentChallengeOrderEvent;
import app.events.PaymentFingerprintOrderEvent;
import app.events.PaymentChallengeEvent;
import app.events.PaymentFingerprintEvent;
import app.events.PaymentFingerprintSubmitRequest;
import app.events.PaymentInfo;
import app.events.ProfileErrorEvent;
import app.events.SessionData;
import app.events.SessionFailure;
import app.events.PaymentChallengeSubmitFailure;
import app.events.Payment3dsCancelledEvent;
import app.events.PaymentChallengeLoadFailure;
import app.events.IdAndNameHolder;
import app.events.FingerprintFailure;
import app.events.ValueTextEvent;

import app.analytics.AnalyticsTracker;
import app.callbacks2.ScreenCallbacks;
import app.dispatch.DialogFactory;
import errors.ApiError;
import app.sheet.WarningValidationBottomSheet;
import app.util2.AppUtils;
import app.util2.CardBrand;
import app.util2.DelayedTasks;
import api.ApiClient;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Abstract so subclasses supply the outcome hooks such as onPaymentSucceeded, onOrderCompleted and
 * onEventFailed; every hook in this class has an empty body.
 */
public abstract class PaymentActivity extends BaseActivity implements app.support.ValidationFlow
{
    /**
     * Request code used when launchProductBuy opens SelectPaymentMethodActivity; onActivityResult
     * handles that screen's result under this code.
     */
    public static final int CARD_AUTHENTICATION_REQUEST = 303;
    /**
     * Request code for the ProductBuyDialog opened by startProductBuy and by the Google Pay
     * relaunch in handleGooglePayResult.
     */
    public static final int PAYMENT_REQUEST              = 235;
    public static final int PRODUCT_BUY_REQUEST          = 301;
    /**
     * Holds an order payment request; savedOrderRequest is the one the warning sheet reads back
     * through getFormData.
     */
    public OrderPaymentRequest paymentRequest;
    public MonthlyPayment monthlyPayment;
    /**
     * -1 means no micro-insurance product was chosen; the PAYMENT_REQUEST result overwrites it and
     * also falls back to -1 when the extra is absent.
     */
    public long selectedMicroInsuranceProductId = -1;
    public PaymentMethod selectedPaymentMethod;
    /**
     * Raw list, refreshed from result extras; it is copied into a new ArrayList each time it is
     * put on an Intent.
     */
    public ArrayList paymentProfiles;
    /**
     * Stays null unless onCreate finds the Play Services flag set, yet both Google Pay branches
     * call loadPaymentData on it.
     */
    public com.google.android.gms.wallet.PaymentsClient paymentsClient;
    /**
     * Google Pay tokenization token written by handleGooglePayResult, which launches no purchase
     * while this is null.
     */
    public String token;
    /**
     * Card details string from the Google Pay info, stored on the method as its last digits.
     */
    public String cardDetails;
    public String cardNetwork;
    /**
     * Extras of the most recent ProductBuyDialog intent, captured by launchProductBuy just before
     * it starts that dialog.
     */
    public Bundle intentExtras;
    /**
     * Request code carried through card validation; when the result has no such extra it defaults
     * to PAYMENT_REQUEST.
     */
    public int requestCode;
    public MicroInsurance microInsurance;
    public ProductBuyRequest productBuyRequest;
    public static final int WEB_CARD_AUTHENTICATION        = 232;
    /**
     * Request code used by startExtendActivation for activation purchases.
     */
    public static final int REGULARIZATION_PAYMENT         = 341;
    /**
     * Request code for ValidatePaymentActivity, opened when a PAYMENT_REQUEST result returns code
     * 70.
     */
    public static final int CARD_VALIDATE_EXTRA            = 421;
    public static final int GOOGLE_PAYMENT_REQUEST = 302;
    /**
     * Query parameter that openExternalWebValidation appends to the validation URL.
     */
    private static final String EXTERNAL_WEB_VALIDATION = "externalWebValidation=true";
    /**
     * Bundle key marking that a fingerprint bundle came from a fingerprint event and not from
     * startFingerprint.
     */
    private static final String FINGERPRINT_LOADED      = "FINGERPRINT_LOADED";
    private static final String CATEGORY                = "category";
    /**
     * Backs the warning-accepted flag of the ValidationFlow interface.
     */
    public  boolean inProgress;
    /**
     * 3DS SDK transaction; doThreeDsChallenge does nothing while it is null, and startPayment uses
     * its absence to post a session result in place of a challenge request.
     */
    public Transaction transaction;
    /**
     * Request object that fingerprint-order and profile-error events are matched against by
     * reference.
     */
    public PaymentFingerprintSubmitRequest paymentRequestTag;
    public OrderPaymentRequest savedOrderRequest;
    /**
     * Current fingerprint request; requestFingerprint replaces it, so only events for the latest
     * call pass the == checks.
     */
    public ValueTextEvent fingerprintRequest;
    /**
     * Current challenge request, created by startPayment and matched by reference in the challenge
     * event handlers.
     */
    public IdAndNameHolder challengeRequest;
    /**
     * Last SessionData posted as a sticky event by postPaymentResult.
     */
    public SessionData paymentResult;
    public PaymentInfo processingRequest;
    /**
     * Set true when a fingerprint or payment starts, and false when an order event or a profile
     * error for the current request arrives.
     */
    public Boolean loading = Boolean.FALSE;
    /**
     * True unless Google Pay reported both an account verification and a cardholder
     * authentication; copied onto the payment method in handleGooglePayResult.
     */
    public Boolean walletNeedFingerprint = Boolean.FALSE;
    /**
     * Starts true; the result branches and failure handlers set it true again when they end a flow
     * without launching another step.
     */
    public Boolean resultHandled = Boolean.TRUE;
    /**
     * Fingerprint body handed to the warning sheet through getFormOptions and passed back into
     * submitOrderPayment on resubmission.
     */
    public PaymentFingerprintBody fingerprintBody;
    public WarningValidationBottomSheet paymentView;

    // The warning sheet (paymentView) parks a payment; once it is accepted, the parked payment is submitted again.
    @Override public boolean getWarningAccepted() { return inProgress; }
    @Override public void setWarningAccepted(boolean accepted) { inProgress = accepted; }
    @Override public Object getFormData() { return savedOrderRequest; }
    @Override public Object getFormOptions() { return fingerprintBody; }
    @Override public void submitForm(Object request, Object body) { submitOrderPayment((OrderPaymentRequest) request, (PaymentFingerprintBody) body); }

    /**
     * The superclass onCreate must run first, because the preference read and the sheet both use
     * this activity as their context.
     */
    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = AppUtils.getPrefs(this, "PREFS_UTILS");
        // The Google Pay client is built only when the "PREFS_UTILS" preference flag is true;
        // otherwise paymentsClient stays null.
        boolean hasGooglePlayServicesUpdated = preferences.getBoolean("HAS_GOOGLE_SERVICES_UP_DATE", false);

        if (paymentsClient == null && hasGooglePlayServicesUpdated) {
            paymentsClient = GooglePayUtils.createPaymentsClient(this);
        }

        // A new warning sheet is created for each activity instance; its listener is a
        // ScreenCallbacks bound to this activity with code 13.
        paymentView = new WarningValidationBottomSheet(this);
        paymentView.setEventListener(new ScreenCallbacks(this, 13));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The installment choice is cleared on every result and then reloaded from the extras, so
        // one from an earlier result does not carry over.
        monthlyPayment = null;
        if (data != null)
            monthlyPayment = data.getParcelableExtra("selectedMonthlyPayment");

        // Result codes 7 and 5 end the activity for any request code after the success hook; 7
        // returns this activity's own Intent, while 5 forwards the child's data.
        if (resultCode == 7) {
            onPaymentSucceeded();
            setResult(7, getIntent());
            finish();
            return;
        }

        if (resultCode == 5) {
            onPaymentSucceeded();
            setResult(5, data);
            finish();
            return;
        }

        // Result of the ProductBuyDialog opened by launchProductBuy with PAYMENT_REQUEST.
        if (requestCode == PAYMENT_REQUEST) { //PRODUCTS PAYMENT REQUEST
            monthlyPayment = null;
            ProductOrder productOrder = null;
            PaymentMethod paymentMethod = null;
            Redeem redeem = null;
            String tfa = null;
            long id = -1;
            boolean isGooglePay = false;

            if (data != null) {
                // The chosen method is kept both on the activity and in the local variable that
                // the branches below use.
                this.selectedPaymentMethod = data.getParcelableExtra("paymentMethod");

                paymentMethod = this.selectedPaymentMethod;
                tfa = data.getStringExtra("tfa");
                isGooglePay = data.getBooleanExtra("GOOGLEPAY", false);
                productOrder = data.getParcelableExtra("productOrder");
                id = data.getLongExtra("methodId", -1);
                redeem = data.getParcelableExtra("redeem");
                paymentProfile = data.getParcelableExtra("selectedPaymentProfile");
                monthlyPayment = data.getParcelableExtra("selectedMonthlyPayment");
                paymentProfiles = data.getParcelableArrayListExtra("paymentProfiles");
                microInsurance = data.getParcelableExtra("microInsurance");
                // When the result names no profile, it is looked up from the returned profile
                // list.
                if (paymentProfile == null)
                    paymentProfile = findSelectedPaymentProfile(paymentProfiles);

                // A profile with a payment method id overrides the methodId extra, and when that
                // profile has a product the order is rebuilt from the product.
                if (paymentProfile != null && paymentProfile.getPaymentMethodId() != null) {
                    if (paymentProfile.getProduct() != null)
                        productOrder = createProductOrder(paymentProfile.getProduct(), null, null, null, null);
                    id = paymentProfile.getPaymentMethodId();
                }

                selectedMicroInsuranceProductId = data.getLongExtra("selectedMicroInsuranceProductId", -1);
            }

            if (resultCode == Activity.RESULT_OK) {
                // An APPROVED order status means the dialog already completed the payment, so the
                // activity finishes as a success.
                if (data != null && "APPROVED".equals(data.getStringExtra("ORDER_STATUS"))) {
                    onPaymentSucceeded();
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    return;
                }

                // A redeem code on the payment method takes precedence over the separate "redeem"
                // extra.
                String redeemCode = null;
                if (paymentMethod != null && paymentMethod.getRedeem() != null)
                    redeemCode = paymentMethod.getRedeem().getCode();

                else if (redeem != null && redeem.getCode() != null)
                    redeemCode = redeem.getCode();

                String paymentMethodToken = null;

                if (paymentMethod != null && paymentMethod.getToken() != null)
                    paymentMethodToken = paymentMethod.getToken();

                // An id from the extras or the profile wins; the method's own id is used only when
                // none was given, which shows up as a negative id.
                if (id < 0 && paymentMethod != null)
                    id = paymentMethod.getId();

                boolean isMultipleSelect = false;

                // Only the BUSINESS profile type, compared ignoring case, sets isMultipleSelect.
                if (paymentProfile != null)
                    if (paymentProfile.getType().equalsIgnoreCase("BUSINESS"))
                        isMultipleSelect = true;


                // For non-business profiles the method's wallet decides Google Pay and overrides
                // the GOOGLEPAY extra: an extra of true with wallet "CARD" gives false. A null
                // wallet keeps the extra.
                if (paymentMethod != null && paymentMethod.getWallet() != null && !isMultipleSelect)
                    isGooglePay = paymentMethod.getWallet().equals("GOOGLEPAY");

                if (productOrder != null) {

                    // A tokenized method means handleGooglePayResult already ran and reopened the
                    // dialog, so the payment is submitted directly with wallet "GOOGLEPAY", the
                    // processor name and no method id.
                    if (isGooglePay){
                        if(paymentMethod!=null && paymentMethodToken!=null){
                            showLoading();
                            String processorName = null;

                            if (paymentMethod.getProcessor() != null)
                                processorName = paymentMethod.getProcessor().getName();

                            String type = paymentMethod.getType();
                            submitOrderPayment(new OrderPaymentRequest(productOrder, paymentMethod, null, tfa, redeemCode, paymentMethodToken, "GOOGLEPAY", processorName, type, null, monthlyPayment), null);
                        } else {
                            // With no token yet, the order, method, installment, profiles and
                            // insurance are stored on this activity's Intent so that
                            // handleGooglePayResult can read them back. The Google Pay sheet then
                            // opens for the order total and the method's allowed card types.
                            Float value = productOrder.total;

                            getIntent().putExtra("productOrder", productOrder);

                            getIntent().putExtra("paymentMethod", paymentMethod);

                            getIntent().putExtra("selectedMonthlyPayment", monthlyPayment);

                            if (paymentProfiles != null)
                                getIntent().putExtra("paymentProfiles", new ArrayList(paymentProfiles));

                            getIntent().putExtra("microInsurance", microInsurance);

                            List<String> allowedCardTypes = null;

                            if (paymentMethod != null)
                                allowedCardTypes = paymentMethod.getWalletCardTypes();

                            showLoading();

                            com.google.android.gms.wallet.PaymentDataRequest request = GooglePayUtils.createPaymentDataRequest(GooglePayUtils.formatValueAsString(value), allowedCardTypes);

                            com.google.android.gms.wallet.AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, GOOGLE_PAYMENT_REQUEST);
                        }
                    }

                    else if (paymentMethod != null) {
                        // A regular method is submitted with the resolved id and no wallet fields.
                        submitOrderPayment(new OrderPaymentRequest(productOrder, paymentMethod, id, tfa, redeemCode, paymentMethodToken, null, null, null, null, monthlyPayment), null);
                    }

                    else if (id > 0) {
                        // With only an id, the method is loaded from the default Realm, and
                        // copyFromRealm detaches it so it stays usable after realm.close(). A
                        // lookup error is sent to Crashlytics, and the order is still submitted
                        // with a null method.
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            PaymentMethod result = realm.where(PaymentMethod.class).equalTo("id", id).findFirst();

                            if (result != null) {
                                paymentMethod = realm.copyFromRealm(result);
                            }
                        } catch (Exception e) {
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        realm.close();

                        String redeemCode2 = null;

                        if (paymentMethod != null && paymentMethod.getRedeem() != null)
                            redeemCode2 = paymentMethod.getRedeem().getCode();

                        String paymentMethodToken2 = null;
                        if (paymentMethod != null && paymentMethod.getToken() != null)
                            paymentMethodToken2 = paymentMethod.getToken();

                        submitOrderPayment(new OrderPaymentRequest(productOrder, paymentMethod, id, tfa, redeemCode2, paymentMethodToken2, null, null, null, null, monthlyPayment), null);
                    }

                    else {
                        // With no method and no id, only a bank slip for a TAG_MANUAL or
                        // TAG_REQUEST order is submitted, using the document, agency, account and
                        // issuer extras; every other case just ends the flow.
                        String paymentType = data.getStringExtra("TYPE_EXTRA");
                        String type = productOrder.type;
                        if (type != null && (type.equals("TAG_MANUAL") ||  type.equals("TAG_REQUEST")) && paymentType != null && paymentType.equals("BANKSLIP")) {
                            String document = data.getStringExtra("document");
                            String agency = data.getStringExtra("agency");
                            String account = data.getStringExtra("account");
                            String issuer = data.getStringExtra("issuer");
                            String requestRedeem = null;

                            if (redeem != null)
                                requestRedeem = redeem.getCode();

                            submitOrderPayment(new OrderPaymentRequest(productOrder, paymentType, document, agency, account, issuer, requestRedeem), null);
                        }

                        resultHandled = true;
                    }
                }
            }

            else if (resultCode == 70) {
                // Code 70 means the card must be validated first. ValidatePaymentActivity receives
                // the buy request, and its result returns as CARD_VALIDATE_EXTRA.
                if (data != null) {
                    productBuyRequest = data.getParcelableExtra("productBuyRequest");
                    this.requestCode = data.getIntExtra("requestCode", PAYMENT_REQUEST);
                }

                Intent i = new Intent(this, ValidatePaymentActivity.class);

                i.putExtra("productBuyRequest", productBuyRequest);
                i.putExtra("requestCode", this.requestCode);

                startActivityForResult(i, CARD_VALIDATE_EXTRA);
                animateSlideFromRight();
            }

            else {
                // Cancellations and other codes go to the superclass after the flow is marked
                // handled.
                resultHandled = true;
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        //PRODUCT BUY REQUEST
        else if (requestCode == PRODUCT_BUY_REQUEST) {
            // A confirmed product buy restarts the purchase with the returned product, method,
            // message and type. A missing value extra reads as 0.0f and is still passed as the
            // marketplace value.
            if (resultCode == Activity.RESULT_OK) {
                final Product product            = data.getParcelableExtra("product");
                final PaymentMethod paymentMethod = data.getParcelableExtra("paymentMethod");
                final Message message            = data.getParcelableExtra("message");
                final String paymentType         = data.getStringExtra("paymentType");
                float value            = data.getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0.0f);
                paymentProfiles = data.getParcelableArrayListExtra("paymentProfiles");
                microInsurance = data.getParcelableExtra("microInsurance");
                startProductBuy(product, paymentMethod, message, paymentType, value, paymentProfiles, microInsurance, null);
            }

            else {
                resultHandled = true;
            }
        }

        //SELECT PAYMENT METHOD REQUEST
        else if (requestCode == CARD_AUTHENTICATION_REQUEST) {
            // Result of SelectPaymentMethodActivity opened by launchProductBuy.
            if (resultCode == Activity.RESULT_OK) {

                ProductOrder productOrder = null;
                PaymentMethod paymentMethod = null;

                boolean googlePayReturned = false;

                if (data != null) {
                    googlePayReturned = data.getBooleanExtra("GOOGLEPAY", false);

                }

                if (!googlePayReturned) {

                    // As in the PAYMENT_REQUEST branch, an APPROVED status finishes as a success
                    // before any extras are read.
                    if (data != null && "APPROVED".equals(data.getStringExtra("ORDER_STATUS"))) {
                        onPaymentSucceeded();
                        setResult(Activity.RESULT_OK, data);
                        finish();
                        return;
                    }
                    final Product product = data.getParcelableExtra("product");
                    productOrder = data.getParcelableExtra("productOrder");
                    paymentMethod = data.getParcelableExtra("paymentMethod");
                    String type = data.getStringExtra("TYPE_EXTRA");
                    final Message message = data.getParcelableExtra("message");
                    String paymentType = data.getStringExtra("paymentType");
                    Float value = data.getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0.0f);


                    // The order fills in a missing payment type and a non-positive value: when the
                    // value extra is absent, 0.0f is replaced by the order total.
                    if (productOrder != null) {
                        if (paymentType == null)
                            paymentType = productOrder.type;

                        if (value <= 0.0f)
                            value = productOrder.total;
                    }

                    paymentProfiles = data.getParcelableArrayListExtra("paymentProfiles");

                    // A bank slip chosen without a method is submitted only for TAG_MANUAL or
                    // TAG_REQUEST orders; in every case this branch returns without starting a
                    // product buy.
                    if (paymentMethod == null && type != null && type.equals("BANKSLIP")) {
                        String documentType = productOrder != null ? productOrder.type : null;
                        if (documentType != null && (documentType.equals("TAG_MANUAL") ||  documentType.equals("TAG_REQUEST"))) {
                            String document = data.getStringExtra("document");
                            String agency = data.getStringExtra("agency");
                            String account = data.getStringExtra("account");
                            String issuer = data.getStringExtra("issuer");
                            Redeem redeem = data.getParcelableExtra("redeem");

                            String requestRedeem = null;

                            if (redeem != null)
                                requestRedeem = redeem.getCode();


                            submitOrderPayment(new OrderPaymentRequest(productOrder, type, document, agency, account, issuer, requestRedeem), null);
                        }

                        resultHandled = true;
                        return;
                    }

                    microInsurance = data.getParcelableExtra("microInsurance");

                    // The purchase restarts through launchProductBuy with the selected method, so
                    // the dialog opens again unless the method is unavailable and no profiles were
                    // returned.
                    startProductBuy(product, paymentMethod, message, paymentType, value, paymentProfiles, microInsurance,null);
                }
                else {
                    // Google Pay chosen on the selection screen: the same Intent storage and sheet
                    // request as the PAYMENT_REQUEST Google Pay branch, using the paymentProfiles
                    // and microInsurance values already held.
                    productOrder = data.getParcelableExtra("productOrder");

                    paymentMethod = data.getParcelableExtra("paymentMethod");

                    if (productOrder != null) {
                        Float value = productOrder.total;

                        getIntent().putExtra("productOrder", productOrder);

                        getIntent().putExtra("paymentMethod", paymentMethod);

                        getIntent().putExtra("selectedMonthlyPayment", monthlyPayment);

                        if (paymentProfiles != null)
                            getIntent().putExtra("paymentProfiles", new ArrayList(paymentProfiles));

                        getIntent().putExtra("microInsurance", microInsurance);

                        List<String> allowedCardTypes = null;

                        if (paymentMethod != null)
                            allowedCardTypes = paymentMethod.getWalletCardTypes();

                        showLoading();

                        com.google.android.gms.wallet.PaymentDataRequest request = GooglePayUtils.createPaymentDataRequest(GooglePayUtils.formatValueAsString(value), allowedCardTypes);

                        com.google.android.gms.wallet.AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, GOOGLE_PAYMENT_REQUEST);

                    }
                }

            }

            else if (resultCode == 3) {
                // Result code 3 passes the returned "endpoint" extra to the onEndpointReceived
                // hook.
                onEndpointReceived(data.getStringExtra("endpoint"));


                resultHandled = true;
            }

            else {
                resultHandled = true;
            }
        }

        else if (requestCode == GOOGLE_PAYMENT_REQUEST){
            // PaymentData arrives as raw bytes under the wallet extra key and is rebuilt with
            // SafeParcelableSerializer; missing bytes yield null, which handleGooglePayResult
            // treats as no result.
            if (resultCode == Activity.RESULT_OK) {

                byte[] data1 = data.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
                com.google.android.gms.wallet.PaymentData googlePayResult = data1 == null ? null : com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.deserializeFromBytes(data1, com.google.android.gms.wallet.PaymentData.CREATOR);
                handleGooglePayResult(googlePayResult);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                dismissLoading();

                onPaymentCancelled();
                resultHandled = true;
            } else if (resultCode == 1) {
                Status status = data == null ? null : (Status) data.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status");

                int statusCode = status != null ? status.getStatusCode() : -1;
                onGooglePayError(statusCode);
                onPaymentCancelled();
                resultHandled = true;
            }
        }

        else if (requestCode == WEB_CARD_AUTHENTICATION) {
            // Any result other than OK from web card authentication closes this activity.
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == CARD_VALIDATE_EXTRA) {
            // The validated buy request is relaunched with the request code it carried, and its
            // method becomes the selected one.
            if (resultCode == Activity.RESULT_OK) {
                productBuyRequest = data.getParcelableExtra("productBuyRequest");
                this.requestCode = data.getIntExtra("requestCode", PAYMENT_REQUEST);
                selectedPaymentMethod = productBuyRequest.getPaymentMethod();
                launchProductBuy(productBuyRequest, this.requestCode);
            } else {
                resultHandled = true;
            }
        }
        else {
            // Request codes not handled above go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void openExternalWebValidation(String url) {
        // The marker is added with "&" when the URL already has a query: "a/b" becomes
        // "a/b?externalWebValidation=true", and "a/b?x=1" becomes
        // "a/b?x=1&externalWebValidation=true".
        String validationUrl = url + (url.contains("?") ? "&" : "?") + EXTERNAL_WEB_VALIDATION;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(validationUrl));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
    }

    /**
     * Hides the loading indicator and logs the status code, where -1 means the error result
     * carried no Status.
     */
    public void onGooglePayError(int statusCode){
        hideLoading();
        Log.w("googlePayment failed", String.format("Error code: %d", statusCode));
    }

    public void handleGooglePayResult(com.google.android.gms.wallet.PaymentData googlePayResult){
        hideLoading();

        GooglePay googlePay = null;
        if (googlePayResult != null) {
            // The PaymentData JSON is mapped onto the GooglePay model with Gson; a parse failure
            // leaves googlePay null, so the token and card fields are left unchanged.
            Gson gson = new Gson();
            try {
                googlePay = gson.fromJson(googlePayResult.toJson(), GooglePay.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (googlePay != null) {

                GooglePaymentMethodData googlePaymentMethodData = googlePay.getPaymentMethodData();
                String type = null;
                GooglePayInfo googlePayInfo = null;
                if (googlePaymentMethodData != null) {
                    type = googlePaymentMethodData.getType();
                    googlePayInfo = googlePaymentMethodData.getInfo();
                    // BANK_ACCOUNT results carry no card token. The processing status picks the
                    // dialog: COMPLETED shows SUCCESS with the method description, PENDING shows
                    // WARNING, FAILED shows ERROR with string resources, and any other status
                    // shows FEATURE with the description. The method then returns with no
                    // purchase, and shows no dialog when the status is null.
                    if (type != null && type.equals("BANK_ACCOUNT")) {
                        GooglePayData googlePayData = googlePaymentMethodData.getProcessingData();
                        String googlePayDataStatus = googlePayData != null ? googlePayData.getStatus() : null;
                        if (googlePayDataStatus != null) {
                            String message = googlePaymentMethodData.getDescription();
                            String status;
                            switch (googlePayDataStatus) {
                                case "COMPLETED":
                                    status = "SUCCESS";
                                    break;
                                case "PENDING":
                                    status = "WARNING";
                                    message = getString(R.string.gpay_pix_pending_message);
                                    break;
                                case "FAILED":
                                    status = "ERROR";
                                    message = getString(R.string.gpay_pix_error_message);
                                    break;
                                default:
                                    status = "FEATURE";
                            }
                            DialogFactory.create(this, null).show(getString(R.string.global_confirmation), message, 1000L, status);

                        }

                        return;
                    }
                    // For card results, the token, card details and network are kept in fields for
                    // the relaunch below and later steps.
                    token = googlePaymentMethodData.getTokenizationData() != null ? googlePaymentMethodData.getTokenizationData().getToken() : null;
                    cardDetails = googlePayInfo != null ? googlePayInfo.getCardDetails() : null;
                    cardNetwork = googlePayInfo != null ? googlePayInfo.getCardNetwork() : null;

                    GooglePayAssuranceDetails details = googlePayInfo != null ? googlePayInfo.getAssuranceDetails() : null;
                    // A missing assurance block, or either flag not explicitly TRUE, makes
                    // walletNeedFingerprint true; this later routes startFingerprint to the wallet
                    // fingerprint data.
                    boolean accountVerified = details != null && Boolean.TRUE.equals(details.getAccountVerified());
                    boolean authenticated = details != null && Boolean.TRUE.equals(details.getCardHolderAuthenticated());
                    walletNeedFingerprint = !accountVerified || !authenticated;
                }
            }
        }



        Intent i = getIntent();
        // Nothing is launched without a result, a token or an Intent.
        if (googlePayResult == null || token == null || i == null) return;
        // Reads back the order and method that the Google Pay branches of onActivityResult stored
        // on this Intent before opening the sheet.
        PaymentMethod paymentMethod = getIntent().getParcelableExtra("paymentMethod");
        ProductOrder productOrder = i.getParcelableExtra("productOrder");

        this.paymentProfile = i.getParcelableExtra("selectedPaymentProfile");
        this.paymentProfiles = i.getParcelableArrayListExtra("paymentProfiles");
        this.microInsurance = i.getParcelableExtra("microInsurance");
        this.monthlyPayment = i.getParcelableExtra("selectedMonthlyPayment");

        if (paymentMethod != null) {
            paymentMethod.setLastDigits(cardDetails);
            paymentMethod.setToken(token);
            paymentMethod.setWalletNeedFingerprint(walletNeedFingerprint);

            if (cardNetwork != null){
                Processor processor = new Processor();
                // The card name is the network lower-cased with underscores removed, so "SOME_NET"
                // becomes "somenet". It forms the processor name and the image path under base_url
                // with the density suffix.
                String cardName = cardNetwork.toLowerCase().replaceAll("_", "");
                processor.setImageUrl(getString(R.string.base_url) + "/payment-method/image/" + cardName + "/" + AppUtils.getDensitySuffix());
                processor.setName(cardName);
                paymentMethod.setProcessor(processor);
                paymentMethod.setType(GooglePayUtils.getCardType(cardNetwork));

                // A redeem entry for the processor takes precedence. When one exists, even without
                // a message, the card-type map is not consulted, and an entry replaces the redeem
                // and message only when it has a message.
                Redeem redeem = paymentMethod.getRedeem();
                if (redeem != null) {
                    boolean hasRedeemSet = false;
                    if (redeem.getProcessors() != null) {
                        String key = cardNetwork.toLowerCase().replaceAll("_", "");
                        Redeem processorRedeem = redeem.getProcessors().get(key);
                        hasRedeemSet = processorRedeem != null;
                        if (processorRedeem != null && processorRedeem.getMessage() != null) {
                            paymentMethod.setRedeem(processorRedeem);
                            paymentMethod.setMessage(processorRedeem.getMessage());
                        }
                    }
                    if (!hasRedeemSet) {
                        if (redeem.getCardTypes() != null) {
                            // The card-type map is keyed by the type that
                            // GooglePayUtils.getCardType derived from the network just above.
                            Redeem cardTypeRedeem = redeem.getCardTypes().get(paymentMethod.getType());
                            if (cardTypeRedeem != null && cardTypeRedeem.getMessage() != null) {
                                paymentMethod.setRedeem(cardTypeRedeem);
                                paymentMethod.setMessage(cardTypeRedeem.getMessage());
                            }
                        }
                    }
                }
            }

            ProductBuyRequest productBuyRequest = new ProductBuyRequest();
            productBuyRequest.setProductOrder(productOrder);
            productBuyRequest.setPaymentMethod(paymentMethod);
            productBuyRequest.setPaymentProfiles(paymentProfiles);
            // Known order types are copied unchanged; any other type, or a missing order, keeps
            // "ORDER".
            String paymentType = "ORDER";

            String type = productOrder != null ? productOrder.type : null;

            if (type != null) {
                switch (type) {
                    case "PARKING":
                        paymentType = "PARKING";
                        break;
                    case "CRLV":
                        paymentType = "CRLV";
                        break;
                    case "FINES":
                        paymentType = "FINES";
                        break;
                    case "INSURANCE":
                        paymentType = "INSURANCE";
                        break;
                    case "TAG":
                        paymentType = "TAG";
                        break;
                    case "LICENSING":
                        paymentType = "LICENSING";
                        break;
                    case "IPVA":
                        paymentType = "IPVA";
                        break;
                    case "REGULARIZATION":
                        paymentType = "REGULARIZATION";
                        break;
                    case "TAG_MANUAL":
                        paymentType = "TAG_MANUAL";
                        break;
                    case "TAG_REQUEST":
                        paymentType = "TAG_REQUEST";
                        break;
                    case "MICRO_INSURANCE":
                        paymentType = "MICRO_INSURANCE";
                        break;
                }
            }
            productBuyRequest.setPaymentType(paymentType);
            // The dialog reopens with the tokenized method; its PAYMENT_REQUEST result takes the
            // Google Pay path that has a token, which submits the payment directly.
            launchProductBuy(productBuyRequest, PAYMENT_REQUEST);
        }



}

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PaymentFingerprintEvent event){
        // Only the response to the latest requestFingerprint call is handled; the events are
        // matched by reference.
        if (event.request == fingerprintRequest){
            // With remember set, a ResetFlagRunnable with flag 0 is posted after 1000 ms and no
            // fingerprint is run.
            if (event.remember) {
                Runnable runnable = new ResetFlagRunnable(this, 0);
                DelayedTasks.postDelayed(this, runnable, 1000L, false);
                return;
            }
            Bundle bundle = new Bundle();
            ValueTextEvent target = (ValueTextEvent) event.request;
            // The bundle carries the request's value and text as orderId and category, with
            // FINGERPRINT_LOADED set to true.
            bundle.putLong("orderId", target.value);
            bundle.putString(CATEGORY, target.text);
            bundle.putBoolean(FINGERPRINT_LOADED, true);

            PaymentFingerprint fingerprint = event.fingerprint;
            FingerprintRunnable runnable = new FingerprintRunnable(this, fingerprint, bundle);
            // The fingerprint runs on a background thread through AsyncTask.execute, off the main
            // thread.
            AsyncTask.execute(runnable);
        }
    }

    /**
     * Empty hook for subclasses; it receives a bundle and the fingerprint body.
     */
    public void onFingerprintUpdated(Bundle bundle, PaymentFingerprintBody paymentFingerprintBody){

    }

    /**
     * Empty hook for subclasses; it receives a bundle and the fingerprint body.
     */
    public void onFingerprintLoaded(Bundle bundle, PaymentFingerprintBody paymentFingerprintBody){

    }

    /**
     * Null input gives "", and a decoding failure returns the exception message in place of
     * throwing. Decoded bytes become a String in the platform's default charset.
     */
    public static String decodeBase64(PaymentActivity activity, String string) {
        String result;
        byte[] data;
        if (string == null) {
            result = "";
        } else {
            try {
                data = Base64.decode(string, Base64.DEFAULT);
                result = new String(data);
            } catch (Exception e) {
                result = e.getMessage();
            }

        }
        return result;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FingerprintFailure event){
        // Only a failure for the current fingerprint request ends the flow and reaches
        // onEventFailed.
        if (event.request == fingerprintRequest) {
            resultHandled = true;
            onEventFailed(event);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PaymentFingerprintOrderEvent event){
        // The order is reported only for the current submission, and a null order produces no hook
        // call.
        if (event.request == paymentRequestTag){
            loading = false;
            Order order = event.order;
            if (order!=null){
                onOrderCompleted(order);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PaymentChallengeEvent event){
        Object target = event.request;

        // The bundle is built from the challenge request's id and name before the retry check, but
        // only the challenge path uses it.
        if (target == challengeRequest) {
            Bundle bundle = new Bundle();
            IdAndNameHolder holder = (IdAndNameHolder) target;
            bundle.putLong("orderId", holder.id);
            bundle.putString(CATEGORY, holder.name);
            // On retry, a ResetFlagRunnable with flag 1 is posted after 1000 ms, and no challenge
            // is run.
            if (event.retry){
                Runnable runnable = new ResetFlagRunnable(this, 1);
                DelayedTasks.postDelayed(this, runnable, 1000L, false);
                return;
            }

            PaymentChallenge challenge = event.challenge;
            // A null challenge ends handling silently, with no failure hook.
            if (challenge!=null) {
                ChallengeParameters parameters = buildChallengeParameters(challenge);
                doThreeDsChallenge(bundle, parameters);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ProfileErrorEvent event){
        Object target = event.request;
        retrofit2.Response responseBody = event.response;

        if (target == paymentRequestTag){
            // a 426 response carries the 3DS challenge in its error body
            if (responseBody!=null && responseBody.code() == 426) {
                // The error body is converted with a converter from the same factory ApiClient
                // creates. On success the submit request's userId and token become the challenge's
                // orderId and category, and the method returns without reporting a failure.
                ResponseBody body1 = responseBody.errorBody();
                retrofit2.Converter.Factory converterFactory = ApiClient.createConverterFactory();
                PaymentChallengeData data = null;
                retrofit2.Converter converter = converterFactory.responseBodyConverter(PaymentChallengeData.class, new java.lang.annotation.Annotation[0], null);
                try {
                    data = body1 == null ? null : (PaymentChallengeData) converter.convert(body1);
                    if (data != null && data.getData()!=null) {
                        ChallengeParameters parameters = buildChallengeParameters(data.getData());
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", ((PaymentFingerprintSubmitRequest) target).userId);
                        bundle.putString(CATEGORY, ((PaymentFingerprintSubmitRequest) target).token);
                        doThreeDsChallenge(bundle, parameters);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Any other error, including a body that cannot be parsed, ends loading and goes to
            // onEventFailed.
            hideLoading();
            loading = false;
            resultHandled = true;
            onEventFailed(event);
        }
    }

    public final ChallengeParameters buildChallengeParameters(PaymentChallenge challenge){
        ChallengeParameters parameters = new ChallengeParameters();
        // Copies the server transaction id and the ACS transaction id, reference number and signed
        // content from the challenge response.
        parameters.set3DSServerTransactionID(challenge.getThreeDSServerTransID());
        parameters.setAcsTransactionID(challenge.getAcsTransID());
        parameters.setAcsRefNumber(challenge.getAcsReferenceNumber());
        parameters.setAcsSignedContent(challenge.getAcsSignedContent());
        // The SDK's embedded requestor app URL for this activity; doThreeDsChallenge clears it for
        // message version 2.1.0.
        parameters.setThreeDSRequestorAppURL(ChallengeParameters.getEmbeddedRequestorAppURL(PaymentActivity.this));
        return parameters;
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(PaymentChallengeSubmitFailure event) {
        // The sticky event is removed first so that the bus does not deliver it again when a
        // subscriber registers later.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);

        // The open 3DS transaction is closed once its challenge ends, whatever the outcome.
        if (transaction != null) {
            transaction.close();
        }

        resultHandled = true;
        AnalyticsTracker.getInstance(this).logSimpleEvent("card_authentication_error");
        onEventFailed(event);

    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(SessionFailure sessionFailure) {
        // Sticky, and not matched to a request: any session failure is handled, and its request is
        // cast to SessionData to report the userId.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(sessionFailure);

        resultHandled = true;

        if (transaction != null) {
            transaction.close();
            // The loading indicator is hidden only when a transaction was open.
            hideLoading();
        }

        Object target = sessionFailure.request;
        onPaymentFailed(((SessionData)target).userId);

    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(PaymentChallengeOrderEvent event) {
        // Removed before processing so that a later registration does not report the order twice.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        loading = false;

        if (transaction != null) {
            transaction.close();
        }

        Order order = event.order;
        if (order != null) {
            onOrderCompleted(order);
        }

        AnalyticsTracker.getInstance(this).logSimpleEvent("card_authentication_success");
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(Payment3dsCancelledEvent event) {
        // A cancelled 3DS challenge is reported through onPaymentFailed with the session's userId,
        // like a session failure.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);

        resultHandled = true;

        if (transaction != null) {
            transaction.close();
            hideLoading();

        }

        Object target = event.request;
        onPaymentFailed(((SessionData)target).userId);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PaymentChallengeLoadFailure event){
        // Only a load failure for the current challenge request is reported.
        if (event.request == challengeRequest) {
            resultHandled = true;
            onEventFailed(event);
        }
    }

    /**
     * Empty hooks for subclasses: failure, payment failure, success, cancellation, completed order
     * and returned endpoint.
     */
    public void onEventFailed(ApiError event){

    }

    public void onPaymentFailed(Long userId){

    }

    public void onPaymentSucceeded(){

    }

    public void onPaymentCancelled(){

    }

    public void onOrderCompleted(Order order){

    }

    public void onEndpointReceived(String endpoint){

    }

    /**
     * Returns false when it has started a fingerprint run, so the caller must not submit yet, and
     * true when payment can proceed. A non-null body means the fingerprint has already been done.
     */
    public final boolean startFingerprint(PaymentMethod paymentMethod, OrderPaymentRequest orderPaymentRequest, PaymentFingerprintBody paymentFingerprintBody){
        if (paymentMethod != null) {
            PaymentFingerprint fingerprint = null;
            // Google Pay methods that need a fingerprint use per-brand data. The processor name is
            // matched ignoring case against a CardBrand name, and the lowercase string value of
            // that brand is used as the key. No match means no fingerprint.
            if (paymentMethod.getWallet()!=null && paymentMethod.getWallet().equals("GOOGLEPAY")
                    && paymentMethod.isWalletNeedFingerprint() && paymentMethod.getWalletFingerprintData()!=null){
                String cardNetwork = paymentMethod.getProcessor() != null ? paymentMethod.getProcessor().getName() : null;
                CardBrand cardBrand = null;
                for (CardBrand card : CardBrand.getEntries()){
                    if (card.name().equalsIgnoreCase(cardNetwork)){
                        cardBrand = card;
                        break;
                    }
                }
                String key = cardBrand!=null ? cardBrand.getStringValue().toLowerCase(java.util.Locale.ROOT) : null;
                if (key != null)
                    fingerprint = paymentMethod.getWalletFingerprintData().get(key);
            } else {
                if (paymentMethod.getFingerprintData()!=null){
                    fingerprint = paymentMethod.getFingerprintData();
                }
            }

            // The request is placed in the bundle so that the fingerprint run can resubmit it with
            // the resulting body.
            if (fingerprint != null && paymentFingerprintBody == null) {

                Bundle bundle = new Bundle();
                bundle.putParcelable("orderPaymentRequest", orderPaymentRequest);
                FingerprintRunnable runnable = new FingerprintRunnable(this, fingerprint, bundle);
                AsyncTask.execute(runnable);
                return false;
            }
        }
        return true;
    }

    /**
     * Not final, so subclasses can replace it. This version only logs the slide_to_pay event, and
     * only when the request's product order has a type.
     */
    public void submitOrderPayment(OrderPaymentRequest paymentRequest, PaymentFingerprintBody body){
        String type = paymentRequest!=null && paymentRequest.getProductOrder()!=null ? paymentRequest.getProductOrder().type : null;
        if (type != null) {
            Bundle notificationBundle = new Bundle();
            notificationBundle.putString("journey_name", type);
            AnalyticsTracker.getInstance(this).logSimpleEvent("slide_to_pay");
        }
    }

    public final void doThreeDsChallenge(Bundle bundle, ChallengeParameters parameters){
        // Bundle.getLong gives 0 when orderId is absent.
        Long orderId = bundle.getLong("orderId");
        String category = bundle.getString(CATEGORY);

        if (transaction==null) return;

        String messageVersion = null;
        if (transaction.getAuthenticationRequestParameters() != null)
            messageVersion = transaction.getAuthenticationRequestParameters().getMessageVersion();

        // For 3DS message version 2.1.0 the requestor app URL is cleared before the challenge.
        if (messageVersion!=null && messageVersion.equals("2.1.0")) {
            parameters.setThreeDSRequestorAppURL(null);
        }
        AnalyticsTracker.getInstance(this).logSimpleEvent("submit_card_authentication");
        // The completion handler receives the order id and category; the last argument passed to
        // the SDK is 5.
        transaction.doChallenge(this, parameters, new ChallengeCompletionHandler(this, orderId, category), 5);
    }

    /**
     * Without a 3DS transaction, it posts a sticky session result and shows loading. Otherwise it
     * posts a new challenge request, which the PaymentChallengeEvent handler matches by reference.
     */
    public final void startPayment(Long orderId, String orderId2) {
        Boolean cloudNeedRefresh = true;
        loading = cloudNeedRefresh;
        if (transaction == null) {
            postPaymentResult(cloudNeedRefresh, orderId, orderId2, cloudNeedRefresh);
            return;
        }
        challengeRequest = new IdAndNameHolder(orderId, orderId2);
        org.greenrobot.eventbus.EventBus.getDefault().post(challengeRequest);
    }

    /**
     * A new ValueTextEvent is created on each call, so events answering earlier calls fail the
     * reference check in the fingerprint handlers.
     */
    public final void requestFingerprint(Long requestCode, String resultCode) {
        loading = true;
        fingerprintRequest = new ValueTextEvent(requestCode, resultCode);
        org.greenrobot.eventbus.EventBus.getDefault().post(fingerprintRequest);
    }

    /**
     * Posted as a sticky event so that a subscriber registering after this call still receives the
     * session data; loading is shown only when the first flag is true.
     */
    public final void postPaymentResult(Boolean booleanExtra, Long intExtra, String stringExtra, Boolean booleanExtra2) {
        if (booleanExtra) {
            showLoading();
        }
        paymentResult = new SessionData(stringExtra, intExtra, booleanExtra2);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(paymentResult);
    }

    /**
     * Packs the arguments into a ProductBuyRequest and always launches with PAYMENT_REQUEST; a
     * null value leaves the marketplace value unset.
     */
    public final void startProductBuy(final Product product, PaymentMethod paymentMethod, Message message, String paymentType, Float value, List paymentProfiles, MicroInsurance microInsurance, ActivationParams activationParams) {

        ProductBuyRequest productBuyRequest = new ProductBuyRequest();
        productBuyRequest.setMessage(message);
        productBuyRequest.setProduct(product);
        productBuyRequest.setPaymentMethod(paymentMethod);
        productBuyRequest.setPaymentType(paymentType);
        productBuyRequest.setPaymentProfiles(paymentProfiles);
        productBuyRequest.setMicroInsurance(microInsurance);
        productBuyRequest.setExtraParams(activationParams);

        if (value != null)
            productBuyRequest.setMarketPlaceValue(value);

        launchProductBuy(productBuyRequest, PAYMENT_REQUEST);

    }

    /**
     * The extend must be non-null. With showPayment false, launchProductBuy skips method selection
     * and opens the dialog with type ACTIVATION under REGULARIZATION_PAYMENT.
     */
    public final void startExtendActivation(final Extend extend, MicroInsurance insurance) {
        ProductBuyRequest productBuyRequest = new ProductBuyRequest();
        productBuyRequest.setProduct(extend.getProduct());
        productBuyRequest.setExtend(extend);
        productBuyRequest.setShowPayment(false);
        productBuyRequest.setPaymentType("ACTIVATION");

        if (extend.getPaymentProfiles() != null)
            productBuyRequest.setPaymentProfiles(extend.getPaymentProfiles());

        productBuyRequest.setMicroInsurance(insurance);
        launchProductBuy(productBuyRequest, REGULARIZATION_PAYMENT);
    }

    public final void launchProductBuy(ProductBuyRequest productBuyRequest, int requestCode) {
        // A null request is ignored, and showPayment defaults to true when it was never set.
        if (productBuyRequest != null) {
            ProductOrder productOrder = productBuyRequest.getProductOrder();

            Product product = productBuyRequest.getProduct();
            PaymentMethod paymentMethod = productBuyRequest.getPaymentMethod();
            Extend extend = productBuyRequest.getExtend();
            Message message = productBuyRequest.getMessage();
            MicroInsurance insurance = productBuyRequest.getMicroInsurance();
            String paymentType = productBuyRequest.getPaymentType();
            Float marketPlaceValue = productBuyRequest.getMarketPlaceValue();
            Integer marketPlaceQuantity = productBuyRequest.getMarketPlaceQuantity();

            boolean showPayment = productBuyRequest.getShowPayment() != null ? productBuyRequest.getShowPayment().booleanValue() : true;
            if (showPayment) {
                boolean preShowValidatePaymentMethod = true;

                // With no usable method and no payment profiles, the selection screen opens in
                // place of the dialog, and its result returns as CARD_AUTHENTICATION_REQUEST. When
                // profiles exist, the dialog opens even without a usable method.
                if (paymentMethod == null || !isPaymentMethodAvailable(paymentMethod)) {
                    if (productBuyRequest.getPaymentProfiles() == null) {
                        Product product2 = productBuyRequest.getProduct();
                        String paymentType2 = productBuyRequest.getPaymentType();
                        Float marketPlaceValue2 = productBuyRequest.getMarketPlaceValue();
                        Integer marketPlaceQuantity2 = productBuyRequest.getMarketPlaceQuantity();
                        Intent selectIntent = new Intent(this, SelectPaymentMethodActivity.class);
                        selectIntent.putExtra("product", (Parcelable) product2);
                        selectIntent.putExtra("productBuyRequest", (Parcelable) productBuyRequest);
                        selectIntent.putExtra("selectedMonthlyPayment", (Parcelable)this.monthlyPayment);
                        selectIntent.putExtra("paymentType", paymentType2);
                        selectIntent.putExtra("MARKET_PLACE_ITEM_VALUE", marketPlaceValue2);
                        selectIntent.putExtra("MARKET_PLACE_QUANTITY", marketPlaceQuantity2);
                        startActivityForResult(selectIntent, CARD_AUTHENTICATION_REQUEST);
                        animateSlideFromRight();
                        preShowValidatePaymentMethod = false;
                    }
                }


                if (!preShowValidatePaymentMethod) {
                    return;
                }
            }
            // A missing order is derived: from the product (passing the type only for BALANCE), or
            // else from the marketplace quantity, value and type; with neither, it stays null.
            if (productOrder == null) {
                if (product != null) {
                    if (paymentType != null && paymentType.equals("BALANCE")){
                        productOrder = createProductOrder(product, null, null, null, paymentType);
                    } else {
                        productOrder = createProductOrder(product, null, null, null, null);
                    }
                } else if (marketPlaceValue != null) {
                    productOrder = createProductOrder(null, marketPlaceQuantity, marketPlaceValue, null, paymentType);
                }

            }
            // When no message was given, the first available one is used, in this order: the
            // method's message, the extend's, then the product's preferred method's.
            if (message == null) {
                if (paymentMethod != null && paymentMethod.getMessage() != null) {
                    message = paymentMethod.getMessage();
                } else if (extend != null && extend.getMessage() != null) {
                    message = extend.getMessage();
                } else if (product != null && product.getPreferredPaymentMethod() != null && product.getPreferredPaymentMethod().getMessage() != null) {
                    message = product.getPreferredPaymentMethod().getMessage();
                }
            }
            // Empty strings are sent when there is no message at all.
            String title = "";
            String body = "";

            if (message != null) {
                title = message.getTitle();
                body = message.getBody();
            }

            Intent intent = new Intent(this, ProductBuyDialog.class);
            intent.putExtra("title", title);
            intent.putExtra("message", body);
            intent.putExtra("productOrder", (Parcelable) productOrder);
            intent.putExtra("paymentMethod", (Parcelable) paymentMethod);
            intent.putExtra("showPayment", productBuyRequest.getShowPayment());
            intent.putExtra("productBuyRequest", productBuyRequest);


            intent.putExtra("selectedMonthlyPayment", (Parcelable)monthlyPayment);
            if (productBuyRequest.getPaymentProfiles() != null)
                intent.putExtra("paymentProfiles", new ArrayList(productBuyRequest.getPaymentProfiles()));

            intent.putExtra("MARKET_PLACE_ITEM_VALUE", marketPlaceValue);
            intent.putExtra("MARKET_PLACE_QUANTITY", marketPlaceQuantity);
            intent.putExtra("paymentType", paymentType);
            intent.putExtra("microInsurance", (Parcelable)insurance);

            // The extras are saved before launch so that this activity keeps what the dialog was
            // given.
            intentExtras = intent.getExtras();

            // The dialog's result returns under the given code, which is PAYMENT_REQUEST except
            // for activations.
            startActivityForResult(intent, requestCode);
        }
    }

}
