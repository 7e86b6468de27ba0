/*
 * Three final token classes share one sealed base, so a when over MarkupToken can cover every
 * case.
 */
package app.compose.ui

/** A piece of simple markup (see TextMixedStyle): plain text, or an opening or closing tag by name. */
sealed class MarkupToken

class TextToken(val text: String) : MarkupToken()

class OpenTagToken(val tag: String) : MarkupToken()

class CloseTagToken(val tag: String) : MarkupToken()
