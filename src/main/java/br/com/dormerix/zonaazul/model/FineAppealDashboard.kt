/*
 * Parcelable holder of fine-appeal items, two terms flags, terms and a form URL, each defaulting
 * to null.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FineAppealDashboard(
    var items: List<FineAppealItem>? = null,
    var showTermsOnOpen: Boolean? = null,
    var showTermsOnAdd: Boolean? = null,
    var terms: Terms? = null,
    var typeformUrl: String? = null
) : Parcelable {
    /**
     * Prints all five properties by name, with nested values using their own toString.
     */
    override fun toString(): String {
        return "FineAppealDashboard(items=$items, showTermsOnOpen=$showTermsOnOpen, showTermsOnAdd=$showTermsOnAdd, terms=$terms, typeformUrl=$typeformUrl)"
    }
}
