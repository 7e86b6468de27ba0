package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.HeatMapActivity
import br.com.dormerix.zonaazul.activity.RedeemCodeActivity
import br.com.dormerix.zonaazul.activity.UserBalanceActivity
import br.com.dormerix.zonaazul.model.RedeemOrder
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.ActivationWarningActivity
import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.SuspendedAccountHistoryActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.shows
import androidx.compose.ui.node.RootForTest
import br.com.dormerix.zonaazul.shownTexts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.util2.AlarmScheduler
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity
import br.com.dormerix.zonaazul.activity.BalanceListActivity
import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.SubMenuProductActivity
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity
import br.com.dormerix.zonaazul.model.Vehicle
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 19–30: Zona Azul on-street parking. */
@RunWith(RobolectricTestRunner::class)
class ParkingJobsTest {
    @get:Rule val backend = Backend()

    @Test
    fun job21SeeTheHeatMap() {
        signIn()
        backend.answer("GET /api/cad/heat-map",
            """[{"coordinatesFormat":"[{\"latitude\":-23.55,\"longitude\":-46.63},{\"latitude\":-23.56,\"longitude\":-46.64}]","color":"#FF0000"}]""")
        val screen = open<HeatMapActivity>()
        settle { screen.heatMaps != null }
        assertEquals(-46.64, screen.heatMaps!![0]!!.latLngList!![1].longitude, 1e-9)
        assertEquals(View.VISIBLE, screen.binding.legendContainer.visibility)
    }

