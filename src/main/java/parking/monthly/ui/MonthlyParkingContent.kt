/*
 * Builds the monthly parking migration summary screen as a fixed sequence of lazy-list items.
 * content adds each section in order, passing the order, summary, plans, invoices and callbacks
 * given at construction to the section composables.
 */
package parking.monthly.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans

/**
 * Declared at file level, so every content call reuses this one lambda instance.
 */
private val confirmTextLambda: @Composable LazyItemScope.() -> Unit = {
    ConfirmTermsText(modifier = Modifier.padding(bottom = 40.dp))
}

/**
 * Internal class that encapsulates all the Composable items that must
 * be added to the LazyListScope in the screen.
 */
internal class MonthlyParkingContent(
    private val order: MonthlyParkingOrder,
    private val onChangePlan: (MigrateChange?) -> Unit,
    private val summary: MigrateSummaryResponse,
    private val planName: String,
    private val plans: MonthlyParkingPlans,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val selectedIndex: Int,
    private val onRetry: () -> Unit,
    private val invoices: List<InvoiceResponse>,
    private val expanded: MutableState<Boolean>,
) {
    fun content(scope: LazyListScope) {
        // topPart is a property set during construction. It is therefore ready before content can
        // run, even though it is declared below.
        scope.item(content = topPart)

        // Items appear in the order they are added here, so moving a call reorders the screen.
        scope.item { MigrateNotice(order, onChangePlan) }

        scope.item(content = confirmTextLambda)

        scope.item {
            SummaryPrice(
                planName = planName,
                summary = summary,
            )
        }

        scope.item { SummaryHeader(summary = summary) }
        scope.item { SummaryOffers(plans, summary) }
        scope.item { Conditions(onCancel = onCancel, summary = summary) }
        // selectedIndex is fixed when the object is built, so showing a different selection needs
        // a new MonthlyParkingContent.
        scope.item { Buttons(onConfirm = onConfirm, summary = summary, selectedIndex = selectedIndex) }
        scope.item { InvoiceSection(order, onRetry, summary, invoices) }
        // expanded is passed as MutableState, so Bottom can read and change state that the caller
        // owns.
        scope.item { Bottom(expanded) }
    }

    /**
     * Header, subheader, instructions and the centered help link form one list item, so they
     * scroll together as a block.
     */
    private val topPart: @Composable LazyItemScope.() -> Unit = {
        Header()

        SubHeader()

        Instructions()

        Column(
            Modifier
                .padding(bottom = 40.dp)
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
        ) {
            NeedHelp()
        }
    }
}
