package br.com.jalravo.typeform

/**
 * One selected option of a [ChoiceAnswer]: the choice's [ref] (null for options built from app data, such as a
 * vehicle), its label [string] and an optional [image] key. Logic conditions and submissions use the ref (the label
 * when there is none); text operators use the label.
 */
data class ChoiceAnswerOption(
    val ref: String?,
    val string: String?,
    val image: String?,
)