    @Test
    fun job26SeeMyBalancePerVehicle() {
        signIn()
        backend.answer("GET /api/fetch-balance-token",
            """{"funds":[{"type":"CAD","quantity":3,"description":"Créditos"}],"vehicles":[{"plate":"ABC1D23","type":"CAR"}]}""")
        val screen = open<UserBalanceActivity>()
        val list = screen.binding.recyclerView
        settle { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun job30RedeemAGiftCode() {
        signIn()
        backend.answer("POST /api/giftcard/redeem", """{"type":"CAD","message":"Resgatado","data":{"id":"42"}}""")
        val screen = open<RedeemCodeActivity>(Intent(RuntimeEnvironment.getApplication(), RedeemCodeActivity::class.java)
            .putExtra("SCHEME_LAUNCHER_REDEEM", "zul10promo-extra"))
        assertEquals("ZUL10PROMO", screen.codeInput.text.toString())
        screen.binding.confirmButton.performClick()
        settle { screen.isFinishing }
        assertTrue(backend.body("POST /api/giftcard/redeem")!!.contains("ZUL10PROMO"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Resgatado", (shadowOf(screen).resultIntent.getParcelableExtra<RedeemOrder>("redeemOrder"))!!.message)
    }

    @Test
    fun job24EnrolInAutomaticActivation() {
        signIn()
        backend.answer("GET /api/cad/auto-activation",
            """{"landing":{"title":"Zona Azul Automática","description":"Nunca mais esqueça de ativar","terms":{"text":"Li e aceito os termos","url":"https://example.com/terms"}}}""")
        val controller = Robolectric.buildActivity(CydeZaFaqActivity::class.java).setup().also { Backend.screenUp = true }
        settle { controller.get().viewModel.state.value.dashboard != null }
        // Composes the loaded landing afresh (the view model stays): Compose's frame clock may still be bound to an
        // earlier test's looper, so a recomposition after the reply is not sure to run.
        val screen = controller.recreate().get()
        assertTrue(screen.shows("Nunca mais esqueça de ativar"))
        // The terms checkbox is the clickable just before its text; the hire button is enabled once it is ticked.
        val clickables = screen.clickables()
        clickables[clickables.indexOfFirst { it.second.contains("Li e aceito os termos") } - 1]
            .first.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
        screen.tap("Contratar")
        assertEquals(CydeZaVehiclesActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job25TurnOnTheTenMinuteAlert() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setImportance(NotificationManager.IMPORTANCE_DEFAULT)
        val screen = open<ConfigurationAlertsActivity>()
        val tenMinutes = AlarmScheduler.isAlarmEnabled(screen, 1)
        val twentyMinutes = AlarmScheduler.isAlarmEnabled(screen, 2)
        screen.switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
        assertEquals(!tenMinutes, AlarmScheduler.isAlarmEnabled(screen, 1))
        assertEquals(twentyMinutes, AlarmScheduler.isAlarmEnabled(screen, 2))
    }

    private fun Activity.roots(view: View = window.decorView): List<SemanticsNode> = when (view) {
        is RootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> = all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clickable Compose nodes in screen order, with the texts inside each. */
    private fun Activity.clickables() = roots().flatMap { it.all() }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it to it.texts() }

    private fun Activity.switches() = roots().flatMap { it.all() }.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    /** Clicks the innermost clickable Compose node that shows [text]. */
    private fun Activity.tap(text: String) {
        clickables().filter { (_, texts) -> texts.any { it.contains(text) } }.minBy { it.second.size }
            .first.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    private fun storeVehicle() = Vehicle(type = "CAR", registrationPlate = "ABC1D23", id = 11L).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    @Test
    fun job19StartAParkingSession() {
        signIn()
        val vehicle = storeVehicle()
        val screen = open<ActivationActivity>(Intent(RuntimeEnvironment.getApplication(), ActivationActivity::class.java)
            .putExtra("VEHICLE_EXTRA", vehicle))
        settle { backend.called("POST /api/cad/activation/prepare") }
        assertTrue(screen.shows("ABC1D23"))
        assertTrue(backend.body("POST /api/cad/activation/prepare")!!.contains("vehicleId=11"))
    }

    @Test
    fun job23PayAParkingIrregularity() {
        signIn()
        storeVehicle()
        backend.answer("GET /public-parking/regularization/all",
            """{"regularizations":[{"id":8,"actCode":"AIT123","formattedAmount":"R$ 48,00","amount":48.0,"paymentEnabled":true}]}""")
        val screen = open<RegularizeActivity>()
        settle { screen.regularization.value != null }
        assertTrue(backend.requests.any { it.url.queryParameter("registrationPlate") == "ABC1D23" })
        // The notice list hands "PAY" and the notice to RegularizeCallback kind 3 (the list itself stays unlaid
        // under Robolectric, see the report).
        app.regularize.RegularizeCallback(screen, 3).invoke("PAY", screen.regularization.value!!.regularizations!![0])
        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(SelectPaymentMethodActivity::class.java.name, pay.component!!.className)
        assertEquals("REGULARIZATION", pay.getStringExtra("paymentType"))
        assertEquals(48f, pay.getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0f), 0.001f)
    }

    @Test
    fun job27TopUpTheWalletBalance() {
        signIn()
        val screen = open<BalanceDashboardActivity>()
        assertTrue(screen.shows("50,00"))
        // The header's second icon button (the balance icon after the eye toggle) is the "add" button.
        screen.roots().flatMap { it.all() }.filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.all().any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("show/hide icon") } }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(BalanceListActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job28GetHelpWithAParkingInsuranceClaim() {
        signIn()
        backend.answer("PATCH /micro-insurance/user", "{}")
        val insurance = com.google.gson.Gson().fromJson(
            """{"ticket":{"help":{"type":"WHATSAPP","text":"Fale com a seguradora","url":"https://wa.me/5511"}}}""",
            br.com.dormerix.zonaazul.model.MicroInsurance::class.java)
        val screen = open<br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity>(
            Intent(RuntimeEnvironment.getApplication(), br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity::class.java)
                .putExtra("microInsurance", insurance))
        screen.inputPhone.editText.setText("(11) 98765-4321")
        screen.binding.btnContinue.performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(backend.body("PATCH")!!.contains("98765-4321"))
        assertEquals(br.com.dormerix.zonaazul.activity.WhatsAppLandingActivity::class.java.name, screen.nextScreen())
    }
}
