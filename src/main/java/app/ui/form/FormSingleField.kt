/*
 * Registers one field in the form's list and then draws it. Unlike Form, a matching earlier
 * instance is replaced, so the newest field object is the one kept.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows one field on its own: the field joins [formState]'s fields (so the form validates it and sends its answer),
 * taking the place of an earlier instance of the same field, then draws itself.
 */
@Composable
fun FormSingleField(formState: FormState, field: BaseField) {
    // The keyed remember runs the registration once per formState and field pair, and again only
    // when either of them changes.
    remember(formState, field) {
        val index = formState.fields.indexOfFirst {
            it.javaClass == field.javaClass && it.name == field.name && it.label == field.label
        }
        if (index >= 0) formState.fields[index] = field else formState.fields.add(field)
    }
    field.Content()
}
