/*
 * Pairs an optional display title with an optional billing day number, passable through a Parcel.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingDay(
        val title: String? = null,
        val billingDay: Int? = null
) : Parcelable
