/*
 * Renders one year filter chip per lazy-list index. Tapping a chip reports its year, and a chip
 * shows as selected when its year equals paymentHistory.currentYear.
 */
package parking.monthly.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory

internal class YearChipItems(
    private val years: List<Long>,
    private val onYearSelected: (Long) -> Unit,
    private val paymentHistory: PaymentHistory,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val year = years[index]

        // Clipping before clickable keeps the touch ripple inside the rounded shape. The 100.dp
        // radius gives a pill outline to any chip up to 200dp tall.
        YearsFilterChip(
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .clickable { onYearSelected(year) },
            year = year,
            isSelected = year == paymentHistory.currentYear,
        )
    }
}
