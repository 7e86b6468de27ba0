/*
 * The four outcomes a caller branches on once a form's initialization ends.
 */
package br.com.jalravo.typeform

/**
 * Outcome of [Typeform.initialize]; REDIRECT carries the URL in [InitializationResult.redirect].
 */
enum class InitializationResultStatus {
    SUCCESS,
    NOT_FOUND,
    REDIRECT,
    UNKNOWN_ERROR,
}
