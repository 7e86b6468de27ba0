/*
 * Runs a stepped tag order form on TagOrderViewModel. onCreate seeds the draft's origin and the
 * optional replace reason, loads vehicles, starts at PersonalInfo, and fetches recharge options on
 * its own, outside the view model. The Compose screen reads the state flow: stepContent draws the
 * current step, every edit goes back through updateAddressField, and canAdvance enables the
 * continue button. next and handleBackPress move through CheckoutStep.entries by ordinal, so the
 * enum's declaration order is the form's order. The final step builds a TagCheckoutBody and starts
 * TagCheckoutActivity through an activity result launcher.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.checkout.model.CheckoutStep
import app.checkout.model.TagOrderError
import app.checkout.model.OrderDraft
import app.checkout.model.ServiceType
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.compose.ui.VehicleSelectItem
import app.factory.ViewModelFactory
import app.listeners2.BaseActivity
import app.theme.AppTheme
import app.ui.modifier.FormatUtils
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.Recharge
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.RechargeOptions
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch

/**
 * Asks for toll tags (from the tag dashboard, or to replace a tag with "REPLACE_REASON"): who receives them
 * and their phone, the vehicles, the delivery address and the first recharge, one step at a time
 * (TagOrderViewModel's CheckoutStep; a step advances only when it is valid). The last step opens the
 * checkout (TagCheckoutActivity) with the order; a paid order goes back to the dashboard as RESULT_OK.
 */
class TagRequestActivity : BaseActivity() {
    val viewModel: TagOrderViewModel by viewModels { ViewModelFactory(this, 17) }
    /**
     * Null until the options request succeeds. A thrown or unsuccessful request leaves it null.
     */
    val rechargeOptions = mutableStateOf<RechargeOptions?>(null)
    /**
     * Null means the "no recharge" row is chosen, which is also what shows selected at first.
     */
    val selectedRecharge = mutableStateOf<RechargeOption?>(null)

    /**
     * Registered as a field initializer, before the activity reaches STARTED, as the activity
     * result API requires.
     */
    private val checkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The launching intent goes back with the order (its REQUEST_CODE tells the dashboard to reload).
            setResult(RESULT_OK, Intent(intent).putExtras(result.data ?: Intent()))
            finish()
            animateSlideFromLeft()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an ORIGIN extra, the draft's origin falls back to the tag request value.
        viewModel.updateAddressField(intent.getStringExtra("ORIGIN") ?: ServiceType.TAG_REQUEST.value, OrderDraft::origin)
        intent.getStringExtra("REPLACE_REASON")?.let { viewModel.updateAddressField(it, OrderDraft::replaceReason) }
        viewModel.loadVehicles(null)
        viewModel.setStep(CheckoutStep.PersonalInfo)

        lifecycleScope.launch {
            // Only errors are handled here; the view model's other effects are ignored on this
            // screen.
            viewModel.effectFLow.collect { event -> if (event is TagOrderError) event.errorEvent?.let { handleRequestError(it) } }
        }
        lifecycleScope.launch {
            // The recharge choices of the last step; without them only "no recharge" is offered.
            val response = runCatching { (application as App).serviceRegistry.createZalreLorApi().getRechargeOptions() }.getOrNull()
            if (response != null && response.isSuccessful) rechargeOptions.value = response.body()
        }
        // System back and the toolbar back share handleBackPress, so both step backwards before
        // leaving.
        onBackPressedDispatcher.addCallback(this) { handleBackPress() }

