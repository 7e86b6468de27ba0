/*
 * Answer to an e-mail field; its raw value is the address string.
 */
package br.com.jalravo.typeform

class EmailAnswer(val email: String) : Answer() {
    /**
     * Returns the e-mail address unchanged.
     */
    override val raw: Any
        get() = email
}
