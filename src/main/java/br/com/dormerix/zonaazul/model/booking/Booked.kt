package br.com.dormerix.zonaazul.model.booking

import br.com.dormerix.zonaazul.model.Vehicle

/**
 * One booking of the user's list (next and past bookings): enough to show the entry and to open its
 * ticket by id; status "CANCELED" opens the canceled ticket.
 */
data class Booked(
    val id: Long? = null,
    val status: String? = null,
    val title: String? = null,
    val local: String? = null,
    val imageUrl: String? = null,
    val initialDateTime: String? = null,
    val finishDateTime: String? = null,
    val vehicle: Vehicle? = null
)
