/*
 * Renders a digit-only input inside a Form bound to formState, followed by any extra fields taken
 * from a quote. The Compose state holders formState, mask and quote live on the instance, so they
 * survive recompositions, and the base-class overrides read them: trailingIcon returns the current
 * FormState and options returns fields. Each Content call first runs BaseField.Content, then sets
 * errorMessage, then builds the input and the quote fields in a single column.
 */
package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.insurer.views.createFormFieldModelBasic
import app.ui.compose.FieldActions
import booking.ui.CommonUtils
import br.com.dormerix.zonaazul.model.form.FormDocumentFields
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormQuote

class FieldDocument(
    val modifier: Modifier,
    override val key: String,
    val title: String?,
    val fields: List<Any?>?,
    val document: FormDocumentFields,
    val callback: FieldActions,
) : BaseField() {
    override val label: String
        get() = key

    override val isMultiline = true
    override val options: List<Any?>?
        get() = fields

    val formState = mutableStateOf(FormState())
    override val trailingIcon: FormState
        get() = formState.value

    /**
     * The mask string is passed only as the input's hint; the text formatting itself comes from
     * CommonUtils.createDefaultList().
     */
    private val mask = mutableStateOf("###.###.###-##")
    private val quote = mutableStateOf<FormQuote?>(null)

    @Composable
    override fun Content() {
        super.Content()

        // Assigned before FieldInput is built, so the input receives this value on every
        // recomposition.
        errorMessage = "CPF_OR_CNPJ"
        val localFocus = remember { mutableStateOf(false) }

        val isValid = isValidationEnabled.value
        // When validation is turned off, a fresh FormState replaces the old one once, so
        // no earlier error state stays shown.
        LaunchedEffect(isValid) {
            if (!isValid) formState.value = FormState()
        }
        Column(
            modifier = modifier
                .wrapContentHeight()
                .padding(top = 20.dp, bottom = 10.dp)
                .clickable(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The input accepts only the characters 0 to 9 and a length from 11 to 14. Its
            // callback does nothing but set localFocus to true.
            Form(
                state = formState.value,
                fields = listOf(
                    FieldInput(
                        id = null,
                        key = key,
                        label = title.orEmpty(),
                        hint = mask.value,
                        allowedCharacters = "0123456789",
                        errorMessage = errorMessage,
                        keyboardType = KeyboardType.Number,
                        callback = {
                            localFocus.value = true
                        },
                        minLength = 11,
                        maxLength = 14,
                        formatter = CommonUtils.createDefaultList(),
                    ),
                ),
            )
            val field = quote.value?.fields
            if (field != null) {
                // The lambda's first parameter is the list index and shadows the class key, so 0,
                // 1, 2 and so on are passed to createFormFieldModelBasic. Entries it maps to null
                // are skipped, and the rest share the outer formState.
                field.forEachIndexed { key, value ->
                    createFormFieldModelBasic(key, value, { _, _ -> })?.let {
                        FormSingleField(formState.value, it)
                    }
                }
            }
        }
    }
}
