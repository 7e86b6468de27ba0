/*
 * Renders a tappable tax-debts dashboard card. It can show a promo banner across its top, and its
 * body holds a title, a value, an auxiliary line and a pay button. HeaderTaxes reads everything
 * from the SubmenuDashboard's widget. Each ThemeColor pair is resolved to its dark or light hex by
 * the system dark-mode flag, then parsed through AppUtils.parseColorOrDefault. The banner is
 * aligned to the top of the card, and the body Column is pushed down when a promo exists so the
 * two don't overlap. HeaderTaxesPreview builds sample data and renders the card in light and dark
 * mode.
 */
@file:JvmName("HeaderTaxesDashboardKt")

package app.selrevik.ui

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import br.com.dormerix.zonaazul.model.CallToAction
import br.com.dormerix.zonaazul.model.DashboardStackWidget
import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.ThemeColor

import app.compose.ui.HtmlText
import app.compose.ui.TextMixedStyle
import app.util2.AppUtils
import app.util2.DeepLinkRouter
import app.listeners2.BaseActivity
import android.net.Uri
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Draws the card from dashboard.widget. A null dashboard or widget leaves only the empty bordered
 * box. onClick handles taps anywhere on the card except the banner, which routes its own URL when
 * one is set.
 */
@Composable
fun HeaderTaxes(
    modifier: Modifier = Modifier,
    dashboard: SubmenuDashboard? = null,
    onClick: (() -> Unit)? = null
) {

    // Read once per composition; it selects the dark or light hex from every ThemeColor used
    // below, so the card follows a system theme switch.
    val isDarkMode = isSystemInDarkTheme()
    // The banner's click handler casts this context to BaseActivity before passing it to
    // DeepLinkRouter.
    val context = LocalContext.current

    // Both widget and promo are null when dashboard is null, and the promo-dependent code below is
    // then skipped.
    val widget = dashboard?.widget
    val promo = widget?.promo

    // Null when there is no promo, no backgroundColor, or the variant for the current mode is
    // null; each of these leads to the ColorPalette.primary fallback on the next line.
    val borderHex = promo?.backgroundColor?.let { if (isDarkMode) it.dark else it.light }
    // One color serves both the card border and the banner fill, so the banner blends into the
    // border. A hex that is present is parsed with "#00000000" as the default.
    val borderColor = borderHex?.let { Color(AppUtils.parseColorOrDefault(it, "#00000000")) } ?: ColorPalette.primary
    // The card body is painted with the theme's card background, not the promo color.
    val background = AppTheme.colors.cardBackground

    // re-evaluated whenever the promo changes
    val hasPromo by remember(promo) { mutableStateOf(promo != null) }

    // The outer Box carries the caller's modifier, so size and placement come from outside while
    // the inner card fills its width.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier,
    ) {

        // clip is applied before clickable so the ripple stays inside the rounded 20dp shape. The
        // card remains clickable even when onClick is null; the tap then does nothing.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .clickable { onClick?.invoke() }
                .border(BorderStroke(2.dp, borderColor), RoundedCornerShape(20.dp))
                .background(background)

        ) {

            //promo banner
            promo?.let {

                // Falls back to white when textColor or its current-mode variant is null. A
                // non-null hex is parsed with "#00000000" as the default.
                val textColorMix = it.textColor?.let { color ->
                    (if (isDarkMode) color.dark else color.light)?.let { hex -> Color(AppUtils.parseColorOrDefault(hex, "#00000000")) }
                } ?: Color.White

                // Uses the same fallback rule as the plain text color. It applies only to the
                // segments that were wrapped in <b> in the promo text.
                val highlightTextColor = it.textHighlightColor?.let { color ->
                    (if (isDarkMode) color.dark else color.light)?.let { hex -> Color(AppUtils.parseColorOrDefault(hex, "#00000000")) }
                } ?: Color.White

                // The banner is overlaid at TopCenter of the card rather than stacked above the
                // body, which is why the body adds extra top padding. Its background is applied
                // before its own clip, so its rounded top corners come from the card's clip.
                // Tapping it is enabled only when url is non-null, and the URL is then routed
                // through DeepLinkRouter.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 40.dp)
                        .background(borderColor)
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .align(Alignment.TopCenter)
                        .clickable(it.url != null) { DeepLinkRouter.routeUri(context as BaseActivity, Uri.parse(it.url), false, true, false) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // The icon is drawn only when imageUrl is set; Coil loads it asynchronously at
                    // 22dp, with a 10dp gap before the text.
                    it.imageUrl?.let { imageUrl ->
                        Image(
                            painter = rememberAsyncImagePainter(imageUrl),
                            contentDescription = "icon",
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(22.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillWidth // Ajuste a imagem para preencher o espaço
                        )
                    }

                    // Only the exact lowercase "<b>" and "</b>" tags are recognised; other markup
                    // reaches TextMixedStyle unchanged.
                    it.text?.let { promoText ->

                        val hasMix = promoText.contains("<b>")
                        // Example: "Pague e ganhe <b>R$ 500</b> em Vale bônus" becomes "Pague e
                        // ganhe <highlight>R$ 500</highlight> em Vale bônus". hasMix is computed
                        // before this replacement, so it is true and the highlighted span is drawn
                        // bold.
                        val newPromoText = promoText
                            .replace("<b>", "<highlight>")
                            .replace("</b>", "</highlight>")

                        // Both sizes are 14sp, so the highlighted span differs only in color and
                        // weight. The whole banner text is kept to one line and ellipsized.
                        TextMixedStyle(
                            modifier = Modifier
                                .wrapContentSize(),
                            text = newPromoText,
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = textColorMix,
                            highlightFontSize = 14.sp,
                            highlightFontWeight = if (hasMix) FontWeight.Bold else FontWeight.Normal,
                            highlightColor = highlightTextColor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                }
            }

            //widget content
            dashboard?.widget?.let { widget ->

                Column(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = if (hasPromo) 57.dp else 20.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    //primary text
                    widget.primaryText?.let {
                        // The title is limited to one line.
                        Text(
                            text = it,
                            modifier = Modifier,
                            color = AppTheme.colors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.2.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 24.sp,
                            maxLines = 1
                        )
                    }
                    //divider
                    ComposeHelpers.spacerHeightOnly(10f, Modifier)
                    // The divider sits between the title and the value row, with
                    // spacerHeightOnly(10f) above it and a 10dp Spacer below.
                    Divider(
                        color = AppTheme.colors.divider,
                        thickness = 1.dp
                    )

                    //space between
                    Spacer(modifier = Modifier.height(10.dp))

                    // The left Column takes weight 1f, so the pay button keeps its natural width
                    // at the end and long values are squeezed instead of the button.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 5.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            //value
                            widget.secondaryText?.let {
                                // This is the main amount, larger than the title at 18sp bold and
                                // limited to one line.
                                Text(
                                    text = it,
                                    modifier = Modifier,
                                    color = AppTheme.colors.textPrimary,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 0.2.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 26.sp,
                                    maxLines = 1
                                )
                            }
                            //auxiliary text
                            widget.auxiliaryText?.let {
                                // Rendered through HtmlText, so the auxiliary text may carry
                                // markup; it is limited to one line in the secondary text color.
                                HtmlText(
                                    modifier = Modifier,
                                    text = it,
                                    textAlign = TextAlign.Start,
                                    fontSize = 12.sp,
                                    color = AppTheme.colors.textSecondary,
                                    maxLines = 1
                                )
                            }
                        }

                        //call to action
                        widget.callToAction?.let { cta ->

                            Spacer(modifier = Modifier.width(20.dp))

                            // Shown only when callToAction is non-null; its label and colors are
                            // fixed here. It has no click handler of its own, so a tap on it
                            // reaches the card's clickable.
                            Text(
                                text = "Pagar agora",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .background(ColorPalette.primary, RoundedCornerShape(100.dp))
                                    .padding(vertical = 10.dp, horizontal = 20.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }

                    }
                }
            }
        }
    }
}

/**
 * The two preview annotations render the same card with night mode off and on, so
 * isSystemInDarkTheme picks each ThemeColor variant.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES,
)
/**
 * The preview passes no onClick, so tapping the card body does nothing in it.
 */
@Composable
fun HeaderTaxesPreview() {

    // No textHighlightColor is set, so the bold "R$ 500" span falls back to white, just like the
    // rest of the banner text.
    val promo = DashboardStackWidgetPromo(
        imageUrl = "https://static.cdn.example/tax/uf/pr@3x.png",
        text = "Pague e ganhe <b>R$ 500</b> em Vale bônus",
        textColor = ThemeColor(light = "#FFFFFF", dark = "#FFFFFF"),
        backgroundColor = ThemeColor(light = "#0044F3", dark = "#0044F3"),
        url = "myapp://ipva"
    )

    // The sample fills every widget field, so the banner, title, value, auxiliary line and button
    // all appear together.
    val ipvaDebtsDashboard = SubmenuDashboard(
        type = "TOTAL_DEBTS",
        widget = DashboardStackWidget(
            primaryText = "Total de débitos",
            secondaryText = "R$ 1.500,00",
            auxiliaryText = "12x sw R$ 125,00",
            callToAction = CallToAction(
                title = "Pagar agora",
                titleColor = ThemeColor(light = "#FFFFFF", dark = "#FFFFFF"),
                buttonStyle = "FILLED",
                buttonColor = ThemeColor(light = "#09B6F3", dark = "#09B6F3")
            ),
            promo = promo
        ),
    )

    HeaderTaxes(
        modifier = Modifier,
        dashboard = ipvaDebtsDashboard
    )
}
