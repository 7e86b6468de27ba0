/*
 * Reports the addresses of the bonded Bluetooth devices as a list of strings, keeping only those
 * that BluetoothAddressValidator accepts. Permission is checked first and yields
 * MISSING_PERMISSION. Otherwise the result is always a success, even when the adapter or its
 * bonded set is null, in which case the list is empty.
 */
package atd.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter containing the addresses of the bonded Bluetooth devices.
 */
internal class BluetoothBondedDevicesParameter private constructor(
    application: Application,
    authenticationRequestParameters: AuthenticationRequestParameters
) : BluetoothParameter(application, authenticationRequestParameters) {

    /**
     * Constructs the parameter with its required dependencies.
     *
     * @param application The Application context.
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID(application)
    )

    override fun getResult(): DeviceParameterResult {
        if (!hasBluetoothPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

        val bondedDevices = mutableListOf<String>()
        // If the adapter or its bonded set is null, the safe-call chain skips the loop. Addresses
        // are added in the set's iteration order.
        getBluetoothAdapter()?.bondedDevices()?.forEach { bluetoothDevice ->
            val deviceAddress = bluetoothDevice?.address
            // Null and invalid addresses are dropped silently, so the result can be shorter than
            // the bonded set.
            deviceAddress?.let { bondedDeviceAddress ->
                if (BluetoothAddressValidator.isValid(bondedDeviceAddress)) {
                    bondedDevices.add(bondedDeviceAddress)
                }
            }
        }

        return DeviceParameterResult.Success.StringsListValue(bondedDevices)
    }


    /**
     * Wrapping the property read keeps the lint suppression on this one access, which getResult
     * reaches only after the permission check passes.
     */
    @SuppressLint("MissingPermission")
    private fun BluetoothAdapter.bondedDevices(): MutableSet<BluetoothDevice>? = bondedDevices
}
