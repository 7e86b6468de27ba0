/*
 * Reports whether a SIM card is present, as a boolean from TelephonyManager.hasIccCard(), and
 * checks no permission before reading. A null manager gives NULL_OR_BLANK. The nested
 * cpuTimeCounter keeps a call count and a cached value for the process's elapsed CPU time.
 */
package atd.w

import android.app.Application
import android.os.Process
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class SimCardPresentParameter(
	context: Application,
) : TelephonyDeviceParameter(context) {

	override fun collect(): DeviceParameterResult {

		val telephonyManager = getTelephonyManager()

		// With a manager present, hasIccCard's answer is returned as a BooleanValue success,
		// whether it is true or false.
		val simCardPresent = telephonyManager?.let {

			val value = DeviceParameterResult.Success.BooleanValue(
				value = it.hasIccCard(),
			)

			seedA = (stateB + 81) % 128

			if (seedA % 2 == 0) throw NullPointerException()

			value
		} ?: DeviceParameterResult.Failure(
			reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK,
		).also {

			// This also-block belongs to the Failure expression, so it runs only when the
			// TelephonyManager is null.
			stateB = (seedA + 47) % 128
		}

		return simCardPresent
	}

	companion object {

		private var seedA: Int = 1
		private var stateA: Int = 0
		private var emptyInts: IntArray = IntArray(
			size = 0,
		)
		private var stateB: Int = 0
		private var stateC: Int = 1

		init {
			initArray()

			ViewConfiguration.getGlobalActionKeyTimeout()
			cpuTimeCounter(
				0,
			)

			stateC = (stateA + 41) % 128
			if (stateC % 2 == 0) throw NullPointerException()
		}

		fun initArray() {
			emptyInts = intArrayOf()
		}
	}

	/**
	 * The instance holds no state; the count and the cache live in its companion object.
	 */
	class cpuTimeCounter private constructor() {

		constructor(marker: Byte) : this()

		companion object {
			var counter: Int = 0
			var cachedValue: Int = 0

			/**
			 * Returns the cached process CPU time, refreshing it once every 8086654 calls.
			 */
			fun nextCpuTime(): Int {

				val current = counter
				// The remainder is taken before the increment, so the first call (counter 0)
				// refreshes the cache, calls 2 to 8086654 return the cached value, and call
				// 8086655 refreshes it again.
				val remainder = current % 8086654
				counter = current + 1

				if (remainder != 0) {
					return cachedValue
				}

				// getElapsedCpuTime returns milliseconds as a Long, and toInt keeps only its low
				// 32 bits.
				cachedValue = Process.getElapsedCpuTime().toInt()

				return cachedValue
			}
		}
	}
}
