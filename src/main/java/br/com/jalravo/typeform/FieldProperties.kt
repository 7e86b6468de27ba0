/*
 * Models the optional settings of a form field for kotlinx.serialization, mapping snake_case JSON
 * keys onto camelCase properties through SerialName. Every property is nullable and defaults to
 * null, so a key missing from the input decodes to null. The fields list holds Field values, so
 * one field's properties can nest further fields.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * buttonVisibilityMode has no SerialName, so its JSON key is the camelCase property name itself;
 * being a var, it can also be changed after decoding.
 */
@Serializable
data class FieldProperties(
    @SerialName("default_country_code") val defaultCountryCode: String? = null,
    val randomize: Boolean? = null,
    @SerialName("allow_multiple_selection") val allowMultipleSelection: Boolean? = null,
    val choices: List<FieldPropertyChoice>? = null,
    @SerialName("allow_other_choice") val allowOtherChoice: Boolean? = null,
    @SerialName("vertical_alignment") val verticalAlignment: Boolean? = null,
    @SerialName("alphabetical_order") val alphabeticalOrder: Boolean? = null,
    val separator: String? = null,
    val shape: String? = null,
    @SerialName("show_button") val showButton: Boolean? = null,
    @SerialName("show_labels") val showLabels: Boolean? = null,
    @SerialName("start_at_one") val startAtOne: Boolean? = null,
    val structure: String? = null,
    val steps: Int? = null,
    val supersized: Boolean? = null,
    @SerialName("button_text") val buttonText: String? = null,
    @SerialName("hide_marks") val hideMarks: Boolean? = null,
    val description: String? = null,
    val fields: List<Field>? = null,
    val labels: FieldPropertyLabels? = null,
    val price: FieldPropertyPrice? = null,
    val currency: String? = null,
    var buttonVisibilityMode: ButtonVisibilityMode? = null,
)
