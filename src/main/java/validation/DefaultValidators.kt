package validation

import app.ui.form.RequiredFieldMessage

/** The rules of a plain required form field: it must be filled in. */
fun defaultValidators(): List<Any?> = listOf(RequiredFieldMessage())
