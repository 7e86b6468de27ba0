/*
 * Collects a card's holder name, number, expiry, security code and document, encrypts the card
 * with the ADYEN public key and registers it as a payment method through EventBus requests. A
 * GatewayEvent whose request is fingerprintTag starts encryption. The token then goes either
 * through FingerprintRunnable on a background task or straight into onFingerprintLoaded, which
 * builds and posts the FormData request. Each reply handler acts only when the event's request is
 * the very object this activity posted, kept in fingerprintTag, paymentRequest or
 * pendingOrderRequest. Success stores the method in Realm and returns RESULT_OK, a 426 reply can
 * lead to fingerprint or challenge steps, and an ApiException finishes with result code 3.
 */
package br.com.dormerix.zonaazul.activity;

import retrofit2.Response;


import app.support.MultiStateBuffer;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.BottomSheetComponents;

import br.com.dormerix.zonaazul.model.BankIssuer;
import br.com.dormerix.zonaazul.model.GatewayInfo;
import br.com.dormerix.zonaazul.model.GatewayPaymentInfo;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentFingerprint;
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentMethodWithData;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

import app.events.PaymentMethodEvent;
import app.events.CodeEvent;
import app.events.UserToken;
import app.events.GatewayEvent;
import app.events.PaymentMethodError;
import app.events.FormData;
import app.events.PaymentLoadFailure;
import app.events.PaymentLoadRequest;
import app.events.PaymentMethodLoaded;

import app.analytics.AnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

import app.callback.DashboardRepository;
import app.ui.components.InputEventListener;

import app.callbacks.TypedDelegate;
import app.dispatch3.EventDispatcher;
import app.dispatch3.EventRouter;

import app.util2.ValidationUtils;

import okhttp3.ResponseBody;

import app.errors.ErrorReporter;

import app.listeners2.FingerprintRunnable;
import app.listeners2.PaymentActivity;
import app.listeners2.CreatePaymentRunnable;
import app.listeners2.PaymentMethodActivityListener;
import app.listeners2.ReplacePaymentMethodTransaction;

import app.productbuy.listeners.ActionClickListener;

import api.ApiClient;
import errors.ApiError;
import app.io.ApiException;
import adyen.com.adyencse.encrypter.exception.EncrypterException;
import app.cards.CardEncryptor;
import app.listeners2.ActivationDismissListener;
import tracking.AnalyticsLogger;

import app.intercom.IntercomHelper;
import app.cache.VehicleRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
/**
 * Relies on inherited state such as currentUser, logTag and registered, and on inherited steps
 * such as requestFingerprint, startPayment and handleRequestError.
 */
public class CreatePaymentMethodActivity extends PaymentActivity {

    public static final int defaultFlag = 0;
    /**
     * Request object that GatewayEvent and CodeEvent replies must be identical to; replies for any
     * other request are ignored.
     */
    public UserToken fingerprintTag;
    /**
     * Last FormData posted by onFingerprintLoaded; PaymentMethodEvent and PaymentMethodError are
     * handled only when their request is this same object.
     */
    public FormData paymentRequest;
    public PaymentLoadRequest pendingOrderRequest;
    /**
     * Sent as a string in FormData.paymentMethodId, or as null when unset.
     */
    public Long selectedId;
    /**
     * Set by onOrderCompleted from the order's payment method and sent in PaymentLoadRequest.
     */
    public Long paymentMethodId;
    public BottomSheetComponents binding;

    /**
     * Taken from the TYPE_EXTRA intent extra and lowercased in onCreate; sent as FormData.cardType
     * and passed to the analytics loggers.
     */
    public String transactionType;

    public boolean isDebit;
    public boolean processing = true;
    /**
     * From the cardReplaceNeeded intent extra, false when absent; forwarded unchanged in FormData.
     */
    public boolean cardReplaceNeeded;

