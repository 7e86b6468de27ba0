/*
 * Immutable data class holding four nullable form values, with value equality and copy().
 */
package app.form

data class FormState(
    val insurerId: Long?,
    val expirationMonth: Int?,
    val registrationPlate: String?,
    val bonus: Int?
)
