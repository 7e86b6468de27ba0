/*
 * Walks the vehicle screens under Robolectric: listing and removing, adding, completing year and
 * version, editing, uploading photos and opening the CRLV. Each test signs in, seeds Realm or
 * passes a Vehicle in the intent, and sets the backend replies. It then drives views through their
 * bindings, performClick and hand-built MotionEvents. Results of child screens are carried back
 * with receiveResult. The checks read the shown texts, the request bodies the backend recorded and
 * the rows left in Realm.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.activity.UploadCameraActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.VehicleListActivity
import br.com.dormerix.zonaazul.activity.VehicleModelVersionActivity
import br.com.dormerix.zonaazul.activity.VehicleModelYearActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.UploadMask
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 40-44: vehicles. */
@RunWith(RobolectricTestRunner::class)
class VehicleJobsTest {
    @get:Rule val backend = Backend()
    /**
     * Read from Robolectric's application on each use, for building intents and reaching the cache
     * directory.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Saves a car with the given id and plate to the default Realm, where the list and edit
     * screens find it.
     */
    private fun storeVehicle(id: Long, plate: String) = Realm.getDefaultInstance().executeTransaction {
        it.copyToRealmOrUpdate(Vehicle(type = "CAR", registrationPlate = plate, brand = "Fiat", model = "Uno", id = id))
    }

