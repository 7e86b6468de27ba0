/*
 * Mutable pair of nullable account-verified and cardholder-authenticated flags.
 */
package br.com.dormerix.zonaazul.googlepay.model

data class GooglePayAssuranceDetails(
    var accountVerified: Boolean?,
    var cardHolderAuthenticated: Boolean?
)
