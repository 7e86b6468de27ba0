/*
 * Renders a titled single-choice group of form fields, storing the chosen field's id in the
 * inherited text property. Each child is drawn by FieldSetButton, whose click handler updates the
 * selection and text before calling onFieldClick. All buttons share one FormState holder, which
 * trailingIcon also exposes.
 */
package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.ui.compose.FieldActions

import br.com.dormerix.zonaazul.model.form.FormField

class FieldSet(
    private val title: String?,
    override val hint: String?,
    override val options: List<*>?,
    internal val fields: List<FormField>?,
    private val actions: FieldActions?,
    private val onFieldClick: ((FormField) -> Unit)?,
) : BaseField() {

    private val modifier: Modifier = Modifier

    /**
     * A class field rather than remembered state, so it lives as long as this FieldSet instance.
     */
    private val stateHolder: MutableState<FormState> = mutableStateOf(FormState())

    @Composable
    override fun Content() {
        super.Content()

        errorMessage = "FIELDSET"
        // Remembered across recompositions and seeded from text, so a value already stored
        // survives redraws and blocks the checked-field preselection below.
        val selected = remember { mutableStateOf<String?>(text) }

        Column(
            modifier = modifier
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            fields?.forEach {
                // Preselect the first field that is marked as checked
                if (selected.value == null && it.checked == true) {
                    selected.value = it.id
                    // A checked field with a null id stores an empty string, but selected stays
                    // null, so a later checked field still takes the preselection.
                    text = it.id ?: ""
                }
                FieldSetButton(
                    modifier = Modifier.clickable {
                        // Selection and text change before the callback, so onFieldClick sees the
                        // updated text.
                        selected.value = it.id
                        text = it.id ?: ""
                        onFieldClick?.invoke(it)
                    },
                    checked = selected.value == it.id,
                    actions = actions,
                    field = it,
                    subFields = it.fields,
                    state = stateHolder,
                )

            }
        }
    }

    override val label: String?
        get() = title
    /**
     * Read from the shared holder on every access.
     */
    override val trailingIcon: FormState
        get() = stateHolder.value

}
