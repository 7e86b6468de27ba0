/*
 * Pairs two optional strings, with the Parcelable code generated by Parcelize.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnivatesReceipt(val detail: String?, val vehicleTypeDescription: String?) : Parcelable
