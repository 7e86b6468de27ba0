/*
 * Defines a fixed sample list of three booking items, the last two identical, all with id "0" and
 * local id 0.
 */
@file:JvmName("BookingItemKt")

package br.com.dormerix.zonaazul.model

val bookingItemEventList : List<BookingItem> = listOf(
        BookingItem("0", 0, "CGH", "Congonhas", "São Paulo", null, "https://google.com"),
        BookingItem("0", 0, "SDU", "Santos Dummont", "Rio de Janeiro", null, "https://google.com"),
        BookingItem("0", 0, "SDU", "Santos Dummont", "Rio de Janeiro", null, "https://google.com")
)
