/*
 * Supplies the Dashboard class to RealmListParceler for DashboardStack's items list.
 */
package br.com.dormerix.zonaazul.model

object DashboardStackRealmListParceler : RealmListParceler<Dashboard> {

    override val clazz: Class<Dashboard>
        get() = Dashboard::class.java

}
