/*
 * Runs the replace and update transactions against a freshly configured default store. The
 * vehicles are first copied in, and the managed results are passed to the transactions. Afterwards
 * the store is queried to see which vehicles and activations remain.
 */
package app.eventdata

import br.com.dormerix.zonaazul.model.Activation
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

/** The vehicle transactions the app runs on its local store (Realm, stood in for by stubs/io/realm). */
class VehicleTransactionsTest {
    private lateinit var realm: Realm

    @Before
    fun openStore() {
        // Set before each test so that getDefaultInstance opens this configuration.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(51).build())
        realm = Realm.getDefaultInstance()
    }

    @After
    fun closeStore() = realm.close()

    /**
     * Copies every vehicle in a single transaction and returns the managed copies in argument
     * order. The tests destructure them to pick the vehicle to replace or update.
     */
    private fun store(vararg vehicles: Vehicle): List<Vehicle> {
        val stored = mutableListOf<Vehicle>()
        realm.executeTransaction { r -> vehicles.forEach { stored += r.copyToRealmOrUpdate(it) } }
        return stored
    }

    @Test
    fun replaceDeletesTheOldVehicleAndKeepsTheOthersWhileAUserIsStored() {
        realm.executeTransaction { it.copyToRealmOrUpdate(User(id = 1L)) }
        val (old, _) = store(Vehicle(id = 10L, registrationPlate = "AAA1A11"), Vehicle(id = 11L, registrationPlate = "BBB2B22"))

        realm.executeTransaction(VehicleReplaceTransaction(old, Vehicle(id = 12L, registrationPlate = "CCC3C33"), 0))

        val plates = realm.where(Vehicle::class.java).sort("registrationPlate").findAll().map { it.registrationPlate }
        // Sorting by plate makes the comparison independent of storage order.
        assertEquals(listOf("BBB2B22", "CCC3C33"), plates)
    }

    @Test
    fun replaceWithoutAStoredUserLeavesOnlyTheNewVehicle() {
        store(Vehicle(id = 10L), Vehicle(id = 11L))

        // With no user stored, the other vehicle goes too, even though the old vehicle passed is
        // null.
        realm.executeTransaction(VehicleReplaceTransaction(null, Vehicle(id = 12L), 1))

        assertEquals(listOf(12L), realm.where(Vehicle::class.java).findAll().map { it.id })
    }

    @Test
    fun replaceWithAStillStoredIdRollsTheTransactionBack() {
        realm.executeTransaction { it.copyToRealmOrUpdate(User(id = 1L)) }
        val (old) = store(Vehicle(id = 10L), Vehicle(id = 11L))

        assertThrows(RuntimeException::class.java) {
            // The new id matches a vehicle that is still stored, so the transaction throws and
            // executeTransaction cancels it.
            realm.executeTransaction(VehicleReplaceTransaction(old, Vehicle(id = 11L), 0))
        }

        // The old vehicle is still present, so its deletion was rolled back along with the rest.
        assertNotNull(realm.where(Vehicle::class.java).equalTo("id", 10L).findFirst())
    }

    @Test
    fun updateClearsTheActivationOrDeletesTheVehicle() {
        val (vehicle) = store(Vehicle(id = 10L, activation = Activation(id = 5L, status = "ACTIVE")))

        // With 1 the vehicle stays but loses its activation; with 0, in the next call, the vehicle
        // itself is removed.
        realm.executeTransaction(VehicleUpdateTransaction(vehicle, 1))
        assertNull(realm.where(Vehicle::class.java).equalTo("id", 10L).findFirst()!!.activation)

        realm.executeTransaction(VehicleUpdateTransaction(vehicle, 0))
        assertNull(realm.where(Vehicle::class.java).equalTo("id", 10L).findFirst())
    }
}
