/*
 * Holds a checkout order as one immutable value: address and contact text, accepted terms,
 * registration plates, amount, billing configuration id and replace reason. Being a data class, it
 * gets equality and copy over all sixteen fields, and the toString below lists every one of them.
 */
package app.checkout.model

data class OrderDraft(
    val origin: String,
    val name: String,
    val telephone: String,
    val zipcode: String,
    val street: String,
    val number: String,
    val complement: String,
    val district: String,
    val city: String,
    val uf: String,
    val instructions: String,
    val termsAccepted: String,
    val registrationPlates: List<String>,
    val amount: Float,
    val billingConfigurationId: Long,
    val replaceReason: String
) {
    /**
     * The printed label is FormState, not the class name, so log output shows that name.
     */
    override fun toString(): String =
        "FormState(origin=$origin, name=$name, telephone=$telephone, zipcode=$zipcode, street=$street, " +
            "number=$number, complement=$complement, district=$district, city=$city, uf=$uf, " +
            "instructions=$instructions, termsAccepted=$termsAccepted, registrationPlates=$registrationPlates, " +
            "amount=$amount, billingConfigurationId=$billingConfigurationId, replaceReason=$replaceReason)"
}
