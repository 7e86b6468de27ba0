/*
 * Holds an AnnotatedString produced from parsed HTML text.
 */
package app.ui.modifier

import androidx.compose.ui.text.AnnotatedString

data class ParsedHtml(
    val annotatedString: AnnotatedString
)
