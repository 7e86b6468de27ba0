/*
 * Draws a stateless select box: the caller holds the value and reacts to taps. It has no error
 * state, so its underline always uses the divider colour.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
 * A read-only select box of a form: its label over the chosen value and an underline; a tap calls [onClick], which
 * opens the choice (drawn like DropdownField).
 */
@Composable
fun SelectFieldForm(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    // clickable comes after the padding, so the tap area excludes the 10 dp top and bottom
    // padding, while the caller's modifier wraps everything.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 10.dp, bottom = 10.dp)
            .clickable { onClick() }
    ) {
        Text(text = label, fontSize = 12.sp, color = AppTheme.colors.textColor())
        Text(text = value, fontSize = 16.sp, color = AppTheme.colors.textColor())
        // A 6 dp gap followed by a full-width 1 dp line forms the underline beneath the value.
        Spacer(modifier = Modifier.height(6.dp))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.divider)
        )
    }
}
