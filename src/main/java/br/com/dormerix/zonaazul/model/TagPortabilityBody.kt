/*
 * Parcelable pairing of a mutable email with a list of TagOrderVehicle entries.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TagPortabilityBody(
        var email: String? = null,
        val registrationPlates: List<TagOrderVehicle>? = null
) : Parcelable
