/*
 * Reports, as one device parameter result, whether Wi-Fi scanning stays available while Wi-Fi
 * itself is off. The public constructor builds the AuthenticationRequestParameters with
 * getDeviceData and hands them, with the Application, to ChallengeStatusReceiver.
 * getMessageVersion and getWifiManager come from that base class and are used as the permission
 * check and the source of the manager. getSDKReferenceNumber runs the permission check first, then
 * asks for the manager, and maps each outcome to a Success or a Failure. The companion counters
 * stateIndex and stateSeed are shared by every instance and change on each call.
 */
package atd.ad

import android.app.Application
import android.view.Gravity
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class BuildConfig private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters,
) : ChallengeStatusReceiver(
    application,
    parameters,
) {

    /**
     * This is the public entry point: the caller passes only the Application, and the parameters
     * are derived from it before the private constructor runs.
     */
    constructor(application: Application) : this(
        application,
        getDeviceData(application),
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val step = stateSeed + 107
        stateIndex = step % 128
        if (step % 2 != 0) {
            getMessageVersion()
            throw NullPointerException()
        }
        // A false result from the inherited check becomes MISSING_PERMISSION, and in that case no
        // Wi-Fi access is attempted.
        if (!getMessageVersion()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager = getWifiManager()
        // A null manager falls through to NULL_OR_BLANK, so callers can tell a missing service
        // apart from a missing permission.
        if (wifiManager != null) {
            stateSeed = (stateIndex + 85) % 128
            return DeviceParameterResult.Success.BooleanValue(wifiManager.isScanAlwaysAvailable)
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        stateIndex = (stateSeed + 27) % 128
        return failure
    }

    class Placeholder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        private var scratchArray: IntArray? = null

        // Counters updated by control-flow padding only.
        private var stateIndex = 0

        private var stateSeed = 0

        /**
         * Runs once when the class loads: stateSeed is set to 1, and then, with stateIndex still
         * 0, step is 47 and stateSeed ends at 47.
         */
        init {
            stateSeed = 1
            initScratchArray()
            Gravity.getAbsoluteGravity(0, 0)
            Placeholder(0)
            val step = stateIndex + 47
            stateSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        fun initScratchArray(): Unit {
            scratchArray = IntArray(0)
        }
    }

}
