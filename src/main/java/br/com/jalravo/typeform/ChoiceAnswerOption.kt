package br.com.jalravo.typeform

/**
 * One selected option of a [ChoiceAnswer]: the choice's [ref] (null for options built from app data, such as a
 * vehicle), its label [string] and an optional [image] key. Logic conditions compare refs; text operators and
 * submissions use the label.
 */
data class ChoiceAnswerOption(
    val ref: String?,
    val string: String?,
    val image: String?,
)
