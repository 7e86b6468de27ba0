/*
 * Reports TelephonyManager.isMultiSimSupported() as an integer device parameter. collect() checks
 * in order: API level, returning UNSUPPORTED_OR_DEPRECATED when too low; permission, returning
 * MISSING_PERMISSION when both the primary and the alternative are missing; then the value, which
 * is kept only in the range 0 to 2. A null manager or an out-of-range value gives NULL_OR_BLANK.
 * The companion counters stateB and stateC are updated along the way, and their parity picks the
 * branch taken at some checks.
 */
package atd.w

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

class MultiSimSupportParameter private constructor(
	context: Application,
	authenticationRequestParameters: AuthenticationRequestParameters,
) : TelephonyDeviceParameter(context, authenticationRequestParameters) {

	constructor(
		context: Application,
	) : this(
		context = context,
		authenticationRequestParameters = getSDKTransactionID(context),
	)

	override fun collect(): DeviceParameterResult {

		stateB = (stateC + 125) % 128

		// stateB's parity picks the threshold; for example, stateC = 1 gives stateB = (1 + 125) %
		// 128 = 126, which is even, so the Build.VERSION_CODES.Q check applies.
		if (if (stateB % 2 != 0) Build.VERSION.SDK_INT < 53 else Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			return DeviceParameterResult.Failure(
				reason = DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED,
			)
		}

		// The alternative permission is checked only when the primary one is missing; either one
		// lets collect continue.
		if (!this.hasPermission()) {

			stateB = (stateC + 35) % 128

			if (!this.hasAlternativePermission()) {
				return DeviceParameterResult.Failure(
					reason = DeviceParameterResult.Failure.Reason.MISSING_PERMISSION,
				)
			}
		}

		val telephonyManager = getTelephonyManager()

		val multiSimValue = telephonyManager?.let {

			stateB = (stateC + 119) % 128

			if (stateB % 2 != 0) {
				readMultiSimSupported(
					telephonyManager = it,
				)
				throw NullPointerException()
			}

			val multiSimSupported = readMultiSimSupported(
				telephonyManager = it,
			)

			// Only values from 0 to 2 are reported.
			multiSimSupported.takeIf { value ->
				if (value < 0) return@takeIf false
				stateB = (stateC + 69) % 128
				// Values of 3 or more are rejected, so a result of 3 makes takeIf return null and
				// collect return NULL_OR_BLANK; 0, 1 and 2 are the platform's defined results.
				if (value >= 3) return@takeIf false
				stateB = (stateC + 119) % 128
				true
			}
		}

		// Only a non-null, in-range value reaches here and is wrapped as an IntValue success.
		return multiSimValue?.let {

			val value = DeviceParameterResult.Success.IntValue(
				value = multiSimValue,
			)

			stateC = (stateB + 27) % 128

			if (stateC % 2 == 0) 10 / 0

			value
		} ?: DeviceParameterResult.Failure(
			reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK,
		)
	}

	companion object {

		private var stateA: Int = 0
		private var stateB: Int = 0
		private var emptyChars: CharArray = CharArray(0)
		private var stateC: Int = 1
		private var seedA: Int = 1

		init {
			initArray()

			MultiSimSupportParameter.AccessMarker(
				0,
			)

			seedA = (stateA + 63) % 128
		}

		/**
		 * Runs from the companion init when the class is first loaded.
		 */
		fun initArray() {
			emptyChars = charArrayOf()
		}

		/**
		 * Reads the TelephonyManager.isMultiSimSupported() value.
		 */
		@SuppressLint("MissingPermission")
		private fun readMultiSimSupported(
			telephonyManager: TelephonyManager,
		): Int {

			stateC = (stateB + 55) % 128

			// isMultiSimSupported exists from API level Q, which collect checks first;
			// SuppressLint is there because permissions are also checked in collect, not here.
			return telephonyManager.isMultiSimSupported().also {

				stateB = (stateC + 29) % 128

				if (stateB % 2 != 0) 50 / 0
			}
		}
	}

	/**
	 * Instantiated once during static initialization.
	 */
	class AccessMarker private constructor() {

		constructor(marker: Byte) : this()
	}
}
