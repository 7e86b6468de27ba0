/*
 * Both actions hold their own name as the string value that is passed between screens.
 */
package app.checkout.model

/** What the tag dashboard does after the replace screen returns: scan a tag to activate it, or request a new tag. */
enum class TagAction(val value: String) {
    TAG_ACTIVATION("TAG_ACTIVATION"),
    TAG_REQUEST("TAG_REQUEST"),
}
