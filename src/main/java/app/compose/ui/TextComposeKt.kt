/*
 * Renders formatted text in three ways. HtmlText and MarkdownText build a platform TextView inside
 * AndroidView and restyle it through an update callback. HtmlText configures the view with
 * createTextView and binds the text with applyHighlightTextLambda. MarkdownText configures its own
 * TextView and lets a remembered Markwon instance render the markdown into it. TextMixedStyle and
 * TextMixedStyleNew stay in Compose: rememberAnnotatedString parses a small set of tags into an
 * AnnotatedString, which a material Text then draws.
 */
package app.compose.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.theme.AppTheme
import io.noties.markwon.Markwon
import java.util.Locale

/**
 * Shows text in a TextView, using the sizes, colours and style given here. The update callback
 * comes from applyHighlightTextLambda and receives the link handler, the highlight style, three
 * theme colours and the text.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 18.sp,
    fontStyle: Int = Typeface.NORMAL,
    maxLines: Int = 100,
    color: Color = AppTheme.colors.primaryText,
    highlightStyle: String? = null,
    letterSpacing: Float = 0f,
    onLinkClick: ((URLSpan)->Unit)? = null
) {

    // Reads the theme colours during composition so that they can serve as remember keys. When the
    // theme changes, a new update callback is built.
    val primaryTextColor = AppTheme.colors.primaryText
    val mainColorNormal = AppTheme.colors.mainNormal
    val mainColorAccent = AppTheme.colors.mainAccent


    // The factory sets only the view's appearance. The text itself reaches the view through the
    // update callback.
    AndroidView(
        factory = { context ->
            createTextView(
                textAlign = textAlign,
                textColor = color,
                maxLines = maxLines,
                textSize = fontSize,
                lineHeight = lineHeight,
                fontStyle = fontStyle,
                letterSpacing = letterSpacing,
                context = context
            )
        },
        modifier = modifier,
        update = remember(onLinkClick, highlightStyle, primaryTextColor, mainColorNormal, mainColorAccent, text) {
            // The binder is rebuilt only when the link handler, highlight style, theme colors or
            // text change. color and the other layout arguments are read once in the factory,
            // so later changes to them do not reach an existing view.
            applyHighlightTextLambda(
                onLinkClick,
                highlightStyle,
                primaryTextColor,
                mainColorNormal,
                mainColorAccent,
                text
            )
        }
    )

}

/**
 * Renders markdown into a TextView. Colour falls back through color, then textStyle.color, then
 * the current content colour. Font size comes from fontSize, or from textStyle when fontSize is
 * unspecified. The update callback sets the markdown and the selectable flag.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    textColorValue: Int? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    viewId: Int? = null,
    onClick: (() -> Unit)? = null,
    selectable: Boolean = false,
) {
    // Applies the ambient content alpha to the content colour. For example, black content at alpha
    // 0.74 becomes black at 74% opacity, which is then used as the last colour fallback.
    val captureColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)

    val c = LocalContext.current
    // Created once for this call site and never rebuilt, because remember has no keys here. A
    // later change of LocalContext does not create a new instance.
    val translationManager = remember {
        Markwon.create(c)
    }

    // The factory lambda is rebuilt only when one of these styling inputs changes. The text and
    // selectable are left out of the keys because the update callback applies them.
    AndroidView(
        factory = remember(
            color, captureColor, linkColor, fontSize, textAlign, maxLines, textColorValue, textStyle, viewId, onClick
        ) {
            { context: Context ->
                // An unspecified colour falls back to the style's colour, then to the captured
                // content colour.
                val textColor = color.takeOrElse { textStyle.color.takeOrElse { captureColor } }
                // merge keeps textStyle's own values wherever an argument is unspecified. With
                // fontSize = TextUnit.Unspecified, the size therefore comes from textStyle.
                val mergedStyle = textStyle.merge(TextStyle(color = textColor, fontSize = fontSize, textAlign = textAlign))
                TextView(context).apply {
                    onClick?.let { click -> setOnClickListener { click() } }
                    setTextColor(textColor.toArgb())
                    if (linkColor != Color.Unspecified) setLinkTextColor(linkColor.toArgb())
                    setMaxLines(maxLines)
                    // The size is read from the merged style, not from fontSize, and its numeric
                    // value is applied as sp whatever unit the TextUnit carries.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, mergedStyle.fontSize.value)
                    viewId?.let { id = it }
                    // Right and End both map to VIEW_END, so in a right-to-left layout Right lines
                    // up on the left. Left, Start and Justify all map to VIEW_START.
                    textAlignment = when (textAlign) {
                        TextAlign.Right, TextAlign.End -> TextView.TEXT_ALIGNMENT_VIEW_END
                        TextAlign.Center -> TextView.TEXT_ALIGNMENT_CENTER
                        else -> TextView.TEXT_ALIGNMENT_VIEW_START
                    }
                    // textColorValue is the font resource of the text.
                    textColorValue?.let { typeface = ResourcesCompat.getFont(context, it) }
                }
            }
        },
        modifier = modifier,
        update = remember(translationManager, text, selectable) {
            { textView: TextView ->
                translationManager.setMarkdown(textView, text)
                // Runs after setMarkdown on each update, so selectability is set again every time
                // the text changes.
                textView.setTextIsSelectable(selectable)
            }
        },
    )
}








/**
 * Renders the same content twice, under light and dark UI modes, inside a MaterialTheme.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TextComposePreview() {
    MaterialTheme { surfaceContent() }
}


/**
 * Draws text in which <highlight> sections use the highlight size, style, weight and colour, while
 * all other runs use the base values. Bold, italic and underline tags are applied on top of either
 * set.
 */
