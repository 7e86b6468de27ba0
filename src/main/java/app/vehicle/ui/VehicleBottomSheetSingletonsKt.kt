/*
 * Holds top-level composable lambdas that LazyListSheetContent and a sample screen pass around as
 * values, each delegating to a private composable below. The three list titles and the fuel header
 * draw bold centered text with 20dp horizontal padding, followed by a spacer that separates them
 * from the rows. The toolbar and body lambdas build a screen from fixed sample values. It draws
 * one of each vehicle row type, a fuel chip in both selection states and a cancel tag.
 */
@file:JvmName("VehicleBottomSheetSingletonsKt")

package app.vehicle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.ToolBar
import app.theme.AppTheme

import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion
import br.com.jalravo.ftz.R


/**
 * Composable lambdas used by the vehicle bottom sheets and their preview.
 */


/** Title row of the year list. */
val `yearSheetTitle`: @Composable LazyItemScope.() -> Unit =  {
        invokeYearSheetTitle()
    }


/** Title row of the version list. */
val `versionSheetTitle`: @Composable LazyItemScope.() -> Unit =  {
        invokeVersionSheetTitle()
    }


/** Title row of the state list. */
val `versionSheetTitle2`: @Composable LazyItemScope.() -> Unit =  {
        invokeVersionSheetTitle2()
    }


/** Title and subtitle rows of the fuel list. */
val `fuelSheetHeader`: @Composable LazyItemScope.() -> Unit =  {
        invokeFuelSheetHeader()
    }


/** Toolbar of the preview screen. */
val `loginToolbar`: @Composable () -> Unit =  {
        invokeLoginToolbar()
    }


/** Body of the preview screen. */
val `sheetBody`: @Composable (PaddingValues) -> Unit =  { paddingValues ->
        invokeSheetBody(paddingValues)
    }


/**
 * wrapContentWidth sizes the text to its content, so TextAlign.Center only centers lines within
 * that width. Where the text sits across the item is left to the item's own layout.
 */
@Composable private fun LazyItemScope.invokeYearSheetTitle() {
        Text(
            text = stringResource(R.string.vehicles_detail_year_sheet_title),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            color = AppTheme.colors.primaryTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The spacer sets the gap before the first row: 20dp under the year, version and state
        // titles, 30dp under the fuel subtitle.
        Spacer(modifier = Modifier.height(20.dp))
    }


/**
 * Same layout as the year title; only the string resource differs.
 */
@Composable private fun LazyItemScope.invokeVersionSheetTitle() {
        Text(
            text = stringResource(R.string.vehicles_detail_version_sheet_title),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            color = AppTheme.colors.primaryTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
    }


/**
 * The back handler does nothing, so tapping back on this toolbar has no effect.
 */
@Composable private fun invokeLoginToolbar() {
        val backLabel = stringResource(R.string.login_title)
        // remember keeps one handler instance across recompositions, so ToolBar is not handed a
        // new callback on every frame.
        val backCallback = remember { {} }
        ToolBar(
            title = backLabel,
            onBackClick = backCallback
        )
    }


/**
 * Draws two stacked texts 5dp apart: a bold title in the primary text colour, then a medium-weight
 * subtitle in the secondary colour.
 */
@Composable private fun LazyItemScope.invokeFuelSheetHeader() {
        Text(
            text = stringResource(R.string.vehicles_detail_fuel_sheet_title),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            color = AppTheme.colors.primaryTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(R.string.vehicles_detail_fuel_sheet_subtitle),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            color = AppTheme.colors.secondaryColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // The 30dp gap, against 20dp under the other titles, leaves more room between the subtitle
        // and the first row.
        Spacer(modifier = Modifier.height(30.dp))
    }


/**
 * Identical to invokeVersionSheetTitle down to the vehicles_detail_version_sheet_title string, so
 * the else branch of LazyListSheetContent shows the same heading as variant 0.
 */
@Composable private fun LazyItemScope.invokeVersionSheetTitle2() {
        Text(
            text = stringResource(R.string.vehicles_detail_version_sheet_title),
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            color = AppTheme.colors.primaryTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
    }


/**
 * The padding passed in is applied to the Column, so every sample row is inset by whatever space
 * the caller's layout reserves.
 */
@Composable private fun invokeSheetBody(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val carType = VehicleType(vehicleType = "CAR", description = "Carro")
            VehicleTypeItem(type = carType)

            // remember keeps one no-op lambda across recompositions, so VehicleYearItem receives
            // the same onSelect instance each time.
            val onYearSelect = remember { { _: Int -> } }
            VehicleYearItem(year = 2025, onSelect = onYearSelect, isSelected = false)

            Divider(
                color = AppTheme.colors.secondaryColor(),
                thickness = 1.dp
            )

            val version = VehicleVersion(version = "Extreme 4x4 Tdi V6")
            // Passing null shows that VehicleVersionItem accepts a missing handler, unlike
            // VehicleYearItem above.
            VehicleVersionItem(version = version, onSelect = null, isSelected = false)

            Divider(
                color = AppTheme.colors.secondaryColor(),
                thickness = 1.dp
            )

            Spacer(modifier = Modifier.height(10.dp))
            // The same sample fuel type is drawn twice, first unselected and then selected, so
            // both chip states appear one above the other.
            VehicleFuelChip(
                modifier = Modifier,
                type = FuelType(
                    type = "gasoline",
                    title = "Gasolina"
                ),
                isSelected = false
            )

            Spacer(modifier = Modifier.height(10.dp))
            VehicleFuelChip(
                modifier = Modifier,
                type = FuelType(
                    type = "gasoline",
                    title = "Gasolina"
                ),
                isSelected = true
            )

            // A Vehicle built with its default arguments feeds the cancel tag.
            val vehicle = Vehicle()
            BottomSheetCancelTag(vehicle = vehicle)
        }
    }
