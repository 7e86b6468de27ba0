/*
 * Answer holding a yes or no choice; raw returns the Boolean as Any.
 */
package br.com.jalravo.typeform

class YesNoAnswer(val value: Boolean) : Answer() {
    override val raw: Any
        get() = value
}
