/*
 * Lazy-list item bodies for the missing-tag screen, called from TagMissingScreen's item blocks.
 * Each takes the LazyItemScope as a plain parameter and draws from a FaqConfig or its FAQs,
 * skipping every optional piece that is null. The last one sizes a spacer from a
 * MutableState<IntSize> written elsewhere, which lets the list end with room for an overlay of
 * measured height. Because they are internal and in the TagUiKt facade, their names must not clash
 * with those in the other files sharing that facade.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.BulletsUi.CheckBulletText
import app.compose.ui.HtmlText
import app.compose.ui.TextMixedStyle
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.jalravo.ftz.R

// Header of the missing-tag screen: title over the blurred card, persona pinned bottom-end.
@Composable
internal fun missingHeaderItem(
    faqConfig: FaqConfig?,
    scope: LazyItemScope
) {
    // BottomEnd alignment lets the persona image, drawn after the column, overlap the lower right
    // of the blurred card instead of sitting below it.
    Box(modifier = Modifier
        .padding(start = 20.dp, top = 30.dp, end = 20.dp),
        contentAlignment = Alignment.BottomEnd) {
        // The column sets the Box's width, since its image fills the available width while the
        // persona is only 163dp wide.
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier) {
            // The title is optional; when it is null the image moves up to the top with no gap.
            faqConfig?.title?.let {
                // The 39sp line height is 1.3 times the 30sp font size, leaving room for wrapped
                // title lines.
                HtmlText(text = it, fontSize = 30.sp, lineHeight = 39.sp, color = Color.White, modifier = Modifier.padding(bottom = 16.dp))
            }
            // clip comes before fillMaxWidth yet still rounds the full-width bounds, because clip
            // takes the size that the modifiers after it produce.
            Image(
                painter = painterResource(id = R.drawable.tag_missing_background_blur),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomEnd,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .fillMaxWidth())
        }
        // Drawn last so it stacks above the card; its fixed 163.dp width with Fit keeps its aspect
        // ratio whatever the screen width.
        Image(
            painter = painterResource(id = R.drawable.tag_missing_persona),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            alignment = Alignment.BottomEnd,
            modifier = Modifier.width(163.dp))
    }
}

/**
 * Price card: a fixed heading, then the highlight's title and bullet list from the config when
 * present.
 */
@Composable
internal fun missingPriceItem(
    faqConfig: FaqConfig?,
    scope: LazyItemScope
) {
    // Padding before background leaves a 20.dp outer margin matching the header, and the second
    // padding insets the text inside the card; only the bottom corners are rounded so this card
    // continues the header's top-rounded image.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(AppTheme.colors.cardBackground, shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp))
            .padding(20.dp)) {
        Text(text = "Garanta sua Tag a partir de:",
            color = AppTheme.colors.secondaryText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp))
        // Each highlight piece is skipped on its own when null, so a config without a highlight
        // shows only the fixed heading.
        faqConfig?.highlight?.title?.let {
            TextMixedStyle(text = it,
                textAlign = TextAlign.Start,
                fontSize = 16.sp, fontWeight = FontWeight.Bold, color = AppTheme.colors.highlight, 
                highlightFontWeight = FontWeight.Bold, modifier = Modifier
                .padding(bottom = 8.dp))
        }
        faqConfig?.highlight?.items?.let { items ->
            items.forEachIndexed { index: Int, bullet: String ->
                CheckBulletText(
                    text = bullet,
                    fontSize = 14.sp
                )
                // A divider goes only between bullets, so none follows the last one; an empty list
                // draws nothing.
                if (index < (items.size - 1))
                    // With three bullets, indices 0 and 1 pass index < 2 and get a divider, while
                    // index 2 does not; a single bullet gets none.
                    Divider(color = ColorPalette.divider, thickness = 1.dp)
            }
        }
    }
}

/**
 * Every FAQ row sits inside this one lazy item, so all the rows are composed together and scroll
 * as a single block, while each TagFaqItem keeps its own saveable open state.
 */
@Composable
internal fun missingFaqListItem(
    faqConfig: List<Faq>,
    scope: LazyItemScope
) {
    Text(text = "Conheça mais sobre a tag",
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 30.sp,
        modifier = Modifier
            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 16.dp))
    // Items are emitted straight into the caller's layout, in list order; an empty list leaves
    // only the heading.
    faqConfig.forEach {
        // Positional arguments set a white question and a grey answer, overriding the theme
        // defaults to suit the screen's dark background.
        TagFaqItem(it, Color.White, Color(0xFF929292))
    }
}

// Spacer sized from the measured height kept in the state.
@Composable
internal fun missingStateSpacerItem(
    state: MutableState<IntSize>,
    scope: LazyItemScope
) {
    // LocalDensity is read during composition; a height of 240px at density 3 becomes 80dp, and
    // before the first measurement IntSize.Zero gives 0dp.
    val density = LocalDensity.current
    // The measured height is in pixels, so it is converted with the current density; coerceAtLeast
    // keeps a negative height from reaching size(), which rejects it.
    Spacer(modifier = Modifier.size(width = 40.dp, height = with(density) { state.value.height.toDp() }.coerceAtLeast(0.dp)))
}
