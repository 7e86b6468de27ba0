/*
 * Checks how the selected vehicle is chosen. It takes the id saved in preferences, overlays a
 * snoozed activation's status on the returned copy, and falls back to the first stored vehicle
 * when the saved id finds nothing.
 */
package app.cache

import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.Activation
import br.com.dormerix.zonaazul.model.Snooze
import br.com.dormerix.zonaazul.model.Vehicle
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which vehicle the app treats as selected: the saved one, else the first stored (then saved), else none. */
@RunWith(RobolectricTestRunner::class)
class VehicleRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSelectedVehicleFallsBackToTheFirstStored() {
        // With an empty store and no saved id, the lookup gives null rather than throwing.
        assertNull(VehicleRepository.getSelectedVehicle(app))
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(Vehicle(registrationPlate = "ABC-1234", id = 1L))
            it.copyToRealmOrUpdate(Vehicle(registrationPlate = "XYZ-9876", id = 2L, activation = Activation(id = 30L, status = "ACTIVE")))
            it.copyToRealmOrUpdate(Snooze(activationId = 30L, snoozed = true))
        }
        AppUtils.putPrefLong(app, "VEHICLE_SELECTED_ID", 2L)
        // A snoozed activation reads as silent, on the copy only.
        assertEquals("SILENT", VehicleRepository.getSelectedVehicle(app)!!.activation!!.status)
        // A direct store query for the same id shows that the status change was not written back.
        assertEquals("ACTIVE", Realm.getDefaultInstance().where(Vehicle::class.java).equalTo("id", 2L).findFirst()!!.activation!!.status)

        // An id that matches no stored vehicle triggers the fallback.
        AppUtils.putPrefLong(app, "VEHICLE_SELECTED_ID", 99L)
        assertEquals("ABC-1234", VehicleRepository.getSelectedVehicle(app)!!.registrationPlate)
        // The fallback saves the chosen vehicle's id to the preference, so the next lookup finds
        // it directly.
        assertEquals(1L, AppUtils.getPrefLong(app, "VEHICLE_SELECTED_ID"))
    }
}
