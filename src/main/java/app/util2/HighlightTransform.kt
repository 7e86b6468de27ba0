package app.util2

import app.compose.ui.HighlightUrlParams

/**
 * Turns each <highlight>word</highlight> into a link to "word" drawn in params.urlColor, so a
 * LinkMovementMethod can hand the tapped word to its listener.
 */
fun String.transformHighlights(params: HighlightUrlParams): String =
    replace(Regex("<highlight>(.*?)</highlight>")) { match ->
        val word = match.groupValues[1]
        "<a href=\"$word\"><font color=\"${params.urlColor}\">$word</font></a>"
    }
