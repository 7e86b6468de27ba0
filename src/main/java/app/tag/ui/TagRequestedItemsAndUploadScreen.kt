/*
 * Compose pieces for the tag request and CRLV upload flow: two lazy-list item helpers for a title
 * and a delivery label, a spacer sized from a stored pixel height, and the upload screen. The
 * screen collects two view-model flows, the session state and the upload state. On every
 * recomposition it derives a loading flag and a button-disabled flag from them. On first
 * composition it launches the dispute-data request once, and while a request runs the form fades
 * to alpha 0 with a loader drawn over it. File choices leave through onFileSelected, wrapped once
 * for UploadArea and once for the button together with the upload state holder.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.model.RequestStarted
import app.checkout.model.OrderActionCoroutine
import app.checkout.model.TagOrderViewModel
import app.checkout.model.TagUploadStatus
import app.compose.ui.RoundButton
import app.compose.ui.VehicleRaw
import app.compose.util.clipRounded
import app.compose.util.modifierRoundedBackground
import app.compose.util.ComposeHelpers.sizedModifier as sized
import app.debits.ui.ValueChangeCallback
import app.dispatch2.StateValueInvoker
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

/**
 * The LazyItemScope receiver is not used in the body; it only limits calls to lazy-list item
 * blocks.
 */
@Composable
fun LazyItemScope.requestedTitleItem(title: String) {
    // Full-width, centered and bold at 20sp, with 30dp above and 15dp below; text that wraps keeps
    // the 28sp line height.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 15.dp),
        text = title,
        color = AppTheme.colors.titleText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp
    )
}


/**
 * Follows the same receiver pattern as requestedTitleItem, but uses the body colour and normal
 * weight.
 */
@Composable
fun LazyItemScope.deliveryLabelItem(deliveryLabel: String) {
    // Horizontal padding of 20dp keeps long labels wrapping inside the side margins; only the top
    // gets extra space, so the next item follows directly below.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 30.dp),
        text = deliveryLabel,
        color = AppTheme.colors.bodyText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}


/**
 * The theme parameter is not read; only the height of state is. Because it is read during
 * composition, each new value in state recomposes this spacer at the new height.
 */
@Composable
fun requestedStateItem(theme: LazyItemScope, state: MutableState<IntSize>) {
    val options = LocalDensity.current
    // Spacer height comes from the stored pixel height converted to dp with the current density;
    // for example, 60 px at density 3 gives 20 dp.
    Spacer(modifier = sized(20, options.run { state.value.height.toDp() }, Modifier, 0.dp))
}

@Composable
fun TagUploadPortabilityScreen(
    modifier: Modifier = Modifier,
    viewModel: TagOrderViewModel,
    vehicle: TagOrderVehicle? = null,
    onFileSelected: ((String) -> Unit)? = null
) {

    // collectAsState keeps the flow subscribed while the screen is in composition, and each
    // emission recomposes the screen with the new value.
    val sessionState = viewModel.stateFlow.collectAsState()
    // Upload state: its maxFileSizeMB and hasAttachment feed the log, and the State holder itself
    // is handed to the button's click handler.
    val uploadProps = viewModel.rechargeStateFlow.collectAsState()

    // Reassigned on every recomposition rather than set once, so the flag always mirrors the
    // current request state; remember only keeps the same MutableState holder across
    // recompositions.
    val requestPresent = remember { mutableStateOf(false) }.apply {
        // For example, when screenState becomes RequestStarted the flag turns true, the form below
        // drops to alpha 0 and the loader appears; any other screen state shows the form again.
        value = sessionState.value.screenState is RequestStarted
    }

    // Recomputed on each recomposition from the upload state, and while it holds true the button
    // below is disabled.
    val fileState = remember { mutableStateOf(false) }.apply {
        value = uploadProps.value.state == TagUploadStatus
    }

    // Keyed on Unit, so the dispute data is requested once when the screen enters composition, not
    // again when vehicle changes. With a null vehicle the plate passed is empty.
    LaunchedEffect(Unit) {
        // this is the LaunchedEffect's CoroutineScope, which Compose cancels when the screen
        // leaves composition; a null vehicle passes a null order id.
        OrderActionCoroutine(viewModel, vehicle?.tagOrderId, vehicle?.registrationPlate ?: "").invoke(this)
    }

    val maxFileSizeMB = uploadProps.value.maxFileSizeMB
    // Two limits are read here: one from the upload state and one from the dispute upload URL,
    // which is null until that data arrives. Only the second is handed to UploadArea.
    val maxFileSize = sessionState.value.disputeUploadUrl?.maxFileSizeMB
    // Read only for the log line below.
    val hasAttachment = uploadProps.value.hasAttachment
    // Runs in the composable body, so a line is logged on every recomposition, at least whenever
    // either flow emits a new value.
    Log.i(
        "FORM>",
        "TagUploadPortabilityScreen: $maxFileSizeMB, $maxFileSize\n" + "uploadState.hasAttachment $hasAttachment"
    )

    // Only the top corners are rounded, with horizontal padding applied inside the background.
    Box(modifier = modifier
        .background(
            color = AppTheme.colors.background,
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        )
        .padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
        // The form stays in the layout at alpha 0 while a request runs, so its size holds and the
        // centered loader overlays the same area instead of the Box collapsing.
        Column(
            modifier = Modifier.alpha(if (requestPresent.value) 0f else 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title is a fixed literal, unlike the button label, which comes from string
            // resources.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 20.dp),
                text = "Anexe o CRLV do veículo",
                color = AppTheme.colors.titleText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )

            // vehicle info //
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .clipRounded(20f)
                    .modifierRoundedBackground(20f, AppTheme.colors.surface)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A Vehicle is built from the plate alone; with no vehicle given, the plate is
                // null. weight(1f) lets it fill the row's remaining width.
                VehicleRaw(modifier = Modifier.weight(1f), vehicle = Vehicle(
                    registrationPlate = vehicle?.registrationPlate
                ), active = true)

            }
            // uploadArea
            Spacer(modifier = Modifier.height(20.dp))
            // The callback is remembered with onFileSelected as key, so a new wrapper is built
            // only when the caller passes a different lambda.
            UploadArea(
                upload = uploadProps.value, maxSizeMb = maxFileSize, onChange = remember(onFileSelected) {
                    // The cast needs ValueChangeCallback to implement the one-argument function
                    // type; otherwise it fails at runtime with ClassCastException when the lambda
                    // is built.
                    ValueChangeCallback(onFileSelected, 16) as (String) -> Unit
                }
            )
            // Disabled while fileState is true; type and size are passed to RoundButton as plain
            // strings.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 30.dp),
                enabled = !fileState.value,
                text = stringResource(R.string.crlv_document_format_button),
                type = "BRAND",
                size = "EXTRA_LARGE",
                onClick = remember(onFileSelected, uploadProps) {
                    // The key uploadProps is the State object from collectAsState, which stays the
                    // same across recompositions for the same flow, so the handler is rebuilt only
                    // when onFileSelected changes. It receives the State holder rather than its
                    // current value.
                    StateValueInvoker(onFileSelected, uploadProps, 3) as () -> Unit
                },

            )
        }

        // loader //
        if (requestPresent.value) {
            // Declared after the Column, so it draws on top of it, centered by the Box's
            // contentAlignment.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ColorPalette.loaderColor,
                strokeWidth = 4.dp
            )
        }

    }
}
