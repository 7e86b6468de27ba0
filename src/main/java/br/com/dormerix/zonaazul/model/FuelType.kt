/*
 * Realm-persisted, Parcelable fuel type whose properties are open mutable vars with null defaults,
 * and TYPE lists constant values for the type string.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import io.realm.RealmObject

import kotlinx.parcelize.Parcelize

@Parcelize
open class FuelType(
    var type: String? = null,
    var subtype: String? = null,
    var title: String? = null,
    var measurement: String? = null
) : RealmObject(), Parcelable, Comparable {

    object TYPE {
        const val GASOLINE = "GASOLINE"
        const val ETHANOL = "ETHANOL"
        const val DIESEL = "DIESEL"
        const val GNV = "GNV"
        const val GPL = "GPL"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns title as the identifier, so it is null whenever title is null.
     */
    override val identifier: String?
        get() = title
}
