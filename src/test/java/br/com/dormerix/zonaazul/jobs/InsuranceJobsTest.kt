package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreditCardActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteResultDetailActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 87–95: insurance, assistance and financial products. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {
    @get:Rule val backend = Backend()

    private fun car() = Vehicle(registrationPlate = "ABC1D23", brand = "Fiat", model = "Uno", id = 3L, year = 2020).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    /** A lazy list that comes back after a spinner is laid out only on the next pass, which the host doesn't run. */
    private fun Activity.relayout() = window.decorView.run {
        fun force(v: View) { v.forceLayout(); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { force(g.getChildAt(it)) } } }
        force(this)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    private inline fun <reified T : Activity> intent() = Intent(RuntimeEnvironment.getApplication(), T::class.java)

    @Test
    fun job87OpenTheInsuranceHub() {
        signIn(); car()
        backend.answer("GET /insurer/insurer/home/ABC1D23", """{"title":"Seguro do Uno","vehicle":{"text":"Fiat Uno 1.0"}}""")
        // The hub loads the plate's insurer home at start.
        val screen = open<InsurerDashboardActivity>()
        assertTrue(screen.shows("Seguro do Uno"))
        settle(5) { screen.relayout(); shownTexts(screen.window.decorView).contains("Fiat Uno 1.0") }
        assertTrue(screen.shows("Fiat Uno 1.0"))
    }

    @Test
    fun job92ViewMySavedPolicy() {
        signIn(); car()
        backend.answer("GET /insurer/insurer/ABC1D23", """{"name":"Porto Seguro","expirationMonth":3,"bonus":5}""")
        val screen = open<InsurerSavedActivity>()
        assertTrue(screen.shows("Porto Seguro"))
        assertTrue(screen.shows("Vencimento: Mar"))
    }

    @Test
    fun job93RequestASimpleQuote() {
        signIn(); car()
        backend.answer("POST /insurer/insurer/userQuote", "")
        val screen = open<InsurerRequestQuoteActivity>()
        screen.plateInput.setText("ABC1D23")
        screen.documentInput.setText("12345678909")
        settle(1)
        screen.binding.submitButton.performClick()
        settle(5) { screen.isFinishing }
        assertTrue(backend.body("POST /insurer/insurer/userQuote")!!.contains("12345678909"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun job94SeeMyHiredAssistance() {
        signIn(); car()
        backend.answer("GET /insurer-assistance/assistance/hired/ABC1D23",
            """{"title":"Assistência 24h","name":"Plano Essencial","registrationPlate":"ABC1D23"}""")
        val screen = open<HiredAssistanceActivity>(intent<HiredAssistanceActivity>().putExtra("registrationPlate", "ABC1D23"))
        assertTrue(screen.shows("Plano Essencial"))
    }

    @Test
    fun job95ReadAboutConsortium() {
        signIn()
        val screen = open<ConsortiumFaqActivity>()
        assertTrue(screen.shows("Vantagens de contratar um consórcio:"))
        assertTrue(screen.shows("Não exige entrada"))
    }

    @Test
    fun job91PickMyCurrentInsurer() {
        signIn(); car()
        backend.answer("GET /insurer/insurer", """[{"name":"Porto Seguro","insurerId":11},{"name":"Azul Seguros","insurerId":12}]""")
        val screen = open<InsuranceListActivity>()
        assertTrue(screen.shows("Azul Seguros"))
        screen.tap("Azul Seguros")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(12L, shadowOf(screen).resultIntent.getLongExtra("INSURER_ID", 0))
    }

    @Test
    fun job89ChooseAQuote() {
        signIn(); car()
        val quote = Gson().fromJson("""{"id":5,"title":"Porto Seguro Auto","insuranceCompany":{"name":"Porto Seguro"}}""", InsuranceQuote::class.java)
        val screen = open<InsurerQuoteResultDetailActivity>(intent<InsurerQuoteResultDetailActivity>()
            .putExtra("quote", quote).putExtra("callToAction", FormCallToAction(title = "CONTRATAR")))
        assertTrue(screen.shows("Porto Seguro Auto"))
        screen.tap("CONTRATAR")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(5, (shadowOf(screen).resultIntent.getParcelableExtra("quote", InsuranceQuote::class.java))!!.id)
    }

    @Test
    fun job88GetInsuranceQuotes() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote", """[{"title":"Suas cotações","quotes":[{"id":5,"title":"Auto","insuranceCompany":{"name":"Azul Seguros"}}]}]""")
        backend.answer("GET /insurer/insurance/quote/chat", """{"enabled":false}""")
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_READY"}""")
        // The quotation is ready: the screen shows the offers, each with its insurer and a button to take it.
        val screen = open<InsurerQuoteActivity>()
        assertTrue(screen.shows("Azul Seguros"))
        assertTrue(screen.shows("Contratar"))
    }

    @Test
    fun job88TheQuoteFindsMyCurrentInsurerByName() {
        signIn(); car()
        backend.answer("GET /insurer/insurer", """[{"name":"Porto Seguro","insurerId":11},{"name":"Azul Seguros","insurerId":12}]""")
        val screen = open<InsurerQuoteSearchCompanyActivity>()
        assertTrue(screen.shows("Porto Seguro"))
        screen.binding.searchInput.inputText.setText("azul")
        settle(2) { !shownTexts(screen.window.decorView).contains("Porto Seguro") }
        assertTrue(screen.shows("Azul Seguros"))
        assertEquals(false, shownTexts(screen.window.decorView).contains("Porto Seguro"))
    }

    @Test
    fun job90PayForThePolicy() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"CHECKOUT"}""")
        backend.answer("GET /insurer/insurance/checkout/pre-checkout", """{"id":77,"total":1890.5,
            "quote":{"id":5,"title":"Porto Seguro Auto","insuranceCompany":{"name":"Porto Seguro"}},
            "webPaymentInfo":{"paymentLink":"http://localhost:8080/pay?id=77","callbackUrl":"zul-digital://insurance-paid","paymentType":"CREDIT_CARD"}}""")
        val screen = open<InsurerQuoteActivity>()
        assertTrue(screen.shows("Porto Seguro Auto"))
        screen.tap("GLOBAL PAY")
        // The card payment runs on the insurer's web page, which calls the app back when it is paid.
        val payment = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, payment.component?.className)
        assertEquals("http://localhost:8080/pay?id=77&callback_url=zul-digital://insurance-paid", payment.getStringExtra("url"))
        assertEquals(213, payment.getIntExtra("REQUEST_CODE", 0))
    }

    @Test
    fun job88FindMyVehicleModel() {
        signIn(); car()
        backend.answer("GET /insurer/insurer/fipe/brand/models/search", """[{"brandName":"Fiat","brandModel":"Uno Mille 1.0"}]""")
        // The rows load brand logos; the picture loader's provider isn't started under the test host.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        val screen = open<InsurerQuoteSearchVehicleModelActivity>()
        screen.binding.searchField.inputText.setText("uno")
        settle(3) { screen.relayout(); shownTexts(screen.window.decorView).any { it.contains("Mille") } }
        assertTrue(screen.shows("Mille"))
    }

    @Test
    fun job89ChatAboutTheQuotes() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_READY"}""")
        backend.answer("GET /insurer/insurance/quote/inform", """{"title":"Um corretor vai falar com você"}""")
        val screen = open<InsurerQuoteActivity>()
        // The live chat button of the quote list.
        app.insurer.InsurerQuoteClickHandler(screen, 8)()
        settle(5) { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(InsurerQuoteChatRequestedActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job90EnterTheCardOnItsForm() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/checkout/pre-checkout/credit-card", """[{"title":"Dados do cartão","callToAction":{"title":"PAGAR"},"fields":[]}]""")
        val screen = open<InsurerQuoteCreditCardActivity>(intent<InsurerQuoteCreditCardActivity>().putExtra("PRE_CHECKOUT_TYPE_EXTRA", "CREDIT_CARD"))
        assertTrue(screen.shows("PAGAR"))
    }
}
