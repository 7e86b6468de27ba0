/*
 * Parcelable description of one fuel question: field key, title and subtitle, symbol with its
 * alignment, placeholder and a nullable decimal setting.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class FuelQuestion(
    val field: String?,
    val title: String?,
    val subtitle: String?,
    val symbol: String?,
    val symbolAlign: String?,
    val placeholder: String?,
    val decimal: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
