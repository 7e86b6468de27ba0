/*
 * Binds RealmListParceler to FuelType by returning FuelType's Java class from clazz.
 */
package br.com.dormerix.zonaazul.model

public object FuelTypeRealmListParceler : RealmListParceler<FuelType> {
    public override val clazz: Class<FuelType>
        get() = FuelType::class.java
}
