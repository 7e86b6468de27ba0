/*
 * Mutable holder of bank, card and network strings plus assurance flags.
 */
package br.com.dormerix.zonaazul.googlepay.model

data class GooglePayInfo(
    var bankAccountDetails: String?,
    var cardDetails: String?,
    var cardNetwork: String?,
    var assuranceDetails: GooglePayAssuranceDetails?
)
