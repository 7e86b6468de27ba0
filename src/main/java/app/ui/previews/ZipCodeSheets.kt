/*
 * Builds a bottom sheet with a small address form, plus a preview that renders it in light and
 * dark themes. One remembered FormState is shared by the Form and both FormRow calls, so every
 * field writes into the same fields list. The sheet's visibility drives focus and the keyboard
 * through a LaunchedEffect. An outside zipCodeState can push its value into the field named state.
 * The button turns all fields into a name-to-text map for onResult while the sheet hides.
 */
@file:JvmName("ZipCodeSheets")

package app.ui.previews

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.form.DropdownField
import app.ui.form.FieldInput
import app.ui.form.Form
import app.ui.form.FormRow
import app.ui.form.FormState
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeColors
import app.theme.ColorPalette
import app.validation.FieldRules
import br.com.jalravo.ftz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the sheet Expanded so the form is shown in the preview; the two Preview annotations
 * render it once with night mode off and once with it on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
fun BottomSheetComposePreview() {
    AppTheme {
        SearchZipCodeBottomSheet(
            scope = CoroutineScope(Dispatchers.Unconfined),
            state = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded) // Abrindo para ver o conteúdo
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchZipCodeBottomSheet(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    zipCode: String? = null,
    onConfirm: (() -> Unit)? = null,
    zipCodeState: MutableState<String?> = mutableStateOf<String?>(null),
    onResult: ((Map<String, Any?>) -> Unit)? = null,
) {

    // Remembered so that the same FormState and its fields survive recomposition; Form and both
    // FormRow calls receive this one instance, and the button reads it back.
    val formState by remember { mutableStateOf(FormState()) }
    // Attached only to the street field below; requestFocus in the effect depends on that
    // attachment being in place.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    val (loading, setLoading) = remember { mutableStateOf(false) }

    // Keyed on visibility, so the effect restarts on each open or close: opening moves focus to
    // the street field, and closing hides the soft keyboard, which is skipped when the controller
    // is null.
    LaunchedEffect(key1 = state.isVisible) {
        if (state.isVisible) {
            focusRequester.requestFocus()
        } else {
            keyboardController?.hide()
        }
    }

    // Looked up by name on every recomposition; it is null when formState has no field named
    // state, and then nothing is copied.
    val stateField = formState.fields.firstOrNull { it.name == "state" }

    // While zipCodeState holds a value, that value is written into the state field's text on each
    // recomposition, replacing whatever the field held; a null value leaves the field as it is.
    zipCodeState.value?.also {
        stateField?.also { it1 ->
            it1.text = it
        }
    }

    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Buscar CEP",
            modifier = Modifier.fillMaxWidth(),
            color = AppThemeColors.getColors().colorStated,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 1.2.em
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Only the street field carries focusRequester, which makes it the field focused when the
        // sheet opens; maxLength caps it at 144 characters.
        Form(
            state = formState,
            fields = listOf(
                FieldInput(
                    id = "street",
                    label = "Rua",
                    initialValue = "",
                    keyboardType = KeyboardType.Text,
                    focusIndex = 5,
                    maxLength = 144,
                    rules = FieldRules.defaults(),
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .padding(horizontal = 20.dp)
                ),
            )
        )
        // fillMaxWidth(0.34f) comes before padding, so the 20 and 14 dp paddings fall inside the
        // number field's 34 percent share; validChars lists only ASCII letters and digits.
        FormRow(
            state = formState,
            fields = listOf(
                FieldInput(
                    id = "number",
                    label = "Número",
                    validChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",
                    placeholder = null,
                    initialValue = null,
                    keyboardType = KeyboardType.Text,
                    focusIndex = 1,
                    rules = FieldRules.defaults(),
                    modifier = Modifier
                        .fillMaxWidth(0.34f)
                        .padding(start = 20.dp, end = 14.dp)
                ),
                FieldInput(
                    id = "district",
                    label = "Bairro",
                    initialValue = "",
                    keyboardType = KeyboardType.Text,
                    focusIndex = 6,
                    maxLength = 60,
                    rules = FieldRules.defaults(),
                    modifier = Modifier
                        .padding(end = 20.dp)
                )
            )
        )

        // Uses the same 34 percent split as the row above; the dropdown takes zipCodeState's text
        // and calls onConfirm, when one is given, on every change, while city fills the width left
        // to it.
        FormRow(
            state = formState,
            fields = listOf(
                DropdownField(
                    id = "state",
                    label = "UF",
                    text = zipCodeState.value,
                    modifier = Modifier
                        .fillMaxWidth(0.34f)
                        .padding(start = 20.dp, end = 14.dp),
                    rules = FieldRules.defaults(),
                    onChange = {
                        onConfirm?.invoke()
                    },
                ),
                FieldInput(
                    id = "city",
                    label = "Cidade",
                    initialValue = "",
                    keyboardType = KeyboardType.Text,
                    focusIndex = 2,
                    maxLength = 60,
                    rules = FieldRules.defaults(),
                    modifier = Modifier.fillMaxWidth(1f)
                        .padding(end = 20.dp)
                )
            )
        )

        Spacer(modifier = Modifier.height(40.dp))

        // onResult runs right after the hide is launched and does not wait for the sheet to close.
        // Map keys are field names, and a null name becomes an empty key. When two fields share a
        // name, associate keeps the later one. For example, fields street and city with texts A
        // and B give {street=A, city=B}.
        Button(
            onClick = {
                keyboardController?.hide()
                scope.launch { state.hide() }
                onResult?.invoke(formState.fields.associate { it.name.orEmpty() to it.text })
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp),
            enabled = true,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.buttonBackground,
                contentColor = Color.White,
                disabledBackgroundColor = colorResource(R.color.lightBluePressed).copy(alpha = 0.2f)
                    .compositeOver(MaterialTheme.colors.background)
            )
        ) {
            Text(text = "BUSCAR CEP", fontWeight = FontWeight.Bold)
        }
    }
}
