/*
 * Parcelable holder for an optional product list and an optional pending order, both null by
 * default.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class FuelProducts(
    val products: List<Product>? = null,
    val pendingOrder: Order? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
