/*
 * Supplies three form controls built on Material components: a labelled text field, a search bar
 * and a full-width action button. The text field is driven entirely by its value parameter: edits
 * pass through a length check to onValueChange, and the caller must feed the accepted text back
 * for it to appear. Error state, the visual transformation and the trailing icon are each chosen
 * per composition from the flags passed in; only the show/hide flag is held locally. The search
 * bar instead owns its query and reports it outward, and the button swaps between label and
 * spinner on isLoading.
 */
@file:JvmName("DevelopmentCompose")

package app.compose.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The form's text field: [label] above an outlined field. With a [mask] ('#' = one digit) the value holds only the
 * typed characters and the field shows them masked; [maxLength] caps the stored value. The field shows an error when
 * [isError] is set, or when [isValid] rejects a non-empty value. A [isSecure] value is hidden; a [isPassword] field has
 * a show/hide toggle that starts at [isPasswordInitVisible] and reports each change to [passwordIconVisibility].
 */
@Composable
fun BasicComposeTextField(
    modifier: Modifier = Modifier,
    cornerRadius: Float = 8f,
    label: String? = null,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    placeholder: String? = null,
    spacing: Dp = 4.dp,
    mask: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isValid: ((String) -> Boolean)? = null,
    isError: Boolean = false,
    isPassword: Boolean = false,
    isSecure: Boolean = false,
    isPasswordInitVisible: Boolean = false,
    passwordIconVisibility: ((Boolean) -> Unit)? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChanged: (FocusState) -> Unit = {},
    hint: String? = null,
    error: String? = null,
    minHeight: Float? = null,
    placeholderImportantTextView: String? = null,
    @DrawableRes freeIcon: Int? = null,
    onClickRightIconCall: (() -> Unit)? = null,
    showPasswordToggle: Boolean = false,
) {
    // A non-null error text also flags the field. The isValid check is skipped for an empty value,
    // so with isValid = { it.length == 11 } an untouched field shows no error, while a typed "123"
    // turns it red.
    val showError = isError || error != null || (value.isNotEmpty() && isValid != null && !isValid(value))
    val hasToggle = isPassword || showPasswordToggle
    val shownPlaceholder = placeholder ?: placeholderImportantTextView
    // Keyed on isPasswordInitVisible, so the show/hide flag resets to the new initial value
    // whenever the caller changes it; otherwise it survives recomposition.
    var visible by remember(isPasswordInitVisible) { mutableStateOf(isPasswordInitVisible) }
    // Hiding wins over the mask: a secure masked field shows dots until revealed, and only then
    // the masked form.
    val transformation: VisualTransformation = when {
        (isSecure || isPassword) && !visible -> PasswordVisualTransformation()
        mask != null -> MaskVisualTransformation(mask)
        else -> VisualTransformation.None
    }
    Column(modifier) {
        if (label != null) {
            Text(label)
            Spacer(Modifier.height(spacing))
        }
        // An edit that would exceed maxLength is dropped whole, not truncated: with maxLength 4
        // and "123" stored, pasting to make "1234567" leaves "123". Because value is passed
        // straight in, the shown text only changes when the caller feeds the new text back.
        OutlinedTextField(
            value = value,
            onValueChange = { text -> if (text.length <= maxLength) onValueChange(text) },
            modifier = Modifier.fillMaxWidth().heightIn(min = (minHeight ?: 0f).dp).onFocusChanged(onFocusChanged),
            enabled = enabled,
            readOnly = readOnly,
            placeholder = shownPlaceholder?.let { { Text(it) } },
            isError = showError,
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            trailingIcon = if (hasToggle) {
                {
                    // The password toggle takes precedence over freeIcon when both are set. Each
                    // tap flips visibility locally first, then reports the new state.
                    TextButton(onClick = {
                        visible = !visible
                        passwordIconVisibility?.invoke(visible)
                    }) { Text(if (visible) "Ocultar" else "Mostrar") }
                }
            } else if (freeIcon != null) {
                {
                    // With a null onClickRightIconCall the icon still shows, but tapping it does
                    // nothing.
                    IconButton(onClick = { onClickRightIconCall?.invoke() }) {
                        Icon(painterResource(freeIcon), contentDescription = null)
                    }
                }
            } else null,
            shape = RoundedCornerShape(cornerRadius.dp),
        )
        // error outranks hint: with both set only the error text shows, in the theme's error
        // colour; a hint keeps the inherited colour.
        val below = error ?: hint
        if (below != null) {
            Spacer(Modifier.height(spacing))
            Text(below, color = if (error != null) MaterialTheme.colors.error else Color.Unspecified)
        }
    }
}

/**
 * A search field: each change of the typed text goes to [onChange]; its clear button empties the field, reports the
 * empty text and calls [onDismiss].
 */
@Composable
fun CustomSearchBar(
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The query lives here, not with the caller, so the caller only observes the text through
    // onChange and cannot preset or clear it.
    var query by remember { mutableStateOf("") }
    OutlinedTextField(
        value = query,
        onValueChange = { text ->
            query = text
            onChange(text)
        },
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { Text("Buscar...") },
        singleLine = true,
        trailingIcon = if (query.isNotEmpty()) {
            {
                // Shown only while the query is non-empty; local state is reset first, so
                // onChange("") and onDismiss run with the field already cleared.
                IconButton(onClick = {
                    query = ""
                    onChange("")
                    onDismiss()
                }) { Icon(Icons.Default.Close, contentDescription = "Limpar") }
            }
        } else null,
        shape = RoundedCornerShape(24.dp),
    )
}

/**
 * The form's main button, in the colour [backgroundColor] (a colour resource). While the keyboard is open it spans the
 * width with square corners, above the keyboard; while [isLoading] it shows a progress circle instead of [text].
 */
@Composable
fun NewFormButton(
    modifier: Modifier = Modifier,
    text: String,
    @ColorRes backgroundColor: Int,
    isKeyboardOpen: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // Loading also disables the button, so repeated taps cannot fire onClick while it spins. With
    // the keyboard open the 16 dp padding and rounded corners are dropped so the bar runs edge to
    // edge.
    Button(
        onClick = onClick,
        modifier = if (isKeyboardOpen) modifier.fillMaxWidth() else modifier.fillMaxWidth().padding(16.dp),
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(if (isKeyboardOpen) 0.dp else 24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(backgroundColor), contentColor = Color.White),
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}
