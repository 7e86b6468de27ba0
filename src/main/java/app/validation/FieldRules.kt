package app.validation

import validation.defaultValidators

/** Rule sets of the form fields. */
object FieldRules {

    /** A plain required field. */
    fun defaults(): List<Any?> = defaultValidators()
}
