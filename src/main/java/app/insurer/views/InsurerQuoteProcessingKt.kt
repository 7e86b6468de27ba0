/*
 * Draws the Compose screens of an insurer quote flow. One is a detailed status view with an
 * optional banner and a back button; the other is a sectioned view with a title, detail sections
 * and a checkout card. Both build a horizontal step timeline the same way. If the data carries a
 * non-empty timeline, the last checked entry becomes the current step; otherwise a fixed default
 * list is built, and its current step depends on whether the vehicle inspection is done.
 * QuoteTimelineStatus splits the steps into equal-width columns, and each QuoteTimelineStatusItem
 * colors its label, dot and bars by comparing its index with that current step. User actions leave
 * only through the nullable callbacks onFinish, onChange and onSelect.
 */
@file:JvmName("InsurerQuoteProcessingKt")

package app.insurer.views

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.HeaderDriverLicence
import app.compose.ui.HeaderVehicle
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.ColorPalette

import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import br.com.dormerix.zonaazul.model.form.InsurerProcessing
import br.com.dormerix.zonaazul.model.form.InsurerTimeline
import br.com.jalravo.ftz.R

import coil.compose.rememberAsyncImagePainter

/**
 * Status view with a three-step timeline and a banner, with the back button overlaid on the
 * content; a null processing still draws the timeline from the default labels.
 */
@Composable
fun InsurerQuoteProcessingDetailed(
    processing: InsurerProcessing? = null,
    onFinish: (() -> Unit)? = null
) {
    // The Box lets the RoundButton, declared after the Column, draw on top of the list and align
    // itself to the bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(10.dp))
            HeaderDriverLicence(license = processing?.driverLicense)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // A missing processing or a null flag counts as not done, so the fallback
                    // current step is index 1; with the inspection done it is index 2, which is
                    // the last of the three default steps.
                    val done = processing?.vehicleInspectionDone == true
                    var check = if (done) 2 else 1
                    // An empty server timeline falls back to the defaults, just as a null one
                    // does.
                    val timeline = if (processing != null && !processing.timeline.isNullOrEmpty()) {
                        val count = processing.timeline?.size ?: 0
                        // Later checked entries overwrite earlier ones, so the last checked index
                        // wins. With entries checked at 0 and 1, check ends at 1; with none
                        // checked, it keeps the fallback value from above.
                        for (index in 0 until count) {
                            // The non-null assertion relies on the isNullOrEmpty test in the
                            // enclosing condition.
                            if (processing.timeline!![index].checked) check = index
                        }
                        processing.timeline
                    } else {
                        listOf(
                            InsurerTimeline(label = stringResource(R.string.insurer_timeline_1), checked = false),
                            InsurerTimeline(label = stringResource(R.string.insurer_timeline_5), checked = !done),
                            InsurerTimeline(label = stringResource(R.string.insurer_timeline_4), checked = false)
                        )
                    }
                    QuoteTimelineStatus(timeline, check)
                }
                // The banner item is added only when contractingDetails exists. Within it, the
                // image, title and description are each drawn only if their own value is non-null.
                processing?.contractingDetails?.let { banner ->
                    item {
                        Spacer(Modifier.height(50.dp))
                        // This runs on every composition of the item, so the same URL can be
                        // logged more than once.
                        Log.i("IMAGE>>>", "InsurerQuoteProcessingDetailed: ${banner.imageUrl}")
                        banner.imageUrl?.let { url ->
                            Image(
                                painter = rememberAsyncImagePainter(url),
                                contentDescription = null,
                                modifier = Modifier.width(80.dp).height(80.dp),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Fit
                            )
                        }
                        banner.title?.let {
                            Spacer(Modifier.height(20.dp))
                            Text(
                                text = it,
                                modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                                color = AppTheme.colors.textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                        banner.description?.let {
                            Spacer(Modifier.height(20.dp))
                            Text(
                                text = it,
                                modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                                color = AppTheme.colors.textSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The trailing space lets the end of the list scroll clear of the button
                        // overlaid at the bottom of the Box.
                        Spacer(Modifier.height(120.dp))
                    }
                }
            }
        }
        // A null onFinish makes the click do nothing.
        RoundButton(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 40.dp)
                .align(Alignment.BottomCenter),
            text = "Voltar para o início",
            type = "BRAND_STROKE",
            size = "LARGE",
            weight = FontWeight.Bold,
            elevation = 0.dp,
            onClick = { onFinish?.invoke() }
        )
    }
}

/**
 * Renders the sectioned screen with no data in dark mode; it draws only because of the
 * inspection-mode check in that function.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
fun InsurerQuoteProcessingPreview() {
    AppTheme {
        InsurerQuoteProcessingSectioned()
    }
}

/**
 * Sectioned view: a title, a four-step timeline, one card per detail section and an optional
 * checkout card. A section click goes to onChange and a checkout click goes to onSelect.
 */
