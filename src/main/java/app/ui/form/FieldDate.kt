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
    private val hint: String? = null,
    text: String? = null,
    val onClick: () -> Unit,
    private val options: MutableList<FormOption>?
) : BaseField() {

    val modifier = Modifier
    /**
     * Declared before formattedText, because formattedText is initialised through getText(), which
     * reads this property. Reordering them would read it before it is initialised and throw at
     * construction.
     */
    private val text = mutableStateOf(text ?: "")
    private val selectedValue = mutableStateOf<Any?>(null)
    /**
     * Captured once at construction, so it holds the initial text and does not follow later
     * setText calls.
     */
    val formattedText = mutableStateOf(getText())

    @Composable
    override fun Content() {
        // The base content runs before the picker is drawn.
        super.Content()
        // Keyed on this field instance, so recompositions reuse the same function reference and
        // the clickable modifier stays stable.
        val onClickAux = remember(this) { ::removeError }
        val modifierAux = modifier.clickable(onClick = onClickAux)
        FieldDatePicker(modifierAux, title, getText(), isShowError())
    }

    override fun getText(): String {
        return text.value
    }

    override fun getSelectedValue(): Any? {
        return selectedValue.value
    }

    override fun getLabel(): String {
        return id
    }

    override fun getHint(): String? {
        return hint
    }

    override fun getPlaceholder(): String {
        return formattedText.value
    }

    override fun getOptions(): MutableList<FormOption>? {
        return options
    }

    override fun setText(text: String) {
        this.text.value = text
    }

    override fun setSelectedValue(value: Any?) {
        this.selectedValue.value = value
    }
}
