/*
 * Shows insurance quotation results with Jetpack Compose. The screen has a scrolling list of quote
 * cards for the first quotation, and over its bottom-end corner an optional live chat bubble and a
 * redo button. InsurerQuotationResult measures that bottom overlay with onSizeChanged and keeps
 * the height in state. A trailing spacer in the list reads that height, so the last card can
 * scroll above the overlay. The cards build their chips, prices, bullets (through QuoteBulletText)
 * and buttons from a nullable InsuranceQuote and leave out most parts whose field is null.
 * LiveChatView starts wide with its title and subtitle, then collapses to a round avatar with a
 * badge after a configured delay or on tap.
 */
@file:JvmName("InsurerQuotationViewsKt")

package app.insurer.views

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HighlightText
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeValues
import app.theme.ColorPalette
import app.ui.modifier.parseColorOrTransparent
import app.util2.AppUtils
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import br.com.dormerix.zonaazul.model.Bullets
import br.com.dormerix.zonaazul.model.InsuranceChatButton
import br.com.dormerix.zonaazul.model.form.InsuranceQuotation
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import com.google.gson.Gson
import kotlinx.coroutines.delay

/**
 * Only the first entry of insuranceQuotationList is rendered; any later quotations are ignored. In
 * preview mode a null list still reaches the layout, so only the overlay shows there.
 */
@Composable
fun InsurerQuotationResult(
    modifier: Modifier = Modifier,
    insuranceQuotationList: List<InsuranceQuotation>? = null,
    selectedQuoteCallback: ((InsuranceQuote, QuoteSheet?) -> Unit)? = null,
    liveChatVisible: Boolean = false,
    redoQuotationVisible: Boolean = false,
    redoQuotationOnClick: (() -> Unit)? = null,
    liveChatOnClick: (() -> Unit)? = null
) {
    // Nothing to show outside the preview until quotations are available
    if (insuranceQuotationList == null && !LocalInspectionMode.current) return

    // Holds the overlay column's last measured size in pixels. It is written by onSizeChanged
    // below and read by the list's trailing spacer. It starts at zero, so the first frame adds no
    // extra bottom room until the overlay has been measured.
    val overlayHeight = remember { mutableStateOf(IntSize.Zero) }
    // Gson parses the "insurance_chat_button" config entry into InsuranceChatButton; the result is
    // null when the entry is absent. In inspection mode the lookup is skipped and proportion stays
    // null, which also keeps the live chat hidden in previews.
    val proportion = if (!LocalInspectionMode.current) AppUtils.getJsonConfig("insurance_chat_button")?.let {
        Gson().fromJson(it.toString(), InsuranceChatButton::class.java)
    } else null


    // The list and the overlay share this Box. The overlay column is declared second, so it is
    // drawn on top of the list, aligned to the bottom end.
    Box (modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // An empty or null quotation list renders no LazyColumn at all, but the overlay below
            // is still shown.
            insuranceQuotationList?.firstOrNull()?.let { quotation ->
                LazyColumn {
                    // A null quotes list becomes empty, so the LazyColumn then holds only the
                    // trailing spacer item.
                    val list = quotation.quotes.orEmpty()
                    items(list.size) { index ->
                        val item = list[index]

                        // Both card actions call the same selectedQuoteCallback with the tapped
                        // quote and the quotation's sheet. The sheet may be null, which is why the
                        // callback takes QuoteSheet?.
                        QuoteResultPageCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 5.dp,
                                    start = 20.dp,
                                    end = 20.dp,
                                    bottom = 20.dp
                                ),
                            quote = item,
                            selectedQuoteCallback = {
                                selectedQuoteCallback?.invoke(item, quotation.sheet)
                            },
                            quoteSimulationOnClick = {
                                selectedQuoteCallback?.invoke(item, quotation.sheet)
                            }
                        )
                    }
                    // Keeps the last card clear of the overlay at the bottom
                    item {
                        // Padding on an empty Spacer gives it that height. The overlay height is
                        // converted from pixels to dp with the current density. For example, a 300
                        // px overlay at density 2.0 adds 150 dp, so the last card can scroll fully
                        // above the redo button.
                        Spacer(
                            modifier = Modifier.then(
                                Modifier.padding(top = LocalDensity.current.run { overlayHeight.value.height.toDp() })
                            )
                        )
                        // Adds 20 dp of breathing room below the overlay-sized gap.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }

        // Only the height measured here matters to the list. When neither the chat nor the redo
        // button is visible the column measures 0 high, and the list spacer shrinks to just the
        // fixed 20 dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .onSizeChanged {
                    // Writing state here recomposes the list spacer whenever the overlay's size
                    // changes, for example when redoQuotationVisible toggles.
                    overlayHeight.value = it
                }
                .align(alignment = Alignment.BottomEnd)
        ) {
            // The chat needs both the caller's flag and an enabled config. A null config or a null
            // enabled value counts as off.
            if (liveChatVisible && proportion?.enabled == true) {
                LiveChatView(modifier = Modifier.align(Alignment.End),
                    proportion,
                    { liveChatOnClick?.invoke() })
                Spacer(modifier = Modifier.height(20.dp))
            }

            if (redoQuotationVisible) {
                // The 90% opaque background lets list content faintly show through behind the redo
                // button while it scrolls under it.
                Box(
                    modifier = Modifier
                        .background(AppThemeValues.colors.background.copy(alpha = 0.9f))
                        .padding(top = 20.dp, bottom = 20.dp), contentAlignment = Alignment.TopStart
                ) {
                    RoundButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Refazer cotação",
                        type = "BRAND_STROKE",
                        size = "LARGE",
                        weight = FontWeight.Bold,
                        elevation = 0.dp,
                        onClick = { redoQuotationOnClick?.invoke() }
                    )
                }
            }

        }
    }
}

