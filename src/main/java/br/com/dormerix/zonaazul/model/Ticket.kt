/*
 * Parcelable record whose fields all accept null; image maps string keys to string values.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ticket(
    val title: String?,
    val startDate: String?,
    val endDate: String?,
    val amount: Float?,
    val image: Map<String, String>?,
    val help: Help?,
) : Parcelable
