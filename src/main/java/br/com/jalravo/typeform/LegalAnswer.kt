/*
 * Answer to a legal field; raw is the acceptance flag, boxed as a Boolean.
 */
package br.com.jalravo.typeform

class LegalAnswer(val value: Boolean) : Answer() {
    /**
     * Returns whether the terms were accepted.
     */
    override val raw: Any
        get() = value
}
