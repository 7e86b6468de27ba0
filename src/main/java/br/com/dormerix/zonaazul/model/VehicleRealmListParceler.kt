/*
 * Supplies Vehicle's class object to the RealmListParceler contract, fixing which element type it
 * handles.
 */
package br.com.dormerix.zonaazul.model

object VehicleRealmListParceler : RealmListParceler<Vehicle> {

    override val clazz: Class<Vehicle> get() = Vehicle::class.java

}
