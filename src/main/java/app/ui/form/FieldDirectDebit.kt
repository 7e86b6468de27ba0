/*
 * Shows a direct-debit field: a bank selector followed, once a bank is chosen, by a nested form
 * for agency, account number and account digit. The chosen bank lives in a MutableState supplied
 * by the caller, and each composition copies its id into selectedValue. Tapping the field or the
 * selector calls onClick, leaving bank choice to the caller. The account inputs register in a
 * private FormState, exposed through form, which is replaced by an empty one whenever the bank is
 * cleared.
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
import booking.ui.CommonUtils
import br.com.dormerix.zonaazul.model.PreferredBank

class FieldDirectDebit(
    override val name: String,
    val onClick: () -> Unit,
    override val options: List<Any>,
    val bank: MutableState<PreferredBank?>?
) : BaseField() {

    val modifier: Modifier = Modifier

    private val textState = mutableStateOf("")

    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    private val formState = mutableStateOf(FormState())

    @Composable
    override fun Content() {
        super.Content()

        // Set on every composition, so this fixed key is what the field reports as its error
        // message.
        errorMessage = "DIRECT_DEBIT"

        // Null when bank or its value is null.
        selectedValue = bank?.value?.id

        Column(
            modifier = modifier
                .wrapContentHeight()
                .padding(top = 20.dp, bottom = 10.dp)
                .clickable(onClick = {
                    onClick.invoke()
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            FieldSearch(
                hint = "Banco",
                text = "${bank?.value?.name ?: ""}",
                defaultValue = selectedValue,
                onClick = { onClick.invoke() },
                options = CommonUtils.createDefaultList(),
            ).Content()

            // A null bank state object counts the same as a state holding no bank.
            val visible = bank?.value != null

            // Without a bank the account fields start over
            if (!visible) {
                // Replacing only when fields exist avoids writing a new FormState on every
                // composition while no bank is chosen; once cleared, previously typed agency and
                // account values do not return when a bank is picked again.
                if (formState.value.fields.isNotEmpty()) {
                    formState.value = FormState()
                }
            }

            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column {
                    Form(
                        formState.value,
                        listOf(
                            FieldInput(
                                name = "agency",
                                label = "Agência",
                                allowedCharacters = "0123456789",
                                keyboardType = KeyboardType.Number,
                                maxSize = bank?.value?.agencyMaxLength ?: 15,
                                rules = CommonUtils.createDefaultList()
                            )
                        )
                    )
                    FormRow(
                        formState.value,
                        listOf(
                            FieldInput(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(0.66f)
                                    .padding(end = 20.dp),
                                name = "accountNumber",
                                label = "Conta corrente",
                                allowedCharacters = "0123456789",
                                keyboardType = KeyboardType.Number,
                                maxSize = bank?.value?.accountMaxLength ?: 15,
                                rules = CommonUtils.createDefaultList()
                            ),
                            FieldInput(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth(),
                                name = "accountDigit",
                                label = "Dígito",
                                keyboardType = KeyboardType.Text,
                                maxSize = 3,
                                rules = CommonUtils.createDefaultList()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the current FormState each time; because a cleared bank swaps in a new object, callers
     * must read form again rather than keep an earlier instance.
     */
    override val form: FormState
        get() = formState.value
}
