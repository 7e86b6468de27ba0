/*
 * Draws a stateless select box: the caller supplies the shown value and the flags and handles the
 * tap. isError sets the colours of the label and underline, isLoading swaps the arrow for a
 * spinner, and enabled sets the value's colour. Both enabled and isLoading decide whether taps
 * register. The file annotations compile these functions into the Java class
 * FieldSelectComposables, which is shared with any other file declaring the same name.
 */
@file:JvmName("FieldSelectComposables")
@file:JvmMultifileClass

package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * A select field: the label over the chosen value, with an arrow (or a spinner while the options load). A tap opens
 * the caller's picker; a disabled or loading field ignores taps.
 */
@Composable
fun FieldSelectComponent(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    isError: Boolean = false,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The error colour replaces the divider colour for the underline, and the label follows the
    // same rule.
    val lineColor = if (isError) AppTheme.colors.error else AppTheme.colors.divider
    // Taps register only when enabled is true and isLoading is false. For example, enabled true
    // with isLoading true gives no click.
    Column(modifier = modifier.clickable(enabled = enabled && !isLoading, onClick = onClick)) {
        Text(text = label, color = if (isError) AppTheme.colors.error else AppTheme.colors.textSecondary, fontSize = 12.sp)
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the value the row's remaining width, so the arrow or spinner stays
            // at the right edge. A disabled value draws in the secondary colour, while the label
            // still follows isError.
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                fontSize = 16.sp,
            )
            // The 16 dp spinner replaces the arrow, so the two are never drawn together.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = AppTheme.colors.textSecondary)
            }
        }
        // A full-width 1 dp box serves as the underline, coloured by lineColor.
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(lineColor))
    }
}
