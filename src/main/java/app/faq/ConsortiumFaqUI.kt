/*
 * Renders a consortium FAQ screen: a rounded, gradient-backed box holding a scrolling list, with a
 * footer button floating over the list's bottom edge. The list shows a header with an optional
 * HTML title and layered images, then a highlight card of check bullets, then the FAQ entries when
 * present, then a trailing spacer. The footer writes its measured size into state shared with that
 * spacer, so the spacer's height follows the footer's height. Button taps are forwarded as the
 * string "simulate" to the optional onEvent callback.
 */
@file:JvmName("ConsortiumFaqUi")

package app.faq

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.codec.FaqConfigPreviewProvider
import app.compose.ui.BulletsUi.CheckTextBullet
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.TextMixedStyle
import app.compose.util.ComposeHelpers
import app.tag.ui.TagFaqItem
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.jalravo.ftz.R

/**
 * Two previews render the same screen in light and dark UI modes, with the config supplied by
 * FaqConfigPreviewProvider.
 */
@Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ConsortiumFaqScreen(
    @PreviewParameter(FaqConfigPreviewProvider::class) config: FaqConfig?,
    modifier: Modifier = Modifier,
    onEvent: ((String) -> Unit)? = null
) {
    // The footer size starts at zero, so the spacer has no height until the footer is first
    // measured; onSizeChanged then writes the real size and the spacer recomposes with it.
    val sizeFooter = remember { mutableStateOf(IntSize.Zero) }
    // Clipping comes before both backgrounds so they respect the rounded top corners. The radial
    // gradient is painted over the solid fill and fades to a fully transparent copy of its color;
    // its center and radius are in pixels, so where the glow falls depends on the screen's pixel
    // size.
    Box(
        modifier =
            modifier
                .clip(
                    shape =
                        RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                )
                .background(color = Color(0xFF00278C))
                .background(
                    brush =
                        Brush.radialGradient(
                            colors =
                                listOf(
                                    Color(0xFF09B6F3),
                                    Color(0x0009B6F3)
                                ),
                            center = Offset(x = 900f, y = 200f),
                            radius = 1000f
                        ),
                ),
        contentAlignment =
            Alignment.TopStart,
    ) {
        // Each section is a single lazy item; the FAQ item is left out entirely when config or its
        // faqs list is null, while the spacer item is always last.
        LazyColumn(
            content = {
                item { headerItem(config) }
                item { highlightItem(config) }
                config?.faqs?.let { con -> item { faqListItem(con) } }

                item { measuredSpacerItem(sizeFooter) }
            }
        )
        // This box is declared after the list, so it draws on top of it. It is aligned to the
        // bottom, and its 0.8 alpha lets list content show through as it scrolls underneath.
        Box(
            modifier =
                Modifier.background(
                        color = Color(0xFF00278C).copy(alpha = 0.8f),
                        shape =
                            RoundedCornerShape(
                                topStart = 100.dp,
                                topEnd = 100.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                    )
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { newSize -> sizeFooter.value = newSize },
            contentAlignment = Alignment.TopStart,
        ) {
            // The 35.dp bottom padding is part of the footer's measured size, so it also adds to
            // the spacer's height.
            RoundButton(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 35.dp),
                text = "Faça uma simulação",
                type = "BRAND",
                size = "EXTRA_LARGE",
                enabled = true,
                onClick = { onEvent?.invoke("simulate") },
            )
        }
    }
}

@Composable
private fun LazyItemScope.headerItem(config: FaqConfig?) {
    // BottomEnd alignment places the persona image over the bottom-right corner of the column,
    // overlapping the lower edge of the background image.
    Box(
        modifier =
            Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is skipped when config or its title is null, and the background image then
            // sits directly under the top padding.
            config?.title?.let { title ->
                HtmlText(
                    modifier =
                        Modifier.padding(bottom = 16.dp),
                    text = title,
                    fontSize = 30.sp,
                    lineHeight = 39.sp,
                    maxLines = 0,
                    color = Color.White
                )
            }
            // FillWidth stretches the image to the full width and derives its height from the
            // aspect ratio. The null content description leaves the image out of accessibility
            // services.
            Image(
                painter = painterResource(R.drawable.faq_consortium_background),
                contentDescription = null,
                modifier =
                    Modifier.clip(
                            RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        )
                        .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomEnd,
            )
        }
        // The persona keeps its aspect ratio inside a fixed 177.dp width, whatever the screen
        // width.
        Image(
            painter = painterResource(R.drawable.faq_consortium_persona),
            contentDescription = null,
            modifier = Modifier.width(177.dp),
            contentScale = ContentScale.Fit,
            alignment = Alignment.BottomEnd,
        )
    }
}

@Composable
private fun LazyItemScope.highlightItem(config: FaqConfig?) {
    // The modifier order matters. The first padding insets the card from the screen edges, the
    // background fills what is left, and the second padding insets the content inside the card.
    // Only the bottom corners are rounded, so the card joins the header image, which is rounded
    // only on top.
    Column(
        modifier =
            Modifier.padding(horizontal = 20.dp)
                .background(
                    color = AppTheme.colors.highlightBackground,
                    shape =
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 20.dp,
                            bottomEnd = 20.dp
                        )
                )
                .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The highlight title is drawn only when config, its highlight and the title are all
        // non-null.
        config?.highlight?.title?.let { title ->
            TextMixedStyle(
                modifier = Modifier.padding(bottom = 8.dp),
                text = title,
                textAlign = TextAlign.Start,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = AppTheme.colors.highlightText,
                highlightFontWeight = FontWeight.Medium,
            )
        }
        config?.highlight?.list?.let { list ->
            list.forEachIndexed { index, it ->
                CheckTextBullet(it)
                // Dividers go only between bullets. With three bullets, indices 0 and 1 get a
                // divider after them and index 2 does not. An empty list draws nothing.
                if (index < list.size - 1) {
                    Divider(
                        thickness = 1.dp,
                        color = ColorPalette.divider
                    )
                }
            }
        }
    }
}

@Composable
private fun LazyItemScope.faqListItem(config: List<Faq>) {
    // The heading and every FAQ entry share one lazy item, so the whole section is composed as a
    // single unit rather than lazily per entry.
    Text(
        text = "Perguntas frequentes",
        modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 5.dp),
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 30.sp
    )
    // Each entry gets white as its first color and a light blue as its second.
    config.forEach { TagFaqItem(it, Color.White, Color(0xFFB0C5FB)) }
}

// Leaves room at the end of the list for the floating footer button
@Composable
private fun LazyItemScope.measuredSpacerItem(state: MutableState<IntSize>) {
    // The density turns the pixel height reported by onSizeChanged into dp; for example, 300 px at
    // density 2.5 gives 120.dp.
    val density = LocalDensity.current
    // Reading state.value here subscribes this item to footer size changes, so the spacer resizes
    // whenever the footer is remeasured.
    Spacer(
        modifier =
            ComposeHelpers.sizedModifier(
                40,
                with(density) { state.value.height.toDp() },
                Modifier,
                0.dp,
            )
    )
}
