/*
 * Exposes the fixed sample booking list through a singleton's read-only property.
 */
package br.com.dormerix.zonaazul.model

object BookingItemRepo {
    val list: List<BookingItem>
        get() = bookingItemEventList
}
