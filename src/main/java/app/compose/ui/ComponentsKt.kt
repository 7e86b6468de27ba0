/*
 * Shared Compose pieces that draw a coloured circular count badge and rounded, bordered cards that
 * can be clicked, plus preview content for toolbars, payment footers and the drawer. Each card
 * builds its modifier chain through the ComposeHelpers border and clip helpers, then adds inner
 * padding last so content sits inside the 2dp border. Colours and sizes are worked out from the
 * arguments and the current theme at composition, with no shared state. The JvmName and
 * JvmMultifileClass annotations put these top-level functions into one ComponentsKt facade class
 * for Java callers, with any other files that use the same name.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.PaymentEvent2
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.UrlUtils
import app.ui.modifier.conditionalClickable
import app.ui.modifier.selectableClick

/**
 * Stacks four ToolBar variants that differ in which start icon and end actions are passed, then
 * two FooterPayment variants: one with the summary, fee, subtotal and disclaimer arguments filled,
 * and one with only a few.
 */
@Composable
private fun componentsPreviewContent() {
    Column {

        ToolBar(
            "titulo",
            onBackClick = {  },
            iconStart = Icons.Default.Menu,
            onEndClick = {  },
            onEndSecondClick = {  }
        )
        ToolBar(
            "titulo",
            onBackClick = {  },
            onEndSecondClick = {  }
        )
        ToolBar(
            "titulo",
            onBackClick = {  },
            onEndClick = {  },
        )
        ToolBar(
            "titulo",
            onBackClick = {  },
        )

        Spacer( Modifier.height(10.dp))
        // FooterPayment takes summary rows as maps with "title", "value" and "style" keys, so the
        // SummaryItem list is mapped to that shape here.
        FooterPayment(
            modifier = Modifier,
            style = FooterStyle.DEFAULT,
            total = 90f,
            buttonEnabled = true,
            selectedPayment = "Parcelado em 12x",
            showButton = true,
            items = listOf(
                SummaryItem("Descontos Seguro Auto da Acme* texto muito grande texto muito grande ", "-R$ 0,00"),
                SummaryItem("Desconto*", "0%")
            ).map { mapOf("title" to it.title, "value" to it.value, "style" to "POSITIVE") },
            feeLabel = "TARIFA DE SERVIÇO",
            fee = 2f,
            highlightHtml = "*Descontos aplicados apenas sobre o valor restante.",
            subtotal = 120f,
            subtotalLabel = "SUBTOTAL",
            originalTotal = 100f,
            disclaimerHtml = "Reserva não reembolsável",
            termsText = (UrlUtils.convertAnchorsToUnderline("Li e concordo com os <a>termos e condições</a>.")),
            onPayClick = {  },
            onFeeInfoClick = {  },
            onDisclaimerClick = {  }
        )

        Spacer( Modifier.height(20.dp))
        FooterPayment(
            modifier = Modifier,
            style = FooterStyle.DEFAULT,
            onPayClick = {  },
            total = 90f,
            buttonEnabled = true,
            selectedPayment = "Parcelado em 12x",
            showButton = true,
            termsText = "Li e concordo com os termos e condições.",
        )
    }
}

/**
 * Draws a filled circle with the count centred in bold 12sp text. For example, size Small with
 * style Warning gives an 18dp circle with the warning background and black text.
 */
@Composable
fun CounterBadge(
    modifier: Modifier = Modifier,
    count: Int?,
    style: BannerStyle = BannerStyle.Default,
    size: ButtonSize = ButtonSize.Default
) {
    // Every ButtonSize other than Small gets the 24dp diameter.
    val diameter = when (size) {
        ButtonSize.Small -> 18.dp
        else -> 24.dp
    }

    // Both style `when` expressions have no else branch, so each new BannerStyle needs a case here
    // and in the text colour mapping.
    val bgColor = when(style) {
        BannerStyle.Default -> ColorPalette.paletteLowA1
        BannerStyle.Info -> ComposeHelpers.readColorValue(AppTheme.instance)
        BannerStyle.Warning -> ColorPalette.warningBackground
        BannerStyle.Counter -> AppTheme.instance.getColors().badgeBackground()
        BannerStyle.Attention -> ColorPalette.errorColor
    }


    val textColor = when (style) {
        BannerStyle.Default -> Color.White
        // Info is the only style whose text color follows the system dark theme, switching to
        // black there, presumably so it stays readable on the theme-derived background.
        BannerStyle.Info -> if (isSystemInDarkTheme()) Color.Black else Color.White
        BannerStyle.Attention -> Color.White
        BannerStyle.Warning, BannerStyle.Counter -> Color.Black
    }

    Box(
        modifier.size(diameter).background(bgColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // A null count still draws the empty coloured circle; only non-null counts go through
        // PaymentEvent2.formatCount.
        Text(
            text = count?.let(PaymentEvent2::formatCount) ?: "",
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Modifier order sets the layout: outer padding sits outside the 2dp border, and the clip uses the
 * same radius so the click highlight stays inside the rounded shape. Inner padding (20dp by
 * default) comes last, so content is inset from the border.
 */
@Composable
fun CustomCardColumnComponent(
    outerPadding: PaddingValues = PaddingValues(0.dp),
    innerPadding: Dp = 20.dp,
    borderContentHorizontalAlignment: Alignment.Horizontal = Alignment.Start,
    borderColor: Color = AppTheme.instance.getColors().cardBorder(),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Passed as a Float to both helpers, while the row card passes a Dp radius.
    val borderRadius = 20f

    val borderMod = ComposeHelpers.borderRounded(
        borderRadius,
        Modifier
            .padding(outerPadding)
            .fillMaxWidth(),
        2.dp,
        borderColor
    )

    // The click is enabled only when onClick is non-null, so cards without a handler do not react
    // to taps.
    Column(
        modifier = ComposeHelpers.clipRounded(borderMod, borderRadius)
            .selectableClick(
            enabled = onClick != null,
            onClick = { onClick?.invoke() }
            ).padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = borderContentHorizontalAlignment,
        content = content
    )
}

/**
 * Renders the drawer in night mode with a default DrawerConfiguration and no-op callbacks.
 */
@Composable
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
fun DrawerPreview() {
    MainDrawerMenu(DrawerConfiguration(), {}, {})
}

@Composable
fun CustomCardRowComponent(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    contentPadding: Dp = 20.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    borderColor: Color = AppTheme.colors.whiteSnow,
    onCardClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Corner radius shared by the clip and the border of the card
    val cornerRadius = 20.dp
    // Here the clip wraps the outer padding before clickable and fillMaxWidth, and the border is
    // applied over that chain. This keeps the click area inside the rounded corners.
    // contentPadding is then added inside the border.
    Row(
        modifier = ComposeHelpers.borderRounded(
            cornerRadius,
            ComposeHelpers.clipRounded(Modifier.padding(paddingValues), cornerRadius)
                .conditionalClickable(onCardClick != null) { onCardClick?.invoke() }
                .fillMaxWidth(),
            2.dp,
            borderColor
        ).padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
