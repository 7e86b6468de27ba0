/*
 * Composable rows and headers that display one vehicle: an image loaded by Coil's AsyncImage, an
 * optional uppercased model name from CurrencyFormatter.vehicleName, the registration plate drawn
 * through TextAutoResize, and a trailing arrow, chevron, pencil or selection indicator. Every
 * function takes its data as parameters except HeaderVehicle, which falls back to
 * BottomSheetState.selectedVehicle when no vehicle is passed. Selection and clicks are reported
 * through caller-supplied callbacks, and no function holds state of its own. Under
 * LocalInspectionMode several texts are replaced by fixed samples, so the previews render without
 * real data.
 */
package app.compose.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import app.theme.AppFont
import app.theme.AppTheme
import app.theme.AccentColor
import app.util2.CurrencyFormatter
import app.ui.modifier.getNonScaledSp

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehiclePlate
import br.com.jalravo.ftz.R

import java.util.Locale
import java.util.regex.Pattern

/**
 * Draws a 90 dp header: vehicle image, a text column, then either a 50 dp action slot or a 20 dp
 * spacer. With no vehicle argument and nothing in the bottom-sheet selection, it shows the empty
 * state instead: the add-car drawable, the no-vehicles string in the highlight colour, and a plus
 * icon in place of the drop-down arrow.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun HeaderVehicle(modifier: Modifier = Modifier, vehicle: Vehicle? = null, showAction: Boolean = true, hideYear: Boolean = false) {
    // An explicit argument wins; otherwise the header shows whatever vehicle the bottom sheet
    // currently holds.
    val mVehicle = vehicle ?: BottomSheetState.selectedVehicle.value
    val vehicleModel = CurrencyFormatter.vehicleName(mVehicle)
    val inspectionMode = LocalInspectionMode.current
    val is_model_fit = LocalInspectionMode.current
    val has_vehicle = mVehicle != null
    // The same drawable is passed as both placeholder and error, so it shows while the image loads
    // and when imageUrl fails to load.
    val vehicle_res = if (has_vehicle) R.drawable.vehicle_placeholder else R.drawable.ic_add_car
    // title is read only in the empty-state branch below; with a vehicle, the model and plate
    // texts are used instead.
    val title = if (has_vehicle) vehicleModel?:"" else stringResource(R.string.global_no_vehicles_register)
    // Without a vehicle, the image gets 5 dp of inset at top and bottom and a 16 dp start inset
    // instead of 20 dp.
    val paddingTop = if (has_vehicle) 0.dp else 5.dp
    val paddingStart = if (has_vehicle) 20.dp else 16.dp
    Row(modifier = modifier
        .fillMaxWidth()
        .height(90.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = mVehicle?.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(88.dp)
                .offset(y = 4.dp)
                .padding(start = paddingStart, top = paddingTop, end = 0.dp, bottom = paddingTop),
            placeholder = painterResource(vehicle_res),
            error = painterResource(vehicle_res),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit)
        // The 0.1 and 1 weights split the width left over after the image and trailing slot in a
        // 1:10 ratio. For example, 220 dp left gives a 20 dp gap and a 200 dp text column.
        Spacer(Modifier.weight(0.1f))
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (showAction) Alignment.Start else Alignment.End) {
            if(has_vehicle) {
                // Skipped when the name is null or empty; the plate then stands alone, centred
                // vertically by Arrangement.Center.
                if(!vehicleModel.isNullOrEmpty()) {
                    Text(
                        text = if (is_model_fit) "honda fit" else vehicleModel.uppercase(),
                        color = colorResource(R.color.textColorPrimary).copy(alpha = 0.5f),
                        fontSize = getNonScaledSp(11.sp),
                        fontWeight = FontWeight.Bold,
                        textAlign = if(showAction) TextAlign.Start else TextAlign.End,
                        maxLines = 1
                    )
                }
                // No plate means no plate line; TextAutoResize is given a 10–32 sp range and the
                // column's full width to fit into.
                mVehicle?.registrationPlate?.let {
                    TextAutoResize(text = it,
                        fontSizeRange = FontSizeRange(10.sp, 32.sp),
                        modifier= Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp),
                        color = colorResource(R.color.textColorPrimary),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFont.getFontFamily(),
                        textAlign = if(showAction) TextAlign.Start else TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                }
                // The year line is dropped when hideYear is true or when the vehicle has no year.
                if(!hideYear) {
                    mVehicle?.year?.let {
                        Text(
                            text = if (inspectionMode) "honda fit" else it.toInt().toString(),
                            color = colorResource(R.color.textColorPrimary).copy(alpha = 0.5f),
                            fontSize = getNonScaledSp(15.sp),
                            fontWeight = FontWeight.Normal,
                            textAlign = if(showAction) TextAlign.Start else TextAlign.End,
                            maxLines = 1
                        )
                    }
                }
            } else {
                Text(
                    text = title,
                    color = AppTheme.colors.highlight,
                    fontSize = getNonScaledSp(16.sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
        }
        // The fixed 50 × 90 dp box aligns its icon to the end. The icon's end padding is 20 dp for
        // the arrow and 30 dp for the plus, which moves the plus further in from the edge.
        if(showAction) {
            Box(modifier = Modifier
                .width(50.dp)
                .height(90.dp),
                contentAlignment = Alignment.CenterEnd) {
                val arrow_res = if (has_vehicle) R.drawable.ic_arrow_drop_down else R.drawable.ic_plus
                val padding = if(has_vehicle) 20.dp else 30.dp
                Image(painter = painterResource(arrow_res), contentDescription = "arrow",
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(14.dp)
                        .padding(end = padding),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(AccentColor, BlendMode.SrcIn))
            }
        } else {
            Spacer(Modifier.width(20.dp))
        }
    }
}


/**
 * Variant header whose height depends on compact. Its default vehicle is evaluated on each call
 * inside composition: previews get a sample with only a plate, and real callers that omit the
 * argument get null and the empty state. Unlike HeaderVehicle, it never reads the bottom-sheet
 * selection.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun HeaderVehicleNew(modifier: Modifier = Modifier, vehicle: Vehicle? = if (LocalInspectionMode.current) Vehicle(registrationPlate = "ZUL-0000") else null, showChevron: Boolean = true, compact: Boolean = false) {
    val mHeight = if(compact) 90.dp else 105.dp
    val hasVehicle = vehicle != null
    // The chevron and start alignment need both the flag and a vehicle. Without a vehicle the
    // chevron stays hidden even if showChevron is true, and the column aligns its contents to the
    // end.
    val showChevronAndText = showChevron && hasVehicle
    val inspectionMode = LocalInspectionMode.current
    // Definir textos manualmente al fallback
    val vehicleModel = if (inspectionMode) "Modelo" else CurrencyFormatter.vehicleName(vehicle)?.uppercase(Locale.getDefault())
    val paddingTop = 5.dp
    val paddingStart = if (hasVehicle) 20.dp else 16.dp

    Row(modifier = modifier.fillMaxWidth().height(mHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // The image fills the row height minus 5 dp top and bottom. The add-car drawable serves as
        // placeholder and error whether or not a vehicle is present.
        AsyncImage(
            model = vehicle?.imageUrl,
            contentDescription = "Vehicle image",
            modifier = Modifier.fillMaxHeight().padding(start = paddingStart, top = paddingTop, end = 0.dp, bottom = paddingTop),
            placeholder = painterResource(R.drawable.ic_add_car),
            error = painterResource(R.drawable.ic_add_car),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit)
        Spacer(Modifier.width(16.dp))
        // The column's weight of 1 takes all width left after the image, the fixed 16 dp gap, the
        // optional chevron and the final spacer.
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (showChevronAndText) Alignment.Start else Alignment.End) {
            if(hasVehicle) {
                if(vehicleModel != null){
                    Text(
                        modifier = Modifier,
                        text = vehicleModel,
                        color = colorResource(R.color.textColorPrimary).copy(alpha = 0.5f),
                        fontSize = getNonScaledSp(14.sp),
                        fontWeight = FontWeight.Bold,
                        textAlign = if(showChevronAndText) TextAlign.Start else TextAlign.End,
                        lineHeight = getNonScaledSp(20.sp),
                        maxLines = 1
                    )
                }
                vehicle?.registrationPlate?.let {
                    TextAutoResize(text = it,
                        fontSizeRange = FontSizeRange(10.sp, 31.sp),
                        modifier= Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp),
                        color = colorResource(R.color.textColorPrimary),
                        fontWeight = FontWeight(400),
                        fontFamily = AppFont.getFontFamily(),
                        textAlign = if(showChevronAndText) TextAlign.Start else TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                }
            } else {
                // The border is applied before the padding, so it encloses the 20 × 12 dp inset. A
                // 100 dp corner radius exceeds half the text's height, so the outline draws as a
                // pill.
                Text(
                    text = stringResource(R.string.global_no_vehicles_register_new),
                    modifier = Modifier.border(2.dp, AccentColor, RoundedCornerShape(100.dp)).padding(horizontal = 20.dp, vertical = 12.dp),
                    color = AppTheme.colors.highlight,
                    fontSize = getNonScaledSp(14.sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = getNonScaledSp(20.sp),
                    maxLines = 1
                )
            }
        }
        // A 24 dp chevron tinted with the accent colour; the 20 dp spacer after it is added in
        // every case.
        if(showChevronAndText) {
            Image(
                painter = painterResource(R.drawable.chevron_down),
                contentDescription = "arrow",
                modifier = Modifier
                    .wrapContentWidth()
                    .size(24.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AccentColor, BlendMode.SrcIn)
            )
        }
        Spacer(Modifier.width(20.dp))
    }
}


/**
 * A 75 dp card with 20 dp rounded corners in cardBackground, built from a VehiclePlate rather than
 * a Vehicle. It shows the plate image, the formatted plate aligned to the end, and, when editable,
 * a pencil icon tinted with tint.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun VehicleItem(modifier: Modifier = Modifier, plate: VehiclePlate? = null, editable: Boolean = true, tint: Color = AppTheme.colors.highlight) {
    val painterPlaceholder = painterResource(R.drawable.vehicle_placeholder)
    val containerColor = AppTheme.colors.cardBackground
    // The caller's modifier comes first, so any padding it carries sits outside the card
    // background.
    val container_modifier = modifier.fillMaxWidth().height(75.dp).background(containerColor, RoundedCornerShape(20.dp))
    Row(modifier = container_modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = plate?.imageUrl,
            contentDescription = "Vehicle image",
            modifier = Modifier
                .height(55.dp).offset(y = 4.dp).padding(start = 20.dp),
            placeholder = painterPlaceholder,
            error = painterPlaceholder,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit)
        Spacer(Modifier.weight(0.1f))
        // Inspection mode shows a fixed sample; otherwise the plate is normalised here, and a null
        // plate yields an empty string.
        TextAutoResize(text = if (LocalInspectionMode.current) "ZUL-1234" else {
                plate?.registrationPlate?.let {
                    // Hyphens and spaces are removed first, so "ABC-1234" and "ABC 1234" both
                    // become "ABC1234" before the length test.
                    var formatted = it.replace("-", "").replace(" ", "")
                    // Only a 7-character stripped plate is split, into its first 3 and last 4
                    // characters. Any other length is shown stripped, e.g. "AB 12" becomes "AB12".
                    if (formatted.length == 7) {
                        val prefix = formatted.substring(0, 3)
                        val suffix = formatted.substring(3, 7)
                        // The separator between letters and digits depends on the plate format
                        val separator = if (CurrencyFormatter.isMercosul(prefix + suffix)) " "
                            else if ((prefix + suffix).length < 7 || !Pattern.matches("[A-Z]{3}[0-9]{4}", prefix + suffix)) ""
                            else "-"
                        // The separator is spliced into the format pattern. It can only be a
                        // space, a hyphen or nothing, so it never adds a % specifier.
                        formatted = String.format(Locale.getDefault(), "%s" + separator + "%s", prefix, suffix)
                    }
                    formatted
                } ?: ""
            },
            fontSizeRange = FontSizeRange(15.sp, 26.sp),
            modifier= Modifier
                .weight(1f)
                .padding(top = 5.dp, end = 15.dp),
            color = colorResource(R.color.textColorPrimary),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFont.getFontFamily(),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
        // When not editable, a 20 dp spacer keeps the same right margin that the pencil's end
        // padding gives.
        if(editable) {
            Box(modifier = Modifier.wrapContentWidth().fillMaxHeight(), contentAlignment = Alignment.CenterEnd) {
                val end = 20.dp
                Image(painter = painterResource(R.drawable.ic_pencil_edit), contentDescription = "arrow",
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = end),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn))
            }
        } else {
            Spacer(Modifier.width(20.dp))
        }
    }
}

/**
 * Draws a bare plate string with a separator after its third character, sized between 15 and 31 sp
 * and only as wide as its content.
 */
