/*
 * Supplies the Dashboard class to the generic RealmListParceler contract.
 */
package br.com.dormerix.zonaazul.model

object DashboardRealmListParceler : RealmListParceler<Dashboard> {

    override val clazz: Class<Dashboard>
        get() = Dashboard::class.java

}
