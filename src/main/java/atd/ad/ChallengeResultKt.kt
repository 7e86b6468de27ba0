/*
 * Reports one device parameter as a string for the authentication request data, reading it through
 * an AdditionalDetails source. collectValue checks the API level, then the permission check
 * inherited from ChallengeStatusReceiver, then reads the value. It returns Success when every step
 * passes, or a Failure whose reason names the first step that failed. The companion holds static
 * counters shared across calls, stepped modulo 128 on some paths and once at class load.
 */
package atd.ad

import android.app.Application
import android.os.Build
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ChallengeResultKt private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters,
    private val details: AdditionalDetails
) : ChallengeStatusReceiver(application, parameters) {

    /**
     * Builds the DeviceData parameters and the details source from the same Application, the
     * source coming from completed(application).
     */
    constructor(application: Application) : this(application, DeviceData(application), completed(application))

    /**
     * Below API 29 it returns UNSUPPORTED_OR_DEPRECATED without checking permission or reading
     * anything; the read happens only after hasPermission passes.
     */
    override fun collectValue(): DeviceParameterResult {
        if (Build.VERSION.SDK_INT < 29) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        if (!hasPermission()) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            // Worked number: with secondaryCounter at its initial 1, i is 52 and primaryCounter
            // becomes 52.
            val i = secondaryCounter + 51
            primaryCounter = i % 128
            if (i % 2 != 0) {
                3 / 0
            }
            return failure
        }
        val value = details.readValue()
        if (value != null) {
            val i = primaryCounter + 81
            secondaryCounter = i % 128
            val i1 = i % 2
            val result = DeviceParameterResult.Success.StringValue(value)
            if (i1 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // Only a null read reaches this line; any non-null string, even an empty one, is returned
        // above as StringValue.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var keySeed: Long = 0

        // Branch counters updated on each path.
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1

        /**
         * Runs once when the class loads, setting keySeed before the counter step; from
         * primaryCounter 0, i is 119 and secondaryCounter becomes 119.
         */
        init {
            initKeys()
            ViewConfiguration.getWindowTouchSlop()
            val i = primaryCounter + 119
            secondaryCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initKeys() {
            keySeed = 655021321005081719L
        }
    }
}
