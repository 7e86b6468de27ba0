/*
 * Wraps FieldSelectComponent as a form field: the chosen value lives in Compose state, and a tap
 * hides the keyboard and reports the title and current text to onValueChange. Because label
 * returns key, FormState.snapshot stores this field's value under key, not under the title shown.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * A select field of the insurer form (SELECT, bonus class, insurance company): shows the chosen value; a tap hands
 * the field to [onValueChange], whose screen opens the matching picker and later writes the choice back (text).
 */
class FieldSelect(
    override val key: String,
    private val title: String,
    private val fieldName: String?,
    value: String,
    private val onValueChange: (String?, String?) -> Unit,
    private val formValues: List<Any?>,
) : BaseField() {

    override val label: String get() = key

    override val name: String? get() = fieldName

    /**
     * Starts at value; the screen writes the picked value back through text, which redraws the
     * field.
     */
    override var text by mutableStateOf(value)

    override val options: List<Any?>? get() = formValues

    @Composable
    override fun Content() {
        super.Content()
        // isError follows BaseField's isShowError, so a field marked as showing an error draws its
        // label and underline in the error colour.
        FieldSelectComponent(
            modifier = Modifier.padding(bottom = 10.dp),
            label = title,
            value = text,
            isError = isShowError,
        ) {
            hideKeyboard()
            onValueChange(title, text)
        }
    }
}
