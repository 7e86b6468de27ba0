/*
 * Runs the 3DS2 device fingerprint step for a payment on PaymentActivity. It resets the Adyen
 * ThreeDS2Service and initializes it with the directory server data from the PaymentFingerprint.
 * It then creates a transaction, stores it in activity.transaction, and copies the transaction's
 * authentication parameters into a PaymentFingerprintBody. The Bundle decides where the body goes:
 * a direct order payment submit, an event-bus submit request, or one of two activity callbacks. On
 * any failure the task hides loading, queues an ActionRunnable on the UI thread, marks the result
 * handled, reports the error and cleans up the service again.
 */
package app.listeners2;

import android.os.Bundle;
import android.util.Log;

import br.com.dormerix.zonaazul.model.OrderPaymentRequest;
import br.com.dormerix.zonaazul.model.PaymentFingerprint;
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;

import com.adyen.threeds2.AuthenticationRequestParameters;
import com.adyen.threeds2.InitializeResult;
import com.adyen.threeds2.ThreeDS2Service;
import com.adyen.threeds2.TransactionResult;
import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import org.greenrobot.eventbus.EventBus;
import app.events.PaymentFingerprintSubmitRequest;
import reporting.ErrorReporter;
import app.tasks.ActionRunnable;

public final class FingerprintRunnable implements Runnable {

    public final PaymentActivity activity;

    public final PaymentFingerprint fingerprint;

    /**
     * Holds either an orderPaymentRequest parcelable, or the orderId, the category and the
     * FINGERPRINT_* flags that pick the body's destination.
     */
    public final Bundle bundle;

