/*
 * Each constant's stringValue equals its own name, so the name and stringValue can be used
 * interchangeably.
 */
package app.util2

/**
 * The card networks Google Pay offers (GooglePayUtils' allowed networks). A wallet card's
 * processor name is matched to one by name; its stringValue, in lower case, keys the payment
 * method's wallet fingerprint data.
 */
enum class CardBrand(val stringValue: String) {
    AMEX("AMEX"),
    DISCOVER("DISCOVER"),
    MASTERCARD("MASTERCARD"),
    VISA("VISA"),
    ELO("ELO"),
}