    /**
     * Holds the entered name, security code and card number that the ADYEN branch reads for
     * encryption; final, so one instance serves the whole activity.
     */
    public final GatewayPaymentInfo paymentInfo = new GatewayPaymentInfo();
    /**
     * Expiry parts read by the ADYEN branch, which strips all whitespace from them before
     * encryption.
     */
    public String expiryMonth;
    public String expiryYear;
    public FormMaskedInputView nameInput;
    public FormMaskedInputView cardNumberInput;
    public FormMaskedInputView expiryInput;
    public FormMaskedInputView cvcInput;
    public FormMaskedInputView documentInput;
    public AppCompatButton submitButton;
    public ProductBuyRequest productBuyRequest2;
    public ProductOrder productOrder;

    public final InputEventListener inputReceiver = new DashboardRepository(this, 23);

    /**
     * Builds and posts a PaymentLoadRequest from the current order and purchase request. Order id,
     * type and total stay null when productOrder is null, and units and fee stay null without
     * productBuyRequest2. forceCache only decides whether the loading view is shown first.
     */
    @Override
    public final void onLocationRefreshed(boolean forceCache) {

        if (forceCache) binding.loading.show();

        BigDecimal units = productBuyRequest2 != null ? productBuyRequest2.getUnits() : null;
        Float serviceFee = productBuyRequest2 != null ? productBuyRequest2.getServiceFee() : null;

        Long orderId = null;
        String orderType = null;
        Float total = null;
        if (productOrder != null) {
            orderId = productOrder.getId();
            orderType = productOrder.type;

            // Two order types are renamed before sending: TAG_MANUAL becomes TAG and
            // MICRO_INSURANCE_ACTIVATION becomes MICRO_INSURANCE; any other value passes through
            // unchanged.
            if (orderType != null) {
                if (orderType.equals("TAG_MANUAL")) {
                    orderType = "TAG";
                } else if (orderType.equals("MICRO_INSURANCE_ACTIVATION")) {
                    orderType = "MICRO_INSURANCE";
                }
            }
            total = productOrder.total;
        }

        // Kept in a field because PaymentMethodLoaded and PaymentLoadFailure are accepted only when
        // their source is this exact instance.
        pendingOrderRequest = new PaymentLoadRequest(paymentMethodId, orderId, orderType, total, units, serviceFee);
        EventBus.getDefault().post(pendingOrderRequest);
    }

    @Override
    public final void onBeforeSocialConnect() {
        // Runs CreatePaymentRunnable with argument 1 on the UI thread, while hideLoading uses
        // argument 0.
        runOnUiThread(new CreatePaymentRunnable(this, 1));
    }

    /**
     * Second half of the card submission. It receives the bundle filled in by the ADYEN branch
     * (token and gateway) plus optional device and SDK data, and posts a FormData built from them,
     * the order and the form fields. data is null when the gateway supplied no fingerprint data,
     * and every SDK field is then sent as null.
     */
    @Override
    public final void onFingerprintLoaded(Bundle extra, PaymentFingerprintBody data) {

        String token = extra.getString("token");
        String gateway = extra.getString("gateway");

        Long id = null;
        String type = null;
        Float amount = null;
        Integer installments = null;
        if (productOrder != null) {
            id = productOrder.getId();
            type = productOrder.type;
            amount = productOrder.total;
            // installments is 1 whenever the order has a total, and null otherwise, including when
            // there is no order.
            installments = (amount != null) ? 1 : null;
        }
        String method = selectedId != null ? selectedId.toString() : null;
        // Digit count of the entered card number with spaces dropped, so "4111 1111 1111 1111"
        // gives 16; null when no number is stored.
        Integer cardLength = (paymentInfo != null && paymentInfo.getCardNumber() != null) ? paymentInfo.getCardNumber().replace(" ", "").length() : null;

        // Same renaming as in onLocationRefreshed, so TAG_MANUAL is sent as TAG.
        if (type != null) {
            if (type.equals("TAG_MANUAL")) {
                type = "TAG";
            } else if (type.equals("MICRO_INSURANCE_ACTIVATION")) {
                type = "MICRO_INSURANCE";
            }
        }

        BigDecimal units = productBuyRequest2 != null ? productBuyRequest2.getUnits() : null;

        String deviceData = data != null ? data.getDeviceData() : null;
        String transactionId = data != null ? data.getSDKTransactionID() : null;
        String appId = data != null ? data.getSDKAppID() : null;
        String referenceNumber = data != null ? data.getSDKReferenceNumber() : null;
        String ephemeralKey = data != null ? data.getSDKEphemeralPublicKey() : null;
        String messageVersion = data != null ? data.getMessageVersion() : null;

        FormData request = new FormData();
        request.cardType = transactionType;
        request.token = token;
        request.gateway = gateway;
        request.orderId = id;
        request.orderType = type;
        request.total = amount;
        request.installments = installments;
        request.paymentMethodId = method;
        request.cardLength = cardLength;
        // Holder name and document are read from the inputs here, not from paymentInfo.
        request.holderName = nameInput.getText();
        request.document = documentInput.getText();
        request.cardReplaceNeeded = cardReplaceNeeded;
        request.units = units;
        request.deviceData = deviceData;
        request.sdkTransactionId = transactionId;
        request.sdkAppId = appId;
        request.sdkReferenceNumber = referenceNumber;
        request.sdkEphemeralPublicKey = ephemeralKey;
        request.messageVersion = messageVersion;
        // Stored before posting so the reply handlers can match the response to this request by
        // identity.
        this.paymentRequest = request;
        EventBus.getDefault().post(paymentRequest);
    }

