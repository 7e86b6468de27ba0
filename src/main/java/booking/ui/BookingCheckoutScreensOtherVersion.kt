// App code of another version in booking/ui/BookingCheckoutScreens.kt: the checkout preview builds a
// BookingCheckout with a 16-value constructor (dates, place, plate, prices, tolerance text) and a BookingAvailabilityItem
// with parkName/garageId/address/...; this version's BookingCheckout (server model: id, total, fare, fees, terms,
// summary, footer) and BookingAvailabilityItem have none of these. Only Java preview glue names it. Moved here
// unchanged; the file stays out of the build.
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
 * Renders one fixed checkout in the dark-mode preview. Every model is built from literals on each
 * composition, with no state, remember or callbacks, so the screen always shows the same static
 * case.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun BookingCheckoutPreview() {
    // BookingOrder takes its values by position. The nulls and false flags are passed as they
    // stand, and the object is not read here; it is only handed to the screen below.
    val order = BookingOrder(
        10L,
        "PREBOOKING",
        12L,
        "2023-05-23T17:53:49Z",
        "PENDING",
        90.00f,
        "CREDIT",
        null,
        null,
        false,
        false,
        null,
        null,
        "Pagamento confirmado...",
        54298L,
    )
    // The fare uses named arguments. It has one discount whose label carries highlight markup
    // inside the text, isDiscountApplied and supportsPromotionCode both false, and two benefit
    // labels. This preview therefore covers a fare whose discount is listed but not applied and
    // which takes no promotion code. The subtotal of 100, the discount value of 15 and the total
    // of 120 are all literals; nothing here derives the total from the subtotal and discounts.
    val fare = BookingFare(
        id = 1L,
        garageGroupId = 1L,
        garage = BookingGarage(id = 1L, name = "Estacionamento Oficila Aeroporto de Viracopos"),
        subtotal = 100f,
        discounts = listOf(
            BookingDiscount(
                discountId = 8L,
                title = "Boreal - 15 %",
                label = "Seguradora Boreal <highlight>-15%</highlight>",
                value = 15f,
            )
        ),
        total = 120f,
        isDiscountApplied = false,
        supportsPromotionCode = false,
        benefits = listOf(
            "RECOMENDADO PARA VOCÊ",
            "MAIS BARATO"
        ),
    )
    // BookingCheckout is built by position, with an availability item and a Terms object nested in
    // it. The terms text wraps the link words in anchor markup, and the document's address sits in
    // the separate url field. The timestamps are ISO-8601 strings in UTC (the Z suffix) and are
    // passed as plain text, not as date objects. The item's padded strings and the timezone text
    // go in exactly as written, spaces included.
    val checkout = BookingCheckout(
        12.0f,
        null,
        "2025-10-12T02:59:59Z",
        "LAZER PARQUE AURORA",
        3039L,
        "2025-10-11T03:00:00Z",
        BookingAvailabilityItem(
            parkName = "Parque Aurora",
            garageId = "29",
            address = "VINHEDO",
            addressState = "SP",
            thumbnail = "https://thumbor.example/RW2ev166Qgp2xIt8h8MQPqt45jg=/999x405/smart/filters:proportion(1)/https://storage.example/library/ParqueAurora500X375.jpg",
            originalFare = " ORIGINAL ",
            garagePark = " PARK ",
            date = " DATE ",
            timezone = " America / Sao_Paulo ",
            paymentAtStorePreference = 60,
            isModifiable = true,
        ),
        null,
        "2025-10-10T12:50:02Z",
        "ABC-1234",
        80.0f,
        68.0f,
        Terms(
            url = "https://static.example/reserva/ReservadeVagas-TermosdeUso-10_09_2025.pdf",
            text = "Li e concordo com os <a>termos de uso</a>.",
        ),
        null,
        null,
        "Tolerância para entrada e saída: 2h antes e 2h depois do horário da reserva.",
    )

    // The Scaffold's padding parameter is ignored here, because the screen handles the bottom
    // inset itself through the spacer item.
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {},
        backgroundColor = AppTheme.colors.background,
    ) {
        // BookingCheckoutScreen is the Scaffold's only content. The topBar is empty, so nothing
        // sits above it, and the theme's background colour fills the area behind it. fare, order
        // and checkout are passed by name, so the order of the arguments here does not matter.
        BookingCheckoutScreen(
            fare = fare,
            order = order,
            checkout = checkout,
        )
    }
}

