/*
 * Parcelable help entry pairing a type string with a link and text.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Help(

    val needsPhoneNumber: Boolean? = false,
    val type: String?,
    val url: String?,
    val text: String?,

    ) : Parcelable {

    /**
     * Known string values for the type field.
     */
    object TYPE {
        const val WHATSAPP = "WHATSAPP"
    }
}
