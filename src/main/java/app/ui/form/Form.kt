package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/*
 * A form's fields drawn in a column (Form) or side by side (FormRow). The form's state keeps each field the first
 * time it is drawn, so the screen can validate the form and read its values.
 */

@Composable
fun Form(state: FormState, fields: List<BaseField>) {
    Form(formState = state, fields = fields, modifier = Modifier)
}

@Composable
fun Form(formState: FormState, fields: List<BaseField>, modifier: Modifier = Modifier) {
    KeepFields(formState, fields)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        fields.forEach { it.Content() }
    }
}

@Composable
fun FormRow(state: FormState, fields: List<BaseField>) {
    FormRow(formState = state, fields = fields, modifier = Modifier)
}

@Composable
fun FormRow(formState: FormState, fields: List<BaseField>, modifier: Modifier = Modifier) {
    KeepFields(formState, fields)
    Row(modifier = modifier) {
        fields.forEach { it.Content() }
    }
}

@Composable
private fun KeepFields(formState: FormState, fields: List<BaseField>) {
    remember(formState) {
        fields.forEach { if (it !in formState.fields) formState.fields.add(it) }
    }
}
