/*
 * Pairs an optional title with an optional list of booking items.
 */
package br.com.dormerix.zonaazul.model

data class BookingDashboard (
    val title: String? = null,
    val items: List<BookingItem>? = null
)