@Composable
fun VehiclePlate(plate: String) {
    // Input shorter than 7 characters draws nothing. The check runs on the raw string, before
    // hyphens and spaces are stripped.
    if (plate.length < 7) {
        return
    }
    val plateString: String = plate.replace("-", "", false).replace(" ", "", false)
    // The first three characters, a separator, then the rest: "ABC1234" becomes "ABC-1234", or
    // "ABC 1234" when isMercosul accepts the stripped string. Characters past the seventh stay in
    // the suffix.
    TextAutoResize(text = plateString.take(3) + (if (CurrencyFormatter.isMercosul(plateString)) " " else "-") + plateString.substring(3),
        fontSizeRange = FontSizeRange(15.sp, 31.sp),
        modifier= Modifier.wrapContentWidth(),
        color = colorResource(R.color.textColorPrimary),
        fontWeight = FontWeight(400),
        fontFamily = AppFont.getFontFamily(),
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1)
}

@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun VehiclePlatePreview() {
    // Preview input with a hyphen, which is stripped and then re-inserted by the formatting.
    VehiclePlate("ZUL-0000")
}

/**
 * An 80 dp vehicle row with no start inset on the image. active sets the image to full or 0.8
 * alpha and picks the plate colour. compact hides the model line, aligns the plate to the end and
 * drops the trailing 20 dp spacer.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun VehicleRaw(modifier: Modifier = Modifier, vehicle: Vehicle? = null, active: Boolean = true, compact: Boolean = false) {
    val painterPlaceholder = painterResource(R.drawable.vehicle_placeholder)
    Row(modifier = modifier.fillMaxWidth().height(if(active) 80.dp else 80.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        val vehicleModel = CurrencyFormatter.vehicleName(vehicle)
        AsyncImage(model = vehicle?.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(88.dp).offset(y = 4.dp).alpha(if(active) 1f else 0.8f),
            placeholder = painterPlaceholder,
            error = painterPlaceholder,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit)
        Spacer(Modifier.weight(0.1f))
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            // The model line needs a non-empty name and the non-compact layout.
            if(vehicleModel != null && vehicleModel.isNotEmpty() && !compact) {
                Text(
                    text = if (LocalInspectionMode.current) "honda fit" else vehicleModel.uppercase(),
                    color = colorResource(R.color.textColorPrimary).copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
            // A missing vehicle or plate renders as an empty string, so the row keeps its height
            // with no plate text.
            TextAutoResize(text = if (LocalInspectionMode.current) "ZUL-1234" else vehicle?.registrationPlate ?: "",
                fontSizeRange = FontSizeRange(15.sp, 32.sp),
                modifier= Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                color = if(active) AppTheme.colors.r() else AppTheme.colors.colorStates,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFont.getFontFamily(),
                textAlign = if(compact) TextAlign.End else TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
        if(!compact) {
            Spacer(Modifier.width(20.dp))
        }
    }
}

/**
 * A 90 dp selectable row. Tapping anywhere on it hands the vehicle to onSelect. When onSelect is
 * given, a 22 dp radio button or checkbox is drawn at the end, tinted with tint, reflecting the
 * selected flag.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun VehicleSelectItem(modifier: Modifier = Modifier, vehicle: Vehicle? = null, selected: Boolean = false, onSelect: ((Vehicle)->Unit)? = null, tint: Color = AccentColor, multiSelect: Boolean = false, showYear: Boolean = true) {
    // Despite the names, checkedRes holds the unselected drawable and uncheckedRes the selected
    // one. The image below picks uncheckedRes when selected is true, so a selected row shows the
    // selected drawable. multiSelect switches both from radio to checkbox art.
    var checkedRes = R.drawable.radio_unselected
    var uncheckedRes = R.drawable.radio_selected
    if(multiSelect) {
        checkedRes = R.drawable.checkbox_unselected
        uncheckedRes = R.drawable.checkbox_selected
    }
    val painterPlaceholder = painterResource(R.drawable.vehicle_placeholder)
    // The click lambda calls onSelect only when one was supplied; with onSelect null the tap does
    // nothing.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(90.dp)
        .clickable {
            onSelect?.invoke(vehicle!!)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        val vehicleModel = CurrencyFormatter.vehicleName(vehicle)
        AsyncImage(model = vehicle?.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(88.dp).offset(y = 4.dp).padding(start = 20.dp),
            placeholder = painterPlaceholder,
            error = painterPlaceholder,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit)
        Spacer(Modifier.weight(0.1f))
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            // The model line appears only for a non-empty name; the plate below always renders,
            // empty when there is no vehicle or plate.
            if(!vehicleModel.isNullOrEmpty()) {
                Text(
                    text = if (LocalInspectionMode.current) "honda fit" else vehicleModel.uppercase(),
                    color = colorResource(R.color.textColorPrimary).copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
            TextAutoResize(text = if (LocalInspectionMode.current) "ZUL-1234" else vehicle?.registrationPlate ?: "",
                fontSizeRange = FontSizeRange(15.sp, 32.sp),
                modifier= Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.textColorPrimary),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFont.getFontFamily(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            // Year is shown only when showYear is true and the vehicle has a year; it passes
            // through toInt before being turned back into text.
            if(showYear) {
                vehicle?.year?.let {
                    Text(
                        text = if (LocalInspectionMode.current) "honda fit" else it.toInt()
                            .toString(),
                        color = colorResource(R.color.textColorPrimary).copy(alpha = 0.5f),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }
            }
        }
        // The indicator is omitted when onSelect is null. A radio indicator is clipped to a
        // circle, while a checkbox keeps its square edges.
        if(onSelect != null) {
            var modifierImage: Modifier = Modifier.size(22.dp)
            if(!multiSelect) {
                modifierImage = modifierImage.clip(CircleShape)
            }
            Image(painter = painterResource(if(selected) uncheckedRes else checkedRes),
                contentDescription = "",
                modifier = modifierImage,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn))
        }
        // The 20 dp end margin is added whether or not the indicator is shown.
        Spacer(Modifier.width(20.dp))
    }
}
