/*
 * Answer to a number field; raw is the Long value, boxed.
 */
package br.com.jalravo.typeform

class NumberAnswer(val number: Long) : Answer() {
    /**
     * Returns the number itself.
     */
    override val raw: Any
        get() = number
}
