// Stand-in for the Adyen 3DS2 SDK (com.adyen.threeds2:adyen-3ds2, not served): card holder
// authentication is a payment-device service and is not rebuilt. A transaction carries plain
// device data, and a challenge can never be completed: it reports Cancelled (not authenticated).
package com.adyen.threeds2

import android.app.Activity
import com.adyen.threeds2.parameters.ChallengeParameters

internal class StandInTransaction(private val transactionId: String, private val messageVersion: String) : Transaction {
    private var closed = false

    override fun getAuthenticationRequestParameters(): AuthenticationRequestParameters =
        object : AuthenticationRequestParameters {
            // These are fixed strings. A real 3DS2 SDK returns device data encrypted for the
            // directory server and an ephemeral public key made for each transaction.
            override fun getDeviceData(): String = "{}"
            override fun getSDKTransactionID(): String = this@StandInTransaction.transactionId
            override fun getSDKAppID(): String = "stand-in"
            override fun getSDKReferenceNumber(): String = "stand-in"
            override fun getSDKEphemeralPublicKey(): String = "{}"
            override fun getMessageVersion(): String = this@StandInTransaction.messageVersion
        }

    /** No challenge screen: the handler hears, on the main thread, that the challenge was cancelled. */
    override fun doChallenge(activity: Activity, challengeParameters: ChallengeParameters, handler: ChallengeStatusHandler, timeOutMinutes: Int) {
        check(!closed) { "Transaction is closed" }
        activity.runOnUiThread { handler.onCompletion(ChallengeResult.Cancelled("N", null)) }
    }

    override fun close() {
        closed = true
    }
}
