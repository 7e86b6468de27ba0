package br.com.dormerix.zonaazul.jobs

import android.content.Intent
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.greenrobot.eventbus.EventBus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 81–86: monthly parking plans. */
@RunWith(RobolectricTestRunner::class)
class MonthlyJobsTest {
    @get:Rule val backend = Backend()

    companion object {
        /** As on a device, Retrofit calls back on the main thread (it tells Android by this VM name). */
        @JvmStatic @BeforeClass fun onDevice() { System.setProperty("java.vm.name", "Dalvik") }
    }

    /** The next test's app starts with its own bus, as a new process does, not with this test's screens on it. */
    @After fun freshBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun job81OpenMonthlyParking() {
        signIn()
        backend.answer("GET /monthly-parking/contract/credentials",
            """{"credentials":[{"id":77,"garage":{"id":5,"name":"Garagem Centro"},"status":"ACTIVE"}]}""")
        val screen = open<ParkingMonthlyDashboardActivity>()
        screen.click("Garagem Centro")
        assertEquals(ParkingMonthlyCredentialDetailsActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job85PaymentHistory() {
        signIn()
        backend.answer("GET /monthly-parking/contract/77/payment-history",
            """{"currentYear":2026,"years":[2026],"invoices":[{"id":1,"month":"Novembro","formattedValue":"R$ 450,00","status":"PAID"}]}""")
        val screen = open<ParkingMonthlyPaymentHistoryActivity>(Intent(app, ParkingMonthlyPaymentHistoryActivity::class.java).putExtra("credential", "77"))
        assertTrue(screen.sees("Novembro"))
    }

    @Test
    fun job86CancelAPlan() {
        signIn()
        backend.answer("GET /monthly-parking/contract/cancellation-reasons", """[{"text":"Mudei de endereço"}]""")
        backend.answer("DELETE /monthly-parking/contract/77", """{"title":"Plano cancelado"}""")
        val screen = open<ParkingMonthlyCancellationActivity>(Intent(app, ParkingMonthlyCancellationActivity::class.java).putExtra("credentialId", "77"))
        screen.click("Mudei de endereço")
        screen.slideToConfirm()
        settle { backend.called("DELETE /monthly-parking/contract/77") }
        assertTrue(backend.body("DELETE /monthly-parking/contract/77")!!.contains("Mudei de endereço"))
        settle(2)
        assertEquals(ParkingMonthlyCancellationSuccessActivity::class.java.name, screen.nextScreen())
    }
}
