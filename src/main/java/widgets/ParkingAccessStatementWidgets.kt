/*
 * Two composables draw the statement list: a month header and a row per item. Both accept nullable
 * data and draw empty text instead of failing. A null onClick disables the clickable modifier, so
 * a header or row without a handler ignores taps.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem

/** Month header of the parking-access statement ("Janeiro / 2024"); a tap calls onClick. */
@Composable
fun ParkingAccessStickyHeader(month: String?, onClick: (() -> Unit)? = null) {
    Text(
        text = month ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = AppTheme.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}

/** One row of the parking-access statement: what happened, when, and the access count and amount. */
@Composable
fun ParkingAccessItemStatement(item: ParkingAccessStatementItem?, onClick: (() -> Unit)? = null, isLast: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = item?.summary ?: "",
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // A null total draws no amount text at all, not a zero.
            item?.total?.let {
                Text(text = CurrencyFormatter.format(it, false), color = AppTheme.colors.textPrimary, fontSize = 16.sp)
            }
        }
        // Only non-null secondary lines are drawn, in this order: detail, vehicle type, access
        // count, date. A null item draws none.
        listOfNotNull(item?.detail, item?.vehicleTypeDescription, item?.quantity?.toString(), item?.formattedDate).forEach {
            Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        }
    }
    // Rows are separated by a thin line; the last row of the list has none.
    if (!isLast) {
        // The divider is emitted after the Column into the caller's layout, so it sits under the
        // row only when the parent stacks children vertically.
        Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppTheme.colors.divider))
    }
}
