/*
 * Reports the local Bluetooth adapter's name as a device parameter result. When permission is
 * missing or no name can be read, it returns a failure value instead. The public constructor
 * passes the application to BaseDeviceParameter, along with the authentication request parameters
 * that getSDKTransactionID derives from it. getSDKReferenceNumber checks permission first and only
 * then reads the name through a companion extension.
 */
package atd.parameters

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Process
import atd.bluetooth.BaseDeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

internal class BluetoothNameParameter private constructor(
    application: Application,
    authenticationRequestParameters: AuthenticationRequestParameters
) : BaseDeviceParameter(application, authenticationRequestParameters) {

    constructor(application: Application) : this(
        application,
        getSDKTransactionID(application)
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult? {
        // Permission is checked before the adapter is touched, so a missing grant yields
        // MISSING_PERMISSION and the name is never read.
        if (!hasBluetoothPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        // A null adapter and a null name both fall through the elvis to NULL_OR_BLANK. Any
        // non-null name, even an empty one, is wrapped as StringValue.
        return getBluetoothAdapter()?.readDeviceName()?.let(DeviceParameterResult.Success::StringValue)
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    private companion object {
        // Static state set up when the class is loaded; not read by this class
        private var counterC: Int = 0
        private var counterB: Int = 0
        private var charKeyD: Char = 0.toChar()
        private var counterA: Int = 0
        private var slot: Int = 0
        private var charKeyA: Char = 0.toChar()
        private var charKeyB: Char = 0.toChar()
        private var charKeyC: Char = 0.toChar()

        /**
         * Runs once, when the companion is first used: the char keys are assigned before the
         * counters, and slot becomes (1 + 43) % 128 = 44.
         */
        init {
            initCharKeys()
            Process.myTid()
            counterA = 1
            counterB = 1
            counterC = 0
            slot = (counterB + 43) % 128
        }

        fun initCharKeys() {
            charKeyC = 0xE590.toChar()
            charKeyB = 0x93B5.toChar()
            charKeyA = 0xE7E9.toChar()
            charKeyD = 0x6299.toChar()
        }

        /**
         * Lint's MissingPermission warning is suppressed here; the only shown caller reaches this
         * read after hasBluetoothPermission returns true.
         */
        @SuppressLint("MissingPermission")
        private fun BluetoothAdapter.readDeviceName(): String? = name
    }

}