/**
 * The list is null, but inspection mode lets the function continue. The preview therefore shows
 * only the redo button: the chat stays hidden because proportion is null while inspecting.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun InsurerQuoteResultPreview() {
    AppTheme {
        InsurerQuotationResult(liveChatVisible = true, redoQuotationVisible = true)
    }
}

/**
 * Nothing reopens the message here, so the view goes one way only, from expanded to collapsed.
 * Every field of proportion is optional; with a null proportion the view shows the bundled avatar,
 * no texts, and collapses at once.
 */
@Composable
fun LiveChatView(modifier : Modifier = Modifier, proportion: InsuranceChatButton? = null, onClick: (() -> Unit)? = null) {

    // The density suffix is the key used to pick the config image that matches the screen density.
    val suffix = AppUtils.getDensitySuffix()

    // true means expanded with the message showing. It is set to false by the timer or by a tap,
    // and nothing in this view sets it back to true.
    val showMessage = remember { mutableStateOf(true) }
    val textSize = remember { mutableStateOf(IntSize.Zero) }
    // The transition follows showMessage and animates the row's maximum width from 400 dp down to
    // 70 dp over 1000 ms with EaseOutCubic.
    val transition = updateTransition(targetState = showMessage.value, label = "Live Chat transition")
    // boxWidth is only an upper bound passed to widthIn. While expanded, the row wraps its content
    // up to 400 dp. As the bound shrinks toward 70 dp, the text column is squeezed out and only
    // the avatar box remains.
    val boxWidth by transition.animateDp(
        transitionSpec = { tween(durationMillis = 1000, easing = EaseOutCubic) },
        label = "Size animation"
    ) { expanded -> if (expanded) 400.dp else 70.dp }
    // The badge is hidden at 0 dp while the message shows. After collapse it springs to 24 dp with
    // a soft, slightly bouncy spring, so it appears after the width starts shrinking.
    val zapSize by animateDpAsState(
        targetValue = if (showMessage.value) 0.dp else 24.dp,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f),
        label = "Size animation"
    )

    // A remote image is used when the config has an image entry, looked up by the density suffix;
    // otherwise the bundled live_chat_avatar drawable is used.
    val image : Painter
    val it = proportion?.image
    image = if (it != null) {
        rememberAsyncImagePainter(it[suffix])
    } else {
        painterResource(id = R.drawable.live_chat_avatar)
    }

    // Collapses the message after the configured time
    LaunchedEffect(Unit) {
        // duration is taken as milliseconds by delay. A missing duration means 0, so the message
        // collapses on the first frame; a value of 5000 keeps it open for 5 seconds.
        // LaunchedEffect(Unit) runs this once while the view stays in composition.
        delay((proportion?.duration ?: 0).toLong())
        showMessage.value = false
    }

    // The green background is placed before clip, so it keeps its full pill shape. The clip only
    // shapes what follows, meaning the children and the click ripple. When collapsed, the clip
    // drops the rounded top-end corner.
    Row(
        modifier = modifier
            .widthIn(min = 70.dp, max = boxWidth)
            .height(70.dp)
            .background(Color(0xFF00A21A), RoundedCornerShape(100.dp))
            .clip(
                if (showMessage.value) RoundedCornerShape(100.dp)
                else RoundedCornerShape(topStart = 100.dp, bottomEnd = 100.dp, bottomStart = 100.dp)
            )
            .clickable {
                // A tap collapses the bubble at once, even before the timer ends, and then
                // forwards the click.
                showMessage.value = false
                onClick?.invoke()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 70 dp square holds the 50 dp circular avatar in the centre and the 24 dp badge
        // slot in its top-end corner. This matches the 70 dp collapsed width.
        Box(modifier = Modifier
            .width(70.dp)
            .height(70.dp), contentAlignment = Alignment.Center) {
            Image(painter = image, contentDescription = "", modifier = Modifier
                .size(50.dp)
                .clip(CircleShape), contentScale = ContentScale.Crop)
            Box(modifier = Modifier
                .size(24.dp)
                .align(Alignment.TopEnd), contentAlignment = Alignment.BottomStart) {
                Image(painter = painterResource(id = R.drawable.live_chat_zap), contentDescription = "", modifier = Modifier
                    .size(zapSize)
                    .clip(CircleShape), contentScale = ContentScale.Crop)
            }
        }
        // Both texts are limited to one line. The end padding keeps them off the pill's rounded
        // edge while expanded.
        Column (modifier = Modifier
            .wrapContentSize()
            .padding(end = 20.dp)
            .onSizeChanged { textSize.value = it }, horizontalAlignment = Alignment.Start) {
            // Title and subtitle are each shown only when the config provides them. The subtitle
            // is drawn in white at 80% alpha to set it apart from the title.
            proportion?.title?.let {
                Text(
                    text = it, modifier = Modifier.wrapContentSize(), fontWeight = FontWeight.Bold,
                    fontSize = 14.sp, color = Color.White, textAlign = TextAlign.Start, maxLines = 1
                )
            }

            proportion?.subtitle?.let {
                Text(
                    text = it, modifier = Modifier.wrapContentSize(), fontWeight = FontWeight.Bold, fontSize = 14.sp,
                    color = Color.White.copy(alpha = 0.8f), textAlign = TextAlign.Start, maxLines = 1
                )
            }
        }
    }
}

