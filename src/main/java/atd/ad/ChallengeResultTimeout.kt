/*
 * Reports one device parameter as a string, read from a ChallengeResultCompleted source created
 * for the same Application. collectValue requires API 29 or higher, then the inherited permission
 * check, then a non-null value from readValue. It wraps that value as Success and otherwise
 * returns a Failure with the matching reason. The static counters in the companion are shared by
 * all instances and updated on the below-29, success and null paths, and once in the static
 * initializer.
 */
package atd.ad

import android.app.Application
import android.media.AudioTrack
import android.os.Build
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ChallengeResultTimeout private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters,
    private val details: AdditionalDetails
) : ChallengeStatusReceiver(application, parameters) {

    /**
     * The details source is built here, so the private constructor is the only way to supply a
     * different AdditionalDetails.
     */
    constructor(application: Application) : this(application, DeviceData(application), ChallengeResultCompleted(application))

    /**
     * The checks run in a fixed order: API level, then permission, then the read. The first one
     * that fails decides the Failure reason.
     */
    override fun collectValue(): DeviceParameterResult {
        if (Build.VERSION.SDK_INT < 29) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            // Worked number: secondaryCounter 1 plus 43 gives primaryCounter 44.
            primaryCounter = (secondaryCounter + 43) % 128
            return failure
        }
        if (!hasPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val value = details.readValue()
        if (value != null) {
            val result: DeviceParameterResult = DeviceParameterResult.Success.StringValue(value)
            // Worked number: primaryCounter 44 plus 123 is 167, and 167 % 128 stores 39.
            secondaryCounter = (primaryCounter + 123) % 128
            return result
        }
        // Reached only when readValue returned null; a non-null value never gets here.
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val i = secondaryCounter + 61
        primaryCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return failure
    }

    companion object {
        private var keyChar: Char = '\u0000'
        private var keyOffset: Int = 0
        private var keySeed: Long = 0

        // Branch counters updated on each path.
        private var secondaryCounter: Int = 1
        private var primaryCounter: Int = 0

        /**
         * Runs once on class load: initKeys fills the three key fields, then primaryCounter
         * becomes (1 + 73) % 128 = 74.
         */
        init {
            initKeys()
            ViewConfiguration.getMaximumFlingVelocity()
            AudioTrack.getMaxVolume()
            primaryCounter = (secondaryCounter + 73) % 128
        }

        @JvmStatic
        fun initKeys() {
            keySeed = 8120150347316609607L
            keyOffset = 427314980
            keyChar = '\u4f24'
        }
    }
}
