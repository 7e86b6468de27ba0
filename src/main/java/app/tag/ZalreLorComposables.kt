/*
 * Compose pieces for a tag statement screen: a balance header, a filter bar, a month header with a
 * receipt action, statement rows, and a preview that stacks them in a Scaffold. HeaderBalance
 * reads the balance from the checkout view model's state and passes the current dashboard state to
 * its recharge callback. The other composables take plain values and optional click lambdas.
 * TagStatementItem chooses its layout from the item's type string: BALANCE items get a one-line
 * highlighted summary, and every other type gets a timeline row with label, identifier, date and
 * amount. Each click lambda is remembered against its callback, so recomposition reuses one
 * instance while the callback stays the same.
 */
package app.tag

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Processor
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.jalravo.ftz.R

import app.checkout.model.CheckoutViewModel
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick
import app.util2.CurrencyFormatter
import coil.compose.rememberAsyncImagePainter

/**
 * Balance bar with a recharge button. Both the amount colour and the button style depend on
 * whether the balance is above zero.
 */
@Composable
fun HeaderBalance(checkoutViewModel: CheckoutViewModel? = null, onBalanceAction: ((ZalreLorDashboard?) -> Unit)? = null) {
    // With no view model, as in the preview, state is null and the rest of the function falls back
    // to defaults instead of failing.
    val state = checkoutViewModel?.state?.collectAsState()
    // A missing view model, state or dashboard value gives a balance of 0f.
    val balance = state?.value?.balance ?: 0f
    // Strictly greater than zero, so a balance of exactly 0f counts as not positive. For example,
    // 0f gives the error text colour and the STATUS_ERROR_STROKE button, while 12.5f gives the
    // brand colour and BRAND_STROKE.
    val isPositive = balance > 0f
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(AppTheme.colors.headerBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "SALDO",
                modifier = Modifier.wrapContentWidth(),
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
            // If CurrencyFormatter.format returns null, the fixed literal after the elvis operator
            // is shown instead.
            Text(
                text = CurrencyFormatter.format(balance, false) ?: "R\$888,88",
                modifier = Modifier.wrapContentWidth(),
                color = if (isPositive) ColorPalette.brandColor else AppTheme.colors.errorText,
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                textAlign = TextAlign.Start
            )
        }
        
        Spacer(modifier = Modifier.width(20.dp))
        
        // The click lambda reads state?.value only when it runs, so the callback gets the
        // dashboard value current at tap time, not the one from the last composition. It is keyed
        // on the callback and the State object, so a new callback produces a new lambda.
        RoundButton(
            type = if (isPositive) "BRAND_STROKE" else "STATUS_ERROR_STROKE",
            size = "SMALL",
            text = "RECARREGAR",
            weight = FontWeight.Bold,
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp),
            onClick = remember(onBalanceAction, state) { { onBalanceAction?.invoke(state?.value) } }
        )
    }
}

/**
 * Clickable filter bar that shows the selected plate text, or "Filtrar" when filterPlate is null,
 * next to a tinted arrow.
 */
@Composable
fun HeaderFilter(filterPlate: String? = null, onFilterAction: (() -> Unit)? = null) {
    // The whole row carries the click, not just the text or arrow. With a null onFilterAction the
    // remembered lambda does nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(AppTheme.colors.headerBackground)
            .selectableClick(onClick = remember(onFilterAction) { { onFilterAction?.invoke() } }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        
        Text(
            text = filterPlate ?: "Filtrar",
            modifier = Modifier.wrapContentWidth(),
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        
        Spacer(modifier = Modifier.width(8.dp))
        
        // The drop-down drawable is rotated 180 degrees and tinted with SrcIn, so its shape is
        // kept but its colour matches the secondary text.
        Image(
            painter = painterResource(R.drawable.ic_arrow_drop_down),
            contentDescription = "arrow",
            modifier = Modifier
                .wrapContentWidth()
                .height(14.dp)
                .rotate(180f),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary, BlendMode.SrcIn)
        )
    }
}

