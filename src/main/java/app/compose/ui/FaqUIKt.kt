/*
 * Builds an FAQ screen in Compose: a scrolling list with a hero block and a list of collapsible
 * questions, under a call-to-action bar fixed at the bottom. FaqScreen stacks a LazyColumn and the
 * bar in one Box. The bar reports its measured size into spacerSize, and the list's last item uses
 * that size as its height so the final content can scroll out from under the bar. FaqHeroUI draws
 * the title, images and highlight rows, using FaqHeroHighlightUI for each row. FaqListUI emits one
 * FaqUIItem per Faq, and each item keeps its own saveable expanded flag.
 */
package app.compose.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.layout.onSizeChanged

import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights
import br.com.jalravo.ftz.R

import app.codec.FaqConfigPreviewProvider
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.DividerColor

/**
 * Previewed in dark and light mode with a config from FaqConfigPreviewProvider. The image defaults
 * are non-null only when LocalInspectionMode is true, so a runtime caller that passes no images
 * gets a hero with no images.
 */
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
fun FaqScreen(
    @PreviewParameter(FaqConfigPreviewProvider::class) config: FaqConfig?,
    modifier: Modifier = Modifier,
    imageRes: Int? = if (LocalInspectionMode.current) R.drawable.faq_checkprice_persona else null,
    imageWideRes: Int? = if (LocalInspectionMode.current) R.drawable.faq_checkprice_background else null,
    onButtonClick: ((String, String?) -> Unit)? = null,
) {
    val heroRef = imageRes
    val heroRefWide = imageWideRes
    // Last measured size of the bottom bar, in pixels. It starts at zero, so the trailing spacer
    // has no height until onSizeChanged first reports and triggers recomposition.
    var spacerSize by remember { mutableStateOf(IntSize.Zero) }
    // The gradient fades from opaque to transparent in the same hue and is painted over the solid
    // dark blue. Its centre and radius are in pixels, not dp, so where the glow lands depends on
    // the screen's size and density.
    val background = Brush
        .radialGradient(
            listOf(Color(0xFF09B6F3), Color(0x0009B6F3)),
            center = Offset(900f, 200f),
            radius = 1000f
        )
    // Clipping comes before both backgrounds so they share the rounded top corners. The bar is the
    // Box's second child, so it draws on top of the list.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color(0xFF00278C))
            .background(background),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            // With a null config only the spacer and the bar remain; the button then shows
            // "Continuar" and passes a null url.
            if (config != null) {
                val highlights = config.highlights
                item {
                    // Newlines in the title become <br> tags before it reaches HtmlText, so
                    // "Pay\nonline" is passed as "Pay<br>online".
                    FaqHeroUI(
                        config.title?.replace("\n", "<br>"),
                        highlights,
                        heroRef,
                        heroRefWide
                    )
                }
                val faqs = config.faqs
                item {
                    FaqListUI(
                        config.faqTitle,
                        faqs
                    )
                }
            }
            // Converts the bar's pixel height to dp with the density held in width. For example, a
            // 300 px bar at density 2.0 gives a 150 dp spacer.
            item {
                val width = LocalDensity.current
                Spacer(modifier = Modifier
                    .height(width.run { spacerSize.height.toDp() })
                    .fillMaxWidth()
                )
            }
        }
        // Bar background is the base blue at 80% alpha with 100 dp rounded top corners. Any change
        // in its size rewrites spacerSize, which recomposes the spacer item.
        Box(
            modifier = Modifier
                .background(
                    Color(0xFF00278C).copy(alpha = 0.8f), RoundedCornerShape(
                        100.dp,
                        100.dp,
                        0.dp,
                        0.dp
                    )
                )
                .align(Alignment.BottomCenter)
                .onSizeChanged { size -> spacerSize = size },
            contentAlignment = Alignment.TopStart
        ) {
            // The label falls back to "Continuar" when the config or its buttonTitle is null.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 35.dp),
                enabled = true,
                text = config?.buttonTitle ?: "Continuar",
                type = "BRAND",
                size = "EXTRA_LARGE",
                onClick = {
                    onButtonClick?.let {
                        // The caller gets the action and the FAQ's url (ActionHandler kind 1). With
                        // no callback the tap does nothing.
                        it("submit", config?.url)
                    }
                }
            )
        }
    }
}

/**
 * Each part is drawn only when its argument is non-null. The card column is the exception: it
 * always draws with its background and 20 dp inner padding, even when highlights is null.
 */
