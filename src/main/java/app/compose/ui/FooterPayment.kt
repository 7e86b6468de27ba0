/*
 * Renders the payment footer from top to bottom. First comes an optional details section with
 * amount rows, item rows, a disclaimer and terms, followed by a divider. Last comes either the
 * total with a pay button or the total alone. Flags derived at the start decide what appears:
 * hasDetails and termsText gate the section, and the style decides whether it can collapse. A
 * saveable expanded state drives an AnimatedVisibility around the rows, and pay taps from either
 * button kind go through one remembered ClickDebouncer.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import android.text.Html
import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalravo.ftz.R
import app.theme.ColorPalette as BrandColors
import extensions.toAnnotatedString
import extensions.toCurrency
import interaction.ClickDebouncer
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme

/**
 * Barra de ação inferior com pagamento, termos de serviço,
 * detalhamento expansível.
 */
@Composable
fun <T> FooterPayment(
    modifier: Modifier,
    style: FooterStyle = FooterStyle.DEFAULT,
    onPayClick: () -> Unit,
    total: Float?,
    selectedPayment: T,
    showButton: Boolean,
    buttonEnabled: Boolean = true,
    extraAmount: Float? = null,
    subtotalLabel: String? = null,
    subtotal: Float? = null,
    originalTotal: Float? = null,
    discountLabel: String? = null,
    discount: Float? = null,
    feeLabel: String? = null,
    fee: Float? = null,
    onFeeInfoClick: (() -> Unit)? = null,
    credit: Float? = null,
    highlightHtml: String? = null,
    items: List<Map<String, String>>? = null,
    secondaryBrand: Boolean = false,
    buttonText: String? = null,
    creditLabel: String? = null,
    buttonIcon: Int? = null,
    termsText: String? = null,
    onTermsClick: (() -> Unit)? = null,
    termsAccepted: MutableState<Boolean>? = remember { mutableStateOf(false) },
    extraLabel: String? = null,
    onCreditClick: (() -> Unit)? = null,
    disclaimerHtml: String? = null,
    onDisclaimerClick: (() -> Unit)? = null
) {
    // The style is passed to RoundButton as a string. secondaryBrand also picks the arrow tint and
    // the checkbox colour, so one flag keeps all three in step.
    val buttonStyle = if (secondaryBrand) "BRAND_SECONDARY" else "BRAND"
    // A list adds a fixed 1 to the details sum however many entries it has. A null or empty list
    // adds 0.
    val itemsWeight = if (!items.isNullOrEmpty()) 1f else 0f
    // The section counts as having details only when this sum is above zero. Each missing amount
    // counts as 0, and a non-empty items list adds 1. For example, subtotal 5 with discount -5
    // sums to 0, so the amounts alone do not open the section.
    val hasDetails = (subtotal ?: 0f) + (fee ?: 0f) + (credit ?: 0f) + (discount ?: 0f) +
        (extraAmount ?: 0f) + itemsWeight > 0f
    // Terms text alone is enough to show the section, even with no amounts. In that case only the
    // terms and the divider are drawn.
    val showDetailsSection = hasDetails || termsText != null

    // Only these two styles get a toggle row. Any other FooterStyle value counts as
    // non-expandable.
    val isExpandable = style == FooterStyle.EXPANDABLE || style == FooterStyle.EXPANDABLE_RECT
    // Non-expandable styles start expanded and have no toggle, so their details stay visible.
    // rememberSaveable keeps the user's open or closed choice across configuration changes.
    val expanded = rememberSaveable { mutableStateOf(!isExpandable) }

    // Enter and exit are remembered so the same transition objects are reused on every
    // recomposition. Both are anchored at the top, so the content grows and shrinks from the
    // toggle row downward.
    val enterTransition = remember {
        // Size and fade both last 300ms, so they finish together; the exit transition uses the
        // same timing.
        expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) +
            fadeIn(animationSpec = tween(300))
    }
    val exitTransition = remember {
        shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) +
            fadeOut(animationSpec = tween(300))
    }

    // This is delegated state. When the keyboard state changes, the footer recomposes and its
    // bottom padding is recomputed.
    val keyboard by keyboardAsState()

    // Only EXPANDABLE gets rounded top corners. EXPANDABLE_RECT expands the same way but keeps
    // square corners.
    val corner = if (style == FooterStyle.EXPANDABLE) 20.dp else 0.dp
    // The style with ordinal 3 draws no background
    val backgroundColor = when (style.ordinal) {
        3 -> Color.Transparent
        else -> AppTheme.colors.background
    }

    // When the keyboard is reported as opened, no navigation-bar inset is added below the footer.
    // Otherwise the bottom padding equals the navigation-bar height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(topStart = corner, topEnd = corner))
            // Absorbs touches so they don't reach the content behind the footer
            .pointerInput(Unit) { detectTapGestures { } }
            .padding(
                bottom = if (keyboard == KeyboardState.Opened) 0.dp
                else WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
    ) {
        // Everything in this block, the divider included, is skipped when there are no details and
        // no terms, leaving only the total row.
        if (showDetailsSection) {
            // The top gap appears only when there are amounts or items. A terms-only section
            // starts flush with the top of the footer.
            if (hasDetails) {
                Spacer(modifier = Modifier.height(20.dp))
            }

            // The toggle row exists only for expandable styles, and it is the only way to change
            // the expanded state.
            if (isExpandable) {
                // The Box pushes the toggle row to the end edge. Only the row's own width is
                // tappable, not the full footer width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            // Flipping the saved state also rotates the arrow and runs the expand
                            // or shrink animation below.
                            expanded.value = !expanded.value
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The caption is a literal string rather than a string resource.
                        Text(
                            text = "Detalhes",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            color = AppTheme.colors.textSecondary,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 20.dp)
                        )
                        // The right-pointing arrow is rotated 90 degrees when expanded and 270
                        // when collapsed, so it points down while the details are open and up
                        // while they are closed.
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_page_right),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .rotate(if (expanded.value) 90f else 270f),
                            alignment = Alignment.CenterEnd,
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.tint(
                                color = if (secondaryBrand) BrandColors.secondary else BrandColors.primary,
                                blendMode = BlendMode.SrcIn
                            )
                        )
                        // The 13dp spacer keeps the arrow off the footer's end edge.
                        Spacer(modifier = Modifier.width(13.dp))
                    }
                }
            }

            // For non-expandable styles, expanded stays true, so the rows are always shown and
            // never animate.
            AnimatedVisibility(
                visible = expanded.value,
                enter = enterTransition,
                exit = exitTransition
            ) {
                // spacedBy puts 10dp between consecutive rows only, not before the first row or
                // after the last.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each amount row depends only on its value being non-null. A null label is
                    // drawn as empty text, so a row can show an amount with no caption.
                    if (subtotal != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = subtotalLabel.orEmpty(), fontSize = 12.sp, color = AppTheme.colors.textSecondary)
                            // subtotal is smart-cast to non-null inside this branch, so toCurrency
                            // receives a Float.
                            Text(text = subtotal.toCurrency(), fontSize = 12.sp, color = AppTheme.colors.textPrimary)
                        }
                    }

                    if (discount != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = discountLabel.orEmpty(), fontSize = 12.sp, color = AppTheme.colors.textSecondary)
                            // discount goes to toCurrency as passed; no sign is added here.
                            Text(text = discount.toCurrency(), fontSize = 12.sp, color = AppTheme.colors.textPrimary)
                        }
                    }

                    // The fee row is always clickable. When no callback is given, a tap does
                    // nothing.
                    if (fee != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onFeeInfoClick?.invoke() },
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = feeLabel.orEmpty(), fontSize = 12.sp, color = AppTheme.colors.textSecondary)
                            Text(text = fee.toCurrency(), fontSize = 12.sp, color = AppTheme.colors.textPrimary)
                        }
                    }

                    // The credit row follows the same rule as the fee row. It stays clickable, and
                    // the tap is a no-op without onCreditClick.
                    if (credit != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onCreditClick?.invoke() },
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = creditLabel.orEmpty(), fontSize = 12.sp, color = AppTheme.colors.textSecondary)
                            Text(text = credit.toCurrency(), fontSize = 12.sp, color = AppTheme.colors.textPrimary)
                        }
                    }

                    // extraAmount also feeds hasDetails, so a positive extra amount alone can open
                    // the section.
                    if (extraAmount != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = extraLabel.orEmpty(), fontSize = 12.sp, color = AppTheme.colors.textSecondary)
                            Text(text = extraAmount.toCurrency(), fontSize = 12.sp, color = AppTheme.colors.textPrimary)
                        }
                    }

                    // Every entry of every map becomes its own row, in iteration order. When both
                    // key and value are present, both are drawn bold at 12sp. An entry with only
                    // one side non-empty draws that side at 14sp in normal weight. An entry with
                    // both sides empty still adds an empty row, and that row takes a spacing slot.
                    if (!items.isNullOrEmpty()) {
                        // Maps are flattened in order. Two maps with one entry each and one map
                        // with two entries draw the same rows.
                        items.forEach { item ->
                            item.forEach { (key, value) ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The key takes the remaining width through its weight, which
                                    // pushes the value to the right edge.
                                    if (key.count() > 0) {
                                        // When the value is empty, the weighted key takes the
                                        // whole row width.
                                        Text(
                                            text = key,
                                            fontSize = if (value.count() > 0) 12.sp else 14.sp,
                                            fontWeight = if (value.count() > 0) FontWeight.Bold else FontWeight.Normal,
                                            modifier = Modifier.weight(1f)
                                        )
                                    }

                                    // Valor alinhado à direita
                                    if (value.count() > 0) {
                                        // The value has no weight, so it is measured first and
                                        // keeps its own width, and the key gets what remains.
                                        Text(
                                            text = value,
                                            fontSize = if (key.count() > 0) 12.sp else 14.sp,
                                            fontWeight = if (key.count() > 0) FontWeight.Bold else FontWeight.Normal
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The disclaimer is outside the animated block, so it stays visible while the details
            // are collapsed.
            if (disclaimerHtml != null) {
                // The text is turned into a plain String before parsing, so it is parsed as HTML
                // markup, not as existing spans.
                val spanned = Html.fromHtml(
                    SpannableStringBuilder(disclaimerHtml).toString(),
                    Html.FROM_HTML_MODE_COMPACT
                )
                // The Text is clickable even when onDisclaimerClick is null; a tap then does
                // nothing.
                Text(
                    text = spanned.toAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .clickable { onDisclaimerClick?.invoke() },
                    color = AppTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                // This 20dp gap follows the disclaimer only. Without a disclaimer, the terms start
                // right after the rows.
                Spacer(modifier = Modifier.height(20.dp))
            }

            if (termsText != null) {
                // A non-null termsAccepted shows a checkbox that writes its changes back into that
                // state. Passing null shows the terms as tappable HTML text instead.
                if (termsAccepted != null) {
                    // Arguments are positional. The change callback writes the new value into
                    // termsAccepted, the second callback forwards to onTermsClick, and the last
                    // argument is true while selectedPayment is null. With the default parameter,
                    // termsAccepted is state remembered inside this composition, so a caller that
                    // omits it cannot read the user's choice.
                    CheckBoxTerms(
                        Modifier.padding(horizontal = 20.dp),
                        { termsAccepted.value = it },
                        { onTermsClick?.invoke() },
                        termsAccepted.value,
                        termsText,
                        AppTheme.colors.textSecondary,
                        if (secondaryBrand) BrandColors.secondary else BrandColors.primary,
                        selectedPayment == null
                    )
                } else {
                    // As with the disclaimer, the terms are parsed from a plain String with
                    // compact HTML mode.
                    val spanned = Html.fromHtml(
                        SpannableStringBuilder(termsText).toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    // The whole text block is a single tap target for onTermsClick.
                    Text(
                        text = spanned.toAnnotatedString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .clickable { onTermsClick?.invoke() },
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp
                    )
                    // This 30dp gap follows only the plain-text terms, not the checkbox form.
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }

            // The divider is drawn only when the details section is shown, so a footer with only a
            // button has no top line.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = AppColors.divider.copy(alpha = 0.3f))
            )
        }

        // With the button, the total and label stack on the left and the action sits on the right.
        // Without it, the total fills a single row.
        if (showButton) {
            // The row keeps a fixed 100dp height whatever the text column beside the button holds.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted column takes the width left after the spacer and the button, so a
                // wider button narrows the total text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp)
                        .weight(1f)
                ) {
                    // A null total hides both total texts, but the button is still shown.
                    if (total != null) {
                        // Both ranges pass FontSizeRange's checks, since each minimum is below its
                        // maximum and the step defaults to 1sp.
                        TextAutoResize(
                            "TOTAL",
                            FontSizeRange(12.sp, 15.sp),
                            color = AppTheme.colors.textSecondary,
                            fontWeight = FontWeight.ExtraBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body1
                        )
                        // total is smart-cast to non-null inside this branch, so toCurrency
                        // receives a Float.
                        TextAutoResize(
                            total.toCurrency(),
                            FontSizeRange(15.sp, 27.sp),
                            color = AppTheme.colors.textPrimary,
                            fontWeight = FontWeight.ExtraBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body1
                        )
                    }

                    // The highlight does not depend on total, so it still appears when total is
                    // null.
                    if (highlightHtml != null) {
                        HtmlText(
                            modifier = Modifier.fillMaxWidth(),
                            text = highlightHtml,
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp,
                            maxLines = 0,
                            color = AppTheme.colors.textSecondary,
                            highlightStyle = "HIGHLIGHT"
                        )
                    }
                }

                Spacer(modifier = Modifier.width(15.dp))

                // The debouncer is remembered so the same instance survives recompositions. Both
                // the icon and the text button send taps through it.
                val debouncer = remember { ClickDebouncer() }
                // When an icon is given, it replaces the text button. buttonText and buttonEnabled
                // are then not used.
                if (buttonIcon != null) {
                    // The chip is clickable regardless of buttonEnabled, so its taps always reach
                    // the debouncer.
                    ImageButtonChip(
                        Modifier
                            .padding(end = 20.dp)
                            .clickable { debouncer.processClick(onPayClick) },
                        buttonIcon
                    )
                } else {
                    // A caller-provided text is used as given. Only the default resource string is
                    // uppercased.
                    val label = buttonText ?: stringResource(R.string.global_pay).uppercase()
                    // The 20dp end padding comes after the size modifiers, so it is taken out of
                    // the 140dp minimum width rather than added to it.
                    RoundButton(
                        modifier = Modifier
                            .widthIn(min = 140.dp)
                            .height(55.dp)
                            .padding(end = 20.dp),
                        enabled = buttonEnabled,
                        text = label,
                        type = buttonStyle,
                        size = "LARGE",
                        elevation = 0.dp,
                        onClick = { debouncer.processClick(onPayClick) }
                    )
                }
            }
        } else {
            // With no button, the label sits at the start and the amount is pushed to the end by
            // the weighted spacer. The row is shorter than the button row, 70dp instead of 100dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(70.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null total leaves this row empty but still 70dp tall.
                if (total != null) {
                    TextAutoResize(
                        "TOTAL",
                        FontSizeRange(12.sp, 15.sp),
                        color = AppTheme.colors.textSecondary,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                    // The weighted spacer pushes the amount to the end edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The same FontSizeRange values as in the button layout, so both layouts size
                    // their total text alike.
                    TextAutoResize(
                        total.toCurrency(),
                        FontSizeRange(15.sp, 27.sp),
                        color = AppTheme.colors.textPrimary,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
