/*
 * Mutable data holder grouping a payment method's description, type, info, tokenization data and
 * processing data.
 */
package br.com.dormerix.zonaazul.googlepay.model

data class GooglePaymentMethodData(
    var description: String?,
    var info: GooglePayInfo?,
    var tokenizationData: GooglePayData?,
    var processingData: GooglePayData?,
    var type: String?,
) {

}
