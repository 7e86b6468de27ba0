/*
 * Wraps a string as a ktor outgoing byte-array body. The text is encoded once, at construction,
 * using the charset from the content type. The same byte array is then served both as the body and
 * as its length.
 */
package content.text

import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.charsets.encodeToByteArray

class TextContent(
    @JvmField val text: String,
    override val contentType: ContentType
) : OutgoingContent.ByteArrayContent() {
    @JvmField val bytes: ByteArray = contentType
        .charset()
        ?.let {
            // UTF-8 takes the direct String conversion; any other charset encodes the whole text
            // through a new charset encoder.
            if (it == Charsets.UTF_8) {
                text.toByteArray(Charsets.UTF_8)
            } else {
                it.newEncoder().encodeToByteArray(
                    text,
                    0,
                    text.length
                )
            }
        }
        ?: text.toByteArray(Charsets.UTF_8)

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray {
        return bytes
    }

    override fun toString(): String {
        // Only the first 30 characters of the text are shown, so long bodies stay short in logs.
        return "TextContent[$contentType] \"${
            text
                .take(30)
        }\""
    }
}