    @Override
    public final void hideLoading() {
        // runOnUiThread lets failure paths call this from any thread, including after work on a
        // background task.
        runOnUiThread(new CreatePaymentRunnable(this, 0));
    }

    @Override
    public final void onEventFailed(ApiError apiError) {
        // Hides the loading view directly, then shows the API error under this screen's logTag.
        binding.loading.hide();
        ValidationUtils.showRequestError(this, apiError, 1, logTag);
    }

    @Override
    public final void onOrderCompleted(Order order) {
        // Null when the order or its payment method is missing; the reload then runs without
        // showing the loading view again.
        paymentMethodId = order != null && order.getPaymentMethod() != null ? order.getPaymentMethod().getId() : null;
        onLocationRefreshed(false);
    }

    @Override
    public final void onBackPressed() {
        // finish is called explicitly after the default back handling and before the exit
        // animation is set.
        super.onBackPressed();
        finish();
        animateSlideFromLeft();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_payment_method);

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_credit_card, this);

        if (currentUser == null) currentUser = VehicleRepository.getUser();

        // On API 26 and later the window and its descendants are marked as not important for
        // autofill; the hints below are still set on the card fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding.executePendingBindings();
        setSupportActionBar(binding.toolbar.getToolbar());

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.cardReplaceNeeded = getIntent().getBooleanExtra("cardReplaceNeeded", false);
        this.productBuyRequest2 = getIntent().getParcelableExtra("productBuyRequest");
        this.productOrder = getIntent().getParcelableExtra("productOrder");
        this.transactionType = getIntent().getStringExtra("TYPE_EXTRA");

        // Lowercased so a value like DEBIT is stored as debit; the isDebit check ignores case
        // either way.
        if (transactionType != null)
            transactionType = transactionType.toLowerCase();

        this.isDebit = transactionType != null && transactionType.equalsIgnoreCase("DEBIT");

        binding.toolbar.setTitle(isDebit ? R.string.payment_add_debit_navigation_title : R.string.payment_add_credit_navigation_title);

        BankIssuer bankIssuer = getIntent().getParcelableExtra("issuer");
        binding.bindIssuer(bankIssuer);

        registered = true;
        AnalyticsTracker.getInstance(this).sendScreenView("Credit card - Register new");

        this.nameInput = binding.nameInput;
        this.cardNumberInput = binding.cardNumberInput;
        this.expiryInput = binding.expiryInput;
        this.cvcInput = binding.cvcInput;
        this.documentInput = binding.documentInput;

        // One listener instance handles the keyboard submit action of all five inputs and, wrapped
        // in ActionClickListener, the submit button.
        PaymentMethodActivityListener listener = new PaymentMethodActivityListener(this);
        nameInput.setKeyboardSubmitListener(listener);
        cardNumberInput.setKeyboardSubmitListener(listener);
        expiryInput.setKeyboardSubmitListener(listener);
        cvcInput.setKeyboardSubmitListener(listener);
        documentInput.setKeyboardSubmitListener(listener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nameInput.getEditText().setAutofillHints("personName");
            cardNumberInput.getEditText().setAutofillHints("creditCardNumber");
            expiryInput.getEditText().setAutofillHints("creditCardExpirationDate");
            cvcInput.getEditText().setAutofillHints("creditCardSecurityCode");
            documentInput.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        nameInput.setReceiver(inputReceiver);

        // Debit cards get length 19 and no mask; credit cards get length 16 and the four-group
        // mask.
        int cardInputLength = isDebit ? 19 : 16;

        if (!isDebit) {
            cardNumberInput.setMask("#### #### #### ####");
        }

        cardNumberInput.setReceiver(inputReceiver);
        cardNumberInput.setValidator(new MultiStateBuffer(this, cardInputLength, 17));
        expiryInput.setValidator(new TypedDelegate(this, 16));
        expiryInput.setFocusListener(new ActivationDismissListener(this, 23));
        expiryInput.setReceiver(inputReceiver);
        cvcInput.setReceiver(inputReceiver);
        cvcInput.setValidator(new EventRouter(this, 16));
        // The document field accepts digits only.
        documentInput.setDigits("0123456789");
        documentInput.setValidator(new EventDispatcher(this, 18));
        documentInput.setReceiver(inputReceiver);

        this.submitButton = binding.submitButton;
        // Called with false so the starting state is computed without showing an alert.
        validateForm(false);
        submitButton.setOnClickListener(new ActionClickListener(listener, 26));

        binding.toolbar.getHelpButton().setOnClickListener(new ActionClickListener(this, 27));

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new PaymentMethodActivityListener(this));
    }

    /**
     * Reacts only to the reply for fingerprintTag. For ADYEN it encrypts the card and continues
     * the submission; any other gateway name resets processing, shows a generic error and hides
     * the loading view.
     */
    @Subscribe
    public void onEvent(GatewayEvent event) {

        Object source = event.request;
        GatewayInfo gatewayInfo = event.gatewayInfo;

        if (source != fingerprintTag) {
            return;
        }

        String gateway = gatewayInfo.getGateway();

        switch (gateway) {
            case "ADYEN":

                PaymentFingerprint fingerprintData = gatewayInfo.getFingerprintData();

                Bundle extra = new Bundle();
                extra.putString("gateway", gateway);
                extra.putBoolean("FINGERPRINT_PAYMENT_METHOD", true);

                CardEncryptor encryptor = new CardEncryptor();

                String rawName = paymentInfo.getName();
                // Trims the name and collapses runs of two or more whitespace characters into one
                // space, so "  AB   CD " becomes "AB CD".
                String name = rawName != null ? rawName.trim().replaceAll("\\s{2,}", " ") : null;
                encryptor.holderName = name;

                String rawCvc = paymentInfo.getCode();
                // All whitespace is removed from the code and expiry parts, so " 1 2 3" becomes
                // "123".
                String cvc = rawCvc != null ? rawCvc.replaceAll("\\s", "") : null;
                encryptor.cvc = cvc;

                String month = expiryMonth != null ? expiryMonth.replaceAll("\\s", "") : null;
                encryptor.expiryMonth = month;

                String year = expiryYear != null ? expiryYear.replaceAll("\\s", "") : null;
                encryptor.expiryYear = year;

                encryptor.generationTime = new Date();

                String rawCard = paymentInfo.getCardNumber().trim();
                String card = rawCard != null ? rawCard.replaceAll("\\s", "") : null;
                encryptor.number = card;

                // The checks run in order and only the first failing one is reported through
                // ErrorReporter.fail; encryption happens only when all of them pass. Examples: an
                // 8-digit card passes, month 00 fails, 7 and 07 pass, and year 27 fails because it
                // must be four digits starting with 20.
                if (encryptor.generationTime == null) {
                    ErrorReporter.fail("generationTime may not be null.");
                } else if (card != null && !card.matches("[0-9]{8,19}")) {
                    ErrorReporter.fail("number must be null or have 8 to 19 digits (inclusive).");
                } else if (name != null && name.length() <= 0) {
                    ErrorReporter.fail("cardHolderName must be null or not empty.");
                } else if (cvc != null && !cvc.matches("[0-9]{3,4}")) {
                    ErrorReporter.fail("cvc must be null or have 3 to 4 digits.");
                } else if (month != null && !month.matches("0?[1-9]|1[0-2]")) {
                    ErrorReporter.fail("expiryMonth must be null or between 1 and 12.");
                } else if (year != null && !year.matches("20\\d{2}")) {
                    ErrorReporter.fail("expiryYear must be in the second millennium and first century.");
                } else {
                    try {
                        // The token is the card data encrypted with the ADYEN_PUBLIC_KEY resource;
                        // FormData carries it in place of the raw number, code and expiry.
                        String token = encryptor.encrypt(getString(R.string.ADYEN_PUBLIC_KEY));
                        extra.putString("token", token);

                        // With fingerprint data, FingerprintRunnable runs on AsyncTask's
                        // background executor with the bundle; without it, onFingerprintLoaded is
                        // called at once with null data.
                        if (fingerprintData != null) {
                            AsyncTask.execute(new FingerprintRunnable(this, fingerprintData, extra));
                        } else {
                            onFingerprintLoaded(extra, null);
                        }

                    } catch (EncrypterException e) {
                        e.printStackTrace();
                        processing = true;
                        ValidationUtils.showGenericError(this, logTag);
                        hideLoading();
                    }
                }

                break;
            default:
                processing = true;
                ValidationUtils.showGenericError(this, logTag);
                hideLoading();
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // IntercomHelper receives ADD_DEBIT_CARD or ADD_CREDIT_CARD depending on isDebit, then the
        // screen view is reported under logTag.
        User user = currentUser;
        IntercomHelper.updateUser(isDebit ? "ADD_DEBIT_CARD" : "ADD_CREDIT_CARD", user);

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    /**
     * Shared success path for both a new card reply and the order reload. It reports success to
     * each secondary analytics logger, stores a non-null method in Realm and returns it with
     * productOrder as RESULT_OK. A null payment skips Realm but still finishes with RESULT_OK and
     * a null paymentMethod extra.
     */
    public final void finishWithPaymentMethod(PaymentMethod payment) {

        hideLoading();
        processing = true;

        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
        AnalyticsLogger[] listeners = (AnalyticsLogger[]) tracker.secondary;
        for (AnalyticsLogger listener : listeners) {
            listener.logAddPaymentInfo(transactionType, true);
        }

        if (payment != null) {

            Realm realm = Realm.getDefaultInstance();

            // The Realm instance is closed in finally, so it is released even if the transaction
            // throws.
            try {

                final RealmResults<PaymentMethod> results = realm
                        .where(PaymentMethod.class)
                        .findAll();

                if (results != null) {
                    // ReplacePaymentMethodTransaction gets every stored PaymentMethod plus the new
                    // one; executeTransaction commits it on success and cancels it if it throws.
                    realm.executeTransaction(new ReplacePaymentMethodTransaction(results, payment));
                }

            } finally {
                realm.close();
            }
        }

        // The extras go onto the intent that started this activity, which is handed back through
        // setResult.
        getIntent().putExtra("paymentMethod", payment);
        getIntent().putExtra("productOrder", productOrder);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Counts the inputs whose checked flag is false and returns true only when none are. With
     * showError and at least one error, it shows an alert. Two or more failures give a general
     * message and refresh every field. A single failure gives the message for the first failing
     * field in the order name, card number, expiry, security code, document, so an invalid
     * security code alone yields the security code message.
     */
    public final boolean validateForm(boolean showError) {

        int errors = 0;

        if (!nameInput.checked) {
            errors++;
        }

        if (!cardNumberInput.checked) {
            errors++;
        }

        if (!expiryInput.checked) {
            errors++;
        }

        if (!cvcInput.checked) {
            errors++;
        }

        if (!documentInput.checked) {
            errors++;
        }

        if (submitButton != null) {
            submitButton.setEnabled(true);
        }

        if (showError && errors > 0) {

            String message = null;

            if (errors > 1) {

                message = getString(R.string.global_form_any_error_message);

                if (nameInput != null) nameInput.refreshState();
                if (cardNumberInput != null) cardNumberInput.refreshState();
                if (expiryInput != null) expiryInput.refreshState();
                if (cvcInput != null) cvcInput.refreshState();
                if (documentInput != null) documentInput.refreshState();

            } else {

                if (!nameInput.checked) {

                    message = getString(R.string.payment_add_name_error_message);
                    nameInput.refreshState();

                } else if (!cardNumberInput.checked) {

                    message = getString(R.string.payment_add_card_number_error_message);
                    cardNumberInput.refreshState();

                } else if (!expiryInput.checked) {

                    message = getString(R.string.payment_add_expiry_date_error_message);
                    expiryInput.refreshState();

                } else if (!cvcInput.checked) {

                    message = getString(R.string.payment_add_security_code_error_message);
                    cvcInput.refreshState();

                } else if (!documentInput.checked) {

                    message = getString(R.string.global_form_personal_document_error_message);
                    documentInput.refreshState();
                }
            }

            ValidationUtils.showErrorAlert(0, this, message, logTag);
        }

        return errors == 0;
    }

    @Subscribe
    public void onEvent(CodeEvent event) {
        // A CodeEvent for the fingerprint request ends the attempt with a generic error and a
        // hidden loading view.
        if (event.request == fingerprintTag) {
            processing = true;
            ValidationUtils.showGenericError(this, logTag);
            hideLoading();
        }
    }

    /**
     * Sticky, so a reply posted while this subscriber was not registered is still delivered when
     * it registers; it is removed once matched so it is not delivered again.
     */
    @Subscribe(sticky = true)
    public void onEvent(PaymentMethodEvent event) {
        if (event.request == paymentRequest) {

            EventBus.getDefault().removeStickyEvent(event);

            PaymentMethod paymentMethod = event.paymentMethod;
            finishWithPaymentMethod(paymentMethod);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(PaymentMethodError event) {

        Object source = event.request;
        Throwable error = event.throwable;
        Response response = event.response;

        if (source == paymentRequest) {

            AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
            AnalyticsLogger[] listeners = (AnalyticsLogger[]) tracker.secondary;
            for (AnalyticsLogger listener : listeners) {
                listener.logAddPaymentInfo(transactionType, false);
            }

            processing = true;
            EventBus.getDefault().removeStickyEvent(event);

            // A 426 reply carries an order in its error body. Status AUTH_FINGERPRINT starts the
            // fingerprint step and AUTH_CHALLENGE starts the challenge step, both with the order
            // id and category. Any other status, a missing order or an IOException while parsing
            // simply returns.
            if (response != null && response.raw().code() == 426) {

                try {
                    ResponseBody body = response.errorBody();
                    retrofit2.Converter converter = ApiClient.createConverterFactory().responseBodyConverter(PaymentMethodWithData.class, null, null);
                    PaymentMethodWithData data = body != null ? (PaymentMethodWithData) converter.convert(body) : null;
                    Order order = data != null && data.getData() != null && data.getData().getOrder() != null ? data.getData().getOrder() : null;

                    if (order != null) {

                        if (order.getStatus().equals("AUTH_FINGERPRINT")) {
                            requestFingerprint(order.getId(), order.getCategory());
                        } else if (order.getStatus().equals("AUTH_CHALLENGE")) {
                            startPayment(order.getId(), order.getCategory());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return;
            }

            // An ApiException finishes the screen with result code 3 and the failing endpoint in
            // the endpoint extra.
            if (error instanceof ApiException) {

                String endpoint = ((ApiException) error).endpoint;
                getIntent().putExtra("endpoint", endpoint);

                setResult(3, getIntent());
                finish();
                return;
            }

            // Any other error hides the loading view and shows the request error.
            hideLoading();
            ValidationUtils.showRequestError(this, event, 1, logTag);
        }
    }

    @Subscribe
    public void onEvent(PaymentMethodLoaded event) {
        if (event.request == pendingOrderRequest) {
            finishWithPaymentMethod(event.paymentMethod);
        }
    }

    @Subscribe
    public void onEvent(PaymentLoadFailure event) {
        // A failed reload hides the loading view and uses the inherited error handling.
        if (event.request == pendingOrderRequest) {
            binding.loading.hide();
            handleRequestError(event);
        }
    }
}
