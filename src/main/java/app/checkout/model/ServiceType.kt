/*
 * Each constant stores the same text as its name in value, and that text is what gets sent.
 */
package app.checkout.model

/** Origin of a tag checkout, sent as the body's `origin` and the "ORIGIN"/"origin" extras. */
enum class ServiceType(val value: String) {
    REGULAR("REGULAR"),
    TAG_REQUEST("TAG_REQUEST"),
    TOLL("TOLL"),
}
