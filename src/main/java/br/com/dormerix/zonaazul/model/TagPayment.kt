/*
 * Holds nullable payment preferences: method id, wallet, billing configuration id; not Parcelable.
 */
package br.com.dormerix.zonaazul.model

data class TagPayment(
        val preferredPaymentMethodId: Long?,
        val preferredWallet: String?,
        val billingConfigurationId: Long?)
