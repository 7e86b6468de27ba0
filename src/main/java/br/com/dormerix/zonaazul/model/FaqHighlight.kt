package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The highlighted card above a FAQ list: a title and subtitle, bullet items (or label/value
 * pairs) and a disclaimer shown under the card.
 */
@Parcelize
data class FaqHighlight(
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<String>? = null,
    val list: List<LabelValue>? = null,
    val disclaimer: String? = null
) : Parcelable
