/*
 * Renders an address entry block: a zip code input that is always shown, plus street, number,
 * complement, district, state and city inputs that fade in only while an address object is present
 * and the zip code passes its rules. Text, selected value and form state are each held in Compose
 * state on the instance. The zip code input's search writes back into text. Every Form and FormRow
 * call receives the same formState.value, and pre-filled values are read from insurerAddress on
 * each composition.
 */
package app.ui.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.insurer.views.FormFieldAction
import app.ui.compose.FieldActions
import br.com.dormerix.zonaazul.model.form.InsurerAddress
import validation.defaultValidators

/**
 * When insurerAddress or its value is null, the extra fields stay hidden and every default falls
 * back to an empty string.
 */
class FieldAddress(
    val fieldName: String,
    action: FormFieldAction,
    val source: FieldActions,
    val responseCache: ((String) -> Unit)?,
    override val options: List<Any?>,
    val insurerAddress: MutableState<InsurerAddress?>?
) : BaseField() {

    val modifier: Modifier = Modifier
    /**
     * Starts empty and is filled through the text setter, which the zip code input's onSearch
     * calls with the searched value.
     */
    val textState = mutableStateOf("")

    // Holds the address state object itself as the selected value
    val valueState = mutableStateOf<Any?>(insurerAddress)
    /**
     * Shared by every nested Form and FormRow; a reset replaces the whole instance rather than
     * clearing its list.
     */
    val formState = mutableStateOf(FormState())
    /**
     * A plain var, not Compose state, so setting it causes no recomposition; it only gates the
     * reset block in Content.
     */
    private var addressFieldsReset = false

    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    override var selectedValue: Any?
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    override val label: String
        get() = fieldName

    /**
     * Returns the current value of formState, so callers see the replacement instance after a
     * reset.
     */
    override val trailingIcon: FormState
        get() = formState.value

    @Composable
    override fun Content() {
        super.Content()

        // Set again on every composition, after super.Content() has run.
        errorMessage = "ADDRESS"

        Column(
            modifier = modifier
                .wrapContentHeight()
                .padding(top = 20.dp, bottom = 10.dp)
                .clickable(onClick = { hideKeyboard() }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Falls back to "" when there is no address or its cep is null, and becomes the zip
            // code input's default value.
            val zipCode = insurerAddress?.value?.cep ?: ""
            val rules = listOf(RequiredFieldMessage(), RequiredFieldMessageAlt())

            // A new input is built on each composition of Content; maxSize 8 matches the eight #
            // slots in the mask, so "01310100" is shown as "01310-100".
            val zipCodeInput = FieldInput(
                name = "zipcode",
                label = "CEP",
                inputMask = "#####-###",
                defaultValue = zipCode,
                allowedCharacters = "0123456789",
                errorMessage = "ZIPCODE",
                keyboardType = KeyboardType.Number,
                maxSize = 8,
                rules = rules,
                onSearch = { value -> text = value }
            )
            // Validation on the zip code input follows this field's own validity: while the field
            // (which holds the address state) is valid, the zip code is checked and marked.
            zipCodeInput.isValidationEnabled.value = isValid()

            // The remaining address fields are shown only once an address exists and the zip code is valid
            val showAddressFields = insurerAddress?.value != null && zipCodeInput.isValid()
            val enterTransition = fadeIn()
            val exitTransition = fadeOut()

            // When the address fields hide, the shared form state is rebuilt with only the zip
            // code input, so the hidden fields stop taking part in validation. The reset runs once
            // per hiding while fields are registered, which keeps it from firing again on every
            // recomposition.
            if (!showAddressFields) {
                // Example: fields are registered and the address hides, so the block runs and sets
                // the flag; on the next recomposition the flag is true and the block is skipped.
                if (!addressFieldsReset && formState.value.fields.isNotEmpty()) {
                    addressFieldsReset = true
                    formState.value = FormState()
                    // Copies the searched value into the input so it stays filled after the
                    // rebuild.
                    zipCodeInput.text = text
                    formState.value.fields.add(zipCodeInput)
                }
            } else {
                // Clearing the flag while fields are visible lets the next hiding trigger one more
                // reset.
                addressFieldsReset = false
            }

            // The zip code form sits outside AnimatedVisibility, so it is rendered whatever
            // showAddressFields is.
            Form(
                formState = formState.value,
                fields = listOf(zipCodeInput)
            )

            AnimatedVisibility(
                visible = showAddressFields,
                enter = enterTransition,
                exit = exitTransition
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Street must be 5 to 144 characters and starts from the address's logradouro.
                    Form(
                        formState = formState.value,
                        fields = listOf(
                            FieldInput(
                                name = "address",
                                label = "Endereço",
                                defaultValue = insurerAddress?.value?.logradouro ?: "",
                                keyboardType = KeyboardType.Text,
                                minSize = 5,
                                maxSize = 144,
                                rules = defaultValidators()
                            )
                        )
                    )

                    // The number input accepts only ASCII letters and digits, needs at least one,
                    // and has no default taken from the address.
                    FormRow(
                        formState = formState.value,
                        fields = listOf(
                            FieldInput(
                                modifier = Modifier.fillMaxWidth(0.34f).padding(end = 20.dp),
                                name = "number",
                                label = "Número",
                                allowedCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",
                                keyboardType = KeyboardType.Text,
                                minSize = 1,
                                rules = defaultValidators()
                            ),
                            FieldInput(
                                modifier = Modifier.fillMaxWidth(1f),
                                name = "complement",
                                label = "Complemento",
                                defaultValue = insurerAddress?.value?.complemento ?: "",
                                maxSize = 60,
                                rules = emptyList()
                            )
                        )
                    )

                    // District must be 6 to 60 characters.
                    Form(
                        formState = formState.value,
                        fields = listOf(
                            FieldInput(
                                name = "district",
                                label = "Bairro",
                                defaultValue = insurerAddress?.value?.bairro ?: "",
                                keyboardType = KeyboardType.Text,
                                minSize = 6,
                                maxSize = 60,
                                rules = defaultValidators()
                            )
                        )
                    )

                    FormRow(
                        formState = formState.value,
                        fields = listOf(
                            DropdownField(
                                modifier = Modifier.fillMaxWidth(0.44f).padding(end = 20.dp),
                                id = "state",
                                label = "Estado",
                                text = insurerAddress?.value?.uf ?: "",
                                onChange = { responseCache?.invoke("state") },
                                rules = defaultValidators()
                            ),
                            FieldInput(
                                modifier = Modifier.fillMaxWidth(1f),
                                name = "city",
                                label = "Cidade",
                                defaultValue = insurerAddress?.value?.localidade ?: "",
                                keyboardType = KeyboardType.Text,
                                minSize = 2,
                                maxSize = 60,
                                rules = defaultValidators()
                            )
                        )
                    )
                }
            }
        }
    }
}
