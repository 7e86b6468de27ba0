package br.com.dormerix.zonaazul.googlepay

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import java.math.BigDecimal
import java.math.RoundingMode
import logging.ErrorLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payments.WalletConfig

object GooglePayUtils {
    private const val COUNTRY_CODE = "BR"
    private const val CURRENCY_CODE = "BRL"
    /**
     * One currency unit in micros, as used by amounts expressed in millionths.
     */
    private val MICROS = BigDecimal(1000000.0)

    private const val GATEWAY_TOKENIZATION_NAME = "adyen"
    /**
     * Sent as-is as the gateway merchant identifier in every card payment request.
     */
    private const val GATEWAY_TOKENIZATION_PARAMETERS_MERCHANT_ID = "YOUR_GATEWAY_MERCHANT_ID"

    object TYPE {
        const val CARD = "CARD"
        const val BANK_ACCOUNT = "BANK_ACCOUNT"
    }
    object STATUS {
        const val COMPLETED = "COMPLETED"
        const val PENDING = "PENDING"
        const val FAILED = "FAILED"
    }

    /**
     * Create a Google Pay API base request object with properties used in all requests.
     * @return Google Pay API base request object.
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getBaseRequest(): JSONObject {
        return JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
    }

    @Throws(JSONException::class)
    private fun getProcessSpecification(qrCode: String?): JSONObject {
        val v = JSONObject()
        v.put("type", "PIX")

        // Without a code the PIX specification carries only its type and no parameters object.
        if (qrCode != null) {
            val params = JSONObject().put("dynamicQrCode", qrCode)
            v.put("parameters", params)
        }

        return v
    }

    /**
     * Gateway Integration: Identify your gateway and your app's gateway merchant identifier.
     */
    @Throws(JSONException::class)
    private fun getTokenizationSpecification(): JSONObject {
        val tokenizationSpec = JSONObject()
        tokenizationSpec.put("type", "PAYMENT_GATEWAY")
        tokenizationSpec.put(
            "parameters",
            JSONObject()
                .put("gateway", GATEWAY_TOKENIZATION_NAME)
                .put(
                    "gatewayMerchantId", GATEWAY_TOKENIZATION_PARAMETERS_MERCHANT_ID
                )
        )
        return tokenizationSpec
    }

    /**
     * Card networks supported by your app and your gateway.
     *
     *
     * @param walletCardTypes credit and/or debit
     * @return allowed card networks
     */
    private fun getAllowedCardNetworks(walletCardTypes: List<String>?): JSONArray {
        var showCredit = true
        var showDebit = true
        // A null list allows both credit and debit networks; an empty list allows neither and
        // yields an empty array.
        if (walletCardTypes != null) {
            showCredit = walletCardTypes.contains("CREDIT")
            showDebit = walletCardTypes.contains("DEBIT")
        }
        val allowedCardNetworks = JSONArray()
        if (showCredit) {
            // Credit networks are added before debit ones, so with both allowed the array holds
            // eight entries in this order.
            allowedCardNetworks
                .put("AMEX")
                .put("DISCOVER")
                .put("MASTERCARD")
                .put("VISA")
                .put("ELO")
        }
        if (showDebit) {
            allowedCardNetworks
                .put("ELO_DEBIT")
                .put("MAESTRO")
                .put("ELECTRON")
        }
        return allowedCardNetworks
    }

    /**
     * Only ask for:
     * <ul>
     * <li>Cards on file credentials</li>
     * <li>Cryptogram 3DS</li>
     * </ul>
     * @return allowed card auth methods
     */
    private fun getAllowedCardAuthMethods(): JSONArray {
        return JSONArray()
            .put("PAN_ONLY")
            .put("CRYPTOGRAM_3DS")
    }

    /**
     * Card parameters supported by your app and your gateway.
     * @param walletCardTypes credit and/or debit
     * @return card parameters.
     */

    @JvmStatic
    fun getBaseCardPaymentMethod(walletCardTypes: List<String>?): JSONObject {
        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")
        val parameters = JSONObject()
            .put(
                "allowedAuthMethods", getAllowedCardAuthMethods()
            )
            .put("allowedCardNetworks", getAllowedCardNetworks(walletCardTypes))
            .put("assuranceDetailsRequired", true)
        cardPaymentMethod.put("parameters", parameters)
        return cardPaymentMethod
    }

    @JvmStatic
    fun getBankPaymentMethod(qrCode: String?): JSONObject {
        val bankPaymentMethod = JSONObject()
        bankPaymentMethod.put("type", "BANK_ACCOUNT")
        bankPaymentMethod.put("processingSpecification", getProcessSpecification(qrCode))
        return bankPaymentMethod
    }

