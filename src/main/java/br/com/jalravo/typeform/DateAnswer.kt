/*
 * Answer to a date field; its raw value is the string exactly as entered, without parsing.
 */
package br.com.jalravo.typeform

class DateAnswer(val date: String) : Answer() {
    /**
     * The date string as entered (yyyy-MM-dd).
     */
    override val raw: Any
        get() = date
}
