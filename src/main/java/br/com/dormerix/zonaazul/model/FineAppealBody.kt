/*
 * Request body for a fine appeal where every field, the payload map included, may be null.
 */
package br.com.dormerix.zonaazul.model

import java.util.HashMap

data class FineAppealBody(
    val payload: HashMap<String, String>?,
    val registrationPlate: String?,
    val preferredPaymentMethodId: Long?,
    val preferredWallet: String?
)
