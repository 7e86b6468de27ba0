/*
 * Percent-decoding helper for text that may hold a literal plus sign.
 */
package br.com.jalravo.typeform

import java.net.URLDecoder

internal object StringUtil {
    /**
     * Decodes %XX escapes (as UTF-8) and nothing else, so "+" stays "+". Returns null for a malformed escape.
     */
    fun removePercentEncoding(value: String): String? =
        try {
            // URLDecoder turns "+" into a space, so escaping it first keeps it: "a+b%20c" gives
            // "a+b c".
            URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
        } catch (e: IllegalArgumentException) {
            null
        }
}
