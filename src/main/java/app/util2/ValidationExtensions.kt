/*
 * Kotlin extension and top-level shortcuts over ValidationUtils; each only forwards its argument,
 * so the rules themselves live in ValidationUtils.
 */
package app.util2

/** A masked CPF ("000.000.000-00") with valid check digits. */
fun String.isDocument(): Boolean = ValidationUtils.isValidCpf(this)

/** A masked CNPJ ("00.000.000/0000-00") with valid check digits. */
fun String.isProtocol(): Boolean = ValidationUtils.isValidCnpj(this)

/** A time of day from "00:00" to "23:59". */
fun String.isTime(): Boolean = ValidationUtils.isValidTime(this)

fun isValidEmail(email: String?): Boolean = ValidationUtils.isValidEmail(email)
