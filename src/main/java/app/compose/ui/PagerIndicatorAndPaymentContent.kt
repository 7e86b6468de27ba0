/*
 * Draws a row of page dots for a pager and a vertical payment summary footer. The indicator reads
 * the PagerState's page count and current page on each composition, so it recomposes as the pager
 * moves. The footer stacks optional sections in a fixed order: info line, paid amount with
 * divider, service fee, subtotal, transaction cost, discount, caller-supplied extra rows and an
 * HTML highlight. Each section is emitted only when its argument passes its own test, and every
 * price row goes through SummaryItemPayment with FormatUtils formatting the number. Click
 * callbacks are wrapped in remembered NullableCallbackAction objects keyed on the callback.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.FormatUtils
import app.ui.modifier.selectableClick
import br.com.jalravo.ftz.R
import java.util.Locale

/**
 * Each iteration emits a 5 dp spacer, a 7 dp circle and another 5 dp spacer, so neighbouring dots
 * are 10 dp apart and 3 pages make a row 3 * 17 = 51 dp wide, centred within whatever width the
 * modifier gives it.
 */
@Composable
fun HorizonalPagerIndicator(
    modifier: Modifier = Modifier,
    state: PagerState,
    activeColor: Color = ColorPalette.pagerDotActive,
    inactiveColor: Color = AppTheme.instance.getColors().secondaryTextColor,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A pageCount of 0 emits nothing inside the row.
        for (page in 0 until state.pageCount) {
            // Only the dot matching currentPage gets the active colour. During a swipe this
            // switches when currentPage changes, not gradually.
            val dotColor = if (state.currentPage == page) activeColor else inactiveColor
            // The same value drives both the call before each dot and the trailing spacer width of
            // 5 dp, so each dot is surrounded by this spacing on both sides.
            val spacing = 5f
            Spacer(Modifier.width(spacing.dp))
            val dotModifier = Modifier.size(7.dp).background(dotColor, CircleShape)
            // The wrapper is keyed on onClick, so every dot shares the same callback and a dot
            // click does not identify which page was tapped.
            val clickAction = remember(onClick) { NullableCallbackAction(8, onClick) }
            Box(modifier = dotModifier.selectableClick(false) { clickAction.invoke() })
            Spacer(Modifier.width(spacing.dp))
        }
    }
}

/**
 * Every section's data arrives as a separate nullable argument and visibility is decided here, so
 * callers pass null to omit a section. formatCurrencyAmount receives true for the paid and
 * discount rows and false for service fee, subtotal and transaction cost.
 */