@Composable
fun InsurerQuoteProcessingSectioned(
    processing: InsurerProcessing? = null,
    onSelect: ((InsuranceQuote) -> Unit)? = null,
    onChange: ((InsurerDetailSection?) -> Unit)? = null
) {
    // Without data the screen is only drawn inside previews
    if (processing != null || LocalInspectionMode.current) Column(Modifier) {
        HeaderVehicle(Modifier, showAction = false)
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(start = 20.dp, end = 20.dp)
        ) {
            // The title row and its divider appear only when a title is present.
            processing?.title?.let { title ->
                item {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 15.dp),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    val palette = ColorPalette
                    Spacer(Modifier.fillMaxWidth().height(1.dp).background(palette.dividerColor))
                    Spacer(Modifier.height(20.dp))
                }
            }
            item {
                val done = processing?.vehicleInspectionDone == true
                // The default four steps put the current step at index 1 when the inspection is
                // not done and at index 2 when it is. Step 4 is never reached by the defaults.
                var check = if (done) 2 else 1
                val timeline = if (processing != null && !processing.timeline.isNullOrEmpty()) {
                    val count = processing.timeline?.size ?: 0
                    for (index in 0 until count) {
                        if (processing.timeline!![index].checked) check = index
                    }
                    processing.timeline
                } else {
                    listOf(
                        InsurerTimeline(label = stringResource(R.string.insurer_timeline_1), checked = false),
                        InsurerTimeline(label = stringResource(R.string.insurer_timeline_2), checked = !done),
                        InsurerTimeline(label = stringResource(R.string.insurer_timeline_3), checked = done),
                        InsurerTimeline(label = stringResource(R.string.insurer_timeline_4), checked = false)
                    )
                }
                QuoteTimelineStatus(timeline, check)
                Spacer(Modifier.height(20.dp))
            }
            // A null section list produces no items. Each card receives onChange as given, so a
            // null callback leaves the cards inert.
            itemsIndexed(processing?.quoteSections ?: emptyList()) { _, section ->
                QuoteSectionItem(section, onChange)
            }
            // The checkout card is added only when the quote exists; its click hands that
            // quote to onSelect.
            processing?.quote?.let { quote ->
                item {
                    QuoteCheckoutCard(quote = quote, function = { onSelect?.invoke(quote) })
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * Lays out one column per timeline entry, all of equal weight. A null timeline leaves the row
 * empty. Only the final index gets last = true; with four entries that is i = 3.
 */
@Composable
fun QuoteTimelineStatus(
    timeline: List<InsurerTimeline>?,
    check: Int,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        timeline?.forEachIndexed { i, it ->
            QuoteTimelineStatusItem(
                modifier = Modifier.weight(1f),
                timeline = it,
                index = i,
                selected = check,
                last = i >= timeline.size - 1
            )
        }
    }
}

/**
 * One timeline step, drawn as a label above a line of the form "bar, dot, bar". Steps up to and
 * including selected are highlighted. The bar before a step lights up once the step is reached
 * (selected >= index), while the bar after it lights up only once the step is passed (selected >
 * index). With selected = 1, step 0 is fully brand-colored; step 1 has a brand before-bar and dot
 * but a divider-colored after-bar; step 2 is all divider color. The halves therefore join into one
 * line colored up to the current dot.
 */
@Composable
fun QuoteTimelineStatusItem(
    modifier: Modifier = Modifier,
    timeline: InsurerTimeline?,
    index: Int,
    selected: Int,
    last: Boolean
) {
    val theme = AppTheme
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null entry shows an empty label but still takes its column.
        Text(
            text = timeline?.label ?: "",
            modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
            color = if (selected >= index) theme.colors.textPrimary
            else theme.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.fillMaxWidth().height(6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Before bar
            if (index == 0) Spacer(Modifier.weight(1f)) else {
                val palette = ColorPalette
                Spacer(Modifier
                        .height(2.dp)
                        .weight(1f)
                        .background(if (selected >= index) palette.brandColor else palette.dividerColor))
            }
            // Bar point
            Canvas(modifier = Modifier.size(6.dp),
                onDraw = {
                    drawCircle(color = if (selected >= index) ColorPalette.brandColor else ColorPalette.dividerColor)
                }
            )
            // End bar
            if (last) Spacer(Modifier.weight(1f)) else {
                val palette = ColorPalette
                Spacer(Modifier
                    .height(2.dp)
                    .weight(1f)
                    .background(if (selected > index) palette.brandColor else palette.dividerColor))
            }
        }
    }
}

/**
 * Section card with an icon, a title, a subtitle and an arrow. A null section draws empty texts
 * and the link icon.
 */
@Composable
fun QuoteSectionItem(
    section: InsurerDetailSection?,
    onChange: ((InsurerDetailSection?) -> Unit)? = null
) {
    val cornerRadius = 10.dp
    val activate = section?.highlighted == true
    val theme = AppTheme
    // When not highlighted, the border takes the card color, so it is invisible but the card keeps
    // the same size as a highlighted one.
    val borderColor = if (activate) ColorPalette.brandColor else theme.colors.cardBackground
    Box(
        modifier = Modifier.fillMaxWidth().background(theme.colors.cardBackground, RoundedCornerShape(cornerRadius))
            .border(2.dp, borderColor, RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding comes before clickable, so only the area inside the padding reacts to taps.
        // The callback receives the section as passed, including null.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 24.dp, top = 17.dp, end = 24.dp, bottom = 17.dp)
                .clickable { onChange?.invoke(section) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the exact type "PDF" shows the PDF icon; any other value, or null, shows the
            // link icon.
            Image(painter = painterResource(if (section?.type == "PDF") R.drawable.icon_section_pdf else R.drawable.icon_section_link),
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(20.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(theme.colors.textSecondary, blendMode = BlendMode.SrcIn)
            )
            Spacer(Modifier.width(18.dp))
            // The weight lets the texts take the free width, which pushes the arrow to the
            // trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = section?.title ?: "",
                    modifier = Modifier.wrapContentSize(),
                    color = theme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left
                )
                Text(
                    text = section?.subtitle ?: "",
                    modifier = Modifier.wrapContentSize(),
                    color = theme.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left
                )
            }
            // The arrow is tinted with the brand color whatever the section state.
            Image(painter = painterResource(R.drawable.ic_arrow_right_stroke_white),
                contentDescription = "arrow",
                modifier = Modifier.wrapContentWidth().height(14.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(ColorPalette.brandColor, blendMode = BlendMode.SrcIn)
            )
        }
    }
}
