package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A form definition as the forms server sends it. Only id is required; every list defaults to null.
 */
@Serializable
data class Form(
    val id: String,
    val title: String? = null,
    val fields: List<Field>? = null,
    val hidden: List<String>? = null,
    val variables: Map<String, JsonElement>? = null,
    val logic: List<Logic>? = null,
    @SerialName("welcome_screens") val welcomeScreens: List<Screen>? = null,
    @SerialName("thankyou_screens") val thankyouScreens: List<Screen>? = null,
    val settings: Settings? = null,
    @SerialName("_links") val links: Links? = null,
)
