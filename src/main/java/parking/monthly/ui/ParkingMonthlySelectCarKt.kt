package parking.monthly.ui

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import eb.SelectCarViewModel
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.ColorPalette
import app.debits.ui.LazyListContentLambda

/**
 * Preview entry registered twice, once with night mode on and once with it off, so the same
 * content is shown inside AppTheme under both day and night UI modes.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview("Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview("Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
fun ParkingMonthlySelectCarActivityPreview(
) {
    val multipleVehicles = remember {
        mutableStateOf(
            mutableListOf(
                Vehicle()
            )
        )
    }

    val viewModel: SelectCarViewModel = viewModel()

    AppTheme {

        Scaffold(
            content = { _ ->
            }
        )

    }
}

@Composable
fun ParkingMonthlySelectCar(
    multipleVehicles: List<Vehicle>?,
    viewModel: SelectCarViewModel,
    vehicleLimit: Int? = null,
    vehiclesOfMonthlyParking: List<Vehicle>? = null,
    vehicleType: String? = null,
    callbackEditVehicle: (() -> Unit)? = null,
    callbackClickNewVehicle: (() -> Unit)? = null,
) {
    // Subscribes to the view model's selected vehicles, so this composable recomposes whenever the
    // selection changes; the Continue button's enabled state below is derived from this value.
    val savedVehicles = viewModel.selectedVehicles.collectAsState()

    // Measured pixel size of the bottom overlay, shared between the overlay that writes it and the
    // list content that receives it; it stays IntSize.Zero until the overlay is first measured.
    val boxSize = remember { mutableStateOf(IntSize.Zero) }

    // Keeps only vehicles whose plate is not yet in the monthly parking list
    val multipleVehicles =
        if (
            multipleVehicles != null
        ) {
            // A vehicle is kept only when no monthly-parking entry has its plate with every "-"
            // removed; the other side is compared as stored, so "ABC-1234" matches an entry
            // "ABC1234". When vehiclesOfMonthlyParking is null, every vehicle is kept.
            var filteredVehicles = multipleVehicles.filter { v ->
                vehiclesOfMonthlyParking?.none { p ->
                    p.registrationPlate == v.registrationPlate?.replace(
                        "-", ""
                    )
                } ?: true
            }

            // The type filter is applied only when vehicleType has text, and it uses exact,
            // case-sensitive string equality. For example, type "MOTO" drops a vehicle whose type
            // is "moto". A null or empty vehicleType keeps every vehicle that survived the plate
            // check.
            if (!vehicleType.isNullOrEmpty()) {
                filteredVehicles = filteredVehicles.filter { v ->
                    v.type == vehicleType
                }
            }

            // The result can be empty when every vehicle is filtered out; that is different from
            // the null branch.
            filteredVehicles
        } else {
            // A null input list is passed on as null rather than turned into an empty list, so the
            // list content can tell "no data" apart from "nothing left after filtering".
            null
        }

    // The Box stacks its children in order, so the Column declared after the LazyColumn is drawn
    // over it, pinned to the bottom, while the list still fills the whole screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The list content is built from the filtered vehicles, the limit, the view model, the
        // collected selection and the same boxSize state that the overlay updates. This lets the
        // list respond to both the selection and the overlay's height.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { LazyListContentLambda(multipleVehicles, vehicleLimit, viewModel, savedVehicles, boxSize, 3).invoke(this) }
        )

        // The overlay is 90% opaque, so list rows behind it stay faintly visible. onSizeChanged
        // comes after the navigation-bar padding in the chain, so the height it stores excludes
        // that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(
                    alignment = Alignment.BottomCenter
                )
                .background(
                    AppTheme.colors.colorBackground.copy(
                        alpha = 0.9f
                    )
                )
                .padding(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .clickable(enabled = false) {
                }
                .onSizeChanged { size ->
                    boxSize.value = size
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button is disabled until at least one vehicle is selected in the view model.
            // When callbackEditVehicle is null, an enabled tap does nothing.
            Button(
                onClick = {
                    callbackEditVehicle?.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 20.dp
                    )
                    .height(55.dp),
                enabled = savedVehicles.value.isNotEmpty(),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorPalette.buttonBackground,
                    contentColor = Color.Black,
                    disabledBackgroundColor = ColorPalette.buttonDisabledBackground.copy(
                        alpha = 0.2f
                    ),
                    disabledContentColor = Color.Gray
                ),
                elevation = ButtonDefaults.elevation(0.dp)
            ) {
                // The button's label comes from continueButtonLambda, which is given this button's
                // row scope.
                ParkingMonthlyCheckoutComposables.continueButtonLambda(this)
            }

            Text(
                modifier = Modifier
                    .padding(
                        vertical = 30.dp
                    )
                    .clickable {
                        // The text stays clickable even without a callback; a null
                        // callbackClickNewVehicle just makes the tap a no-op.
                        callbackClickNewVehicle?.invoke()
                    },
                text = "Cadastrar outro veículo",
                color = AppTheme.colors.colorStater,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

// Bottom spacer item so the last rows are not hidden behind the bottom overlay
@Composable
fun renderBottomSpacerItem(
    boxSize: MutableState<IntSize>,
    scope: LazyItemScope
) {
    // The density is read here because boxSize holds raw pixels and the spacer is sized in dp.
    val density = LocalDensity.current
    Spacer(
        modifier = Modifier.size(
            width = 1.dp,
            height = with(density) {
                // The overlay's pixel height is converted to dp, and 40.dp is added as extra room.
                // For example, 300 px at density 2.0 becomes 150.dp, giving a 190.dp spacer.
                // Before the first measurement the spacer is just 40.dp. The 1.dp width keeps the
                // item from having zero size.
                boxSize.value.height.toDp()
            } + 40.dp
        ),
    )
}

@Composable
fun renderLimitItem(
    vehicleLimit: Int?,
    scope: LazyItemScope
) {
    // A null vehicleLimit is shown as 0. A limit of 3 reads "Escolha no máximo 3 veículos que irão
    // utilizar esse plano". The message is a fixed plural form whatever the number.
    Text(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            ),
        color = AppTheme.colors.colorStates,
        textAlign = TextAlign.Center,
        text = "Escolha no máximo " + ((vehicleLimit?: 0)) + " veículos que irão utilizar esse plano",
        fontSize = 16.sp,
    )
}

/**
 * Sheet content showing a centred bold title, a body and one action button stacked top to bottom.
 * Its padding is fixed, with 30.dp at the bottom.
 */
@Composable
fun HasPendingIssuesBottomSheet(
    title: String,
    body: String,
    callbackActionButton: (() -> Unit)? = null
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 20.dp,
                bottom = 30.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = title,
            color = AppTheme.colors.colorStater,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )

        // A 10.dp gap separates the title from the body. The button's own top padding supplies the
        // gap below the body.
        Spacer(
            modifier = Modifier.height(10.dp)
        )

        Text(
            modifier = Modifier,
            text = body,
            color = AppTheme.colors.colorStates,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp
        )

        // The type and size strings are passed through unchanged, so how they look is decided by
        // RoundButton. A null callbackActionButton leaves the button visible but makes a tap do
        // nothing.
        RoundButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            text = "Regularizar pagamento",
            type = "BRAND_SECONDARY",
            size = "LARGE",
            elevation = 0.dp,
            onClick = {
                callbackActionButton?.invoke()
            }
        )
    }
}
