/*
 * A singleton that exposes the shared city list, holds a mutable current-city number, and turns a
 * City into a JSON string by plain string concatenation. The output always has id, city, state and
 * cityCode. A publicParkingConfig block is appended only when the city has one.
 */
package br.com.dormerix.zonaazul.model

object CityRepo {
    /**
     * A getter over the top-level list, so callers read cityList itself.
     */
    val list get() = cityList

    /**
     * Process-wide mutable state on the singleton, starting at 0.
     */
    var currentCity = 0

    /**
     * Returns null rather than an empty object when no city is given.
     */
    fun printJson(city: City?): String? {
        if (city == null) return null
        // The block begins with a comma so it can follow cityCode directly. Text fields are
        // quoted, while the flag fields are written bare as JSON literals.
        val publicConfigJson = city.publicParkingConfig?.let { config ->
            ",\"publicParkingConfig\":{" +
                "\"shortName\":\"${config.shortName}\"," +
                "\"trafficCompanyName\":\"${config.trafficCompanyName}\"," +
                "\"parkingServiceName\":\"${config.parkingServiceName}\"," +
                "\"smsActivationNeedsRule\":${config.smsActivationNeedsRule}," +
                "\"accentColor\":\"${config.accentColor}\"," +
                "\"showsOrderProductDetail\":${config.showsOrderProductDetail}," +
                "\"showsCityFooterBar\":${config.showsCityFooterBar}," +
                "\"hasOrderFunds\":${config.hasOrderFunds}," +
                "\"shouldHighlightActivationButtons\":${config.shouldHighlightActivationButtons}," +
                "\"activationDetailButtonBordered\":${config.activationDetailButtonBordered}," +
                "\"supportsExtension\":${config.supportsExtension}," +
                "\"supportsCancelation\":${config.supportsCancelation}," +
                "\"supportsActivationStop\":${config.supportsActivationStop}," +
                "\"registrationPlateDefaultsToMercosulStandard\":${config.registrationPlateDefaultsToMercosulStandard}," +
                "\"activationTemplate\":\"${config.activationTemplate}\"}"
        } ?: ""
        // When there is no config, publicConfigJson is empty, so cityCode is the last field before
        // the closing brace.
        return "{" +
            "\"id\":\"${city.id}\"," +
            "\"city\":\"${city.city}\"," +
            "\"state\":\"${city.state}\"," +
            "\"cityCode\":\"${city.cityCode}\"" +
            publicConfigJson +
            "}"
    }
}
