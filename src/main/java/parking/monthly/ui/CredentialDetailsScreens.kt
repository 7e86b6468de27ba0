/*
 * Renders the monthly parking credential details screen as a single vertically scrolling Compose
 * column, built from a nullable CredentialDetails and one String callback. Each section appears
 * only when its data is present or its flag is exactly true. With a null details the screen still
 * shows the route button, the card with the page arrow and the bottom spacing. Buttons and
 * tappable cards pass the same callback into ActionInvoker, each with its own number. The Pix,
 * terms and link actions use TaggedAction, OpenUrlAction and SwitchedFunction1 with the screen's
 * Context instead. Three previews run sample details through the screen, and a separate composable
 * lays out a status bottom sheet.
 */
package parking.monthly.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.text.style.URLSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import br.com.dormerix.zonaazul.model.parking.monthly.BottomCard
import br.com.dormerix.zonaazul.model.parking.monthly.BottomSheetInfo
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails
import br.com.dormerix.zonaazul.model.parking.monthly.Discount
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGarage
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import br.com.dormerix.zonaazul.model.parking.monthly.Tag
import br.com.dormerix.zonaazul.model.parking.monthly.VehicleType
import br.com.jalravo.ftz.R

import app.theme.AppTheme
import app.theme.AppTheme as AppThemeValues
import app.theme.ColorPalette.Companion.DividerColor
import app.theme.ColorPalette.Companion.iconTint as EditIconTint
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.VehicleRaw
import app.compose.cards.CardInfo
import app.compose.cards.StatusTag
import app.debits.ui.ActionInvoker
import app.debits.ui.OpenUrlAction
import app.debits.ui.SwitchedFunction1
import app.debits.ui.TaggedAction
import app.cache.VehicleRepository.findVehicleByPlate as vehicleFromPlate
import coil.compose.rememberAsyncImagePainter

/**
 * Every parameter has a default, so the screen can be called with nothing at all. Every nested
 * field is read with safe calls, and missing data hides sections rather than failing. The callback
 * is never called directly here. It is handed to ActionInvoker together with a number: 5 for the
 * route, 6 for hiring, 7 for cancelling, 8 for the payment card, 9 for the arrow card, 10 for the
 * billing day and 11 for vehicles.
 */