/**
 * Renders the screen twice, in light and dark UI modes. It uses no view model, so HeaderBalance
 * shows its zero-balance state.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LabsJetpackComposePreview() {
    // When true, the balance and filter headers are hidden and the toolbar action is enabled
    val isEmpty = false

    // A BALANCE item takes the highlighted one-line branch of TagStatementItem. The formatted date
    // set on it is not shown in that branch.
    val itemCharge = ZalreLorDashboardItem(
        type = "BALANCE",
        total = 100f,
        registrationPlate = "ABCDE"
    )
    itemCharge.formattedDate = "2024-01-12T14:43:38Z"
    itemCharge.formattedLabel = "Passage"

    // A CREDIT item takes the timeline branch. Its dot and amount use creditText, and because it
    // has a paymentMethod, its icon comes from the processor image URL with the card placeholder.
    val itemCreditCard = ZalreLorDashboardItem(
        type = "CREDIT",
        total = 100f,
        registrationPlate = "ABCDE",
        paymentMethod = PaymentMethod().apply { lastDigits = "**25" }
    )
    itemCreditCard.formattedDate = "2024-01-12T14:43:38Z"
    itemCreditCard.formattedLabel = "Passage"

    MaterialTheme {
        // The header stack goes in topBar, and the content gets the Scaffold's padding, so the
        // statement rows start below the toolbar and headers. Insets cover only the navigation
        // bars.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With isEmpty false, onEndClick is null. The toolbar then gets no end action,
                    // and the headers below are shown.
                    ToolBar(
                        title = stringResource(R.string.order_credits_navigation_title),
                        onBackClick = remember { {} },
                        onEndClick = if (isEmpty) remember { {} } else null
                    )

                    // The balance and filter headers exist only when the list is not empty. The
                    // thin spacer after this block separates the top bar from the content in both
                    // cases.
                    if (!isEmpty) {
                        HeaderBalance()
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp))
                        HeaderFilter(filterPlate = "Filtrar por todos")
                    }

                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp))
                }
            },
            backgroundColor = Color.Transparent,
            content = { padding ->
                Column(
                    modifier = Modifier.padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The CREDIT row is passed clickable = true, but TagStatementItem enables its
                    // click only for DEBIT items. Here that flag only changes the background to
                    // selectedBackground.
                    StickyHeaderItem(title = "Dezembro")
                    TagStatementItem(
                        item = itemCharge,
                        clickable = false
                    )
                    TagStatementItem(
                        item = itemCreditCard,
                        clickable = true,
                        onClick = remember { {} }
                    )
                }
            }
        )
    }
}

/**
 * Month header row. The optional title sits at the start, and a weighted spacer pushes the receipt
 * label and icon to the end.
 */
@Composable
fun StickyHeaderItem(title: String?, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .height(60.dp)
            .background(AppTheme.colors.headerBackground)
            .selectableClick(onClick = remember(onClick) { { onClick?.invoke() } }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title leaves the start empty. The receipt label and icon still render at the
        // right.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 20.dp),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                textAlign = TextAlign.Start
            )
        }

        // Takes up all the width left over, so the receipt text and icon stay flush against the
        // trailing 20dp spacer.
        Spacer(modifier = Modifier.weight(1f))
        
        // The label comes from a string resource and is the same for every header. Only the title
        // changes per call.
        Text(
            text = stringResource(R.string.payment_bankslip_dialog_title),
            modifier = Modifier.padding(horizontal = 10.dp),
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        
        Image(
            painter = painterResource(R.drawable.ic_email_receipt),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(ColorPalette.brandColor, BlendMode.SrcIn)
        )
        
        Spacer(modifier = Modifier.width(20.dp))
    }
}

/**
 * Renders one statement line. Its background, click behaviour, colours and branch all come from
 * the item's type and the clickable flag.
 */
