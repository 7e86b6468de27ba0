/*
 * A stateless composable: the caller owns the date text and the error flag and redraws it with new
 * values. A null hint or text draws as an empty string. Spacing, font sizes and underline match
 * DropdownField.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * A date field as the form shows it: its [hint] over the chosen date [text] and a line under them, in the error
 * colour while [isShowError]. The caller's [modifier] carries the click that opens the date picker.
 */
@Composable
fun FieldDatePicker(modifier: Modifier, hint: String?, text: String?, isShowError: Boolean) {
    // The caller's modifier wraps the 10 dp padding, so a click it carries covers the padded area
    // too, unlike DropdownField, whose clickable sits inside its padding.
    Column(modifier = modifier.wrapContentHeight().padding(top = 10.dp, bottom = 10.dp)) {
        // The hint uses the secondary text colour, while DropdownField draws its label in the main
        // text colour.
        Text(text = hint.orEmpty(), fontSize = 12.sp, color = AppTheme.colors.textSecondary)
        Text(text = text.orEmpty(), fontSize = 16.sp, color = AppTheme.colors.textColor())
        Spacer(modifier = Modifier.height(6.dp))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(if (isShowError) AppTheme.colors.error else ColorPalette.divider)
        )
    }
}
