/*
 * Holds the values for a parking access order request: quantity and vehicle type plus payment data
 * such as the method, wallet token fields, fingerprint, document and account fields. Every one is
 * nullable and defaults to null.
 */
package br.com.dormerix.zonaazul.model.parking.access

import br.com.dormerix.zonaazul.model.PaymentFingerprintBody

import java.math.BigDecimal

class ParkingAccessOrderRequest(
    val quantity: Int? = null,
    val vehicleType: String? = null,
    val paymentMethodId: Long? = null,
    val paymentType: String? = null,
    val redeemCode: String? = null,
    val tfa: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val walletCardProcessor: String? = null,
    val walletCardType: String? = null,
    val walletAuthorizationAmount: BigDecimal? = null,
    val fingerprint: PaymentFingerprintBody? = null,
    val document: String? = null,
    val agency: String? = null,
    val account: String? = null,
    val issuer: String? = null,
)
