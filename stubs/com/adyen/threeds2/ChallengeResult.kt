// Stand-in for the Adyen 3DS2 SDK (com.adyen.threeds2:adyen-3ds2, not served): card holder
// authentication is a payment-device service and is not rebuilt. A transaction carries plain
// device data, and a challenge can never be completed: it reports Cancelled (not authenticated).
package com.adyen.threeds2

sealed class ChallengeResult {
    data class Completed(val transactionStatus: String) : ChallengeResult()
    data class Cancelled(val transactionStatus: String, val additionalDetails: String?) : ChallengeResult()
    data class Timeout(val transactionStatus: String, val additionalDetails: String?) : ChallengeResult()
    data class Error(val transactionStatus: String, val additionalDetails: String?) : ChallengeResult()
}
