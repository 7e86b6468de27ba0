/*
 * Draws a FAQ screen in Compose as a LazyColumn with a header, a highlight card, an optional FAQ
 * list and a bottom spacer, with a call-to-action button pinned over the list. The screen measures
 * the button's height through onSizeChanged into remembered state and passes it to the spacer, so
 * the last entries can scroll clear of the button. Every section reads the nullable FaqConfig and
 * leaves out any part whose field is null. A button click is passed to onEvent as the button's
 * label string.
 */
@file:JvmName("MibeLioFaqUiKt")

package app.mibelio

import android.content.res.Configuration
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.jalravo.ftz.R

import app.tag.ui.TagFaqItem
import app.compose.ui.BulletsUi.CheckBulletText
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.TextMixedStyle
import app.codec.FaqConfigPreviewProvider
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * The previews render light and dark mode with configs from FaqConfigPreviewProvider. When onEvent
 * is null, a button click does nothing.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun MibeLioFaqScreen(@PreviewParameter(FaqConfigPreviewProvider::class) config: FaqConfig?, modifier: Modifier = Modifier, onEvent: ((String) -> Unit)? = null) {

    // The height starts at zero, so the spacer has no height on the first frame. After the button
    // is first laid out, onSizeChanged writes its size here and the spacer recomposes.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    // Two backgrounds are stacked: a solid fill, then a radial gradient of the same hue that fades
    // from opaque to fully transparent. The gradient is centred at pixel offset (900, 200) with a
    // radius of 1000 px, so the glow blends into the base colour.
    Box (modifier = modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .background(color = Color(0xFF00278C))
        .background(brush = Brush.radialGradient(colors = listOf(Color(0xFF09B6F3), Color(0x0009B6F3)), center = Offset(900f, 200f), radius = 1000.0f)),
        contentAlignment = Alignment.TopStart) {
        LazyColumn {
            item { MibeLioFaqUiKtHeaderSection(config) }
            item { MibeLioFaqUiKtHighlightSection(config) }
            // The FAQ item is added only when faqs is non-null. An empty list still adds the
            // section title.
            config?.faqs?.let { faqs -> item { MibeLioFaqUiKtFaqListSection(faqs) } }
            // Kept as the last item so that its height adds scroll room after all the content.
            item { MibeLioFaqUiKtBottomSpacer(buttonSize) }
        }

        // This box is declared after the LazyColumn, so it draws on top of the list, anchored at
        // the bottom centre of the outer Box.
        Box(modifier = Modifier.background(color = Color(0xFF00278C).copy(alpha = 0.8f), shape = RoundedCornerShape(topStart = 100.dp, topEnd = 100.dp)).align(alignment = Alignment.BottomCenter).onSizeChanged { buttonSize = it },
            contentAlignment = Alignment.TopStart) {
            // The event string is the same as the button label, so any handler matching on it
            // depends on this text.
            RoundButton(text = "Simule agora", modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 35.dp), enabled = true, type = "BRAND", size = "EXTRA_LARGE", onClick = { onEvent?.invoke("Simule agora") })
        }
    }

}

@Composable
fun LazyItemScope.MibeLioFaqUiKtHeaderSection(config: FaqConfig?) {
    // BottomEnd alignment lays the persona image over the lower-right corner of the background
    // image.
    Box(modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
        contentAlignment = Alignment.BottomEnd) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // When the title is null, nothing is drawn above the images.
            config?.title?.let { title -> HtmlText(text = title, modifier = Modifier.padding(bottom = 16.dp), fontSize = 30.sp, lineHeight = 39.sp, color = Color.White) }
            Image(painter = painterResource(R.drawable.faq_car_equity_background), contentDescription = null, modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).fillMaxWidth(), alignment = Alignment.BottomEnd, contentScale = ContentScale.FillWidth,)
        }
        Image(painter = painterResource(R.drawable.faq_car_equity_persona), contentDescription = null, modifier = Modifier.width(177.dp), alignment = Alignment.BottomEnd, contentScale = ContentScale.Fit,)
    }
}

@Composable
fun LazyItemScope.MibeLioFaqUiKtHighlightSection(config: FaqConfig?) {

    // The padding before background insets the card by 20dp on each side, and the padding after
    // background spaces the card's content from its edges.
    Column(modifier = Modifier.padding(horizontal = 20.dp).background(color = AppTheme.colors.cardBackground, shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp)).padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        config?.highlight?.title?.let { title -> TextMixedStyle(text = title, modifier = Modifier.padding(bottom = 8.dp), highlightColor = AppTheme.colors.titleText, highlightFontWeight = FontWeight.Bold, textAlign = TextAlign.Start, fontSize = 14.sp, fontWeight = FontWeight. Medium,)}
        config?.highlight?.items?.let { items ->
            items.forEachIndexed { index, item ->
                CheckBulletText(text = item, fontSize = 14.sp)
                // Dividers go only between bullets. With three items, dividers follow indexes 0
                // and 1 and none follows index 2.
                if (index < items.size-1) { Divider(thickness = 1.dp, color = ColorPalette.divider,) }
            }
        }
    }
    // The disclaimer sits outside the card and is centred below it.
    config?.highlight?.disclaimer?.let { disclaimer -> Text(text = disclaimer, modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp), color = Color(0xFFB0C5FB), fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 16.sp, ) }
}

@Composable
fun LazyItemScope.MibeLioFaqUiKtFaqListSection(faqs: List<Faq>) {
    Text(text = "Perguntas frequentes", modifier = Modifier.padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 5.dp), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Normal, lineHeight = 30.sp, )
    // All FAQ entries sit inside one lazy item, so the whole list is composed together rather than
    // one entry at a time.
    faqs.forEach { faq -> TagFaqItem(faq = faq, questionColor = Color.White, answerColor = Color(0xFFB0C5FB)) }
}

@Composable
fun LazyItemScope.MibeLioFaqUiKtBottomSpacer(buttonSize: IntSize) {
    // Density converts the measured pixel height to dp. For example, 150 px at density 2.0 gives
    // 75dp.
    val density = LocalDensity.current
    // Leaves room below the list for the floating button
    Spacer(modifier = Modifier.size(0.dp, with(density) { buttonSize.height.toDp() }))
}
