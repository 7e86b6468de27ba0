/*
 * Mutable request body pairing one payment method id with the selected vehicle ids.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

data class ContractRequest(
    var paymentMethodId: Long? = null,
    var vehicleIds: MutableList<Long>? = null
)
