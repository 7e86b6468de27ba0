/*
 * Reports the address types of the Bluetooth devices connected over the two profiles listed in the
 * companion object, as a list of strings. getResult runs its checks in a fixed order: API level
 * first, then permission, then whether a BluetoothManager is available. Each failure reason
 * therefore comes from the first check that fails. collectDevices merges the connected-device
 * lists of both profiles into one list and does not remove repeats.
 */
package atd.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Device parameter containing the address types of the connected Bluetooth devices.
 */
internal class BluetoothAddressTypesParameter private constructor(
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

    /**
     * With two connected devices this gives two address-type numbers as decimal strings. With none
     * connected it still succeeds, with an empty list rather than a failure.
     */
    override fun getResult(): DeviceParameterResult {
        // BluetoothDevice.getAddressType() needs API level 35
        return if (Build.VERSION.SDK_INT >= 35) {
            if (hasBluetoothPermission()) {
                val bluetoothManager = getBluetoothManager()
                return if (bluetoothManager != null) {
                    val discoveredDeviceTypes = collectDevices(bluetoothManager)

                    val discoveredTypeString = discoveredDeviceTypes.map { bluetoothDevice ->
                        bluetoothDevice.addressType.toString()
                    }
                    DeviceParameterResult.Success.StringsListValue(discoveredTypeString)
                } else {

                    // Reached when getBluetoothManager returns null on a supported API level after
                    // permission was granted.
                    DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
                }
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }

    companion object {

        // Bluetooth profile ids: GATT (7) and GATT_SERVER (8)
        private fun createTypeIds() = listOf(7, 8)

        /**
         * The suppression is only sound because getResult calls this only after
         * hasBluetoothPermission has returned true.
         */
        @SuppressLint("MissingPermission")
        private fun collectDevices(bluetoothManager: BluetoothManager) = createTypeIds()
            .fold(mutableListOf<BluetoothDevice>()) { bluetoothDevices, deviceType ->
                bluetoothDevices.apply { addAll(bluetoothManager.getConnectedDevices(deviceType)) }
            }
    }
}
