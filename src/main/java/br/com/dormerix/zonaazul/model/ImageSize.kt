/*
 * Parcelable width and height pair, each nullable and defaulting to null.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSize(
    val width: Int? = null,
    val height: Int? = null,
) : Parcelable
