/*
 * Parcelable holder of three nullable strings, each defaulting to null, for passing between
 * Android components.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPaymentInfo(
    val type: String? = null,
    val paymentTypeDetail: String? = null,
    val paymentTypeImageUrl: String? = null
) : Parcelable
