/*
 * Both constants store their own name as value, and that text goes into the request.
 */
package app.checkout.model

/** Payment type of a tag order purchase: a tag requested in the app, or one ordered by hand (sent as `TAG`). */
enum class TagRequestKind(val value: String) {
    TAG_REQUEST("TAG_REQUEST"),
    TAG_MANUAL("TAG_MANUAL"),
}
