/*
 * Builds the Compose screens of a vehicle debit flow: a list of payment options under a vehicle
 * header, a checkout screen with the vehicle details and a payment footer pinned to the bottom,
 * and a status view that shows a message in place of the debits. Callers pass in the vehicle,
 * checkout and chosen option, and every user action leaves through callback parameters. The
 * checkout screen shares two pieces of state: the footer's measured size, which the last list item
 * reads so the list can scroll clear of the overlapping footer, and an optional checkbox state
 * shared by the footer and the value that gates it.
 */
package app.debits.ui

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.CRLVData
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.jalravo.ftz.R
import app.debits.model.DebitMessage
import app.compose.ui.FooterPayment
import app.compose.ui.FooterStyle as FooterPaymentStyle
import app.compose.ui.HeaderVehicle
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import androidx.compose.material.TextButton
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick
import app.util2.AppUtils

/**
 * Stacks an optional caption over an optional bold value and always ends with a 2dp divider, so a
 * field with both values null still draws its underline.
 */
@Composable
fun InputTextView(
    modifier: Modifier = Modifier,
    caption: String? = null,
    value: String? = null
) {


    Column(modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // A null caption skips the whole Text, including its 2dp bottom padding, so the value
        // moves up to the top of the column.
        caption?.let {
            Text(
                text = caption,
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(bottom = 2.dp))
        }

        value?.let {
            Text(
                text = value,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(bottom = 10.dp))
        }

        Divider(color = ColorPalette.inputDivider, thickness = 2.dp)

    }

}

/**
 * One tappable card for a payment option: a type icon, the HTML title and text, and a trailing
 * arrow; a null option still draws the card icon and arrow but no text.
 */
@Composable
fun PaymentOptionItem(
    paymentOption: PaymentOption? = null,
    onClick: () -> Unit
) {

    val cornerRadius = 20.dp

    // Exact, case-sensitive string match; a null option, a null type or any other string such as
    // "pix" in lower case falls through to the card icon.
    val image = when(paymentOption?.paymentType) {
        "PIX" -> R.drawable.ic_payment_type_pix
        "BALANCE" -> R.drawable.ic_payment_type_balance
        "BANKSLIP" -> R.drawable.ic_payment_type_bankslip
        "DIRECT_DEBIT" -> R.drawable.ic_payment_type_direct_debit
        else -> R.drawable.ic_payment_type_card
    }

    // The start padding is 1dp while the other sides use the 20dp corner radius, so the 65dp icon
    // sits almost against the left border.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .selectableClick { onClick.invoke() }
            .border(2.dp, AppTheme.colors.border, RoundedCornerShape(cornerRadius))
            .padding(start = 1.dp, top = cornerRadius, end = cornerRadius, bottom = cornerRadius),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {

        Image(painterResource(image), "icon", Modifier
            .size(65.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = AppTheme.colors.textSecondary, blendMode = BlendMode.SrcIn))

        // weight(1F) gives the text column all the width left over after the 65dp icon and the
        // 13dp arrow, so long text wraps instead of pushing the arrow off.
        Column(modifier = Modifier
            .weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Title and text are each drawn only when present; the title is held to one line.
            paymentOption?.title?.also { title ->
                HtmlText(Modifier, title, TextAlign.Start, 16.sp, maxLines = 1, color = AppTheme.colors.textPrimary)
            }

            paymentOption?.text?.also { text ->
                HtmlText(Modifier, text, TextAlign.Start, 14.sp, maxLines = 0, color = AppTheme.colors.textSecondary,
                    highlightStyle = "HIGHLIGHT")
            }
        }

        Image(
            painter = painterResource(R.drawable.ic_cart_next),
            contentDescription = "icon",
            modifier = Modifier
                .size(13.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                color = ColorPalette.arrowTint, blendMode = BlendMode.SrcIn))

    }

}

/**
 * Lazily lists a vehicle header, then one PaymentOptionItem per option, and hands the tapped
 * option to onPaymentOptionClick; a null list leaves just the header.
 */
@Composable
fun PaymentOptionsScreen(
    modifier: Modifier = Modifier,
    vehicle: Vehicle? = null,
    onHeaderClick: () -> Unit,
    paymentList: List<PaymentOption>? = null,
    onPaymentOptionClick: (PaymentOption?) -> Unit,
    onExit: (() -> Unit)? = null
) {

    // With no onExit the BackHandler still gets a no-op lambda, so a back press on this screen is
    // consumed and does nothing.
    val onBackPressed = onExit ?: {}

    LazyColumn(modifier = modifier) {

        item { vehicleHeaderItem(onHeaderClick, vehicle, this) }

        items(paymentList.orEmpty()) {
            PaymentOptionItem(it) { onPaymentOptionClick(it) }
        }

    }

    BackHandler(onBack = onBackPressed)

}

/**
 * A 20dp top gap, then the vehicle header on a rounded card background; tapping the header calls
 * onHeaderClick.
 */
