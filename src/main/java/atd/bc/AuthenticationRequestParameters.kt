/*
 * Holds a device data string that both getSDKTransactionID overloads return until clearText sets
 * it to null, after which each throws TextClearedException.
 */
package atd.bc

import kotlin.reflect.KProperty

class AuthenticationRequestParameters(deviceData: String) {
    private var text: String? = deviceData
    fun getSDKTransactionID(property: KProperty<*>): String {
        return this.text ?: throw TextClearedException()
    }

    fun getSDKTransactionID(): String {
        return this.text ?: throw TextClearedException()
    }

    fun clearText() {
        this.text = null
    }
}
