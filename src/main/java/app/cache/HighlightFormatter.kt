/*
 * Each highlight tag pair becomes a font tag carrying the colour, and the result is parsed as
 * legacy-mode HTML into styled text.
 */
package app.cache

import android.text.Html
import android.text.Spanned

/** HTML whose <highlight> tags are drawn in the given colour (hex). */
object HighlightFormatter {
    @JvmStatic
    fun format(html: String, colorHex: String): Spanned = Html.fromHtml(
        html.replace("<highlight>", "<font color='$colorHex'>").replace("</highlight>", "</font>"),
        Html.FROM_HTML_MODE_LEGACY
    )
}
