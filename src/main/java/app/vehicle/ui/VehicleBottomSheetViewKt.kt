/*
 * Bottom-sheet composables for the vehicle screens: cancelling a tag, showing a plain notice, and
 * picking fuel types, state, version, year or vehicle type. Each picker sheet keeps its own
 * remembered selection, seeded once from its `selected…` argument. A tap on a row, chip or card
 * updates that local state and then forwards the choice through the optional callback. The fuel
 * sheet is the one multi-select sheet: it reports its selection only when its save button is
 * pressed. The row and chip composables near the end take a plain `isSelected` flag and hold no
 * state of their own.
 */
@file:JvmName("VehicleBottomSheetViewKt")

package app.vehicle.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle

import app.compose.ui.BrazilianState
import app.compose.ui.HeaderVehicle
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.SlideToUnlock
import app.theme.AppTheme
import app.theme.SelectionColor
import app.theme.TagComboBackground
import app.ui.modifier.nonScaledSp
import app.util2.CurrencyFormatter

import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion
import br.com.jalravo.ftz.R

import app.vehicle.viewmodel.VehicleFormViewModel

/**
 * Confirmation sheet for cancelling the tag of `vehicle`. It shows a vehicle header and a tag card
 * with a removal badge over it, and ends with a slide control that calls `onConfirm` once the
 * slide completes.
 */
@Composable
fun BottomSheetCancelTag(vehicle: Vehicle? = null, onConfirm: (() -> Unit)? = null) {
    val cardPadding = 15.dp
    // Drives the slider's loading indicator. It starts false, and nothing in this composable sets
    // it back after a confirm, so the slider keeps loading for as long as this sheet stays in
    // composition.
    val state = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(top = 15.dp, bottom = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.tag_title_cancel_options), modifier = Modifier.wrapContentWidth().padding(horizontal = 20.dp), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(15.dp))
        Text(text = "Confirma o cancelamento da tag associada ao ve\u00edculo abaixo?", modifier = Modifier.wrapContentWidth().padding(horizontal = 20.dp), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(20.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = cardPadding).background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp)), horizontalAlignment = Alignment.CenterHorizontally) {
            HeaderVehicle(Modifier, vehicle, false, true)
            Box {
                // Called without `info`, so the serial line inside the tag card is not drawn here.
                ItemComboTag(Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp))
                // The Box stacks this badge over the tag card. `TopEnd` alignment with a 12dp
                // leftward and 2dp downward offset places it over the card's top-right corner,
                // inside the card's 20dp end padding.
                Image(painter = painterResource(R.drawable.ic_badge_remove), contentDescription = "icon", modifier = Modifier.height(25.dp).align(Alignment.TopEnd).offset(x = (-12).dp, y = 2.dp), contentScale = ContentScale.Fit)
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "Aten\u00e7\u00e3o: esta a\u00e7\u00e3o \u00e9 irrevers\u00edvel.", modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(20.dp))
        // `isDisabled` is fixed to false, so the only thing that changes the slider's look is
        // `state` going to loading.
        SlideToUnlock(Modifier.padding(horizontal = 20.dp), "CANCEL", text = stringResource(R.string.global_slide_to_cancel), isLoading = state.value, isDisabled = false) {
            // The loading flag is set before the callback runs, and it is set even when
            // `onConfirm` is null.
            state.value = true
            onConfirm?.invoke()
        }
    }
}

/**
 * Centred notice sheet. Title and message are each drawn only when non-null. With both null, the
 * sheet is an empty padded column.
 */
