/*
 * Both layouts pass their fields through keptFields before drawing, so each field drawn is the
 * form's stored instance whenever one matches. The overloads without a modifier delegate with a
 * plain Modifier.
 */
package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * A form's fields drawn in a column (Form) or side by side (FormRow). The form's state keeps each field the first
 * time it is drawn, so the screen can validate the form and read its values; a recomposition's fresh copy of a kept
 * field (same kind and key) draws the kept one, so what was typed into it stays.
 */

@Composable
fun Form(state: FormState, fields: List<BaseField>) {
    Form(formState = state, fields = fields, modifier = Modifier)
}

@Composable
fun Form(formState: FormState, fields: List<BaseField>, modifier: Modifier = Modifier) {
    val kept = keptFields(formState, fields)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        kept.forEach { it.Content() }
    }
}

@Composable
fun FormRow(state: FormState, fields: List<BaseField>) {
    FormRow(formState = state, fields = fields, modifier = Modifier)
}

@Composable
fun FormRow(formState: FormState, fields: List<BaseField>, modifier: Modifier = Modifier) {
    val kept = keptFields(formState, fields)
    Row(modifier = modifier) {
        kept.forEach { it.Content() }
    }
}

/**
 * A field matches a stored one when class, name and label are all equal, and the first match is
 * drawn in its place. Otherwise the new field is added to formState.fields during composition.
 * Example: two identical fields in one list add the first and then draw that same instance twice.
 */
private fun keptFields(formState: FormState, fields: List<BaseField>): List<BaseField> = fields.map { field ->
    formState.fields.firstOrNull { it.javaClass == field.javaClass && it.name == field.name && it.label == field.label }
        ?: field.also { formState.fields.add(it) }
}
