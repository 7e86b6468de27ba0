/*
 * Wraps a nullable list of InboxReceive events, defaulting to null.
 */
package br.com.dormerix.zonaazul.model

data class InboxReceiveBody(
    val events: List<InboxReceive>? = null,
)