@Composable
private fun vehicleHeaderItem(
    onHeaderClick: () -> Unit,
    vehicle: Vehicle?,
    scope: LazyItemScope
) {

    Spacer(Modifier.height(20.dp))

    HeaderVehicle(Modifier
        .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
        .clip(RoundedCornerShape(20.dp))
        .selectableClick { onHeaderClick.invoke() }, vehicle, false, true)

}

/**
 * Its height tracks the footer's measured size, so the list can scroll its last real item above
 * the footer. Example: a 600px footer at density 2.5 gives a 240dp spacer; before the first
 * measure the size is IntSize.Zero and the spacer is 0dp.
 */
@Composable
private fun vehicleSpacerItem(
    spacerHeight: MutableState<IntSize>,
    scope: LazyItemScope
) {

    // Leaves room below the list for the footer, which overlaps the bottom of the box
    val density = LocalDensity.current
    Spacer(modifier = Modifier.then(Modifier.size(0.dp, with(density) { spacerHeight.value.height.toDp() })))

}

/**
 * Card with the vehicle's registration code and state side by side, and the owner CPF below only
 * when it is non-null; null checkout fields leave those InputTextViews showing just the caption
 * and divider.
 */
@Composable
private fun vehicleDetailsItem(
    ownerCPF: String?,
    checkout: VehicleTaxesCheckout?,
    scope: LazyItemScope
) {

    val cornerRadius = 20.dp

    Column(modifier = Modifier
        .background(AppTheme.colors.cardBackground, RoundedCornerShape(cornerRadius))
        .clip(RoundedCornerShape(cornerRadius))
        .padding(cornerRadius),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        Text(
            text = "Detalhes do veículo",
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Start
        )

        Spacer(Modifier.height(10.dp))

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // The Renavam field takes 74% of the row and the UF field wraps its content after a
            // 16dp gap.
            InputTextView(Modifier
                .fillMaxWidth(0.74F), "Renavam", checkout?.vehicleInformation?.registrationCode)
            Spacer(Modifier.width(16.dp))
            InputTextView(Modifier,"UF", checkout?.vehicleInformation?.state)

        }

        ownerCPF?.also {
            Spacer(Modifier.height(10.dp))
            InputTextView(Modifier, "CPF proprietário", it)
        }

    }

}

/**
 * Same header card as vehicleHeaderItem but with a 20dp gap after it as well, since the details
 * card follows directly.
 */
@Composable
private fun vehicleInformationHeaderItem(
    onHeaderClick: () -> Unit,
    vehicle: Vehicle?,
    scope: LazyItemScope
) {

    Spacer(Modifier.height(20.dp))

    HeaderVehicle(Modifier
        .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
        .clip(RoundedCornerShape(20.dp))
        .selectableClick { onHeaderClick.invoke() }, vehicle, false, true)

    Spacer(Modifier.height(20.dp))

}

/**
 * Overlays a payment footer on the bottom of a list holding the header, the details card and a
 * spacer sized to the footer. The pay action calls onPaymentClick(true) and back calls it with
 * false.
 */
@Composable
fun VehicleDebitInformation(
    modifier: Modifier = Modifier,
    vehicle: Vehicle? = null,
    onHeaderClick: () -> Unit,
    checkout: VehicleTaxesCheckout? = null,
    checkoutOption: PaymentOption? = null,
    ownerCPF: String? = null,
    onExit: (() -> Unit)? = null,
    onPaymentClick: ((Boolean) -> Unit)? = null
) {

    // Written by the footer's onSizeChanged and read by vehicleSpacerItem; each new footer size
    // recomposes the spacer.
    val footerHeight = remember { mutableStateOf(IntSize.Zero) }

    // The checkbox state only exists when the terms ask for an explicit acceptance
    val checkboxInitialState = if (checkout?.terms?.hasCheckbox == true) remember { mutableStateOf(false) } else null

    val context = LocalContext.current

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // The list fills the Box from the top, and the footer is aligned to the bottom of the same
        // Box, so without the spacer item the footer would cover the last part of the list.
        LazyColumn(modifier = Modifier
                .padding(horizontal = 20.dp)) {

            item { vehicleInformationHeaderItem(onHeaderClick, vehicle, this) }

            item { vehicleDetailsItem(ownerCPF, checkout, this) }

            item { vehicleSpacerItem(footerHeight, this) }

        }

        // Preview rendering uses a fixed label instead of calling AppUtils.
        val serviceFeeLabel = if (LocalInspectionMode.current) "taxa de serviço" else AppUtils.getServiceFeeLabel("licensing")
        // An option without its own footer text falls back to the generic payment button title.
        val debitText = checkoutOption?.footerPaymentText ?: stringResource(R.string.global_payment_button_title)
        // Null when the terms carry no URL; otherwise a lambda that opens that URL with the
        // current context.
        val onClickEvent = checkout?.terms?.url?.let { url: String -> { AppUtils.openUrl(context, url) } }

        // The value after the constant true is true when there is no checkbox and otherwise
        // follows the checkbox, which starts false; checkboxInitialState itself is passed last, so
        // the footer and that value read the same state.
        FooterPayment(
            Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { footerHeight.value = it },
            FooterPaymentStyle.EXPANDABLE,
            { onPaymentClick?.invoke(true) },
            checkoutOption?.total,
            null,
            true,
            checkboxInitialState == null || checkboxInitialState.value,
            null,
            stringResource(AppUtils.getSubtotalTitleRes(null)),
            checkoutOption?.subtotal,
            null,
            null,
            checkoutOption?.discount,
            serviceFeeLabel,
            checkoutOption?.serviceFee,
            { onExit?.invoke() },
            null,
            debitText,
            null,
            false,
            null,
            null,
            null,
            checkout?.terms?.text,
            onClickEvent,
            checkboxInitialState
        )

    }

    // Back is routed to onPaymentClick with false, where the footer's pay button passes true. onExit
    // is not called on back here; the footer's fee info link calls it.
    BackHandler { onPaymentClick?.invoke(false) }

}