@Composable
fun BottomSheetInformation(title: String? = null, message: String? = null) {
    Column(modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 40.dp)) {
        if (title != null) {
            Text(text = title, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // This gap belongs to the title block, so it disappears along with the title.
            Spacer(modifier = Modifier.height(10.dp))
        }
        if (message != null) {
            Text(text = message, modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textSecondary, fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Multi-select sheet for fuel types. Chips toggle entries in a local list, and the list is handed
 * to `onSave` only when the save button is pressed.
 */
@Composable
fun BottomSheetSelectVehicleFuel(selectedFuels: List<FuelType?>? = null, fuelTypes: List<FuelType?>? = null, onSave: ((List<FuelType>) -> Unit)? = null) {
    // Selected fuels, compared by their `type` field rather than by object identity. Being a
    // snapshot list, any add or remove recomposes the chips that read it.
    val selected = remember { mutableStateListOf<FuelType>() }
    // Reset the selection whenever new fuel data arrives
    LaunchedEffect(selectedFuels, fuelTypes) {
        selected.clear()
        // Null entries are dropped so the list can stay non-nullable.
        selectedFuels?.let { selected.addAll(it.filterNotNull()) }
    }

    LazyColumn(modifier = Modifier.padding(top = 15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // When `fuelTypes` is null, the chip block is left out and only the save button appears.
        fuelTypes?.let { types ->
            item {
                FlowRow(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.Center, verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    for (type in types.filterNotNull()) {
                        VehicleFuelChip(
                            modifier = Modifier.padding(horizontal = 10.dp).clip(RoundedCornerShape(100.dp)).clickable {
                                // Toggle by `type`. With `[A]` selected, tapping A empties the
                                // list and tapping B gives `[A, B]`. `removeAll` clears every
                                // entry sharing the type, so duplicate seeds are also removed by
                                // one tap.
                                if (selected.any { it.type == type.type }) {
                                    selected.removeAll { it.type == type.type }
                                } else {
                                    selected.add(type)
                                }
                            },
                            type = type,
                            isSelected = selected.any { it.type == type.type }
                        )
                    }
                }
            }
        }
        item {
            Spacer(modifier = Modifier.height(30.dp))
            RoundButton(Modifier.fillMaxWidth().padding(horizontal = 20.dp), text = "Salvar", type = "BRAND", size = "LARGE") {
                // `toList()` passes a copy, so later toggles do not change the list the caller
                // received.
                onSave?.invoke(selected.toList())
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Single-select list of states. The highlighted row is the one whose `name` equals the remembered
 * value.
 */
@Composable
fun BottomSheetSelectVehicleState(selectedState: String? = null, states: List<BrazilianState>? = null, onSelect: ((String) -> Unit)? = null) {
    // `remember` has no key, so `selectedState` is read only on first composition; later changes
    // to the argument are ignored while the sheet stays composed.
    val selected = remember { mutableStateOf(selectedState) }
    // Height is capped at 55% of the space the parent allows, and the lazy list scrolls within
    // that.
    LazyColumn(modifier = Modifier.padding(top = 15.dp).fillMaxHeight(0.55f), horizontalAlignment = Alignment.CenterHorizontally) {
        items(states.orEmpty()) { stateItem ->
            VehicleStateItem(stateItem, { name ->
                selected.value = name
                // Local state is updated first so the radio moves at once, whether or not a
                // callback is given.
                onSelect?.invoke(name)
            }, selected.value == stateItem.name)
        }
    }
}

/**
 * Same pattern as the state picker, but rows are matched on the `version` string while the full
 * `VehicleVersion` is passed to `onSelect`.
 */
@Composable
fun BottomSheetSelectVehicleVersion(selectedVersion: String? = null, versions: List<VehicleVersion>? = null, onSelect: ((VehicleVersion) -> Unit)? = null) {
    // Read once on first composition; a later `selectedVersion` from the caller does not move the
    // highlight.
    val selected = remember { mutableStateOf(selectedVersion) }
    LazyColumn(modifier = Modifier.padding(top = 15.dp).fillMaxHeight(0.55f), horizontalAlignment = Alignment.CenterHorizontally) {
        items(versions.orEmpty()) { version ->
            VehicleVersionItem(version, { chosen ->
                selected.value = chosen.version
                // The whole object goes back to the caller; only its `version` string is kept
                // locally for highlighting.
                onSelect?.invoke(chosen)
            }, selected.value == version.version)
        }
    }
}

/**
 * Year picker. Equality of `Int?` values decides the highlight, so a null `selectedYear` matches
 * no row.
 */
@Composable
fun BottomSheetSelectVehicleYear(selectedYear: Int? = null, years: List<Int>? = null, onSelect: ((Int) -> Unit)? = null) {
    // Unkeyed `remember`: the initial year is read once on first composition and then owned by
    // this sheet.
    val selected = remember { mutableStateOf(selectedYear) }
    LazyColumn(modifier = Modifier.padding(top = 15.dp).fillMaxHeight(0.55f), horizontalAlignment = Alignment.CenterHorizontally) {
        items(years.orEmpty()) { year ->
            VehicleYearItem(year, { chosen ->
                selected.value = chosen
                // Each tap invokes the callback, even when re-tapping the year already selected.
                onSelect?.invoke(chosen)
            }, selected.value == year)
        }
    }
}

/**
 * Horizontal row of vehicle-type cards under a title. The highlighted card is the one whose
 * `vehicleType` code equals the remembered string.
 */
@Composable
fun BottomSheetVehicleType(vehicleTypes: List<VehicleType>? = null, selectedType: String? = null, onSelect: ((VehicleType) -> Unit)? = null) {
    // Seeded once from `selectedType`; later changes to the argument are not applied.
    val selected = remember { mutableStateOf(selectedType) }
    val itemSpacing = 15.dp
    Column(modifier = Modifier.padding(top = 15.dp, bottom = 40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.vehicles_add_vehicle_type_sheet_title), modifier = Modifier.wrapContentWidth().padding(horizontal = 20.dp), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(20.dp))
        // `Arrangement.Center` centres the cards when they are narrower than the screen; otherwise
        // the row scrolls.
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Each type adds two lazy items, a spacer and then its card. Three types give six
            // items: a 15dp gap before each card and none after the last. A null list leaves only
            // the title.
            vehicleTypes?.forEach { type ->
                item { Spacer(modifier = Modifier.width(itemSpacing)) }
                item {
                    VehicleTypeItem(type, { chosen ->
                        selected.value = chosen.vehicleType
                        onSelect?.invoke(chosen)
                    }, selected.value == type.vehicleType)
                }
            }
        }
    }
}

/**
 * Green tag card: a tinted tag icon on the left, and on the right an active-status label with a
 * dot and, if `info` is given, a serial line formatted by `CurrencyFormatter.formatSerial`.
 */
@Composable
fun ItemComboTag(modifier: Modifier = Modifier, info: String? = null) {
    // `modifier` goes first in the chain, so padding passed by the caller is applied outside the
    // fixed 70dp height and rounded background.
    Box(modifier = modifier.fillMaxWidth().height(70.dp).clip(RoundedCornerShape(20.dp)).background(TagComboBackground), contentAlignment = Alignment.Center) {
        Row(modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(R.drawable.ic_zul_plus_tag), contentDescription = "icon", modifier = Modifier.height(25.dp), contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(Color.White))
            // This weighted spacer takes all free width, pushing the status column to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    HtmlText(Modifier.padding(vertical = 6.dp), "ATIVA", TextAlign.Center, 14.sp.nonScaledSp, maxLines = 1, color = Color.White)
                    Spacer(modifier = Modifier.width(5.dp))
                    // Status dot, drawn as a 13dp circle in the theme's active colour.
                    Box(modifier = Modifier.size(13.dp).background(AppTheme.colors.statusActive, CircleShape))
                }
                if (info != null) {
                    Text(text = CurrencyFormatter.formatSerial(info), modifier = Modifier.wrapContentWidth(), color = AppTheme.colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.End)
                }
            }
        }
    }
}

/**
 * Preview of the vehicle-type sheet in two UI modes. With no arguments, that sheet renders only
 * its title and an empty row.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
fun VehicleBottomSheetScreen() {
    VehicleFormViewModel(SavedStateHandle())
    Scaffold(
        topBar = { },
        backgroundColor = Color.Transparent,
        content = { BottomSheetVehicleType() }
    )
}

/**
 * Pill-shaped fuel chip. Nothing is drawn when `type` or its `title` is null, so such entries
 * occupy no space in the flow row.
 */
@Composable
fun VehicleFuelChip(modifier: Modifier, type: FuelType?, isSelected: Boolean = false) {
    val title = type?.title
    if (title != null) {
        // The selection colour marks a chosen chip; others get the theme outline. Text colour
        // switches between primary and secondary the same way.
        val borderColor = if (isSelected) SelectionColor else AppTheme.colors.outline
        // The caller's modifier comes first, carrying the padding, clip and click handler. The
        // border and 20dp by 10dp inner padding are appended after it, so the click area is
        // clipped to the rounded shape.
        Text(
            text = title,
            modifier = modifier.background(Color.Transparent, RoundedCornerShape(100.dp)).clip(RoundedCornerShape(100.dp)).border(2.dp, borderColor, RoundedCornerShape(100.dp)).padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
            color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.1.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One 65dp state row: name on the left, radio icon on the right. The whole clipped row is
 * clickable and reports the state's `name`.
 */
@Composable
fun VehicleStateItem(stateItem: BrazilianState? = null, onSelect: ((String) -> Unit)? = null, isSelected: Boolean = false) {
    // A null `stateItem` makes the click a no-op, and its text shows as empty.
    Row(modifier = Modifier.fillMaxWidth().height(65.dp).clip(RoundedCornerShape(10.dp)).clickable { stateItem?.let { onSelect?.invoke(it.name) } }, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        Text(text = stateItem?.name ?: "", modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.width(20.dp))
        // The radio drawable is chosen only by `isSelected`; the empty description leaves the icon
        // unlabelled for accessibility.
        Image(painter = painterResource(if (isSelected) R.drawable.radio_selected else R.drawable.radio_unselected), contentDescription = "", modifier = Modifier.size(24.dp), contentScale = ContentScale.Fit)
        Spacer(modifier = Modifier.width(20.dp))
    }
}

/**
 * Square 100dp card for one vehicle type: an icon tinted by selection and, when present, a
 * description below it. A tap hands back the whole `VehicleType`.
 */
@Composable
fun VehicleTypeItem(type: VehicleType? = null, onSelect: ((VehicleType) -> Unit)? = null, isSelected: Boolean = false) {
    // Icon for the vehicle category, falling back to the car icon
    val iconRes = remember(type?.vehicleType) {
        // Mapping from type code to icon. Both motorcycle codes share one drawable, and any
        // unknown or null code falls back to the car icon.
        when (type?.vehicleType) {
            "CAR" -> R.drawable.vehicle_type_car
            "MOTORCYCLE", "MOTORCYCLE_COURIER" -> R.drawable.vehicle_type_motorcycle
            "TRUCK" -> R.drawable.vehicle_type_truck
            else -> R.drawable.vehicle_type_car
        }
    }
    val borderColor = if (isSelected) SelectionColor else AppTheme.colors.textPrimary
    // The border is drawn before `clip` and `clickable`, so the press ripple stays inside the
    // rounded corners. A null `type` ignores taps.
    Column(modifier = Modifier.size(100.dp).border(2.dp, borderColor, RoundedCornerShape(20.dp)).clip(RoundedCornerShape(20.dp)).clickable { type?.let { onSelect?.invoke(it) } }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        val iconTint = if (isSelected) SelectionColor else AppTheme.colors.textPrimary
        // `SrcIn` keeps the icon's shape but paints it fully in the tint, so one drawable serves
        // both the selected and the plain look.
        Image(painter = painterResource(iconRes), contentDescription = "icon", modifier = Modifier.wrapContentSize().height(25.dp), alignment = Alignment.Center, contentScale = ContentScale.FillWidth, colorFilter = ColorFilter.tint(iconTint, BlendMode.SrcIn))
        val description = type?.description
        // Without a description, the card shows only the centred icon and the 3dp gap is left out
        // too.
        if (description != null) {
            Spacer(modifier = Modifier.height(3.dp))
            Text(text = description, modifier = Modifier.wrapContentWidth(), color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Version row with the same layout as the state row. It shows `version`, or empty text when null,
 * and passes the whole object to `onSelect`.
 */
@Composable
fun VehicleVersionItem(version: VehicleVersion? = null, onSelect: ((VehicleVersion) -> Unit)? = null, isSelected: Boolean = false) {
    // Taps are ignored when `version` is null, because `let` never runs.
    Row(modifier = Modifier.fillMaxWidth().height(65.dp).clip(RoundedCornerShape(10.dp)).clickable { version?.let { onSelect?.invoke(it) } }, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        Text(text = version?.version ?: "", modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.width(20.dp))
        Image(painter = painterResource(if (isSelected) R.drawable.radio_selected else R.drawable.radio_unselected), contentDescription = "", modifier = Modifier.size(24.dp), contentScale = ContentScale.Fit)
        Spacer(modifier = Modifier.width(20.dp))
    }
}

/**
 * Year row with the same layout. The year is shown via `toString()` and an empty string when null;
 * taps on a null year do nothing.
 */
@Composable
fun VehicleYearItem(year: Int? = null, onSelect: ((Int) -> Unit)? = null, isSelected: Boolean = false) {
    Row(modifier = Modifier.fillMaxWidth().height(65.dp).clip(RoundedCornerShape(10.dp)).clickable { year?.let { onSelect?.invoke(it) } }, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        Text(text = year?.toString() ?: "", modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.width(20.dp))
        // The radio reflects only the `isSelected` flag from the parent list; this row keeps no
        // selection of its own.
        Image(painter = painterResource(if (isSelected) R.drawable.radio_selected else R.drawable.radio_unselected), contentDescription = "", modifier = Modifier.size(24.dp), contentScale = ContentScale.Fit)
        Spacer(modifier = Modifier.width(20.dp))
    }
}
