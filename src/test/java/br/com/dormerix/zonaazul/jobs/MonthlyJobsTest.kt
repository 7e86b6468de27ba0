/*
 * Robolectric tests drive the monthly-parking screens end to end against a stubbed backend. Each
 * test signs in, seeds the default Realm with vehicles or a payment method, and registers canned
 * answers on the Backend rule, keyed by method and path. It then opens an activity, taps visible
 * labels and follows each started intent by opening the next activity from
 * shadowOf(...).nextStartedActivity. The helpers pickPlanAndCars and enterAddress carry both the
 * subscription flow and the migration flow through the plan, car, billing-day and address screens.
 * Answers are registered before the tap or screen that sends the request, and the request bodies
 * are then read back to check the fields sent.
 */
package br.com.dormerix.zonaazul.jobs

import android.content.Intent
import android.location.Location
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyGaragesActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPlanDetailActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Vehicle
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

/** Jobs 81–86: monthly parking plans. */
@RunWith(RobolectricTestRunner::class)
class MonthlyJobsTest {
    /**
     * JUnit rule holding the canned answers; tests read what the app sent through body, called and
     * requests.
     */
    @get:Rule val backend = Backend()

    /**
     * A getter, so each use reads the current application; it builds the intents for screens
     * opened directly by their extras.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Contract 77 bills on day 10 and offers days 10 and 20; job84 can pick Dia 20 only because it
     * is listed in availableBilling and canChangeBillingDay is true.
     */
    private val details = """{"id":"77","garage":{"id":5,"name":"Garagem Centro"},"billingDay":{"title":"Dia 10","billingDay":10},
        "availableBilling":[{"title":"Dia 10","billingDay":10},{"title":"Dia 20","billingDay":20}],
        "canChangeBillingDay":true,"cancelable":true}"""

    /**
     * Seeds two cars, ids 11 and 12. These are the plates pickPlanAndCars expects to see and
     * select, and the plan allows at most two vehicles.
     */
    private fun cars() = Realm.getDefaultInstance().executeTransaction {
        it.copyToRealmOrUpdate(Vehicle(registrationPlate = "ABC1D23", type = "CAR", id = 11L))
        it.copyToRealmOrUpdate(Vehicle(registrationPlate = "XYZ9K88", type = "CAR", id = 12L))
    }

    /**
     * Garage 5 offers a single enabled plan, id 3 at 450.0. The migrate flag sets isMigrateFlow:
     * job82 passes false for a new subscription and job83 passes true for a paper contract.
     */
    private fun plans(migrate: Boolean) = """{"garage":{"garageId":5,"id":5,"name":"Garagem Centro"},"currency":"BRL","maximumNumberOfVehicles":2,
        "isMigrateFlow":$migrate,"blockedVehicles":[],"bestBillingDays":[{"title":"Dia 10","billingDay":10},{"title":"Dia 20","billingDay":20}],
        "plans":[{"planId":3,"description":"Plano diurno","value":450.0,"formattedValue":"R$ 450,00","enabled":true,"vehicleType":{"type":"CAR"}}]}"""

    @Test
    fun job81OpenMonthlyParking() {
        // Sign-in comes before seeding, so both tests start from a signed-in user with the two
        // cars stored.
        signIn(); cars()
        // The purchase-with-token answer lists the monthly product, which makes the hub show the
        // Mensalista entry.
        backend.answer("/parking/purchase-with-token", """[{"id":"ESTAPAR_MONTHLY_PARKING","title":"Mensalista"}]""")
        backend.answer("GET /monthly-parking/contract/credentials",
            """{"credentials":[{"id":77,"garage":{"id":5,"name":"Garagem Centro"},"status":"ACTIVE"}]}""")
        val hub = open<EstaparDashboardActivity>()
        assertTrue(hub.shows("Mensalista"))
        // The hub is tapped through its decor view; the label sits in the window rather than in a
        // direct child view.
        hub.window.decorView.tap("Mensalista")
        // The first time, the onboarding: its last page's Começar opens the monthly dashboard.
        val onboarding = open<ParkingMonthlyOnboardingActivity>(shadowOf(hub).nextStartedActivity)
        // Two Próximo taps move through the onboarding pages, so the third tap reaches Começar on
        // the last page.
        onboarding.tap("Próximo")
        onboarding.tap("Próximo")
        onboarding.tap("Começar")
        val screen = open<ParkingMonthlyDashboardActivity>(shadowOf(onboarding).nextStartedActivity)
        assertTrue(screen.shows("Garagem Centro"))
        // Tapping the credential's garage name opens its details; the name comes from the
        // credentials answer above.
        screen.tap("Garagem Centro")
        assertEquals(ParkingMonthlyCredentialDetailsActivity::class.java.name, screen.nextScreen())
        // From then on the hub opens the dashboard at once.
        hub.window.decorView.tap("Mensalista")
        // The second tap goes straight to the dashboard, which shows the onboarding appears only
        // once.
        assertEquals(ParkingMonthlyDashboardActivity::class.java.name, hub.nextScreen())
    }

