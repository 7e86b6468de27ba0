/*
 * Sets all four option flags on a FormFlags argument to true and returns Unit.
 */
package app.form2

import app.flags.FormFlags

object FormFlagSetter : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val flags = obj as FormFlags
        flags.firstOption = true
        flags.secondOption = true
        flags.thirdOption = true
        flags.fourthOption = true
        return Unit
    }
}
