/*
 * Form, FormRow and FormSingleField fill the list during composition, and snapshot and saveTo read
 * it. In snapshot, fields with equal labels collide and associate keeps the last one.
 */
package app.ui.form

import android.os.Bundle

/**
 * The fields of one form screen, in the order they are shown. A composite field (FieldSet, address, document) holds
 * its own inner FormState.
 */
class FormState {
    val fields: MutableList<BaseField> = mutableListOf()

    /** Each field's value by its label: the chosen value where one is selected, else the typed text. */
    fun snapshot(): Map<String, Any?> = fields.associate { (it.label ?: "") to (it.selectedValue ?: it.text) }

    /** Puts the form's values into [bundle] (the analytics event of the step), as text. */
    fun saveTo(bundle: Bundle) {
        // Each value is written with toString, so a number is stored as its text and a null value
        // is put as null.
        for ((label, value) in snapshot()) bundle.putString(label, value?.toString())
    }
}