    /** From the garage's plans to the billing day: the plan, its detail, and both cars. */
    private fun pickPlanAndCars(plans: ParkingMonthlySelectPlanActivity): ParkingMonthlyBillingDayActivity {
        assertTrue(plans.shows("Plano diurno"))
        plans.tap("Plano diurno")
        val detail = open<ParkingMonthlyPlanDetailActivity>(shadowOf(plans).nextStartedActivity)
        assertTrue(detail.shows("450,00"))
        detail.tap("Continuar")
        val cars = open<ParkingMonthlySelectCarActivity>(shadowOf(detail).nextStartedActivity)
        assertTrue(cars.shows("ABC1D23") && cars.shows("XYZ9K88"))
        cars.tap("ABC1D23")
        cars.tap("XYZ9K88")
        // The counter "(2 de 2)" means two cars are selected out of the plan's
        // maximumNumberOfVehicles of 2.
        assertTrue(cars.shows("(2 de 2)"))
        cars.tap("Continuar")
        // Continuar may wait on a request before it starts the next screen, so this waits until an
        // activity has been started before opening it.
        settle { shadowOf(cars).peekNextStartedActivity() != null }
        return open<ParkingMonthlyBillingDayActivity>(shadowOf(cars).nextStartedActivity)
    }

    /** The address typed by its CEP and found by the server; Continuar opens the checkout. */
    private fun enterAddress(screen: ParkingMonthlyEnterAddressActivity): ParkingMonthlyCheckoutActivity {
        // The answer is keyed by the exact digits typed, so the CEP typed below must be 01310100.
        backend.answer("GET /monthly-parking/cep/01310100",
            """{"zipcode":"01310100","address":"Av. Paulista","number":1000,"district":"Bela Vista","city":"São Paulo","state":"SP"}""")
        screen.type("CEP", "01310100")
        assertTrue(screen.shows("Av. Paulista"))
        screen.tap("Continuar")
        return open<ParkingMonthlyCheckoutActivity>(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun job82SubscribeToAPlan() {
        signIn(); cars()
        // Saved card id 5 ending 1111. The pre-checkout answer names it as the preferred method,
        // and the order body must carry paymentMethodId 5.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111" }) }
        // The garages around the map's centre, as the server's garage search finds them; Ver planos opens a garage's plans.
        backend.answer("POST /monthly-parking/garage/search", """[{"id":"5","name":"Garagem Centro","lat":-23.561,"lng":-46.651,"supportsDigitalMonthly":true}]""")
        backend.answer("GET /monthly-parking/garage/5/plans", plans(false))
        val garages = open<ParkingMonthlyGaragesActivity>()
        // Calling fetchPinMarkers directly runs the garage search around the given point without
        // waiting for a real location fix.
        garages.fetchPinMarkers(Location("gps").apply { latitude = -23.56; longitude = -46.65 })
        // The garage must show in the list view so that its Ver planos label can be tapped.
        garages.binding.listButton.performClick()
        assertTrue(garages.shows("Garagem Centro"))
        garages.window.decorView.tap("Ver planos")
        // The answer is registered before the plan flow because Continuar on the car screen posts
        // billing/first.
        backend.answer("POST /monthly-parking/billing/first", """{"bestBillingDays":[{"title":"Dia 10","billingDay":10},{"title":"Dia 20","billingDay":20}],
            "nextPaymentMessage":"Primeira cobrança em 10/01","formattedTotal":"R$ 450,00"}""")
        val days = pickPlanAndCars(open(shadowOf(garages).nextStartedActivity))
        // The billing/first body must carry plan 3 and the second car chosen.
        assertTrue(backend.body("POST /monthly-parking/billing/first")!!.let { it.contains("\"planId\":3") && it.contains("XYZ9K88") })
        days.tap("Dia 20")
        // The message shown comes from the billing/first answer.
        assertTrue(days.shows("Primeira cobrança em 10/01"))
        days.tap("Continuar")
        // Pre-checkout is answered before the address step, since Continuar there posts it. Id 601
        // is later sent back as preCheckoutId.
        backend.answer("POST /monthly-parking/order/pre-checkout", """{"id":601,"planDescription":"Plano diurno","total":450.0,"billingDay":{"title":"Dia 20"},
            "preferredPaymentMethod":{"id":5,"type":"CREDIT","lastDigits":"1111"}}""")
        val checkout = enterAddress(open(shadowOf(days).nextStartedActivity))
        assertTrue(checkout.shows("450,00") && checkout.shows("Dia 20") && checkout.shows("Av. Paulista"))
        val asked = backend.body("POST /monthly-parking/order/pre-checkout")!!
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(asked, listOf("\"garageId\":5", "\"planId\":3", "ABC1D23", "XYZ9K88", "\"billingDay\":20", "01310100").all { it in asked })
        // Pay with the saved card; the paid order opens the success screen.
        backend.answer("POST /monthly-parking/order", """{"id":88,"status":"FINISHED","total":450.0}""")
        checkout.tap("Continuar")
        // The buy sheet is an activity started by the checkout. Its result is handed back with
        // receiveResult, because the shadow does not deliver it to the checkout by itself.
        val buy = shadowOf(checkout).nextStartedActivity
        val sheet = open<ProductBuyDialog>(buy)
        sheet.slideToConfirm()
        shadowOf(checkout).receiveResult(buy, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        settle { shadowOf(checkout).peekNextStartedActivity() != null }
        // Filtering on a path that ends in /monthly-parking/order leaves out /order/pre-checkout,
        // and last takes the newest such request.
        val order = backend.requests.last { it.url.encodedPath.endsWith("/monthly-parking/order") }.body!!.utf8()
        assertTrue(order.let { it.contains("\"preCheckoutId\":601") && it.contains("\"paymentMethodId\":5") })
        assertEquals(ParkingMonthlyPaymentSuccessActivity::class.java.name, checkout.nextScreen())
    }

    @Test
    fun job83MigrateAPaperContract() {
        signIn(); cars()
        // The credentials answer holds only a migration block, so the dashboard shows its
        // callToAction instead of a credential.
        backend.answer("GET /monthly-parking/contract/credentials",
            """{"migration":{"callToAction":"Digitalizar contrato","garages":[{"id":5,"name":"Garagem Centro"}]}}""")
        backend.answer("GET /monthly-parking/garage/5/plans", plans(true))
        val screen = open<ParkingMonthlyDashboardActivity>()
        assertTrue(screen.shows("Digitalizar contrato"))
        screen.tap("Digitalizar contrato")
        val days = pickPlanAndCars(open(shadowOf(screen).nextStartedActivity))
        // The day chosen asks for the contract's billing, whose details come back before the address.
        backend.answer("POST /monthly-parking/migrate/billing", """{"plan":{"planId":3,"value":450.0},"total":450.0,"protocol":"P-77",
            "nextPaymentMessage":"Próxima cobrança em 10/01"}""")
        // The first Continuar posts migrate/billing and shows its message on the same screen. The
        // second Continuar, below, moves on to the address.
        days.tap("Dia 10")
        days.tap("Continuar")
        assertTrue(days.shows("Próxima cobrança em 10/01"))
        assertTrue(backend.body("POST /monthly-parking/migrate/billing")!!.contains("\"billingDay\":10"))
        days.tap("Continuar")
        // Summary id 61 must come back as summaryId at confirm. The summary body carries the
        // protocol P-77 from the billing answer, together with the typed address.
        backend.answer("POST /monthly-parking/migrate/summary", """{"id":61,"total":450.0}""")
        val checkout = enterAddress(open(shadowOf(days).nextStartedActivity))
        assertTrue(checkout.shows("450,00"))
        assertTrue(backend.body("POST /monthly-parking/migrate/summary")!!.let { it.contains("P-77") && it.contains("Av. Paulista") })
        // Continuar asks how the months are paid; Pix confirms the migration, and its success shows.
        checkout.tap("Continuar")
        checkout.tap("Escolher forma de pagamento")
        val choose = shadowOf(checkout).nextStartedActivity
        // The payment types are answered after the chooser intent is captured and before the
        // chooser is opened, since that screen loads them.
        backend.answer("GET /api/user/payment/types", """{"items":[{"type":"PIX","name":"Pix","enabled":true,"sectionIndex":0}]}""")
        backend.answer("POST /monthly-parking/migrate/confirm", "{}")
        val methods = open<SelectPaymentMethodActivity>(choose)
        methods.binding.recyclerView.tap("Pix")
        shadowOf(checkout).receiveResult(choose, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        // The wait covers both the confirm request and the next started screen, so the body and
        // the success screen are checked only once both exist.
        settle { backend.called("POST /monthly-parking/migrate/confirm") && shadowOf(checkout).peekNextStartedActivity() != null }
        assertTrue(backend.body("POST /monthly-parking/migrate/confirm")!!.let { it.contains("\"summaryId\":61") && it.contains("PIX") })
        assertEquals(ParkingMonthlyMigrationSuccessActivity::class.java.name, checkout.nextScreen())
    }

    @Test
    fun job84ChangeTheBillingDay() {
        signIn()
        backend.answer("GET /monthly-parking/contract/77", details)
        // Here the contract id travels as a Long extra named credentialId.
        val screen = open<ParkingMonthlyCredentialDetailsActivity>(Intent(app, ParkingMonthlyCredentialDetailsActivity::class.java).putExtra("credentialId", 77L))
        assertTrue(screen.shows("Dia da cobrança"))
        screen.tap("Dia da cobrança")
        assertTrue(screen.shows("Dia 20"))
        screen.tap("Dia 20")
        screen.tap("Confirmar")
        // The PATCH is sent asynchronously after Confirmar, so the body is read only once the call
        // is recorded.
        settle { backend.called("PATCH /monthly-parking/contract/77") }
        assertTrue(backend.body("PATCH /monthly-parking/contract/77")!!.contains("\"billingDay\":20"))
    }

    @Test
    fun job85PaymentHistory() {
        signIn()
        backend.answer("GET /monthly-parking/contract/77/payment-history",
            """{"currentYear":2026,"years":[2026],"invoices":[{"id":1,"month":"Novembro","formattedValue":"R$ 450,00","status":"PAID"}]}""")
        // This screen takes its id as a String extra named credential, unlike the Long used in
        // job84.
        val screen = open<ParkingMonthlyPaymentHistoryActivity>(Intent(app, ParkingMonthlyPaymentHistoryActivity::class.java).putExtra("credential", "77"))
        assertTrue(screen.shows("Novembro"))
    }

    @Test
    fun job86CancelAPlan() {
        signIn()
        backend.answer("GET /monthly-parking/contract/cancellation-reasons", """[{"text":"Mudei de endereço"}]""")
        backend.answer("DELETE /monthly-parking/contract/77", """{"title":"Plano cancelado"}""")
        // The cancellation screen takes credentialId as a String, not a Long.
        val screen = open<ParkingMonthlyCancellationActivity>(Intent(app, ParkingMonthlyCancellationActivity::class.java).putExtra("credentialId", "77"))
        assertTrue(screen.shows("Mudei de endereço"))
        screen.tap("Mudei de endereço")
        screen.slideToConfirm()
        settle { backend.called("DELETE /monthly-parking/contract/77") }
        // The DELETE body must carry the reason text selected from the cancellation-reasons
        // answer.
        assertTrue(backend.body("DELETE /monthly-parking/contract/77")!!.contains("Mudei de endereço"))
        // A second settle, given a count instead of a condition, runs before the success screen is
        // checked.
        settle(2)
        assertEquals(ParkingMonthlyCancellationSuccessActivity::class.java.name, screen.nextScreen())
    }
}
