/*
 * Prices and pays a tag order. onCreate reads the TagCheckoutBody extra, or makes one that holds
 * only the origin, then starts two coroutines on TagOrderViewModel and draws a receipt with
 * Compose. One coroutine runs CheckoutCoroutine with argument 1. The other collects the view
 * model's effect flow: errors go to handleRequestError, FormButtonCallback runs CheckoutCoroutine
 * with argument 0, and ComposableLambdas3 ends the screen through finishOrder. The state flow's
 * taxCheckout feeds both the receipt rows and pay(), which turns it into a ProductBuyRequest for
 * launchProductBuy.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.checkout.model.CheckoutCoroutine
import app.checkout.model.ComposableLambdas3
import app.checkout.model.TagOrderError
import app.checkout.model.FormButtonCallback
import app.checkout.model.RequestStarted
import app.checkout.model.ServiceType
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.checkout.model.TagRequestKind
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.debits.ui.ReceiptTable
import app.factory.ViewModelFactory
import app.listeners2.PaymentActivity
import app.theme.AppTheme
import app.ui.modifier.FormatUtils
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.TableItem
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TaxesDetails
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch

/**
 * The checkout of a tag order or a tag recharge ("tagRequestBody", from the tag request screen or the toll
 * planner): it asks the server what the order costs (the tax checkout), shows it, and pays it through the
 * payment dialog (PaymentActivity.launchProductBuy, request 235). An order that needs no payment is checked
 * out at once. The finished order goes back to the caller as RESULT_OK with its "tagOrderId".
 */
