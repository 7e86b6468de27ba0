/*
 * Turns a latitude fetched through a ParameterSource into either a DoubleValue success or a
 * failure result. getSDKReferenceNumber hands the source a lambda that reads latitude from a
 * Location, then maps the returned ParameterValue. A double within -90 to 90 succeeds, while an
 * out-of-range double or Empty gives NULL_OR_BLANK and Missing gives MISSING_PERMISSION. Any other
 * ParameterValue throws. The companion holds static tables and counters that are filled once at
 * class load.
 */
package atd.parameters

import android.location.Location
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

internal class LatitudeParameter(
    private val deviceInfoSource: ParameterSource
) : getDeviceData() {
    /**
     * The when subject binds the fetched value so that the DoubleValue branch can read its value
     * after the smart cast.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult? = when (val deviceLat = deviceInfoSource.fetch { location: Location -> location.readLatitude() }) {
        is ParameterValue.DoubleValue -> {
            // Only latitudes inside the valid range are reported
            val doubleValue = deviceLat.value
                .toDouble()
                .takeIf {
                    // The range is closed, so -90.0 and 90.0 pass, while 90.5 becomes null and is
                    // reported as NULL_OR_BLANK. NaN also fails this test and ends up the same
                    // way.
                    it in -90.0..90.0
                }
            if (doubleValue != null) {
                DeviceParameterResult.Success.DoubleValue(
                    doubleValue
                )
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
        }
        ParameterValue.Unavailable.Empty -> {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        ParameterValue.Unavailable.Missing -> {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        else -> {
            // Any ParameterValue other than the three handled cases ends in
            // NoWhenBranchMatchedException instead of a result.
            throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        // Static state set up when the class is loaded; not read by this class
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var counterC: Int = 0
        private var counterD: Int = 0
        private var tablesReady: Boolean = false
        private var charTable: CharArray = charArrayOf()
        private var codeValue: Int = 0
        private var tableFlag: Boolean = false

        init {
            initTables()
            ViewConfiguration.getScrollBarFadeDuration()
            counterB = 1
            counterA = 1
            // With counterB set to 1 just above, counterC becomes (1 + 125) % 128 = 126.
            counterC = (counterB + 125) % 128
            counterD = 0
        }

        private fun Location.readLatitude(): Double = latitude

        fun initTables() {
            charTable = charArrayOf('\u551a', '\u54e7', '\u54e4')
            codeValue = 1286296791
            tableFlag = true
            tablesReady = true
        }
    }

}