@Composable
fun TextMixedStyle(
    modifier: Modifier = Modifier,
    text: String, textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = 12.sp,
    fontStyle: FontStyle = FontStyle.Normal,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = AppTheme.colors.primaryText,
    highlightFontSize: TextUnit = 12.sp,
    highlightFontStyle: FontStyle = FontStyle.Normal,
    highlightFontWeight: FontWeight = FontWeight.Normal,
    highlightColor: Color = AppTheme.colors.primaryText,
    maxLines: Int = 100, letterSpacing: TextUnit = 0.02.sp,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Remembered on every styling input, so the text is parsed again only when one of them
    // changes.
    val annotatedString = rememberAnnotatedString(
        text = text,
        fontSize = fontSize,
        highlightFontSize = highlightFontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        highlightFontStyle = highlightFontStyle,
        highlightFontWeight = highlightFontWeight,
        color = color,
        highlightColor = highlightColor
    )
    Text(
        text = annotatedString,
        modifier = modifier,
        letterSpacing = letterSpacing,
        textAlign = textAlign, overflow = overflow, maxLines = maxLines
    )
}

/**
 * Works like TextMixedStyle, but takes its base and highlight values from two TextStyle objects
 * and also accepts a line height.
 */
@Composable
fun TextMixedStyleNew(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = TextStyle(
        color = AppTheme.colors.primaryText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal
    ),
    highlightStyle: TextStyle = TextStyle(
        color = AppTheme.colors.primaryText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal
    ),
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 100,
    letterSpacing: TextUnit = 0.02.sp,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // A TextStyle may leave fontStyle or fontWeight null. Here null becomes Normal, so spans
    // always carry an explicit value.
    val annotatedString = rememberAnnotatedString(
        text = text,
        fontSize = style.fontSize,
        highlightFontSize = highlightStyle.fontSize,
        fontStyle = style.fontStyle ?: FontStyle.Normal,
        fontWeight = style.fontWeight ?: FontWeight.Normal,
        highlightFontStyle = highlightStyle.fontStyle ?: FontStyle.Normal,
        highlightFontWeight = highlightStyle.fontWeight ?: FontWeight.Normal,
        color = style.color,
        highlightColor = highlightStyle.color
    )
    Text(
        text = annotatedString,
        modifier = modifier,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        textAlign = textAlign, overflow = overflow, maxLines = maxLines
    )
}


/**
 * Builds a TextView from Compose-typed arguments. Each TextUnit contributes only its number, which
 * is always read as sp.
 */
@Suppress("DEPRECATION")
fun createTextView(
    textAlign: TextAlign,
    textColor: Color,
    maxLines: Int,
    textSize: TextUnit,
    lineHeight: TextUnit,
    fontStyle: Int,
    letterSpacing: Float,
    context: Context
): TextView {
    // TextView gravity has no justify; every alignment other than Center, End and Right, Justify
    // included, falls back to START.
    val gravity =
        when (textAlign) {
            TextAlign.Center -> Gravity.CENTER
            TextAlign.End -> Gravity.END
            TextAlign.Right -> Gravity.RIGHT
            else -> Gravity.START
        }
    return TextView(context).apply {
        setGravity(gravity)
        setTextColor(textColor.toArgb())
        this.maxLines = maxLines
        // A size of 14.sp gives setTextSize(COMPLEX_UNIT_SP, 14f).
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.value)
        // setLineHeight with a unit exists only from API 34. On earlier versions, the lineHeight
        // argument has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setLineHeight(TypedValue.COMPLEX_UNIT_SP, lineHeight.value)
        }
        // Keeps the current typeface and applies the style flags passed as fontStyle, such as
        // Typeface.BOLD or Typeface.ITALIC.
        setTypeface(this.typeface, fontStyle)
        // TextView letter spacing is measured in ems, so the Float is passed through unchanged.
        setLetterSpacing(letterSpacing)
    }
}

