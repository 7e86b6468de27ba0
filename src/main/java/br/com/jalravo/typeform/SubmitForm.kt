/*
 * Serializable record of a form id with an optional title.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
internal data class SubmitForm(
    val id: String,
    val title: String?
)
