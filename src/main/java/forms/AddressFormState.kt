package forms

/**
 * The fields of the monthly-parking billing address form, as the user typed them; the address screen's continue
 * action builds the model Address from them and passes the municipal tax number on beside it.
 */
data class AddressFormState(
    val zipCode: String? = null,
    val street: String? = null,
    val number: Long? = null,
    val complement: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    val state: String? = null,
    val municipalTaxNumber: String? = null,
)
