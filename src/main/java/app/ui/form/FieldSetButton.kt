/*
 * Draws one option of a radio group. RadioButton gets onClick = null, so it takes no tap itself;
 * the caller decides checked and supplies any click through modifier. Inner field titles are
 * listed only while the option is checked.
 */
package app.ui.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.FieldActions
import br.com.dormerix.zonaazul.model.form.FormField

/**
 * One option of a FieldSet: a radio button with the option's title and subtitle. The checked option lists the titles
 * of its inner fields ([subFields]), whose values go to the fieldset's shared [state].
 */
@Composable
fun FieldSetButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    actions: FieldActions?,
    field: FormField,
    subFields: List<FormField>?,
    state: MutableState<FormState>,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = checked, onClick = null)
            Column(Modifier.padding(start = 8.dp)) {
                // The title falls back to text, then to an empty string, so an option with neither
                // still draws its row.
                Text(field.title ?: field.text ?: "")
                field.subtitle?.let { Text(it) }
            }
        }
        // An unchecked option, or a null subFields list, draws nothing below the row; the 40 dp
        // indent places each inner title beyond the radio.
        if (checked) {
            subFields?.forEach { sub ->
                Text(sub.title ?: sub.text ?: "", Modifier.padding(start = 40.dp, top = 4.dp))
            }
        }
    }
}
