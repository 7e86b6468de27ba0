/*
 * Collects the SIM's group identifier level 1 from TelephonyManager as a device parameter result.
 * collect() first requires the primary or the alternative permission from
 * TelephonyDeviceParameter, reads the value through readGroupIdLevel1, and wraps it as a string
 * success. Counters in the companion object are updated as collect and readGroupIdLevel1 run, and
 * its init block sets the constants once, when the class is first loaded.
 */
package atd.w

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

/**
 * The full constructor is private, so instances come only through the one-argument constructor
 * below.
 */
class GroupIdLevel1Parameter private constructor(
	context: Application,
	authenticationRequestParameters: AuthenticationRequestParameters,
) : TelephonyDeviceParameter(context, authenticationRequestParameters) {

	/**
	 * Callers pass only the Application; the AuthenticationRequestParameters are derived from it
	 * through getSDKTransactionID.
	 */
	constructor(
		context: Application,
	) : this(
		context = context,
		authenticationRequestParameters = getSDKTransactionID(context),
	)

	override fun collect(): DeviceParameterResult {

		stateB = (stateA + 57) % 128

		// The failure is returned only when both checks fail, so either permission is enough to go
		// on.
		if (!this.hasPermission() && !this.hasAlternativePermission()) {
			return DeviceParameterResult.Failure(
				reason = DeviceParameterResult.Failure.Reason.MISSING_PERMISSION,
			)
		}

		val telephonyManager = getTelephonyManager()

		// A null TelephonyManager skips the read and leaves groupIdLevel1 null, which ends in
		// NULL_OR_BLANK below.
		val groupIdLevel1 = telephonyManager?.let {
			readGroupIdLevel1(it)
		}

		// Only null maps to NULL_OR_BLANK: an empty string is non-null and is still returned as a
		// StringValue success.
		return groupIdLevel1?.let {

			stateB = (stateA + 87) % 128

			DeviceParameterResult.Success.StringValue(it)
		} ?: DeviceParameterResult.Failure(
			reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK,
		)
	}

	companion object {

		private var seedA: Int = 0
		private var seedB: Int = 0
		private var stateA: Int = 0
		private var emptyBytes: ByteArray = ByteArray(
			size = 0,
		)
		private var stateB: Int = 1
		private var constantA: Int = 0
		private var constantB: Int = 0
		private var stateC: Int = 1

		/**
		 * Runs once, on first load of the class, before any collect call can read these fields.
		 */
		init {
			initConstants()

			KeyEvent.keyCodeFromString("")
			ViewConfiguration.getScrollBarFadeDuration()
			TextUtils.indexOf(
				/* s = */
				"",
				/* ch = */
				'0',
				/* start = */
				0,
			)
			TextUtils.indexOf(
				/* s = */
				"",
				/* needle = */
				"",
				/* start = */
				0,
			)
			ViewConfiguration.getMaximumDrawingCacheSize()
			atd.w.GroupIdLevel1Parameter.AccessMarker(
				0,
			)

			stateC = (seedB + 95) % 128
			if (stateC % 2 == 0) 96 / 0
		}

		/**
		 * Called first from the companion init, so the fields hold these values from class load
		 * onward.
		 */
		fun initConstants() {
			constantA = 1514337156
			constantB = 829166649
			seedA = 2050180731
			emptyBytes = byteArrayOf()
		}

		/**
		 * Reads group ID level 1.
		 */
		@SuppressLint("MissingPermission")
		private fun readGroupIdLevel1(telephonyManager: TelephonyManager): String? {

			stateB = (stateA + 75) % 128

			// SuppressLint silences the missing-permission lint warning here, because collect
			// checks the permissions before it calls this method.
			return telephonyManager.getGroupIdLevel1().also {

				stateB = (stateA + 35) % 128

				if (stateB % 2 == 0) 24 / 0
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
