/*
 * Carries a debit status with required category and code; the other fields are optional.
 */
package app.debit

data class DebitStatus(
    val category: String,
    val code: Int?,
    val title: String? = null,
    val description: String? = null,
    val actionLabel: String? = null,
    val data: Map<*, *>? = null,
    val imagePromo: String? = null,
    val soon: Boolean? = false
)
