package app.dependency

import app.concurrent.Mutex
import installation.Subscriber

/**
 * Data class: equality and hashing cover both mutex and subscriber.
 */
public data class Dependency constructor(public val mutex: Mutex, public var subscriber: Subscriber? = null)
