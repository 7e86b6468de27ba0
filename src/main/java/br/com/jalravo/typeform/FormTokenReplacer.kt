/*
 * Used as a Regex replace transform: each match is resolved against the shared Storage of answers,
 * hidden values and variables, with answers looked up under this form's id.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonPrimitive

/**
 * Replacement for a `{{group:name}}` token of [Tokenizer]: `field:ref` gives the answer to that field
 * (choice labels joined by ", "), `hidden:name` the hidden value and `var:name` the variable. An unknown
 * group or a missing value gives "".
 */
internal class FormTokenReplacer(private val form: Form) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        // Group 2 holds the name and group 1 the group; for example, {{hidden:city}} reads
        // Storage.hidden["city"].
        val name = match.groupValues[2]
        // "var" and "variable" are aliases. A variable that is not a JsonPrimitive, such as an
        // object, yields "", and so does any list entry that is not a ChoiceAnswerOption.
        return when (match.groupValues[1]) {
            "field" -> when (val raw = Storage.answers[form.id]?.get(name)?.raw) {
                null -> ""
                is List<*> -> raw.joinToString(", ") { (it as? ChoiceAnswerOption)?.string ?: "" }
                else -> raw.toString()
            }
            "hidden" -> Storage.hidden[name] ?: ""
            "var", "variable" -> (Storage.variables[name] as? JsonPrimitive)?.content ?: ""
            else -> ""
        }
    }
}
