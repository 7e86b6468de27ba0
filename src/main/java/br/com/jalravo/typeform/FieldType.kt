/*
 * Lists the field kinds, and @SerialName maps each constant to a lowercase snake_case name, so
 * serialized JSON uses those strings instead of Kotlin constant names.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * By default, kotlinx.serialization throws when decoding a string not listed here.
 */
@Serializable
enum class FieldType {
    @SerialName("date") DATE,
    @SerialName("dropdown") DROPDOWN,
    @SerialName("email") EMAIL,
    @SerialName("file_upload") FILE_UPLOAD,
    @SerialName("legal") LEGAL,
    @SerialName("long_text") LONG_TEXT,
    @SerialName("multiple_choice") MULTIPLE_CHOICE,
    @SerialName("single_choice") SINGLE_CHOICE,
    @SerialName("number") NUMBER,
    @SerialName("opinion_scale") OPINION_SCALE,
    @SerialName("rating") RATING,
    @SerialName("short_text") SHORT_TEXT,
    @SerialName("statement") STATEMENT,
    @SerialName("yes_no") YES_NO,
    @SerialName("phone_number") PHONE_NUMBER,
}
