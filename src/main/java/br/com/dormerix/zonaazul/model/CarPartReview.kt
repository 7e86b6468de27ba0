/*
 * Parcelable record of a car part's service schedule, with @Parcelize generating the parcel code
 * from the constructor properties.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CarPartReview(
    val id: Long? = null,
    val name: String? = null,
    var nextService: Long? = null,
    var serviceEvery: Long? = null,
    var selected: Boolean? = false
) : Parcelable
