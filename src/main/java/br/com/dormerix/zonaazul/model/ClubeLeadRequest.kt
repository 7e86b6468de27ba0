/*
 * Parcelable holder for a lead request with one nullable origin.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubeLeadRequest(
    val origin: String?
) : Parcelable
