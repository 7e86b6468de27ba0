/*
 * Parcelable value whose fields all default to null or false, so callers may pass any subset.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserConfig(
    val key: String? = null,
    val selected: Boolean = false,
    val description: String? = null,
    val subDescriptionTitle: String? = null,
    val subDescription: String? = null
) : Parcelable
