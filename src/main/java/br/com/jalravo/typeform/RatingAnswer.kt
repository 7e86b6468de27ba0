/*
 * Answer holding an Int rating, which submit sends as a JSON number.
 */
package br.com.jalravo.typeform

class RatingAnswer(val value: Int) : Answer() {
    /**
     * Returns the number of stars.
     */
    override val raw: Any
        get() = value
}
