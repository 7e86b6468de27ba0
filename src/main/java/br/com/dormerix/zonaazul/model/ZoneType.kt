/*
 * identifier returns id unchanged, so a null id gives a null identifier; factor is nullable too.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A kind of parking zone of a location (e.g. regular or special): its rules multiply the bought
 * time by factor.
 */
@Parcelize
class ZoneType(
    var id: String? = null,
    var name: String? = null,
    var factor: Float? = null,
) : Comparable, Parcelable {
    override val identifier: String?
        get() = id
}