@Composable
fun ParkingMonthlyCredentialDetails(
    modifier: Modifier = Modifier,
    details: CredentialDetails? = null,
    function: (String) -> Unit = {}
) {
    // Providing a null overscroll factory turns off the overscroll effect for everything inside,
    // including the vertical scroll below.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
            // The padding is applied before verticalScroll, so the 20dp side margins stay fixed
            // while the content scrolls inside them.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // The Context is read once here and is also a key for the remembered Pix, terms
                // and link-click actions further down.
                val context = LocalContext.current
                // The garage block, including its trailing 20dp spacer, appears only when a garage
                // exists. Name and address are each optional within it, so a garage with neither
                // still adds the spacer.
                details?.garage?.let { garage ->
                    garage.name?.let { name ->
                        Text(
                            color = AppThemeValues.colors.textPrimary,
                            modifier = Modifier,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            text = name,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // The 5dp gap sits inside the address branch, so it appears only when there is
                    // an address to separate from the name.
                    garage.address?.let { address ->
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            color = AppThemeValues.colors.textSecondary,
                            modifier = Modifier,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            text = address,
                            textAlign = TextAlign.Start,
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                }

                // The route button is shown even when details is null. Its click handler is
                // remembered against the callback, so a new lambda is built only when a different
                // callback is passed in.
                RoundButton(
                    modifier = Modifier,
                    type = "BRAND_SECONDARY_STROKE",
                    text = "Ver rota",
                    onClick = remember(function) { { ActionInvoker(function, 5).invoke() } },
                    size = "MEDIUM",
                    icon = R.drawable.ic_route
                )

                // The plan is copied into a local so that it can be smart-cast to non-null. Smart
                // casts do not apply to properties read through another object.
                val plan = details?.plan
                if (details != null && plan != null) {

                    Spacer(modifier = Modifier.height(40.dp))

                    // The plan card shows the description and the formatted value with the
                    // HIGHLIGHT style. The value string can carry markup, as in the previews'
                    // "<highlight>R$ 450,00</highlight>/mês".
                    CardInfo {

                        val description = plan.description
                        val formattedValue = plan.formattedValue
                        BillingInfoItem(
                            title = "Plano",
                            subtitle = description,
                            value = formattedValue,
                            valueStyle = "HIGHLIGHT"
                        )

                        // The vehicle type row appears only when the plan, its vehicle type and
                        // that type's description are all non-null.
                        details.plan?.vehicleType?.description?.let {
                            BillingInfoItem(
                                title = "Tipo de veiculo",
                                value = it
                            )
                        }
                    }
                }

                // This 24dp gap is always added, whether or not the plan card was drawn.
                Spacer(modifier = Modifier.height(24.dp))

                val currentInvoice = details?.currentInvoice
                // The invoice card always shows its arrow. It becomes tappable, with code 8, only
                // when canChangePaymentType is exactly true; a null flag leaves the function null.
                if (details != null && currentInvoice != null) {
                    CardInfo(
                        isOpenArrow = true,
                        function = if (details.canChangePaymentType == true) remember(function) { ActionInvoker(function, 8) } else null) {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // In a Row, the two weighted boxes share the width left after the
                                // unweighted trailing Row is measured, in a 0.1 to 0.4 ratio. With
                                // 250dp left over, the icon box gets 50dp and the text box 200dp.
                                Box(
                                    modifier = Modifier.weight(0.1f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Only a PIX type selects the Pix icon. Every other type,
                                    // including a null payment method, shows the card icon. The
                                    // icon is tinted with the secondary text colour.
                                    Image(
                                        modifier = Modifier
                                            .size(26.dp),
                                        alignment = Alignment.Center,
                                        contentScale = ContentScale.Fit,
                                        colorFilter = ColorFilter.tint(AppThemeValues.colors.textSecondary, BlendMode.SrcIn),
                                        painter = painterResource(
                                            id = if (details.paymentMethod?.type == "PIX") R.drawable.ic_pix else R.drawable.ic_loading_card_filled
                                        ),
                                        contentDescription = "icon"
                                    )
                                }
                                Box(
                                    modifier = Modifier.weight(0.4f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Known type codes map to Portuguese labels. An unknown or
                                    // null type falls back to "Saldo", the same label BALANCE
                                    // gets, so a card with no payment method still reads as
                                    // balance.
                                    val paymentMethod: String = when (details.paymentMethod?.type) {
                                        "CREDIT" -> "Crédito"
                                        "DEBIT" -> "Débito"
                                        "PIX" -> "Pix"
                                        "BANKSLIP" -> "Boleto"
                                        "BALANCE" -> "Saldo"
                                        else -> {
                                            "Saldo"
                                        }
                                    }

                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Text(
                                            color = AppThemeValues.colors.textPrimary,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            text = paymentMethod,
                                            lineHeight = 1.2.em
                                        )
                                        // The "Final" line with the last digits appears only when
                                        // lastDigits is present. Pix or balance entries without
                                        // digits show just the label.
                                        details.paymentMethod?.lastDigits?.let { lastDigits ->
                                            Spacer(modifier = Modifier.height(3.dp))
                                            Row(
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                Text(
                                                    color = AppThemeValues.colors.textSecondary,
                                                    fontSize = 14.sp,
                                                    text = "Final",
                                                    lineHeight = 1.2.em
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                Text(
                                                    color = AppThemeValues.colors.textPrimary,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.SemiBold,
                                                    text = lastDigits,
                                                    lineHeight = 1.2.em
                                                )
                                            }
                                        }
                                    }
                                }
                                Row(
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The processor logo is loaded asynchronously from its URL
                                    // through Coil. The same placeholder drawable is shown both
                                    // while loading and if the load fails, and the 4dp gap appears
                                    // only when there is a logo.
                                    details.paymentMethod?.processor?.imageUrl?.let { imageUrl ->
                                        Image(
                                            modifier = Modifier
                                                .size(32.dp),
                                            alignment = Alignment.Center,
                                            contentScale = ContentScale.Fit,
                                            painter = rememberAsyncImagePainter(
                                                model = imageUrl,
                                                placeholder = painterResource(id = R.drawable.card_placeholder),
                                                error = painterResource(id = R.drawable.card_placeholder)
                                            ),
                                            contentDescription = "icon"
                                        )
                                        Spacer(modifier = Modifier.width(4.dp))
                                    }
                                    // The edit icon follows the same condition that makes the card
                                    // tappable, so it is shown only when the card actually
                                    // responds to taps.
                                    if (details.canChangePaymentType == true) {
                                        // Because padding comes before size in the modifier chain,
                                        // the 18dp icon sits inside a 38dp circle: 18 plus 10 on
                                        // each side.
                                        Icon(
                                            modifier = Modifier
                                                .clip(CircleShape)
                                                .padding(10.dp)
                                                .size(18.dp),
                                            painter = painterResource(id = R.drawable.field_search_edit),
                                            contentDescription = "",
                                            tint = EditIconTint
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(12.dp))
                            // This 1dp divider at 20% alpha is drawn as a filled Spacer. The 12dp
                            // spacers around it give equal room above and below.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(DividerColor.copy(alpha = 0.2f))
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // A null month renders as empty text rather than dropping the
                                // Text, so the tag still stays at the right end of the
                                // SpaceBetween row.
                                Text(
                                    text = currentInvoice.month.orEmpty(),
                                    color = AppThemeValues.colors.textSecondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )

                                currentInvoice.tag?.let { invoiceTag ->
                                    StatusTag(tag = invoiceTag)
                                }
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Bottom
                            ) {

                                // Amount and due date are hidden only when the tag title,
                                // lowercased, equals "pago". Kotlin's lowercase() is
                                // locale-independent, so "Pago" and "PAGO" both hide them.
                                // "Pendente" or a missing tag keeps them visible, because null
                                // compared with "pago" is not equal.
                                if (currentInvoice.tag?.title?.lowercase() != "pago") {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // The original value appears above the current amount only
                                        // when the invoice carries one. In the light preview it is
                                        // struck-through markup, "<strike>R$ 200,00</strike>".
                                        currentInvoice.originalFormattedValue?.let {
                                            HtmlText(
                                                text = it,
                                                fontSize = 14.sp,
                                                color = AppThemeValues.colors.textSecondary,
                                                highlightStyle = "HIGHLIGHT_BRAND_SECONDARY"
                                            )
                                        }
                                        // The current amount is limited to one line so a long
                                        // value cannot push the due date onto extra lines.
                                        HtmlText(
                                            text = currentInvoice.formattedValue.orEmpty(),
                                            fontSize = 16.sp,
                                            color = AppThemeValues.colors.textPrimary,
                                            maxLines = 1
                                        )
                                    }
                                    // The due date is prefixed with "Vencimento: ". As the second
                                    // child of a SpaceBetween row it sits at the right, aligned to
                                    // the bottom of the amount column.
                                    currentInvoice.dueDate?.let { dueDate ->
                                        Text(
                                            color = AppThemeValues.colors.textSecondary,
                                            fontSize = 12.sp,
                                            text = "Vencimento: $dueDate",
                                        )
                                    }
                                }
                            }

                            // The Pix button needs both conditions: the payment type is PIX and
                            // the invoice's order status is PENDING. A PIX invoice with no order,
                            // or one in any other state, shows no button.
                            if (details.paymentMethod?.type == "PIX" && currentInvoice.order?.status == "PENDING") {
                                Spacer(modifier = Modifier.height(16.dp))

                                // Unlike the other buttons, this one does not use the screen
                                // callback. It builds a TaggedAction with tag 19, the Context and
                                // the current invoice. It is remembered on both, so it is rebuilt
                                // when the invoice object changes.
                                RoundButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    type = "BRAND_SECONDARY",
                                    text = "Gerar código Pix",
                                    onClick = remember(context, currentInvoice) {
                                        { TaggedAction(tag = 19, first = context, second = currentInvoice).invoke() }
                                    },
                                    size = "LARGE",
                                )
                            }
                        }
                    }
                    // This gap sits inside the invoice branch, so without an invoice the next card
                    // follows directly after the 24dp gap above.
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // This card is shown in every case, even when details is null. It uses code 9, a
                // 40dp arrow padding and the right-page arrow icon.
                CardInfo(
                    function = remember(function) { ActionInvoker(function, 9) },
                    paddingArrow = 40.dp,
                    resIcon = R.drawable.ic_arrow_page_right,
                ) {
                }
                Spacer(modifier = Modifier.height(24.dp))

                // The billing day card always shows its title. It becomes tappable with code 10
                // only when canChangeBillingDay is exactly true, mirroring the payment card.
                val billingDay = details?.billingDay
                if (details != null && billingDay != null) {
                    CardInfo(
                        function = if (details.canChangeBillingDay == true) remember(function) { ActionInvoker(function, 10) } else null) {

                        Text(
                            color = AppThemeValues.colors.textSecondary,
                            modifier = Modifier,
                            fontSize = 14.sp,
                            text = "Dia da cobrança",
                            textAlign = TextAlign.Start,
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // A null billing day title shows as empty text under the "Dia da cobrança"
                        // label.
                        Text(
                            color = AppThemeValues.colors.textPrimary,
                            modifier = Modifier,
                            fontSize = 16.sp,
                            text = billingDay.title.orEmpty(),
                            textAlign = TextAlign.Start,
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }

                val vehicles = details?.vehicles
                // The card has code 11 no matter what canChangeVehicles holds. The arrow is shown
                // only when that flag is exactly false: false shows it, while true or null hide
                // it.
                if (details != null && vehicles != null) {
                    CardInfo(
                        isOpenArrow = details.canChangeVehicles == false,
                        function = remember(function) { ActionInvoker(function, 11) },
                        gravityArrow = Alignment.TopEnd,
                    ) {
                        Text(
                            color = AppThemeValues.colors.textSecondary,
                            modifier = Modifier,
                            fontSize = 14.sp,
                            text = "Veículos",
                            textAlign = TextAlign.Start,
                        )
                        // Each vehicle is looked up by plate during composition, and the result is
                        // not remembered. The lookup therefore runs again for every vehicle on
                        // each recomposition of this card.
                        vehicles.forEachIndexed { index, monthlyVehicle ->
                            // Falls back to a bare vehicle built from the plate when it cannot be resolved
                            val vehicle = try {
                                vehicleFromPlate(monthlyVehicle.registrationPlate)
                            } catch (e: Exception) {
                                Vehicle().apply {
                                    registrationPlate = monthlyVehicle.registrationPlate
                                    model = monthlyVehicle.type
                                }
                            }
                            // A lookup that returns null skips both the row and its divider. Only
                            // a thrown exception reaches the fallback above.
                            vehicle?.let {
                                VehicleRaw(vehicle = it)
                                // Dividers go only between rows, never after the last one. For
                                // three vehicles, indexes 0 and 1 get a divider and index 2 does
                                // not, giving two dividers in all.
                                if (index < vehicles.size - 1) {
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .background(DividerColor.copy(alpha = 0.3f))
                                    )
                                }
                            }
                        }
                    }
                }

                // The terms card does not need details to be non-null beyond reaching termsUrl. It
                // opens the URL through OpenUrlAction with the number 1 and the Context,
                // remembered on both.
                val termsUrl = details?.termsUrl
                if (termsUrl != null) {
                    // The leading gap sits inside the branch, so when there are no terms the
                    // layout does not leave an empty 24dp hole.
                    Spacer(modifier = Modifier.height(24.dp))
                    CardInfo(
                        function = remember(context, termsUrl) {
                            OpenUrlAction(termsUrl, 1, context)
                        },
                        paddingArrow = 40.dp,
                        resIcon = R.drawable.ic_arrow_page_right,
                    ) {

                    }
                }

                val bottomCard = details?.bottomCard
                if (details != null && bottomCard != null) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The bottom card has a transparent background with a 1dp border at 20%
                    // divider alpha and 20dp corners. No function is passed here, so its behaviour
                    // comes from CardInfo's own default.
                    CardInfo(
                        modifier = Modifier.border(
                            1.dp,
                            DividerColor.copy(alpha = 0.2f),
                            RoundedCornerShape(20.dp)
                        ),
                        background = Color.Transparent,
                        paddingArrow = 40.dp,
                        resIcon = R.drawable.ic_arrow_page_right,
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The warning icon's tint depends on the style: WARNING gets RGB
                            // 249,194,1 and ERROR gets RGB 217,26,0. Any other style, including
                            // null, uses the secondary text colour.
                            val color: Color = when (bottomCard.style) {
                                "WARNING" -> Color(249, 194, 1)
                                "ERROR" -> Color(217, 26, 0)
                                else -> AppThemeValues.colors.textSecondary
                            }

                            Image(
                                modifier = Modifier
                                    .size(26.dp),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(color, BlendMode.SrcIn),
                                painter = painterResource(R.drawable.ic_warning_card),
                                contentDescription = "icon"
                            )

                            Spacer(modifier = Modifier.width(width = 15.dp))
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The bold title appears only when one is present. The text below
                                // it is independent, so either can be shown alone.
                                bottomCard.title?.let {
                                    Text(
                                        color = AppThemeValues.colors.textPrimary,
                                        modifier = Modifier,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        text = it,
                                        textAlign = TextAlign.Start
                                    )
                                }
                                // The 2dp gap lives inside the text branch, so a card with only a
                                // title has no extra space below it.
                                bottomCard.text?.let { text ->
                                    val replacedText = text.replace("<a>", "<highlight>").replace("</a>", "</highlight>")
                                    Spacer(modifier = Modifier.height(2.dp))
                                    // Link taps are handed to SwitchedFunction1 with the number
                                    // 22, the whole details object and the Context, applied to the
                                    // tapped URLSpan. The handler is remembered on details and the
                                    // Context.
                                    HtmlText(
                                        modifier = Modifier,
                                        text = replacedText,
                                        textAlign = TextAlign.Start,
                                        fontSize = 14.sp,
                                        onLinkClick = remember(details, context) { { span: URLSpan -> SwitchedFunction1(22, details, context)(span) } },
                                        highlightStyle = "HIGHLIGHT_PRIMARY",
                                        color = AppThemeValues.colors.textSecondary
                                    )
                                }
                            }
                        }
                    }
                }

                // The hire button appears only when showHireButton is exactly true. It invokes the
                // callback through ActionInvoker with code 6.
                if (details?.showHireButton == true) {
                    Spacer(modifier = Modifier.height(24.dp))
                    RoundButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = "BRAND_SECONDARY",
                        text = "Contratar novo plano",
                        onClick = remember(function) { { ActionInvoker(function, 6).invoke() } },
                        size = "LARGE"
                    )
                }

                // The cancel button appears only when cancelable is exactly true. It uses the
                // error stroke style and code 7.
                if (details?.cancelable == true) {
                    Spacer(modifier = Modifier.height(24.dp))
                    RoundButton(
                        modifier = Modifier.fillMaxWidth(),
                        type = "STATUS_ERROR_STROKE",
                        text = "Cancelar plano",
                        onClick = remember(function) { { ActionInvoker(function, 7).invoke() } },
                        size = "LARGE"
                    )
                }

                // The bottom spacer adds the navigation bar's inset to a fixed 40dp so the last
                // button can scroll clear of the system bar. A 48dp inset gives an 88dp spacer,
                // and with no bar it stays at 40dp.
                val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                Spacer(modifier = Modifier.height(40.dp + bottomPadding))
            }
    }
}

