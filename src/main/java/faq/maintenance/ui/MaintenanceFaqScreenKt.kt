/*
 * Builds a promotional FAQ screen from a FaqConfig filled in place with fixed text, drawn as a
 * lazy list over a rounded gradient backdrop. The list holds a header, a highlight card, a FAQ
 * section and a trailing spacer. A call-to-action button sits in a translucent panel pinned to the
 * bottom of the outer Box, over the list. The panel's measured size is written into a remembered
 * MutableState that the spacer item reads, so the last content can scroll clear of the panel. Each
 * build function takes the LazyItemScope from its item block and emits that section's composables.
 */
@file:JvmName("MaintenanceFaqScreenKt")

package faq.maintenance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.dormerix.zonaazul.model.FaqHighlight
import br.com.dormerix.zonaazul.model.LabelValue
import br.com.jalravo.ftz.R

import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.TextMixedStyle
import app.compose.ui.BulletsUi.CheckTextBullet
import app.compose.util.ComposeHelpers
import app.tag.ui.TagFaqItem
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Both previews use the defaults, so onClick is null and the button does nothing there. uiMode 16
 * and 32 are the Android night-mode-off and night-mode-on flags.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun MaintenanceFaqScreen(modifier: Modifier = Modifier, onClick: ((String) -> Unit)? = null) {
    // The config is not remembered, so it is rebuilt on every recomposition, but its content is
    // the same each time.
    val faqConfig = FaqConfig(
        title = "<b>Zul+ e Webmotors:</b><br>juntos para voc\u00ea cuidar<br>do seu carro",
        highlight = FaqHighlight(
            title = "Sua rotina ficou ainda mais f\u00e1cil! Agende:",
            list = listOf(
                LabelValue(
                    label = "Revis\u00e3o e manuten\u00e7\u00e3o",
                    value = "Seu carro sempre em dia.",
                ),
                LabelValue(
                    label = "Lavagem, est\u00e9tica e acess\u00f3rios",
                    value = "Todo o cuidado que seu carro merece.",
                ),
                LabelValue(
                    label = "Funilaria e reparos",
                    value = "Renove seu carro com garantia.",
                ),
            ),
        ),
        faqs = listOf(
            Faq(
                question = "Como utilizar os servi\u00e7os automotivos oferecidos pela Webmotors?",
                answer = "\u00c9 muito f\u00e1cil: voc\u00ea toca no bot\u00e3o abaixo e vamos te direcionar para o site da Webmotors. L\u00e1 voc\u00ea vai conferir todos os servi\u00e7os dispon\u00edveis, valores e encontrar a empresa mais perto de voc\u00ea para fazer o servi\u00e7o desejado.",
            ),
            Faq(
                question = "Fazer um servi\u00e7o automotivo pela Webmotors \u00e9 seguro?",
                answer = "Sim, pois todos os lava-r\u00e1pidos ou oficinas cadastradas s\u00e3o parceiros referenciados pela Webmotors.",
            ),
            Faq(
                question = "Quais s\u00e3o as vantagens de escolher um servi\u00e7o pela Webmotors?",
                answer = "Utilizar os Servi\u00e7os Automotivos pela Webmotors \u00e9 vantajoso pois voc\u00ea encontra os prestadores mais perto de voc\u00ea, confere os pre\u00e7os e as avalia\u00e7\u00f5es de outros clientes que j\u00e1 usaram o servi\u00e7o.",
            ),
            Faq(
                question = "Eu preciso ir pessoalmente fazer o or\u00e7amento de um servi\u00e7o automotivo?",
                answer = "A Webmotors oferece o or\u00e7amento inteligente por foto para servi\u00e7os de funilaria e, para os demais, voc\u00ea pode falar com os parceiros pelo app. Assim,  antes mesmo de chegar na oficina, voc\u00ea j\u00e1 sabe a m\u00e9dia de pre\u00e7o do servi\u00e7o a ser realizado, garantindo mais seguran\u00e7a e autonomia na sua escolha.",
            ),
        ),
    )
    // This is a radial gradient in raw pixels. It fades from opaque to fully transparent of the
    // same blue over 1000 px, from a point 900 px right and 200 px down. Its position does not
    // scale with density or screen width.
    val linearGradient = Brush.radialGradient(
        colors =
            listOf(
                Color(0xFF09B6F3),
                Color(0x0009B6F3),
            ),
        center =
            Offset(
                900.0f,
                200.0f,
            ),
        radius = 1000.0f,
    )
    // Holds the bottom panel's last measured size. It starts at IntSize.Zero, so on the first
    // frame the spacer has zero height. The write from onSizeChanged then recomposes the readers
    // with the real height.
    val maintenanceFaqViewState = remember { mutableStateOf(IntSize.Zero) }
    val modifier3 = modifier
    // The clip comes first so it trims both backgrounds. The solid dark blue is painted before the
    // gradient because a later background draws above an earlier one.
    val modifierMaintenanceFaqViewState = modifier3.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).background(Color(0xFF00278C)).background(linearGradient)
    Box(modifier = modifierMaintenanceFaqViewState, contentAlignment = Alignment.Companion.TopStart) {
        // Every section is a single item, so the FAQ entries are not individually lazy. The FAQ
        // item is left out entirely when faqs is null.
        LazyColumn(
            content = {
                item { buildHeaderItem(faqConfig, this) }
                item { buildHighlightItem(faqConfig, this) }
                faqConfig.faqs?.let { list ->
                    item { buildFaqListItem(list, this) }
                }
                item { buildSpacerItem(maintenanceFaqViewState, this) }
            },
        )
        // The panel is aligned to the Box's bottom centre and declared after the list, so it
        // overlaps the list's bottom. It is 80% opaque with 100 dp top corners. The size it
        // reports is in pixels and includes the button's 35 dp bottom padding.
        val modifierAlignBottomCenterOnSizeChanged = Modifier.Companion.background(Color(0xFF00278C).copy(alpha = 0.8f), shape = RoundedCornerShape(topStart = 100.dp, topEnd = 100.dp)).align(Alignment.Companion.BottomCenter).onSizeChanged { intSize ->
            maintenanceFaqViewState.value = intSize
        }
        // Captures the optional callback. The button calls it with an empty string, and a null
        // callback makes the tap a no-op.
        val modifierBottomBackplate = onClick
        Box(modifier = modifierAlignBottomCenterOnSizeChanged, contentAlignment = Alignment.Companion.TopStart) {
            // The button fills the width with 20 dp side margins and 35 dp below it, which keeps
            // it above the bottom edge of the panel.
            val modifierRoundButton = Modifier.Companion.fillMaxWidth().padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 35.dp)
            RoundButton(
                modifier = modifierRoundButton,
                enabled = true,
                text = "Conhecer os servi\u00e7os",
                type = "BRAND",
                size = "EXTRA_LARGE",
                onClick = { modifierBottomBackplate?.invoke("") },
            )
        }
    }
}


