/*
 * Drives the payment screens end to end under Robolectric. Each test signs in, registers canned
 * server answers on the backend rule and opens one activity with the extras a caller would pass.
 * It then acts on that activity's views and checks what was shown, which requests went out with
 * which bodies, and which screen or result came next. Where one screen starts another, the test
 * opens the started intent itself and hands the child's result code and intent back with
 * receiveResult, so chains such as card list, card form and card list again run in the order the
 * app meets them. Saved cards are written to the default Realm in a transaction before the screen
 * that lists them opens. IntercomUpdateShadow replaces the support SDK's user update so that a
 * reported refusal can be read back after the tap.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.appcompat.app.AlertDialog
import app.listeners2.PaymentActivity
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.CBBTermsActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.HistoryActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.ReceiptActivity
import br.com.dormerix.zonaazul.activity.SelectBankActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.dialog.MailReceiptDialog
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.ValidatePaymentActivity
import br.com.dormerix.zonaazul.activity.ValidatePaymentValueActivity
import br.com.dormerix.zonaazul.model.History
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentTypeItem
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.jalravo.ftz.R
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Intercom's user updates, which go to a server that can't be had here: kept for the test to read. */
@Implements(Intercom::class)
class IntercomUpdateShadow {
    /**
     * The list lives in the companion object, so entries from every test run with this shadow in
     * the same process land in one list; nothing in the shadow clears it, which is why the reader
     * takes lastOrNull rather than a fixed index.
     */
    companion object { val updates = mutableListOf<Map<String, Any?>>() }

    /**
     * While the shadow is active, this runs in place of Intercom's updateUser: the attributes are
     * flattened with toMap and stored, and the callback is not invoked at all.
     */
    @Implementation
    fun updateUser(attributes: UserAttributes, callback: IntercomStatusCallback?) {
        updates.add(attributes.toMap())
    }
}

