package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagOrderVehicle(
        val id: Long? = null,
        val registrationPlate: String? = null,
        val manualPortabilityNeeded: Boolean? = null,
        var available: Boolean? = null,
        val fileUrl: String? = null,
        val tagOrderId: Long? = null,
        // Not written to the parcel; comes back as null after unparcelling
        @IgnoredOnParcel
        var selected: Boolean? = null
) : Parcelable
