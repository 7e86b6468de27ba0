/*
 * Splits the URI fragment on & and = into a map, percent-decoding each value.
 */
package br.com.jalravo.typeform

import java.io.UnsupportedEncodingException

@Throws(exceptionClasses = [UnsupportedEncodingException::class])
fun URI.fragmentAsMap(): Map<String, String> {
    val frag = if ((this.fragment ?: "").startsWith("#")) {
        (this.fragment ?: "").drop(1)
    } else {
        this.fragment ?: ""
    }
    val map = mutableMapOf<String, String>()
    if (frag.isNotEmpty()) {
        frag.split("&").forEach { p ->
            val keyValue = p.split("=")
            // Only pairs with exactly one = are kept, so "a=b=c" is skipped; a repeated key keeps
            // its last value.
            if (keyValue.size == 2) {
                map[keyValue.first()] = StringUtil.removePercentEncoding(keyValue.last()) ?: ""
            }
        }
    }
    return map

}
