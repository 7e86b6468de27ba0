/*
 * Builds the parking access screen: a scrolling column holding a subtitle, an access type
 * selector, the user balance and an optional pending-order status, with a buy button fixed at the
 * bottom. The view model's balances and pending order are collected as Compose state, so changes
 * recompose the screen. Every part accepts a null view model and then shows empty data, which is
 * how the preview renders it. Click handlers are remembered objects keyed on the callbacks they
 * call, so recompositions reuse them until the caller passes new callbacks.
 */
package app.dispatch2

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import app.compose.ui.RoundButton
import app.compose.util.ComposeHelpers
import app.debits.ui.ActionInvoker
import app.debits.ui.TaggedAction
import app.theme.AppTheme
import app.parking.viewmodel.ParkingAccessViewModel
import components.ItemGenericWithSubtitle
import components.ParkingAccessUserBalance
import components.PaymentStatusNotification
import components.VehicleTypeSelector
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder

/**
 * Both the view model and the callbacks default to null; without a view model nothing is
 * collected, and each list part gets null data.
 */
@Composable
fun ParkingAccessDashboard(modifier: Modifier = Modifier, viewModel: ParkingAccessViewModel? = null, onSubtitleSelected: ((String) -> Unit)? = null, onOrderClick: ((ParkingAccessOrder) -> Unit)? = null) {
    // Observing these as state lets a new balance list or a new pending order recompose the
    // screen; the list builder below reads the resulting State objects.
    val balances = viewModel?.balances?.collectAsState()
    val pendingOrder = viewModel?.pendingOrder?.collectAsState()
    val context = LocalContext.current
    // The list content lambda is rebuilt only when one of these inputs changes, so a new click
    // callback from the caller gives a new list content.
    val order1 = remember(pendingOrder, onOrderClick, balances, viewModel, context, onSubtitleSelected) {
        // The first three entries are always present, so the list holds three entries, or four
        // while an order is pending.
        val content: LazyListScope.() -> Unit = {
            item { itemSubtitleContent(onSubtitleSelected) }
            item { vehicleTypeContent(balances, viewModel, context) }
            item { userBalanceContent(viewModel) }
            // The pending order's status row, only while there is one; tapping it reports that order.
            pendingOrder?.value?.let { order -> item { orderStatusContent(onOrderClick, order) } }
        }
        content
    }
    // Box stacks its children, so the bottom column is drawn over the scrolling list, not below
    // it.
    val order2 = Box(modifier = modifier.fillMaxSize()) { 
        // The 20dp horizontal padding matches the side padding of the button below.
        LazyColumn(modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp), horizontalAlignment = Alignment.CenterHorizontally, content = order1)
        Column(modifier = Modifier.align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) { 
            ComposeHelpers.spacerHeightOnly(20f)
            // Keyed only on onSubtitleSelected, so the buy handler is rebuilt only when that
            // callback changes; it wraps the same callback as the subtitle row, but with tag 3
            // instead of 4.
            val order3 = remember(onSubtitleSelected) {
                ActionInvoker(onSubtitleSelected, 3)
            }
            RoundButton(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp), text = "COMPRAR", type = "BRAND_SECONDARY", size = "LARGE", onClick = { order3.invoke() })
            // The bottom gap is the navigation bar inset plus 30dp, which keeps the button above
            // system navigation; e.g. a 48dp bar gives 78dp.
            Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 30.dp))
         }
     }
    return order2
}

/**
 * Subtitle row below 15dp of spacing; a tap goes through an invoker that is remembered per
 * callback.
 */
@Composable
internal fun LazyItemScope.itemSubtitleContent(onSubtitleSelected: ((String) -> Unit)?) {
    val order = Spacer(modifier = Modifier.height(15.dp))
    val order1 = remember(onSubtitleSelected) {
        ActionInvoker(onSubtitleSelected, 4)
    }
    val order2 = ItemGenericWithSubtitle(modifier = Modifier.clickable { order1.invoke() })

     return
}

/**
 * Heading plus selector; the selector gets the current balances, a handler that selects a balance
 * on the view model, and the balance matching the chosen vehicle type.
 */
@Composable
internal fun LazyItemScope.vehicleTypeContent(balances: State<List<ParkingAccessBalance>?>?, viewModel: ParkingAccessViewModel?, context: Context) {
    val context1 = Text(text = "Tipo de acesso", modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp), color = AppTheme.colors.textColor, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
    // Null when there is no view model or no balances have arrived yet; the selector receives it
    // as is.
    val it = balances?.value
    // Choosing an access type selects that type's balance on the view model.
    val context2 = remember(viewModel, context) {
        { balance: ParkingAccessBalance -> viewModel?.selectBalance(balance); Unit }
    }
    // the balance matching the currently selected vehicle type, if any
    val order1 = viewModel?.let { model ->
        model.vehicleType?.value?.let { vehicleType ->
            val order2 = model.balances.value
            // find returns the first balance whose vehicle type equals the selected one, or null
            // if none matches; of two balances with the same type, the earlier one wins.
            order2?.find { balance ->
                vehicleType == balance.vehicleType
            }
        }
    }
    val order2 = VehicleTypeSelector(it, context2, order1)
     return
}

/**
 * Shows the view model's balance as an int after 15dp of spacing; with no view model the component
 * receives null.
 */
@Composable
internal fun LazyItemScope.userBalanceContent(viewModel: ParkingAccessViewModel?) {
    val order = ComposeHelpers.spacerHeightOnly(15f)
    val order1 = viewModel?.balance?.intValue
    val order2 = ParkingAccessUserBalance(parkingAccessBalance = order1)

     return
}

/**
 * Status notification for one order, followed by 25dp of space; the handler is remembered per
 * callback and order, so a different pending order gets a fresh handler.
 */
@Composable
internal fun LazyItemScope.orderStatusContent(onOrderClick: ((ParkingAccessOrder) -> Unit)?, item: ParkingAccessOrder) {
    val order = remember(onOrderClick, item) {
        TaggedAction(2, onOrderClick, item)
    }
    val order1 = PaymentStatusNotification(modifier = Modifier.clickable { order.invoke() }, status = item.status, message = item.message)
    Spacer(modifier = Modifier.height(25.dp))

     return
}

/**
 * Renders the dashboard inside the app theme with no view model or callbacks, so only the static
 * parts and empty data appear.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun ParkingAccessDashboardPreview() {
    AppTheme(content = { ParkingAccessDashboard() })
}
