/*
 * Only the first two characters of the text as given are checked, so a leading space or separator,
 * or an empty string, gives UNKNOWN.
 */
package app.util2

/** The card network a card number belongs to, as far as the card form needs it (the CVC length of Amex). */
enum class CardNetwork {
    AMERICAN_EXPRESS,
    UNKNOWN;

    companion object {
        /** American Express numbers start with 34 or 37. */
        @JvmStatic
        fun detect(number: String): CardNetwork =
            if (number.startsWith("34") || number.startsWith("37")) AMERICAN_EXPRESS else UNKNOWN
    }
}
