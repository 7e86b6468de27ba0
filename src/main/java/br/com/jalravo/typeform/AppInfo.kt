/*
 * Immutable device and app details, where only the user agent is required and every other field
 * may be null.
 */
package br.com.jalravo.typeform

data class AppInfo(
    val httpUserAgent: String,
    val udid: String?,
    val bundleId: String?,
    val city: String?,
    val cityId: String?,
    val deviceName: String?,
) {
    override fun toString(): String =
        "AppInfo(httpUserAgent=$httpUserAgent, udid=$udid, bundleId=$bundleId, city=$city, cityId=$cityId, deviceName=$deviceName)"
}
