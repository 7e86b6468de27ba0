/*
 * Carries one session identifier as an immutable value with data-class equality and copy.
 */
package app.dependency

public data class SessionDetails(public val sessionId: String)
