/*
 * Immutable, all-nullable request for a fuel order: session, Float total, payment type and method,
 * token fields, tfa, redeem code, wallet card details with a BigDecimal authorization amount, and
 * a fingerprint.
 */
package br.com.dormerix.zonaazul.model

import java.math.BigDecimal

data class FuelOrderRequest(
        val sessionId: Long? = null,
        val total: Float? = null,
        val paymentType: String? = null,
        val paymentMethodId: Long? = null,
        val token: String? = null,
        val tokenType: String? = null,
        val tfa: String? = null,
        val redeemCode: String? = null,
        val walletCardProcessor: String? = null,
        val walletCardType: String? = null,
        val walletAuthorizationAmount: BigDecimal? = null,
        val fingerprint: PaymentFingerprintBody? = null
)
