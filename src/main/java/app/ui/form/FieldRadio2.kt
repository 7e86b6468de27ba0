/*
 * Draws one form option as a row, with its text on the left, a radio image on the right chosen by
 * the selected flag, and a 1dp line underneath. The row keeps no state and handles no taps itself,
 * so selection and clicks come from the caller through selected and the modifier. The preview
 * renders a Form holding one FieldRadio, so the look can be checked in both the light and dark
 * themes.
 */
package app.ui.form

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.jalravo.ftz.R

@Composable
fun CustomRadioButton(
    modifier: Modifier,
    option: FormOption,
    selected: Boolean = false,
    showDivider: Boolean = false,
    ) {

    // The caller's modifier comes first in the chain, so any padding it adds sits outside these
    // 20dp top and 10dp bottom insets.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null option text shows as an empty string. weight(1f) gives the text all the width
            // the 20dp spacer and the 22dp image leave, which keeps the image at the right edge
            // and lets long text wrap.
            Text(
                text = option.text ?: "",
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .weight(1f)

            )
            Spacer(modifier = Modifier.width(20.dp))
            // The image switches between the selected and unselected drawables whenever selected
            // changes, and the empty content description gives it no spoken label.
            Image(
                painter = painterResource(id =
                if (selected) R.drawable.radio_selected else R.drawable.radio_unselected),
                contentDescription = "",
                modifier = Modifier.size(22.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The line is always 1dp high, so rows keep the same height either way; only its color
        // changes, brandP1 when showDivider is set and ColorPalette.S0 otherwise.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(
                if (showDivider) AppTheme.colors.brandP1 else ColorPalette.S0
            )
        )

    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Light Mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun FieldRadioPreview() {
    // The state is remembered so the FormState survives recomposition of the preview.
    val state = remember { mutableStateOf(FormState()) }

    AppTheme() {

        Form(
            formState = state.value,
            fields = listOf(
                FieldRadio(
                    label = "id",
                    title = "label",
                    choices = null,
                    options = listOf(FormOption(id = "", text = "text")),
                )
            )
        )
    }
}