@Composable
fun TagStatementItem(item: ZalreLorDashboardItem?, clickable: Boolean?, onClick: (() -> Unit)? = null) {
    // The type flags are remembered per item, so a later recomposition that passes an item of
    // another type recomputes the row's styling and click behaviour.
    val isCharge = remember(item) { mutableStateOf(item?.type?.equals("BALANCE", true) ?: false) }
    // Matching ignores case, so "credit" and "CREDIT" both select creditText for the dot and
    // amount.
    val isCredit = remember(item) { mutableStateOf(item?.type?.equals("CREDIT", true) ?: false) }
    // Only DEBIT items enable the row click and show the chevron. The clickable parameter has no
    // part in this.
    val isClickable = remember(item) { mutableStateOf(item?.type?.equals("DEBIT", true) ?: false) }
    // Treats null the same as false. It only affects the background colour, not whether the row
    // responds to taps.
    val isChargeClickable = remember(clickable) { mutableStateOf(clickable == true) }
    
    // Prefers the payment method detail over the plate, so a card item shows its card detail and
    // only a plate-only item falls back to the registration plate. Also remembered per item,
    // so it follows a changed item.
    val chargeIdentifier = remember(item) { mutableStateOf(item?.paymentMethod?.detail ?: item?.registrationPlate) }

    // BALANCE wins over the clickable flag. For example, a BALANCE item with clickable = true
    // still gets highlightBackground, and a CREDIT item with clickable = true gets
    // selectedBackground.
    val backgroundColor = if (isCharge.value) {
        AppTheme.colors.highlightBackground
    } else if (isChargeClickable.value) {
        AppTheme.colors.selectedBackground
    } else {
        AppTheme.colors.itemBackground
    }

    // This colour is shared by the timeline dot and the amount, so a credit row shows both in
    // creditText and every other type in the brand colour.
    val dateColor = if (isCredit.value) {
        AppTheme.colors.creditText
    } else {
        ColorPalette.brandColor
    }

    // Holds the row's last measured pixel size. It starts at zero, so the first frame draws the
    // timeline column at zero height, then onSizeChanged updates it and a recomposition draws the
    // full height.
    val stateSize = remember { mutableStateOf(IntSize.Zero) }

    // selectableClick receives isClickable, so non-DEBIT rows ignore onClick even when one is
    // passed. onSizeChanged sits after fillMaxWidth and background, so it reports the row's full
    // measured size.
    Row(
        modifier = Modifier
            .selectableClick(isClickable.value, remember(onClick) { { onClick?.invoke() } })
            .fillMaxWidth()
            .background(backgroundColor)
            .onSizeChanged { stateSize.value = it },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        
        // Summary branch: the label on the left and the amount pushed to the right, with no
        // timeline, identifier or date.
        if (isCharge.value) {
            item?.formattedLabel?.let {
                HtmlText(
                    text = it,
                    modifier = Modifier.padding(vertical = 20.dp),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                    maxLines = 1,
                    highlightStyle = "HIGHLIGHT",
                    textAlign = TextAlign.Start
                )
            }
            
            // Weighted spacer that pushes the total to the row's trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            
            // The total is converted with toFloat before formatting. A null total hides the amount
            // entirely.
            item?.total?.let {
                HtmlText(
                    text = CurrencyFormatter.format(it.toFloat(), false),
                    modifier = Modifier.wrapContentWidth(),
                    color = ColorPalette.brandColor,
                    fontSize = 16.sp,
                    maxLines = 1,
                    textAlign = TextAlign.End
                )
            }
        } else {
            // Timeline marker stretched to the measured height of the row
            val height = with(LocalDensity.current) { stateSize.value.height.toDp() }

            // The column is sized to the measured row height. Its two weighted 1dp lines split the
            // space left around the 11dp dot. For example, a row measured at 240px with density 3
            // is 80dp high, which leaves 34.5dp of line above and below the dot.
            Column(
                modifier = Modifier.size(
                    width = 11.dp,
                    height = height
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier
                    .width(1.dp)
                    .weight(1f)
                    .background(ColorPalette.timelineColor)
                )

                // The dot fills its 11dp box. Its colour tracks dateColor, so it changes with the
                // item type.
                Canvas(
                    modifier = Modifier.size(11.dp),
                    onDraw = { drawCircle(color = dateColor) }
                )

                Spacer(modifier = Modifier
                    .width(1.dp)
                    .weight(1f)
                    .background(ColorPalette.timelineColor)
                )
            }

            Spacer(modifier = Modifier.width(20.dp))
            
            // Takes the remaining width between the timeline and the date column, so long labels
            // are cut at one line instead of pushing the amount off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                item?.formattedLabel?.let {
                    HtmlText(
                        text = it,
                        modifier = Modifier,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        maxLines = 1,
                        highlightStyle = "HIGHLIGHT",
                        textAlign = TextAlign.Start
                    )
                }
                
                // The whole identifier row, with its icon, is skipped when both the payment method
                // detail and the registration plate are null.
                chargeIdentifier.value?.let {
                    Spacer(modifier = Modifier.height(5.dp))
                    
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Any payment method selects the Coil painter, which loads the processor's
                        // image URL and shows the card placeholder painter until it loads. Items
                        // with no payment method get the car drawable.
                        val processor: Processor? = item?.paymentMethod?.processor
                        Image(
                            painter = if (item?.paymentMethod != null) {
                                rememberAsyncImagePainter(
                                    processor?.imageUrl,
                                    painterResource(R.drawable.card_placeholder)
                                )
                            } else {
                                painterResource(R.drawable.ic_statement_car)
                            },
                            contentDescription = null,
                            modifier = Modifier.height(15.dp),
                            contentScale = ContentScale.Fit
                        )
                        
                        Spacer(modifier = Modifier.width(8.dp))
                        
                        HtmlText(
                            text = it,
                            modifier = Modifier.wrapContentWidth(),
                            color = AppTheme.colors.textSecondary,
                            fontSize = 13.sp,
                            maxLines = 1,
                            highlightStyle = "HIGHLIGHT",
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(10.dp))

            // Right-hand column with the date and amount. Each line is omitted when its value is
            // null.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                item?.formattedDate?.let {
                    HtmlText(
                        text = it,
                        modifier = Modifier.wrapContentWidth(),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 11.sp,
                        maxLines = 1,
                        textAlign = TextAlign.End
                    )
                }
                
                // Uses the same toFloat and format call as the summary branch, but in dateColor,
                // so credit amounts differ in colour from the others.
                item?.total?.let {
                    HtmlText(
                        text = CurrencyFormatter.format(it.toFloat(), false),
                        modifier = Modifier.wrapContentWidth(),
                        color = dateColor,
                        fontSize = 16.sp,
                        maxLines = 1,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        
        // Shows the chevron only for DEBIT rows, matching the condition that enables the click.
        // Other rows end right after the date column.
        if (isClickable.value) {
            Spacer(modifier = Modifier.width(10.dp))
            
            Image(
                painter = painterResource(R.drawable.ic_cart_next),
                contentDescription = null,
                modifier = Modifier.width(10.dp)
            )
        }
        
        // Trailing margin that mirrors the 20dp leading spacer, applied in both branches.
        Spacer(modifier = Modifier.width(20.dp))
    }
}
