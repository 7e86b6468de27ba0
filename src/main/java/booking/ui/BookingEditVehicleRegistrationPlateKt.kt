/*
 * Shows a vehicle picker: a scrolling list of vehicles, an add button after the last item, and a
 * footer with a confirm button overlaid at the bottom of the screen. The list items and the
 * confirm button share one saved selection state. The footer reports its measured height, and a
 * spacer at the end of the list grows to that height so the footer does not cover the last
 * entries. The confirm button reports the chosen vehicle to the caller only when one is selected.
 */
@file:JvmName("BookingEditVehicleRegistrationPlateKt")

package booking.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.Vehicle

/**
 * The scaffold's content lambda does not use the padding it is given, so the lint warning about
 * that is suppressed here.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun EditVehicleRegistrationPlatePreview() {
    // Preview with three sample plates. Index 2 is passed as the starting choice, so "ZUL-0003" is
    // shown as selected.
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {
            ToolBar()
        },
        backgroundColor = AppTheme.colors.background,
        content = {
            val vehicles = listOf("ZUL-0001", "ZUL-0002", "ZUL-0003").map { Vehicle(registrationPlate = it) }
            VehicleListSelect(vehicle = vehicles[2], list = vehicles)
        },
    )
}

/**
 * Both callbacks are optional. When they are null, tapping add or confirm does nothing.
 */
@Composable
fun VehicleListSelect(
    modifier: Modifier = Modifier,
    list: List<Vehicle>,
    onAddClick: (() -> Unit)? = null,
    onVehicleSelected: ((Vehicle) -> Unit)? = null,
    vehicle: Vehicle? = null,
) {
    // Only the first value of the vehicle parameter is used. Later recompositions with a different
    // vehicle keep the current selection, because rememberSaveable has no keys here.
    val selectedVehicle: MutableState<Vehicle?> =
        rememberSaveable { mutableStateOf(vehicle) }
    // Starts at zero, so the first frame has no bottom spacer. After the footer is measured, the
    // new size triggers a recomposition that adds the spacer. Plain remember is enough, since the
    // size is measured again after any restore.
    val footerSize = remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each row gets the full list and the shared selection state, so selecting a row
            // changes the value that the confirm button reads.
            items(list.size) { VehicleListItemContent(list, selectedVehicle)(this, it) }
            item {
                Spacer(modifier = Modifier.height(20.dp))
                FloatingActionButton(
                    onClick = { onAddClick?.invoke() },
                    backgroundColor = ColorPalette.fabBackground,
                ) {
                    Icon(imageVector = Icons.Rounded.Add, contentDescription = "Add")
                }
                // Converts the footer's pixel height to dp using the current density. For example,
                // 240 px at density 3 gives 80 dp.
                val footerBoxSize = with(LocalDensity.current) {
                    footerSize.value.height.toDp()
                }
                // Leaves room below the list so the last items are not hidden by the footer
                Spacer(
                    modifier = ComposeHelpers.sizedModifier(
                        width = 20,
                        height = footerBoxSize,
                        modifier = Modifier,
                    )
                )
            }
        }
        // Drawn after the LazyColumn, so it sits on top of it. The half-transparent background
        // lets the list show through underneath. The bottom padding adds the navigation bar inset
        // to 20 dp.
        Box(
            Modifier
                .onSizeChanged { footerSize.value = it }
                .align(Alignment.BottomCenter)
                .background(AppTheme.colors.background.copy(alpha = .5f))
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp + ComposeHelpers.getNavigationBarBottomPadding(WindowInsets),
                ),
        ) {
            // When nothing is selected, the let block is skipped and no callback runs.
            RoundButton(
                modifier = Modifier.fillMaxWidth(),
                text = "CONFIRMAR",
                type = "BRAND_SECONDARY",
                size = "LARGE",
                onClick = {
                    selectedVehicle.value?.let { onVehicleSelected?.invoke(it) }
                },
            )
        }
    }
}
