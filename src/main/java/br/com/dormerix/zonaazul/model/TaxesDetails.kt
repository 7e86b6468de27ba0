/*
 * Parcelable pairing of a title with a list of table rows; both may be null.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxesDetails(
    val title: String?,
    val items: List<TableItem>?,
) : Parcelable
