package br.com.jalravo.typeform

/**
 * Marks the client's own wire types (upload URL request and response), which the app only passes on.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class CoreInternal
