/*
 * Renders an insurance quote detail screen with Jetpack Compose. QuoteResultDetail builds a
 * LazyColumn from the optional parts of an InsuranceQuote and an InsurerPreCheckout, and overlays
 * a bottom-aligned column holding the chat button, the action buttons and the payment footer. The
 * overlay reports its measured size into shared state, and the list's last item turns that size
 * into blank space so the final content can scroll out from under the overlay. Detail sections
 * render as QuoteDetailSectionItem rows that expand and collapse on tap, and footer items forward
 * taps through the onFooterLink callback. Every click is reported upward through nullable lambdas,
 * so a null lambda makes that tap do nothing.
 */
@file:JvmName("InsurerQuoteResultDetailKt")

package app.insurer

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.InsuranceChatButton
import br.com.dormerix.zonaazul.model.form.DetailSection
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout
import br.com.jalravo.ftz.R
import app.compose.ui.FooterPayment
import app.compose.ui.HeaderDriverLicence
import app.compose.ui.HeaderVehicle
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.util2.AppUtils
import app.insurer.views.LiveChatView
import app.insurer.views.QuoteBulletText
import app.theme.AppTheme
import app.theme.DividerGray
import app.theme.LightGray
import app.theme.MediumGray
import app.ui.modifier.parseColorOrTransparent
import coil.compose.AsyncImage
import com.google.gson.Gson

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
internal fun InsurerQuoteResultDetailPreview() {
    AppTheme {
    }
}

/**
 * Renders the closing block of the quote: a centred title, text and subtitle, then one
 * QuoteFooterItem card per item, each followed by a 20dp gap. A null section still emits the three
 * Texts with empty strings, so their padding keeps taking space. onClick is passed unchanged to
 * every item card.
 */
