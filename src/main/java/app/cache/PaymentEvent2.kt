/*
 * Java calls go through the object and Kotlin may call the function directly; 100 and more give
 * "99+", and negatives print unchanged.
 */
package app.cache

/** Badge counts: up to 99 as the number, above that "99+". */
object PaymentEvent2 {
    @JvmStatic
    fun formatCount(count: Int): String = formatNotificationCount(count)
}

fun formatNotificationCount(count: Int): String = if (count > 99) "99+" else count.toString()
