/*
 * Reports the network ID of the current Wi-Fi connection as an integer device parameter result.
 * The public constructor obtains the AuthenticationRequestParameters from getDeviceData and passes
 * them, with the Application, to ChallengeStatusReceiver. This class relies on that base class's
 * getMessageVersion permission check and on getWifiManager. getSDKReferenceNumber checks the
 * permission, then the manager, then the connection info, and returns MISSING_PERMISSION, an
 * IntValue or NULL_OR_BLANK. stateA and stateB in the companion are shared by all instances and
 * are updated along the way.
 */
package atd.ad

import android.app.Application
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class ChallengeResultError private constructor(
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
        val step = stateB + 99
        stateA = step % 128
        if (step % 2 != 0) {
            getMessageVersion()
            throw NullPointerException()
        }
        // The permission check comes first, so a denied permission is reported even when a
        // WifiManager could be obtained.
        if (!getMessageVersion()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager = getWifiManager()
        if (wifiManager != null) {
            val nextStep = stateB + 57
            stateA = nextStep % 128
            if (nextStep % 2 != 0) {
                wifiManager.connectionInfo
                throw NullPointerException()
            }
            val connectionInfo = wifiManager.connectionInfo
            // The ID is wrapped as reported, with no range check, so a negative ID still comes
            // back as a Success.
            if (connectionInfo != null) {
                return DeviceParameterResult.Success.IntValue(connectionInfo.networkId)
            }
        }
        // A null manager and null connection info both map to this same NULL_OR_BLANK failure.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Placeholder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        private var errorCode = 0

        // Counters updated by control-flow padding only.
        private var stateA = 0

        private var stateB = 0

        /**
         * At class load stateB is set to 1 and then to (0 + 15) % 128 = 15. The TextUtils and
         * Process calls run only for their side effects, and their results are discarded.
         */
        init {
            stateB = 1
            initCode()
            TextUtils.indexOf("", "")
            TextUtils.getCapsMode("", 0, 0)
            android.os.Process.getElapsedCpuTime()
            Placeholder(0)
            stateB = (stateA + 15) % 128
        }

        fun initCode(): Unit {
            errorCode = 1789523072
        }
    }

}
