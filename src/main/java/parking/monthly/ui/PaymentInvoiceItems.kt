/*
 * Renders one payment invoice row followed by a divider, as the per-index content of a lazy list.
 * The click callback is handed to PaymentHistoryItem unchanged.
 */
package parking.monthly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import br.com.jalravo.ftz.R

internal class PaymentInvoiceItems(
    private val invoices: List<PaymentInvoice>,
    private val onInvoiceClick: (PaymentInvoice, String) -> Unit,
    private val columnScope: ColumnScope,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within invoices. The item count supplied by the caller guarantees
        // this.
        val invoice = invoices[index]

        PaymentHistoryItem(
            invoice = invoice,
            onInvoiceClick = onInvoiceClick,
        )

        // A divider is drawn after every row, including the last one.
        Divider(
            with(columnScope) {
                Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(colorResource(R.color.line))
                    .align(Alignment.CenterHorizontally)
            },
        )
    }
}