@Composable
fun FaqHeroUI(
    text: String? = null,
    highlights: DetailHighlights? = null,
    heroImageRef: Int? = null,
    heroImageRefWide: Int? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BottomEnd alignment places the narrow persona image over the bottom-right corner of the
        // title and wide-image column.
        Box(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 30.dp,
                end = 20.dp,
                bottom = 0.dp
            ),
            contentAlignment = Alignment.BottomEnd
        ) {
            Column {
                if (text != null) {
                    HtmlText(
                        modifier = Modifier
                            .padding(
                                bottom = 16.dp,
                            ),
                        text = text,
                        fontSize = 30.sp,
                        lineHeight = 39.sp,
                        color = Color.White,
                    )
                }
                // This Box and the card below are both inset 20 dp horizontally, so the wide
                // image, rounded on top, lines up with the card, rounded on the bottom, and the
                // two read as one shape.
                if (heroImageRefWide != null) {
                    Image(
                        painter = painterResource(id = heroImageRefWide),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        alignment = Alignment.BottomEnd,
                        modifier = Modifier
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            .fillMaxWidth()
                    )
                }
            }
            if (heroImageRef != null) {
                Image(
                    painter = painterResource(id = heroImageRef),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.BottomEnd,
                    modifier = Modifier.width(177.dp)
                )
            }
        }
        // The first padding is the outer margin and sits outside the background; the second
        // padding is inside it.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .background(
                    AppTheme.colors.cardBackground,
                    RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)
                )
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is drawn only when both highlights and its title are non-null.
            highlights?.title?.let { title ->
                TextMixedStyle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = 8.dp
                        ),
                    text = title,
                    textAlign = TextAlign.Start,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppTheme.colors.textPrimary,
                    highlightFontWeight = FontWeight.Medium,
                )
            }
            highlights?.highlights?.let { items ->
                items.forEachIndexed { index, highlight ->
                    FaqHeroHighlightUI(highlight, true)
                    // Dividers go only between rows, so three highlights give two dividers and one
                    // highlight gives none.
                    if (index < items.size - 1) {
                        Divider(thickness = 1.dp, color = DividerColor)
                    }
                }
            }
        }
    }
}

/**
 * checkEnabled picks the side of the check bullet: true puts it before the text with the gap after
 * it, false puts it after the text with the gap before it. The text has weight 1f, so the bullet
 * stays at the row's edge.
 */
@Composable
fun FaqHeroHighlightUI(
    text: String,
    checkEnabled: Boolean = true
) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (checkEnabled) {
            Image(
                painter = painterResource(id = R.drawable.check_bullet),
                contentDescription = null,
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(
                    AppTheme.colors.iconAccent,
                    blendMode = BlendMode.SrcIn
                ),
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        TextMixedStyleNew(
            modifier = Modifier.weight(1f),
            text = text,
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = AppTheme.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
            highlightStyle = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            lineHeight = 21.sp,
        )
        if (!checkEnabled) {
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(id = R.drawable.check_bullet),
                contentDescription = null,
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(
                    AppTheme.colors.iconAccent,
                    blendMode = BlendMode.SrcIn
                ),
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * A null title or list simply draws nothing for that part.
 */
@Composable
fun FaqListUI(
    text: String? = null,
    faqs: List<Faq>? = null
) {
    if (text != null) {
        Text(
            text,
            modifier = Modifier.padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 5.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 30.sp,
            color = Color.White,
        )
    }
    // White questions and light-blue answers override FaqUIItem's theme-colour defaults.
    faqs?.forEach {
        FaqUIItem(
            faq = it,
            questionColor = Color.White,
            answerColor = Color(0xFFB0C5FB)
        )
    }
}

@Composable
fun FaqUIItem(
    faq: Faq,
    questionColor: Color = AppTheme.colors.textPrimary,
    answerColor: Color = AppTheme.colors.textSecondary,
) {
    // Each item starts collapsed. rememberSaveable lets its open state outlive recreation through
    // saved instance state.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // The transitions are remembered, so the same objects are reused across recompositions.
    // Opening grows the body down from the top and fades it in from alpha 0, both over 300 ms.
    val enterAnimation = remember {
        expandVertically(
            animationSpec = tween(
                durationMillis = 300
            ),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = 300
            ),
            initialAlpha = 0.0f
        )
    }
    // Closing mirrors opening: the body shrinks toward the top and fades to alpha 0 over 300 ms.
    val exitAnimation = remember {
        shrinkVertically(
            animationSpec = tween(
                durationMillis = 300
            ),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(
                durationMillis = 300
            ),
            targetAlpha = 0.0f
        )
    }
    Column {
        // clickable comes before padding, so the padded area is part of the touch target, and any
        // tap on the row toggles expanded.
        Row(
            modifier = Modifier
                .clickable { expanded = !expanded }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null question shows an empty line, which still takes up space beside the arrow.
            MaterialText(
                text = faq.question ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                color = questionColor,
            )
            // The arrow flips to 180 degrees at once when expanded changes, while the answer
            // animates over 300 ms.
            Image(
                painter = painterResource(id = R.drawable.search_arrow_down),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomEnd,
                modifier = Modifier
                    .width(15.dp)
                    .rotate(if (expanded) 180f else 0f)
            )
        }
        AnimatedVisibility(
            visible = expanded,
            enter = enterAnimation,
            exit = exitAnimation
        ) {
            // The answer is parsed as HTML into an AnnotatedString; a null answer becomes an empty
            // string.
            MaterialText(
                text = AnnotatedString.fromHtml(faq.answer ?: ""),
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .padding(bottom = 20.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
                color = answerColor,
            )
        }
    }
}
