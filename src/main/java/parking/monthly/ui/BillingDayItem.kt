/*
 * Draws one selectable billing-day row in Compose: a full-width rounded box whose border colour,
 * border width and text weight change with isSelected. The caller owns the selection; this item
 * reports taps through onClick and draws whatever state isSelected gives it.
 */
package parking.monthly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * One billing-day option of the monthly plan: the day's title in a rounded card, outlined in the
 * primary colour while selected; a tap calls onClick.
 */
@Composable
fun BillingDayItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
    // A single shape serves both the border and the background, so their 12dp corners line up.
    val shape = RoundedCornerShape(12.dp)
    val borderColor = if (isSelected) AppTheme.colors.primary else AppTheme.colors.divider
    // Modifier order matters here: the 6dp vertical padding sits outside the border and the tap
    // area, while the 16dp padding comes after clickable, so the whole card, inner padding
    // included, responds to taps; a selected item gets a 2dp primary border, an unselected one a
    // 1dp divider-coloured border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .border(BorderStroke(if (isSelected) 2.dp else 1.dp, borderColor), shape)
            .background(AppTheme.colors.surface, shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