/**
 * Pass the bullet's name and optional value as one markup string. For name "Assistência" and value
 * "24h" the text becomes "Assistência <highlight>24h</highlight>"; a null value leaves only the
 * name, and a null bullet gives an empty string.
 */
@Composable
fun QuoteBulletText(bullet: Bullets?, paddingStart: Float = 14f) {
    val text = "${bullet?.name ?: ""}${bullet?.value?.let { " <highlight>$it</highlight>" } ?: ""}"
    // The icon comes from icon.bestUrl first, then iconUrl. If both are null no image is drawn,
    // and the text still keeps its 8 dp start padding.
    Row(modifier = Modifier.padding(bottom = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        (bullet?.icon?.bestUrl ?: bullet?.iconUrl)?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
        HighlightText(
            Modifier.padding(start = 8.dp),
            text,
            TextAlign.Start,
            AppThemeValues.colors.textSecondary,
            paddingStart,
            0
        )
    }
}

/**
 * A compact quote card with no click handlers of its own, including on the call-to-action box;
 * InsurerQuotationResult in this file uses QuoteResultPageCard instead. For each themed color pair
 * it picks the dark or light variant from the system theme.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuoteResultCard(modifier: Modifier = Modifier, quote: InsuranceQuote? = null) {
    val start = 20.dp
    val paddingStart = 15.dp

    val isDarkMode = isSystemInDarkTheme()
    Column(
        modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(paddingStart))
            .background(color = AppThemeValues.colors.cardBackground, shape = RoundedCornerShape(paddingStart))
            .padding(start),
        Arrangement.Top,
        Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The company name takes the remaining width, so a long name is cut to one line before
            // it can push the tag chip out.
            quote?.insuranceCompany?.name?.let {
                HtmlText(
                    modifier = Modifier.weight(1f),
                    text = it,
                    fontSize = 16.sp,
                    maxLines = 1,
                    color = AppThemeValues.colors.textPrimary,
                    highlightStyle = "HIGHLIGHT_BRAND"
                )
            }
            // The tag chip appears only when the tag has a title. Its background falls back to
            // gray and its text to white if the theme pair or the chosen variant is null.
            // Otherwise the color string goes through parseColorOrTransparent.
            quote?.tag?.let { tag ->
                tag.title?.let { text ->
                    Spacer(modifier = Modifier.width(20.dp))
                    Text(
                        text = text,
                        modifier = Modifier
                            .background(
                                tag.backgroundColor?.let { theme ->
                                    (if (isDarkMode) theme.dark else theme.light)?.let { color ->
                                        Color.parseColorOrTransparent(color)
                                    } ?: Color.Gray
                                } ?: Color.Gray,
                                RoundedCornerShape(5.dp)
                            )
                            .padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 2.dp),
                        color = tag.titleColor?.let { theme ->
                            (if (isDarkMode) theme.dark else theme.light)?.let { color ->
                                Color.parseColorOrTransparent(color)
                            } ?: Color.White
                        } ?: Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo and its 16 dp gap appear together, so a missing imageUrl leaves no empty
            // space before the price column.
            quote?.insuranceCompany?.imageUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .width(60.dp)
                        .height(60.dp),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Column(
                Modifier.weight(1f)
            ) {
                quote?.mainPaymentOption?.let {
                    // An optional struck-through price sits above the main payment title, for
                    // example a former price shown next to the current one.
                    it.strikethroughTitle?.let { value ->
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(bottom = 2.dp),
                            text = value,
                            color = AppThemeValues.colors.textSecondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.Start
                        )
                    }
                }
                // The title is always laid out, as an empty string when missing, so the row height
                // stays steady between quotes.
                HtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    text = quote?.mainPaymentOption?.title ?: "",
                    fontSize = 20.sp,
                    maxLines = 1,
                    color = AppThemeValues.colors.textPrimary,
                    highlightStyle = "HIGHLIGHT_BRAND"
                )
                quote?.mainPaymentOption?.subtitle?.let {
                    Text(
                        text = it,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = AppThemeValues.colors.textSecondary,
                    )
                }
            }
            // The white arrow asset is tinted with the brand color through SrcIn, so only its
            // opaque pixels take the tint.
            Image(
                painterResource(id = R.drawable.ic_arrow_right_stroke_white),
                contentDescription = "arrow",
                modifier = Modifier
                    .wrapContentWidth()
                    .height(14.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(color = ColorPalette.BrandColor, blendMode = BlendMode.SrcIn)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = ColorPalette.DividerColor
        )
        Spacer(modifier = Modifier.height(paddingStart))
        // Chips wrap onto new lines when the row is full, with 5 dp between wrapped lines.
        FlowRow(Modifier.wrapContentHeight(), Arrangement.Start, Arrangement.spacedBy(5.dp)) {
            quote?.type?.let { value ->
                Box {
                    Text(
                        text = value,
                        modifier = Modifier
                            .background(AppThemeValues.colors.chipBackground, RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = AppThemeValues.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // This spacer is a separate FlowRow item, so on a narrow card it can wrap alone
                // onto the next line.
                Spacer(modifier = Modifier.width(10.dp))
            }
            quote?.segment?.let { value ->
                Box {
                    Text(
                        text = value,
                        modifier = Modifier
                            .background(AppThemeValues.colors.chipBackground, RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = AppThemeValues.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // The spacer is added whenever the bullets list is non-null, even when it is empty.
        quote?.bullets?.let { list ->
            Spacer(
                modifier = Modifier.height(paddingStart)
            )
            list.forEach { bullet ->
                QuoteBulletText(bullet)
            }
        }
        // A fixed 5 dp gap above the call to action.
        quote?.callToAction?.let { callToAction ->
            Spacer(modifier = Modifier.height(5.dp))
            // The text and button colors follow the same dark/light pick as the tag, with
            // textPrimary and BrandColor as the fallbacks.
            val titleColor = callToAction.titleColor?.let { theme ->
                (if (isDarkMode) theme.dark else theme.light)?.let { color ->
                    Color.parseColorOrTransparent(color)
                } ?: AppThemeValues.colors.textPrimary
            } ?: AppThemeValues.colors.textPrimary

            val buttonColor = callToAction.buttonColor?.let { theme ->
                (if (isDarkMode) theme.dark else theme.light)?.let { color ->
                    Color.parseColorOrTransparent(color)
                } ?: ColorPalette.BrandColor
            } ?: ColorPalette.BrandColor

            // Only the exact value "BORDERED" gives an outlined button: a transparent fill with a
            // 2 dp border in buttonColor. Any other value, including null, gives a filled button
            // with an invisible border, so both styles keep the same size.
            val bordered = callToAction.buttonStyle == "BORDERED"

            Box(
                modifier = Modifier
                    .height(55.dp)
                    .fillMaxWidth()
                    .background(if (bordered) Color.Transparent else buttonColor, RoundedCornerShape(100.dp))
                    .border(
                        BorderStroke(2.dp, if (!bordered) Color.Transparent else buttonColor),
                        RoundedCornerShape(100.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = callToAction.title ?: "",
                    modifier = Modifier.padding(horizontal = start),
                    color = titleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The quote card used by the results list. "Saiba mais" calls quoteSimulationOnClick and
 * "Contratar" calls selectedQuoteCallback; InsurerQuotationResult passes the same action to both.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuoteResultPageCard(modifier: Modifier = Modifier, quote: InsuranceQuote? = null,
                        quoteSimulationOnClick: (() -> Unit)? = null,
                        selectedQuoteCallback: (() -> Unit)? = null) {
    val start = 20.dp
    val paddingStart = 15.dp

    Column(
        modifier
            .wrapContentHeight()
            .background(
            color = AppThemeValues.colors.cardBackground, shape = RoundedCornerShape(paddingStart)
        ).padding(start), Arrangement.Top, Alignment.Start
    ) {
        // The company name line is always present and shows an empty string when the name is
        // missing.
        Text(
            text = quote?.insuranceCompany?.name ?: "",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = AppThemeValues.colors.textPrimary
        )
        // A fixed 18 dp gap between the company name and the chips.
        Spacer(
            modifier = Modifier.height(18.dp)
        )
        // The chips here use fixed black and white colors instead of theme colors. The type chip
        // has 10 dp of bottom padding and the segment chip 18 dp. The row takes the taller one, so
        // the gap below the chips is 18 dp when a segment exists and 10 dp with only a type.
        FlowRow(Modifier.wrapContentHeight(), Arrangement.Start) {
            quote?.type?.let { value ->
                Box(modifier = Modifier.padding(bottom = 10.dp)) {
                    Text(
                        text = value,
                        modifier = Modifier
                            .background(Color.Black, RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
            quote?.segment?.let { value ->
                Box(modifier = Modifier.padding(bottom = 18.dp)) {
                    Text(
                        text = value,
                        modifier = Modifier
                            .background(Color.Black, RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // The price block sits in an inner panel painted with the page background color, which
        // sets it off from the card color around it.
        Column(
            modifier = Modifier
                .background(AppThemeValues.colors.background, RoundedCornerShape(10.dp))
                .padding(start)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    HtmlText(
                        modifier = Modifier.fillMaxWidth(),
                        text = quote?.mainPaymentOption?.title ?: "",
                        fontSize = 20.sp,
                        maxLines = 1,
                        color = AppThemeValues.colors.textPrimary,
                        highlightStyle = "HIGHLIGHT_BRAND"
                    )
                    // The subtitle is always laid out, as empty text when missing, unlike
                    // QuoteResultCard, which leaves it out.
                    Text(
                        text = quote?.mainPaymentOption?.subtitle ?: "",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = AppThemeValues.colors.textSecondary,
                    )
                }
                // The 20 dp gap and the logo appear only together when an imageUrl exists;
                // otherwise the price column spans the full row.
                quote?.insuranceCompany?.imageUrl?.let { url ->
                    Spacer(modifier = Modifier.width(start))
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .width(50.dp)
                            .height(50.dp),
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // A fixed 20 dp gap above the quote title.
            Spacer(
                modifier = Modifier.height(start)
            )

            // The quote title is cut to one line and uses the plain HIGHLIGHT style, not the brand
            // highlight used for the price.
            quote?.title?.let { title ->
                HtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    textAlign = TextAlign.Start,
                    fontSize = 16.sp,
                    maxLines = 1,
                    color = AppThemeValues.colors.textSecondary,
                    highlightStyle = "HIGHLIGHT"
                )
            }
        }
        quote?.bullets?.let { list ->
            Spacer(
                modifier = Modifier.height(start)
            )
            list.forEach { bullet ->
                QuoteBulletText(bullet)
            }
        }
        // The two buttons have equal weight, so each gets half of the row width left after the 15
        // dp gap between them.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = start), verticalAlignment = Alignment.CenterVertically) {
            RoundButton(
                modifier = Modifier.weight(1f),
                text = "Saiba mais",
                type = "TEXT",
                size = "LARGE",
                weight = FontWeight.Normal,
                elevation = 0.dp,
                onClick = { quoteSimulationOnClick?.invoke() }
            )
            Spacer(modifier = Modifier.width(paddingStart))
            RoundButton(
                modifier = Modifier.weight(1f),
                text = "Contratar",
                type = "BRAND",
                size = "LARGE",
                weight = FontWeight.Normal,
                elevation = 0.dp,
                onClick = { selectedQuoteCallback?.invoke() }
            )

        }
    }
}
