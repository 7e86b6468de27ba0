package content.text

import app.cache.CharsetResolver
import encoding.TextEncoder
import mediatype.ContentType
import strings.StringSlices

class TextContent(
    @JvmField val text: String,
    @JvmField val contentType: ContentType
) : Content() {
    /**
     * The bytes are encoded once, at construction. If no charset resolves from the content type,
     * UTF-8 is used.
     */
    @JvmField val bytes: ByteArray = CharsetResolver
        .charsetOf(contentType)
        ?.let {
            if (it == Charsets.UTF_8) {
                text.toByteArray(Charsets.UTF_8)
            } else {
                TextEncoder.encode(
                    it.newEncoder(),
                    text,
                    text.length
                )
            }
        }
        ?: text.toByteArray(Charsets.UTF_8)

    /**
     * This is the encoded byte count, not the character count: "é" is one character but two UTF-8
     * bytes.
     */
    override fun getLength(): Long {
        return bytes.size.toLong()
    }

    override fun getContentType(): ContentType {
        return contentType
    }

    override fun getBytes(): ByteArray {
        return bytes
    }

    override fun toString(): String {
        return "TextContent[$contentType] \"${
            StringSlices
                .take(30, text)
        }\""
    }
}
