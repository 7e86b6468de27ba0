/*
 * Groups the nullable inputs of a pre-checkout request in one mutable holder.
 */
package br.com.dormerix.zonaazul.model.parking.access

data class ParkingAccessPreCheckoutRequest(
    var quantity: Int? = null,
    var preferredPaymentMethodId: Long? = null,
    var preferredWallet: String? = null,
    var vehicleType: String? = null
)
