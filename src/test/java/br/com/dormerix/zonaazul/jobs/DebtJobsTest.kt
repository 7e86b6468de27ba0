package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVCheckoutActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 45–52: vehicle debts (IPVA, licensing, fines, CRLV) and fine appeals. */
@RunWith(RobolectricTestRunner::class)
class DebtJobsTest {
    @get:Rule val backend = Backend()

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
        backend.answer("POST /tax/dashboard/internal",
            """[{"id":"TOTAL_DEBTS","title":"Total de débitos"},{"id":"FINES","title":"Multas","subtitle":"2 multas em aberto"},{"id":"IPVA","title":"IPVA","statusText":"Em dia"}]""")
        val screen = open<VehicleTaxesDashboardActivity>()
        assertTrue(screen.shows("2 multas em aberto"))
        assertTrue(screen.shows("Em dia"))
        val body = backend.body("POST /tax/dashboard/internal")!!
        assertTrue(body.contains("\"licensePlate\":\"ABC1D23\"") && body.contains("\"renavam\":\"12345678901\""))
    }

    @Test
    fun job46PayTrafficFines() {
        signIn()
        car()
        // 202: the server is still fetching and the screen polls. (A 200 ends in BaseActivity.showSocialAccountPicker,
        // whose sign-in sheet rows have no binding yet: see the report.)
        backend.answer("POST /tax/tickets",
            """{"debits":[{"id":5,"referenceCode":"AIT-123","value":130.16,"paymentEnabled":true,"selected":false}],"batchPaymentEnabled":false}""", 202)
        val screen = open<VehicleFinesActivity>()
        assertTrue(screen.shows("AIT-123"))
        assertTrue(backend.body("POST /tax/tickets")!!.contains("ABC1D23"))
        screen.window.decorView.tap("Pagar")
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(VehicleFinesDetailActivity::class.java.name, detail.component?.className)
        assertTrue(detail.getBooleanExtra("autoOpen", false))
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
    fun job49OrderTheDigitalCrlv() {
        signIn()
        car()
        backend.answer("POST /tax/crlv/pre-checkout",
            """{"items":[{"id":21,"title":"CRLV digital 2026","amount":39.9,"canBePaid":true}],"total":39.9,"paymentEnabled":true}""")
        val screen = open<VehicleCRLVCheckoutActivity>()
        assertTrue(screen.shows("CRLV digital 2026"))
        assertTrue(backend.body("POST /tax/crlv/pre-checkout")!!.contains("ABC1D23"))
    }

    @Test
    fun job50StartAFineAppeal() {
        signIn()
        car()
        backend.answer("GET /fine-appeal/fine-appeal/home",
            """{"items":[{"id":41,"title":"Recurso AIT-9","registrationPlate":"ABC1D23","status":"DONE"}],"showTermsOnOpen":true,""" +
                """"terms":{"title":"Termos do recurso","url":"http://localhost:8080/terms"},"typeformUrl":"http://localhost:8080/form/appeal"}""")
        val home = open<FineAppealDashboardActivity>()
        assertTrue(home.shows("Recurso AIT-9"))
        val barrierIntent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("br.com.dormerix.zonaazul.activity.FineAppealBarrierActivity", barrierIntent.component?.className)

        // The terms screen (internal to the app's module) shows the terms and leads on to the vehicle screen.
        @Suppress("UNCHECKED_CAST")
        val barrier = Robolectric.buildActivity(Class.forName(barrierIntent.component!!.className) as Class<Activity>, barrierIntent).setup().get()
        assertTrue(barrier.shows("Termos do recurso"))
        barrier.findViewById<View>(R.id.appeal_button)!!.performClick()
        val vehicleIntent = shadowOf(barrier).nextStartedActivity
        assertEquals(FineAppealVehicleActivity::class.java.name, vehicleIntent.component?.className)

        val vehicle = open<FineAppealVehicleActivity>(vehicleIntent)
        vehicle.findViewById<View>(R.id.fine_appeal_not_vehicle_button)!!.performClick()
        val form = shadowOf(vehicle).nextStartedActivityForResult
        assertEquals("http://localhost:8080/form/appeal", form.intent.getStringExtra("url"))
        shadowOf(vehicle).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("typeform_response", "resp-9"))
        val document = shadowOf(vehicle).nextStartedActivity
        assertEquals(FineAppealDocumentActivity::class.java.name, document.component?.className)
        assertEquals("resp-9", document.getStringExtra("typeform_response"))
    }

    @Test
    fun job51PayForTheAppealDocument() {
        signIn()
        car()
        backend.answer("POST /fine-appeal/fine-appeal/create",
            """{"item":{"id":42,"title":"Recurso AIT-9"},"totalDisplay":"R$ 49,90"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), FineAppealDocumentActivity::class.java)
            .putExtra("typeform_response", "fine=AIT-9&reason=sinal%20encoberto")
        val screen = open<FineAppealDocumentActivity>(intent)
        settle { screen.item != null }
        val body = backend.body("POST /fine-appeal/fine-appeal/create")!!
        assertTrue(body, body.contains("\"reason\":\"sinal encoberto\"") && body.contains("\"registrationPlate\":\"ABC1D23\""))
        // The drafted appeal's item is the one its order will pay for.
        assertEquals(42L, screen.item!!.id)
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
