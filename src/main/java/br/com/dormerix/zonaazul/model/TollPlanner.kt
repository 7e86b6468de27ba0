/*
 * Mutable parcelable record; only distance is nullable, so every other field must be supplied.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TollPlanner(
    var summary: String,
    var distance: Long?,
    var startAddress: String,
    var endAddress: String,
    var polyline: String,
    var tolls: List<Toll>
) : Parcelable
