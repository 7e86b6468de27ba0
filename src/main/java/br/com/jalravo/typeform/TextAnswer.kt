/*
 * Answer holding plain text; raw returns that same string unchanged.
 */
package br.com.jalravo.typeform

class TextAnswer(val text: String) : Answer() {
    override val raw: Any
        get() = text
}
