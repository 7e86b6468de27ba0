/*
 * Holds one event's session id, timestamp and extra custom key-value pairs, whose values may be
 * null.
 */
package app.events2

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?>
)