        setContent {
            AppTheme {
                val state = viewModel.stateFlow.collectAsState()
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = getString(R.string.tag_request_title),
                            onBackClick = { handleBackPress() },
                            iconEnd = "HELP",
                            onEndClick = {
                                openHelpCenter("TAG_TOLL", null)
                                animateSlideFromRight()
                            },
                        )
                    },
                    backgroundColor = AppTheme.colors.bgDefault(),
                    content = { padding: PaddingValues ->
                        Box(Modifier.padding(padding).fillMaxSize()) {
                            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                                stepContent(state.value)
                                // Blank space at the end lets the last row scroll clear of the
                                // button drawn over the bottom of the list.
                                item { Spacer(Modifier.height(120.dp)) }
                            }
                            // Drawn after the list in the Box, so it floats over the bottom of the
                            // list. canAdvance decides whether it can be pressed.
                            RoundButton(
                                modifier = Modifier.fillMaxWidth().padding(20.dp).align(Alignment.BottomCenter),
                                text = getString(R.string.global_continue_button_title),
                                enabled = state.value.canAdvance,
                                type = "BRAND",
                                size = "EXTRA_LARGE",
                                onClick = { next() }
                            )
                        }
                    }
                )
            }
        }
    }

    private fun LazyListScope.stepContent(state: SessionState) {
        val order = state.order
        when (state.step) {
            CheckoutStep.PersonalInfo -> {
                field(order.name, R.string.tag_request_name_hint, OrderDraft::name)
                field(order.telephone, R.string.tag_request_phone_hint, OrderDraft::telephone)
            }
            CheckoutStep.Vehicles -> {
                title(R.string.tag_request_vehicles_title)
                // A vehicle shows as selected when its id matches one already in the order, so
                // equal ids count as the same vehicle even when the objects differ.
                state.availableVehicles.orEmpty().forEach { vehicle ->
                    item {
                        // Changes go through viewModel.toggleVehicle, and the row reflects them
                        // once the state flow emits the new vehicle list.
                        VehicleSelectItem(
                            vehicle = vehicle,
                            selected = state.vehicles.any { it.id == vehicle.id },
                            onSelect = { viewModel.toggleVehicle(it, false) },
                            multiSelect = true
                        )
                    }
                }
                item {
                    TextButton(onClick = { openVehicleRegister() }) {
                        Text(text = getString(R.string.tag_request_add_vehicle), color = AppTheme.colors.textPrimary())
                    }
                }
            }
            CheckoutStep.Address -> {
                title(R.string.tag_request_address_title)
                field(order.zipcode, R.string.tag_request_zipcode_hint, OrderDraft::zipcode)
                field(order.street, R.string.tag_request_street_hint, OrderDraft::street)
                field(order.number, R.string.tag_request_number_hint, OrderDraft::number)
                field(order.complement, R.string.tag_request_complement_hint, OrderDraft::complement)
                field(order.district, R.string.tag_request_district_hint, OrderDraft::district)
                field(order.city, R.string.tag_request_city_hint, OrderDraft::city)
                field(order.uf, R.string.tag_request_uf_hint, OrderDraft::uf)
            }
            CheckoutStep.Recharge -> {
                title(R.string.tag_request_recharge_title)
                // The no-recharge row comes first and stands for a null option.
                rechargeOption(null, getString(R.string.tag_request_no_recharge))
                // Each option shows its detail text when present, and otherwise its value
                // formatted as currency.
                rechargeOptions.value?.options.orEmpty().forEach { option ->
                    rechargeOption(option, option.detail ?: FormatUtils.formatCurrencyAmount(option.value, false))
                }
            }
        }
    }

    /**
     * Each helper adds one LazyColumn item, so a step's rows appear in call order.
     */
    private fun LazyListScope.title(text: Int) = item {
        Text(
            text = getString(text),
            modifier = Modifier.padding(vertical = 20.dp),
            color = AppTheme.colors.textPrimary(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * property names the draft field that the edit goes to. The text comes from the state, so
     * typed characters only appear after the view model updates that state.
     */
    private fun LazyListScope.field(value: String, hint: Int, property: (OrderDraft) -> String) = item {
        TextField(
            value = value,
            onValueChange = { viewModel.updateAddressField(it, property) },
            label = { Text(getString(hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
        )
    }

    private fun LazyListScope.rechargeOption(option: RechargeOption?, label: String) = item {
        // The row and the radio button share this handler, so tapping anywhere on the row selects
        // the option.
        val choose = {
            selectedRecharge.value = option
            viewModel.selectRechargeOption(option, false)
        }
        Row(Modifier.fillMaxWidth().clickable(onClick = choose).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Compared with the locally held choice, not with the view model's, so the radio
            // follows selectedRecharge.
            RadioButton(selected = selectedRecharge.value == option, onClick = choose)
            Text(text = label, color = AppTheme.colors.textPrimary(), fontSize = 16.sp)
        }
    }

    /** Continues to the next step; the last one opens the checkout. */
    fun next() {
        // Order comes from CheckoutStep's declaration. For example, from the entry at ordinal 1,
        // next sets the one at ordinal 2; from the last entry it opens the checkout instead, so
        // the index never runs past the end.
        val steps = CheckoutStep.entries
        val step = viewModel.stateFlow.value.step
        if (step == steps.last()) openCheckout() else viewModel.setStep(steps[step.ordinal + 1])
    }

    /** Back goes one step back; on the first step it leaves the screen. */
    fun handleBackPress() {
        val step = viewModel.stateFlow.value.step
        // At ordinal 0 the activity closes; otherwise the entry at ordinal minus one becomes the
        // step.
        if (step.ordinal == 0) {
            finish()
            animateSlideFromLeft()
        } else {
            viewModel.setStep(CheckoutStep.entries[step.ordinal - 1])
        }
    }

    /** The order as the checkout sends it (TagOrderViewModel.buildCheckoutParams). */
    fun openCheckout() {
        // The map's values are cast by key. A missing key or a null value gives null, while a
        // value of another type throws ClassCastException.
        val params = viewModel.buildCheckoutParams(false)
        val body = TagCheckoutBody(
            origin = params["origin"] as String?,
            recharge = params["recharge"] as Recharge?,
            tagOrder = params["tagOrder"] as TagOrder?,
        )
        val intent = Intent(this, TagCheckoutActivity::class.java)
        // origin is also sent on its own, and TagCheckoutActivity reads it alongside the body.
        intent.putExtra("origin", body.origin)
        intent.putExtra("tagRequestBody", body)
        // The result comes back to checkoutLauncher, which only acts on RESULT_OK, so a cancelled
        // checkout leaves the form at its last step.
        checkoutLauncher.launch(intent)
        animateSlideFromRight()
    }
}
