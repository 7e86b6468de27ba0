package app.debits.model

/**
 * A vehicle-debt status or error message shown by the debts status screen: the debt [type] it belongs
 * to (e.g. "IPVA"), the response [code] (0 with no response), its texts, the optional action label, and
 * the failure that caused it, if any.
 */
data class DebitMessage(
    val type: String?,
    val code: Int,
    val title: String?,
    val description: String?,
    val actionLabel: String? = null,
    val throwable: Throwable? = null,
)