@Composable
private fun footerPaymentContent(
    addTopSpacing: Boolean,
    infoText: String?,
    paidAmount: Float?,
    serviceFee: Float?,
    serviceFeeTitle: String?,
    serviceFeeClickable: Boolean,
    onServiceFeeClick: (() -> Unit)?,
    serviceFeeLoading: Boolean,
    subtotal: Float?,
    subtotalTitle: String?,
    transactionCost: Float?,
    discount: Float?,
    discountTitle: String?,
    extraItems: List<Map<String, String>>?,
    highlightHtml: String?,
    onInfoClick: (() -> Unit)?,
    scope: AnimatedVisibilityScope
) {
    // The theme singleton is read once per composition and reused for the info and HTML colours.
    val appTheme = AppTheme.instance
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (addTopSpacing) {
            // The optional top gap sits above everything else, including the info row.
            ComposeHelpers.addSpacerEndGroup(10f, 6, Modifier)
        }
        // Only infoText decides whether the info row exists, so an onInfoClick passed without text
        // is never shown or reachable.
        if (infoText != null) {
            val wrappedModifier = Modifier.wrapContentWidth()
            val paddedModifier = wrappedModifier.padding(start = 20.dp, end = 20.dp, bottom = 14.dp)
            // The click wrapper is remembered per callback, so a new lambda from the caller
            // rebuilds it while recompositions with the same callback reuse it.
            val clickAction = remember(onInfoClick) { NullableCallbackAction(0, onInfoClick) }
            val rowModifier = paddedModifier.clickable(onClick = { clickAction.invoke() })
            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The info icon is drawn only when a callback exists. The row itself is made
                // clickable either way, wrapping a possibly null callback.
                if (onInfoClick != null) {
                    val iconModifier = Modifier.padding(end = 8.dp).size(20.dp)
                    Image(
                        painter = painterResource(R.drawable.ic_service_fee_info),
                        contentDescription = "info",
                        modifier = iconModifier,
                        colorFilter = ColorFilter.tint(appTheme.getColors().infoTextColor, BlendMode.SrcIn)
                    )
                }
                val textModifier = Modifier.wrapContentWidth()
                Text(
                    text = infoText,
                    modifier = textModifier,
                    color = appTheme.getColors().infoTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp
                )
            }
        }
        // A null paid amount counts as zero. Zero or negative amounts hide the row together with
        // its divider and trailing spacer, so these three stay grouped.
        if ((paidAmount ?: 0f) > 0f) {
            // No click is passed here, so the paid row has no info icon. The POSITIVE variant
            // makes SummaryItemPayment colour the price with theme.colors.positive.
            SummaryItemPayment(
                stringResource(R.string.history_detail_fields_parking_value_paid_title),
                FormatUtils.formatCurrencyAmount(paidAmount, true),
                variant = ButtonVariant.POSITIVE
            )
            // The background follows the padding in the chain, so the 1 dp line is inset 20 dp
            // from each side, lining up with the 20 dp side padding of the summary rows.
            Spacer(
                Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 20.dp)
                    .background(ColorPalette.dividerLine.copy(alpha = 0.5f))
            )
            ComposeHelpers.addSpacerEndGroup(10f, 6, Modifier)
        }
        // Service fee, subtotal and transaction cost appear whenever non-null, even at zero. This
        // differs from paid amount and discount, which need a positive value.
        if (serviceFee != null) {
            // Fallback labels are used only when no title is passed. An empty string given as the
            // title is kept as is.
            val serviceFeeLabel = serviceFeeTitle ?: "TAXA DE SERVIÇO"
            val serviceFeeText = FormatUtils.formatCurrencyAmount(serviceFee, false)
            // The service fee row is clickable only when the flag is set and a callback exists.
            // Otherwise a null click is passed, so a row flagged clickable with no handler renders
            // as plain.
            val serviceFeeClick: (() -> Unit)? = if (serviceFeeClickable && onServiceFeeClick != null) {
                // The remembered action is turned into a plain lambda for SummaryItemPayment,
                // which shows its info icon only for a non-null click and calls this lambda when
                // the icon is tapped.
                remember(onServiceFeeClick) { NullableCallbackAction(1, onServiceFeeClick) }.let { action -> { action.invoke(); Unit } }
            } else null
            // Without a variant argument the row uses NEUTRAL, so the price colour comes from
            // theme.colors.r().
            SummaryItemPayment(serviceFeeLabel, serviceFeeText, serviceFeeClick)
        }
        if (subtotal != null) {
            SummaryItemPayment(
                subtotalTitle ?: "SUBTOTAL",
                FormatUtils.formatCurrencyAmount(subtotal, false)
            )
        }
        // This label always comes from a string resource. There is no title parameter to override
        // it, unlike the service fee, subtotal and discount rows.
        if (transactionCost != null) {
            SummaryItemPayment(
                stringResource(R.string.transaction_cost),
                FormatUtils.formatCurrencyAmount(transactionCost, false)
            )
        }
        // As with the paid amount, a discount is shown only when strictly positive. Null, zero or
        // negative discounts produce no row.
        if ((discount ?: 0f) > 0f) {
            val discountLabel = discountTitle ?: "DESCONTO"
            SummaryItemPayment(
                discountLabel,
                FormatUtils.formatCurrencyAmount(discount, true),
                variant = ButtonVariant.POSITIVE
            )
        }
        // An empty list behaves like null. Rows follow list order, and two identical maps give two
        // identical rows.
        if (extraItems != null && extraItems.isNotEmpty()) {
            for (map in extraItems) {
                // Titles are upper-cased with Locale.ROOT, so the output does not depend on the
                // device language. A missing "title" or "value" key becomes an empty string
                // instead of skipping the row.
                val title = map["title"]?.uppercase(Locale.ROOT) ?: ""
                val value = map["value"] ?: ""
                val style = map["style"]
                // An absent or unrecognised "style" falls back to NEUTRAL. valueOf is
                // case-sensitive, so "positive" also lands on NEUTRAL instead of throwing out of
                // composition.
                val variant = if (style != null) {
                    try {
                        ButtonVariant.valueOf(style)
                    } catch (e: IllegalArgumentException) {
                        ButtonVariant.NEUTRAL
                    }
                } else {
                    ButtonVariant.NEUTRAL
                }
                // Extra rows get no click, so they never show the info icon.
                SummaryItemPayment(title, value, variant = variant)
            }
        }
        // Only null hides the block; an empty string still emits the spacer and an HtmlText call.
        if (highlightHtml != null) {
            ComposeHelpers.spacerHeightOnly(6f, 6, Modifier)
            val htmlModifier = Modifier.padding(horizontal = 20.dp)
            val htmlColor = appTheme.getColors().secondaryTextColor
            HtmlText(
                modifier = htmlModifier,
                text = highlightHtml,
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                maxLines = 0,
                color = htmlColor,
                highlightStyle = "HIGHLIGHT"
            )
        }
        // The bottom spacer is always emitted, so the footer keeps its bottom gap even when every
        // optional section is absent.
        ComposeHelpers.spacerHeightOnly(10f, 6, Modifier)
    }
}
