/*
 * Shows the given tag-order vehicles as a list under a title, with a translucent button box laid
 * over the bottom edge of the list. requestReleaseFlag chooses the mode: in request mode the rows
 * are read-only and the button opens the tag dashboard, clearing the task. Otherwise each row
 * carries a radio button, and the button returns the chosen vehicle together with its
 * manualPortabilityNeeded value. TagReleaseScreen owns two pieces of state and passes them into
 * tagReleaseContent: the selected vehicle, written by row taps, and the button box's measured
 * size, written by onSizeChanged and read by the trailing spacer item.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.jalravo.ftz.R

/**
 * With its defaults (a null list and request mode), the previews show only the header, the spacer
 * and an enabled shortcut button. The selectedVehicle parameter is the result callback, which is
 * separate from the local selection state with a similar name.
 */
@Composable
@Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
fun TagReleaseScreen(modifier: Modifier = Modifier,
                            vehicleList: List<TagOrderVehicle>? = null,
                            requestReleaseFlag: Boolean = true,
                            selectedVehicle: ((vehicle: TagOrderVehicle, portability: Boolean) -> Unit)? = null){

    // Measured size of the bottom button area, used to pad the end of the list
    val bottomPaddingSize = remember { mutableStateOf(IntSize.Zero) }

    // Starts at the first vehicle flagged selected (null when the list is null, empty, or none are
    // flagged); a tap on a row selects that vehicle.
    val selectecVehicle = remember(vehicleList) { mutableStateOf(vehicleList?.firstOrNull { it.selected == true }) }
    // The flag picks between fixed literal texts, which are handed to the list's header item.
    val title = if (requestReleaseFlag) "Liberação solicitada" else "Veículos com tags vinculadas"
    val subtitle = if (requestReleaseFlag) "A solicitação foi feita para as placas:" else "Para liberar, envie o CRLV do veículo:"

    // The list and the button box are stacked in the same Box, so the button draws over the list
    // bottom instead of shrinking it.
    Box(modifier = modifier
        .padding(horizontal = 20.dp, vertical = 0.dp)
        .fillMaxSize(), contentAlignment = Alignment.TopStart){
        //contents
        LazyColumn(content = { tagReleaseContent(requestReleaseFlag = requestReleaseFlag,
            vehicleList = vehicleList,
            title = title,
            subtitle = subtitle,
            selectedVehicle = selectecVehicle,
            bottomPaddingSize = bottomPaddingSize) })
        //bottom button
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(color = AppTheme.colors.background.copy(alpha = 0.8f))
                .onSizeChanged { bottomPaddingSize.value = it },
            contentAlignment = Alignment.TopStart){
            //contents
            val paddingBottom = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets)
            // LocalContext has to be read here, during composition, because a composition local
            // cannot be read inside the non-composable onClick lambda that uses it later.
            val context = LocalContext.current
            // Both texts depend only on requestReleaseFlag: a stroked LARGE shortcut in request
            // mode, a filled EXTRA_LARGE continue button otherwise.
            val buttonLabel = if (requestReleaseFlag) "Ir para Tag de pedágio" else ComposeHelpers.stringResourceById(R.string.global_continue_button_title)
            // The style and size are passed as plain strings, and their meaning is defined by
            // RoundButton.
            val buttonStyle = if(requestReleaseFlag) "BRAND_STROKE" else "BRAND"
            val buttonSize = if(requestReleaseFlag) "LARGE" else "EXTRA_LARGE"
            // In request mode the button is always enabled; otherwise it stays disabled until some
            // vehicle in the list has selected == true, including when the list is null or empty.
            val enabled = selectecVehicle.value != null || requestReleaseFlag
            // Its bottom padding is 30.dp plus the navigation bar inset, for example 30.dp + 24.dp
            // = 54.dp. That padding is part of the box measured by onSizeChanged, so the list's
            // trailing spacer grows with it.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = (30.dp + paddingBottom)),
                text = buttonLabel,
                type = buttonStyle,
                size = buttonSize,
                enabled = enabled,
                elevation = 0.dp,
                // Once released (request mode) the button goes to the tag dashboard, as the recharge's end does;
                // before, the chosen vehicle goes back with whether it needs its document sent (portability).
                onClick = {
                    if (requestReleaseFlag) (context as Activity).run {
                        // setFlags replaces any existing intent flags with CLEAR_TOP and
                        // CLEAR_TASK, joined by a bitwise or.
                        startActivity(Intent(this, TagDashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        // finish() closes this screen's activity once the dashboard is started, so
                        // back navigation does not return to it.
                        finish()
                    } else selectecVehicle.value?.let { selectedVehicle?.invoke(it, it.manualPortabilityNeeded == true) }
                }
            )
        }
    }
}

/**
 * Title and subtitle share one list item so they scroll together as a single header row.
 */
private fun LazyListScope.releaseTitleItem(title: String, subtitle: String) = item {
    // The title's 30.dp top padding is the gap at the start of the list. The title fills the
    // width, so its centred alignment spans the 20.dp-inset content area.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 10.dp),
        color = AppTheme.colors.titleText,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp
    )
    // The subtitle's 30.dp bottom padding separates the header from the rows that follow it.
    Text(
        text = subtitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 30.dp),
        color = AppTheme.colors.bodyText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}

/**
 * Spacer as tall as the measured bottom button box, so the last list row can scroll clear of the
 * overlay; it reads the state set by onSizeChanged, so it is zero on the first frame and grows
 * after the button is measured.
 */
private fun LazyListScope.releaseSpacerItem(bottomPaddingSize: MutableState<IntSize>) = item {
    // The measured height is in pixels, and toDp divides it by the density: for example, 300 px at
    // density 2.0 gives 150.dp. The .value.dp round trip yields the same Dp.
    Spacer(modifier = Modifier
        .width(20.dp)
        .height(LocalDensity.current.run { bottomPaddingSize.value.height.toDp().value.dp }))
}

/**
 * The list of the screen: the title, one row per vehicle (its plate; a tap selects it, unless the release
 * was already requested) and the spacer under the bottom button.
 */
private fun LazyListScope.tagReleaseContent(
    requestReleaseFlag: Boolean,
    vehicleList: List<TagOrderVehicle>?,
    title: String,
    subtitle: String,
    selectedVehicle: MutableState<TagOrderVehicle?>,
    bottomPaddingSize: MutableState<IntSize>,
) {
    // The header is emitted as an ordinary first item, so it scrolls away with the rows rather
    // than staying pinned.
    releaseTitleItem(title, subtitle)
    // A null list emits no rows. Items get no keys, so rows are tracked by position, and a vehicle
    // that appears twice gets two rows. The selection check uses ==, so whether both rows show as
    // selected depends on TagOrderVehicle's equals.
    vehicleList?.forEach { vehicle ->
        item {
            // clickable comes before the padding, so the tap area includes the 15.dp vertical
            // padding. In request mode enabled is false, so the row ignores taps and the selection
            // cannot change.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !requestReleaseFlag) { selectedVehicle.value = vehicle }
                    .padding(vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button appears only in selection mode, and both it and the row write
                // the same state, so either tap selects the vehicle.
                if (!requestReleaseFlag) {
                    RadioButton(selected = selectedVehicle.value == vehicle, onClick = { selectedVehicle.value = vehicle })
                }
                // A null plate shows empty text but keeps the row, so that row can still be
                // selected.
                Text(
                    text = vehicle.registrationPlate ?: "",
                    color = AppTheme.colors.bodyText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
    // The spacer comes last, so the list's scroll range extends by the height of the button box.
    releaseSpacerItem(bottomPaddingSize)
}
