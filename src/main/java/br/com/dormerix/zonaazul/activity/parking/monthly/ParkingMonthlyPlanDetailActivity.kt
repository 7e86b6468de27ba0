/*
 * Shows one plan taken from the extras, with its value formatted as currency, and passes the flow
 * on to vehicle selection. The value is formatted once in onCreate, so recompositions reuse the
 * same string. The screen has a card, the value text, and a button that forwards every extra this
 * activity received.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.listeners2.BaseActivity
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.jalravo.ftz.R
import parking.monthly.ui.PlanCard
import java.text.NumberFormat
import java.util.Currency

/**
 * The plan chosen on ParkingMonthlySelectPlanActivity ("PLAN", with the plan list's currency) and its monthly value;
 * Continuar goes on to the vehicle selection with the extras the plan screen handed on for it.
 */
class ParkingMonthlyPlanDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plan = intent.getParcelableExtra<ParkingGaragePlans>("PLAN")
        // Uses the number format of CurrencyFormatter.LOCALE, switching to the plan's currency
        // code only when one is given. A null plan or value gives null, and no value text is
        // shown.
        val value = plan?.value?.let { amount ->
            NumberFormat.getCurrencyInstance(CurrencyFormatter.LOCALE)
                .apply { plan.currency?.let { currency = Currency.getInstance(it) } }.format(amount)
        }
        setContent {
            AppTheme {
                Scaffold(
                    topBar = { ToolBar(stringResource(R.string.zul_parking_monthly_select_plan), onBackClick = { finish() }, iconEnd = null) },
                    backgroundColor = Color.Transparent,
                ) { padding ->
                    Column(Modifier.padding(padding).padding(20.dp)) {
                        // Without a plan, neither the card nor the value text appears, but
                        // Continuar still works.
                        plan?.let { PlanCard(it) }
                        value?.let { Text(it, Modifier.fillMaxWidth().padding(vertical = 20.dp)) }
                        RoundButton(Modifier.fillMaxWidth(), text = "Continuar", type = "BRAND_SECONDARY", size = "LARGE", elevation = 0.dp) {
                            // putExtras(intent) copies all of this activity's extras, PLAN
                            // included, so the vehicle screen gets the whole flow state.
                            startActivity(Intent(this@ParkingMonthlyPlanDetailActivity, ParkingMonthlySelectCarActivity::class.java).putExtras(intent))
                            // Called right after startActivity so that the slide animation applies
                            // to this transition.
                            animateSlideFromRight()
                        }
                    }
                }
            }
        }
    }
}
