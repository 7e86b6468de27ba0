/*
 * Answer holding a phone number string, returned unchanged as its raw value.
 */
package br.com.jalravo.typeform

internal class PhoneNumberAnswer(
    val phoneNumber : String
) : Answer() {
    override val raw: Any get() = phoneNumber
}
