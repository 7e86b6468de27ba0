/*
 * Builds a Compose payment screen inside a Scaffold, with a toolbar on top, a bottom bar slot
 * filled by paymentContent, and a body from pixContent. bodyContent is the protected entry point.
 * It takes the checkout, order, item list and payment option. It reads the focus manager once and
 * passes it down to the body along with the Scaffold's inner padding.
 */
package app.labs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.jalravo.ftz.R

import app.listeners2.PaymentActivity
import app.compose.ui.ToolBar
import app.insurer.views.LiveChatView
import app.util2.AppUtils
import components.QuantitySelector

abstract class LabsNavigationStackActivity : PaymentActivity() {
    @Composable
    protected fun bodyContent(
        checkout: ParkingCheckout,
        order: ParkingOrder,
        items: List<*>,
        option: PaymentOption
    ) {
        val scope = rememberCoroutineScope()
        // Read from the composition so the quantity selector in the body can move or clear focus
        // through this same manager.
        val focusManager = LocalFocusManager.current
        // The content lambda receives padding that reserves room for the top and bottom bars;
        // pixContent applies it to its Box so the body is not drawn under them.
        Scaffold(
            topBar = { toolbarContent() },
            bottomBar = { paymentContent() }
        ) { padding ->
            pixContent(checkout, order, items, focusManager, option, padding)
        }
    }

    @Composable
    private fun toolbarContent() {
        val title = stringResource(R.string.balance_navigation_title)
        // Back closes the activity through finish(); the end action does nothing.
        ToolBar(
            title = title,
            onBackClick = { finish() },
            onEndClick = { }
        )
    }

    @Composable
    private fun pixContent(
        checkout: ParkingCheckout,
        order: ParkingOrder,
        items: List<*>,
        focusManager: FocusManager,
        option: PaymentOption,
        padding: PaddingValues
    ) {
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            Column(Modifier) {
                LiveChatView()

                Spacer(Modifier.height(20.dp))

                // Starts at a quantity of 1 with a change callback that does nothing, so a new
                // selection is not kept by this screen.
                QuantitySelector(1, { }, focusManager)

                option.total
                option.subtotal
                stringResource(AppUtils.getSubtotalTitleRes("pix"))
                option.totalDisplay
                val discount = option.discount
                // A null discount counts as zero, so only a strictly positive discount enters this
                // branch.
                if ((discount ?: 0f) > 0f) {
                    option.discount
                }
                option.serviceFee
                AppUtils.getServiceFeeLabel("pix")
                option.transactionCost
                option.footerPaymentText
                option.paymentEnabled
            }
        }
    }

    @Composable
    private fun paymentContent() {
    }
}
