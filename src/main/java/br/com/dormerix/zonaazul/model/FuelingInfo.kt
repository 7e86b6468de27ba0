/*
 * Parcelable fueling information (a title, text items and FAQ entries) whose fields may each be
 * null.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize()
data class FuelingInfo(
    val title: String? = null,
    val items: List<String>? = null,
    val questions: List<Faq>? = null,
) : Parcelable {

    /**
     * Builds the same text format a data class would generate by default.
     */
    override fun toString() = "FuelingInfo(title=$title, items=$items, questions=$questions)"
}
