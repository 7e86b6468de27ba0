/*
 * Parcelable model for a confirmation sheet; title, description and button title all default to
 * null.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmSheet(
    val title: String? = null,
    val description: String? = null,
    val buttonTitle: String? = null,
) : Parcelable
