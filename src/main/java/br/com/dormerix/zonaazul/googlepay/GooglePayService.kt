/*
 * Checks once, asynchronously, whether Google Pay can be used and caches the answer on this
 * instance. Reading googlePayIsReadyEvent before the cache is filled starts the check and returns
 * a not-ready event. The completion listener fills the cache later: it first requires an existing
 * payment method and, if that says no, retries once without it. Callers read the property again
 * once the task completes.
 */
package br.com.dormerix.zonaazul.googlepay

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import kotlin.jvm.JvmField
import payments.WalletConfig

class GooglePayService(context: Context) {
    /**
     * hasPaymentMethod is true only when readiness held with the existing-method requirement.
     */
    class GooglePayIsReadyEvent(@JvmField val isReady: Boolean, @JvmField val hasPaymentMethod: Boolean)

    val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(
                context,
                Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConfig.ENVIRONMENT)
                    .build()
            )
    private var isReadyEvent: GooglePayIsReadyEvent? = null

    val googlePayIsReadyEvent: GooglePayIsReadyEvent
        get() {
            if (isReadyEvent == null) {
                loadGooglePayIsReady()
                return GooglePayIsReadyEvent(false, false)
            }
            return isReadyEvent!!
        }

    /**
     * If isReadyToPay requested and no cached results, request it and save the results in a local cache.
     */
    fun loadGooglePayIsReady() {
        if (isReadyEvent == null) {
            this.postMethod(true)
        }
    }

    private fun postMethod(checkExistingPaymentMethods: Boolean) {
        val task = GooglePayUtils.isReadyToPay(paymentsClient, checkExistingPaymentMethods)
        task!!.addOnCompleteListener {
            onIsReadyComplete(
                checkExistingPaymentMethods,
                it
            )
        }
    }

    // Without an existing payment method the check is repeated once without that requirement.
    private fun onIsReadyComplete(checkExistingPaymentMethods: Boolean, task: Task<Boolean>) {
        try {
            val result = task.getResult(ApiException::class.java)!!
            if (result) {
                // For example, ready on the first pass gives (true, true), and ready only on the
                // retry gives (true, false).
                isReadyEvent = GooglePayIsReadyEvent(true, checkExistingPaymentMethods)
            } else if (checkExistingPaymentMethods) {
                postMethod(false)
            } else {
                isReadyEvent = GooglePayIsReadyEvent(false, false)
            }
        } catch (e: ApiException) {
            // An API failure is cached as not ready, so this instance makes no later check.
            isReadyEvent = GooglePayIsReadyEvent(false, false)
        }
    }
}