/**
 * Turns lightweight tag markup into a styled AnnotatedString in two passes: first it splits the
 * text into tokens, then it walks those tokens while tracking the active styles.
 */
@Composable
private fun rememberAnnotatedString(
    text: String,
    fontSize: TextUnit,
    highlightFontSize: TextUnit,
    fontStyle: FontStyle,
    fontWeight: FontWeight,
    highlightFontStyle: FontStyle,
    highlightFontWeight: FontWeight,
    color: Color,
    highlightColor: Color
): AnnotatedString = remember(
    text, fontSize, highlightFontSize, fontStyle, fontWeight,
    highlightFontStyle, highlightFontWeight, color, highlightColor
) {
    // Line breaks become newlines; the remaining simple tags split the text into tokens
    val normalized = text
        .replace("<br>", "\n")
        .replace("<br/>", "\n")
        .replace("<br />", "\n")
    // Matches only bare tags such as <b> or </em>. A tag with attributes, or a self-closing form
    // such as <br/>, does not match and stays in the output as literal text, which is why the <br>
    // variants are replaced first.
    val tagRegex = Regex("<(/?)([a-zA-Z]+)>")
    val tokens = ArrayList<MarkupToken>()
    var lastIndex = 0
    // For example, "Hi <b>there</b>" yields Text("Hi "), Open("b"), Text("there") and Close("b").
    for (match in tagRegex.findAll(normalized)) {
        // Skips empty runs, so back-to-back tags do not add empty text tokens.
        if (match.range.first > lastIndex) {
            tokens.add(TextToken(normalized.substring(lastIndex, match.range.first)))
        }
        val isClosing = match.groupValues[1] == "/"
        // Lowercased with Locale.ROOT, so <B> and <b> count as the same tag in any device locale.
        val tag = match.groupValues[2].lowercase(Locale.ROOT)
        tokens.add(if (isClosing) CloseTagToken(tag) else OpenTagToken(tag))
        // Moves past the whole tag. The next text token therefore starts just after its closing
        // '>'.
        lastIndex = match.range.last + 1
    }
    // Keeps any text after the last tag. Text with no tags at all becomes a single token.
    if (lastIndex < normalized.length) {
        tokens.add(TextToken(normalized.substring(lastIndex)))
    }

    val builder = AnnotatedString.Builder()
    // Unlike the depth counters, highlighting is a plain on/off flag. Any </highlight> turns it
    // off, whatever the nesting.
    var highlighted = false
    // Nesting depths of the open bold, italic and underline tags
    var boldDepth = 0
    var italicDepth = 0
    var underlineDepth = 0
    // Tags other than b, strong, i, em, u and highlight produce tokens but match no branch, so
    // they disappear from the output without changing any style.
    for (token in tokens) {
        when (token) {
            is TextToken -> {
                // The highlight flag picks the base style for each text run. Bold, italic and
                // underline are then layered on top of it.
                val baseStyle = if (highlighted) {
                    SpanStyle(
                        color = highlightColor,
                        fontSize = highlightFontSize,
                        fontWeight = highlightFontWeight,
                        fontStyle = highlightFontStyle
                    )
                } else {
                    SpanStyle(
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontStyle = fontStyle
                    )
                }
                // A null field in the merged SpanStyle keeps the base value. So bold replaces the
                // base weight only while boldDepth is above zero; for "<b><b>x</b>y</b>", both x
                // and y are bold.
                builder.withStyle(
                    baseStyle.merge(
                        SpanStyle(
                            fontWeight = if (boldDepth > 0) FontWeight.Bold else null,
                            fontStyle = if (italicDepth > 0) FontStyle.Italic else null,
                            textDecoration = if (underlineDepth > 0) TextDecoration.Underline else null
                        )
                    )
                ) {
                    append(token.text)
                }
            }
            is OpenTagToken -> when (token.tag) {
                "b", "strong" -> boldDepth++
                "i", "em" -> italicDepth++
                "u" -> underlineDepth++
                "highlight" -> highlighted = true
            }
            is CloseTagToken -> when (token.tag) {
                "b", "strong" -> boldDepth = maxOf(boldDepth - 1, 0)
                "i", "em" -> italicDepth = maxOf(italicDepth - 1, 0)
                "u" -> underlineDepth = maxOf(underlineDepth - 1, 0)
                "highlight" -> highlighted = false
            }
        }
    }
    // Closing tags clamp at zero, so a stray </b> cannot make a depth negative and leave later
    // bold tags without effect.
    builder.toAnnotatedString()
}
