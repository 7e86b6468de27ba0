package br.com.jalravo.typeform

/**
 * Sealed, so a when over answer types needs no else branch.
 */
sealed class Answer {
    /** Raw representation of this answer. */
    public abstract val raw: Any?
}
