package br.com.dormerix.zonaazul.jobs

import android.content.Intent
import android.location.Location
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyGaragesActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGarage
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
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
    @get:Rule val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()
    private val details = """{"id":"77","garage":{"id":5,"name":"Garagem Centro"},"billingDay":{"title":"Dia 10","billingDay":10},
        "availableBilling":[{"title":"Dia 10","billingDay":10},{"title":"Dia 20","billingDay":20}],
        "canChangeBillingDay":true,"cancelable":true}"""

    @Test
    fun job81OpenMonthlyParking() {
        signIn()
        backend.answer("GET /monthly-parking/contract/credentials",
            """{"credentials":[{"id":77,"garage":{"id":5,"name":"Garagem Centro"},"status":"ACTIVE"}]}""")
        val screen = open<ParkingMonthlyDashboardActivity>()
        assertTrue(screen.shows("Garagem Centro"))
        screen.tap("Garagem Centro")
        assertEquals(ParkingMonthlyCredentialDetailsActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job82SubscribeToAPlan() {
        signIn()
        // The garages around the map's centre, as the server's garage search finds them, in the list.
        backend.answer("POST /monthly-parking/garage/search", """[{"id":"5","name":"Garagem Centro","lat":-23.561,"lng":-46.651}]""")
        val garages = open<ParkingMonthlyGaragesActivity>()
        garages.fetchPinMarkers(Location("gps").apply { latitude = -23.56; longitude = -46.65 })
        garages.binding.listButton.performClick()
        assertTrue(garages.shows("Garagem Centro"))
        // The address step, with what the billing-day step hands on; Continuar goes on to the checkout.
        backend.answer("GET /monthly-parking/cep/01310100",
            """{"zipcode":"01310100","address":"Av. Paulista","number":1000,"district":"Bela Vista","city":"São Paulo","state":"SP"}""")
        val screen = open<ParkingMonthlyEnterAddressActivity>(Intent(app, ParkingMonthlyEnterAddressActivity::class.java)
            .putExtra("MONTHLY_PARK", MonthlyParkingPlans(garage = ParkingGarage(garageId = 5, name = "Garagem Centro")))
            .putExtra("PLAN_ID", 3).putExtra("BILLING_DAY", 10)
            .putParcelableArrayListExtra("SELECTED_VEHICLES", arrayListOf(Vehicle(registrationPlate = "ABC1D23")))
            .putExtra("ADDRESS", Address("01310100", "Av. Paulista", 1000L, null, "Bela Vista", "São Paulo", "SP")))
        assertTrue(screen.shows("Av. Paulista"))
        screen.tap("Continuar")
        val checkout = shadowOf(screen).nextStartedActivity
        assertEquals(ParkingMonthlyCheckoutActivity::class.java.name, checkout?.component?.className)

        backend.answer("POST /monthly-parking/order/pre-checkout", """{"planDescription":"Plano diurno","total":450.0}""")
        val summary = open<ParkingMonthlyCheckoutActivity>(checkout)
        assertTrue(summary.shows("Plano diurno"))
        assertTrue(summary.shows("Garagem Centro") && summary.shows("ABC1D23") && summary.shows("Av. Paulista"))
    }

    @Test
    fun job83MigrateAPaperContract() {
        signIn()
        backend.answer("GET /monthly-parking/contract/credentials",
            """{"migration":{"callToAction":"Digitalizar contrato","garages":[{"id":5,"name":"Garagem Centro"}]}}""")
        val screen = open<ParkingMonthlyDashboardActivity>()
        assertTrue(screen.shows("Digitalizar contrato"))
        screen.tap("Digitalizar contrato")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ParkingMonthlySelectPlanActivity::class.java.name, next.component?.className)
        assertEquals(5, next.getIntExtra("GARAGE_ID", -1))
        assertTrue(next.getBooleanExtra("TRACKING_MIGRATION", false))
    }

    @Test
    fun job84ChangeTheBillingDay() {
        signIn()
        backend.answer("GET /monthly-parking/contract/77", details)
        val screen = open<ParkingMonthlyCredentialDetailsActivity>(Intent(app, ParkingMonthlyCredentialDetailsActivity::class.java).putExtra("credentialId", 77L))
        assertTrue(screen.shows("Dia da cobrança"))
        screen.tap("Dia da cobrança")
        assertTrue(screen.shows("Dia 20"))
        screen.tap("Dia 20")
        screen.tap("Confirmar")
        settle { backend.called("PATCH /monthly-parking/contract/77") }
        assertTrue(backend.body("PATCH /monthly-parking/contract/77")!!.contains("\"billingDay\":20"))
    }

    @Test
    fun job85PaymentHistory() {
        signIn()
        backend.answer("GET /monthly-parking/contract/77/payment-history",
            """{"currentYear":2026,"years":[2026],"invoices":[{"id":1,"month":"Novembro","formattedValue":"R$ 450,00","status":"PAID"}]}""")
        val screen = open<ParkingMonthlyPaymentHistoryActivity>(Intent(app, ParkingMonthlyPaymentHistoryActivity::class.java).putExtra("credential", "77"))
        assertTrue(screen.shows("Novembro"))
    }

    @Test
    fun job86CancelAPlan() {
        signIn()
        backend.answer("GET /monthly-parking/contract/cancellation-reasons", """[{"text":"Mudei de endereço"}]""")
        backend.answer("DELETE /monthly-parking/contract/77", """{"title":"Plano cancelado"}""")
        val screen = open<ParkingMonthlyCancellationActivity>(Intent(app, ParkingMonthlyCancellationActivity::class.java).putExtra("credentialId", "77"))
        assertTrue(screen.shows("Mudei de endereço"))
        screen.tap("Mudei de endereço")
        screen.slideToConfirm()
        settle { backend.called("DELETE /monthly-parking/contract/77") }
        assertTrue(backend.body("DELETE /monthly-parking/contract/77")!!.contains("Mudei de endereço"))
        settle(2)
        assertEquals(ParkingMonthlyCancellationSuccessActivity::class.java.name, screen.nextScreen())
    }
}
