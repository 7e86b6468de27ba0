/*
 * Holds the payment details of a regularization order as nullable fields that all default to null,
 * so callers set only the ones a given payment needs.
 */
package br.com.dormerix.zonaazul.model

import java.math.BigDecimal

data class RegularizationOrderRequest(
    val actCode: String? = null,
    val registrationPlate: String? = null,
    val total: Float? = null,
    val paymentMethodId: Long? = null,
    val paymentType: String? = null,
    val redeemCode: String? = null,
    val tfa: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val walletCardProcessor: String? = null,
    val walletCardType: String? = null,
    val walletAuthorizationAmount: BigDecimal? = null,
    val fingerprint: PaymentFingerprintBody? = null
)
