/*
 * Parcelable pair of a nullable id and a nullable name for a vehicle model.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleModel(
    val id: Long?,
    val name: String?
) : Parcelable
