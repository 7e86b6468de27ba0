/*
 * Keeps a date field's text and selected value in Compose state so reads recompose the UI, and
 * shows the field as a clickable date picker. Each click clears the field's error before running
 * the supplied callback.
 */
package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import br.com.dormerix.zonaazul.model.form.FormOption

class FieldDate(
    val id: String,
    val title: String,
    override val hint: String? = null,
    text: String? = null,
    val onClick: () -> Unit,
    override val options: List<Any?>?
) : BaseField() {

    val modifier = Modifier
    /**
     * Declared before formattedText, because formattedText is initialised through text, which
     * reads this property. Reordering them would read it before it is initialised and throw at
     * construction.
     */
    private val textState = mutableStateOf(text ?: "")
    /**
     * Null until a value is assigned through selectedValue.
     */
    private val selectedValueState = mutableStateOf<Any?>(null)
    /**
     * Copies the text once at construction; later assignments to text do not change it, and
     * placeholder reads this copy.
     */
    val formattedText = mutableStateOf(this.text)

    @Composable
    override fun Content() {
        super.Content()
        // Keyed on this field, so the same lambda survives recompositions.
        val onClickAux = remember(this) { { removeError(); onClick() } }
        val modifierAux = modifier.clickable(onClick = onClickAux)
        FieldDatePicker(modifierAux, title, text, isShowError)
    }

    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    override var selectedValue: Any?
        get() = selectedValueState.value
        set(value) {
            selectedValueState.value = value
        }

    override val label: String
        get() = id

    override var placeholder: String?
        get() = formattedText.value
        set(value) {
            super.placeholder = value
        }
}