    public FingerprintRunnable(PaymentActivity activity, PaymentFingerprint fingerprint, Bundle bundle) {
        this.activity = activity;
        this.fingerprint = fingerprint;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // Clear any previous 3DS2 session before starting a new one
        try {
            ThreeDS2Service.INSTANCE.cleanup(activity);
        } catch (Exception e) {
            // A failed cleanup here is only logged and does not stop initialization.
            Log.i("3DS2>> ", "OrderMadeWithCreditEvent CLEANUP: " + e);
        }

        try {
            // Null directory server fields become empty strings, so the builder always receives
            // non-null arguments.
            String directoryServerId = "";
            if (fingerprint.getDirectoryServerId() != null) directoryServerId = fingerprint.getDirectoryServerId();

            String publicKey = "";
            if (fingerprint.getDirectoryServerPublicKey() != null) publicKey = fingerprint.getDirectoryServerPublicKey();

            String certificates = "";
            if (fingerprint.getDirectoryServerRootCertificates() != null) certificates = fingerprint.getDirectoryServerRootCertificates();

            AdyenConfigParameters.Builder builder = new AdyenConfigParameters.Builder(directoryServerId, publicKey, certificates);
            Log.i("3DS2>>", "directoryServerRootCertificates: " + certificates);
            ConfigParameters configParameters = builder.build();

            // Initialize
            InitializeResult initializeResult = ThreeDS2Service.INSTANCE.initialize(activity, configParameters, null, null);

            // An initialize or transaction failure result is turned into a thrown exception so it
            // reaches the error path below.
            if (!(initializeResult instanceof InitializeResult.Failure)) {

                // create transaction
                TransactionResult transactionResult = ThreeDS2Service.INSTANCE.createTransaction(null,
                        fingerprint.getMessageVersion() != null ? fingerprint.getMessageVersion() : "");

                if (!(transactionResult instanceof TransactionResult.Failure)) {

                    // Only a Success result replaces activity.transaction. Any other result that
                    // is not a Failure leaves the transaction already stored there in place.
                    if (transactionResult instanceof TransactionResult.Success) {
                        TransactionResult.Success transactionSuccess = (TransactionResult.Success) transactionResult;
                        activity.transaction = transactionSuccess.getTransaction();
                    }

                    // AuthenticationRequestParameters
                    PaymentFingerprintBody paymentFingerprintBody = null;
                    // With no transaction the body stays null, and that null is still passed to
                    // whichever target the Bundle selects.
                    if (activity.transaction != null) {
                        AuthenticationRequestParameters authenticationRequestParameters = activity.transaction.getAuthenticationRequestParameters();
                        paymentFingerprintBody = new PaymentFingerprintBody(authenticationRequestParameters.getDeviceData(),
                                authenticationRequestParameters.getSDKTransactionID(),
                                authenticationRequestParameters.getSDKAppID(),
                                authenticationRequestParameters.getSDKReferenceNumber(),
                                authenticationRequestParameters.getSDKEphemeralPublicKey(),
                                authenticationRequestParameters.getMessageVersion());
                    }

                    // Check action and submit the payment
                    OrderPaymentRequest orderPaymentRequest = bundle.getParcelable("orderPaymentRequest");
                    // An order payment request in the Bundle takes precedence over all of the
                    // flags below.
                    if (orderPaymentRequest != null) {
                        activity.submitOrderPayment(orderPaymentRequest, paymentFingerprintBody);
                    } else {

                        // getLong returns 0 when orderId is absent, so the boxed value here is
                        // never null.
                        Long orderId = bundle.getLong("orderId");
                        String category = bundle.getString("category");
                        boolean FINGERPRINT_LOADED = bundle.getBoolean("FINGERPRINT_LOADED");
                        boolean FINGERPRINT_PAYMENT_METHOD = bundle.getBoolean("FINGERPRINT_PAYMENT_METHOD");
                        boolean FINGERPRINT_VALIDATE_PAYMENT_METHOD = bundle.getBoolean("FINGERPRINT_VALIDATE_PAYMENT_METHOD");

                        // Only the first true flag in the order LOADED, PAYMENT_METHOD,
                        // VALIDATE_PAYMENT_METHOD is acted on. If none is set, the body is dropped
                        // and nothing is called.
                        if (FINGERPRINT_LOADED) {
                            // The request is stored on the activity before it is posted, so the
                            // activity keeps the same object that subscribers receive.
                            activity.paymentRequestTag = new PaymentFingerprintSubmitRequest(orderId, category, paymentFingerprintBody);
                            EventBus.getDefault().post(activity.paymentRequestTag);
                        } else if (FINGERPRINT_PAYMENT_METHOD) {
                            activity.onFingerprintLoaded(bundle, paymentFingerprintBody);
                        } else if (FINGERPRINT_VALIDATE_PAYMENT_METHOD) {
                            activity.onFingerprintUpdated(bundle, paymentFingerprintBody);
                        }
                    }
                } else {
                    throw new IllegalStateException("3DS2 createTransaction failed");
                }
            } else {
                throw new IllegalStateException("3DS2 initialize failed");
            }
        } catch (final Exception e) {
            // This catch also handles the IllegalStateExceptions thrown above and any exception
            // raised by the target calls, such as submitOrderPayment.
            activity.hideLoading();
            // hideLoading runs on the current thread, while the ActionRunnable of kind 5 is queued
            // to the UI thread.
            activity.runOnUiThread(new ActionRunnable(this, 5));

            activity.resultHandled = true;
            ErrorReporter.getInstance().recordException(new RuntimeException("3DS2 fingerPrintBody: " + e));
            Log.i("3DS2>> ", "requestFingerPrintBody - exception: " + e);

            // Release the 3DS2 session after a failure
            try {
                ThreeDS2Service.INSTANCE.cleanup(activity);
            } catch (Exception e2) {
                // A failure of this second cleanup is reported as well as logged, whereas a
                // failure of the first cleanup is only logged.
                ErrorReporter.getInstance().recordException(new RuntimeException("3DS2 clean: " + e2));
                Log.i("3DS2>> ", "OrderMadeWithCreditEvent CLEANUP: " + e2);
            }
        }
    }
}