/**
 * Vehicle header above a VehicleDebitsStatusView. The bottom padding equals the navigation bar
 * inset, so the buttons stay above the system bar.
 */
@Composable
fun VehicleDebitsStatusScreen(
    modifier: Modifier = Modifier,
    vehicle: Vehicle?,
    onHeaderClick: () -> Unit,
    message: DebitMessage,
    onClickMessagesButtons: (Int) -> Unit,
    onMessageError: (() -> Unit)? = null,
    onMessageAction: (() -> Unit)? = null
) {

    Column(
        modifier = modifier.padding(
            start = 0.dp,
            top = 20.dp,
            end = 0.dp,
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        HeaderVehicle(
            Modifier
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .selectableClick { onHeaderClick.invoke() }, vehicle, false, true)

        Spacer(Modifier.height(30.dp))

        // The retry callback reports message.code to onClickMessagesButtons, and the view's exit
        // button runs onMessageAction when one is given.
        VehicleDebitsStatusView(message, { onClickMessagesButtons(message.code) }, onMessageError,
            { onMessageAction?.invoke() })

    }

}

/**
 * Renders the options list and the checkout screen stacked, in light and dark mode.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DebitsUIPreview() {

    // The first option has no paymentType, so it shows the card icon; the second uses the Pix
    // icon.
    val paymentList = listOf(
        PaymentOption(title = "Crédito", text = "Até 12x de <highlight>R$ 191,59</highlight>", subtotal = 1779.70F, serviceFee = 89.9F, total = 1869.6F, totalDisplay = 1869.6F, footerPaymentText = "Ou até 12x de <highlight>R$ 191,59</highlight>"),
        PaymentOption(title = "Pix", text = "Pagamento à vista", paymentType = "PIX", subtotal = 1779.70F, serviceFee = 9.9F, total = 1789.60F, totalDisplay = 1789.6F))

    val info: CRLVData? = CRLVData(state = "SP", registrationCode = "*******9990")
    // A checkout with only vehicle information has no terms, so the checkout screen gets no
    // checkbox state and no terms link.
    val checkout: VehicleTaxesCheckout = VehicleTaxesCheckout(vehicleInformation = info)

    Column {

        // onExit is left out here, so this screen's back handler is the no-op.
        PaymentOptionsScreen(vehicle = null, onHeaderClick = {}, paymentList = paymentList, onPaymentOptionClick = {})

        Divider(thickness = 20.dp)

        // With no checkoutOption the footer's amounts are null and its button text falls back to
        // the string resource.
        VehicleDebitInformation(vehicle = null, onHeaderClick = {}, checkout = checkout, ownerCPF = "010.010.010-10")

    }

}

/**
 * The message that stands in place of the debits when they can't be shown: its title and text, then the
 * way on. A failed request (a throwable) offers to try again ([onRetry]); a message with an action label
 * runs [onMessageError] (the vehicle data the server misses, e.g. the RENAVAM) or, without it, [onRetry].
 * The text button below leaves the screen ([onExit]).
 */
@Composable
fun VehicleDebitsStatusView(
    message: DebitMessage,
    onRetry: () -> Unit,
    onMessageError: (() -> Unit)?,
    onExit: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // A missing title or description is skipped; the 10dp gap is added only together with the
        // description.
        message.title?.let {
            Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        message.description?.let {
            Spacer(Modifier.height(10.dp))
            HtmlText(text = it)
        }
        Spacer(Modifier.height(30.dp))
        // A throwable hides the action label, so a failed request always shows the try-again text
        // and runs onRetry. Example: throwable set and actionLabel "Atualizar" gives the try-again
        // title and onRetry.
        val label = if (message.throwable != null) null else message.actionLabel
        // With a label but no onMessageError, the button shows the label but still runs onRetry.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = label ?: stringResource(R.string.global_try_again_button_title),
            type = "BRAND",
            size = "EXTRA_LARGE",
            onClick = { if (label != null && onMessageError != null) onMessageError() else onRetry() }
        )
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onExit) {
            Text(text = stringResource(R.string.debit_status_back), color = AppTheme.colors.textPrimary)
        }
    }
}
