/*
 * Renders one tax line of a lazy list: the entry at the given index becomes a SummaryItemPayment
 * row followed by a 16dp spacer. The row is styled by the ButtonVariant whose value matches the
 * entry's style.
 */
package app.tag

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.ButtonVariant
import app.compose.ui.SummaryItemPayment
import app.theme.AppTheme
import app.ui.modifier.FormatUtils
import br.com.dormerix.zonaazul.model.VehicleTaxes

internal class TaxSummaryItem(val taxes: List<VehicleTaxes>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException, so callers must stay within
        // the size of taxes.
        val vehicleTaxes = taxes[index]
        // A null or unrecognized style falls back to NEUTRAL.
        val variant = ButtonVariant.entries.find { it.value == vehicleTaxes.style } ?: ButtonVariant.NEUTRAL
        val negative = ButtonVariant.NEGATIVE
        val positive = ButtonVariant.POSITIVE
        // Negative entries are drawn with the positive variant; the sign comes from the amount formatting
        var buttonVariant = variant
        if (variant == negative || variant == positive) {
            buttonVariant = positive
        }
        // The formatting flag is set only for a NEGATIVE style. For example, a NEGATIVE entry is
        // drawn with POSITIVE and the flag set, while NEUTRAL keeps its variant and the flag stays
        // cleared.
        SummaryItemPayment(
            vehicleTaxes.description ?: "",
            FormatUtils.formatCurrencyAmount(vehicleTaxes.amount, variant.value == negative.value),
            null,
            buttonVariant,
            AppTheme.colors.text,
            14.sp,
            16.sp,
            false
        )
        Spacer(Modifier.height(16.dp))
    }
}
