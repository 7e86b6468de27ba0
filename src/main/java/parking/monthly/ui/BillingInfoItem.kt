/*
 * Renders one billing row in Compose from plain strings. The bold weight and the value colour are
 * worked out first, then a full-width Row puts a weighted title column beside the value text.
 */
package parking.monthly.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * One line of the monthly plan's billing summary: title (and optional subtitle) on the left, the
 * value on the right. A TOTAL line or isBold draws it in bold; valueStyle colours the value
 * (HIGHLIGHT_SUCCESS green, HIGHLIGHT_ERROR red, HIGHLIGHT the primary colour).
 */
@Composable
fun BillingInfoItem(
    title: String?,
    value: String?,
    isBold: Boolean = false,
    subtitle: String? = null,
    type: String = "DEFAULT",
    valueStyle: String = "DEFAULT"
) {
    // Either flag turns bold on, so type "TOTAL" with isBold false is still bold, and this one
    // result sets the weight of both the title and the value.
    val bold = isBold || type == "TOTAL"
    // Matching is exact and case-sensitive, so "DEFAULT" or any unknown string falls to
    // textPrimary.
    val valueColor: Color = when (valueStyle) {
        "HIGHLIGHT_SUCCESS" -> AppTheme.colors.success
        "HIGHLIGHT_ERROR" -> AppTheme.colors.error
        "HIGHLIGHT" -> AppTheme.colors.primary
        else -> AppTheme.colors.textPrimary
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title column only the width left after the value is measured, so
        // the value stays at the right edge and a long title wraps.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title.orEmpty(),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
            )
            // A null or empty subtitle skips the second Text, so no blank line adds height.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, color = AppTheme.colors.textSecondary, fontSize = 12.sp)
            }
        }
        Text(
            text = value.orEmpty(),
            color = valueColor,
            fontSize = 14.sp,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
        )
    }
}
