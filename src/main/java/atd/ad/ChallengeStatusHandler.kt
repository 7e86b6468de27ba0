/*
 * Reports the SSID of the currently connected Wi-Fi network as a device parameter. collectValue
 * checks the inherited permission and gets a WifiManager through getWifiManager. It then reads the
 * connection info and its SSID, and returns that SSID as Success. A null at any of those three
 * steps ends in a NULL_OR_BLANK Failure. Unlike a gated reader, it applies no API level check. The
 * companion's counters are static state shared by all instances, stepped on each call and at class
 * load.
 */
package atd.ad

import android.app.Application
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ChallengeStatusHandler private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters
) : ChallengeStatusReceiver(application, parameters) {

    constructor(application: Application) : this(application, DeviceData(application))

    /**
     * The counter step runs first, so every call changes secondaryCounter, even when permission is
     * missing; from primaryCounter 0 it becomes 101.
     */
    override fun collectValue(): DeviceParameterResult {
        secondaryCounter = (primaryCounter + 101) % 128
        if (!hasPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        // A null manager, a null connection info or a null SSID each skip the returns below and
        // end at NULL_OR_BLANK.
        val wifiManager: WifiManager? = getWifiManager()
        if (wifiManager != null) {
            val connectionInfo: WifiInfo? = wifiManager.connectionInfo
            if (connectionInfo != null) {
                // Worked number: secondaryCounter 101 plus 19 gives i 120, which is stored as
                // primaryCounter. Since 120 % 2 is 0, the else-branch is taken.
                val i = secondaryCounter + 19
                primaryCounter = i % 128
                val i1 = i % 2
                val ssid: String? = connectionInfo.ssid
                if (i1 != 0) {
                    25 / 0
                    if (ssid != null) {
                        secondaryCounter = (primaryCounter + 23) % 128
                        return DeviceParameterResult.Success.StringValue(ssid)
                    }
                } else if (ssid != null) {
                    // The SSID is returned exactly as WifiInfo gives it, with no trimming or
                    // reformatting.
                    secondaryCounter = (primaryCounter + 23) % 128
                    return DeviceParameterResult.Success.StringValue(ssid)
                }
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Branch counters updated on each path.
        private var secondaryCounter: Int = 1
        private var primaryCounter: Int = 0

        /**
         * Filled once by initEncodedChars from the static initializer; stays null until the class
         * loads.
         */
        private var encodedChars: CharArray? = null

        /**
         * Fills encodedChars before stepping primaryCounter to (1 + 47) % 128 = 48.
         */
        init {
            initEncodedChars()
            primaryCounter = (secondaryCounter + 47) % 128
        }

        @JvmStatic
        fun initEncodedChars() {
            encodedChars = charArrayOf('\u6ac6', '\u6ade', '\u6ad7', '\u6ad7')
        }
    }
}