/**
 * Overlays the 177 dp-wide persona image on the bottom-right corner of the title-plus-background
 * column. The Box aligns children BottomEnd and draws the persona after the column, so it sits on
 * top. When the title is null, only the two images remain.
 */
@Composable
fun buildHeaderItem(config: FaqConfig, scope: androidx.compose.foundation.lazy.LazyItemScope) = scope.run {
    run {
        Box(modifier = Modifier.Companion.padding(start = 20.dp, top = 30.dp, end = 20.dp), contentAlignment = Alignment.Companion.BottomEnd) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                if (config.title != null) {
                    run {
                        HtmlText(text = config.title, modifier = Modifier.Companion.padding(bottom = 27.dp), maxLines = 0, lineHeight = 39.sp, fontSize = 30.sp, color = Color.White)
                    }
                }
                // The background is clipped to 20 dp top corners and scaled to full width, so its
                // height follows the drawable's aspect ratio.
                Image(painter = painterResource(id = R.drawable.faq_maintenance_background), contentDescription = null, modifier = Modifier.Companion.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).fillMaxWidth(), contentScale = ContentScale.Companion.FillWidth, alignment = Alignment.Companion.BottomEnd)
            }
            Image(painter = painterResource(id = R.drawable.faq_maintenance_persona), contentDescription = null, modifier = Modifier.Companion.width(177.dp), contentScale = ContentScale.Companion.Fit, alignment = Alignment.Companion.BottomEnd)
        }
    }
}

