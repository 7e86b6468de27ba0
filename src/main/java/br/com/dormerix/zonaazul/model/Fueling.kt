/*
 * Parcelable fueling record that extends Sticky. Quantity, total, odometer and fuelSubtype are
 * mutable, the other properties are fixed at construction, and the canUpdate flags mark which
 * fields may be changed.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Fueling(val id: Long? = null,
              val date: String? = null,
              val fuelType: String? = null,
              var fuelSubtype: FuelType? = null,
              var quantity: String? = null,
              val measurement: String? = null,
              var total: String? = null,
              var odometer: String? = null,
              val gasStationBrand: GasStationBrand? = null,
              val gasStation: GasStation? = null,
              val canUpdateOdometer: Boolean = false,
              val canUpdateFuelType: Boolean = false,
              val canUpdateFuelSubtype: Boolean = false,
              val canUpdateTotal: Boolean = false,
              val canUpdateQuantity: Boolean = false,
              val canUpdateGasStationId: Boolean = false,
              val canUpdateGasStationBrand: Boolean = false,
              val fields: List<FuelQuestion>? = null
) : Sticky(), Parcelable
