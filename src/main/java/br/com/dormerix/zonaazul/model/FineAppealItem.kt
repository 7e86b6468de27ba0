/*
 * Parcelable record of one fine appeal whose fields are all nullable, plus string constants for
 * its status values.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FineAppealItem(
    val id: Long?,
    val date: String?,
    val registrationPlate: String?,
    val status: String?,
    val title: String?,
    val snippet: Snippet?,
    val order: Order?
) : Parcelable {

    /**
     * Nested snippet and order print through their own toString, so their output depends on those
     * classes.
     */
    override fun toString(): String {
        return "FineAppealItem(id=$id, date=$date, registrationPlate=$registrationPlate, status=$status, title=$title, snippet=$snippet, order=$order)"
    }

    /**
     * Because status is a plain String, nothing here stops it holding a value outside these four
     * constants.
     */
    object STATUS {
        const val AVAILABLE = "AVAILABLE"
        const val DRAFT = "DRAFT"
        const val PROCESSING = "PROCESSING"
        const val PENDING = "PENDING"
    }
}
