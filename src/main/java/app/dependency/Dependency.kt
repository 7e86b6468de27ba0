/*
 * Pairs a coroutine Mutex with a session subscriber that can be swapped or cleared later.
 */
package app.dependency

import kotlinx.coroutines.sync.Mutex
import com.google.firebase.sessions.api.SessionSubscriber as Subscriber

public data class Dependency constructor(public val mutex: Mutex, public var subscriber: Subscriber? = null)
