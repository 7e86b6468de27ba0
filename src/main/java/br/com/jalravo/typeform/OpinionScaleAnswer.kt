/*
 * Answer to an opinion-scale field; raw is the chosen step, boxed as an Int.
 */
package br.com.jalravo.typeform

class OpinionScaleAnswer(val value: Int) : Answer() {
    /**
     * Returns the chosen step of the scale.
     */
    override val raw: Any
        get() = value
}
