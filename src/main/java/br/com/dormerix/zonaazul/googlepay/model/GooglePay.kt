/*
 * Mutable holder for the API version pair and payment method data.
 */
package br.com.dormerix.zonaazul.googlepay.model

data class GooglePay (
    var apiVersion: Int?,
    var apiVersionMinor: Int?,
    var paymentMethodData: GooglePaymentMethodData?
)
