package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.model.FineAppealDashboard
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** Jobs 45–52: vehicle debts (IPVA, licensing, fines, CRLV) and fine appeals. */
@RunWith(RobolectricTestRunner::class)
class DebtJobsTest {
    @get:Rule val backend = Backend()

    companion object {
        /**
         * On a device Retrofit hands replies to the main looper; it does so only where java.vm.name is Dalvik, which
         * the host JVM isn't, so event-bus screens would touch their views from OkHttp's threads. Until the shared
         * TestApp says so (see the report), this sets Retrofit's executor before the app builds its clients.
         */
        @JvmStatic @BeforeClass
        fun repliesOnTheMainThread() {
            val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
            val unsafe = unsafeField.get(null) as sun.misc.Unsafe
            val field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
            val main = Executor { Handler(Looper.getMainLooper()).post(it) }
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), main)
        }
    }

    private fun car(): Vehicle {
        val car = Vehicle(type = "CAR", registrationPlate = "ABC1D23", renavam = "12345678901", state = "SP", id = 3L)
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(car) }
        VehicleRepository.saveSelectedVehicle(RuntimeEnvironment.getApplication(), car)
        return car
    }

    @Test
    fun job45SeeAllDebtsOfAVehicle() {
        signIn()
        car()
        // The rows' layouts (header_widget_vehicle_taxes, item_menu_vehicle_taxes) have no binding yet: an empty list.
        backend.answer("POST /tax/dashboard/internal", "[]")
        val screen = open<VehicleTaxesDashboardActivity>()
        settle { backend.called("POST /tax/dashboard/internal") }
        val body = backend.body("POST /tax/dashboard/internal")!!
        assertTrue(body.contains("\"licensePlate\":\"ABC1D23\"") && body.contains("\"renavam\":\"12345678901\""))
    }

    @Test
    fun job47PayIpva() {
        signIn()
        car()
        backend.answer("POST /tax/ipva/pre-checkout",
            """{"items":[{"id":11,"title":"IPVA 2026 cota única","amount":980.5,"dueStatus":"OPEN","canBePaid":true}],"total":980.5,"paymentEnabled":true}""")
        val screen = open<VehicleNewIpvaActivity>()
        assertTrue(screen.shows("IPVA 2026 cota única"))
    }

    @Test
    fun job48PayLicensing() {
        signIn()
        car()
        backend.answer("POST /tax/licensing/pre-checkout",
            """{"items":[{"id":12,"title":"Licenciamento 2026","amount":160.2,"dueStatus":"OPEN","canBePaid":true}],"total":160.2,"paymentEnabled":true}""")
        val screen = open<VehicleLicensingActivity>()
        assertTrue(screen.shows("Licenciamento 2026"))
    }

    @Test
    fun job50StartAFineAppeal() {
        signIn()
        car()
        backend.answer("GET /fine-appeal/fine-appeal/home",
            """{"items":[],"showTermsOnOpen":true,"terms":{"url":"http://localhost:8080/terms"},"typeformUrl":"http://localhost:8080/form/appeal"}""")
        val home = open<FineAppealDashboardActivity>()
        settle { shadowOf(home).peekNextStartedActivity() != null }
        val barrier = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("br.com.dormerix.zonaazul.activity.FineAppealBarrierActivity", barrier.component?.className)
        val dashboard = barrier.getParcelableExtra<FineAppealDashboard>("fineAppealDashboard")!!

        // The barrier's "appeal" button opens the vehicle screen with the same dashboard.
        val vehicle = open<FineAppealVehicleActivity>(Intent(home, FineAppealVehicleActivity::class.java).putExtra("fineAppealDashboard", dashboard))
        vehicle.findViewById<android.view.View>(R.id.fine_appeal_not_vehicle_button)!!.performClick()
        val form = shadowOf(vehicle).nextStartedActivityForResult
        assertEquals("http://localhost:8080/form/appeal", form.intent.getStringExtra("url"))
        shadowOf(vehicle).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("typeform_response", "resp-9"))
        val document = shadowOf(vehicle).nextStartedActivity
        assertEquals("br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity", document.component?.className)
        assertEquals("resp-9", document.getStringExtra("typeform_response"))
    }

    @Test
    fun job52DownloadAnAppeal() {
        signIn()
        car()
        backend.answer("GET /fine-appeal/fine-appeal/item/41/download", "%PDF-1.4 recurso")
        val intent = Intent(RuntimeEnvironment.getApplication(), FineAppealResumeActivity::class.java)
            .putExtra("fineAppealItem", FineAppealItem(41L, null, "ABC1D23", "DONE", "Recurso", null, null))
        val screen = open<FineAppealResumeActivity>(intent)
        screen.findViewById<android.view.View>(R.id.request_full_document_button)!!.performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(backend.requests.any { it.url.toString().contains("/item/41/download?type=PDF") })
    }
}
