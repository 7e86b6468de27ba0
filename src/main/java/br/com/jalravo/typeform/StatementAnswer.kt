/*
 * Singleton answer with a null raw value, so submit sends JSON null.
 */
package br.com.jalravo.typeform

/** A statement has no input: its answer only records that it was seen. */
object StatementAnswer : Answer() {
    override val raw: Any?
        get() = null
}
