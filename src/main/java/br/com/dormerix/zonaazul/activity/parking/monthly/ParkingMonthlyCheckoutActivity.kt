package br.com.dormerix.zonaazul.activity.parking.monthly

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.events.MonthlyParkingPreCheckoutEvent
import app.events.MonthlyPreCheckoutFailure
import app.events.MonthlyPreCheckoutRequest
import app.listeners2.BaseActivity
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The last step of a monthly plan (after the address): the garage, vehicles, billing day and address the flow chose,
 * and the plan and total the pre-checkout (POST order/pre-checkout) gives for them.
 */
class ParkingMonthlyCheckoutActivity : BaseActivity() {

    val preCheckout = mutableStateOf<MonthlyParkingPreCheckoutResponse?>(null)
    val loading = mutableStateOf(true)
    var request: MonthlyPreCheckoutRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plans = intent.getParcelableExtra<MonthlyParkingPlans>("MONTHLY_PARK")
        val vehicles = intent.getParcelableArrayListExtra<Parcelable>("SELECTED_VEHICLES").orEmpty()
        val address = intent.getParcelableExtra<Address>("ADDRESS")

        setContent {
            AppTheme {
                Scaffold(topBar = { ToolBar(stringResource(R.string.zul_parking_monthly_plan_and_payment), onBackClick = { finish() }, iconEnd = null) }) { padding ->
                    val summary = preCheckout.value
                    val lines = listOfNotNull(
                        plans?.garage?.name,
                        summary?.planDescription,
                        summary?.formattedPlanValue,
                        vehicles.mapNotNull { (it as? Vehicle)?.registrationPlate }.joinToString().ifEmpty { null },
                        summary?.billingDay?.title,
                        address?.let { listOfNotNull(it.address, it.number?.toString(), it.city).joinToString(", ") },
                        summary?.total?.let { "Total: R$ %.2f".format(it) },
                    )
                    LazyColumn(Modifier.padding(padding).padding(20.dp)) {
                        items(lines) { Text(it, Modifier.fillMaxWidth().padding(vertical = 6.dp)) }
                    }
                    LoadingViewCompose(loading)
                }
            }
        }

        request = MonthlyPreCheckoutRequest(MonthlyParkingPreCheckoutRequest())
        EventBus.getDefault().post(request)
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingPreCheckoutEvent) {
        if (event.request !== request) return
        loading.value = false
        preCheckout.value = event.response
    }

    @Subscribe
    fun onEvent(event: MonthlyPreCheckoutFailure) {
        if (event.request !== request) return
        loading.value = false
        handleRequestError(event)
    }
}
