package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.ui.BasicComposeTextField

/**
 * A text input form field whose label, mask, limits and keyboard are fixed at construction;
 * maxLength defaults to 144 characters.
 */
class FieldInput(
    private val modifier: Modifier = Modifier,
    override val label: String,
    private val mask: String,

    initialError: String? = null,
    initialText: String? = null,

    private val fieldPlaceholder: String? = null,
    private val minHeight: Float = 20f,
    private val supportingText: String? = null,
    private val errorText: String? = null,
    private val keyboardType: KeyboardType = KeyboardType.Text,
    val maxLength: Int = 144,
    private val enabled: Boolean = false,
    override val options: List<Any?>,
    val onValueChanged: ((String) -> Unit)? = null,
    /** The field's key in the form's answers (its id, key or name in the callers' forms). */
    private val fieldName: String? = null,
    /** The characters the field takes; a typed text with any other character is not taken. */
    val allowedCharacters: String? = null,
    val minLength: Int = 0,
    /** The field's place in the form's focus order. */
    val focusIndex: Int = 0,
    /** The field's form type (the insurer form's CPF, ZIPCODE, RENAVAM, CHASSI, ...). */
    private val fieldType: String? = null,

    ) : BaseField() {

    /** The form screens' form (id, label, initial value, focus order, rules). */
    constructor(
        id: String?,
        label: String,
        initialValue: String?,
        keyboardType: KeyboardType = KeyboardType.Text,
        focusIndex: Int = 0,
        maxLength: Int = 144,
        rules: List<Any?>? = null,
        modifier: Modifier = Modifier,
        validChars: String? = null,
        placeholder: String? = null,
    ) : this(
        modifier = modifier, label = label, mask = "", initialText = initialValue, fieldPlaceholder = placeholder,
        keyboardType = keyboardType, maxLength = maxLength, options = rules ?: emptyList(), fieldName = id,
        allowedCharacters = validChars, focusIndex = focusIndex
    )

    /** The address form's form (name, input mask, default value, size limits, rules): keyed by its name, its label shown as the placeholder. */
    constructor(
        name: String,
        label: String,
        inputMask: String? = null,
        defaultValue: String? = null,
        allowedCharacters: String? = null,
        errorMessage: String? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
        minSize: Int = 0,
        maxSize: Int = 144,
        rules: List<Any?>? = null,
        onSearch: ((String) -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) : this(
        modifier = modifier, label = name, mask = inputMask ?: "", initialText = defaultValue, errorText = errorMessage,
        fieldPlaceholder = label, keyboardType = keyboardType, maxLength = maxSize, options = rules ?: emptyList(), onValueChanged = onSearch,
        fieldName = name, allowedCharacters = allowedCharacters, minLength = minSize
    )

    /** The document and card forms' form (id, key, hint, allowed characters, length limits, formatter, callback): keyed by its key, its label shown as the placeholder. */
    constructor(
        id: String?,
        key: String,
        label: String,
        hint: String?,
        mask: String? = null,
        allowedCharacters: String? = null,
        errorMessage: String? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
        minLength: Int = 0,
        maxLength: Int = 144,
        formatter: List<Any?>? = null,
        callback: ((String) -> Unit)? = null,
    ) : this(
        label = key, mask = mask ?: "", supportingText = hint, errorText = errorMessage, fieldPlaceholder = label,
        keyboardType = keyboardType,
        maxLength = maxLength, options = formatter ?: emptyList(), onValueChanged = callback, fieldName = key,
        allowedCharacters = allowedCharacters, minLength = minLength
    )

    /** The card form's form: as the document form's, with the field's modifier first. */
    constructor(
        modifier: Modifier,
        key: String,
        label: String,
        mask: String?,
        hint: String?,
        allowedCharacters: String?,
        errorMessage: String?,
        keyboardType: KeyboardType,
        minLength: Int,
        maxLength: Int,
        formatter: List<Any?>?,
        callback: ((String) -> Unit)?,
    ) : this(
        modifier = modifier, label = key, mask = mask ?: "", supportingText = hint, errorText = errorMessage,
        fieldPlaceholder = label, keyboardType = keyboardType, maxLength = maxLength, options = formatter ?: emptyList(), onValueChanged = callback,
        fieldName = key, allowedCharacters = allowedCharacters, minLength = minLength
    )

    /** The insurer quote form's form (key, title, type, allowed characters, mask, rules): keyed by the field's id, its title shown. */
    constructor(
        key: String,
        title: String,
        type: String? = null,
        allowedChars: String? = null,
        mask: String? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
        maxLength: Int = 144,
        formValues: List<Any?>? = null,
        value: String? = null,
        onValueChange: ((String) -> Unit)? = null,
    ) : this(
        label = key, mask = mask ?: "", initialText = value, fieldPlaceholder = title, keyboardType = keyboardType, maxLength = maxLength,
        options = formValues ?: emptyList(), onValueChanged = onValueChange, fieldName = key,
        allowedCharacters = allowedChars, fieldType = type
    )

    override val name: String?
        get() = fieldName

    override val type: String?
        get() = fieldType

    /**
     * Backed by Compose state, so writes from the input handler recompose this field; a null
     * initialText starts it empty.
     */
    override var text by mutableStateOf(
        initialText ?: ""
    )

    override var errorMessage: String? = errorText

    /**
     * Despite its name, isMasked reports the enabled flag passed in, which defaults to false, so a
     * field is unmasked unless enabled is set.
     */
    override val isMasked: Boolean get() = enabled

    private val errorState = mutableStateOf(initialError ?: "")

    @Composable
    override fun Content() {
        super.Content()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // An empty error string means no error: ifEmpty turns it into null so the text field
            // shows no error line.
            val error = errorState.value
                .ifEmpty { null }

            // Keyed on this field instance, so the handler is built once per field and reused
            // across recompositions instead of on every pass.
            val onFocusChange = remember(this@FieldInput) {
                FormFieldInputHandler(this@FieldInput, 0)
            }

            val onValueChange = remember(this@FieldInput) {
                FormFieldInputHandler(this@FieldInput, 1)
            }

            BasicComposeTextField(
                modifier = modifier.padding(bottom = 10.dp),
                value = text,
                placeholder = fieldPlaceholder,
                hint = supportingText,
                error = error,
                minHeight = minHeight,

                keyboardType = keyboardType,

                onValueChange = { value ->
                    if (allowedCharacters == null || value.all { it in allowedCharacters }) onValueChange(value)
                },
                onFocusChanged = { state -> onFocusChange(state) },

                isError = isShowError,
                maxLength = maxLength,
                mask = mask.ifEmpty { null }
            )

        }
    }

}
