/*
 * Holds one tag order as an immutable value covering plates, vehicles, recipient and address,
 * payment, provider and tracking. Every property is nullable and defaults to null, so an instance
 * can be built from any subset of fields, and readers must handle null for each.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so UserAddress and TagOrderVehicle must be parcelable
 * too. createdAt is a Long, while the other time fields are strings.
 */
@Parcelize
data class TagOrder(
    val id: Long? = null,
    val registrationPlate: String? = null,
    val registrationPlates: List<String>? = null,
    val tagOrderVehicles: List<TagOrderVehicle>? = null,
    val recipient: String? = null,
    val phone: String? = null,
    val address: UserAddress? = null,
    val quantity: Int? = null,
    val createdAt: Long? = null,
    val updatedAt: String? = null,
    val arrivesAt: String? = null,
    val arrivedAt: String? = null,
    val paymentStatus: String? = null,
    val paymentStatusMessage: String? = null,
    val pendingOrder: String? = null,
    val provider: String? = null,
    val isRebuildTagOrder: String? = null,
    val tagProvider: String? = null,
    val availableActions: String? = null,
    val manualPortabilityNeeded: Boolean? = null,
    val manualPortabilityEnabled: Boolean? = null,
    val lastProviderErrorMessage: String? = null,
    val trackingKey: String? = null,
    val trackingStatus: String? = null,
    val trackingCode: String? = null,
    val trackingMessage: String? = null,
    val trackingDescription: String? = null,
    val trackingUrl: String? = null,
    val externalTrackingMessage: String? = null,
    val replaceReason: String? = null
) : Parcelable
