/*
 * Composable building blocks for the tag delivery status list: centred headings, cards for the
 * order's vehicles and its delivery address, a FAQ entry row and a bottom spacer. Each is an
 * extension on LazyItemScope, so a LazyColumn item block can call it directly. Through JvmName and
 * JvmMultifileClass, their compiled forms join the other TagUiKt files in one Java facade class,
 * so top-level names must stay unique across those files. The spacer reads a MutableState<IntSize>
 * owned by its caller and follows whatever size the caller writes there.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.VehicleRepository
import app.compose.ui.CustomCardColumnComponent
import app.compose.ui.CustomCardRowComponent
import app.compose.ui.HtmlText
import app.compose.ui.VehicleRaw
import app.compose.util.ComposeHelpers
import app.faq.FaqCallbacks
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

/**
 * The title adds no vertical padding of its own, leaving the gap below it to whatever item
 * follows; the 28sp line height on 20sp text gives wrapped titles room.
 */
@Composable
fun LazyItemScope.deliveryTitleItem(title: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
        text = title,
        color = AppTheme.colors.textPrimary(),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp
    )
}

@Composable
fun LazyItemScope.deliverySubtitleItem(title: String) {
    // Chained paddings add up: the first gives 20dp on each side, then the second adds 30dp below
    // the text.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .padding(bottom = 30.dp),
        text = title,
        color = AppTheme.colors.textSecondary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}

/**
 * Card listing the order's vehicles, each with an icon for its own manual portability state; an
 * empty list leaves only the title and, when flagged, the message.
 */
@Composable
fun LazyItemScope.deliveryVehiclesCard(
    order: TagOrder,
    title: String,
    manualPortabilityMessage: String,
    vehicles: List<TagOrderVehicle>,
    usingLicencePlate: Boolean
) {
    // Only an exact true turns the border to the warning colour; false and null both fall back to
    // the card background colour.
    CustomCardColumnComponent(
        outerPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 15.dp),
        borderColor = (if (order.manualPortabilityNeeded == true) AppTheme.colors.warning() else AppTheme.colors.cardBackground())
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            text = title,
            color = AppTheme.colors.textPrimary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )
        // Same strict true check as the background, so the message shows only on a
        // warning-coloured card.
        if (order.manualPortabilityNeeded == true) {
            HtmlText(
                modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                text = manualPortabilityMessage,
                textAlign = TextAlign.Start,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                0,
                color = AppTheme.colors.textSecondary(),
            )
        }
        // Vehicles are composed in list order without keys, so each row's remembered value belongs
        // to its position rather than to a particular vehicle. remember has no keys either, so the
        // value built on first composition is kept even if usingLicencePlate or the repository's
        // contents change later.
        vehicles.forEach { vehicle ->
            val value = remember {
                // With usingLicencePlate the row is built from the plate alone; otherwise the full
                // vehicle is looked up in VehicleRepository by that plate.
                if (usingLicencePlate) Vehicle(
                    registrationPlate = vehicle.registrationPlate
                ) else
                    VehicleRepository.findVehicleByPlate(vehicle.registrationPlate)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight 1f gives the vehicle all the width the row has left after the status
                // icon, which takes 28dp: 8dp of start padding plus its 20dp size.
                VehicleRaw(vehicle = value,
                    modifier = Modifier.weight(weight = 1f),
)
                // Each vehicle carries its own flag, so one card can mix attention icons and check
                // marks.
                val imageId =
                    if (vehicle.manualPortabilityNeeded == true) R.drawable.ic_atention else R.drawable.bullet_check_mark
                // Only the attention icon is tinted, using SrcIn so its shape takes the warning
                // colour; the check mark keeps the drawable's own colours.
                Image(
                    modifier = Modifier.padding(start = 8.dp).size(size = 20.dp),
                    painter = painterResource(imageId),
                    contentDescription = null,
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale.Fit,
                    colorFilter = if (vehicle.manualPortabilityNeeded == true) ColorFilter.tint(
                        AppTheme.colors.warning(), BlendMode.SrcIn
                    ) else null,
                )
            }
        }
    }
}

/**
 * Card showing the delivery address as street and number, an optional district line, then city,
 * state and CEP.
 */
@Composable
fun LazyItemScope.deliveryAddressCard(userAddress: UserAddress) {
    // A 0dp top padding and a 20dp bottom padding let this card sit directly under the item above
    // it, with a 20dp gap below.
    CustomCardColumnComponent(
        outerPadding = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${userAddress.street}, ${userAddress.number}",
            color = AppTheme.colors.textPrimary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )
        // The district line is left out entirely when district is null, rather than shown empty.
        userAddress.district?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                color = AppTheme.colors.textSecondary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp
            )
        }
        // Joins the parts into one line; for city Curitiba, state PR and zip 80000-000 it reads
        // Curitiba/PR - CEP: 80000-000.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${userAddress.city}/${userAddress.state} - CEP: ${userAddress.zipCode}",
            color = AppTheme.colors.textSecondary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
        )
    }
}

/**
 * Row that opens the FAQ flow through FaqCallbacks, passing the caller's callback along with the
 * fixed value 21.
 */
@Composable
fun LazyItemScope.deliveryStatusCallbackItem(
    callback: (String) -> Unit
) {
    // remember keyed on callback builds a new FaqCallbacks only when the caller passes a different
    // callback, so recompositions with the same callback reuse the same click handler.
    CustomCardRowComponent(
        paddingValues = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
        onCardClick = remember(callback) { FaqCallbacks(callback, 21) as () -> Unit }
    ) {
        Image(
            modifier = Modifier.padding(start = 10.dp, end = 15.dp).size(size = 30.dp),
            painter = painterResource(R.drawable.scooter),
            contentDescription = null,
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit,
            alpha = 1.0f
        )
        // weight 1f lets the label fill what the icons leave: 55dp before it (10dp + 30dp + 15dp)
        // and 38dp after it (8dp + 30dp).
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(R.string.faq_button),
            color = AppTheme.colors.textPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp
        )
        // SrcIn tinting recolours the arrow's opaque pixels with iconSecondary, so the arrow
        // follows the theme whatever the drawable's own colour.
        Image(
            modifier = Modifier.padding(start = 8.dp).size(size = 30.dp),
            painter = painterResource(R.drawable.ic_arrow_right_gray),
            contentDescription = null,
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Fit,
            alpha = 1.0f,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconSecondary(), BlendMode.SrcIn),
        )
    }
}

// Bottom spacer whose height follows the measured height kept in [state].
@Composable
fun LazyItemScope.deliveryStatusStateItem(state: MutableState<IntSize>) {
    // Read here, outside the modifier, because LocalDensity can only be read inside a composable.
    val density = LocalDensity.current
    // Reading state.value here subscribes this item to the state, so each new size recomposes it;
    // a height of 240px at density 3 becomes 80dp, and IntSize.Zero gives 0dp.
    Spacer(
        modifier = ComposeHelpers.sizedModifier(
            height = density.run { state.value.height.toDp() },
            width = 20,
            modifier = Modifier,
            padding = 0.dp
        )
    )
}