@Composable
fun QuoteDetailFooter(
    section: DetailSection?,
    onClick: ((type: String, link: String) -> Unit)? = null,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
    ) {
        // An empty-string fallback keeps the 20dp top and bottom padding even when the title is
        // missing.
        Text(
            text = section?.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = section?.text ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = section?.subtitle ?: "",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        // The block runs only when items is non-null. An empty list still adds the leading 20dp
        // spacer but no cards.
        section?.items?.also { items ->
            Spacer(modifier = Modifier.height(20.dp))
            items.forEach { item ->
                QuoteFooterItem(section = item, onClick = onClick)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Renders one detail group: an optional bold title, an optional rounded grey card of bullets, and
 * one collapsible QuoteDetailSectionItem per item. Each part is skipped on its own when its field,
 * or the whole section, is null.
 */
@Composable
fun QuoteDetailSection(section: DetailSection?) {

    Column {
        section?.title?.also {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // A non-null but empty bullets list still draws an empty padded grey card and the 20dp
        // spacer after it.
        section?.bullets?.also {
            Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LightGray, RoundedCornerShape(20.dp))
                        .padding(20.dp)
                ) {
                    it.forEach {
                        QuoteBulletText(it)
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Each item keeps its own expanded state, so opening one row leaves its siblings as they
        // were.
        section?.items?.also { items ->
            items.forEach {
                QuoteDetailSectionItem(section = it)
            }
        }
    }
}

/**
 * Renders one collapsible row. The header shows subtitle and title beside an arrow, and a tap
 * toggles expanded. While expanded, the body shows the optional text and a dotted list of HTML
 * lines. animateContentSize eases the height change, and a 2dp grey divider closes the row whether
 * it is open or not.
 */
@Composable
fun QuoteDetailSectionItem(
    section: InsurerDetailSection?
) {

    // rememberSaveable keeps the open or closed state across configuration changes such as
    // rotation. A plain remember would reset every row to closed.
    val expanded = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .animateContentSize(
                animationSpec = tween(300, 0, LinearOutSlowInEasing)
            )
    ) {
        // Clipping before clickable keeps the ripple inside the row's rectangular bounds. The
        // click flips expanded, which drives both the arrow rotation and the body below.
        Row(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .clip(RectangleShape)
                .clickable { expanded.value = !expanded.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    text = section?.subtitle ?: "",
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = section?.title ?: "",
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            // The target follows expanded. For example, a tap on a closed row moves the value
            // linearly from 0 to 180 degrees over 300ms, turning the down arrow to point up, and a
            // second tap runs it back to 0.
            val rotation = animateFloatAsState(
                targetValue = if (expanded.value) 180f else 0f,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing),
                label = ""
            )
            Image(
                painter = painterResource(R.drawable.combo_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .rotate(rotation.value),
                colorFilter = ColorFilter.tint(MediumGray, BlendMode.SrcIn),
                contentScale = ContentScale.FillBounds
            )
        }
        // The body is composed only while expanded, so a collapsed row holds no text or bullet
        // nodes at all.
        if (expanded.value) {
            section?.text?.also {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(bottom = 10.dp),
                    textAlign = TextAlign.Start,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            // Both colours are read here in composable scope because the Canvas onDraw lambda runs
            // in a DrawScope, where AppTheme.colors cannot be read.
            section?.textList?.also { list ->
                val bulletColor = AppTheme.colors.textPrimary
                val textColor = AppTheme.colors.textSecondary
                list.forEach {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Draws a 4dp dot. The 2dp top padding nudges it down toward the first
                        // text line, and the 10dp end padding separates it from the text.
                        Canvas(
                            modifier = Modifier
                                .padding(top = 2.dp, end = 10.dp)
                                .size(4.dp),
                            onDraw = {
                                drawCircle(color = bulletColor)
                            }
                        )
                        // weight(1f) gives the HTML text all the width left after the dot, so long
                        // lines wrap instead of pushing the row wider.
                        HtmlText(
                            text = it,
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp,
                            maxLines = 0,
                            color = textColor,
                            highlightStyle = "HIGHLIGHT_BRAND",
                            modifier = Modifier
                                .weight(1f)
                        )
                    }
                    // Each line is followed by 10dp, and the spacer after the loop adds another
                    // 10dp below the last line.
                    Spacer(modifier = Modifier.height(10.dp))
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // A 2dp LightGray bar acts as the row divider, followed by a 20dp gap before the next
        // item.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(LightGray)
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Renders a tappable rounded card with a leading icon, a title and subtitle, and a trailing icon.
 * Both icons depend on the section's type string. A tap passes the section's type and title to
 * onClick, using empty strings when they are absent.
 */
@Composable
fun QuoteFooterItem(
    section: InsurerDetailSection?,
    onClick: ((type: String, link: String) -> Unit)? = null,
) {

    // type is compared with the value of each LinkType entry. A null or unmatched type leaves both
    // flags false, giving the money icon and the plain arrow.
    val isExternalLink = section?.type == LinkType.EXTERNAL_LINK.value
    val isPdf = section?.type == LinkType.PDF.value

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 70.dp)
            .background(AppTheme.colors.itemBackground, RoundedCornerShape(20.dp))
            .clickable { onClick?.invoke(section?.type ?: "", section?.title ?: "") },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        // Only a PDF type switches to the document icon. Every other type, including an external
        // link, shows the money icon.
        Image(
            painter = painterResource(if (isPdf) R.drawable.document_card_item else R.drawable.money_card_item),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 14.dp)
        ) {
            Text(
                text = section?.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = section?.subtitle ?: "",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                color = AppTheme.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // An external link shows the outlink icon, and anything else shows the right arrow. Either
        // icon is tinted with brand_color through SrcIn. ContentScale.None draws it at its
        // intrinsic size.
        Image(
            painter = painterResource(
                if (isExternalLink) R.drawable.outlink else R.drawable.ic_arrow_right_stroke_white
            ),
            contentDescription = "arrow",
            modifier = Modifier
                .wrapContentSize(),
            colorFilter = ColorFilter.tint(colorResource(R.color.brand_color), BlendMode.SrcIn),
            contentScale = ContentScale.None
        )
        Spacer(modifier = Modifier.width(20.dp))
    }

}

/**
 * Renders one payment choice as a bordered card with a fixed 200dp width and a minimum height of
 * 110dp. Its title and subtitle are centred vertically by the column arrangement.
 */
@Composable
fun QuotePaymentOption(option: InsurerPaymentOption?) {

    Column(
        modifier = Modifier
            .width(200.dp)
            .heightIn(min = 110.dp)
            .border(2.dp, LightGray, RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Center
    ) {
        // The title is limited to one line and goes through HtmlText with the brand highlight
        // style. A plain Text is used for the subtitle below it.
        HtmlText(
            text = option?.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 5.dp),
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            maxLines = 1,
            color = AppTheme.colors.textPrimary,
            highlightStyle = "HIGHLIGHT_BRAND",
        )
        Text(
            text = option?.subtitle ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Builds the full quote screen inside a Box. The LazyColumn holds the content, and a Column
 * aligned to the bottom end is drawn over it. That overlay holds the chat button, the contract and
 * redo buttons, and the checkout payment footer. Each callback is invoked only if it is non-null.
 */
@Composable
fun QuoteResultDetail(
    modifier: Modifier = Modifier,
    quote: InsuranceQuote? = null,
    checkout: InsurerPreCheckout? = null,
    action: FormCallToAction? = null,
    onContratar: (() -> Unit)? = null,
    onRefazer: (() -> Unit)? = null,
    showLiveChat: Boolean = false,
    onChat: (() -> Unit)? = null,
    onPayment: (() -> Unit)? = null,
    onFooterLink: ((type: String, link: String) -> Unit)? = null,
) {

    // The theme is read once per composition and used only to choose between the dark and light
    // colour strings of each tag.
    val isDarkTheme = isSystemInDarkTheme()
    // Holds the overlay's size in pixels. onSizeChanged writes it, and the list's last item reads
    // it. It starts at IntSize.Zero, so the first frame has no bottom gap until the overlay has
    // been measured.
    val offset = remember { mutableStateOf(IntSize.Zero) }

    // In a preview, LocalInspectionMode is true, so the AppUtils.getJsonConfig lookup is skipped,
    // chatButton stays null and the chat button is never shown.
    val chatButtonJson = if (!LocalInspectionMode.current) {
        AppUtils.getJsonConfig("insurance_chat_button")
    } else null
    // The config value is turned into a string and mapped by Gson onto InsuranceChatButton. A null
    // config gives a null button, and malformed JSON makes Gson's fromJson throw.
    val chatButton: InsuranceChatButton? = chatButtonJson?.let { buttonJson ->
        Gson().fromJson(buttonJson.toString(), InsuranceChatButton::class.java)
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Items appear in this order: checkout header, image, title, highlight chips, subtitle,
        // tags, description, payment options, detail sections, footer, bottom spacer. The optional
        // parts add an item only when their field is non-null.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This item is always added. When checkout is null it composes nothing.
            item {
                checkout?.also { check ->
                    check.title?.also { title ->
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 5.dp),
                            textAlign = TextAlign.Center,
                            color = AppTheme.colors.textPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // A non-empty licence number shows the licence header. A null licence, a null
                    // number or an empty number all fall into the vehicle branch.
                    if (!check.driverLicense?.number.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        HeaderDriverLicence(license = check.driverLicense)
                    } else {
                        HeaderVehicle(modifier = Modifier, showAction = false)
                        check.vehicleModel?.also {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 10.dp),
                                color = AppTheme.colors.textSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                        // Because padding comes before background, the 1dp grey line is drawn
                        // inset 20dp from each side rather than at full width.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(start = 20.dp, end = 20.dp)
                                .background(DividerGray)
                        )
                    }
                }
            }

            // The image value is handed to Coil's AsyncImage as its model. Fit scales it to sit
            // whole inside the full-width, 73dp-tall slot.
            quote?.image?.also { image ->
                item {
                    AsyncImage(
                        model = image,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(73.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            quote?.title?.also { title ->
                item {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // This item is added even when highlights is null. In that case it holds an empty
            // LazyRow.
            item {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Every chip before the last index gets a 10dp trailing spacer. For example,
                    // with three highlights, lastIndex is 2, so indices 0 and 1 take the first
                    // branch and index 2 takes the else branch.
                    quote?.highlights?.also { highlights ->
                        highlights.forEachIndexed { index, highlight ->
                            if (index < highlights.lastIndex) {
                                item {
                                    Text(
                                        text = highlight,
                                        modifier = Modifier
                                            .background(AppTheme.colors.chipBackground, RoundedCornerShape(5.dp))
                                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                                        color = AppTheme.colors.textPrimary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        maxLines = 1
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                }
                            } else {
                                // The last chip has no trailing gap
                                item {
                                    Text(
                                        text = highlight,
                                        modifier = Modifier
                                            .background(AppTheme.colors.chipBackground, RoundedCornerShape(5.dp))
                                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                                        color = AppTheme.colors.textPrimary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The subtitle sits between a 20dp gap above and a 15dp gap below. It is single-line
            // HtmlText with no highlightStyle argument.
            quote?.subtitle?.also { subtitle ->
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                    HtmlText(
                        text = subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp,
                        maxLines = 1,
                        color = AppTheme.colors.textPrimary
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }
            }

            // Each tag becomes its own list item, so the tags stack vertically, each centred by
            // the column's horizontal alignment.
            quote?.tags?.forEach { tag ->
                item {
                    // Picks the dark or light colour string to match the system theme and parses
                    // it with parseColorOrTransparent. A missing titleColor, or a missing string
                    // for the current theme, falls back to textPrimary.
                    val titleColor = tag.titleColor?.let { themeColor ->
                        (if (isDarkTheme) themeColor.dark else themeColor.light)
                            ?.let { Color.parseColorOrTransparent(it) }
                            ?: AppTheme.colors.textPrimary
                    } ?: AppTheme.colors.textPrimary
                    // Uses the same theme selection for the background. A missing entry falls back
                    // to Color.Transparent, so a tag that sets only a light colour has no
                    // background in dark mode.
                    val bgColor = tag.backgroundColor?.let { themeColor ->
                        (if (isDarkTheme) themeColor.dark else themeColor.light)
                            ?.let { Color.parseColorOrTransparent(it) }
                            ?: Color.Transparent
                    } ?: Color.Transparent
                    Text(
                        text = tag.title ?: "",
                        modifier = Modifier
                            .background(bgColor, RoundedCornerShape(5.dp))
                            .clip(RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = titleColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }
            }

            // The description uses the plain HIGHLIGHT style rather than the brand one used
            // elsewhere in this file.
            quote?.description?.also { description ->
                item {
                    HtmlText(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        maxLines = 0,
                        color = AppTheme.colors.textSecondary,
                        highlightStyle = "HIGHLIGHT"
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // Each option card has a fixed 200dp width, so the row scrolls horizontally once the
            // options are wider than the screen. When they fit, Arrangement.Center centres them.
            quote?.paymentOptions?.also { options ->
                item {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 70.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        items(options) { option ->
                            QuotePaymentOption(option)
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // items(details) adds one lazy item per section, so long detail lists are composed
            // only as they scroll into view.
            quote?.details?.also { details ->
                items(details) {
                    QuoteDetailSection(section = it)
                }
            }

            // onFooterLink goes straight through as the footer's onClick, so footer taps reach the
            // caller with the item's type and title.
            quote?.footer?.also { footer ->
                item {
                    QuoteDetailFooter(
                        section = footer,
                        onClick = onFooterLink
                    )
                }
            }

            // Leaves room for the bottom bar drawn over the list
            item {
                // Converts the overlay height from pixels to dp with the current density. For
                // example, a 600px overlay at density 3 becomes 200dp of top padding.
                Spacer(
                    modifier = Modifier.then(
                        Modifier.padding(top = with(LocalDensity.current) { offset.value.height.toDp() })
                    )
                )
            }
        }
        // The overlay is declared after the list in the Box, so it draws on top of the list. Every
        // change in its measured size is written to offset.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .onSizeChanged { offset.value = it }
        ) {

            // The chat button needs both the showLiveChat flag and a config whose enabled is true.
            // A null or unparsed config hides it.
            if (showLiveChat && chatButton?.enabled == true) {
                LiveChatView(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(Alignment.End),
                    proportion = chatButton,
                    onClick = { onChat?.invoke() }
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
            // A 0.9-alpha background lets list content show faintly behind the buttons as it
            // scrolls under them.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .background(AppTheme.colors.background.copy(alpha = 0.9f))
            ) {
                // The 20dp top gap is added only when at least one of the two buttons below will
                // be shown.
                if (action != null || onRefazer != null) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                action?.also {
                    // The label comes from action.title, falling back to the fixed string when the
                    // title is null. The click calls onContratar, not anything stored on action.
                    RoundButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = action.title ?: "CONTRATAR",
                        type = "BRAND",
                        size = "LARGE",
                        weight = FontWeight.Bold,
                        elevation = 0.dp,
                        onClick = { onContratar?.invoke() }
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }
                // The mere presence of onRefazer decides whether this outlined button is shown,
                // and its label is fixed.
                onRefazer?.also {
                    RoundButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Refazer cotação",
                        type = "BRAND_STROKE",
                        size = "LARGE",
                        weight = FontWeight.Bold,
                        elevation = 0.dp,
                        onClick = { onRefazer() }
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }
                // Adds 5dp on top of the navigation bar inset. For example, a 48dp bar gives 53dp,
                // keeping the buttons above the system bar.
                Spacer(
                    modifier = Modifier.height(5.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                )
            }
            // The payment footer appears only with a checkout. It is passed the checkout's total
            // and disclaimer HTML, no preselected payment and an always-enabled button that calls
            // onPayment.
            checkout?.also { check ->
                FooterPayment(
                    modifier = Modifier,
                    onPayClick = { onPayment?.invoke() },
                    total = check.total,
                    selectedPayment = null,
                    showButton = true,
                    buttonEnabled = true,
                    disclaimerHtml = check.footerPaymentText
                )
            }
        }
    }
}

/**
 * Renders a rounded card with an optional subtitle, an optional title, and an optional body text.
 * Each part is drawn only when its field is non-null, and a null section yields an empty padded
 * card.
 */
@Composable
fun QuoteResultDetailCard(
    section: InsurerDetailSection?,
    modifier: Modifier = Modifier,
    onAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(15.dp))
            .padding(20.dp)
    ) {
        section?.subtitle?.also {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 5.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
        }
        section?.title?.also {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 15.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // The 1dp divider belongs to the text block, so a card without text shows no line under
        // its title.
        section?.text?.also {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(DividerGray)
            )
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 10.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
