/*
 * Runs the insurance hub, policy, quote, payment, assistance and consortium screens under
 * Robolectric against canned server replies, one scenario per test. Each test signs in, stores a
 * Fiat Uno with plate ABC1D23, registers replies by method and path, then drives screens by
 * tapping shown texts and typing into fields, asserting both what shows and the request bodies
 * sent. Screens started for a result get it back through receiveResult with the exact intent that
 * started them, so helpers such as buyAssistance and payWith hand those intents on. relayout and
 * nodes reach content that the host lays out late or that lives in Compose, and hubRow, checkout,
 * payWith and confirmPayment chain the payment steps that several tests share.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import br.com.dormerix.zonaazul.press
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity
import br.com.dormerix.zonaazul.activity.SchemeLauncherActivity
import android.net.Uri
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreditCardActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteDirectDebitActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteResultDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreatePortoCardActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuotePortoCardMoreInfoActivity
import app.insurer.PortoCardActions
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.jalravo.ftz.R
import app.util2.AppUtils
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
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
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 87–95: insurance, assistance and financial products. */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobsTest {
    @get:Rule val backend = Backend()

    /**
     * The plate picks every hub path such as /home/ABC1D23; copyToRealmOrUpdate keys on id 3, so a
     * repeated call overwrites instead of duplicating.
     */
    private fun car() = Vehicle(registrationPlate = "ABC1D23", brand = "Fiat", model = "Uno", id = 3L, year = 2020).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    /** A lazy list that comes back after a spinner is laid out only on the next pass, which the host doesn't run. */
    private fun Activity.relayout() = window.decorView.run {
        // Marks every view in the tree as needing layout, recursing through each ViewGroup's
        // children, so the measure below reaches views that were laid out before.
        fun force(v: View) { v.forceLayout(); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { force(g.getChildAt(it)) } } }
        force(this)
        // Measures and lays out at the decor view's current size and bounds, so nothing moves;
        // only the pending layout pass is run now.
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
        // Each settle round relayouts before reading the texts, because the vehicle row appears
        // only after a layout pass.
        settle(5) { screen.relayout(); shownTexts(screen.window.decorView).contains("Fiat Uno 1.0") }
        assertTrue(screen.shows("Fiat Uno 1.0"))
    }

    @Test
    fun job92ViewMySavedPolicy() {
        signIn(); car()
        // Frames follow the looper's clock, or the spinner shown while the policy is deleted keeps a settle from ending.
        ShadowChoreographer.setPaused(true)
        backend.answer("GET /insurer/insurer/home/ABC1D23", """{"title":"Seguro do Uno"}""")
        // expirationMonth 3 is checked below as Vencimento: Mar and bonus 5 as Classe de bônus: 5.
        backend.answer("GET /insurer/insurer/ABC1D23", """{"name":"Porto Seguro","insurerId":11,"expirationMonth":3,"bonus":5,
            "insurancePolicyUrl":"http://localhost:8080/files/policy.pdf"}""")
        // The hub's "current policy" button opens the saved policy.
        val hub = open<InsurerDashboardActivity>()
        settle(5) { hub.relayout(); shownTexts(hub.window.decorView).contains("Já tenho seguro") }
        hub.tap("Já tenho seguro")
        // The starting intent is kept, because handing the saved screen's result back to the hub
        // at the end needs it.
        val saved = shadowOf(hub).nextStartedActivityForResult.intent
        val screen = open<InsurerSavedActivity>(saved)
        assertTrue(screen.shows("Porto Seguro"))
        assertTrue(screen.shows("Vencimento: Mar"))
        assertTrue(screen.shows("Classe de bônus: 5"))
        // Its policy file opens in the PDF viewer.
        screen.tap("Ver apólice")
        val pdf = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PDFRendererActivity::class.java.name, pdf.component?.className)
        assertEquals("http://localhost:8080/files/policy.pdf", pdf.getStringExtra("imageUrl"))
        // The menu's "Não tenho mais seguro" asks first; "Sim" deletes the plate's insurer and closes, and the hub loads again.
        backend.answer("DELETE /insurer/insurer/ABC1D23", "")
        // The node carrying the action icon description isn't itself pressed; its parent is, which
        // the menu's sheet appearing then confirms.
        screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("action icon") }.parent!!.press()
        // The menu's sheet comes up on the screen.
        assertTrue(screen.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Não tenho mais seguro" } && n.boundsInWindow.height > 0 })
        screen.tap("Não tenho mais seguro")
        assertTrue(screen.shows("Você tem certeza que deseja excluir esse seguro?"))
        screen.tap("Sim")
        // Waits until the screen finishes after Sim, before the delete call is checked.
        settle { screen.isFinishing }
        assertTrue(backend.called("DELETE /insurer/insurer/ABC1D23"))
        // The new home reply is registered before the result goes back, so the hub's reload can
        // only show the new title.
        backend.answer("GET /insurer/insurer/home/ABC1D23", """{"title":"Proteja seu Uno"}""")
        shadowOf(hub).receiveResult(saved, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(hub.shows("Proteja seu Uno"))
    }

    @Test
    fun job93RequestASimpleQuote() {
        signIn(); car()
        backend.answer("POST /insurer/insurer/userQuote", "")
        val screen = open<InsurerRequestQuoteActivity>()
        screen.plateInput.setText("ABC1D23")
        screen.documentInput.setText("12345678909")
        // One settle lets the typed plate and document be taken in before submit is clicked.
        settle(1)
        screen.binding.submitButton.performClick()
        settle(5) { screen.isFinishing }
        assertTrue(backend.body("POST /insurer/insurer/userQuote")!!.contains("12345678909"))
        // The request must carry the document typed, and the screen must close with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** The Compose nodes of this screen's first Compose root. */
    private fun Activity.nodes(): List<SemanticsNode> {
        // Collects the node and all its descendants depth-first, parent before children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Walks the view tree level by level, each level being the children of the previous one,
        // and stops when a level is empty; the first view that is a RootForTest in that
        // breadth-first order is the Compose root used.
        val root = generateSequence(listOf<View>(window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<RootForTest>().first()
        // Reads the unmerged tree, so texts and actions of child nodes stay on their own nodes
        // instead of being merged into parents.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Settles until [row] shows on the hub, scrolling its list down as a finger does; tells whether it shows. */
    private fun InsurerDashboardActivity.scrolledTo(row: String): Boolean {
        settle(5) {
            relayout()
            // Scrolls the first scrollable node by 400 downward on each round, as a finger moving
            // up the list would, until the row shows or the settle ends.
            nodes().firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
            shownTexts(window.decorView).any { it.contains(row) }
        }
        // The settle can end without the row showing, so the texts are checked again for the
        // answer.
        return shownTexts(window.decorView).any { it.contains(row) }
    }

    /** The hub of the car's plate answering [home], where [row] is tapped. */
    private fun hubRow(home: String, row: String): InsurerDashboardActivity {
        backend.answer("GET /insurer/insurer/home/ABC1D23", home)
        // The tap runs whether or not the scroll reached the row.
        return open<InsurerDashboardActivity>().also { it.scrolledTo(row); it.tap(row) }
    }

    @Test
    fun job94SeeMyHiredAssistance() {
        signIn(); car()
        backend.answer("GET /insurer-assistance/assistance/hired/ABC1D23", """{"title":"Assistência 24h","name":"Plano Essencial",
            "services":{"title":"Serviços","items":[{"title":"Reboque leve"},{"title":"Chaveiro"}]},"categoriesTitle":"Como acionar",
            "categories":[{"contactType":"PHONE","name":"Telefone","details":[{"label":"Capitais","detail":"0800 000 0000"}]}]}""")
        // The hub's hired-assistance row opens the plan of the car's plate.
        val hub = hubRow("""{"title":"Seguro do Uno","hiredAssistance":{"title":"Minha assistência 24h","isContracted":true}}""", "Minha assistência 24h")
        val screen = open<HiredAssistanceActivity>(shadowOf(hub).nextStartedActivity)
        assertTrue(screen.shows("Plano Essencial"))
        // How to call it: the number opens the dialer.
        screen.tap("0800 000 0000")
        // The tel: URI keeps the number exactly as the detail gives it, spaces included.
        assertEquals("tel:0800 000 0000", shadowOf(screen).nextStartedActivity.dataString)
        // Its services list.
        screen.tap("Serviços")
        val services = open<ServicesDetailActivity>(shadowOf(screen).nextStartedActivity)
        assertTrue(services.shows("Reboque leve") && services.shows("Chaveiro"))
    }

    /** From the hub's second package to its checkout, paid by the offer's saved card; the order answers [order]. */
    private fun buyAssistance(order: String): Triple<InsurerDashboardActivity, Intent, AssistanceCheckoutActivity> {
        // Card id 5 must match the pre-checkout's preferredPaymentMethod so the order carries
        // paymentMethodId 5.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; detail = "Visa" }) }
        backend.answer("GET /insurer-assistance/assistance/pre-checkout", """{"title":"Assistência 24h","productId":42,"total":12.99,
            "assistance":{"title":"Plano Completo"},"preferredPaymentMethod":{"id":5,"type":"CREDIT","lastDigits":"1111"}}""")
        backend.answer("POST /insurer-assistance/assistance/order", order)
        val hub = hubRow("""{"title":"Seguro do Uno","assistances":{"title":"Assistência 24h","quotes":[
            {"id":41,"title":"Plano Essencial","heading":"R$ 7,99/mês"},{"id":42,"title":"Plano Completo","heading":"R$ 12,99/mês"}]}}""", "Plano Completo")
        val started = shadowOf(hub).nextStartedActivityForResult.intent
        val checkout = open<AssistanceCheckoutActivity>(started)
        assertTrue(checkout.shows("Plano Completo"))
        assertTrue(backend.requests.any { it.url.toString().contains("pre-checkout?packageId=42") })
        // The button is found by the global_pay string in upper case, the form it is shown in.
        checkout.tap(checkout.getString(R.string.global_pay).uppercase())
        val buy = shadowOf(checkout).nextStartedActivity
        val sheet = open<ProductBuyDialog>(buy)
        sheet.slideToConfirm()
        // The sheet's result goes back to the checkout under the intent that started the sheet.
        shadowOf(checkout).receiveResult(buy, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        settle { backend.called("POST /insurer-assistance/assistance/order") }
        // The hub and its starting intent are returned with the checkout so a test can hand the
        // checkout's result back to the hub.
        return Triple(hub, started, checkout)
    }

    @Test
    fun job94BuyRoadsideAssistance() {
        signIn(); car()
        val (hub, started, checkout) = buyAssistance("""{"id":77,"status":"PAYMENT_APPROVED","title":"Assistência contratada"}""")
        // The order carries the package and the card.
        assertTrue(backend.body("POST /insurer-assistance/assistance/order")!!.let { it.contains("\"packageId\":42") && it.contains("\"paymentMethodId\":5") })
        // The order reply's title is what the checkout shows.
        assertTrue(checkout.shows("Assistência contratada"))
        settle { checkout.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        // Back on the hub, which reloads: the plan is hired.
        backend.answer("GET /insurer/insurer/home/ABC1D23", """{"title":"Seguro do Uno","hiredAssistance":{"title":"Plano Completo contratado"}}""")
        shadowOf(hub).receiveResult(started, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        assertTrue(hub.scrolledTo("Plano Completo contratado"))
    }

    @Test
    fun job94ARejectedPaymentIsToldAndTheCheckoutStays() {
        signIn(); car()
        val (_, _, checkout) = buyAssistance("""{"id":78,"status":"PAYMENT_REJECTED","title":"Pagamento recusado"}""")
        assertTrue(checkout.shows("Pagamento recusado"))
        // Three settles give the checkout time to finish if it would; after a rejected payment it
        // must still be open.
        settle(3)
        assertTrue(!checkout.isFinishing)
    }

    @Test
    fun job95ReadAboutConsortiumAndCarEquity() {
        signIn()
        // The links below are followed with this preference set to true.
        AppUtils.putPrefBoolean(RuntimeEnvironment.getApplication(), "ROLE_BETA_PRO", true)
        fun follow(link: String): Intent {
            val launcher = open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            // Drains every activity the launcher started, ending at null, and keeps the last one;
            // last() throws if the launcher started none.
            return generateSequence { shadowOf(launcher).nextStartedActivity }.toList().last()
        }
        val consortium = open<ConsortiumFaqActivity>(follow("zul-digital://consorcio"))
        assertTrue(consortium.shows("Consórcio de veículos"))
        assertTrue(consortium.shows("Não exige entrada"))
        // The call to action opens the chat with a consortium specialist.
        consortium.tap("Faça uma simulação")
        // The call to action must start an intent whose data is a chat link.
        assertTrue(shadowOf(consortium).nextStartedActivity.dataString!!.startsWith("https://wa.me/"))
        val equity = open<MibeLioFaqActivity>(follow("zul-digital://car-equity"))
        assertTrue(equity.shows("Crédito com garantia do carro"))
    }

    @Test
    fun job91RegisterMyCurrentPolicy() {
        signIn(); car()
        backend.answer("GET /insurer/insurer", """[{"name":"Porto Seguro","insurerId":11},{"name":"Azul Seguros","insurerId":12}]""")
        backend.answer("POST /insurer/insurer/save", """{"name":"Azul Seguros","insurerId":12,"expirationMonth":3,"bonus":7}""")
        // The hub's item that the home sends with the action NEW_USER_INSURER opens the policy's form.
        val hub = hubRow("""{"title":"Seguro do Uno","items":[{"action":"QUOTATION","title":"Cotar seguro"},
            {"action":"NEW_USER_INSURER","title":"Cadastrar meu seguro atual"}]}""", "Cadastrar meu seguro atual")
        val form = open<InsurerFormActivity>(shadowOf(hub).nextStartedActivityForResult.intent)
        // The form's first step lists the insurers of GET /insurer/insurer.
        assertTrue(form.shows("Azul Seguros"))
        // Insurer, renewal month and bonus class, step by step; the bonus step's button waits for a class.
        form.tap("Azul Seguros")
        assertTrue(form.shows("Qual o mês de vencimento do seu seguro?"))
        form.tap("Mar")
        assertTrue(form.shows("Selecionar"))
        form.tap("Selecionar")
        form.tap("7")
        form.tap("CONTINUAR")
        // The policy is saved for the car's plate, and the policy file can be sent next.
        assertTrue(form.shows("ENVIAR APÓLICE"))
        settle(5) { backend.called("POST /insurer/insurer/save") }
        val saved = backend.body("POST /insurer/insurer/save")!!
        // Insurer 12, month 3 and bonus 7 come from the taps; the plate comes from the stored car,
        // not from the form.
        assertTrue(saved, listOf("\"insurerId\":12", "\"expirationMonth\":3", "\"bonus\":7", "\"registrationPlate\":\"ABC1D23\"").all { saved.contains(it) })
    }

    @Test
    fun job91PickMyCurrentInsurer() {
        signIn(); car()
        backend.answer("GET /insurer/insurer", """[{"name":"Porto Seguro","insurerId":11},{"name":"Azul Seguros","insurerId":12}]""")
        val screen = open<InsuranceListActivity>()
        assertTrue(screen.shows("Azul Seguros"))
        screen.tap("Azul Seguros")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // INSURER_ID 12 is the insurerId of the tapped row; the default 0 makes a missing extra
        // fail the assertion.
        assertEquals(12L, shadowOf(screen).resultIntent.getLongExtra("INSURER_ID", 0))
    }

    @Test
    fun job89ChooseAQuote() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote", """[{"quotes":[{"id":5,"title":"Porto Seguro Auto","transmissionType":"NATIVE","insuranceCompany":{"name":"Porto Seguro"}}]}]""")
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_READY"}""")
        backend.answer("POST /insurer/insurance/quote/select", """[{"title":"Dados para a contratação","fields":[{"id":"email","type":"EMAIL","title":"E-mail"},
            {"id":"birthDate","type":"DATE","title":"Data de nascimento"}]}]""")
        val screen = open<InsurerQuoteActivity>()
        assertTrue(screen.shows("Porto Seguro"))
        // "Contratar" on the quote opens its detail, whose CONTRATAR hands the quote back.
        screen.tap("Contratar")
        // The detail's starting intent is kept so its result can be handed back to the quote
        // screen.
        val detailIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val detail = open<InsurerQuoteResultDetailActivity>(detailIntent)
        assertTrue(detail.shows("Porto Seguro Auto"))
        detail.tap("CONTRATAR")
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        shadowOf(screen).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        // The quote is selected for the plate, and the hiring form follows.
        assertTrue(screen.shows("Dados para a contratação"))
        // The select request carries the id 5 of the quote taken in the detail.
        assertTrue(backend.body("POST /insurer/insurance/quote/select")!!.contains("\"quoteId\":5"))
        // Its date field opens the date picker.
        screen.tap("Data de nascimento")
        // The date field opens a picker fragment under the tag DATE_PICKER.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("DATE_PICKER") != null)
    }

    @Test
    fun job88GetInsuranceQuotes() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote", """[{"title":"Suas cotações","quotes":[{"id":5,"title":"Auto","insuranceCompany":{"name":"Azul Seguros"}}]}]""")
        // Chat is off here, so only the quote list is checked.
        backend.answer("GET /insurer/insurance/quote/chat", """{"enabled":false}""")
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_READY"}""")
        // The quotation is ready: the screen shows the offers, each with its insurer and a button to take it.
        val screen = open<InsurerQuoteActivity>()
        assertTrue(screen.shows("Azul Seguros"))
        assertTrue(screen.shows("Contratar"))
    }

    @Test
    fun job88AnswerTheQuoteFormAndSeeTheQuotes() {
        signIn(); car()
        // Finds the last POST to exactly /insurer/insurance/quote, so /quote/start and
        // /quote/select don't count; null when none was sent.
        fun answers() = backend.requests.lastOrNull { it.method == "POST" && it.url.encodedPath == "/insurer/insurance/quote" }?.body?.utf8()
        backend.answer("GET /insurer/insurer/home/ABC1D23", """{"title":"Seguro do Uno","vehicle":{"text":"Fiat Uno 1.0","modelYear":2020}}""")
        // An empty 202 reply is the answer to the sent form.
        backend.answer("POST /insurer/insurance/quote", "", code = 202)
        backend.answer("GET /insurer/insurance/quote", """[{"quotes":[{"id":5,"title":"Auto","insuranceCompany":{"name":"Azul Seguros"}}]}]""")
        backend.answer("GET /insurer/insurance/quote/chat", """{"enabled":false}""")
        // QUOTATION_START makes the screen show the form from /quote/start instead of the quotes.
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_START"}""")
        backend.answer("POST /insurer/insurance/quote/start", """[{"title":"Quem dirige o carro?","callToAction":{"title":"VER COTAÇÕES"},
            "fields":[{"id":"name","type":"TEXT","title":"Nome completo"},{"id":"cpf","type":"CPF","title":"CPF do condutor"}]}]""")
        // The hub's quote button opens the quote form for the hub's car model.
        val hub = open<InsurerDashboardActivity>()
        settle(5) { hub.relayout(); shownTexts(hub.window.decorView).contains("Fazer cotação") }
        hub.tap("Fazer cotação")
        val screen = open<InsurerQuoteActivity>(shadowOf(hub).nextStartedActivityForResult.intent)
        assertTrue(screen.shows("Quem dirige o carro?"))
        assertTrue(screen.shows("CPF do condutor"))
        // A CPF that fails its check digits is refused, and nothing is sent.
        screen.type(null, "Ana Souza", "12345678900")
        screen.tap("VER COTAÇÕES")
        assertTrue(screen.shows(screen.getString(R.string.insurer_form_error)))
        assertEquals(null, answers())
        screen.type(null, "Ana Souza", "52998224725")
        // The ready status is registered before the second tap, so the status asked after sending
        // finds the quotes ready.
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_READY"}""")
        screen.tap("VER COTAÇÕES")
        // The answers go out by field (the CPF as the form formats it), the status is asked again, and the quotes show.
        assertTrue(screen.shows("Azul Seguros"))
        val sent = answers()!!
        // The CPF typed as 52998224725 is sent as 529.982.247-25, formatted by the form.
        assertTrue(sent, sent.contains("\"name\":\"Ana Souza\"") && sent.contains("\"cpf\":\"529.982.247-25\""))
    }

    @Test
    fun job88TheQuoteFindsMyCurrentInsurerByName() {
        signIn(); car()
        backend.answer("GET /insurer/insurer", """[{"name":"Porto Seguro","insurerId":11},{"name":"Azul Seguros","insurerId":12}]""")
        val screen = open<InsurerQuoteSearchCompanyActivity>()
        assertTrue(screen.shows("Porto Seguro"))
        screen.binding.searchInput.inputText.setText("azul")
        // The filter matches azul against Azul Seguros regardless of case; the settle waits until
        // the other insurer is gone.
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
        screen.tap(screen.getString(R.string.global_pay).uppercase())
        // The card payment runs on the insurer's web page, which calls the app back when it is paid.
        val payment = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, payment.component?.className)
        // The payment link already has a query, so the callback URL is added with an ampersand as
        // callback_url.
        assertEquals("http://localhost:8080/pay?id=77&callback_url=zul-digital://insurance-paid", payment.getStringExtra("url"))
        assertEquals(213, payment.getIntExtra("REQUEST_CODE", 0))
        // Once paid, the page calls the app back: the quote's status is asked again and the policy's issuing shows.
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"PROCESSING"}""")
        backend.answer("GET /insurer/insurance/checkout/processing", """{"title":"Estamos emitindo sua apólice"}""")
        // An empty intent with RESULT_OK is the page's callback; the status asked next is
        // PROCESSING, which shows the issuing text.
        shadowOf(screen).receiveResult(payment, Activity.RESULT_OK, Intent())
        assertTrue(screen.shows("Estamos emitindo sua apólice"))
    }

    @Test
    fun job88FindMyVehicleModel() {
        signIn(); car()
        backend.answer("GET /insurer/insurer/fipe/brand/models/search", """[{"brandName":"Fiat","brandModel":"Uno Mille 1.0"}]""")
        // The rows load brand logos; the picture loader's provider isn't started under the test host.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        val screen = open<InsurerQuoteSearchVehicleModelActivity>()
        screen.binding.searchField.inputText.setText("uno")
        // Relayouts each round, because the rows that come back are laid out only on the next
        // pass.
        settle(3) { screen.relayout(); shownTexts(screen.window.decorView).any { it.contains("Mille") } }
        assertTrue(screen.shows("Mille"))
    }

    @Test
    fun job89ChatAboutTheQuotes() {
        signIn(); car()
        AppUtils.getRemoteString("insurance_chat_button")
        // The chat button's title and its enabled flag come from these remote-config defaults for
        // insurance_chat_button, set on the config object read after getRemoteString.
        AppUtils.remoteConfig!!.setDefaultsAsync(mapOf<String, Any>("insurance_chat_button" to """{"enabled":true,"title":"Fale com um corretor","duration":60000}"""))
        backend.answer("GET /insurer/insurance/quote", """[{"quotes":[{"id":5,"title":"Auto","insuranceCompany":{"name":"Azul Seguros"}}]}]""")
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"QUOTATION_READY"}""")
        backend.answer("GET /insurer/insurance/quote/chat", """{"enabled":true}""")
        backend.answer("GET /insurer/insurance/quote/inform", """{"title":"Um corretor vai falar com você"}""")
        val screen = open<InsurerQuoteActivity>()
        assertTrue(screen.shows("Azul Seguros"))
        // The live chat button of the quote list asks for a broker's chat, whose answer opens the confirmation.
        screen.tap("Fale com um corretor")
        settle(5) { shadowOf(screen).peekNextStartedActivity() != null }
        val chat = open<InsurerQuoteChatRequestedActivity>(shadowOf(screen).nextStartedActivity)
        assertTrue(chat.shows("Um corretor vai falar com você"))
        // The inform request carries the stored car's plate as registrationPlate.
        assertEquals("ABC1D23", backend.requests.last { it.url.encodedPath.endsWith("/quote/inform") }.url.queryParameter("registrationPlate"))
    }

    @Test
    fun job89AskABrokerWhenNoQuoteCameBack() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"ERROR"}""")
        backend.answer("POST /insurer/insurance/quote/request-bpo", "")
        val screen = open<InsurerQuoteActivity>()
        assertTrue(screen.shows("Desculpe, não conseguimos calcular nenhuma cotação."))
        screen.tap("Fale com nossos especialistas")
        // The request is taken: the screen tells what comes next, no longer loading, and its button closes it.
        assertTrue(screen.shows("Falta pouco para conferir suas cotações!"))
        assertTrue(backend.called("POST /insurer/insurance/quote/request-bpo"))
        // loadingState is read with !!, so the test fails if it was never set; false means no
        // spinner remains.
        assertEquals(false, screen.loadingState!!.value)
        screen.tap("Ok, entendi")
        assertTrue(screen.isFinishing)
        // Ok, entendi closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** The quote's checkout (status CHECKOUT, pre-checkout 77) with its payment options: card and direct debit. */
    private fun checkout() {
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"CHECKOUT"}""")
        // Both payment options of the pre-checkout become rows on the options sheet that payWith
        // taps.
        backend.answer("GET /insurer/insurance/checkout/pre-checkout", """{"id":77,"total":1890.5,
            "quote":{"id":5,"title":"Porto Seguro Auto","insuranceCompany":{"name":"Porto Seguro"}},
            "paymentOptions":[{"title":"Cartão de crédito","subtitle":"Até 12x","paymentType":"CREDIT_CARD"},
                {"title":"Débito em conta","subtitle":"Mensal","paymentType":"DIRECT_DEBIT"}]}""")
    }

    /** Taps the checkout's pay button and, on the options sheet, [option]; gives the payment form's start. */
    private fun InsurerQuoteActivity.payWith(option: String): Intent {
        assertTrue(shows("Porto Seguro Auto"))
        tap(getString(R.string.global_pay).uppercase())
        // The options sheet is searched from the decor view, where its rows show.
        window.decorView.tap(option)
        // The payment form is started for a result, so its starting intent is returned to hand the
        // result back later.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    /** The finished [form]'s result opens the payment dialog ([type]), slid to confirm; once paid the policy's issuing shows. */
    private fun InsurerQuoteActivity.confirmPayment(start: Intent, form: Activity, type: String): Intent {
        // The finished form's result, handed back under its starting intent, makes the quote
        // screen start the payment sheet.
        shadowOf(this).receiveResult(start, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        val sheet = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(type, sheet.getStringExtra("paymentType"))
        // The sheet carries the pre-checkout id 77 of the checkout reply.
        assertEquals(77, sheet.getIntExtra("PRE_CHECKOUT_ID_EXTRA", 0))
        val dialog = open<ProductBuyDialog>(sheet)
        dialog.slideToConfirm()
        // Registered after the slide but before the sheet's result returns, so the status asked
        // after payment finds PROCESSING.
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"PROCESSING"}""")
        backend.answer("GET /insurer/insurance/checkout/processing", """{"title":"Estamos emitindo sua apólice"}""")
        shadowOf(this).receiveResult(sheet, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        assertTrue(shows("Estamos emitindo sua apólice"))
        return sheet
    }

    @Test
    fun job90PayByCardOnItsForm() {
        // The card goes encrypted with the user's key, as the login hands it, in 64-byte blocks.
        val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(512) }.genKeyPair()
        // The public key is given to the signed-in user in Base64 of its encoded form.
        signIn(br.com.dormerix.zonaazul.model.User(id = 7L, name = "Ana", publicKey = java.util.Base64.getEncoder().encodeToString(keys.public.encoded))); car()
        checkout()
        backend.answer("GET /insurer/insurance/checkout/pre-checkout/credit-card", """[{"title":"Dados do cartão","callToAction":{"title":"PAGAR"},
            "fields":[{"id":"card","type":"CREDIT_CARD","title":"Cartão"}]}]""")
        backend.answer("POST /card-vault/card-tokenizer", """{"id":"tok-9","lastDigits":"1111"}""")
        backend.answer("POST /insurer/insurance/checkout/pre-checkout/credit-card", """{"id":41,"type":"CREDIT_CARD","lastDigits":"1111"}""")
        val screen = open<InsurerQuoteActivity>()
        val start = screen.payWith("Cartão de crédito")
        val form = open<InsurerQuoteCreditCardActivity>(start)
        // Validade 1229 is month 12 and year 29, which the card body below must carry as
        // expirationYear 2029.
        for ((label, text) in listOf("Nome do titular" to "ANA SOUZA", "Número" to "4111111111111111", "Validade" to "1229")) form.type(label, text)
        form.tap("PAGAR")
        settle(5) { form.isFinishing }
        // The card typed is tokenized, and the token is sent as the answer of pre-checkout 77.
        val rsa = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding").apply { init(javax.crypto.Cipher.DECRYPT_MODE, keys.private) }
        // NoPadding decrypts each 64-byte block into a full block, so leading zero bytes are
        // trimmed before the blocks are joined into text.
        val card = java.util.Base64.getDecoder().decode(backend.body("POST /card-vault/card-tokenizer")!!).toList().chunked(64)
            .joinToString("") { String(rsa.doFinal(it.toByteArray())).trimStart('\u0000') }
        assertTrue(card, card.contains("\"cardNumber\":4111111111111111") && card.contains("ANA SOUZA") && card.contains("\"expirationYear\":2029"))
        val sent = backend.body("POST /insurer/insurance/checkout/pre-checkout/credit-card")!!
        // The token tok-9 from the tokenizer and the pre-checkout id 77 must both be in the saved
        // card request.
        assertTrue(sent, sent.contains("tok-9") && sent.contains("77"))
        screen.confirmPayment(start, form, "INSURANCE_CREDIT_CARD")
    }

    @Test
    fun job90PayByDirectDebitFromMyBank() {
        signIn(); car()
        checkout()
        backend.answer("GET /insurer/insurance/checkout/pre-checkout/direct-debit", """[{"title":"Informe os dados bancários:","fields":[{"id":"account","type":"DIRECT_DEBIT"}]}]""")
        backend.answer("GET /insurer/insurance/checkout/pre-checkout/direct-debit/banks", """[{"id":"341","name":"Itaú"},{"id":"1","name":"Banco do Brasil"}]""")
        backend.answer("POST /insurer/insurance/checkout/pre-checkout/direct-debit", """{"bankCode":341,"agency":1234,"accountNumber":56789,"accountDigit":0}""")
        val screen = open<InsurerQuoteActivity>()
        val start = screen.payWith("Débito em conta")
        val form = open<InsurerQuoteDirectDebitActivity>(start)
        assertTrue(form.shows("Informe os dados bancários:"))
        // With no bank picked the form is refused, and nothing is sent.
        form.tap("CONTINUAR")
        // With no bank picked, the form shows the form error and sends nothing.
        assertTrue(form.shows(form.getString(R.string.insurer_form_error)))
        assertEquals(false, backend.called("POST /insurer/insurance/checkout/pre-checkout/direct-debit"))
        // The bank field opens the pre-checkout's banks; the bank picked shows, and its branch and account are asked.
        form.tap("Banco")
        val pick = shadowOf(form).nextStartedActivityForResult.intent
        val banks = open<InsurerQuoteSearchBankActivity>(pick)
        // The banks request carries the pre-checkout id 77 as precheckoutId.
        assertEquals("77", backend.requests.last { it.url.encodedPath.endsWith("/banks") }.url.queryParameter("precheckoutId"))
        banks.window.decorView.tap("Itaú")
        // The bank screen's result goes back to the form under the intent that started it.
        shadowOf(form).receiveResult(pick, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        assertTrue(form.shows("Itaú"))
        for ((label, text) in listOf("Agência" to "1234", "Conta corrente" to "56789", "Dígito" to "0")) form.type(label, text)
        form.tap("CONTINUAR")
        settle(5) { form.isFinishing }
        val sent = backend.body("POST /insurer/insurance/checkout/pre-checkout/direct-debit")!!
        // The bank code goes as the number 341, while the agency goes as the string 1234 typed.
        assertTrue(sent, sent.contains("\"bankCode\":341") && sent.contains("\"agency\":\"1234\"") && sent.contains("56789"))
        // The account the server took is confirmed on the payment dialog.
        assertEquals(1234, screen.confirmPayment(start, form, "DIRECT_DEBIT").getIntExtra("agency", 0))
    }

    @Test
    fun job90ReadMoreAboutTheNewPortoCard() {
        signIn(); car()
        backend.answer("GET /insurer/insurance/quote/status", """{"status":"CHECKOUT"}""")
        backend.answer("GET /insurer/insurance/checkout/pre-checkout", """{"id":77,"total":1890.5,
            "quote":{"id":5,"title":"Porto Seguro Auto","insuranceCompany":{"name":"Porto Seguro"}},
            "paymentOptions":[{"title":"Novo cartão Porto","subtitle":"Sem anuidade","paymentType":"NEW_PORTO_CARD"}]}""")
        backend.answer("GET /insurer/insurance/checkout/pre-checkout/new-porto-card", """{"title":"Cartão de crédito Porto",
            "endpointParams":{"insurerName":"Saiba mais"},"moreInfo":{"title":"Saiba mais","detail":{"title":"Sobre o cartão de crédito",
            "bullets":["Anuidade grátis no primeiro ano","Cartão adicional sem anuidade"],"footerNotes":["Vale para a primeira bandeira"],
            "callToAction":{"title":"SIM, QUERO!","text":"Quer o cartão?"}}}}""")
        val screen = open<InsurerQuoteActivity>()
        // The options sheet has the single option, whose form is started for a result.
        val form = open<InsurerQuoteCreatePortoCardActivity>(screen.payWith("Novo cartão Porto"))
        assertTrue(form.shows("Cartão de crédito Porto"))
        // The "Saiba mais" link under the form (its action 0) opens the card's details: the title, each bullet,
        // the footer note and the call to action's question.
        PortoCardActions(form, 0).invoke()
        // The details screen is started for a result from the form.
        val more = open<InsurerQuotePortoCardMoreInfoActivity>(shadowOf(form).nextStartedActivityForResult.intent)
        for (text in listOf("Sobre o cartão de crédito", "Anuidade grátis no primeiro ano", "Cartão adicional sem anuidade",
                "Vale para a primeira bandeira", "Quer o cartão?")) assertTrue(text, more.shows(text))
    }
}
