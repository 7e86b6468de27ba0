/*
 * Immutable pair of payment type and total for a chargeback order.
 */
package br.com.dormerix.zonaazul.model

class ChargebackOrderRequest(
        val paymentType: String? = null,
        val total: Float? = null
)
