/*
 * Rewrites every {{group:name}} token in the text through a FormTokenReplacer built from the given
 * form.
 */
package br.com.jalravo.typeform

class Tokenizer {
    companion object {
        fun replaceTokens(text: String, form: Form): String {
            // Matches tokens written as {{group:name}}
            val regex = "\\{\\{(.+?):(.+?)\\}\\}".toRegex()
            return regex.replace(text, FormTokenReplacer(form))
        }
    }
}
