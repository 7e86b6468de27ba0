package app.compose.ui

/** How transformHighlights turns highlighted words into links: link colour (hex) and text size in sp. */
data class HighlightUrlParams(val urlColor: String, val fontSizeSp: Int)
