/*
 * Models one form field for kotlinx serialization, nesting its type, properties, validations,
 * options and layout.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and ref have no default, so input lacking either fails to decode.
 */
@Serializable
data class Field(
    val id: String,
    val title: String? = null,
    val ref: String,
    val type: FieldType? = null,
    val properties: FieldProperties? = null,
    val validations: FieldValidations? = null,
    @SerialName("field_type")
    val fieldType: String? = null,
    val name: String? = null,
    val attachment: Attachment? = null,
    val options: List<FieldOption>? = null,
    val required: Boolean? = null,
    val layout: Layout? = null
)