/** Jobs 31–39: payments, wallet and receipts. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * The rule keys answers on method and path, and takes an optional status such as 417. requests
     * lists what arrived. body and called look a request up by method and path, and called also
     * accepts a bare path fragment.
     */
    @get:Rule val backend = Backend()
    /**
     * A getter rather than a stored value, so each use reads the application of the run in
     * progress.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the text of the first item of the primary clip. It is null when nothing has been
     * copied, so a screen that copies nothing fails the equality checks with null rather than with
     * a stale value.
     */
    private val clipboard get() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun job31ChooseHowToPay() {
        signIn()
        // Two enabled types in separate sections, plus a top message; all three must appear on the
        // list.
        backend.answer("GET /api/user/payment/types", """{"items":[{"type":"CREDIT","name":"Cartão de crédito","enabled":true,"sectionIndex":0},""" +
            """{"type":"PIX","name":"Pix","enabled":true,"sectionIndex":1}],"message":"Pague como preferir"}""")
        val screen = open<SelectPaymentMethodActivity>(Intent(app, SelectPaymentMethodActivity::class.java)
            .putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD")))
        assertTrue(screen.shows("Cartão de crédito"))
        // The order total of 10f is shown with a decimal comma, as 10,00.
        assertTrue(screen.shows("10,00"))
        assertTrue(screen.shows("Pague como preferir"))
        // The types request carries the order in its query: id 12 and total 10f go out as
        // productId=12&amount=10.0, because a Float prints with one decimal.
        assertTrue(backend.requests.first { it.url.encodedPath.endsWith("/types") }.url.toString().contains("productId=12&amount=10.0"))
        // Tapping the Pix row must start the Pix screen and nothing else.
        screen.binding.recyclerView.tap("Pix")
        assertEquals(PixPaymentActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job31ATypeChosenByTheCallerOpensAtOnce() {
        signIn()
        backend.answer("GET /api/user/payment/types", """{"items":[{"type":"PIX","name":"Pix","enabled":true,"sectionIndex":0}]}""")
        // With paymentTypeItem already in the extras, the list is skipped and the chosen type is
        // opened directly.
        val screen = open<SelectPaymentMethodActivity>(Intent(app, SelectPaymentMethodActivity::class.java)
            .putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD"))
            .putExtra("paymentTypeItem", PaymentTypeItem("PIX", null, true, false)))
        var next: String? = null
        // nextScreen is read inside the wait and kept in next, so the screen found while waiting
        // is still there for the assertion.
        settle { screen.nextScreen().also { next = it } != null }
        assertEquals(PixPaymentActivity::class.java.name, next)
        // The list's content stays hidden, because the type was chosen by the caller and no choice
        // is asked of the user.
        assertEquals(View.GONE, screen.binding.content.visibility)
    }

    @Test
    fun job31PickASavedCard() {
        signIn()
        // Two saved credit cards with order 1 and 2. No list request is answered, so the rows come
        // from Realm.
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; detail = "Visa"; order = 1 })
            it.copyToRealmOrUpdate(PaymentMethod().apply { id = 6L; type = "CREDIT"; lastDigits = "2222"; detail = "Master"; order = 2 })
        }
        // Only card 6 has a server answer, matching the row the test picks.
        backend.answer("GET /api/user/payment/6", """{"id":6,"type":"CREDIT","lastDigits":"2222","detail":"Master"}""")
        val screen = open<SelectPaymentCardActivity>(Intent(app, SelectPaymentCardActivity::class.java)
            .putExtra("TYPE_EXTRA", "CREDIT").putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD")))
        assertTrue(screen.shows("Visa •••• 1111"))
        screen.binding.orderList.tap("Master •••• 2222")
        // actionButton confirms the picked row. The screen must finish with RESULT_OK and the
        // chosen PaymentMethod, id 6, under paymentMethod.
        screen.binding.actionButton.performClick()
        settle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(6L, shadowOf(screen).resultIntent.getParcelableExtra<PaymentMethod>("paymentMethod")!!.id)
    }

    @Test
    fun job31PickADebitBank() {
        signIn()
        // Banco Azul is listed but disabled: it must be shown, yet tapping it must lead nowhere.
        backend.answer("GET /api/fetch-bank-issuer/debit", """{"items":[{"id":"001","name":"Banco do Brasil","enabled":true,"viewType":"PINLESS"},""" +
            """{"id":"341","name":"Banco Azul","enabled":false,"viewType":"PINLESS"}],"message":"Débito só em bancos parceiros"}""")
        val screen = open<SelectBankActivity>(Intent(app, SelectBankActivity::class.java).putExtra("typeIssuers", "debit")
            .putExtra("paymentType", "debit").putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD")))
        assertTrue(screen.shows("Banco Azul"))
        assertTrue(screen.shows("Débito só em bancos parceiros"))
        screen.binding.issuersList.tap("Banco Azul")
        // The disabled issuer starts no screen, so nextScreen is null.
        assertEquals(null, screen.nextScreen())
        screen.binding.issuersList.tap("Banco do Brasil")
        // The enabled issuer goes on to the card form.
        assertEquals(CreatePaymentMethodActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job31PayWithGooglePay() {
        signIn()
        // The wallet type with a wallet endpoint answer: given as a preselected type, the screen
        // fetches the wallet method and returns it, id 9, with no tap.
        backend.answer("GET /api/user/payment/types", """{"items":[{"type":"GOOGLEPAY","name":"Google Pay","enabled":true,"sectionIndex":0}]}""")
        backend.answer("GET /api/user/payment/wallet/GOOGLEPAY", """{"id":9,"type":"GOOGLEPAY"}""")
        val screen = open<SelectPaymentMethodActivity>(Intent(app, SelectPaymentMethodActivity::class.java)
            .putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD"))
            .putExtra("paymentTypeItem", PaymentTypeItem("GOOGLEPAY", null, true, false)))
        // The screen finishes without input, so the wait is only for it to close.
        settle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(9L, shadowOf(screen).resultIntent.getParcelableExtra<PaymentMethod>("paymentMethod")!!.id)
    }

    @Test
    fun job32AddACard() {
        signIn()
        // The gateway answer names the gateway whose key encrypts the card; the form asks for it
        // with the card's first six digits.
        backend.answer("GET /api/user/payment/gateway", """{"gateway":"ADYEN"}""")
        backend.answer("POST /api/user/payment/credit", """{"id":8,"type":"CREDIT","lastDigits":"0000","detail":"Visa","order":1}""")
        // With no saved credit card, choosing one opens the card form at once.
        val order = ProductOrder(id = 12L, total = 10f, type = "CAD")
        val cards = open<SelectPaymentCardActivity>(Intent(app, SelectPaymentCardActivity::class.java)
            .putExtra("TYPE_EXTRA", "CREDIT").putExtra("productOrder", order))
        // The form was started while the card list opened, so it is already queued here.
        val formIntent = shadowOf(cards).nextStartedActivity
        val form = open<CreatePaymentMethodActivity>(formIntent)
        form.nameInput.editText.setText("ANA SILVA")
        // The first six digits, 400002, are the bin that the gateway request below must carry.
        form.cardNumberInput.editText.setText("4000020000000000")
        form.expiryInput.editText.setText("12/30")
        form.cvcInput.editText.setText("123")
        form.documentInput.editText.setText("52998224725")
        // A short settle between typing and submitting, so the form has taken in every field
        // before the click.
        settle(1)
        form.submitButton.performClick()
        settle { form.isFinishing }
        // The card goes to the server encrypted with the gateway's key, never in the clear.
        assertTrue(backend.requests.any { it.url.toString().contains("/user/payment/gateway?type=credit&bin=400002") })
        val sent = backend.body("POST /api/user/payment/credit")!!
        // The encrypted card travels in a token field; only the token's prefix is checked.
        assertTrue(sent.contains("token=adyenan0_"))
        assertTrue(sent.contains("gateway=ADYEN") && sent.contains("cardHolderName=ANA+SILVA") && sent.contains("productId=12"))
        // The raw card number must appear nowhere in the posted form body.
        assertFalse(sent.contains("4000020000000000"))
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The form's result is fed to the card list as if the form had just closed. The list must
        // then pass card 8 on as its own result.
        shadowOf(cards).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertEquals(8L, shadowOf(cards).resultIntent.getParcelableExtra<PaymentMethod>("paymentMethod")!!.id)
        // The saved card is listed the next time a card is chosen.
        val again = open<SelectPaymentCardActivity>(Intent(app, SelectPaymentCardActivity::class.java)
            .putExtra("TYPE_EXTRA", "CREDIT").putExtra("productOrder", order))
        // The card from the POST answer, ending in 0000, is now stored, so a fresh list shows it.
        assertTrue(again.shows("Visa •••• 0000"))
    }

    @Test
    fun job33VerifyACardByTheChargedAmount() {
        signIn()
        // Answers for the whole purchase chain: the product list; an order update that asks for
        // verification with no security code; and a validation that clears requiresVerification.
        backend.answer("POST /api/send-named-value", """{"products":[{"id":3,"name":"5 CADs","total":12.5,"cads":5}]}""")
        backend.answer("PUT /api/update-name/5", """{"status":"REQUESTED","securityCodeRequired":false,"requestedAt":"2026-05-04T10:00:00"}""")
        backend.answer("POST /api/user/payment/5/validate", """{"id":5,"type":"CREDIT","lastDigits":"1111","detail":"Visa","requiresVerification":false}""")
        val checkout = open<ProductListActivity>(Intent(app, ProductListActivity::class.java).putExtra("paymentType", "ORDER"))
        // requiresVerification true on the card is what sends the purchase into the check.
        val card = PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; requiresVerification = true }
        val buy = ProductBuyRequest().apply { paymentType = "ORDER"; paymentMethod = card; productOrder = ProductOrder(id = 12L, total = 10f, type = "CAD") }
        // The buy sheet's "verify the card" hands the purchase back to the checkout (result 70), which starts the check.
        checkout.onActivityResult(PaymentActivity.PAYMENT_REQUEST, 70, Intent().putExtra("productBuyRequest", buy))
        // The check screen gets the purchase as passed and must start the amount screen by itself.
        val checkIntent = shadowOf(checkout).nextStartedActivity
        val check = open<ValidatePaymentActivity>(checkIntent)
        // The server asks for the small amount charged on the card.
        val valueIntent = shadowOf(check).nextStartedActivity
        assertEquals(ValidatePaymentValueActivity::class.java.name, valueIntent.component!!.className)
        val value = open<ValidatePaymentValueActivity>(valueIntent)
        // requestedAt from the order update is shown day first, in dd/MM/yyyy form.
        assertTrue(value.shows("04/05/2026"))
        // The typed digits count cents: 123 is sent as value=1.23, as the request check below
        // expects.
        value.binding.valueInput.setText("123")
        // The submit control shows only while keyboard insets are applied, so they are dispatched
        // before it is tapped.
        value.keyboardShown()
        value.window.decorView.tap(value.getString(R.string.payment_card_validation_submit_button))
        settle { value.isFinishing }
        assertTrue(backend.requests.any { it.url.toString().contains("/user/payment/5/validate?value=1.23") })
        assertEquals(Activity.RESULT_OK, shadowOf(value).resultCode)
        // Returning the amount screen's OK to the check screen must finish the check screen too.
        shadowOf(check).receiveResult(valueIntent, Activity.RESULT_OK, shadowOf(value).resultIntent)
        assertTrue(check.isFinishing)
        // The checkout goes on to the buy sheet with the verified card.
        shadowOf(checkout).receiveResult(checkIntent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        val sheet = shadowOf(checkout).nextStartedActivity
        assertEquals(ProductBuyDialog::class.java.name, sheet.component!!.className)
        val verified = sheet.getParcelableExtra<PaymentMethod>("paymentMethod")!!
        assertEquals(5L, verified.id)
        // The verified card in the sheet carries requiresVerification false, taken from the
        // validate answer, not from the card first passed in.
        assertEquals(false, verified.requiresVerification)
    }

    /** A wrong amount (417) is refused with the server's message; then the amount is asked for again. */
    @Test
    fun job33AWrongAmountIsRefused() {
        // The 417 body's message must be shown as sent.
        val value = refusedAmount("""{"title":"Valor incorreto","message":"O valor não confere com a cobrança"}""")
        assertTrue(value.shows("O valor não confere com a cobrança"))
        // The submit view stays hidden while the message is up.
        assertEquals(View.GONE, value.binding.submitView.visibility)
        // Once the message has closed, the amount field takes the keyboard again, and the submit rides above it.
        val keyboard = shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Waits for the soft keyboard to show again once the message has gone.
        settle(10) { keyboard.isSoftInputVisible }
        assertTrue(value.binding.valueInput.binding.input.isFocused)
        value.keyboardShown()
        assertEquals(View.VISIBLE, value.binding.submitView.visibility)
        // A refusal leaves the amount screen open for another try.
        assertFalse(value.isFinishing)
    }

    /** A reportable refusal offers "Reportar problema": the support composer opens, and the failed request goes with it. */
    @Test
    @Config(shadows = [IntercomUpdateShadow::class])
    fun job33AReportedRefusalCarriesItsRequest() {
        // reportable true adds the report action to the refusal.
        val value = refusedAmount("""{"title":"Valor incorreto","message":"O valor não confere com a cobrança","reportable":true}""")
        assertTrue(value.shows("O valor não confere com a cobrança"))
        // The report goes through Intercom's updateUser, which the shadow records instead of
        // sending.
        value.window.decorView.tap(value.getString(R.string.global_report_problem))
        val sent = IntercomUpdateShadow.updates.lastOrNull().toString()
        // The recorded attributes must hold the failed validate URL and the server's message. sent
        // doubles as the assertion's failure text, so a miss prints what was recorded.
        assertTrue(sent, sent.contains("http://localhost:8080/api/user/payment/5/validate") && sent.contains("O valor não confere com a cobrança"))
    }

    @Test
    fun job33AFailedCardCheckIsShown() {
        signIn()
        // This purchase has no productOrder: the check starts from the order update alone.
        val buy = ProductBuyRequest().apply { paymentType = "ORDER"; paymentMethod = PaymentMethod().apply { id = 5L; type = "CREDIT" } }
        // PENDING with an order in AUTH_FINGERPRINT makes the screen call the 3DS fingerprint
        // path, built from that order's id 40 and category CAD.
        backend.answer("PUT /api/update-name/5", """{"status":"PENDING","order":{"id":40,"status":"AUTH_FINGERPRINT","category":"CAD"}}""")
        // That step answers 400, and its message must reach the screen.
        backend.answer("GET /api/payment/3ds/40/CAD/fingerprint", """{"title":"Cartão recusado","message":"O banco não confirmou o cartão"}""", 400)
        val screen = open<ValidatePaymentActivity>(Intent(app, ValidatePaymentActivity::class.java).putExtra("productBuyRequest", buy))
        assertTrue(screen.shows("O banco não confirmou o cartão"))
    }

    @Test
    fun job34DeleteAndRestoreASavedCard() {
        signIn()
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; detail = "Visa"; order = 1 })
        }
        backend.answer("DELETE /api/user/payment/5", "{}")
        val screen = open<PaymentMethodsEditActivity>(Intent(app, PaymentMethodsEditActivity::class.java).putExtra("TYPE_EXTRA", "CREDIT"))
        // Lets the list bind its row before the row's delete button is looked up.
        settle(1)
        screen.binding.list.findViewById<View>(R.id.delete_button)!!.performClick()
        // The confirmation names the card by its last digits, 1111.
        assertTrue(screen.shows(screen.getString(R.string.payment_methods_edit_deleted_message, "1111")))
        assertTrue(backend.called("DELETE /api/user/payment/5"))
        // The deleted card is also gone from Realm, which is left with no rows.
        assertEquals(0, Realm.getDefaultInstance().where(PaymentMethod::class.java).findAll().size)
    }

    @Test
    fun job35PayWithPix() {
        signIn()
        // Creating the order answers PENDING with the Pix code; the first poll already answers
        // APPROVED.
        backend.answer("POST /api/order/12/cad", """{"id":40,"status":"PENDING","qrCode":"00020126PIX40","category":"CAD","total":10.0}""")
        backend.answer("GET /api/fetch-user/40", """{"id":40,"status":"APPROVED","category":"CAD","total":10.0}""")
        val pix = open<PixPaymentActivity>(Intent(app, PixPaymentActivity::class.java)
            .putExtra("paymentType", "ORDER").putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD")))
        assertTrue(pix.shows(pix.getString(R.string.payment_pix_generate_button)))
        // secondaryButton is the generate button. One click creates the order, copies the code and
        // shows the QR icon.
        pix.binding.secondaryButton.performClick()
        // The code is made, copied for the bank's app and shown as a QR code; the order is polled until it is paid.
        assertTrue(pix.shows(pix.getString(R.string.payment_pix_copied_button)))
        assertEquals(View.VISIBLE, pix.binding.iconImage.visibility)
        // The clipboard must hold exactly the qrCode from the order answer.
        assertEquals("00020126PIX40", clipboard)
        settle(10) { pix.isFinishing }
        assertTrue(backend.called("GET /api/fetch-user/40"))
        // Once the poll sees APPROVED, the screen finishes with result code 5 and
        // pendingPixApproved set.
        assertEquals(5, shadowOf(pix).resultCode)
        assertTrue(shadowOf(pix).resultIntent.getBooleanExtra("pendingPixApproved", false))
    }

    @Test
    fun job35PayWithPixForAParkingAccess() {
        signIn()
        // This payment type posts to the parking-access order path and polls the matching order
        // path, not the /api paths used above.
        backend.answer("POST /parking-access/parking-access/order", """{"id":40,"status":"PENDING","qrCode":"00020126PIX40","category":"UNIVATES","total":10.0}""")
        backend.answer("GET /parking-access/parking-access/order/40", """{"id":40,"status":"APPROVED","category":"UNIVATES","total":10.0}""")
        val pix = open<PixPaymentActivity>(Intent(app, PixPaymentActivity::class.java)
            .putExtra("paymentType", "UNIVATES").putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "UNIVATES")))
        pix.binding.secondaryButton.performClick()
        // The order is polled until it is paid.
        settle(10) { pix.isFinishing }
        // The poll must have reached the parking-access order path.
        assertTrue(backend.called("GET /parking-access/parking-access/order/40"))
        // The same result code, 5, as the /api Pix flow.
        assertEquals(5, shadowOf(pix).resultCode)
    }

    @Test
    fun job36BankSlipAsksForTheBillingAddress() {
        // The signed-in user's email is the address the mail dialog must offer.
        signIn(User(id = 7L, name = "Ana", email = "ana@example.com"))
        // A complete billing address is fetched, so the form is filled and Next is enabled without
        // typing.
        backend.answer("GET /api/get-address", """{"street":"Rua Augusta","number":"100","district":"Centro","city":"São Paulo","state":"SP","zipCode":"01304000"}""")
        backend.answer("POST /api/submit-id-and-label/12", """{"id":60,"status":"PENDING","total":10.0}""")
        val screen = open<BankSlipActivity>(Intent(app, BankSlipActivity::class.java)
            .putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD")))
        // City and state are joined as city / state.
        assertTrue(screen.shows("São Paulo / SP"))
        assertTrue(screen.shows("Rua Augusta"))
        assertTrue(screen.binding.nextButton.isEnabled)
        // Next asks to confirm the email the slip is sent to; confirming it orders the slip.
        screen.binding.nextButton.performClick()
        val mailIntent = shadowOf(screen).nextStartedActivity
        val mail = open<MailReceiptDialog>(mailIntent)
        assertTrue(mail.shows("ana@example.com"))
        // close_button confirms the dialog, and its result intent goes back to the slip screen.
        mail.findViewById<View>(R.id.close_button)!!.performClick()
        shadowOf(screen).receiveResult(mailIntent, Activity.RESULT_OK, shadowOf(mail).resultIntent)
        // Waits until the slip screen has started its next activity, which follows the slip order
        // being posted.
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(backend.called("POST /api/submit-id-and-label/12"))
        // The posted order answers PENDING and leads to the pending slip screen.
        assertEquals(PendingBankSlipActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job36CopyAndMailAPendingBankSlip() {
        signIn(User(id = 7L, name = "Ana", email = "ana@example.com"))
        backend.answer("POST /wallet/order/41/resend-invoice", "{}")
        // The order already has a documentNumber, so nothing is fetched before copying.
        val order = Order().apply { id = 41L; category = "BALANCE"; total = 10f; documentNumber = "23790.12345 60000.000003" }
        val slip = open<PendingBankSlipActivity>(Intent(app, PendingBankSlipActivity::class.java)
            .putExtra("pendingOrder", order).putExtra("paymentType", "ORDER"))
        // barcodeButton copies the document number as it stands, spaces included.
        slip.binding.barcodeButton.performClick()
        assertEquals("23790.12345 60000.000003", clipboard)
        // secondaryButton opens the mail dialog for the slip.
        slip.binding.secondaryButton.performClick()
        val mailIntent = shadowOf(slip).nextStartedActivity
        val mail = open<MailReceiptDialog>(mailIntent)
        assertTrue(mail.shows("ana@example.com"))
        mail.findViewById<View>(R.id.close_button)!!.performClick()
        assertTrue(mail.isFinishing)
        shadowOf(slip).receiveResult(mailIntent, Activity.RESULT_OK, shadowOf(mail).resultIntent)
        // The wait matches on a path fragment; the assertion then checks the method and the full
        // path.
        settle { backend.called("/order/41/resend-invoice") }
        assertTrue(backend.called("POST /wallet/order/41/resend-invoice"))
    }

    /** A regularization slip still being made is fetched again by its order id, then its number can be copied. */
    @Test
    fun job36ARegularizationSlipIsFetchedByItsOrderId() {
        signIn()
        backend.answer("GET /public-parking/regularization/order/90",
            """{"id":90,"externalReference":8,"total":48.0,"paymentUrl":"http://localhost:8080/slip/90","documentNumber":"23790.12345 60000.000003"}""")
        // This order has no documentNumber, so the screen must fetch it by id 90 from the
        // regularization path.
        val order = Order().apply { id = 90L; externalReference = 8L; category = "REGULARIZATION"; total = 48f }
        val slip = open<PendingBankSlipActivity>(Intent(app, PendingBankSlipActivity::class.java)
            .putExtra("pendingOrder", order).putExtra("paymentType", "REGULARIZATION"))
        // documentLayout turns visible once the fetched number arrives, so the copy is tried only
        // after that.
        settle { slip.binding.documentLayout.visibility == View.VISIBLE }
        slip.binding.barcodeButton.performClick()
        assertEquals("23790.12345 60000.000003", clipboard)
    }

    @Test
    fun job36CancelAPendingBankSlip() {
        signIn()
        backend.answer("POST /api/cancel-order/41", "{}")
        val order = Order().apply { id = 41L; category = "CAD"; total = 10f; documentNumber = "23790.12345 60000.000003" }
        val slip = open<PendingBankSlipActivity>(Intent(app, PendingBankSlipActivity::class.java)
            .putExtra("pendingOrder", order).putExtra("paymentType", "ORDER"))
        // primaryButton asks for confirmation in an AlertDialog; its positive button cancels the
        // order.
        slip.binding.primaryButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { slip.isFinishing }
        // A cancel finishes with result code 5 and canceled set.
        assertEquals(5, shadowOf(slip).resultCode)
        assertTrue(shadowOf(slip).resultIntent.getBooleanExtra("canceled", false))
    }

    @Test
    fun job37SplitADebtIntoInstallments() {
        signIn()
        // The terms answer gives the title, the text and the label that opens the preview.
        backend.answer("GET /tax/ccb/terms", """{"title":"Cédula de crédito","text":"O IPVA é parcelado por uma CCB","previewLabel":"Ver a CCB"}""")
        // The preview answer is only a PDF header, enough for the renderer screen to be started.
        backend.answer("POST /tax/ccb/preview", "%PDF-1.4")
        val sheet = open<ProductBuyDialog>(Intent(app, ProductBuyDialog::class.java).putExtra("paymentType", "IPVA")
            .putExtra("productOrder", ProductOrder(id = 12L, total = 300f, type = "IPVA"))
            .putExtra("paymentMethod", PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111" }))
        // The buy sheet's automatic-debit info opens the CCB terms.
        sheet.binding.autoOptInLayout.infoButton.performClick()
        val termsIntent = shadowOf(sheet).nextStartedActivity
        val terms = open<CBBTermsActivity>(termsIntent)
        assertTrue(terms.shows("Cédula de crédito"))
        assertTrue(terms.shows("O IPVA é parcelado por uma CCB"))
        // The preview label opens the CCB made for this debt.
        terms.window.decorView.tap("Ver a CCB")
        var next: String? = null
        settle { terms.nextScreen().also { next = it } != null }
        assertEquals(PDFRendererActivity::class.java.name, next)
        // The preview request carries the debt total, 300, from the order.
        assertTrue(backend.body("POST /tax/ccb/preview")!!.contains("300"))
        // Accepting goes back to the sheet, which opts in.
        terms.window.decorView.tap(terms.getString(R.string.ccb_terms_accept_button))
        // Accepting finishes the terms screen at once.
        assertTrue(terms.isFinishing)
        // The terms screen's own result code and intent go back to the sheet, which must tick
        // optInCheck.
        shadowOf(sheet).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        assertTrue(sheet.binding.autoOptInLayout.optInCheck.isChecked)
    }

    /** A card whose installment list is empty: the buy sheet opens on it, with no installment, and confirms the card. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun job31BuyWithACardOfferingNoInstallments() {
        signIn()
        val sheet = open<ProductBuyDialog>(Intent(app, ProductBuyDialog::class.java).putExtra("paymentType", "CAD")
            .putExtra("productOrder", ProductOrder(id = 12L, total = 10f, type = "CAD"))
            .putExtra("paymentMethod", PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; monthlyPayments = listOf() }))
        // The sheet's slider is dragged to confirm; the sheet must finish OK with the same card,
        // id 5.
        sheet.slideToConfirm()
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        assertEquals(5L, shadowOf(sheet).resultIntent.getParcelableExtra<PaymentMethod>("paymentMethod")?.id)
    }

    @Test
    fun job38PurchaseHistoryFilteredByType() {
        signIn()
        // date is in epoch milliseconds, and the title and the formatted value are shown as sent.
        backend.answer("GET /api/get-history", """{"results":[{"id":3,"type":"CAD_BUY","date":1764583200000,"title":"Compra de créditos","value":"R$ 10,00"}]}""")
        backend.answer("GET /api/get-history-by-type", """{"results":[]}""")
        val screen = open<HistoryActivity>()
        assertTrue(screen.shows("Compra de créditos"))
        assertTrue(screen.shows("R$ 10,00"))
        // Calls the filter's listener directly with no view, as picking CAD_BUY would.
        screen.filterMenu.itemListener.onItemSelected(null, History.Type.CAD_BUY)
        settle { backend.called("/get-history-by-type") }
        // The filtered request starts again at page 1.
        assertTrue(backend.requests.any { it.url.toString().endsWith("/api/get-history-by-type?type=CAD_BUY&page=1") })
        // The filtered answer is empty, so the empty view shows with the filter's label.
        settle { screen.binding.emptyView.visibility == View.VISIBLE }
        assertTrue(screen.shows("Filtro: Compras"))
    }

    @Test
    fun job39ViewAndMailAReceipt() {
        signIn()
        // The receipt carries one fine whose value is already formatted.
        backend.answer("GET /api/history/CAD_BUY/3/receipt", """{"id":3,"type":"CAD_BUY","fines":[{"year":2024,"value":"R$ 130,16"}]}""")
        backend.answer("POST /api/history/CAD_BUY/3/receipt/send", "{}")
        val receipt = open<ReceiptActivity>(Intent(app, ReceiptActivity::class.java).putExtra("type", "CAD_BUY").putExtra("id", 3L))
        // receipt stays null until the fetch answers, so the wait is on that field.
        settle { receipt.receipt != null }
        assertTrue(receipt.shows("R$ 130,16"))
        receipt.binding.primaryActionButton.performClick()
        val mailIntent = shadowOf(receipt).nextStartedActivity
        val mail = open<SendMailActivity>(mailIntent)
        mail.binding.emailInput.setText("ana@example.com")
        mail.binding.sendButton.performClick()
        assertTrue(mail.isFinishing)
        shadowOf(receipt).receiveResult(mailIntent, Activity.RESULT_OK, shadowOf(mail).resultIntent)
        settle { backend.called("/receipt/send") }
        // The typed address goes out as the email query parameter, with its @ encoded as %40.
        assertTrue(backend.requests.any { it.url.toString().endsWith("/api/history/CAD_BUY/3/receipt/send?email=ana%40example.com") })
    }

    /** Signed in, a card's amount check for order 12 typed as 199 and refused by the server with [answer] (417). */
    private fun refusedAmount(answer: String): ValidatePaymentValueActivity {
        signIn()
        val buy = ProductBuyRequest().apply { paymentMethod = PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111" }
            productOrder = ProductOrder(id = 12L, total = 10f, type = "CAD") }
        // The validate call answers 417 with the caller's body.
        backend.answer("POST /api/user/payment/5/validate", answer, 417)
        val value = open<ValidatePaymentValueActivity>(Intent(app, ValidatePaymentValueActivity::class.java)
            .putExtra("productBuyRequest", buy).putExtra("referenceDate", "2026-05-04T10:00:00"))
        value.binding.valueInput.setText("199")
        // Keyboard insets are applied first, so the submit control is showing when it is tapped.
        value.keyboardShown()
        value.window.decorView.tap(value.getString(R.string.payment_card_validation_submit_button))
        return value
    }

    /** The keyboard opening, as the device tells the screen's content (the submit rides above it). */
    private fun ValidatePaymentValueActivity.keyboardShown() {
        // Builds insets that mark the IME as visible with a 150-pixel bottom inset and dispatches
        // them to contentView, as a real keyboard opening would. settle(1) then lets the layout
        // that moves the submit above the keyboard run.
        val ime = WindowInsetsCompat.Type.ime()
        ViewCompat.dispatchApplyWindowInsets(binding.contentView,
            WindowInsetsCompat.Builder().setInsets(ime, Insets.of(0, 0, 0, 150)).setVisible(ime, true).build())
        settle(1)
    }
}
