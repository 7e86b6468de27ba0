package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorCodeActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorRegisterCompleteShareActivity
import br.com.jalravo.ftz.R
import android.widget.EditText
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.AddressSearchResult
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.dormerix.zonaazul.activity.TollPlannerActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteActivity
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 53–63: the toll tag and the toll planner. */
@RunWith(RobolectricTestRunner::class)
class TagJobsTest {
    @get:Rule val backend = Backend()

    private fun car(): Vehicle {
        val car = Vehicle(type = "CAR", registrationPlate = "ABC1D23", renavam = "12345678901", state = "SP", id = 3L)
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(car) }
        VehicleRepository.saveSelectedVehicle(RuntimeEnvironment.getApplication(), car)
        return car
    }

    @Test
    fun job53TagDashboardForAVehicle() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23",
            """{"balance":42.5,"tagStatus":"UNBLOCKED","hasTransactions":true,"automaticRechargeEnabled":true}""")
        val screen = open<TagDashboardActivity>()
        assertTrue(screen.shows("Extrato completo"))
        assertTrue(screen.shows("Habilitada"))
        screen.tap("Extrato completo")
        assertEquals(ZalreLorStatementActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job54RequestATollTag() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23",
            """{"tagStatus":"MISSING","noTagConfig":{"title":"Peça sua tag","buttonTitle":"Quero minha tag"}}""")
        val screen = open<TagDashboardActivity>()
        assertTrue(screen.shows("Solicitar tag"))
        screen.tap("Solicitar tag")
        val request = shadowOf(screen).nextStartedActivity
        assertEquals(TagRequestActivity::class.java.name, request.component?.className)
    }

    @Test
    fun job55TrackTagDelivery() {
        signIn()
        car()
        backend.answer("GET /toll-tag/tag-order/77",
            """{"id":77,"registrationPlate":"ABC1D23","trackingStatus":"SHIPPED","trackingMessage":"Saiu para entrega","trackingCode":"BR123"}""")
        val screen = open<TagDeliveryStatusActivity>(Intent(RuntimeEnvironment.getApplication(), TagDeliveryStatusActivity::class.java).putExtra("tagOrderId", 77L))
        assertTrue(screen.shows("Saiu para entrega"))
    }

    @Test
    fun job56ActivateAReceivedTag() {
        signIn()
        car()
        backend.answer("POST /toll-tag/tag/ZUL123456/validate", "{}")
        backend.answer("POST /toll-tag/tag/ZUL123456/activate", """{"status":"UNBLOCKED"}""")
        val code = open<ZalreLorCodeActivity>()
        code.findViewById<EditText>(R.id.code_input)!!.setText(" ZUL123456 ")
        code.findViewById<View>(R.id.confirm_button)!!.performClick()
        settle(10) { shadowOf(code).peekNextStartedActivity() != null }
        val next = shadowOf(code).nextStartedActivity
        assertEquals("ZUL123456", next.getStringExtra("serialNumber"))

        val activate = open<ZalreLorActivateActivity>(next)
        settle { activate.binding.btnActivate.isEnabled }
        activate.binding.terms.content.root.performClick()
        activate.binding.btnActivate.performClick()
        // Started screens are kept app-wide: wait for the share screen among them.
        val started = mutableListOf<String?>()
        settle(15) { generateSequence { activate.nextScreen() }.forEach { started += it }; ZalreLorRegisterCompleteShareActivity::class.java.name in started }
        assertTrue(backend.body("POST /toll-tag/tag/ZUL123456/activate")!!.contains("ABC1D23"))
        assertTrue(started.toString(), ZalreLorRegisterCompleteShareActivity::class.java.name in started)
    }

    @Test
    fun job57RechargeTheTag() {
        signIn()
        car()
        backend.answer("GET /toll-tag/checkout/recharge-options",
            """{"title":"Escolha o valor","options":[{"value":50.0,"fee":0.0},{"value":100.0,"fee":0.0}]}""")
        val screen = open<TagRechargeActivity>()
        assertTrue(screen.shows("100,00"))
        screen.tap("100,00")
        val checkout = shadowOf(screen).nextStartedActivity
        assertEquals(TagCheckoutActivity::class.java.name, checkout.component?.className)
    }

    @Test
    fun job58SetUpAutomaticRecharge() {
        signIn()
        car()
        backend.answer("GET /toll-tag/checkout/automatic-recharge-offer", """{"title":"Nunca fique sem saldo","subtitle":"Recarregue quando acabar"}""")
        backend.answer("GET /toll-tag/account/billing-configuration",
            """{"enabled":true,"status":"ACTIVE","billingOption":{"value":80.0},"paymentMethod":{"id":9,"lastDigits":"4321"}}""")
        val screen = open<ZalreLorAutoRechargeActivity>()
        assertTrue(screen.shows("Nunca fique sem saldo"))
        assertTrue(backend.requests.any { it.url.toString().contains("billing-configuration?registrationPlate=ABC1D23") })
    }

    @Test
    fun job59TagStatement() {
        signIn()
        car()
        backend.answer("POST /toll-tag/account/statement",
            """{"balance":42.5,"items":[{"id":5,"createdAt":"2026-12-01T10:00:00","placeType":"TOLL","type":"DEBIT","total":12.3,"registrationPlate":"ABC1D23","merchantName":"Praça Itupeva"}],"totalPages":1}""")
        val screen = open<ZalreLorStatementActivity>()
        assertTrue(screen.shows("42,50"))
    }

    @Test
    fun job60DisputeATagCharge() {
        signIn()
        car()
        backend.answer("POST /toll-tag/account/tag-transaction/tx-9/dispute/upload-url",
            """{"url":"http://localhost:8080/upload/tx-9","key":"disputes/tx-9","maxFileSizeMB":5,"allowedTypes":["image/jpeg","application/pdf"]}""")
        val screen = openDispute()
        // The upload limits come from the server; picking the photo or PDF needs the camera or the file picker.
        assertTrue(screen.shows("Máximo de 5MB"))
        assertTrue(backend.called("POST /toll-tag/account/tag-transaction/tx-9/dispute/upload-url"))
    }

    @Test
    fun job60ARefusedDisputeIsTold() {
        signIn()
        backend.answer("POST /toll-tag/account/tag-transaction/tx-9/dispute/upload-url", """{"message":"Esta cobrança já foi contestada"}""", 409)
        assertTrue(openDispute().shows("Esta cobrança já foi contestada"))
    }

    private fun openDispute() = open<TagDisputeWithUploadActivity>(Intent(RuntimeEnvironment.getApplication(), TagDisputeWithUploadActivity::class.java)
        .putExtra("TOLL_TAG_DASHBOARD_ITEM_EXTRA", ZalreLorDashboardItem(id = 5L, transactionId = "tx-9"))
        .putExtra(TagDisputeWithUploadActivity.SELECTED_REASON_EXTRA, KeyValue("CHARGED_TWICE", "Cobrança em duplicidade")))

    @Test
    fun job61BringATagFromAnotherIssuer() {
        signIn()
        car()
        backend.answer("POST /toll-tag/account/portability/77", "{}")
        val body = TagPortabilityBody(registrationPlates = listOf(TagOrderVehicle(id = 1L, registrationPlate = "ABC1D23", tagOrderId = 77L)))
        val intent = Intent(RuntimeEnvironment.getApplication(), TagPortabilityActivity::class.java)
            .putExtra("body", body).putExtra("tagOrderId", 77L)
        val screen = open<TagPortabilityActivity>(intent)
        screen.type(null, "ana@example.com")
        screen.tap(screen.getString(R.string.zul_toll_subscribe))
        settle { backend.called("POST /toll-tag/account/portability/77") }
        val sent = backend.body("POST /toll-tag/account/portability/77")!!
        assertTrue(sent, sent.contains("ana@example.com") && sent.contains("ABC1D23"))
    }

    @Test
    fun job62ReplaceATag() {
        signIn()
        car()
        backend.answer("GET /toll-tag/tag/replaceReasons",
            """[{"reason":"Tag danificada","action":"REPLACE","description":"A tag parou de funcionar"}]""")
        val screen = open<TagReplaceActivity>()
        assertTrue(screen.shows("A tag parou de funcionar"))
        screen.tap("A tag parou de funcionar")
        screen.tap("Continuar")
        // The dashboard that asked for it orders the new tag on this result.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun job63PlanARouteAndSeeTheTolls() {
        signIn()
        car()
        backend.answer("GET /toll/tolls", """[{"summary":"Via Anhanguera","distance":95000,"startAddress":"São Paulo","endAddress":"Campinas","polyline":"","tolls":[]}]""")
        val planner = open<TollPlannerActivity>()
        for ((slot, place) in listOf(0 to "Av. Paulista, São Paulo", 1 to "Centro, Campinas")) {
            val search = Intent().putExtra("ROUTE_POSITION_EXTRA", slot).putExtra("ADDRESS_EXTRA", AddressSearchResult(place, place, place))
            planner.onActivityResult(360, Activity.RESULT_OK, search)  // what the address search hands back
        }
        assertTrue(planner.shows("Av. Paulista, São Paulo"))  // the stop rows
        planner.binding.calculateButton.performClick()
        val started = mutableListOf<Intent>()  // the location permission request comes first
        settle { generateSequence { shadowOf(planner).nextStartedActivity }.toCollection(started).any { it.component?.className == TollPlannerRouteActivity::class.java.name } }
        val routes = started.first { it.component?.className == TollPlannerRouteActivity::class.java.name }  // the route list opens
        val query = backend.requests.first { it.url.encodedPath == "/toll/tolls" }.url
        assertEquals("Av. Paulista, São Paulo", query.queryParameter("origin"))
        assertEquals("Centro, Campinas", query.queryParameter("destination"))
        assertTrue(open<TollPlannerRouteActivity>(routes).shows("Rota 1"))  // the route list's row
    }
}
