/*
 * Draws a pill-shaped option that flips between on and off when tapped and passes each new state
 * to an optional callback. The on/off flag lives inside the composable, starts off and is never
 * read from the option, so a caller only learns the state through the callback. The preview places
 * a one-option FieldRoundedCheck inside Form under AppTheme and shows it in light and dark modes.
 */
package app.ui.form

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.form.FormOption

@Composable
fun RoundedCheckButton(
    modifier: Modifier,
    option: FormOption,
    function: ((Boolean) -> Unit)? = null,
) {
    val theme = AppTheme
    // rememberSaveable keeps the flag across recomposition and activity recreation such as
    // rotation; on first composition it is false whatever the option holds.
    val isActive = rememberSaveable { mutableStateOf(false) }

    // Modifier order matters here: the border is drawn at the outer edge, and because clickable
    // comes after padding, the tap area is only the region inside the 25dp horizontal and 13dp
    // vertical padding.
    Box(
        modifier = modifier
            .border(
                width = 2.dp,
                color = if (isActive.value) ColorPalette.accent else ColorPalette.outline,
                shape = RoundedCornerShape(percent = 100)
            )
            .padding(start = 25.dp, top = 13.dp, end = 25.dp, bottom = 13.dp)
            .clickable {
                // The flag is flipped before the callback runs, so the callback gets the new
                // state: tapping an inactive button sends true.
                isActive.value = !isActive.value
                function?.invoke(isActive.value)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // A null option text is shown as an empty label rather than failing.
        Text(
            text = option.text ?: "",
            modifier = Modifier.wrapContentWidth(),
            color = theme.colors.textPrimary,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            fontSize = 18.sp
        )
    }
}

//region PREVIEW
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RoundedCheckPreview() {
    // The form state is kept with remember only for the preview, and Form receives its current
    // value together with the single field.
    val formState = remember { mutableStateOf(FormState()) }
    AppTheme {
        val options = listOf<FormOption>(
            FormOption("", "Opção", null, null)
        )
        val fields = listOf<FieldRoundedCheck>(
            FieldRoundedCheck(
                key = "id",
                labelText = "label",
                optionList = options
            )
        )
        Form(formState.value, fields)
    }
}
//endregion