/**
 * Renders the highlight as a surface-coloured card with 20 dp rounded bottom corners, and each
 * part is drawn only when it is non-null. The padding before the background insets the card 20 dp
 * from the screen sides. The padding after it insets the content inside the card.
 */
@Composable
fun buildHighlightItem(config: FaqConfig, scope: androidx.compose.foundation.lazy.LazyItemScope) = scope.run {
    run {
        Column(modifier = Modifier.Companion.padding(horizontal = 20.dp).background(AppTheme.colors.surface, RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)).padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Title and subtitle both go through TextMixedStyle with a base style and a separate
            // highlight style, differing in size, colour and weight.
            if (config.highlight != null && config.highlight.title != null) {
                run {
                    TextMixedStyle(text = config.highlight.title, modifier = Modifier.Companion.padding(bottom = 8.dp), textAlign = TextAlign.Start, fontSize = 14.sp, fontWeight = FontWeight.Normal, color = AppTheme.colors.textPrimary, highlightFontSize = 24.sp, highlightFontWeight = FontWeight.Medium)
                }
            }
            if (config.highlight != null && config.highlight.subtitle != null) {
                run {
                    TextMixedStyle(text = config.highlight.subtitle, modifier = Modifier.Companion.padding(bottom = 8.dp), textAlign = TextAlign.Start, fontSize = 24.sp, fontWeight = FontWeight.Normal, color = AppTheme.colors.textSecondary, highlightFontSize = 24.sp, highlightColor = AppTheme.colors.textPrimary, highlightFontWeight = FontWeight.Bold)
                }
            }
            // With the three bullets configured in MaintenanceFaqScreen, indices 0 and 1 get a
            // divider and index 2 does not, giving two dividers.
            if (config.highlight != null && config.highlight.list != null) {
                config.highlight.list.forEachIndexed { index, item ->
                    run {
                        CheckTextBullet(value = item)
                    }
                    // Divider between bullets, none after the last one
                    if (index < config.highlight.list.size - 1) {
                        run {
                            run {
                                Divider(thickness = 1.dp, color = ColorPalette.divider)
                            }
                        }
                    }
                }
            }
        }
        // The disclaimer is outside the card Column, so it is drawn centred below the card on the
        // gradient rather than on the surface colour.
        if (config.highlight != null && config.highlight.disclaimer != null) {
            Text(modifier = Modifier.Companion.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp), text = config.highlight.disclaimer, color = Color(0xFFB0C5FB), fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 16.sp)
        }
    }
}

/**
 * Emits the section heading and then one TagFaqItem per entry in list order, all inside one lazy
 * item. An empty list leaves just the heading.
 */
@Composable
fun buildFaqListItem(list: List<Faq>, scope: androidx.compose.foundation.lazy.LazyItemScope) = scope.run {
    Text(modifier = Modifier.Companion.padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 5.dp), text = "Perguntas frequentes", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Normal, lineHeight = 30.sp)
    for (faqItem in list) {
        TagFaqItem(faq = faqItem, questionColor = Color.White, answerColor = Color(0xFFB0C5FB))
    }
}

// Reserves room at the end of the list for the bottom button overlay
@Composable
fun buildSpacerItem(maintenanceFaqViewState: MutableState<IntSize>, scope: androidx.compose.foundation.lazy.LazyItemScope) = scope.run {
    // Converts the panel's pixel height to dp with the current density and passes it to
    // ComposeHelpers.sizedModifier. For example, 300 px at density 2.5 gives 120 dp. Reading the
    // state here makes this item recompose once the panel is measured.
    Spacer(modifier = ComposeHelpers.sizedModifier(40, LocalDensity.current.run {
        run {
            maintenanceFaqViewState.value.height.toDp()
        }
    }, Modifier, 0.dp))
}
