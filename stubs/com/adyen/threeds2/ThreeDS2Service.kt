// Stand-in for the Adyen 3DS2 SDK (com.adyen.threeds2:adyen-3ds2, not served): card holder
// authentication is a payment-device service and is not rebuilt. A transaction carries plain
// device data, and a challenge can never be completed: it reports Cancelled (not authenticated).
package com.adyen.threeds2

import android.content.Context
import com.adyen.threeds2.parameters.ConfigParameters
import java.util.UUID

object ThreeDS2Service {
    private var configParameters: ConfigParameters? = null

    fun initialize(context: Context, configParameters: ConfigParameters, locale: String?, uiCustomization: Any?): InitializeResult {
        this.configParameters = configParameters
        return InitializeResult.Success
    }

    fun createTransaction(directoryServerID: String?, messageVersion: String): TransactionResult {
        if (configParameters == null) return TransactionResult.Failure("ThreeDS2Service is not initialized")
        return TransactionResult.Success(StandInTransaction(UUID.randomUUID().toString(), messageVersion))
    }

    fun cleanup(context: Context) {
        configParameters = null
    }
}
