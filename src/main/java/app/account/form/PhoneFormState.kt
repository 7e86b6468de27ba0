/*
 * Immutable phone-entry state holding the raw number, an optional masked form and whether the
 * number may be edited; toString labels it FormState.
 */
package app.account.form

/**
 * Phone entry state; maskedPhoneNumber may be null while phoneNumber never is.
 */
data class PhoneFormState(
    val phoneNumber: String,
    val maskedPhoneNumber: String?,
    val isPhoneEditable: Boolean
) {
    override fun toString(): String =
        "FormState(phoneNumber=$phoneNumber, maskedPhoneNumber=$maskedPhoneNumber, isPhoneEditable=$isPhoneEditable)"
}
