package br.com.dormerix.zonaazul.model

/**
 * The card being typed on the create payment method screen (CreatePaymentMethodActivity): holder
 * name, CPF, card number, expiry ("MM/YYYY") and security code, as the form fields change.
 */
class GatewayPaymentInfo(
    var name: String? = null,
    var cpf: String? = null,
    var cardNumber: String? = null,
    var expire: String? = null,
    var code: String? = null,
)
