/*
 * Builds the booking checkout screen in Compose: a scrolling list with an optional order-status
 * banner and the session card, and a payment footer pinned to the bottom of a Box drawn over it.
 * The footer reports its measured size through onSizeChanged into a MutableState shared with the
 * last list item. That item adds a spacer equal to the footer height plus the navigation bar
 * inset, so the list can scroll its content clear of the footer. Fare, order and checkout are all
 * nullable, and values derived from a missing source are null. User actions go to optional
 * callbacks, and a terms link opens a view intent.
 */
package booking.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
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

import app.booking.ui.BookingCardCheckoutNew
import components.FooterPayment
import extensions.convertAnchorsToUnderline
import app.ui.modifier.selectableClick
import app.theme.AppTheme
import app.util2.AppUtils

import br.com.dormerix.zonaazul.model.AdditionalSummaryItem
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingCheckout
import br.com.dormerix.zonaazul.model.booking.BookingDiscount
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingFilter
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R

import java.util.Locale

/**
 * Each callback is optional and is called with a safe invoke, so a null callback turns its click
 * into a no-op. discountId picks which entry of fare.discounts names a non-coupon discount in the
 * footer.
 */
@Composable
fun BookingCheckoutScreen(
    fare: BookingFare?,
    order: BookingOrder?,
    checkout: BookingCheckout?,
    cardSubtitle: String? = null,
    terms: Terms? = null,
    additionalSummary: List<AdditionalSummaryItem>? = null,
    onOrderClick: (() -> Unit)? = null,
    onOrderChange: ((BookingOrder) -> Unit)? = null,
    discountId: Long? = null,
    onFareChange: ((BookingFare) -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    onFooterClick: (() -> Unit)? = null,
) {
    // The context is read here during composition because the terms click lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Size of the payment footer; the list reserves this space at its end so the footer never covers content
    val currentHeightDp = remember { mutableStateOf(IntSize.Zero) }

    // The list fills the screen from the top, while the footer is aligned to the bottom on its
    // own. The footer is declared later, so it is drawn on top of the list.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Item order is the status banner (only when order is non-null), then the session block,
        // then the spacer that reserves room for the footer.
        LazyColumn(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
            ),
            content = {
                order?.let { statusItem(it, onOrderChange) }
                sessionItem(checkout, cardSubtitle)
                navigationBarSpacerItem(currentHeightDp)
            }
        )

        // A null fare counts as no discount applied, so no promo name is built.
        val isDiscountApplied = fare?.isDiscountApplied == true
        // Each summary item becomes a map keyed "title", "value" and "style", which is the form
        // passed to FooterPayment. A null list stays null.
        val additionalSummaryMapped = additionalSummary?.map {
            mapOf(
                "title" to it.title,
                "value" to it.value,
                "style" to it.style,
            )
        }

        // With a coupon whose code is "abc", the name is the coupon string followed by "ABC".
        // Without a coupon, it is "Desconto" followed by the title of the discount whose id equals
        // discountId.
        val appliedPromoName = if (isDiscountApplied) {
            val discountApplied = fare?.appliedDiscount
            // A missing appliedDiscount is treated as not a coupon, so the name comes from the
            // discounts list.
            val isCoupon = discountApplied?.isPromotionCodeApplied ?: false
            // When several discounts share the id, the first match wins.
            val discount = fare?.discounts?.find { it.discountId == discountId }
            val codeName = discountApplied?.promotionCode
            val prefix = if (isCoupon) stringResource(R.string.booking_coupon) else "Desconto"
            val name = if (isCoupon) codeName?.uppercase(Locale.getDefault()) else discount?.title
            "$prefix $name"
        } else {
            null
        }

        // The resource text is lowercased and then only its first character is title-cased in the
        // default locale, so "SUBTOTAL" becomes "Subtotal".
        val subtotalLabel = stringResource(R.string.payment_google_pay_subtotal).lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

        val nonCancelableInfo = checkout?.nonCancelableInfo

        // onSizeChanged writes the footer's pixel size into the shared state, which recomposes the
        // spacer item. In preview mode the tax label is fixed. Otherwise it is the checkout's
        // service fee title, and an empty title is replaced by the AppUtils label for "booking".
        // The fee prefers the fare's value over the checkout's. The discount link is offered only
        // when the fare supports promotion codes, and its wording depends on whether a discount is
        // already applied.
        FooterPayment(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { currentHeightDp.value = it },
            moneyValue = fare?.total,
            onMoneyClick = { onOrderClick?.invoke() },
            subTitleInfo = null,
            subTitleInfoIsVisible = true,
            isGooglePay = true,
            subtotalLabel = subtotalLabel,
            subtotalValue = fare?.subtotal,
            discountName = appliedPromoName,
            discountValue = fare?.discount,
            taxName = if (LocalInspectionMode.current) "Service fee" else checkout?.serviceFeeInfo?.title?.ifEmpty { AppUtils.getServiceFeeLabel("booking") },
            taxValue = fare?.serviceFee ?: checkout?.serviceFee,
            installmentsClick = { onFooterClick?.invoke() },
            buttonText = stringResource(R.string.global_payment_button_title),
            additionalSummary = additionalSummaryMapped,
            isButtonEnabled = true,
            termsText = terms?.text?.convertAnchorsToUnderline(),
            termsClick = terms?.url?.let { url ->
                { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            },
            onTermsAccepted = null,
            nonCancelableInfoText = nonCancelableInfo?.title,
            nonCancelableInfoClick = { onConfirm?.invoke() },
            discountAction = if (fare?.supportsPromotionCode == true)
                (if (isDiscountApplied) "<u>Alterar desconto</u>" else "<u>Aplicar desconto</u>") else null,
            onDiscountClick = { fare?.let { onFareChange?.invoke(it) } }
        )
    }
}