/**
 * Dark preview of a pending invoice. The "Pendente" tag keeps the amount and due date visible, and
 * the payment card has no edit icon because changes are off. The hire button shows, the cancel
 * button does not, the vehicles card shows its arrow and the WARNING bottom card is tinted yellow.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Dark Mode - Pending Payment",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun ParkingMonthlyCredentialDetailsPreviewDark() {
    // No payment method or terms URL is passed, so those parts follow the model's defaults. The
    // callback is left at the screen's default empty lambda.
    val details = CredentialDetails(
        id = "67890",
        garage = ParkingGarage(
            id = 2,
            name = "Garagem Shopping Center",
            address = "Av. Paulista, 1000 - Bela Vista, São Paulo - SP"
        ),
        plan = ParkingGaragePlans(
            planId = 102,
            description = "Plano Mensal - Moto",
            vehicleType = VehicleType(mapOf("url" to "moto_image_url"), 2, description = "Moto"),
            value = 250.0f,
            formattedValue = "<highlight>R$ 250,00</highlight>/mês"
        ),
        billingDay = BillingDay(title = "Dia 5", billingDay = 5),
        vehicles = listOf(
            MonthlyParkingVehicle(
                111222333L,
                "MOT1A23",
                "Moto",
                mapOf("url" to "moto_image_url"),
                mapOf("brandUrl" to "honda_brand_url")
            )
        ),
        vehicleTypeImage = null,
        value = 250.0f,
        discounts = emptyList(),
        parkingPlanActive = "PIX_QRCode456",
        currentInvoice = PaymentInvoice(
            month = "Novembro 2024",
            dueDate = "05/11",
            formattedValue = "R$ 250,00",
            status = "Pendente",
            tag = Tag("Pendente", "YELLOW"),
            urlDownloadInvoice = null
        ),
        pixQrCode = null,
        canChangePaymentType = false,
        canChangeBillingDay = false,
        showHireButton = true,
        cancelable = false,
        availableBilling = listOf(
            BillingDay(title = "Dia 5", billingDay = 5)
        ),
        canChangeVehicles = false,
        maxVehicles = 1,
        bottomSheetInfo = BottomSheetInfo(
            title = "Alterar veículo",
            message = "Você só pode alterar o veículo após o pagamento da fatura atual.",
            callToAction = "Entendi"
        ),
        displayCancellationDate = "05/12/2024",
        bottomCard = BottomCard(
            style = "WARNING",
            title = "Atenção",
            text = "Sua fatura está pendente. <a>Clique aqui</a> para mais informações.",
            link = "https://ajuda.example.com"
        ),
        status = "Active",
        statusBar = null,
        invoiceTerm = "Pending",
        totalProRate = 0f,
        totalValue = 250.0f,
        totalInvoice = 0f,
        accessionAval = null,
        accessionForm = listOf(
            MonthlyParkingVehicle(
                444555666L,
                "OLD1B23",
                "Moto",
                mapOf("url" to "old_moto_url"),
                mapOf("brandUrl" to "yamaha_brand_url")
            )
        )
    )
    // The Scaffold content ignores the padding it is given, which is what the lint suppression on
    // this preview covers. Its transparent background lets the preview background show through.
    AppTheme {
        Scaffold(
            backgroundColor = Color.Transparent,
            topBar = {}
        ) {
            ParkingMonthlyCredentialDetails(
                details = details
            )
        }
    }
}

/**
 * Light preview of a paid, editable plan. The "Pago" tag hides the amount, original value and due
 * date. With canChangePaymentType true, the payment card is tappable and shows the edit icon, and
 * the two vehicles are separated by one divider.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Light Mode - Active Plan",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ParkingMonthlyCredentialDetailsPreviewLight() {
    // canChangeVehicles is true, so the vehicles card shows no arrow. cancelable is true and
    // showHireButton false, so only the cancel button appears, and no bottom card is passed.
    val details = CredentialDetails(
        id = "12345",
        garage = ParkingGarage(
            id = 1,
            name = "Estacionamento Central Plaza",
            address = "Rua das Flores, 123 - Centro, São Paulo - SP"
        ),
        plan = ParkingGaragePlans(
            planId = 101,
            description = "Plano Mensal - Carro",
            vehicleType = VehicleType(mapOf("url" to "image_url"), 1, description = "Carro"),
            value = 450.0f,
            formattedValue = "<highlight>R$ 450,00</highlight>/mês",
            originalFormattedValue = "<strike>R$ 200,00</strike>"
        ),
        billingDay = BillingDay(title = "Dia 10", billingDay = 10),
        vehicles = listOf(
            MonthlyParkingVehicle(987654321L, "ABC1D23", "Sedan", mapOf("url" to "car_image_url"), mapOf("brandUrl" to "brand_image_url")),
            MonthlyParkingVehicle(987654322L, "XYZ9A87", "SUV", mapOf("url" to "car_image_url"), mapOf("brandUrl" to "brand_image_url"))
        ),
        vehicleTypeImage = null,
        value = 450.0f,
        discounts = listOf(
            Discount(1L, "Desconto Cliente Fiel", 45.0f, "R$ 45,00", "percentage")
        ),
        parkingPlanActive = "QRCode123",
        currentInvoice = PaymentInvoice(
            month = "Novembro 2024",
            dueDate = "10/11",
            formattedValue = "R$ 405,00",
            originalFormattedValue = "<strike>R$ 200,00</strike>",
            status = "Pago",
            tag = Tag("Pago", "GREEN"),
            urlDownloadInvoice = "http://example.com/invoice.pdf"
        ),
        pixQrCode = null,
        canChangePaymentType = true,
        canChangeBillingDay = true,
        showHireButton = false,
        cancelable = true,
        availableBilling = listOf(
            BillingDay(title = "Dia 1", billingDay = 1),
            BillingDay(title = "Dia 10", billingDay = 10),
            BillingDay(title = "Dia 15", billingDay = 15),
            BillingDay(title = "Dia 20", billingDay = 20)
        ),
        canChangeVehicles = true,
        maxVehicles = 3,
        displayCancellationDate = "31/12/2024",
        status = "Active",
        statusBar = null,
        invoiceTerm = "Completed",
        totalProRate = 45.0f,
        totalValue = 450.0f,
        totalInvoice = 405.0f,
        accessionAval = "2024-11-01"
    )
    // Same wrapper as the dark preview: the padding argument is unused and the background stays
    // transparent.
    AppTheme {
        Scaffold(
            backgroundColor = Color.Transparent,
            topBar = {}
        ) {
            ParkingMonthlyCredentialDetails(
                details = details
            )
        }
    }
}

/**
 * Preview of a cancelled plan. The "Pago" tag hides the invoice amount, and the ERROR bottom card
 * tints its icon red. The hire button is shown while the cancel button is not.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Light Mode - Cancelled Plan",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun ParkingMonthlyCredentialDetailsPreviewCancelled() {
    // availableBilling is empty and every change flag is false, so the payment and billing day
    // cards are not tappable. The vehicles card shows its arrow.
    val details = CredentialDetails(
        id = "99999",
        garage = ParkingGarage(
            id = 3,
            name = "Estacionamento Vila Madalena",
            address = "Rua Harmonia, 456 - Vila Madalena, São Paulo - SP"
        ),
        plan = ParkingGaragePlans(
            planId = 103,
            description = "Plano Mensal - Carro Premium",
            vehicleType = VehicleType(mapOf("url" to "car_image_url"), 1, description = "Carro"),
            value = 650.0f,
            formattedValue = "<highlight>R$ 650,00</highlight>/mês"
        ),
        billingDay = BillingDay(title = "Dia 15", billingDay = 15),
        vehicles = listOf(
            MonthlyParkingVehicle(777888999L, "CAR1C23", "Sedan Premium", mapOf("url" to "premium_car_url"), mapOf("brandUrl" to "bmw_brand_url"))
        ),
        vehicleTypeImage = null,
        value = 650.0f,
        discounts = emptyList(),
        currentInvoice = PaymentInvoice(
            month = "Outubro 2024",
            dueDate = "15/10",
            formattedValue = "R$ 650,00",
            status = "Pago",
            tag = Tag("Pago", "GREEN"),
            urlDownloadInvoice = "http://example.com/invoice_oct.pdf"
        ),
        pixQrCode = null,
        canChangePaymentType = false,
        canChangeBillingDay = false,
        showHireButton = true,
        cancelable = false,
        availableBilling = emptyList(),
        canChangeVehicles = false,
        maxVehicles = 1,
        displayCancellationDate = "31/10/2024",
        bottomCard = BottomCard(
            style = "ERROR",
            title = "Plano Cancelado",
            text = "Seu plano foi cancelado e estará válido até 31/10/2024. <a>Saiba mais</a>",
            link = "https://ajuda.example.com/cancelamento"
        ),
        status = "Cancelled",
        statusBar = null,
        invoiceTerm = "Completed",
        totalProRate = 0f,
        totalValue = 650.0f,
        totalInvoice = 650.0f,
        accessionAval = "2024-10-01"
    )
    // The screen is wrapped in the same theme and transparent Scaffold as the other previews, and
    // it also ignores the content padding.
    AppTheme {
        Scaffold(
            backgroundColor = Color.Transparent,
            topBar = {}
        ) {
            ParkingMonthlyCredentialDetails(
                details = details
            )
        }
    }
}

/**
 * Lays out a centred bottom sheet body: a bold title, a secondary subtitle and one full-width
 * button. The button is always drawn. A null buttonText gives it an empty label, and a null action
 * makes the click do nothing because the invoke call is made with a safe call.
 */
@Composable
fun GenericStatusBottomSheet(
    title: String,
    subtitle: String,
    buttonText: String? = null,
    action: (() -> Unit)? = null
) {
    // The 25dp vertical padding frames the whole sheet, and the column centres every child
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier,
            color = AppThemeValues.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            text = title,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier,
            color = AppThemeValues.colors.textSecondary,
            fontSize = 14.sp,
            text = subtitle,
            textAlign = TextAlign.Center,
        )
        // The 10dp spacer is followed by the button's own 30dp top padding, leaving 40dp between
        // the subtitle and the button.
        Spacer(modifier = Modifier.height(10.dp))
        // The click lambda is created anew on each composition and reads action at tap time, so it
        // uses whatever action was last passed in.
        RoundButton(
            modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
            text = buttonText ?: "",
            size = "LARGE",
            type = "BRAND_SECONDARY",
            onClick = { action?.invoke() }
        )
    }
}
