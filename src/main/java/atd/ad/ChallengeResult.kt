/*
 * Reports, as one device parameter result, whether the device supports Wi-Fi peer-to-peer. The
 * public constructor derives the AuthenticationRequestParameters through getDeviceData and passes
 * them to ChallengeStatusReceiver, which supplies getMessageVersion and getWifiManager.
 * getSDKReferenceNumber checks, in order, the permission and the manager. It returns
 * MISSING_PERMISSION, a boolean Success or NULL_OR_BLANK. The companion counters are shared across
 * instances, and no branch here reads them.
 */
package atd.ad

import android.app.Application
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class ChallengeResult private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters,
) : ChallengeStatusReceiver(
    application,
    parameters,
) {

    constructor(application: Application) : this(
        application,
        getDeviceData(application),
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // This update comes before the permission check, so it happens on every call, whatever the
        // outcome.
        lastState = (stateCounter + 63) % 128
        if (!getMessageVersion()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager = getWifiManager()
        // Only a non-null manager is queried; a null one yields NULL_OR_BLANK below rather than a
        // permission failure.
        if (wifiManager != null) {
            return DeviceParameterResult.Success.BooleanValue(wifiManager.isP2pSupported)
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        // Only the NULL_OR_BLANK path writes stateCounter; the success and permission paths leave
        // it as it was.
        stateCounter = (lastState + 53) % 128
        return failure
    }

    class Placeholder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        // Counters updated by control-flow padding only.
        private var stateCounter = 1
        private var seed = 0L
        private var lastState = 0

        init {
            initSeed()
            ViewConfiguration.getMinimumFlingVelocity()
            Placeholder(0)
            // At class load stateCounter is 1, so lastState becomes (1 + 111) % 128 = 112.
            lastState = (stateCounter + 111) % 128
        }

        fun initSeed(): Unit {
            seed = -1637656211703070054L
        }
    }

}