    @Test
    fun job40ListAndRemoveMyVehicles() {
        signIn()
        storeVehicle(1L, "ABC-1234")
        // Row 0 turns out to be id 1, as the edit extra checks, and row 1 is the one swiped away,
        // id 2.
        storeVehicle(2L, "XYZ-9876")
        backend.answer("POST /api/send-timestamp", "")
        val screen = open<VehicleListActivity>()
        assertTrue(screen.shows("ABC-1234"))
        assertTrue(screen.shows("XYZ-9876"))
        assertTrue(screen.shows("Fiat Uno"))
        val list = screen.binding.recycler
        // A tap on a row opens that vehicle's details.
        list.getChildAt(0).performClick()
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(VehicleEditRegisterActivity::class.java.name, edit.component?.className)
        // The row's vehicle travels inside a bundle extra, under VEHICLE_EXTRA.
        assertEquals(1L, edit.getBundleExtra("BUNDLE_VEHICLE_EXTRA")?.getParcelable<Vehicle>("VEHICLE_EXTRA")?.id)
        // A row swiped to the left is removed.
        val row = list.getChildAt(1)
        // The swipe runs along the second row's middle: down 10px inside the right edge, ten moves
        // of a tenth of the width 10ms apart, then up at x 0 at 110ms; on a 320px list, x runs
        // 310, 278, and so on down to -10.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Event times are start plus a fixed offset rather than clock readings, so the gesture has
        // a speed without idling the looper.
        fun touch(action: Int, x: Float, at: Long) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 10f - step * list.width / 10f, step * 10L)
        touch(MotionEvent.ACTION_UP, 0f, 110)
        settle { backend.called("POST /api/send-timestamp") }
        // The removal request carries the removed vehicle's id, 2, in its timestamp query
        // parameter.
        assertEquals("2", backend.requests.last { it.url.encodedPath.endsWith("send-timestamp") }.url.queryParameter("timestamp"))
        settle(2)
        assertFalse(screen.shows("XYZ-9876", 1))
        // The list is loaded again after the delete, with one "add vehicle" row below it.
        assertEquals(1, shownTexts(list).count { it == screen.getString(R.string.vehicle_add_new) })
    }

    @Test
    fun job41AddAVehicle() {
        signIn()
        backend.answer("GET /api/vehicle/types", """[{"vehicleType":"CAR","description":"Carro"},{"vehicleType":"MOTORCYCLE","description":"Motocicleta"}]""")
        backend.answer("/vehicles/models/search", """[{"brand":"Honda","brandId":"80","model":"CG 160","modelId":"901"},{"brand":"Honda","brandId":"80","model":"Biz","modelId":"902"}]""")
        // The plate check answers 205 and the save answers 201; the test expects both to let the
        // form finish with RESULT_OK.
        backend.answer("GET /inbox/vehicle/plate/check", "", 205)
        backend.answer("POST /api/send-vehicle", """{"id":9,"type":"MOTORCYCLE","registrationPlate":"ABC-1234"}""", 201)
        val screen = open<RegisterVehicleActivity>()
        // The types must be loaded before the selector is touched, or there is nothing to list.
        settle { screen.types != null }
        // The type: a touch on the selector lists the types.
        val selector = screen.binding!!.typeSelector
        // A lone ACTION_UP at (1, 1) is the touch that opens the type list.
        selector.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle(1)
        screen.window.decorView.tap("Motocicleta")
        assertEquals("MOTORCYCLE", screen.type?.vehicleType)
        // The model: the search lists the models, a tap on one hands it back to the form.
        screen.binding!!.brandButton.performClick()
        val searchIntent = shadowOf(screen).nextStartedActivity
        val search = open<VehicleSearchModelActivity>(searchIntent)
        assertTrue(search.shows("Honda CG 160"))
        assertTrue(search.shows("Honda Biz"))
        search.binding.recyclerView.getChildAt(0).performClick()
        settle { search.isFinishing }
        // The search's own result code and intent are handed back to the form, which then holds
        // model id 901 from the first row.
        shadowOf(screen).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("901", screen.brand?.modelId)
        // The plate, then its confirmation.
        screen.plateStart!!.setText("ABC")
        screen.plateEnd!!.setText("1234")
        screen.binding!!.continueButton.performClick()
        var next: Intent? = null
        // The intent is kept in next the moment settle sees it, since nextStartedActivity takes it
        // off the queue.
        settle { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        val confirm = open<VehiclePlateDialog>(next!!)
        assertTrue(confirm.shows("ABC-1234"))
        // The dialog's button is found by its text upper-cased, as it is displayed.
        confirm.window.decorView.tap(confirm.getString(R.string.global_continue_button_title).uppercase())
        assertTrue(confirm.isFinishing)
        shadowOf(screen).receiveResult(next, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        settle { screen.isFinishing }
        val sent = backend.body("POST /api/send-vehicle")!!
        assertTrue(sent.contains("\"registrationPlate\":\"ABC-1234\""))
        assertTrue(sent.contains("\"type\":\"MOTORCYCLE\""))
        assertTrue(sent.contains("\"modelId\":\"901\""))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(backend.called("GET /inbox/vehicle/plate/check"))
        // The saved vehicle is read back from Realm by its plate, with the MOTORCYCLE type.
        assertEquals("MOTORCYCLE", Realm.getDefaultInstance().where(Vehicle::class.java).equalTo("registrationPlate", "ABC-1234").findFirst()?.type)
    }

    @Test
    fun job41CompleteTheVehicleYearAndVersion() {
        signIn()
        storeVehicle(1L, "ABC-1234")
        val vehicle = Vehicle(type = "CAR", registrationPlate = "ABC-1234", brand = "Fiat", brandId = "21", model = "Uno", modelId = "437", id = 1L)
        // Two years with one version each: picking 2020 must show only its 1.4 Way version, id
        // v14.
        backend.answer("/car-valuation/detail", """{"model":{"brand":"Fiat","model":"Uno"},"years":[""" +
            """{"year":2021,"versions":[{"version":"1.0 Fire","versionId":"v10"}]},{"year":2020,"versions":[{"version":"1.4 Way","versionId":"v14"}]}]}""")
        backend.answer("PUT /api/update-vehicle/1", """{"id":1,"type":"CAR","registrationPlate":"ABC-1234"}""")
        val years = open<VehicleModelYearActivity>(Intent(app, VehicleModelYearActivity::class.java)
            .putExtra("VEHICLE_EXTRA", vehicle).putExtra("PENDING_VEHICLE_INFO", true))
        assertTrue(years.shows("Fiat Uno"))
        assertTrue(years.shows("2020"))
        // Child 2 is the 2020 row, as the year extra checked below confirms.
        years.binding.recyclerView.getChildAt(2).performClick()
        val versionsIntent = shadowOf(years).nextStartedActivity
        assertEquals(2020, versionsIntent.getIntExtra("year", 0))
        val versions = open<VehicleModelVersionActivity>(versionsIntent)
        assertTrue(versions.shows("1.4 Way"))
        assertFalse(versions.shows("1.0 Fire", 1))
        // Child 1 is 1.4 Way; picking it sends the update with v14 and the year 2020, and the
        // screen finishes.
        versions.binding.recyclerView.getChildAt(1).performClick()
        settle { versions.isFinishing }
        val sent = backend.body("PUT /api/update-vehicle/1")!!
        assertTrue(sent.contains("\"versionId\":\"v14\""))
        assertTrue(sent.contains("\"year\":2020"))
    }

    /** The years request's error path: the server's message is told. */
    @Test
    fun job41AFailedYearsRequestIsTold() {
        signIn()
        // A 500 with a title and a message: the message is what the screen must show.
        backend.answer("/car-valuation/detail", """{"title":"Erro","message":"Modelo não encontrado"}""", 500)
        val years = open<VehicleModelYearActivity>(Intent(app, VehicleModelYearActivity::class.java)
            .putExtra("VEHICLE_EXTRA", Vehicle(type = "CAR", registrationPlate = "ABC-1234", brandId = "21", modelId = "437", id = 1L)))
        assertTrue(years.shows("Modelo não encontrado"))
    }

    @Test
    fun job42EditTheVehicleDetails() {
        signIn()
        storeVehicle(1L, "ABC-1234")
        backend.answer("PUT /api/update-vehicle/1", """{"id":1,"type":"CAR","registrationPlate":"ABC-1234","renavam":"12345678900"}""")
        val screen = open<VehicleEditRegisterActivity>(Intent(app, VehicleEditRegisterActivity::class.java).putExtra("VEHICLE_ID_EXTRA", 1L))
        screen.tap("Detalhes")
        // The renavam field is found by its label string.
        screen.type(screen.getString(R.string.global_renavam), "12345678900")
        // The state picked in its sheet is saved too.
        screen.tap(screen.getString(R.string.global_form_uf_title))
        screen.tap("Acre")
        screen.tap(screen.getString(R.string.global_save))
        settle { backend.called("PUT /api/update-vehicle/1") }
        assertTrue(backend.body("PUT /api/update-vehicle/1")!!.contains("\"renavam\":\"12345678900\""))
        // The regex accepts any state value holding AC after characters other than a quote, so the
        // check does not depend on the exact form the sheet saves.
        assertTrue(Regex("\"state\":\"[^\"]*AC").containsMatchIn(backend.body("PUT /api/update-vehicle/1")!!))
    }

    @Test
    fun job43UploadVehiclePhotos() {
        signIn()
        val vehicle = Vehicle(type = "CAR", registrationPlate = "ABC-1234", id = 1L)
        backend.answer("GET /car-valuation/vehicle/1", """{"id":1,"registrationPlate":"ABC-1234"}""")
        backend.answer("POST /car-valuation/vehicle/1/picture", """{"status":"PROCESSING"}""")
        backend.answer("POST /car-valuation/vehicle/1/picture/upload-url", """{"url":"http://localhost:8080/signed/front","hash":"h-front"}""")
        backend.answer("PUT /signed/front", "")
        val screen = open<UploadGalleryActivity>(Intent(app, UploadGalleryActivity::class.java).putExtra("VEHICLE_EXTRA", vehicle))
        // The tiles show their positions, "Frente" first; tile 0 is the one tapped below.
        assertTrue(screen.shows("Frente"))
        assertTrue(screen.shows("Interior Painel"))
        // The front tile, then the camera.
        screen.binding.recyclerView.getChildAt(0).performClick()
        settle(1)
        // The choose sheet's camera button starts the camera with that tile's mask, FRONT.
        screen.uploadGalleryChooseBottomSheet.binding.cameraButton.performClick()
        val camera = shadowOf(screen).nextStartedActivity
        assertEquals(UploadCameraActivity::class.java.name, camera.component?.className)
        assertEquals("FRONT", camera.getParcelableExtra<UploadMask>("uploadMask")?.position)
        // The camera hands back its photo; the preview's send uploads it to the signed address.
        val photo = File(app.cacheDir, "front.jpg").apply {
            val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
            outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
            Intent().putExtra("uploadMask", camera.getParcelableExtra<UploadMask>("uploadMask")).putExtra("imagePath", photo.path))
        settle(1)
        screen.uploadImageProgressBottomSheet.binding.actionButton.performClick()
        // The test waits for the vehicle read and then checks the upload steps: upload-url asked
        // for FRONT, the PUT went to the signed address, and the picture POST carried the hash
        // h-front from the upload-url reply.
        settle { backend.called("GET /car-valuation/vehicle/1") }
        assertTrue(backend.body("/car-valuation/vehicle/1/picture/upload-url")!!.contains("FRONT"))
        assertTrue(backend.called("PUT /signed/front"))
        assertTrue(backend.body("POST /car-valuation/vehicle/1/picture")!!.contains("\"hash\":\"h-front\""))
    }

    @Test
    fun job44ViewTheCrlv() {
        signIn()
        val vehicle = Vehicle(type = "CAR", registrationPlate = "ABC-1234", renavam = "12345678901", state = "SP", id = 1L)
        // The detail's mainOption of type OPEN becomes the main button; clicking it must download
        // with the plate in the body and open the PDF renderer.
        backend.answer("POST /tax/crlv/detail", """{"title":"CRLV digital 2026","mainOption":{"type":"OPEN","title":"Abrir CRLV"}}""")
        backend.answer("POST /tax/crlv/download", "%PDF-1.4")
        val screen = open<VehicleCRLVActivity>(Intent(app, VehicleCRLVActivity::class.java).putExtra("VEHICLE_EXTRA", vehicle))
        assertTrue(screen.shows("CRLV digital 2026"))
        screen.binding.mainButton.performClick()
        var next: String? = null
        // nextScreen is kept the first time it returns something other than null.
        settle { screen.nextScreen().also { next = it } != null }
        assertEquals(PDFRendererActivity::class.java.name, next)
        assertTrue(backend.body("POST /tax/crlv/download")!!.contains("ABC-1234"))
    }
}
