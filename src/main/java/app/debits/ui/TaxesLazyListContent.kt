/*
 * Fills a lazy list with the vehicle tax checkout screen, using the checkout's order status,
 * status information and items to decide which rows appear and in what order. A header, a 15dp
 * gap, a summary row and a footer are always added, even when checkout is null.
 */
package app.debits.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation

class TaxesLazyListContent(
    private val showProcessing: Boolean,
    private val checkout: VehicleTaxesCheckout?,
    private val onAction: () -> Unit,
    private val vehicle: Vehicle,
    private val onPay: (TaxDebitOrder) -> Unit,
    private val onSelect: (VehicleTaxesStatusInformation) -> Unit,
    private val context: Context,
    private val plateNumber: String,
    private val onItemClick: (VehicleTaxes) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val selected: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Each item calls a prebuilt content object directly, passing the current composer and 0 as
     * its change flags. For example, an APPROVED order with status information yields the header,
     * the gap, the status information, one row per item, the summary and the footer.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { VehicleHeaderLambda(onAction, vehicle, 2)(this, currentComposer, 0) }
        scope.item(content = LicensingUISingletons.placeholderLambda)
        if (showProcessing) {
            scope.item(content = LicensingUISingletons.loadingRowLambda)
        }

        // Only PENDING and PAYMENT_PENDING orders get the ScreenSlotLambda row with onPay; any
        // other status adds nothing here.
        checkout?.order?.let { order ->
            when (order.status) {
                "PENDING", "PAYMENT_PENDING" -> {
                    scope.item { ScreenSlotLambda(1, onPay, order)(this, currentComposer, 0) }
                }
            }
        }

        checkout?.statusInformation?.let { info ->
            scope.item { ScreenContentRenderer(info, onSelect, 1, context)(this, currentComposer, 0) }
        }

        checkout?.order?.let { order ->
            when (order.status) {
                "APPROVED",
                "PAYMENT_APPROVED",
                "REJECTED",
                "PAYMENT_REJECTED" -> {
                    // When status information exists it is shown above in place of this row, so
                    // the two never appear together.
                    if(checkout?.statusInformation == null) {
                        scope.item { ComposableLambdas2(order, 0)(this, currentComposer, 0) }
                    }
                }
            }
        }

        // Keys are null, so rows are identified by position, and IndexedListAccessor supplies the
        // content type for each index.
        checkout?.items?.let { items ->
            scope.items(items.size, null, IndexedListAccessor(items, 1)) { index ->
                ChallengeCallback(items, plateNumber, onItemClick, expanded, selected)(this, index, currentComposer, 0)
            }
        }

        scope.item { ComposableLambdas2(checkout, 1)(this, currentComposer, 0) }

        scope.item { TaxFooterLambda(dialogState, 1)(this, currentComposer, 0) }
    }
}
