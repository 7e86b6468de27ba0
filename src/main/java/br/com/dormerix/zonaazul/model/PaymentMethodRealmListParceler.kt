/*
 * Supplies PaymentMethod's class object to the RealmListParceler interface it implements.
 */
package br.com.dormerix.zonaazul.model

object PaymentMethodRealmListParceler: RealmListParceler<PaymentMethod> {
    override val clazz: Class<PaymentMethod>
        get() = PaymentMethod::class.java
}
