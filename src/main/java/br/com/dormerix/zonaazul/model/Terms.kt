/*
 * Parcelable holder of mutable, nullable fields that all default to null, so Terms() builds an
 * empty instance.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Terms(
    var url: String? = null,
    var text: String? = null,
    var title: String? = null,
    var description: String? = null,
    var hasCheckbox: Boolean? = null,
    var items: List<String>? = null
) : Parcelable
