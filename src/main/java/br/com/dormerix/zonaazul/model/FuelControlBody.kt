/*
 * Mutable holder, every field nullable: a registration plate, fuel type and subtype, gas station
 * brand and id, and a FuelAnswer list.
 */
package br.com.dormerix.zonaazul.model

class FuelControlBody(
        var registrationPlate: String? = null,
        var fuelType: String? = null,
        var fuelSubtype: String? = null,
        var gasStationBrand: String? = null,
        var gasStationId: String? = null,
        var answers: List<FuelAnswer>? = null
)
