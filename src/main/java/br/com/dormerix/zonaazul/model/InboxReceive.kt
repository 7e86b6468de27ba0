/*
 * One receipt event, pairing a message id with its event date as strings.
 */
package br.com.dormerix.zonaazul.model

data class InboxReceive(
    val messageId: String? = null,
    val eventDate: String? = null,
)