/**
 * The title, the card and the optional footer text sit in one lazy item, so they are measured and
 * scrolled as a single unit.
 */
@Suppress("FunctionNameCase")
private fun LazyListScope.sessionItem(
    checkout: BookingCheckout?,
    cardSubtitle: String?,
) {
    item {
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp),
            text = stringResource(R.string.booking_session_title),
            color = AppTheme.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = 28.sp,
        )

        BookingCardCheckoutNew(checkout, cardSubtitle)

        // The footer text is shown only when it is non-null. An empty string still takes up its
        // vertical padding.
        checkout?.footerText?.let { footerText ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                text = footerText,
                color = AppTheme.colors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            )
        }
    }
}

/**
 * Shows a tappable banner only for pending orders. Any other status gets a static error-styled
 * banner.
 */
@Suppress("FunctionNameCase")
private fun LazyListScope.statusItem(
    order: BookingOrder,
    onOrderChange: ((BookingOrder) -> Unit)? = null,
) {
    item {
        Box {
            // The match is exact and case-sensitive, so only the string "PENDING" counts as
            // pending.
            val isPending = order.status == "PENDING"

            // The background is the warning color when pending and the semantic color otherwise.
            // Clicks are enabled only when pending, so only a pending banner passes the order to
            // onOrderChange.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        color = if (isPending) AppTheme.colors.warning else AppTheme.colors.semanticColor,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .padding(horizontal = 10.dp)
                    .selectableClick(enabled = isPending, onClick = { onOrderChange?.invoke(order) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the text share one tint, black on the warning background and white
                // otherwise, so both stay readable on either color.
                val isPendingTint = if (isPending) Color.Black else Color.White
                Image(
                    painter = painterResource(
                        if (isPending) R.drawable.ic_info_message_clock else R.drawable.ic_notification_message_error
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(color = isPendingTint, blendMode = BlendMode.SrcIn),
                )
                // The weight makes the text take the space left between the icons. A null title
                // falls back to fixed Portuguese text.
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(weight = 1f)
                        .padding(horizontal = 15.dp),
                    text = order.title ?: "Aguardando pagamento",
                    color = isPendingTint,
                    fontSize = 14.sp,
                )

                // The chevron marks the banner as tappable, so it appears only in the pending
                // case.
                if (isPending) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_page_right),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(color = Color.Black, blendMode = BlendMode.SrcIn),
                    )
                }
            }
        }

        // The gap sits inside the same item, so it scrolls with the banner and disappears when
        // there is no order.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Suppress("FunctionNameCase")
private fun LazyListScope.navigationBarSpacerItem(currentHeightDp: MutableState<IntSize>) {
    // The spacer reads the shared size state when it composes, so it tracks the footer's height
    // whenever the footer is measured again.
    item {
        val density = LocalDensity.current
        // This is the bottom system navigation bar inset, already in dp.
        val navigationBarHeightDp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

        // The footer size arrives in pixels, so it is converted with the current density. For
        // example, a 300 px footer at density 2 gives 150 dp, and adding a 48 dp bar inset gives a
        // 198 dp spacer. Before the footer's first measure, IntSize.Zero leaves only the inset.
        // The width is zero, so the spacer takes no horizontal room.
        Spacer(
            modifier = Modifier.size(
                height = navigationBarHeightDp + with(density) { currentHeightDp.value.height.toDp() },
                width = 0.dp,
            )
        )
    }
}
