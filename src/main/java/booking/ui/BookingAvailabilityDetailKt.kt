/*
 * Builds the booking availability detail screen: a scrolling list of the location header, map
 * card, benefits checklist, discount labels and a trailing spacer, with a price footer pinned to
 * the bottom of a Box and drawn over the list. The footer reports its measured size into a shared
 * state value, and the spacer item reads that value to pad the end of the list, so the last card
 * can scroll clear of the footer. The preview renders a sample fare in light and dark mode.
 */
@file:JvmName("BookingAvailabilityDetailKt")

package booking.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import br.com.dormerix.zonaazul.model.booking.BookingDiscount
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.jalravo.ftz.R
import app.booking.ui.BookingCardCheckListNew
import app.booking.ui.BookingCardFooterPriceNew
import app.booking.ui.BookingCardMapNew
import app.booking.ui.BookingHeaderLocation
import java.util.ArrayList

@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BookingAvailabilityDetailPreview() {
    BookingAvailabilityDetailScreen(
        modifier = Modifier,
        fare = BookingFare(
            id = 1L,
            garageGroupId = 1L,
            garage = BookingGarage(id = 1L, name = "Estacionamento Oficila Aeroporto de Viracopos"),
            subtotal = 100.0F,
            discounts = listOf(
                BookingDiscount(
                    discountId = 8L,
                    title = "Porto - 15 %",
                    label = "Porto Seguro <highlight>-15%</highlight>",
                    value = 15F
                )
            ),
            total = 120.0F,
            isDiscountApplied = false,
            supportsPromotionCode = false,
            benefits = listOf(
                "RECOMENDADO PARA VOCÊ",
                "MAIS BARATO"
            )
        )
    )
}

@Composable
fun BookingAvailabilityDetailScreen(
    modifier: Modifier = Modifier,
    fare: BookingFare? = null,
    onFooterClick: (() -> Unit)? = null,
    onSelect: ((String) -> Unit)? = null
) {
    // Holds the footer's last measured pixel size, starting at IntSize.Zero, so the trailing
    // spacer has zero height until the footer has been laid out once; remember keeps it across
    // recompositions.
    val footerHeight = remember { mutableStateOf(IntSize.Zero) }
    stringResource(R.string.booking_coupon)

    // Box draws its children in order, so the footer, declared after the LazyColumn, is drawn on
    // top of it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 20.dp),
                content = {
                    headerLocationItem(fare)
                    cardMapItem(fare, onSelect)
                    highlightsItem(fare?.benefits)
                    discountsItem(fare?.discounts?.mapNotNullTo(ArrayList()) { it.label })
                    spacerItem(footerHeight)
                }
            )

            BookingCardFooterPriceNew(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { footerHeight.value = it },
                fare = fare,
                onClick = { onFooterClick?.invoke() }
            )
        }
    )
}

/**
 * Header row with 20 dp above and 15 dp below; a null fare is passed through to the header as is.
 */
private fun LazyListScope.headerLocationItem(fare: BookingFare?) {
    item {
        Spacer(modifier = Modifier.height(20.dp))
        BookingHeaderLocation(info = fare)
        Spacer(modifier = Modifier.height(15.dp))
    }
}

private fun LazyListScope.cardMapItem(fare: BookingFare?, onSelect: ((String) -> Unit)?) {
    item {
        BookingCardMapNew(
            garage = fare?.garage,
            onClick = { tagClicked ->
                onSelect?.invoke(tagClicked)
            }
        )
        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * A null highlights list is handed to the checklist unchanged.
 */
private fun LazyListScope.highlightsItem(highlights: List<String>?) {
    item {
        BookingCardCheckListNew(
            tag = "HIGHLIGHT",
            title = stringResource(R.string.booking_benefits),
            checklist = highlights
        )
        Spacer(modifier = Modifier.height(15.dp))
    }
}

private fun LazyListScope.discountsItem(discounts: ArrayList<String>?) {
    item {
        BookingCardCheckListNew(
            tag = "DISCOUNTS",
            title = stringResource(R.string.booking_discount_available),
            checklist = discounts,
            footer = "Desconto será aplicado na etapa de pagamento."
        )
        Spacer(modifier = Modifier.height(15.dp))
    }
}

// Leaves room at the end of the list for the footer drawn over it.
private fun LazyListScope.spacerItem(footerHeight: MutableState<IntSize>) {
    // The pixel height is converted with the current density, e.g. 240 px at density 3.0 gives an
    // 80 dp spacer.
    item(content = {
        val sp: Dp = with(LocalDensity.current) { footerHeight.value.height.toDp() }
        Spacer(modifier = Modifier.size(1.dp, sp))
    })
}
