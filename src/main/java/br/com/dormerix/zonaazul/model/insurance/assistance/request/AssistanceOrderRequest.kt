/*
 * Carries the package, payment method, plate, tfa code and payment fingerprint for an assistance
 * order; every field is nullable and defaults to null.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance.request

import br.com.dormerix.zonaazul.model.PaymentFingerprintBody

data class AssistanceOrderRequest(
    val packageId: Long? = null,
    val paymentMethodId: Long? = null,
    val plate: String? = null,
    val tfa: String? = null,
    val fingerprint: PaymentFingerprintBody? = null,
)
