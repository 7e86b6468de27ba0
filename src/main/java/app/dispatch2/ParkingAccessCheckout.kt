/*
 * Builds the parking-access purchase screen from a CheckoutModel's flows. A pending order shows as
 * a banner at the top of a LazyColumn, followed by the vehicle-type and quantity selectors and an
 * optional footer text. A payment footer is pinned to the bottom over the list. The footer's
 * measured height sizes a trailing spacer, so the last list items can scroll clear of it. With a
 * null model, as in the preview, every state is null and the screen still renders.
 */
package app.dispatch2

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import components.PaymentStatusNotification
import components.QuantitySelector
import components.VehicleTypeSelector
import app.compose.ui.FooterPayment
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout
import app.parking.viewmodel.CheckoutModel
import app.debits.ui.SwitchedFunction1

@Composable
internal fun ParkingAccessCheckout(
    model: CheckoutModel? = null,
    onPreCheckout: ((ParkingAccessPreCheckout?) -> Unit)? = null,
    onOrderClick: ((ParkingAccessOrder) -> Unit)? = null
) {
    // Holds the footer's size in pixels. It starts at zero, so the spacer has no height until the
    // first onSizeChanged; that change then triggers a recomposition that grows the spacer.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Each collectAsState subscribes to its flow for as long as this composable is in composition.
    // Each value is null when the model is null.
    val vehicleTypes = model?.balances?.collectAsState()
    val preCheckout = model?.preCheckout?.collectAsState()
    val paymentOrder = model?.order?.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Se tiver um pedido em processamento exibe aqui em cima
            paymentOrder?.value?.let { order ->
                item {
                    PaymentStatusNotification(
                        Modifier.clickable {
                            // Focus is cleared before the callback runs, so an open quantity
                            // field's keyboard closes before the order is handled.
                            focusManager.clearFocus()
                            onOrderClick?.invoke(order)
                        },
                        order.status,
                        order.message
                    )
                }
            }

            // The heading, label and type selector share one item, so they scroll as a block.
            item {
                Spacer(modifier = Modifier.height(25.dp))
                Text(
                    text = "Quantos acessos deseja comprar?",
                    modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "Tipo de acesso",
                    modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                // Selecting clears focus, closing the keyboard a quantity field may have opened;
                // the selected type is the model's current vehicle type.
                VehicleTypeSelector(
                    vehicles = vehicleTypes?.value, onSelect = { SwitchedFunction1(2, model, focusManager).invoke(it) },
                    vehicleBalance = model?.let { ParkingAccessBalance(it.quantity.intValue, it.vehicleType.value) }
                )
            }
            // The quantity controls and the pre-checkout footer text share one item, so the text
            // stays directly under the selector.
            item {
                Text(
                    text = "Quantidade",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                // The context is for the analytics event logged with each quantity change.
                QuantitySelector(
                    quantity = model?.quantity?.intValue,
                    onQuantityChange = { SwitchedFunction1(1, model, context).invoke(it) },
                    focusManager
                )
                // This text appears only after a pre-checkout with footer text has arrived.
                preCheckout?.value?.footerText?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 15.dp),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The spacer's height is the footer's height converted to dp. For example, a 180 px
            // footer at density 2 gives a 90 dp spacer, which keeps the footer from covering the
            // last rows.
            item {
                // Espaço para não cobrir o footer
                Spacer(
                    modifier = Modifier.size(
                        width = 1.dp,
                        height = LocalDensity.current.run { size.value.height.toDp() }
                    )
                )
            }
        }
        // Both values stay null until the model emits a pre-checkout, and FooterPayment receives
        // them as null until then.
        val total = preCheckout?.value?.total
        val subtotal = preCheckout?.value?.subtotal
        // The Box draws the footer after the list, so it sits on top of the list at the bottom.
        // The pay button is always shown and enabled, and it passes the current pre-checkout to
        // the caller even when that value is null.
        FooterPayment(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { size.value = it },
            onPayClick = {
                onPreCheckout?.invoke(preCheckout?.value)
            },
            total = total,
            discount = null,
            buttonEnabled = true,
            subtotal = subtotal,
            selectedPayment = null,
            showButton = true
        )
    }
}

/**
 * Renders the screen with no model and no callbacks, so only the static texts and empty selectors
 * appear.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun ParkingAccessCheckoutPreview() {
    // AppTheme must wrap the screen because its texts read colors from AppTheme.colors.
    AppTheme {
        ParkingAccessCheckout()
    }
}