    /**
     * Card parameters supported by your app and your gateway.
     *
     * @return card payment method object for the request
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getCardPaymentMethod(walletCardTypes: List<String>?): JSONObject {
        val cardPaymentMethod = getBaseCardPaymentMethod(walletCardTypes)
        // Only the payment-data request gets tokenization; the readiness check uses the base
        // method without it.
        cardPaymentMethod.put("tokenizationSpecification", getTokenizationSpecification())
        return cardPaymentMethod
    }

    /**
     * Provide Google Pay API with information about the suggested transaction.
     *
     * @param price the total price
     * @return information about the requested transaction
     * @throws JSONException
     */
    @Throws(JSONException::class)
    private fun getTransactionInfo(price: String?): JSONObject {
        val transactionInfo = JSONObject()
        // A null price leaves totalPrice out while still declaring the status FINAL.
        if (price != null) {
            transactionInfo.put("totalPrice", price)
        }
        transactionInfo.put("totalPriceStatus", "FINAL")
        transactionInfo.put("currencyCode", CURRENCY_CODE)
        transactionInfo.put("countryCode", COUNTRY_CODE)
        return transactionInfo
    }

    /** Creates a Google Pay API client bound to the given activity.  */
    @JvmStatic
    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConfig.ENVIRONMENT)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Asks the Google Pay API whether the user is ready to pay, or returns null if the request
     * cannot be built
     *
     * @param checkExistingPaymentMethodRequired require the user to have a payment method tokenized
     * on file to return true
     */
    @JvmStatic
    fun isReadyToPay(
        client: PaymentsClient,
        checkExistingPaymentMethodRequired: Boolean
    ): Task<Boolean>? {
        return try {
            // The readiness check always allows every card network, ignoring any card-type filter
            // used for payment.
            val isReadyToPayJson = getBaseRequest()
                .put("allowedPaymentMethods", JSONArray().put(getBaseCardPaymentMethod(null)))
                .put("existingPaymentMethodRequired", checkExistingPaymentMethodRequired)

            // Logs the full request JSON at info level on every check.
            Log.i("GOOGLEPAY>>", "json: $isReadyToPayJson")
            val request = IsReadyToPayRequest.fromJson(
                isReadyToPayJson.toString()
            )

            client.isReadyToPay(request)
        } catch (e: JSONException) {
            ErrorLogger.log(e)
            null
        }
    }

    /**
     * Creates a [PaymentDataRequest]
     *
     * @return a `PaymentDataRequest` JSON object, or null if there is an exception
     */
    @JvmStatic
    fun createPaymentDataRequest(
        price: String?,
        walletCardTypes: List<String>?
    ): PaymentDataRequest? {
        try {
            val paymentDataRequest = getBaseRequest()
            paymentDataRequest
                .put(
                    "allowedPaymentMethods",
                    JSONArray().put(getCardPaymentMethod(walletCardTypes))
                )
                .put("transactionInfo", getTransactionInfo(price))
            val json = paymentDataRequest.toString()
            // The JSON is serialized and reparsed because the request type is built from a JSON
            // string.
            return PaymentDataRequest.fromJson(json)
        } catch (e: JSONException) {
            ErrorLogger.log(e)
        }
        return null
    }

    @JvmStatic
    fun createBankPaymentDataRequest(
        price: String?,
        qrCode: String?
    ): PaymentDataRequest? {
        try {
            val paymentDataRequest = getBaseRequest()
            paymentDataRequest
                .put(
                    "allowedPaymentMethods",
                    JSONArray().put(getBankPaymentMethod(qrCode))
                )
                .put("transactionInfo", getTransactionInfo(price))
            val json = paymentDataRequest.toString()
            return PaymentDataRequest.fromJson(json)
        } catch (e: JSONException) {
            ErrorLogger.log(e)
        }
        return null
    }

    @JvmStatic
    fun formatValueAsString(value: Float?): String {
        // HALF_EVEN rounds ties to the even cent, e.g. 12.345 as a double becomes "12.35" or
        // "12.34" depending on its binary value; null gives "0.00".
        val cents = BigDecimal(value?.toDouble() ?: 0.0).setScale(2, RoundingMode.HALF_EVEN)
        return cents.toString()
    }

    @JvmStatic
    fun getCardType(network: String?): String {
        // Only the three debit networks offered in getAllowedCardNetworks map to DEBIT; anything
        // else, including null, counts as CREDIT.
        if (network?.equals("ELO_DEBIT", ignoreCase = true) == true ||
            network?.equals("MAESTRO", ignoreCase = true) == true ||
            network?.equals("ELECTRON", ignoreCase = true) == true
        ) {
            return "DEBIT"
        }
        return "CREDIT"
    }
}
