/*
 * Reports, as a device parameter result, whether the Wi-Fi chipset supports enhanced power
 * reporting. The public constructor builds the AuthenticationRequestParameters with getDeviceData
 * and hands them to ChallengeStatusReceiver. This class calls that base class's getMessageVersion
 * and getWifiManager. getSDKReferenceNumber checks the permission, then the manager, and wraps
 * either the boolean or a failure reason. The companion counters stateA and stateB are shared by
 * all instances and are updated along the way.
 */
package atd.ad

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class ChallengeResultCancelled private constructor(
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
        val step = stateB + 59
        stateA = step % 128
        if (step % 2 != 0) {
            getMessageVersion()
            throw NullPointerException()
        }
        // The permission is checked before the manager is requested, so a denied permission yields
        // MISSING_PERMISSION even when Wi-Fi is present.
        if (!getMessageVersion()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager = getWifiManager()
        if (wifiManager != null) {
            val value = DeviceParameterResult.Success.BooleanValue(wifiManager.isEnhancedPowerReportingSupported)
            // Only the success path writes stateA a second time; both failure paths return without
            // touching the counters again.
            stateA = (stateB + 107) % 128
            return value
        }
        // This is reached when getWifiManager returns null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Placeholder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        // Counters updated by control-flow padding only.
        private var stateA = 0
        private var emptyChars: CharArray? = null
        private var stateB = 0

        /**
         * At class load stateB is first set to 1 and then overwritten with (0 + 95) % 128 = 95,
         * because stateA is still 0.
         */
        init {
            stateB = 1
            initChars()
            Placeholder(0)
            stateB = (stateA + 95) % 128
        }

        fun initChars(): Unit {
            emptyChars = CharArray(0)
        }
    }

}
