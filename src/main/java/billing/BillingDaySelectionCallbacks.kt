/*
 * Being a fun interface, a Kotlin lambda can implement it.
 */
package billing

/** Told which billing day (day of the month, or -1 for none) the user picked. */
fun interface BillingDaySelectionCallbacks {
    fun onBillingDaySelected(day: Int)
}
