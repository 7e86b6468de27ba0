package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A candidate parking location the server returns for a point (activation prepare and address
 * search): its zone types, and whether the server picked it for the user.
 */
@Parcelize
class PrepareLocation(
    var zoneTypes: List<ZoneType>? = null,
    var selected: Boolean = false,
) : Parcelable
