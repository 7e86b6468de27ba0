/*
 * Builds a lambda that fills a TextView from an HTML string, styled by a highlight style name.
 * When a link-click handler is given, the style picks the link colour, highlight markup is
 * rewritten by transformHighlights with a colour and font size, and a SafeLinkMovementMethod built
 * from the handler is set on the view. Without a handler, the style picks between
 * HighlightFormatter with a hex colour and plain Html.fromHtml, and the movement method is left
 * alone. Nothing touches a view until the returned lambda is called with one.
 */
package app.compose.ui

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.text.Html
import android.text.style.URLSpan
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.util2.DashboardStyle
import app.util2.transformHighlights
import app.ui.modifier.toHex
import app.cache.HighlightFormatter
import app.theme.ColorPalette

/**
 * The colour arguments are captured when the lambda is built, while the night-mode checks read the
 * view's context each time the lambda runs.
 */
fun applyHighlightTextLambda(
    onLinkClick: ((URLSpan) -> Unit)?,
    highlightTypeStyle: String?,
    primaryColor: Color,
    successColor: Color,
    errorColor: Color,
    htmlContent: String
): (TextView) -> Unit = { textView ->

    val finalLinkColor = when (highlightTypeStyle) {
        "HIGHLIGHT_PRIMARY" -> primaryColor
        "HIGHLIGHT_SUCCESS" -> successColor
        "HIGHLIGHT_SUCCESS_LIGHT" -> ColorPalette.paletteC0
        "HIGHLIGHT_ERROR" -> errorColor
        "HIGHLIGHT_BRAND" -> ColorPalette.paletteV0
        "HIGHLIGHT_BRAND_SECONDARY" -> ColorPalette.paletteW0
        else -> null
    }

    if (onLinkClick != null) {
        // With no matching style the links take the view's own text colours, so they match the
        // body text.
        if (finalLinkColor != null) {
            textView.setLinkTextColor(ColorStateList.valueOf(finalLinkColor.toArgb()))
        } else {
            textView.setLinkTextColor(textView.textColors)
        }

        val context = textView.context
        // An empty string gives null text rather than an empty parse.
        val styledHtml = if (htmlContent.isNotEmpty()) {
            // Brand styles get 24sp highlights in their own colour; HIGHLIGHT and every other
            // style get 23sp.
            val highlightedHtml = when (highlightTypeStyle) {
                DashboardStyle.HIGHLIGHT_BRAND.value ->
                    htmlContent.transformHighlights(HighlightUrlParams(
                        urlColor = "#09B6F3",
                        fontSizeSp = 24
                    ))

                DashboardStyle.HIGHLIGHT_BRAND_SECONDARY.value ->
                    htmlContent.transformHighlights(HighlightUrlParams(
                        urlColor = "#7ECE4E",
                        fontSizeSp = 24
                    ))

                // Any other style, null included, uses white only above Android P in night mode,
                // otherwise the same dark colour as HIGHLIGHT.
                DashboardStyle.HIGHLIGHT.value ->
                    htmlContent.transformHighlights(HighlightUrlParams(
                        urlColor = "#27262C",
                        fontSizeSp = 23
                    ))

                else ->
                    htmlContent.transformHighlights(HighlightUrlParams(
                        urlColor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P &&
                            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                            Configuration.UI_MODE_NIGHT_YES
                        ) "#FFFFFF" else "#27262C",
                        fontSizeSp = 23
                    ))
            }
            Html.fromHtml(highlightedHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            null
        }

        textView.text = styledHtml
        // Passes onLinkClick to SafeLinkMovementMethod and makes it the view's movement method, so
        // link spans in the new text can react to touch.
        textView.movementMethod = SafeLinkMovementMethod(onLinkClick)
    } else {
        /// Demais estilos, sem clique em link
        when (highlightTypeStyle) {
            // No movement method is assigned on this path, so whatever the view already had stays
            // in place.
            null -> {
                textView.text = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY)
            }
            "HIGHLIGHT_BRAND_SECONDARY" -> {
                // Brand styles reuse the fixed hex colours from the clickable path; error and
                // success convert the Compose colours passed in to hex.
                textView.text = HighlightFormatter.format(htmlContent, "#7ECE4E")
            }
            "HIGHLIGHT_BRAND" -> {
                textView.text = HighlightFormatter.format(htmlContent, "#09B6F3")
            }
            "HIGHLIGHT_ERROR" -> {
                textView.text = HighlightFormatter.format(htmlContent, errorColor.toHex())
            }
            "HIGHLIGHT_SUCCESS" -> {
                textView.text = HighlightFormatter.format(htmlContent, successColor.toHex())
            }
            "HIGHLIGHT" -> {
                val context = textView.context
                val highlightedHtml = with(htmlContent) {
                    // Only highlight tags are rewritten, into font tags in the theme's text
                    // colour; for example "<highlight>5</highlight>" becomes "<font
                    // color='#27262C'>5</font>" in light mode.
                    if (htmlContent.contains("<highlight>")) {
                        val textColor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P &&
                            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                            Configuration.UI_MODE_NIGHT_YES
                        ) "#FFFFFF" else "#27262C"
                        replace("<highlight>", "<font color='$textColor'>")
                            .replace("</highlight>", "</font>")
                    } else htmlContent
                }
                textView.text = Html.fromHtml(highlightedHtml, Html.FROM_HTML_MODE_LEGACY)
            }
            else -> {
                // HIGHLIGHT_PRIMARY, HIGHLIGHT_SUCCESS_LIGHT and unknown names land here and get
                // no highlight colouring.
                textView.text = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}
