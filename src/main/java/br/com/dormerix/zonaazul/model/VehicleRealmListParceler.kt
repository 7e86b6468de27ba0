package br.com.dormerix.zonaazul.model

/**
 * Only supplies the element class; the generic RealmListParceler handles the rest.
 */
object VehicleRealmListParceler : RealmListParceler<Vehicle> {

    override fun getClazz(): Class<Vehicle> = Vehicle::class.java

}