class TagCheckoutActivity : PaymentActivity() {
    /**
     * The viewModels delegate scopes this to the activity, so it outlives configuration changes,
     * while the coroutines below are started again by every onCreate.
     */
    val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 10) }
    var checkoutBody: TagCheckoutBody? = null
    var origin: String? = null
    var isPlannerRoute = false
    /**
     * Mirrors whether the state flow's screenState is RequestStarted, and LoadingViewCompose reads
     * it.
     */
    val loading = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        origin = intent.getStringExtra("origin")
        isPlannerRoute = intent.getBooleanExtra("isPlannerRoute", false)
        // API 33 added the typed getParcelableExtra; older releases only have the deprecated
        // untyped one.
        checkoutBody = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("tagRequestBody", TagCheckoutBody::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("tagRequestBody")
        }
        // Without the extra, a body holding only the origin is created and stored. checkoutBody
        // and the coroutines then share that same object.
        val body = checkoutBody ?: TagCheckoutBody(origin = origin).also { checkoutBody = it }

        lifecycleScope.launch {
            // The collector runs as long as lifecycleScope does, that is, until the activity is
            // destroyed.
            viewModel.effectFLow.collect { event ->
                when (event) {
                    is TagOrderError -> event.errorEvent?.let { handleRequestError(it) }
                    // Nothing to pay: the order is placed right away, in its own coroutine, so that this collector is
                    // free to hear the finished order (the event flow has no buffer: its emit waits for the collector).
                    FormButtonCallback -> launch { CheckoutCoroutine(viewModel, body, 0).invoke(this) }
                    // finishOrder takes the finished order from the state flow, not from this
                    // event.
                    ComposableLambdas3 -> finishOrder()
                    else -> Unit
                }
            }
        }
        // Launched after the collector. On lifecycleScope's immediate main dispatcher, the
        // collector has already reached collect and suspended, so the effects this coroutine emits
        // have a listener.
        lifecycleScope.launch { CheckoutCoroutine(viewModel, body, 1).invoke(this) }

        setContent {
            AppTheme {
                val state = viewModel.stateFlow.collectAsState()
                // Written during composition, so every new state value updates the overlay's flag,
                // and any other screenState clears it.
                loading.value = state.value.screenState == RequestStarted
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = getString(R.string.tag_checkout_title),
                            onBackClick = { onBackPressedDispatcher.onBackPressed() },
                            iconEnd = "HELP",
                            onEndClick = {
                                openHelpCenter("TAG_TOLL", null)
                                animateSlideFromRight()
                            },
                        )
                    },
                    backgroundColor = AppTheme.colors.bgDefault(),
                    content = { padding: PaddingValues -> CheckoutContent(Modifier.padding(padding), state.value) }
                )
                // Receives the MutableState itself rather than its value, so it follows every
                // later write to loading.
                LoadingViewCompose(loading)
            }
        }
    }

    @Composable
    fun CheckoutContent(modifier: Modifier, state: SessionState) {
        // The pay button only appears once the tax checkout is known. Before that, only the plate
        // and recharge rows show.
        val taxCheckout = state.taxCheckout
        Box(modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                item { ReceiptTable(details = checkoutRows(state), showBackground = true) }
            }
            if (taxCheckout != null) {
                RoundButton(
                    modifier = Modifier.fillMaxWidth().padding(20.dp).align(Alignment.BottomCenter),
                    text = getString(R.string.global_payment_button_title),
                    type = "BRAND",
                    size = "EXTRA_LARGE",
                    onClick = { pay() }
                )
            }
        }
    }

    /** What is bought: the tags for the plates, the recharge, and the tax checkout's values. */
    fun checkoutRows(state: SessionState): TaxesDetails {
        val rows = mutableListOf<TableItem>()
        // An empty plate list adds no row rather than an empty value. Two plates print joined, for
        // example "AAA0A00, BBB1B11".
        checkoutBody?.tagOrder?.registrationPlates?.takeIf { it.isNotEmpty() }?.let {
            rows.add(TableItem(style = "ONE_COLUMN", title = "Placas", value = it.joinToString(", ")))
        }
        checkoutBody?.recharge?.amount?.let {
            rows.add(TableItem(style = "ONE_COLUMN", title = "Recarga", value = FormatUtils.formatCurrencyAmount(it, false)))
        }
        // Each tax value adds its row only when present, so a checkout without a service fee shows
        // only the subtotal and the total.
        state.taxCheckout?.let { tax ->
            tax.subtotal?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Subtotal", value = FormatUtils.formatCurrencyAmount(it, false))) }
            tax.serviceFee?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Taxa de serviço", value = FormatUtils.formatCurrencyAmount(it, false))) }
            tax.total?.let { rows.add(TableItem(style = "ONE_COLUMN", title = "Valor total", value = FormatUtils.formatCurrencyAmount(it, false))) }
        }
        return TaxesDetails(null, rows)
    }

    /** Opens the payment dialog for the tax checkout, as a tag request or a manual (recharge) order. */
    fun pay() {
        // Reads the state flow's current value, so pay uses the checkout last received.
        val taxCheckout = viewModel.stateFlow.value.taxCheckout
        val request = ProductBuyRequest()
        request.paymentMethod = taxCheckout?.preferredPaymentMethod
        request.message = taxCheckout?.preferredPaymentMethod?.message
        request.subtotal = taxCheckout?.subtotal
        // A missing total or fee becomes 0f, while a missing subtotal stays null.
        request.marketPlaceValue = taxCheckout?.total ?: 0f
        request.amount = checkoutBody?.recharge?.amount
        request.serviceFee = taxCheckout?.serviceFee ?: 0f
        request.origin = checkoutBody?.origin
        // The checkout's action takes precedence. Without it, an origin equal to
        // ServiceType.TAG_REQUEST's value pays as TAG_REQUEST, and any other origin, null
        // included, pays as TAG_MANUAL.
        request.paymentType = taxCheckout?.action
            ?: if (checkoutBody?.origin == ServiceType.TAG_REQUEST.value) TagRequestKind.TAG_REQUEST.value else TagRequestKind.TAG_MANUAL.value
        val bundle = Bundle()
        // The tag order travels in the request's bundle. For a body without a tag order, the key
        // holds null.
        bundle.putParcelable("tagOrder", checkoutBody?.tagOrder)
        request.bundleExtra = bundle
        launchProductBuy(request, 235)
    }

    fun finishOrder() {
        val done = viewModel.stateFlow.value.finish
        // tagOrderId is preferred and the order's id is the fallback. The extra is null when both
        // are missing or when no finished order is in the state.
        setResult(RESULT_OK, Intent().putExtra("tagOrderId", done?.tagOrderId ?: done?.id))
        finish()
        animateSlideFromLeft()
    }
}
