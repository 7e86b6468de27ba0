/*
 * A Parcelable data class whose properties are all defaulted, either nullable or false, so an
 * instance can be built empty and filled later.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place on the maps of garages, gas stations and charging points: where it is, whether it is
 * open to the app's services, and what it offers (parking-space board, charging devices, brand).
 * The board is fetched separately and set later, through its own accessors.
 */
@Parcelize
data class BusinessCard(
    var id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var formattedAddress: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var distance: Float? = null,
    var telephone: String? = null,
    var openingTime: String? = null,
    var businessHours: String? = null,
    var enabled: Boolean = false,
    var disabledText: String? = null,
    var provider: String? = null,
    var gasStationBrand: GasStationBrand? = null,
    var electricRecharging: Boolean? = null,
    var supportsDigitalMonthly: Boolean? = null,
    var devicesSummary: List<DeviceSummary>? = null,
    private var parkingSpaceBoard: List<ParkingSpaceBoard>? = null
) : Parcelable {

    /**
     * The board is a private constructor property, so it still counts in equals, hashCode, copy
     * and the parcel. These accessors are the only way to read or set it.
     */
    fun getParkingSpaceBoard(): List<ParkingSpaceBoard>? = parkingSpaceBoard

    /**
     * Replaces the whole list, and a null clears it.
     */
    fun setParkingSpaceBoard(parkingSpaceBoard: List<ParkingSpaceBoard>?) {
        this.parkingSpaceBoard = parkingSpaceBoard
    }
}
